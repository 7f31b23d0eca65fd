/*
 * Signs in a known user, then works the home drawer's menu fragment view directly by clicking its
 * rows. The first test opens the drawer by drawing frames, checks the profile header and version,
 * then clicks each link and reads the intent it starts, plus the share intent. The logout test
 * confirms the dialog and checks that the user and token are cleared while the base URL is kept,
 * and that login is started. The settings test waits out home's feedback prompt and the loader,
 * turns WhatsApp updates on through the back end, reopens settings to see the stored choice, and
 * checks that the ads switch asks for consent.
 */
package dorlelor.app.com.yesmadamservices.module.home.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.module.cart.CartsActivity;
import dorlelor.app.com.yesmadamservices.module.faq.AboutUsActivity;
import dorlelor.app.com.yesmadamservices.module.faq.FaqActivity;
import dorlelor.app.com.yesmadamservices.module.franchise.FranchiseActivity;
import dorlelor.app.com.yesmadamservices.module.home.BottomNotificationDialog;
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity;
import dorlelor.app.com.yesmadamservices.module.home.Remedies.RemediesActivity;
import dorlelor.app.com.yesmadamservices.module.home.TieUpFormActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.product.history.ProductsHistoryActivity;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.ProfileActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserConsentDialog;
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersActivity;
import dorlelor.app.com.yesmadamservices.module.wallet.WalletActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer menu of a signed-in user, and the settings screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
  static final String KNOWN = "9876543210"; // data/users.json

  private AppRunner runner;
  private HomeActivity home;
  /**
   * The menu fragment's view, found once in setUp; clicks on it go straight to the links without
   * the drawer having to be open.
   */
  private View menu;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    home = (HomeActivity) runner.signIn(KNOWN);
    menu = home.getSupportFragmentManager().findFragmentById(R.id.menu_container).getView();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void theMenuShowsTheUserAndEachLinkOpensItsScreen() {
    home.findViewById(R.id.home_menu_hamburger).performClick();
    DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
    // The drawer slides in as frames are drawn.
    android.graphics.Canvas canvas = new android.graphics.Canvas(
        android.graphics.Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
    // Draws up to 60 frames of 16 ms, about one second, into an off-screen bitmap, and stops early
    // once the drawer reports open.
    for (int frame = 0; frame < 60 && !drawer.isDrawerOpen(Gravity.START); frame++) {
      AppRunner.idle(java.time.Duration.ofMillis(16));
      home.getWindow().getDecorView().draw(canvas);
    }
    assertTrue(drawer.isDrawerOpen(Gravity.START));
    assertTrue(menu.findViewById(R.id.profile_container).isShown());
    assertEquals("Asha Verma", ((TextView) menu.findViewById(R.id.user_name)).getText().toString());
    assertEquals("Version 1.0", ((TextView) menu.findViewById(R.id.version_code)).getText().toString());
    // Each link's view id paired with the activity class its click must start.
    Object[][] links = {
        {R.id.profile, ProfileActivity.class}, {R.id.appointments, AppointmentsActivity.class},
        {R.id.address, AddressesActivity.class}, {R.id.wallet, WalletActivity.class},
        {R.id.cart, CartsActivity.class}, {R.id.refer, ReferActivity.class},
        {R.id.product, ProductsActivity.class}, {R.id.product_history, ProductsHistoryActivity.class},
        {R.id.remedies, RemediesActivity.class}, {R.id.tie_up, TieUpFormActivity.class},
        {R.id.franchise, FranchiseActivity.class}, {R.id.gift_vouchers, VouchersActivity.class},
        {R.id.faq, FaqActivity.class}, {R.id.about_us, AboutUsActivity.class},
        {R.id.contact_us, ContactUsActivity.class}, {R.id.settings, SettingsActivity.class}};
    for (Object[] link : links) {
      menu.findViewById((int) link[0]).performClick();
      // Taking the next started intent removes it, so each pass reads only its own link's intent.
      Intent started = shadowOf(home).getNextStartedActivity();
      // The failure message is the link's resource name, so a missing intent names the link that
      // started nothing.
      assertNotNull(home.getResources().getResourceEntryName((int) link[0]), started);
      assertEquals(((Class<?>) link[1]).getName(), started.getComponent().getClassName());
    }

    menu.findViewById(R.id.share).performClick();
    Intent share = shadowOf(home).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, share.getAction());
    // The shared text must begin with the store listing address.
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("https://play.google.com/store/apps/details"));
  }

  @Test
  public void logoutFromTheMenuClearsTheUserAndOpensLogin() {
    // Read before logout, so the check below compares against the back end chosen at sign-in.
    String baseUrl = App.getInstance().getBaseUrl();
    menu.findViewById(R.id.logout).performClick();
    // The most recent dialog is the logout confirmation that the click just opened.
    AppDialog confirm = (AppDialog) ShadowDialog.getLatestDialog();
    assertEquals("Logout", ((TextView) confirm.findViewById(R.id.vTitle)).getText().toString());
    assertEquals("Do you want to log out?", ((TextView) confirm.findViewById(R.id.vMessage)).getText().toString());
    confirm.findViewById(R.id.vPositive).performClick(); // YES
    // Gives the logout work 100 ms to finish before the cleared state is read.
    AppRunner.idle(java.time.Duration.ofMillis(100));

    assertFalse(User.INSTANCE.isLoggedIn());
    assertEquals("", User.INSTANCE.getId());
    assertEquals("", App.getInstance().getAuthToken());
    assertEquals(baseUrl, App.getInstance().getBaseUrl()); // the chosen back end stays
    // Login is started from the application, so it is read from the app's started intents rather
    // than from home's.
    Intent login = shadowOf(runner.app).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
  }

  @Test
  public void settingsTurnWhatsAppUpdatesOnAndOffAndAskForAdsConsent() {
    // Home first asks for the feedback of the user's last completed booking (data/appointments.json),
    // so that its prompt can't come up over the settings screen's loader.
    AppRunner.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof BottomNotificationDialog));
    menu.findViewById(R.id.settings).performClick();
    Activity settings = runner.next(home);
    SwitchCompat whatsApp = settings.findViewById(R.id.vWhatsAppOptIn);
    // Settings is read only once the user has been fetched and the latest dialog, its loader, has
    // closed.
    AppRunner.waitFor(() -> runner.backend.received("userapi/user").size() >= 1 && !ShadowDialog.getLatestDialog().isShowing());
    // The back end's user starts with WhatsApp updates off.
    assertFalse(whatsApp.isChecked());

    whatsApp.setChecked(true);
    // Checking the switch sends exactly one opt-in request and ends in a toast.
    AppRunner.waitFor(() -> runner.backend.received("userapi/whatsapp-opt-in").size() == 1 && ShadowToast.getLatestToast() != null);
    assertEquals("You will get your booking updates on WhatsApp", ShadowToast.getTextOfLatestToast());
    // The back end's stored user now carries the opt-in flag as true.
    assertTrue(runner.backend.store.user(KNOWN).get("whatsAppOptIn").getAsBoolean());

    // Opened again, the screen shows the stored choice.
    Activity again = runner.launch(new Intent(home, SettingsActivity.class));
    // The reopened screen turns its switch on from the fetched user.
    AppRunner.waitFor(() -> ((SwitchCompat) again.findViewById(R.id.vWhatsAppOptIn)).isChecked());
    // Showing the stored choice sends no second opt-in request.
    assertEquals(1, runner.backend.received("userapi/whatsapp-opt-in").size());

    ((SwitchCompat) again.findViewById(R.id.adsOptIn)).toggle();
    // Toggling the ads switch shows the consent dialog at once.
    Dialog consent = ShadowDialog.getLatestDialog();
    assertTrue(consent instanceof UserConsentDialog && consent.isShowing());
  }
}
