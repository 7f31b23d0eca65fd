/*
 * Opens the drawer's carts screen after a reset, with consent already marked as shown. One test
 * puts a single Onion Hair Oil in the product cart through Shopper before launch. It then checks
 * the count, and that tapping the cart opens ProductSummaryActivity with its source screen and
 * amount payable. The other test leaves the cart empty and expects a dialog instead of a new
 * screen.
 */
package dorlelor.app.com.yesmadamservices.module.cart;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Shopper;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.product.summary.ProductSummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's carts: the product cart's count, and its summary, or the empty-cart message. */
@RunWith(RobolectricTestRunner.class)
public class CartsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void theProductCartOpensItsSummary() throws Exception {
    // The item is added before the screen is launched, and the count is read straight after launch
    // without any wait.
    Shopper.addToCart(Shopper.products(2, 22), "Onion Hair Oil", 1);
    Activity carts = runner.launch(new Intent(runner.app, CartsActivity.class));
    // The label keeps "items" even for a single item.
    assertEquals("1 items", ((TextView) carts.findViewById(R.id.vProductsCount)).getText().toString());
    carts.findViewById(R.id.vProductsCart).performClick();
    Activity summary = runner.next(carts);
    assertEquals(ProductSummaryActivity.class, summary.getClass());
    // The summary is told it was opened from the carts screen through the SOURCE_SCREEN extra.
    assertEquals("CartsActivity", summary.getIntent().getStringExtra(ProductSummaryActivity.SOURCE_SCREEN));
    assertEquals("₹319", ((TextView) summary.findViewById(R.id.vAmountPayable)).getText().toString());
  }

  @Test
  public void anEmptyProductCartSaysSo() {
    Activity carts = runner.launch(new Intent(runner.app, CartsActivity.class));
    assertEquals("0 items", ((TextView) carts.findViewById(R.id.vProductsCount)).getText().toString());
    carts.findViewById(R.id.vProductsCart).performClick();
    // An empty cart shows this dialog message instead of opening the summary.
    assertEquals("Cart is empty. Add products in cart to proceed", UiSteps.awaitAppDialogMessage());
  }
}
