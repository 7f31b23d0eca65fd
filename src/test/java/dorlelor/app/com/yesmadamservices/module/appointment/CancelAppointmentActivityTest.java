/*
 * Cancels a booking with a reason, starting from a booked 10:00 am slot. setUp opens the details
 * of order YM5001 from the appointments list, taps cancel and takes the next activity. It then
 * waits until the reasons list has five rows. One test submits without touching the reasons, and
 * the other picks "Others", which needs a comment. Both check the confirmation dialog and the
 * params the backend received on order/cancel. The first also relaunches the list to see the order
 * marked Cancelled.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentDetailsActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentSteps;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Cancelling a booking from its details, with a reason. */
@RunWith(RobolectricTestRunner.class)
public class CancelAppointmentActivityTest {
  private AppRunner runner;
  private AppointmentDetailsActivity details;
  private CancelAppointmentActivity cancel;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
    AppointmentsActivity appointments = AppointmentSteps.bookAndOpenAppointments(runner, "10:00 am");
    details = AppointmentSteps.openDetails(runner, appointments, "YM5001");
    details.findViewById(R.id.cancel_appointment).performClick();
    cancel = (CancelAppointmentActivity) runner.next(details);
    RecyclerView reasons = cancel.findViewById(R.id.cancel_appointment_recycler);
    // Waiting for all five rows means clicks land only after the reasons have loaded.
    Waits.until(() -> reasons.getChildCount() == 5);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void cancelsTheBookingWithTheChosenReason() {
    // No reason is tapped, yet the request carries "Booked by mistake", so the screen starts with
    // a reason already selected.
    cancel.findViewById(R.id.submit).performClick();

    assertEquals("Your booking has been cancelled", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());
    assertEquals("Booked by mistake", runner.backend.received("order/cancel").get(0).param("reason"));

    // The list is launched fresh, so the status shown comes from a new load after the cancel.
    Intent again = new Intent(runner.app, AppointmentsActivity.class);
    AppointmentsActivity list = (AppointmentsActivity) runner.launch(again);
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(list, "YM5001"), R.id.textOrderValue);
    assertEquals("Cancelled", ((TextView) row.findViewById(R.id.textOrderValue)).getText().toString());
  }

  @Test
  public void otherNeedsAFewWordsBeforeItIsSent() {
    RecyclerView reasons = cancel.findViewById(R.id.cancel_appointment_recycler);
    BookingSteps.row(reasons, "Others").performClick();
    // The idle lets the comments field become visible after "Others" is chosen.
    AppRunner.idle(Duration.ofMillis(150));
    EditText comments = cancel.findViewById(R.id.comments);
    assertEquals(View.VISIBLE, comments.getVisibility());

    cancel.findViewById(R.id.submit).performClick();
    // With the comment empty, no order/cancel request is sent at all, so the submit is stopped
    // before any network call.
    AppRunner.idle(Duration.ofMillis(200));
    assertTrue(runner.backend.received("order/cancel").isEmpty());

    // The same submit button succeeds once there is text, and the text travels as the "comment"
    // param.
    comments.setText("Not at home that day");
    cancel.findViewById(R.id.submit).performClick();
    assertEquals("Your booking has been cancelled", UiSteps.awaitAppDialogMessage());
    assertEquals("Not at home that day", runner.backend.received("order/cancel").get(0).param("comment"));
  }
}
