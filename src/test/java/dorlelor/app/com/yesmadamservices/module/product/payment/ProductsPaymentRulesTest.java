package dorlelor.app.com.yesmadamservices.module.product.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.Shopper;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct.ChangeProductApi;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The bill and the order rules the payment screen rests on: prices are the server's, delivery is
 * free from 499, a combo costs the products it is made of, limits of quantity hold, and an online
 * payment that does not complete places no order.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsPaymentRulesTest {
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

  /** Opens the payment screen as the cart summary does. */
  private Activity pay() {
    Intent intent = new Intent(runner.app, ProductsPaymentActivity.class);
    intent.putExtra("catId", (String) null);
    return runner.launch(intent);
  }

  private static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  @Test
  public void deliveryIsFreeFrom499() throws Exception {
    List<ProductsApi.Product> cleansers = Shopper.products(1, 11);
    Shopper.addToCart(cleansers, "Neem Face Wash", 2);
    Shopper.addToCart(cleansers, "Aloe Vera Cleanser", 1);
    Activity payment = pay();
    AppRunner.waitFor(() -> "₹627".equals(text(payment, R.id.vAmountPayable)));
    assertEquals("₹0", text(payment, R.id.vDeliveryCharges));
    assertEquals("₹627.0", text(payment, R.id.vProductCost));
  }

  @Test
  public void aComboCostsTheProductsChosenForIt() throws Exception {
    ProductsApi.Product kit = Shopper.addToCart(Shopper.products(1, 12), "Facial Kit", 1);
    // the cream of the kit changed for the gold one, as the change-products dialog does
    for (List<ProductsApi.Product.ComboProduct> group : kit.getComboProductsMap().values()) {
      for (ProductsApi.Product.ComboProduct part : group) {
        if (part.getMajorproductid() == 1004) {
          part.setProductid(1005);
        }
      }
    }
    Activity payment = pay();
    // Neem Face Wash 199 + Gold Facial Cream 279 = 478, under 499: 49 delivery
    AppRunner.waitFor(() -> "₹527".equals(text(payment, R.id.vAmountPayable)));
  }

  @Test
  public void aQuantityAboveTheLimitIsRefused() throws Exception {
    Shopper.addToCart(Shopper.products(2, 21), "Herbal Shampoo", 5);
    pay();
    assertEquals("Please order Herbal Shampoo in a quantity from 1 to 4", UiSteps.awaitAppDialogMessage());
  }

  @Test
  public void anUnpaidOnlinePaymentPlacesNoOrder() throws Exception {
    Shopper.addToCart(Shopper.products(1, 11), "Neem Face Wash", 1);
    Activity payment = pay();
    AppRunner.waitFor(() -> "₹248".equals(text(payment, R.id.vAmountPayable)));
    payment.findViewById(R.id.vPay).performClick(); // no cash on delivery: paid online, which does not complete here
    AppRunner.waitFor(() -> {
      AppRunner.idle(java.time.Duration.ofMillis(150)); // the error is shown 100 ms after the payment ends
      return UiSteps.shownAppDialog() != null;
    });
    assertTrue(runner.backend.received("product-sell-to-customer/create-order").isEmpty());
    assertEquals(1, Cart.getInstance().getSize());
  }
}
