/*
 * Robolectric tests of signing in and signing up. They cover the full-screen login, registration
 * and OTP screens, Truecaller on the login screen and in the login sheet, and the login sheet
 * opened by checking out a logged-out cart from home. Each test marks consent and welcome as
 * already shown, types a mobile, reads the OTP the back end holds for it and enters it. It then
 * checks User.INSTANCE and the stored user. KNOWN is a registered number and NEW is not, and that
 * choice decides between the OTP path and the registration path.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account jobs, each run from the app's start against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  static final String KNOWN = "9876543210"; // data/users.json
  /**
   * Its absence from the back end's users is what leads to registration.
   */
  static final String NEW = "9000000001";

  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    // With both marked as shown, start() opens on the login screen, as the second test asserts.
    App.getInstance().setUserConsentShown(true);
    App.getInstance().setWelcomeScreenShown(true);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void newMobileRegistersThenGoesOnIntoTheApp() {
    Activity login = runner.start();
    // Typing the mobile is enough to move on; no button is pressed.
    type(login, R.id.mobile, NEW);
    Activity registration = runner.waitForNext(login);
    assertEquals(RegistrationActivity.class, registration.getClass());
    // The registration screen carries over the mobile that was typed.
    assertEquals(NEW, text(registration, R.id.mobile));

    type(registration, R.id.name, "Meera Jain");
    type(registration, R.id.email, "meera@example.com");
    registration.findViewById(R.id.female_container).performClick();
    ((CompoundButton) registration.findViewById(R.id.check_terms_and_conditions)).setChecked(true);
    // Name, email, gender and the accepted terms are all filled in before next is tapped.
    registration.findViewById(R.id.next).performClick();

    Activity otp = runner.waitForNext(registration);
    assertEquals(OtpActivity.class, otp.getClass());
    // The OTP is read from the back end's store for this number, so the test does not rely on a
    // fixed code.
    AppRunner.enterOtp(otp, runner.backend.store.otp(NEW));
    Activity home = runner.waitForNext(otp);

    assertEquals(HomeActivity.class, home.getClass());
    assertTrue(User.INSTANCE.isLoggedIn());
    assertEquals("Meera Jain", User.INSTANCE.getName());
    JsonObject stored = runner.backend.store.user(NEW);
    assertEquals("meera@example.com", stored.get("email").getAsString());
    // Tapping the female container is stored as the gender Female.
    assertEquals("Female", stored.get("gender").getAsString());
  }

  @Test
  public void knownMobileLogsInWithTheOtpAndReachesHome() {
    Activity login = runner.start();
    assertEquals(LoginActivity.class, login.getClass());
    type(login, R.id.mobile, KNOWN);
    Activity otp = runner.waitForNext(login);
    assertEquals(OtpActivity.class, otp.getClass());
    assertEquals(KNOWN, otp.getIntent().getStringExtra("mobile"));

    AppRunner.enterOtp(otp, runner.backend.store.otp(KNOWN));
    Activity home = runner.waitForNext(otp);

    assertEquals(HomeActivity.class, home.getClass());
    assertTrue(User.INSTANCE.isLoggedIn());
    assertEquals("Asha Verma", User.INSTANCE.getName());
    assertEquals("101", User.INSTANCE.getId());
    // A non-empty auth token is kept after login.
    assertFalse(App.getInstance().getAuthToken().isEmpty());
    // Home opens with HomeFragment in its fragment container.
    assertTrue(((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.vFragmentContainer)
        instanceof HomeFragment);
  }

  @Test
  public void truecallerCannotBeUsedSoTheAppStaysOnItsOwnLogin() {
    Activity login = runner.start();
    // Half a second lets the Truecaller attempt end before the checks.
    AppRunner.idle(java.time.Duration.ofMillis(500));

    // LoginActivity asked Truecaller on creation; its stand-in can't be used here.
    assertEquals(LoginActivity.class, login.getClass());
    assertFalse(login.isFinishing());
    // No activity was started, so the app stays on its own login screen.
    assertNull(shadowOf(login).peekNextStartedActivity());
    assertTrue(login.findViewById(R.id.mobile).isShown());
    Dialog dialog = ShadowDialog.getLatestDialog();
    // Either no dialog was shown at all or the last one is closed.
    assertTrue(dialog == null || !dialog.isShowing());
  }

  @Test
  public void checkoutOfTheFloatingCartLogsInInPlaceAndGoesOn() {
    HomeActivity home = homeWithServiceInCart();
    home.findViewById(R.id.container_cart).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet instanceof LoginSheet && sheet.isShowing());

    ((TextView) sheet.findViewById(R.id.mobile)).setText(KNOWN);
    // Typing a registered mobile moves the sheet on to its OTP step.
    AppRunner.waitFor(() -> sheet.findViewById(R.id.otp).isShown());
    String code = runner.backend.store.otp(KNOWN);
    // Each box takes one character, index i of the code into digits[i]; the loop assumes a code of
    // four characters.
    int[] digits = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    for (int i = 0; i < 4; i++) {
      ((TextView) sheet.findViewById(digits[i])).setText(code.substring(i, i + 1));
    }
    // (the logged-out home may also have opened the map picker to find a location)
    Intent[] summary = new Intent[1];
    AppRunner.waitFor(() -> {
      // Drains every started intent and keeps only the one for SummaryActivity, so another start
      // in front of it does not hide it.
      for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
        if (i.getComponent().getClassName().equals(SummaryActivity.class.getName())) {
          summary[0] = i;
        }
      }
      return summary[0] != null;
    });
    // Checkout goes on to the summary with the beauty category id.
    assertEquals(Cart.getBeautyCategoryId(), summary[0].getStringExtra("CATID"));
    assertFalse(sheet.isShowing());
    assertTrue(User.INSTANCE.isLoggedIn());
  }

  @Test
  public void aNewMobileSignsUpInTheSheetAndTheCheckoutGoesOn() {
    HomeActivity home = homeWithServiceInCart();
    home.findViewById(R.id.container_cart).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    ((TextView) sheet.findViewById(R.id.mobile)).setText(NEW);
    // An unknown mobile switches the sheet to its signup step, with the number copied into
    // vMobile.
    AppRunner.waitFor(() -> sheet.findViewById(R.id.signup).isShown());

    assertEquals(NEW, ((TextView) sheet.findViewById(R.id.vMobile)).getText().toString());
    ((TextView) sheet.findViewById(R.id.vName)).setText("Ira Sen");
    ((TextView) sheet.findViewById(R.id.vEmail)).setText("ira@example.com");
    ((CompoundButton) sheet.findViewById(R.id.vFemale)).setChecked(true);
    sheet.findViewById(R.id.register).performClick();
    AppRunner.waitFor(() -> sheet.findViewById(R.id.otp).isShown());
    String code = runner.backend.store.otp(NEW);
    int[] digits = {R.id.digit_1, R.id.digit_2, R.id.digit_3, R.id.digit_4};
    for (int i = 0; i < 4; i++) {
      ((TextView) sheet.findViewById(digits[i])).setText(code.substring(i, i + 1));
    }
    // Waits for both login and the sheet's closing, which follow the last digit.
    AppRunner.waitFor(() -> User.INSTANCE.isLoggedIn() && !sheet.isShowing());

    // The name typed in the sheet is stored under nickName.
    assertEquals("Ira Sen", runner.backend.store.user(NEW).get("nickName").getAsString());
    assertEquals("Female", runner.backend.store.user(NEW).get("gender").getAsString());
    boolean summary = false;
    // Drains every intent started from home and passes if any one opened the summary.
    for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
      summary |= i.getComponent().getClassName().equals(SummaryActivity.class.getName());
    }
    assertTrue(summary);
  }

  @Test
  public void truecallerInTheLoginSheetFallsBackToTheMobileLogin() {
    HomeActivity home = homeWithServiceInCart();
    home.findViewById(R.id.container_cart).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();

    sheet.findViewById(R.id.vTrueCaller).performClick();
    AppRunner.idle(java.time.Duration.ofMillis(100));

    // Truecaller fails with a toast asking the user to install it. The sheet stays open on its
    // login step, and the user stays logged out.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please install TrueCaller App"));
    assertTrue(sheet.isShowing());
    assertTrue(sheet.findViewById(R.id.login).isShown());
    assertFalse(User.INSTANCE.isLoggedIn());
  }

  /** A logged-out user who put a service in the cart earlier and skipped the login. */
  private HomeActivity homeWithServiceInCart() {
    // The cart is filled before the app starts, so the logged-out home shows the floating cart.
    Cart.getInstance().addService(runner.app, service());
    Activity login = runner.start();
    // Skipping login leaves the user logged out on home.
    login.findViewById(R.id.skip).performClick();
    HomeActivity home = (HomeActivity) runner.next(login);
    assertTrue(home.findViewById(R.id.container_cart).isShown());
    return home;
  }

  /** A beauty service as the catalogue sends it, put in the cart as the services screen does. */
  static Service service() {
    // Gson builds a Service from JSON: id 1101 in category 5, 45 minutes, quantity 1, MRP 799,
    // neither a child nor a heading.
    return new Gson().fromJson("{\"id\": \"1101\", \"name\": \"Fruit Facial\", \"catId\": \"5\", \"approxTime\": \"45\","
        + " \"quantity\": 1, \"isChild\": false, \"isHeading\": false, \"mrp\": 799}", Service.class);
  }

  static void type(Activity activity, int id, String text) {
    ((TextView) activity.findViewById(id)).setText(text);
  }

  /**
   * Asserts that the view exists before reading it, so an id missing from the layout fails with an
   * assertion rather than a NullPointerException.
   */
  static String text(Activity activity, int id) {
    TextView view = activity.findViewById(id);
    assertNotNull(view);
    return view.getText().toString();
  }
}
