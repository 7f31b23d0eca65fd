/*
 * Checks under Robolectric that a signed-in member's Prime history shows one plan: an expired 3
 * Months plan at ₹299, with ₹447 and "with 3 services in 3 months" among its texts, and no
 * countdown. Each test gets a fresh AppRunner and an OTP sign-in, and the runner is stopped
 * afterwards.
 */
package dorlelor.app.com.yesmadamservices.module.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A member's Prime history, opened from the drawer (MenuFragment.openPrime): past plans and savings. */
@RunWith(RobolectricTestRunner.class)
public class PrimeHistoryActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void showsAnEndedPlanWithItsSavings() {
    PrimeHistoryActivity history = (PrimeHistoryActivity) runner.launch(new Intent(runner.app, PrimeHistoryActivity.class));
    RecyclerView plans = history.findViewById(R.id.active_plans);
    // Polls, because the plans reach the list from the runner's backend after launch.
    AppRunner.waitFor(() -> plans.getAdapter().getItemCount() == 1);
    // The explainer is awaited on its own, so the texts are not read before all of them render.
    AppRunner.waitFor(() -> AppRunner.texts(history).contains("What is YM Prime?"));
    List<String> texts = AppRunner.texts(history);
    assertTrue(texts.toString(), texts.containsAll(List.of("3 Months", "₹299", "Expired", "₹447", "with 3 services in 3 months")));
    // assertEquals with false keeps the full text list as the failure message.
    assertEquals(texts.toString(), false, texts.stream().anyMatch(t -> t.endsWith("days left")));
  }
}
