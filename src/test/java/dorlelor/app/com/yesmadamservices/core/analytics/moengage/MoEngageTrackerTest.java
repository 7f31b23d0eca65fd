/*
 * Drives MoEngageTracker through the app's own paths. A new FCM token arrives through
 * Push.newToken or MoEngage's TokenRegistrationHandler. Consent is given in the dialog on the
 * launch screen and withdrawn through the ads switch in Settings. An in-app campaign is placed in
 * MoEngage's cache before the home screen starts. Results are read from the local back end's
 * request log, from the device attributes MoEngageState reads off the default instance, and from
 * the activities Robolectric records as started. The in-app click goes to the listener the app
 * registered with MoEInAppHelper, which reflection fetches.
 */
package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.appcompat.widget.SwitchCompat;
import backend.Backend;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.core.model.AccountMeta;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.internal.model.CampaignPayload;
import com.moengage.inapp.listeners.OnClickActionListener;
import com.moengage.inapp.model.CampaignData;
import com.moengage.inapp.model.ClickData;
import com.moengage.inapp.model.InAppBaseData;
import com.moengage.inapp.model.actions.NavigationAction;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.AppState;
import dorlelor.app.com.yesmadamservices.Push;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.home.TieUpFormActivity;
import dorlelor.app.com.yesmadamservices.module.home.menu.SettingsActivity;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import inapp.InAppInstanceProvider;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import push.fcm.TokenRegistrationHandler;

/**
 * MoEngageTracker's jobs: the FCM token sent to the back end, ad-id tracking from the consent
 * dialog (at the start and from Settings), and in-apps shown on the home screen, whose clicks
 * follow the app's deep links.
 */
@RunWith(RobolectricTestRunner.class)
public class MoEngageTrackerTest {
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
  public void aNewFcmTokenIsSentToTheBackEndForTheSignedInUser() {
    AppState.logIn(runner.backend, "9876543210");

    // The token is handed over as if FCM had issued it; the upload runs asynchronously, hence the
    // wait below.
    Push.newToken("fcm-token-1");

    AppRunner.waitFor(() -> !runner.backend.received("userapi/fcm").isEmpty());
    Backend.Request sent = runner.backend.received("userapi/fcm").get(0);
    // userId is that of the user logged in above, 101, and os is the plain word Android, not the
    // longer device header.
    assertEquals("101", sent.param("userId"));
    assertEquals("fcm-token-1", sent.param("fcm"));
    assertEquals("Android", sent.param("os"));
    assertEquals("Bearer " + App.getInstance().getAuthToken(), sent.headers.get("authorization"));
    // The token is also saved under REGID, the key that logout keeps.
    assertEquals("fcm-token-1", PreferenceHandler.readString(runner.app, "REGID", ""));
  }

  @Test
  public void consentAtTheStartTurnsAdIdTrackingOnAndSettingsCanTurnItOff() {
    // The package's launch intent opens the start screen, which shows the consent dialog on this
    // fresh state.
    Activity splash = runner.launch(runner.app.getPackageManager().getLaunchIntentForPackage(runner.app.getPackageName()));
    Dialog consent = ShadowDialog.getLatestDialog();
    // Agreeing sets the three tracking attributes to true and stores the consent in App.
    consent.findViewById(R.id.agree).performClick();

    assertEquals(true, MoEngageState.deviceAttributes().get("AD_ID_TRACKING"));
    assertEquals(true, MoEngageState.deviceAttributes().get("ANDROID_ID_TRACKING"));
    assertEquals(true, MoEngageState.deviceAttributes().get("DEVICE_ID_TRACKING"));
    assertTrue(App.getInstance().getUserConsent());
    // The start goes on once the dialog is gone.
    AppRunner.idle(Duration.ofMillis(2100));
    runner.next(splash);

    Activity settings = runner.launch(new Intent(runner.app, SettingsActivity.class));
    SwitchCompat ads = settings.findViewById(R.id.adsOptIn);
    // The switch starts checked because consent was given at the start.
    assertTrue(ads.isChecked());
    ads.performClick();
    // Turning the switch off opens a second dialog; choosing not_now withdraws consent, which
    // turns the ad-id and device-id attributes off and unchecks the switch.
    ShadowDialog.getLatestDialog().findViewById(R.id.not_now).performClick();

    assertEquals(false, MoEngageState.deviceAttributes().get("AD_ID_TRACKING"));
    assertEquals(false, MoEngageState.deviceAttributes().get("DEVICE_ID_TRACKING"));
    assertFalse(App.getInstance().getUserConsent());
    assertFalse(ads.isChecked());
  }

