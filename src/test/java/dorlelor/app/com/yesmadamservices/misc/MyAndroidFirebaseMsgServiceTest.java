package dorlelor.app.com.yesmadamservices.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.Push;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.module.home.Remedies.RemediesActivity;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.user.SplashActivity;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A push that is not MoEngage's: FCM hands it to MyAndroidFirebaseMsgService, which passes it to
 * MoEngage's FCM module; that gives it back through the listener MoEngageTracker registered to
 * parsePushJson, which stores it, reports it and shows it; a tap opens the start with the payload.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAndroidFirebaseMsgServiceTest {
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

  @Test
  public void pushIsStoredReportedShownAndItsTapStartsTheAppWithThePayload() {
    AppState.logIn(runner.backend, "9876543210");

    Push.deliver(Map.of("gcm_title", "Monsoon care", "gcm_alert", "Home remedies for the rains",
        "deeplinkCode", "10", "remediesCategoryId", "3"));

    AppRunner.waitFor(() -> !runner.backend.received("userapi/notification").isEmpty());
    AppRunner.waitFor(() -> !Push.stored().isEmpty());
    NotificationTable row = Push.stored().get(0);
    assertEquals("Monsoon care", row.getTitle());
    assertEquals("Home remedies for the rains", row.getMessage());
    assertEquals(Integer.valueOf(10), row.getDeeplinkCode());
    assertEquals("3", row.getRemediesCategoryId());
    assertTrue(row.isNewNotification());

    List<Notification> shown = Push.shown();
    assertEquals(1, shown.size());
    assertEquals("Monsoon care", shadowOf(shown.get(0)).getContentTitle().toString());

    // The user taps it: the system fires its PendingIntent, which opens the launcher.
    Intent opened = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(10, opened.getIntExtra("deeplinkCode", -1));
    assertEquals("3", opened.getStringExtra("remediesCategoryId"));
    Activity splash = runner.launch(opened);
    AppRunner.idle(Duration.ofMillis(2100));
    // The start keeps the payload for the home screen, which replays it through DeepLink.
    assertEquals(10, Core.getAppLaunchIntent().getIntExtra("deeplinkCode", -1));
    Activity home = runner.next(splash);
    assertEquals("HomeActivity", home.getClass().getSimpleName());
    // Once home knows the user's hub, the push's screen opens.
    Intent remedies = Push.awaitOpened(home, RemediesActivity.class);
    assertEquals(3, remedies.getIntExtra("remediesCategoryId", 0));
    assertNull(Core.getAppLaunchIntent());
  }
}
