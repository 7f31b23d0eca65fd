/*
 * Tests the refer screen. A signed-in user sees the refer code REF101, and tapping its container
 * copies it and shows a "Copied!" toast. The Rewards page, pager item 1, lists two referrals and a
 * ₹200 total. A guest is sent to LoginActivity and the screen finishes. Sign-in is done inside
 * each test, not in setUp, so that the guest test can run without it.
 */
package dorlelor.app.com.yesmadamservices.module.refer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Refer and rewards, opened from the drawer (MenuFragment): Invite & Earn, then Rewards. */
@RunWith(RobolectricTestRunner.class)
public class ReferActivityTest {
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
  public void inviteShowsTheReferCodeAndCopiesIt() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ReferActivity refer = (ReferActivity) runner.launch(new Intent(runner.app, ReferActivity.class));
    TextView code = refer.findViewById(R.id.referral_code);
    assertEquals("REF101", code.getText().toString());

    // The tap goes to the container, not to the code's own TextView.
    refer.findViewById(R.id.refer_code_container).performClick();
    ClipboardManager clipboard = (ClipboardManager) refer.getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip is read back from the clipboard service to confirm what was copied.
    assertEquals("REF101", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void rewardsListsTheReferralsAndTheirTotal() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    ReferActivity refer = (ReferActivity) runner.launch(new Intent(runner.app, ReferActivity.class));
    ViewPager pager = refer.findViewById(R.id.viewPager);
    // Moves to the second page; the idle gives it time to be built before its views are looked up.
    pager.setCurrentItem(1);
    AppRunner.idle(Duration.ofMillis(100));
    TextView total = refer.findViewById(R.id.total_credit);
    // Waits until the total is shown before reading it.
    AppRunner.waitFor(() -> total.isShown());
    assertEquals("₹200", total.getText().toString());
    RecyclerView rewards = refer.findViewById(R.id.rewards);
    assertEquals(2, rewards.getAdapter().getItemCount());
    List<String> texts = AppRunner.texts(refer);
    // "₹100" must appear among the texts, with one row for each referrer.
    assertTrue(texts.toString(), texts.containsAll(List.of("By Neha", "By Pooja", "₹100")));
    // With rewards present, the empty note stays hidden.
    assertEquals(false, refer.findViewById(R.id.no_rewards).isShown());
  }

  @Test
  public void aGuestIsSentToLogin() {
    ReferActivity refer = (ReferActivity) runner.launch(new Intent(runner.app, ReferActivity.class));
    // Without sign-in, the next started activity is LoginActivity.
    assertEquals(LoginActivity.class.getName(), shadowOf(refer).getNextStartedActivity().getComponent().getClassName());
    // isFinishing confirms that the screen finished itself during launch.
    assertTrue(refer.isFinishing());
  }
}
