/*
 * Fills each kind of state the logout broadcast touches, sends the broadcast, then checks what was
 * cleared and what was kept. Consent, session, hub, coupon, saved address, push token, saved
 * mobiles and all three carts are set first. The service cart is also written to Room, so the test
 * waits for that row before broadcasting. After the broadcast the main looper runs so that the
 * receiver and the login launch can finish. Each value is then read back from App, User,
 * PreferenceHandler and Room.
 */
package dorlelor.app.com.yesmadamservices.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.gson.Gson;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logout broadcast (sent by the menu, a 401, the base-URL switch), received by the
 * LogoutReceiver that Core registers: the session, carts and saved location go, the consent,
 * base URLs, push token and saved mobiles stay, and login opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutReceiverTest {
  /**
   * The action the broadcast is sent with; it has to match the action the receiver is registered
   * for.
   */
  private static final String LOGOUT = "yesmadamservices.app.com.yesmadamservices.intent.logout";
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    AppState.reset();
    runner = new AppRunner();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void logoutClearsTheSessionAndCartsKeepsTheSettingsAndOpensLogin() throws Exception {
    App.getInstance().setUserConsent(true);
    App.getInstance().setUserConsentShown(true);
    AppState.logIn(runner.backend, "9876543210");
    App.getInstance().setHubId("1");
    App.getInstance().setCoupon("MONSOON20");
    PreferenceHandler.writeString(runner.app, "address", "12 Park Street, Kolkata");
    PreferenceHandler.writeString(runner.app, "REGID", "fcm-token-1");
    PreferenceHandler.writeString(runner.app, "KEY_SAVED_MOBILES", "9876543210");
    Gson gson = new Gson();
    // Gson builds each cart item from JSON shaped like the API's items, one per cart: services,
    // home-care products and products.
    Cart.getInstance().addService(null, gson.fromJson("{\"id\":\"301\",\"name\":\"Facial\",\"catId\":\"21\"}", Service.class));
    HomeCareProductsCart.getInstance().update(gson.fromJson("{\"pid\":\"9\",\"name\":\"Wax kit\",\"quantity\":1}", HomeCareApi.Product.class));
    dorlelor.app.com.yesmadamservices.module.product.Cart.getInstance().add(
        gson.fromJson("{\"id\":7,\"name\":\"Serum\",\"mrp\":500}", ProductsApi.Product.class));
    // The service cart's Room row is written asynchronously, so the broadcast waits until exactly
    // one row is stored; broadcasting earlier could let the write land after the clear.
    AppRunner.waitFor(() -> cartRows().size() == 1);

    runner.app.sendBroadcast(new Intent(LOGOUT));
    AppRunner.idle(Duration.ofMillis(10));

    Intent login = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // Both flags are required: together they start login in a fresh task with the earlier screens
    // removed, so Back cannot return to a signed-in screen.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

    assertFalse(User.INSTANCE.isLoggedIn());
    assertEquals("", User.INSTANCE.getId());
    assertEquals("", App.getInstance().getAuthToken());
    assertEquals("", App.getInstance().getHubId());
    // The hub id is checked both in App and in the preferences under hub_id.
    assertEquals("", PreferenceHandler.readString(runner.app, "hub_id", ""));
    assertEquals("", PreferenceHandler.readString(runner.app, "address", ""));
    assertEquals(null, App.getInstance().getCoupon());
    assertTrue(Cart.getInstance().isEmpty());
    assertTrue(HomeCareProductsCart.getInstance().getProductsAsList().isEmpty());
    assertTrue(dorlelor.app.com.yesmadamservices.module.product.Cart.getInstance().isEmpty());
    // The Room rows are deleted asynchronously as well, so this waits rather than asserting at
    // once.
    AppRunner.waitFor(() -> cartRows().isEmpty());

    assertTrue(App.getInstance().getUserConsent());
    assertTrue(App.getInstance().getUserConsentShown());
    assertEquals(runner.backend.baseUrl(), App.getInstance().getBaseUrl());
    // getEditedBaseUrl for App.LOCALHOST still returns the runner's URL, so the edited base URL
    // also survives logout.
    assertEquals(runner.backend.baseUrl(), App.getInstance().getEditedBaseUrl(App.LOCALHOST));
    assertEquals("fcm-token-1", PreferenceHandler.readString(runner.app, "REGID", ""));
    assertEquals("9876543210", PreferenceHandler.readString(runner.app, "KEY_SAVED_MOBILES", ""));
  }

  /** The service cart as kept in Room (read off the main thread, as Room requires). */
  private List<ServiceTable> cartRows() {
    try {
      // A new single-thread executor runs the DAO query, and get() blocks until it returns; any
      // failure in the query or in the wait is rethrown as an AssertionError, which fails the
      // test.
      return Executors.newSingleThreadExecutor().submit(() ->
          AppDatabase.getDatabase(runner.app).servicesDao().retrieveAll()).get();
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }
}
