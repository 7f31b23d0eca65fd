/*
 * Books a 10:00 am slot, opens its details from the appointments list, and reschedules it to three
 * days ahead at 12:00 pm. It checks the confirmation message, then reopens the list on its Ongoing
 * tab to see that the row carries the new date and time. Setup and teardown match the other
 * booking tests.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Rescheduling a booking from its details: a new date and time, kept by the back end. */
@RunWith(RobolectricTestRunner.class)
public class RescheduleActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void movesTheBookingToANewDateAndTime() {
    AppointmentsActivity appointments = AppointmentSteps.bookAndOpenAppointments(runner, "10:00 am");
    AppointmentDetailsActivity details = AppointmentSteps.openDetails(runner, appointments, "YM5001");
    details.findViewById(R.id.reschedule_appointment).performClick();
    RescheduleActivity reschedule = (RescheduleActivity) runner.next(details);

    // The offset 3 matches the plusDays(3) used below; a run on the 10th expects the 13th.
    BookingSteps.pickDate(runner, reschedule, 3);
    BookingSteps.pickSlot(reschedule, "12:00 pm");
    reschedule.findViewById(R.id.vSave).performClick();
    String date = LocalDate.now().plusDays(3).toString();
    // The slot is picked as "12:00 pm", but the message shows it upper-cased as "12:00 PM".
    assertEquals("Your booking has been rescheduled to " + date + ", 12:00 PM", UiSteps.awaitAppDialogMessage());
    UiSteps.press(R.id.vOk);
    assertTrue(reschedule.isFinishing());

    // A fresh list is launched with TAB_SELECTION set to ONGOING, so the row is read from a newly
    // loaded list rather than the earlier one.
    Intent again = new Intent(runner.app, AppointmentsActivity.class).putExtra("TAB_SELECTION", "ONGOING");
    AppointmentsActivity list = (AppointmentsActivity) runner.launch(again);
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(list, "YM5001"), R.id.dateCreated);
    assertEquals(date, ((TextView) row.findViewById(R.id.dateCreated)).getText().toString());
    // The time of the booking is read from the textProductCodeValue view.
    assertEquals("12:00 PM", ((TextView) row.findViewById(R.id.textProductCodeValue)).getText().toString());
  }
}
