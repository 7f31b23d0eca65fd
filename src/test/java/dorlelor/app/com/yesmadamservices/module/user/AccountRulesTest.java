/*
 * These Robolectric tests cover what the account flow refuses: a wrong OTP, resends past the
 * limit, invalid registration fields, a mobile number that gets registered while the form is open,
 * a profile saved without a date of birth, and a session that has ended on the server, reached
 * through two HTTP paths. Each test builds a fresh AppRunner in setUp and stops it in tearDown.
 * The tests type and click through real screens, then check what the screen, toast or dialog
 * showed and what the backend received or stored. KNOWN, NEW, text and type are shared from
 * AccountJobsTest.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.KNOWN;
import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.NEW;
import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.text;
import static dorlelor.app.com.yesmadamservices.module.user.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    // Both flags are set before any test calls runner.start(), so the first screen each test
    // drives is the one with the mobile field.
    App.getInstance().setUserConsentShown(true);
    App.getInstance().setWelcomeScreenShown(true);
  }

  @After
  public void tearDown() {
    // JUnit runs this after each test, including a failed one, so every runner is stopped.
    runner.stop();
  }

  /**
   * Starts the app, types the KNOWN number into the mobile field and returns the activity that
   * follows, which the OTP tests use as the code entry screen.
   */
  private Activity otpScreen() {
    Activity login = runner.start();
    type(login, R.id.mobile, KNOWN);
    return runner.waitForNext(login);
  }

  // ---- OTP ----

  @Test
  public void aWrongOtpIsRefusedAndTheRightOneStillWorks() {
    Activity otp = otpScreen();
    String code = runner.backend.store.otp(KNOWN);
    // Picks a code that cannot match: if the stored code is 1111 it enters 2222, and for any other
    // stored code it enters 1111.
    AppRunner.enterOtp(otp, code.equals("1111") ? "2222" : "1111");
    // The refusal comes back from the backend, so the test waits for the message view instead of
    // idling for a fixed time.
    AppRunner.waitFor(() -> otp.findViewById(R.id.message).isShown());

    assertEquals("Invalid OTP", text(otp, R.id.message));
    assertFalse(User.INSTANCE.isLoggedIn());
    // No activity was queued, so the wrong code kept the user on this screen.
    assertNull(shadowOf(otp).peekNextStartedActivity());

    // After a refusal, the same screen still accepts the stored code.
    AppRunner.enterOtp(otp, code);
    assertEquals(HomeActivity.class, runner.waitForNext(otp).getClass());
  }

  @Test
  public void theOtpIsResentAtMostThreeTimes() {
    Activity otp = otpScreen();
    // Three rounds. Each one waits out the timer, taps resend, and waits until the backend has
    // recorded exactly i resend requests and the message is showing again.
    for (int i = 1; i <= 3; i++) {
      AppRunner.idle(Duration.ofSeconds(61)); // the one-minute retry timer
      assertTrue("resend offered after the timer, " + i, otp.findViewById(R.id.resend_otp).isShown());
      otp.findViewById(R.id.resend_otp).performClick();
      // The lambda below needs an effectively final local, because it cannot capture the loop
      // variable i.
      int sent = i;
      // the tap hides the message, and the answer shows it again
      AppRunner.waitFor(() -> runner.backend.received("userapi/resendOTP").size() == sent
          && otp.findViewById(R.id.message).isShown() && text(otp, R.id.message).startsWith("OTP sent again"));
    }
    // A fourth tap after the timer, which the limit should refuse without sending a request.
    AppRunner.idle(Duration.ofSeconds(61));
    otp.findViewById(R.id.resend_otp).performClick();
    // No server answer is awaited here, so a short idle only lets the tap's own handling run.
    AppRunner.idle(Duration.ofMillis(500));

    assertEquals("You have reached maximum number of retry attempts! Retry after some time.", text(otp, R.id.message));
    // GONE means the resend link no longer takes up space in the layout, not just that it is
    // hidden.
    assertEquals(View.GONE, otp.findViewById(R.id.resend_otp).getVisibility());
    // The count is still three, so the fourth tap sent nothing.
    assertEquals(3, runner.backend.received("userapi/resendOTP").size());
    // the code last sent is the one that logs in
    AppRunner.enterOtp(otp, runner.backend.store.otp(KNOWN));
    assertEquals(HomeActivity.class, runner.waitForNext(otp).getClass());
  }

  // ---- registration ----

  @Test
  public void registrationRefusesAnInvalidEmailOrMobileOrMissingChoices() {
    Activity login = runner.start();
    type(login, R.id.mobile, NEW);
    Activity registration = runner.waitForNext(login);
    type(registration, R.id.name, "Meera Jain");
    type(registration, R.id.email, "meera@");
    View next = registration.findViewById(R.id.next);

    // Each click meets the next rule in order: email, then mobile, then gender, then terms. Fixing
    // one field moves the refusal on to the next one.
    next.performClick();
    assertEquals("Invalid Email!", ShadowToast.getTextOfLatestToast());
    type(registration, R.id.email, "meera@example.com");
    // A five-digit number is refused as a mobile number.
    type(registration, R.id.mobile, "12345");
    next.performClick();
    assertEquals("Invalid Mobile Number!", ShadowToast.getTextOfLatestToast());
    type(registration, R.id.mobile, NEW);
    next.performClick();
    assertEquals("Please select your gender", ShadowToast.getTextOfLatestToast());
    registration.findViewById(R.id.male_container).performClick();
    next.performClick();
    // The terms box was never checked, so the last refusal is the terms message read from
    // resources.
    assertEquals(registration.getString(R.string.message_termscondtion), ShadowToast.getTextOfLatestToast());

    // A brief idle gives any request that the clicks might have sent time to be recorded before
    // the checks below.
    AppRunner.idle(Duration.ofMillis(200));
    assertTrue(runner.backend.received("userapi/register").isEmpty());
    // Nothing was stored for the NEW number either.
    assertNull(runner.backend.store.user(NEW));
  }

  @Test
  public void anAlreadyRegisteredMobileIsRefusedWithTheServersMessage() {
    Activity login = runner.start();
    type(login, R.id.mobile, NEW);
    Activity registration = runner.waitForNext(login);
    // The user is added only after the registration screen opened, so the refusal has to come from
    // the register request itself.
    runner.backend.store.addUser(NEW, "Someone Else", "", "Female"); // registered meanwhile elsewhere
    type(registration, R.id.name, "Meera Jain");
    registration.findViewById(R.id.female_container).performClick();
    ((CompoundButton) registration.findViewById(R.id.check_terms_and_conditions)).setChecked(true);
    registration.findViewById(R.id.next).performClick();

    // The refusal shows in an AppDialog, not a toast. Waiting on isShowing avoids reading a dialog
    // that is not up yet.
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog && ShadowDialog.getLatestDialog().isShowing());
    assertEquals("This mobile number is already registered",
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vMessage)).getText().toString());
    // No activity was started, so a failed registration leaves the user on this screen.
    assertNull(shadowOf(registration).peekNextStartedActivity());
  }

  // ---- profile ----

  @Test
  public void theProfileIsNotSavedWithoutADateOfBirth() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    home.findViewById(R.id.profile).performClick();
    Activity profile = runner.waitForNext(home);
    AppRunner.waitFor(() -> profile.findViewById(R.id.profile_container).isShown());
    profile.findViewById(R.id.edit).performClick();
    // Marital status and terms are set but no date of birth is picked, so saving stops at the date
    // check.
    profile.findViewById(R.id.single_container).performClick();
    ((CompoundButton) profile.findViewById(R.id.terms_and_conditions_check)).setChecked(true);
    profile.findViewById(R.id.save).performClick();
    AppRunner.idle(Duration.ofMillis(200));

    assertEquals("Please enter your date of birth!", ShadowToast.getTextOfLatestToast());
    // No update request reached the backend.
    assertTrue(runner.backend.received("userapi/update").isEmpty());
  }

  // ---- an ended session ----

  @Test
  public void a401FromRetrofitLogsTheUserOut() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    runner.backend.store.logout(KNOWN); // the session expires on the server
    // Clears the activities that sign-in queued on the application, so the next one read is the
    // one the 401 caused.
    shadowOf(runner.app).clearNextStartedActivities();
    home.findViewById(R.id.profile).performClick();
    runner.next(home); // ProfileActivity asks for profile/fetch and userapi/user/

    AppRunner.waitFor(() -> !User.INSTANCE.isLoggedIn());
    // The token is cleared to an empty string, not to null.
    assertEquals("", App.getInstance().getAuthToken());
    // Read from the application's queue, the one cleared above.
    Intent login = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }

  @Test
  public void a401FromVolleyTellsTheUserThenLogsOut() {
    HomeActivity home = (HomeActivity) runner.signIn(KNOWN);
    runner.backend.store.logout(KNOWN);
    shadowOf(runner.app).clearNextStartedActivities();
    // Settings is found inside the fragment held in menu_container, not among the activity's own
    // views.
    home.getSupportFragmentManager().findFragmentById(R.id.menu_container).getView().findViewById(R.id.settings).performClick();
    runner.next(home); // SettingsActivity asks for userapi/user/ through Volley

    // Waits for the dialog titled Error 401. Matching on the title keeps an earlier AppDialog from
    // counting.
    AppRunner.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppDialog && ShadowDialog.getLatestDialog().isShowing()
        && "Error 401".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.vTitle)).getText().toString()));
    // The user is still logged in while the dialog shows, so logout waits for the tap below.
    assertTrue(User.INSTANCE.isLoggedIn());
    // Tapping OK is what logs the user out and queues the login screen.
    ShadowDialog.getLatestDialog().findViewById(R.id.vOk).performClick();
    AppRunner.idle(Duration.ofMillis(100));

    assertFalse(User.INSTANCE.isLoggedIn());
    Intent login = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }
}
