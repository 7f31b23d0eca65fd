/*
 * Feeds push payloads through Push.deliver as FCM data maps and follows each one through the app.
 * It checks what the listener stores (Push.stored), what it reports to userapi/notification, what
 * it shows (Push.shown), and what a tap on the shown notification starts. moEngagePush adds
 * push_from=moengage so the payload is taken as MoEngage's. tap resolves the notification's
 * PendingIntent, launches PushTracker with it, and returns the activity PushTracker starts. setUp
 * also records the consent dialog as already shown.
 */
package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;
import com.moengage.pushbase.activities.PushTracker;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.Push;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.user.SplashActivity;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * MoEngage's push path: a push from MoEngage that FCM hands to the app's messaging service goes
 * through MoEngage's FCM module to the app's PushMsgListener, which stores and reports it; a tap
 * on its notification goes through MoEngage's PushTracker to PushMsgListener, which opens the
 * start with the payload.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMsgListenerTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    AppState.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Arguments are read as key, value pairs, so ("gcm_title", "Hi") adds gcm_title=Hi; an odd count
   * throws ArrayIndexOutOfBoundsException on the last key.
   */
  private static Map<String, String> moEngagePush(String... pairs) {
    Map<String, String> data = new HashMap<>();
    data.put("push_from", "moengage");
    for (int i = 0; i < pairs.length; i += 2) {
      data.put(pairs[i], pairs[i + 1]);
    }
    return data;
  }

  /** Taps the notification: its PendingIntent opens MoEngage's PushTracker, which hands it on. */
  private Intent tap(Notification notification) {
    // The saved Intent is the one Android would fire on a tap, and it must target PushTracker; a
    // notification built to open another screen fails here.
    Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(PushTracker.class.getName(), intent.getComponent().getClassName());
    Activity tracker = runner.launch(intent);
    return shadowOf(tracker).getNextStartedActivity();
  }

  @Test
  public void moEngagePushIsStoredReportedAndItsTapOpensItsScreenAfterTheStart() {
    AppState.logIn(runner.backend, "9876543210");
    Push.deliver(moEngagePush("gcm_title", "Facial at 20% off", "gcm_alert", "Book today",
        "deeplinkCode", "11", "mainCategoryName", "Skin", "mainCategoryId", "4", "campaign", "monsoon"));

    AppRunner.waitFor(() -> !runner.backend.received("userapi/notification").isEmpty());
    // Only the first ten characters are compared, which in the dd-MM-yyyy pattern hold day, month
    // and year.
    assertEquals(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()),
        runner.backend.received("userapi/notification").get(0).query.get("dateAndTime").substring(0, 10));
    AppRunner.waitFor(() -> !Push.stored().isEmpty());
    NotificationTable row = Push.stored().get(0);
    assertEquals("Facial at 20% off", row.getTitle());
    // The payload's strings are parsed: deeplinkCode "11" is stored as 11 and mainCategoryId "4"
    // as 4.
    assertEquals(Integer.valueOf(11), row.getDeeplinkCode());
    assertEquals(4, row.getMainCategoryId());
    assertEquals("Skin", row.getMainCategoryName());

    assertEquals(1, Push.shown().size());
    Intent start = tap(Push.shown().get(0));
    assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
    assertEquals(11, start.getIntExtra("deeplinkCode", -1));
    assertEquals(4, start.getIntExtra("mainCategoryId", -1));
    assertEquals("Skin", start.getStringExtra("mainCategoryName"));
    assertTrue(start.getBooleanExtra("KEY_IS_NOTIFICATION", false));
    assertEquals("Facial at 20% off", start.getStringExtra("KEY_NOTIFICATION_TITLE"));

    Activity splash = runner.launch(start);
    // The looper runs past the start screen's delay so runner.next gets the screen it moves to.
    AppRunner.idle(Duration.ofMillis(2100));
    Activity home = runner.next(splash);
    // The home screen acts on the notification extras carried through the start and opens category
    // 4, also storing its name in App.
    Intent category = Push.awaitOpened(home, ServiceCategoriesActivity.class);
    assertEquals(4, category.getIntExtra(ServiceCategoriesActivity.MAIN_CATEGORY_ID, 0));
    assertEquals("Skin", App.getInstance().getSelectedMainCategoryName());
  }

  // ---- rules ----

  @Test
  public void code404OpensTheStartClearsShownNotificationsAndShowsNothing() {
    // This payload has no push_from, so it is not marked as MoEngage's, yet it is still reported
    // once and shown as one notification.
    Push.deliver(Map.of("gcm_title", "Earlier", "gcm_alert", "An earlier push"));
    AppRunner.waitFor(() -> runner.backend.received("userapi/notification").size() == 1);
    assertEquals(1, Push.shown().size());

    // Code 404 clears the shown notifications and starts the start screen straight from the app
    // context, with nothing new shown.
    Push.deliver(moEngagePush("gcm_title", "Clear", "gcm_alert", "x", "deeplinkCode", "404"));

    assertTrue(Push.shown().isEmpty());
    Intent start = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
    assertEquals(404, start.getIntExtra("deeplinkCode", -1));
    AppRunner.idle(java.time.Duration.ofMillis(500));
    // The count stays at one after the wait, so the 404 push is not reported to the back end.
    assertEquals(1, runner.backend.received("userapi/notification").size());
  }

  @Test
  public void aWebUrlWithoutACodeOpensTheStartOnThatUrl() {
    // A web URL with no deeplinkCode makes the tap open the start screen as a VIEW intent on that
    // URL in the BROWSABLE category.
    Push.deliver(moEngagePush("gcm_title", "Read our blog", "gcm_alert", "New post",
        "gcm_webUrl", "https://beautyapp.example/blog/post-1"));
    AppRunner.waitFor(() -> Push.shown().size() == 1);

    Intent start = tap(Push.shown().get(0));

    assertEquals(SplashActivity.class.getName(), start.getComponent().getClassName());
    assertEquals(Intent.ACTION_VIEW, start.getAction());
    assertEquals(Uri.parse("https://beautyapp.example/blog/post-1"), start.getData());
    assertTrue(start.hasCategory(Intent.CATEGORY_BROWSABLE));
  }

  @Test
  public void aCodeWinsOverAWebUrlAndThePayloadIsKeptAsAnalyticsParams() throws Exception {
    // With both a code and a URL, the tap carries the code and extras with no VIEW action, and the
    // payload is saved as analytics params JSON in which deeplinkCode reads as an int.
    Push.deliver(moEngagePush("gcm_title", "Remedy", "gcm_alert", "Try it",
        "gcm_webUrl", "https://beautyapp.example/x", "deeplinkCode", "10", "remedyId", "7"));
    AppRunner.waitFor(() -> Push.shown().size() == 1);

    Intent start = tap(Push.shown().get(0));

    assertEquals(null, start.getAction());
    assertEquals(10, start.getIntExtra("deeplinkCode", -1));
    assertEquals("7", start.getStringExtra("remedyId"));
    JSONObject params = new JSONObject(App.getInstance().getAnalyticsParams());
    assertEquals(10, params.getInt("deeplinkCode"));
    assertEquals("7", params.getString("remedyId"));
  }

  @Test
  public void aPushWithAnUnreadableCodeIsStoredWithoutOne() {
    // "abc" does not parse as an integer, so the row keeps a null code but is still stored with
    // its title and an id.
    Push.deliver(moEngagePush("gcm_title", "Hello", "gcm_alert", "Hi", "deeplinkCode", "abc",
        "productId", "12"));

    AppRunner.waitFor(() -> !Push.stored().isEmpty());
    NotificationTable row = Push.stored().get(0);
    assertEquals(null, row.getDeeplinkCode());
    assertEquals("Hello", row.getTitle());
    assertNotNull(row.getId());
  }
}
