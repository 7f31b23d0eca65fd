/*
 * Drives the Prime plans screen in both of its modes. Launched plainly, it shows pay-now and hides
 * skip. With the SKIP extra, it hides pay-now, and its continue button hands the tapped plan on to
 * PaymentActivity. Every test signs in and sets hub 1, for which three plans come back; the last
 * test switches to hub 9, which has none. The open helper returns only once the binding's root is
 * visible, so the assertions read a filled screen.
 */
package dorlelor.app.com.yesmadamservices.module.prime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.ShownDialogs;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** YM Prime plans, opened from the drawer (pay now) or from the booking summary (skip or continue). */
@RunWith(RobolectricTestRunner.class)
public class PrimePlansActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    // Set before any launch, so the plans are asked for this hub; a test that wants another hub
    // overrides it before open.
    App.getInstance().setHubId("1");
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  private PrimePlansActivity open(Intent intent) {
    PrimePlansActivity activity = (PrimePlansActivity) runner.launch(intent);
    // Polls instead of asserting at once, because the plans come from the backend after launch.
    AppRunner.waitFor(() -> activity.binding.getRoot().getVisibility() == View.VISIBLE);
    return activity;
  }

  @Test
  public void showsThePlansOfTheHubAndPayNowEndsUnpaid() {
    PrimePlansActivity activity = open(new Intent(runner.app, PrimePlansActivity.class));
    RecyclerView plans = activity.findViewById(R.id.vPlans);
    assertEquals(3, plans.getAdapter().getItemCount());
    List<String> texts = AppRunner.texts(activity);
    assertTrue(texts.toString(), texts.contains("3 Months"));
    assertTrue(texts.toString(), texts.contains("What is YM Prime?"));
    // With no row tapped, the amount is ₹299, the price of the 3 Months plan.
    assertEquals("₹299", activity.binding.vAmount.getText().toString());
    assertEquals(View.GONE, activity.binding.vSkip.getVisibility());

    // Pay now asks the backend for a checksum with the amount. The payment then ends as cancelled
    // here, and the screen must stay open rather than finish.
    activity.binding.vPayNow.performClick();
    AppRunner.waitFor(() -> ShownDialogs.messages().contains("Transaction Cancelled !"));
    // finalAmount carries the bare number: "299" for ₹299.
    assertEquals("299", runner.backend.received("userapi/checksum/generate").get(0).param("finalAmount"));
    assertFalse(activity.isFinishing());
  }

  @Test
  public void continueFromTheSummaryCarriesTheChosenPlanToPayment() {
    Intent intent = new Intent(runner.app, PrimePlansActivity.class).putExtra(PrimePlansActivity.SKIP, true);
    PrimePlansActivity activity = open(intent);
    assertEquals(View.GONE, activity.binding.vPayNow.getVisibility());
    RecyclerView plans = activity.findViewById(R.id.vPlans);
    // Row 1 is the ₹499 plan whose id, 2, the payment intent must carry.
    plans.findViewHolderForAdapterPosition(1).itemView.performClick();
    assertEquals("₹499", activity.binding.vAmount.getText().toString());

    activity.binding.vContinue.performClick();
    Intent payment = shadowOf(activity).getNextStartedActivity();
    assertEquals(PaymentActivity.class.getName(), payment.getComponent().getClassName());
    assertEquals(2, ((Plan) payment.getSerializableExtra("PRIME_PLAN")).getId());
    // The SKIP flag is passed on to the payment intent as received.
    assertTrue(payment.getBooleanExtra(PrimePlansActivity.SKIP, false));
  }

  @Test
  public void aHubWithoutPlansShowsNoneAndPayNowDoesNothing() {
    // Overrides the hub 1 set in setUp with one that has no plans.
    App.getInstance().setHubId("9");
    PrimePlansActivity activity = open(new Intent(runner.app, PrimePlansActivity.class));
    RecyclerView plans = activity.findViewById(R.id.vPlans);
    assertEquals(0, plans.getAdapter().getItemCount());
    // With no plans, the amount stays empty rather than showing ₹0.
    assertEquals("", activity.binding.vAmount.getText().toString());

    activity.binding.vPayNow.performClick();
    // A second of idling gives any late checksum request time to arrive, so the empty record means
    // none was sent, not just none yet.
    AppRunner.idle(Duration.ofSeconds(1));
    assertTrue(runner.backend.received("userapi/checksum/generate").isEmpty());
  }
}
