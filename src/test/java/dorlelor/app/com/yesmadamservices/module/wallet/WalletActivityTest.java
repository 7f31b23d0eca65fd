/*
 * These tests check the wallet screen. A signed-in user sees the balance, an expiry line, and a
 * link to refer. A guest is sent to login without the wallet being requested. setUp only builds
 * the runner, so each test decides for itself whether to sign in.
 */
package dorlelor.app.com.yesmadamservices.module.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet, opened from the drawer (MenuFragment). */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void showsBalanceAndExpiryAndLeadsToRefer() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    WalletActivity wallet = (WalletActivity) runner.launch(new Intent(runner.app, WalletActivity.class));
    TextView balance = wallet.findViewById(R.id.wallet_balance);
    // Waits for the exact balance text, which is formatted with the rupee sign and a trailing /-.
    AppRunner.waitFor(() -> balance.getText().toString().equals("₹250/-"));
    TextView expiry = wallet.findViewById(R.id.expiry_date);
    // The expiry is checked by its shape, not its value: a two-digit day, a three-letter month and
    // a four-digit year.
    assertTrue(expiry.getText().toString(), expiry.getText().toString().matches("Expires on \\d\\d \\w{3} \\d{4}"));

    wallet.findViewById(R.id.refer).performClick();
    assertEquals(ReferActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void aGuestIsSentToLogin() {
    // No sign-in in this test, so the screen is opened as a guest.
    WalletActivity wallet = (WalletActivity) runner.launch(new Intent(runner.app, WalletActivity.class));
    Intent login = shadowOf(wallet).getNextStartedActivity();
    assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    // The login intent carries screen set to Wallet.
    assertEquals("Wallet", login.getStringExtra("screen"));
    // The wallet balance was never requested for the guest.
    assertTrue(runner.backend.received("userapi/user/wallet").isEmpty());
  }
}
