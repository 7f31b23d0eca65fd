/*
 * Exercises the beauty coins screen as a signed-in user and as a guest; this class does not sign
 * in during setUp. Signed in, the pager has two pages with History second, and the how-it-works
 * texts are shown. Redeem is checked only through the intent it starts. The cart container leads
 * through payment to the thank-you screen.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.viewpager.widget.ViewPager;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Beauty coins, opened from the home screen's tile (HomeFragment): how it works, redeem, checkout. */
@RunWith(RobolectricTestRunner.class)
public class BeautyCoinsActivityTest {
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
  public void howItWorksThenRedeemAndPlaceAnOrder() throws Exception {
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    BeautyCoinsActivity coins = (BeautyCoinsActivity) runner.launch(new Intent(runner.app, BeautyCoinsActivity.class));
    ViewPager pager = coins.findViewById(R.id.view_pager);
    // The page count depends on sign-in: two here against one for the guest.
    assertEquals(2, pager.getAdapter().getCount());
    assertEquals("History", pager.getAdapter().getPageTitle(1).toString());
    List<String> texts = AppRunner.texts(coins);
    assertTrue(texts.toString(), texts.containsAll(List.of("BOOK A SERVICE", "EARN BEAUTY POINTS",
        "Earn 10 beauty coins for every ₹100 spent on Yes Madam")));

    coins.findViewById(R.id.redeem).performClick();
    // Only the started intent's class name is checked. The products screen is never created,
    // unlike the cart path below, which goes through runner.next.
    assertEquals(BeautyCoinsProductsActivity.class.getName(),
        shadowOf(coins).getNextStartedActivity().getComponent().getClassName());

    coins.findViewById(R.id.container_cart).performClick();
    Activity payment = runner.next(coins);
    assertEquals(BeautyCoinsPaymentActivity.class, payment.getClass());
    // Placing the order moves on from payment to the thank-you screen, which is checked by class
    // only.
    payment.findViewById(R.id.vPlaceOrder).performClick();
    assertEquals(BeautyCoinsThankYouActivity.class, runner.next(payment).getClass());
  }

  @Test
  public void aGuestSeesOnlyHowItWorks() {
    BeautyCoinsActivity coins = (BeautyCoinsActivity) runner.launch(new Intent(runner.app, BeautyCoinsActivity.class));
    ViewPager pager = coins.findViewById(R.id.view_pager);
    assertEquals(1, pager.getAdapter().getCount());
    // The guest also doesn't see the coin amount container.
    assertEquals(View.GONE, coins.findViewById(R.id.vBeautyAmountContainer).getVisibility());
  }
}
