/*
 * Walks one cash-on-delivery product order from end to end. It adds a product twice in the shop,
 * goes through the summary and the payment screen with its server bill, and receives order #70001.
 * It then finds the order in the history and cancels it through a confirmation. setUp calls
 * FreshApp.reset() before building the runner, then signs in and chooses the Gurugram address the
 * payment screen shows. productRow finds a product's row by its visible name, and the test fetches
 * the row again after each click instead of reusing an earlier view. text reads a TextView's
 * string.
 */
package dorlelor.app.com.yesmadamservices.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Shopper;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.product.history.ProductsHistoryActivity;
import dorlelor.app.com.yesmadamservices.module.product.payment.ProductsPaymentActivity;
import dorlelor.app.com.yesmadamservices.module.product.summary.ProductSummaryActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The product shop from the drawer to a cancelled order: products into the cart, the summary, the
 * payment screen paid cash on delivery, the order in the history, and its cancelling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ProductsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    FreshApp.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Shopper.chooseAddress(runner, Shopper.GURUGRAM);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /** The product row of the shop that shows this name. */
  private static View productRow(Activity shop, String name) {
    // Waits because the product list fills in after launch.
    AppRunner.waitFor(() -> UiSteps.findText(shop.getWindow().getDecorView(), name) != null);
    return UiSteps.rowOf(UiSteps.findText(shop.getWindow().getDecorView(), name), R.id.add_to_cart);
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void buysProductsCashOnDeliveryAndCancelsTheOrder() {
    Activity shop = runner.launch(new Intent(runner.app, ProductsActivity.class));
    View neem = productRow(shop, "Neem Face Wash");
    neem.findViewById(R.id.add_to_cart).performClick();
    // Idling lets the click's update of the row and total run before the row is looked up again.
    AppRunner.idle(Duration.ofMillis(100));
    productRow(shop, "Neem Face Wash").findViewById(R.id.increase).performClick();
    AppRunner.idle(Duration.ofMillis(100));
    // One add and one increase give quantity 2; at ₹199 each, that is ₹398.
    assertEquals("2", ((TextView) productRow(shop, "Neem Face Wash").findViewById(R.id.quantity)).getText().toString());
    assertEquals("₹398", text(shop, R.id.total_amount));

    shop.findViewById(R.id.checkout).performClick();
    Activity summary = runner.next(shop);
    assertEquals(ProductSummaryActivity.class, summary.getClass());
    assertEquals("₹398", text(summary, R.id.vAmountPayable));
    summary.findViewById(R.id.vCheckout).performClick();
    Activity payment = runner.next(summary);
    assertEquals(ProductsPaymentActivity.class, payment.getClass());

    // the bill comes from the server: under 499 a delivery charge of 49 is added
    AppRunner.waitFor(() -> "₹447".equals(text(payment, R.id.vAmountPayable)));
    // ₹398 is under 499, so ₹49 is added: 398 + 49 = 447.
    assertEquals("₹49", text(payment, R.id.vDeliveryCharges));
    // Pays only once the address chosen in setUp is on screen.
    AppRunner.waitFor(() -> UiSteps.findText(payment.getWindow().getDecorView(), Shopper.GURUGRAM) != null);
    // Cash on delivery is chosen before vPay; the payment rules test in this suite shows that vPay
    // without it goes online.
    payment.findViewById(R.id.vCashOnDelivery).performClick();
    payment.findViewById(R.id.vPay).performClick();
    assertEquals("Your order #70001 is placed. Please pay Rs 447 on delivery", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    // Placing the order empties the Cart singleton.
    assertTrue(Cart.getInstance().isEmpty());

    Activity history = runner.launch(new Intent(runner.app, ProductsHistoryActivity.class));
    RecyclerView orders = history.findViewById(R.id.vOrders);
    AppRunner.waitFor(() -> orders.getChildCount() == 1);
    View order = orders.getChildAt(0);
    assertEquals("Order #70001", ((TextView) order.findViewById(R.id.vOrderId)).getText().toString());
    assertEquals("₹447", ((TextView) order.findViewById(R.id.vAmount)).getText().toString());
    assertEquals("Placed", ((TextView) order.findViewById(R.id.vStatus)).getText().toString());

    // Cancelling takes three steps: a confirmation (vPositive), a result dialog (vOk), and then
    // the row's status changes.
    order.findViewById(R.id.vCancel).performClick();
    assertEquals("Do you want to cancel this order?", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vPositive);
    assertEquals("Your order #70001 is cancelled", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    // Each poll reads the status from the row at index 0 afresh, so a row rebuilt after the
    // refresh is still seen.
    AppRunner.waitFor(() -> orders.getChildCount() == 1
        && "Cancelled".contentEquals(((TextView) orders.getChildAt(0).findViewById(R.id.vStatus)).getText()));
  }
}
