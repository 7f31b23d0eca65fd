/*
 * Covers Analytics and the trackers it fans out to. Tests check the first-time-user flag it sets
 * from the back end's answer, and the trackingDisabled switch that keeps trackEvent and
 * trackAppActivated from reaching any tracker in this build. The trackers are also called
 * directly, and they send what they get. The app's tracker posts to track-event/save. The Facebook
 * and Google trackers write log lines, which logged filters by prefix. The MoEngage tracker's
 * event and hub attribute are read through MoEngageState.
 */
package dorlelor.app.com.yesmadamservices.core.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageState;
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker;
import dorlelor.app.com.yesmadamservices.module.user.User;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Analytics: the first-time-user check; in this debug build no event goes out (Analytics tracks
 * only in production); each tracker Analytics fans out to sends what it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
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
  public void theFirstTimeUserCheckKeepsTheBackEndsAnswer() {
    // Analytics' own first check, before anyone signs in, is answered before the users' checks.
    User.INSTANCE.setFirstTimeUser(false);
    Analytics analytics = Analytics.getInstance();
    // Waiting here lets that signed-out answer arrive before anyone signs in; otherwise it could
    // land later and overwrite a user's answer.
    AppRunner.waitFor(User.INSTANCE::isFirstTimeUser);

    // As the OTP verification of a returning user runs it: user 101 has booked before.
    AppState.logIn(runner.backend, "9876543210");
    // The flag starts opposite to the expected answer, so the wait below can pass only after the
    // back end's reply for user 101 arrives.
    User.INSTANCE.setFirstTimeUser(true);
    analytics.checkForFirstTimeUser();
    AppRunner.waitFor(() -> !User.INSTANCE.isFirstTimeUser());

    // A user who has not booked yet.
    runner.backend.store.addUser("9000000001", "Nina", "nina@example.com", "Female");
    AppState.logIn(runner.backend, "9000000001");
    User.INSTANCE.setFirstTimeUser(false);
    // Requests already made to is-first-time-user are counted, so the one this call sends is found
    // by index; with two earlier requests, the new one is at index 2.
    int asked = runner.backend.received("is-first-time-user").size();
    analytics.checkForFirstTimeUser();
    AppRunner.waitFor(User.INSTANCE::isFirstTimeUser);
    // The check for the new user carries that user's token, which the login just stored in App.
    assertEquals("Bearer " + App.getInstance().getAuthToken(),
        runner.backend.received("is-first-time-user").get(asked).headers.get("authorization"));
  }

  // ---- rules ----

  @Test
  public void inThisDebugBuildEventsReachNoTracker() {
    AppState.logIn(runner.backend, "9876543210");
    // The log is cleared so that only lines written by the calls below are counted.
    ShadowLog.clear();
    HashMap<String, Object> params = new HashMap<>();
    params.put("Action", "Open");

    Analytics.getInstance().trackEvent("HOME_SCREEN", params);
    Analytics.getInstance().trackAppActivated();
    // Any send would happen asynchronously, so the looper runs for half a second before the test
    // checks that nothing arrived.
    AppRunner.idle(Duration.ofMillis(500));

    assertTrue(Analytics.trackingDisabled());
    assertTrue(runner.backend.received("track-event/save").isEmpty());
    assertTrue(logged("FACEBOOK::").isEmpty());
    assertTrue(logged("GOOGLE::").isEmpty());
  }

  @Test
  public void theAppsOwnTrackerSendsTheEventWithItsAttributes() {
    // The saved token is sent as the trackingToken parameter of each event.
    App.getInstance().saveTrackingToken("tt-1");
    HashMap<String, Object> params = new HashMap<>();
    params.put("Action", "Open");

    DorlelorTracker.getInstance().track("HOME_SCREEN", params);

    // The post is asynchronous, so the test waits until the back end has recorded it.
    AppRunner.waitFor(() -> !runner.backend.received("track-event/save").isEmpty());
    Backend.Request sent = runner.backend.received("track-event/save").get(0);
    assertEquals("HOME_SCREEN", sent.param("event"));
    assertEquals("tt-1", sent.param("trackingToken"));
    assertEquals("Open", sent.body.getAsJsonObject("attributes").get("Action").getAsString());
  }

  @Test
  public void facebookAndGoogleTrackersLogTheEvent() {
    ShadowLog.clear();
    HashMap<String, Object> params = new HashMap<>();
    params.put("Action", "Open");

    FacebookTracker.getInstance().track("HOME_SCREEN", params);
    GoogleTracker.getInstance().track("HOME_SCREEN", params);

    // Each line is the prefix, the event name and the parameters as JSON; the map Action=Open
    // becomes {"Action":"Open"}.
    assertEquals(List.of("FACEBOOK:: HOME_SCREEN {\"Action\":\"Open\"}"), logged("FACEBOOK::"));
    assertEquals(List.of("GOOGLE:: HOME_SCREEN {\"Action\":\"Open\"}"), logged("GOOGLE::"));
  }

  @Test
  public void moEngageGetsTheEventWithTheCurrentHub() throws Exception {
    App.getInstance().setHubId("1");
    HashMap<String, Object> params = new HashMap<>();
    params.put("Action", "Open");

    MoEngageTracker.getInstance().track("HOME_SCREEN", params);

    assertEquals("HOME_SCREEN", MoEngageState.lastEvent().getName());
    assertEquals("Open", MoEngageState.lastEvent().getAttributes().getString("Action"));
    // The hub id set above shows up as the HUB_ID user attribute of the default MoEngage instance.
    assertEquals("1", MoEngageState.userAttributes().get("HUB_ID"));
  }

  private static List<String> logged(String prefix) {
    // Keeps only the message texts that start with the prefix, in the order they were logged.
    return ShadowLog.getLogs().stream().map(l -> l.msg).filter(m -> m.startsWith(prefix)).collect(Collectors.toList());
  }
}