  @Test
  public void anInAppShowsOnTheHomeScreenAndItsClickFollowsTheDeepLink() throws Exception {
    App.getInstance().setUserConsentShown(true);
    AppState.logIn(runner.backend, "9876543210");
    SdkInstance moEngage = SdkInstanceManager.INSTANCE.getDefaultInstance();
    // A campaign as MoEngage's server would sync it.
    String campaignId = "welcome-" + System.nanoTime();
    CampaignPayload campaign = new CampaignPayload(campaignId, "Welcome back", new JSONObject());
    // The campaign is added to the general campaigns of the default instance's cache, where the
    // home screen's in-app request finds it.
    InAppInstanceProvider.INSTANCE.getCacheForInstance(moEngage).getGeneralCampaigns().add(campaign);

    Activity home = runner.start();

    assertEquals(HomeActivity.class, home.getClass());
    // MOE_IN_APP_SHOWN among the pending events and a stored state for the campaign id both show
    // that the in-app was displayed.
    AppRunner.waitFor(() -> MoEngageState.events().contains("MOE_IN_APP_SHOWN"));
    AppRunner.waitFor(() -> InAppInstanceProvider.INSTANCE.getCacheForInstance(moEngage)
        .getCampaignStates().containsKey(campaignId));

    // The user taps the in-app's button: MoEngage hands its action to the app's listener.
    NavigationAction action = new NavigationAction("", Map.of("deeplinkCode", 4, "campaign", "welcome"));
    clickListener().onClick(new ClickData(new InAppBaseData(
        new CampaignData(campaignId, "Welcome back", new JSONObject()), new AccountMeta(moEngage.getInstanceMeta().getInstanceId())), action));

    Intent opened = shadowOf(home).getNextStartedActivity();
    // The home screen may start other activities first, so started intents are drained until the
    // tie-up form appears; if none matches, the loop stops at null.
    while (opened != null && !TieUpFormActivity.class.getName().equals(opened.getComponent().getClassName())) {
      opened = shadowOf(home).getNextStartedActivity();
    }
    assertEquals(TieUpFormActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals("welcome", new JSONObject(App.getInstance().getAnalyticsParams()).getString("campaign"));
  }

  // ---- rules ----

  @Test
  public void aTokenThroughTheFcmModuleLosesItsIdPrefixAndReachesTheBackEnd() {
    AppState.logIn(runner.backend, "9876543210");

    // The prefix before the colon is dropped, so "|ID|1|:fcm-token-2" reaches the back end as
    // fcm-token-2.
    TokenRegistrationHandler.INSTANCE.processPushToken(runner.app, "|ID|1|:fcm-token-2");

    AppRunner.waitFor(() -> !runner.backend.received("userapi/fcm").isEmpty());
    assertEquals("fcm-token-2", runner.backend.received("userapi/fcm").get(0).param("fcm"));
  }

  @Test
  public void aSignedOutUsersTokenIsKeptButNotSent() {
    Push.newToken("fcm-token-3");

    // With no user signed in, the token is still saved under REGID.
    AppRunner.waitFor(() -> "fcm-token-3".equals(PreferenceHandler.readString(runner.app, "REGID", "")));
    // Another half second of looper time lets a late upload show up before the test checks that
    // none was sent.
    AppRunner.idle(Duration.ofMillis(500));
    assertTrue(runner.backend.received("userapi/fcm").isEmpty());
  }

  private static OnClickActionListener clickListener() throws ReflectiveOperationException {
    // The listener sits in a private field of MoEInAppHelper's singleton, so it is read by
    // reflection; a renamed field would throw NoSuchFieldException.
    Field field = MoEInAppHelper.class.getDeclaredField("clickActionListener");
    field.setAccessible(true);
    return (OnClickActionListener) field.get(MoEInAppHelper.getInstance());
  }
}
