/*
 * Exercises DeepLink.process against a bare host activity. Each test builds an intent with a
 * deeplinkCode, either an int as a push writes it or a string, plus string or int extras. It runs
 * the intent through follow and checks one of three results: the next activity the host started, a
 * dialog that was shown, or state left on App. setUp resets AppState, starts an AppRunner and
 * marks consent shown before building the host, and tearDown stops the runner. Some tests first
 * deliver a push through Push so a stored notification exists to list, clear or mark seen. Service
 * links (code 1) first query the backend's categories endpoint, so followService waits for that
 * request before it reads the outcome.
 */
package dorlelor.app.com.yesmadamservices.core.deeplinking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.Push;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.misc.DeepLinkedBannersActivity;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDelayDialog;
import dorlelor.app.com.yesmadamservices.module.cashkaro.CashKaroActivity;
import dorlelor.app.com.yesmadamservices.module.franchise.FranchiseActivity;
import dorlelor.app.com.yesmadamservices.module.home.Remedies.RemediesActivity;
import dorlelor.app.com.yesmadamservices.module.home.TieUpFormActivity;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsActivity;
import dorlelor.app.com.yesmadamservices.module.prime.PrimeHistoryActivity;
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.FeedbackActivity;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationFormActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersActivity;
import dorlelor.app.com.yesmadamservices.module.wallet.WalletActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * DeepLink: each code opens the screen it names with the extras that screen reads. The job: a
 * stored push tapped in the notifications list; then each code, with the extras as the push
 * (PushMsgListener: int code) and MoEngage in-app (MoEngageTracker: string code) paths write them.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {
  /**
   * Built fresh for each test and stopped in tearDown. Its app launches screens, and its backend
   * records the requests the app sent.
   */
  private AppRunner runner;
  /**
   * The activity every DeepLink in these tests is built on. Started activities are read from its
   * shadow with getNextStartedActivity, which removes each one as it is read, so each follow sees
   * only what its own link opened.
   */
  private Activity host;

  @Before
  public void setUp() throws Exception {
    // Reset before the runner is built so state from an earlier test, such as a sign-in, does not
    // carry into this one; several tests rely on starting signed out.
    AppState.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    // setup() takes the activity through create, start and resume, so DeepLink can start
    // activities and show dialogs from it.
    host = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void aStoredPushTappedInTheNotificationsListOpensItsScreen() {
    // Payload as the push path stores it: code 10 with two ids given as strings, which must reach
    // the opened screen as ints.
    Push.deliver(Map.of("gcm_title", "Monsoon care", "gcm_alert", "Home remedies for the rains",
        "deeplinkCode", "10", "remediesCategoryId", "3", "remedyId", "12"));
    // The push is not stored at once, so the test waits for the row before opening the list that
    // reads it.
    AppRunner.waitFor(() -> !Push.stored().isEmpty());

    Activity list = runner.launch(new Intent(runner.app, NotificationsActivity.class));
    RecyclerView rows = list.findViewById(R.id.recyclerView);
    // The list fills asynchronously. Measuring and laying it out in fixed bounds on each poll
    // makes the RecyclerView create its rows, so the count reaches one once the stored push is
    // bound.
    AppRunner.waitFor(() -> {
      rows.measure(0, 0);
      rows.layout(0, 0, 1080, 1920);
      return rows.getChildCount() == 1;
    });
    assertEquals("Monsoon care", ((TextView) rows.getChildAt(0).findViewById(R.id.vTitle)).getText().toString());
    // Tapping the row replays the stored code and extras from the list activity, so the started
    // intent is read from the list's shadow, not the host's.
    rows.getChildAt(0).performClick();

    Intent opened = shadowOf(list).getNextStartedActivity();
    assertEquals(RemediesActivity.class.getName(), opened.getComponent().getClassName());
    // The stored strings "3" and "12" come back from getIntExtra, so they were converted to ints;
    // the default of 0 would show up if they had not been.
    assertEquals(3, opened.getIntExtra("remediesCategoryId", 0));
    assertEquals(12, opened.getIntExtra("remedyId", 0));
  }

  // ---- each code ----

  /** An intent as PushMsgListener builds it: the code as an int. */
  private static Intent push(int code, String... extras) {
    // The code goes in as an int so that getIntExtra reads it. The rest are key, value pairs
    // stored as Strings: push(10, "remedyId", "12") gives deeplinkCode=10 and remedyId="12". An
    // odd count of extras throws on the last key.
    Intent intent = new Intent().putExtra("deeplinkCode", code);
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    return intent;
  }

  /**
   * Runs one link through a new DeepLink on the host and lets queued work run for 10 ms. It then
   * takes the next activity the host started, or null when nothing opened.
   */
  private Intent follow(Intent link) {
    new DeepLink(host).process(link);
    AppRunner.idle(Duration.ofMillis(10));
    return shadowOf(host).getNextStartedActivity();
  }

  private static void assertOpens(Class<?> screen, Intent opened) {
    // A null intent is compared as a null class name, so a missing screen fails with the expected
    // name instead of a NullPointerException.
    assertEquals(screen.getName(), opened == null ? null : opened.getComponent().getClassName());
  }

  @Test
  public void referAndWalletOpenForASignedInUserAndLoginOtherwise() {
    // Signed out, both code 2 and code 9 send the user to login; the same codes open their own
    // screens after logIn.
    assertOpens(LoginActivity.class, follow(push(2)));
    assertOpens(LoginActivity.class, follow(push(9)));
    AppState.logIn(runner.backend, "9876543210");
    assertOpens(ReferActivity.class, follow(push(2)));
    assertOpens(WalletActivity.class, follow(push(9)));
  }

  @Test
  public void tieUpFranchiseAndVouchersOpenTheirScreens() {
    assertOpens(TieUpFormActivity.class, follow(push(4)));
    assertOpens(FranchiseActivity.class, follow(push(6)));
    assertOpens(VouchersActivity.class, follow(push(20)));
    // The code given as the string "4", as an in-app message writes it, opens the same screen as
    // the int 4.
    assertOpens(TieUpFormActivity.class, follow(new Intent().putExtra("deeplinkCode", "4")));
  }

  @Test
  public void cashKaroAndProductsOpenOnlyWhenEnabled() {
    // Before either feature is enabled in this test, neither code 3 nor code 5 starts anything.
    assertNull(follow(push(3)));
    assertNull(follow(push(5, "productId", "7")));

    App.getInstance().setCashKaroEnabled(true);
    App.getInstance().setProductsEnabled(true);
    assertOpens(CashKaroActivity.class, follow(push(3)));
    // Ids as ints (a push) or numeric strings (an in-app).
    Intent products = follow(push(5).putExtra("productCategoryId", 2).putExtra("productSubCategoryId", "5")
        .putExtra("productId", "7"));
    // Category came as the int 2, sub-category as "5" and product as "7"; all three read back as
    // ints. The default of -1 would reveal a dropped or unconverted id.
    assertOpens(ProductsActivity.class, products);
    assertEquals(2, products.getIntExtra("productCategoryId", -1));
    assertEquals(5, products.getIntExtra("productSubCategoryId", -1));
    assertEquals(7, products.getIntExtra("productId", -1));
  }

  @Test
  public void outboundUrlAndBlogOpenTheBrowser() {
    Intent outbound = follow(push(7, "outbound_url", "https://example.org/offer"));
    assertEquals(Intent.ACTION_VIEW, outbound.getAction());
    assertEquals(Uri.parse("https://example.org/offer"), outbound.getData());
    // The literal string "null" counts as no URL, so no browser intent is started.
    assertNull(follow(push(7, "outbound_url", "null")));

    // Code 21 carries no extras, and the address it opens comes from DeepLink itself.
    Intent blog = follow(push(21));
    assertEquals(Intent.ACTION_VIEW, blog.getAction());
    assertEquals(Uri.parse("https://beautyapp.example/blog/"), blog.getData());
  }

  @Test
  public void bannerImagesOpenTheGalleryWithTheirUrls() {
    ArrayList<String> urls = new ArrayList<>(Arrays.asList("https://img.example/1.png", "https://img.example/2.png"));
    // The list arrives under KEY_BANNER_IMAGES_CONTENT and must be forwarded under the gallery's
    // own key; the two lists are compared element by element.
    Intent opened = follow(push(8).putExtra("KEY_BANNER_IMAGES_CONTENT", urls));
    assertOpens(DeepLinkedBannersActivity.class, opened);
    assertEquals(urls, opened.getSerializableExtra(DeepLinkedBannersActivity.KEY_IMAGE_URLS));
  }

  @Test
  public void remediesTakeTheNumericIdsAndDropTheOthers() {
    // The non-numeric sub-category "x" is left out of the opened intent, while "3" and "12" are
    // converted to ints.
    Intent opened = follow(push(10, "remediesCategoryId", "3", "remediesSubCategoryId", "x", "remedyId", "12"));
    assertOpens(RemediesActivity.class, opened);
    assertEquals(3, opened.getIntExtra("remediesCategoryId", 0));
    assertFalse(opened.hasExtra("remediesSubCategoryId"));
    assertEquals(12, opened.getIntExtra("remedyId", 0));
  }

  @Test
  public void aServiceCategoryOpensForAPositiveIdAndKeepsItsName() {
    Intent opened = follow(push(11, "mainCategoryName", "Skin", "mainCategoryId", "4"));
    assertOpens(ServiceCategoriesActivity.class, opened);
    assertEquals(4, opened.getIntExtra(ServiceCategoriesActivity.MAIN_CATEGORY_ID, 0));
    // The category name is kept on App rather than sent as an extra.
    assertEquals("Skin", App.getInstance().getSelectedMainCategoryName());
    // With a name but no mainCategoryId, nothing opens.
    assertNull(follow(push(11, "mainCategoryName", "Hair")));
  }

  @Test
  public void theConsultationFormNeedsAllThreeIds() {
    // mainCategoryId arrives as the int 4 but is forwarded as the string "4", and catId is copied
    // under both catId and CATID.
    Intent opened = follow(push(12, "catId", "21", "subCatId", "34").putExtra("mainCategoryId", 4));
    assertOpens(ConsultationFormActivity.class, opened);
    assertEquals("4", opened.getStringExtra("MAIN_CATEGORY_ID"));
    assertEquals("21", opened.getStringExtra("catId"));
    assertEquals("21", opened.getStringExtra("CATID"));
    assertEquals("34", opened.getStringExtra("subCatId"));
    assertTrue(opened.getBooleanExtra("IS_CONSULTATION", false));
    // Without subCatId the form does not open, even though the other two ids are present.
    assertNull(follow(push(12, "catId", "21", "mainCategoryId", "4")));
  }

  @Test
  public void primeAsksASignedOutUserToLogInThenOpensPlansOrHistory() {
    // Prime is enabled first. A signed-out user then gets a login dialog instead of a screen, and
    // follow returns null.
    App.getInstance().enablePrimeMembership(true);
    assertNull(follow(push(13)));
    Dialog login = ShadowDialog.getLatestDialog();
    assertEquals("You must log in to continue", ((TextView) login.findViewById(R.id.vMessage)).getText().toString());
    // Login starts only when OK is clicked in the dialog, so the started activity is read from the
    // host directly.
    login.findViewById(R.id.vOk).performClick();
    assertOpens(LoginActivity.class, shadowOf(host).getNextStartedActivity());

    AppState.logIn(runner.backend, "9876543210");
    // Signed in but not prime, the code opens the plans; once setPrimeUser(true) is set, the same
    // code opens the history.
    assertOpens(PrimePlansActivity.class, follow(push(13)));
    User.INSTANCE.setPrimeUser(true);
    assertOpens(PrimeHistoryActivity.class, follow(push(13)));
    // With membership disabled, code 13 does nothing, even for a prime user.
    App.getInstance().enablePrimeMembership(false);
    assertNull(follow(push(13)));
  }

  @Test
  public void anAppointmentDelayAsksTheSignedInUserWithOrderAndTime() {
    // Signed out, the delay code shows the login prompt instead of the delay dialog.
    follow(push(14, "orderId", "5001", "delayTime", "20"));
    assertEquals("You must log in to continue",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vMessage)).getText().toString());

    AppState.logIn(runner.backend, "9876543210");
    follow(push(14, "orderId", "5001", "delayTime", "20"));
    Dialog delay = ShadowDialog.getLatestDialog();
    assertTrue(delay instanceof AppointmentDelayDialog);
    assertTrue(delay.isShowing());
    // The order id "5001" reaches the dialog; the delay time is not checked here.
    assertEquals("5001", ((AppointmentDelayDialog) delay).getOrderId());
    // the answer sent, the dialog closes, whether the request went through or not
    delay.findViewById(R.id.approve).performClick();
    AppRunner.waitFor(() -> !delay.isShowing());
  }

  @Test
  public void feedbackOpensForTheOrderAndACouponIsOnlyKept() {
    Intent feedback = follow(push(100, "orderId", "5001", "beauticianName", "Meera"));
    // Feedback gets the order id and the beautician name as string extras under FeedbackActivity's
    // keys.
    assertOpens(FeedbackActivity.class, feedback);
    assertEquals("5001", feedback.getStringExtra(FeedbackActivity.KEY_ORDER_ID));
    assertEquals("Meera", feedback.getStringExtra(FeedbackActivity.KEY_BEAUTICIAN_NAME));

    // Code 101 opens nothing; it only records the coupon and its category on App.
    assertNull(follow(push(101, "coupon", "MONSOON20", "catId", "21")));
    assertEquals("MONSOON20", App.getInstance().getCoupon());
    assertEquals("21", App.getInstance().getCouponCatId());
    // A second coupon link does not replace the coupon already kept.
    follow(push(101, "coupon", "OTHER"));
    assertEquals("MONSOON20", App.getInstance().getCoupon());
  }

  @Test
  public void code404ClearsTheStoredNotifications() {
    Push.deliver(Map.of("gcm_title", "One", "gcm_alert", "First"));
    AppRunner.waitFor(() -> Push.stored().size() == 1);

    // Code 404 starts nothing. The stored list empties some time later, hence the wait.
    assertNull(follow(push(404)));

    AppRunner.waitFor(() -> Push.stored().isEmpty());
  }

  @Test
  public void aLinkFollowedDropsThePendingLaunchAndMarksItsNotificationSeen() {
    Push.deliver(Map.of("gcm_title", "One", "gcm_alert", "First", "deeplinkCode", "4"));
    AppRunner.waitFor(() -> Push.stored().size() == 1);
    NotificationTable row = Push.stored().get(0);
    // Built as a notification launch, flagged and carrying the stored row's id, and registered
    // with Core as the pending app launch.
    Intent launch = push(4).putExtra("KEY_IS_NOTIFICATION", true).putExtra("KEY_NOTIFICATION_ID", row.getId());
    Core.setAppLaunchIntent(launch);

    assertOpens(TieUpFormActivity.class, follow(launch));

    // Following the link clears the pending launch; the stored row then stops counting as new,
    // after a delay.
    assertNull(Core.getAppLaunchIntent());
    AppRunner.waitFor(() -> !Push.stored().get(0).isNewNotification());
  }

  @Test
  public void unknownAndMissingCodesOpenNothing() {
    // A missing code, the unknown 45, zero and the non-numeric string "four" all open nothing and
    // do not throw.
    assertNull(follow(new Intent()));
    assertNull(follow(push(45)));
    assertNull(follow(push(0)));
    assertNull(follow(new Intent().putExtra("deeplinkCode", "four")));
  }

  // ---- services (ServiceDeepLinker) ----

  @Test
  public void aServiceLinkOpensTheServicesOfACategoryTheHubHas() {
    // Hub 1 serves category 5, so the link passes the hub check and opens the services screen.
    Intent opened = followService("1", "5", "51");
    assertOpens(ServicesActivity.class, opened);
    assertEquals("5", opened.getStringExtra("catId"));
    assertEquals("51", opened.getStringExtra("subCatId"));
    // The ids reach the screen as strings, together with a deep-linked flag and the campaign from
    // the link.
    assertTrue(opened.getBooleanExtra("KEY_IS_DEEP_LINKED", false));
    assertEquals("monsoon", opened.getStringExtra("campaign"));
  }

  @Test
  public void aServiceLinkToACategoryTheHubLacksSaysSo() {
    // Spa for Women (6) is not served in hub 3.
    assertNull(followService("3", "6", ""));
    assertEquals("Service not available at your location",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vMessage)).getText().toString());
  }

  @Test
  public void aServiceLinkWithoutAHubOrCategoryDoesNothing() {
    // Without a hubId, or with catId "null", no categories request is sent. The 300 ms idle leaves
    // time for a late request to show up.
    assertNull(follow(push(1, "catId", "21")));
    assertNull(follow(push(1, "catId", "null", "hubId", "1")));
    AppRunner.idle(Duration.ofMillis(300));
    assertTrue(runner.backend.received("userapi/categories").isEmpty());
  }

  /**
   * Sends a code-1 link with all four extras, waits for the categories request, lets the reply
   * settle, then waits until a screen has started or a dialog has shown. It checks that the
   * request's hubid query parameter matches the hub, and returns the started screen or null.
   */
  private Intent followService(String hubId, String catId, String subCatId) {
    new DeepLink(host).process(push(1, "catId", catId, "subCatId", subCatId, "hubId", hubId, "campaign", "monsoon"));
    AppRunner.waitFor(() -> !runner.backend.received("userapi/categories").isEmpty());
    AppRunner.idle(Duration.ofMillis(300));
    AppRunner.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null);
    assertEquals(hubId, runner.backend.received("userapi/categories").get(0).query.get("hubid"));
    return shadowOf(host).getNextStartedActivity();
  }
}
