/*
 * Signs a user in by OTP, opens the appointments list directly, and asks for feedback on order
 * YM4001 from its row. It picks one of the five offered options, shares it, and checks the dialog,
 * the OK result and the parameters the back end received. It then opens the feedback screen again
 * for the same order through an extra, as a push would. The server refuses this second share, and
 * the test checks that the screen stays open with a cancelled result.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback on a completed service, asked for from its row in the appointments' History tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    // Consent is marked as shown before signing in, so sign-in starts with it already recorded.
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void ratesTheServiceWithItsOptions() {
    // the user's completed facial of five days ago (data/appointments.json) waits for feedback
    AppointmentsActivity appointments = (AppointmentsActivity) runner.launch(new Intent(runner.app, AppointmentsActivity.class));
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(appointments, "YM4001"), R.id.vFeedback);
    row.findViewById(R.id.vFeedback).performClick();
    // Idles 50 ms after the click before the runner reads the screen it started.
    AppRunner.idle(Duration.ofMillis(50));
    FeedbackActivity feedback = (FeedbackActivity) runner.next(appointments);

    RecyclerView options = feedback.findViewById(R.id.vOptions);
    // Waits for all five options to be bound before tapping one by its text.
    dorlelor.app.com.yesmadamservices.Waits.until(() -> options.getChildCount() == 5);
    BookingSteps.row(options, "Followed hygiene").performClick();
    feedback.findViewById(R.id.vShareFeedback).performClick();

    assertEquals("Thank you for your feedback!", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    assertTrue(feedback.isFinishing());
    // Reads the first request sent to the feedback endpoint. order_id carries the numeric part of
    // YM4001, and implicitCodes is a JSON array holding the picked option's code.
    var sent = runner.backend.received("userapi/feedback").get(0);
    assertEquals("4001", sent.param("order_id"));
    assertEquals("[\"HYGIENE\"]", sent.param("implicitCodes"));

    // the same order again, as a feedback push opens it: the server refuses, and the screen stays
    FeedbackActivity again = (FeedbackActivity) runner.launch(new Intent(runner.app, FeedbackActivity.class)
        .putExtra(FeedbackActivity.KEY_ORDER_ID, "4001"));
    again.findViewById(R.id.vShareFeedback).performClick();
    assertEquals("You have already shared feedback for this booking", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    // An activity's result defaults to RESULT_CANCELED, so this shows the refusal set no OK
    // result.
    assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    assertFalse(again.isFinishing());
  }
}
