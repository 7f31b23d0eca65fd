/*
 * Places a booking through the shared booking steps, opens the appointments list from the
 * thank-you screen, and checks the row the new order gets there. Each test starts from reset
 * booking state with a fresh runner signed in at home, and stops that runner afterwards.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/** The appointments, opened from the thank-you screen: the booking just placed is on the Ongoing tab. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    // Reset comes before the runner is created, so the new app starts from the reset booking
    // state.
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void listsTheBookingJustPlaced() {
    AppointmentsActivity appointments = AppointmentSteps.bookAndOpenAppointments(runner, "10:00 am");
    TextView order = AppointmentSteps.awaitOrder(appointments, "YM5001");
    View row = UiSteps.rowOf(order, R.id.textProduct);

    assertEquals("Fruit facial", ((TextView) row.findViewById(R.id.textProduct)).getText().toString());
    // The expected date is tomorrow in ISO form, computed when the assertion runs; a test run on
    // the 10th expects the 11th.
    assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) row.findViewById(R.id.dateCreated)).getText().toString());
    assertEquals("Professional Assigned", ((TextView) row.findViewById(R.id.textOrderValue)).getText().toString());
    assertEquals("Cash After Service", ((TextView) row.findViewById(R.id.textPaymentMediumValue)).getText().toString());
    // The price has no view id here, so it is found as text anywhere in the row.
    assertNotNull(UiSteps.findText(row, "₹807"));
  }
}
