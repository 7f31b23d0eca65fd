/*
 * Checks two rules of the product order history. A cancelled order answers a second cancel with
 * "This order is already cancelled", and a second user sees none of the first user's orders.
 * placeOrder posts the create-order JSON straight to the test backend with the signed-in user's
 * bearer token, skipping the shop screens. open launches the history, waits until the my-order
 * request has reached the backend, then idles 200 ms for the answer. Sign-in happens inside each
 * test, not in setUp, because the second test changes users.
 */
package dorlelor.app.com.yesmadamservices.module.product.history;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.FreshApp;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The order history: only the user's own orders, newest first, and an order is cancelled once. */
@RunWith(RobolectricTestRunner.class)
public class ProductsHistoryRulesTest {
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

  /** An order placed cash on delivery by the signed-in user, as the payment screen places it. */
  private void placeOrder(int neemFaceWashes) throws Exception {
    // The body asks for cash on delivery (payment_mode 1, source cod) at a fixed location, for
    // product 1001 in the given quantity.
    HttpURLConnection c = (HttpURLConnection) new URL(runner.backend.baseUrl() + "product-sell-to-customer/create-order").openConnection();
    c.setRequestMethod("POST");
    c.setDoOutput(true);
    // The token is read at call time, so the order belongs to whoever signed in last.
    c.setRequestProperty("Authorization", "Bearer " + App.getInstance().getAuthToken());
    c.setRequestProperty("Content-Type", "application/json");
    c.getOutputStream().write(("{\"payment_mode\":1,\"payment_source\":\"cod\",\"latitude\":\"28.4646\",\"longitude\":\"77.0822\","
        + "\"prods\":[{\"pid\":1001,\"pQntity\":" + neemFaceWashes + "}]}").getBytes(StandardCharsets.UTF_8));
    // A refused order fails the test here rather than later in the history.
    assertEquals(200, c.getResponseCode());
  }

  private Activity open() {
    Activity history = runner.launch(new Intent(runner.app, ProductsHistoryActivity.class));
    // Only the request's arrival is awaited; its answer may still be pending, hence the idle.
    AppRunner.waitFor(() -> runner.backend.received("product-sell-to-customer/my-order").size() > 0);
    AppRunner.idle(java.time.Duration.ofMillis(200));
    return history;
  }

  @Test
  public void aCancelledOrderCantBeCancelledAgain() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    placeOrder(1);
    Activity history = open();
    RecyclerView orders = history.findViewById(R.id.vOrders);
    AppRunner.waitFor(() -> orders.getChildCount() == 1);
    orders.getChildAt(0).findViewById(R.id.vCancel).performClick();
    UiSteps.press(R.id.vPositive);
    UiSteps.awaitAppDialogMessage();
    UiSteps.press(R.id.vOk);
    // The first cancel is complete once the row shows Cancelled; only then is the second one
    // tried.
    AppRunner.waitFor(() -> UiSteps.findText(orders, "Cancelled") != null);

    orders.getChildAt(0).findViewById(R.id.vCancel).performClick();
    UiSteps.press(R.id.vPositive);
    // The second cancel passes the same confirmation and is then refused with this message.
    assertEquals("This order is already cancelled", UiSteps.awaitAppDialogMessage());
  }

  @Test
  public void eachUserSeesOnlyTheirOwnOrders() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    placeOrder(1);
    placeOrder(2);
    // A second user is added and signed in; both orders placed above belong to the first user.
    runner.backend.store.addUser("9123456780", "Ritu Sharma", "ritu@example.com", "Female");
    OtpSignIn.signIn(runner, "9123456780");
    Activity history = open();
    // shown once the list's answer is handled (the request may still be answering)
    AppRunner.waitFor(() -> history.findViewById(R.id.vContainerNoData).getVisibility() == View.VISIBLE);
    // An empty adapter, with the no-data container shown, means neither of the first user's two
    // orders appears.
    assertEquals(0, ((RecyclerView) history.findViewById(R.id.vOrders)).getAdapter().getItemCount());
  }
}
