/*
 * Books a service, opens the appointments list, then opens one order's details and checks its
 * service, its professional's vaccination certificates and the enabled move and cancel buttons.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An order's details, opened from its row in the appointments. */
@RunWith(RobolectricTestRunner.class)
public class AppointmentDetailsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    // Signs the user in at a home location, ready for booking.
    BookingSteps.signedInAtHome(runner);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void showsTheBookingWithItsProfessionalAndLetsItBeMoved() {
    AppointmentsActivity appointments = AppointmentSteps.bookAndOpenAppointments(runner, "10:00 am");
    // The row is found by its displayed number, YM5001.
    AppointmentDetailsActivity details = AppointmentSteps.openDetails(runner, appointments, "YM5001");
    View list = details.findViewById(R.id.list);

    assertNotNull(UiSteps.findText(list, "Fruit facial"));
    // The professional's row loads after the service list, so the test waits for it.
    dorlelor.app.com.yesmadamservices.Waits.until(() -> UiSteps.findText(list, "Priya Sharma") != null);
    // Her vaccination, then the first dose's certificate.
    UiSteps.rowOf(UiSteps.findText(list, "Priya Sharma"), R.id.vaccination).findViewById(R.id.vaccination).performClick();
    ShadowDialog.getLatestDialog().findViewById(R.id.vDose1Certificate).performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof DoseCertificate);
    assertTrue(details.findViewById(R.id.reschedule_appointment).isEnabled());
    assertTrue(details.findViewById(R.id.cancel_appointment).isEnabled());
    // The intent carries the order id without the YM prefix shown on the row.
    assertEquals("5001", details.getIntent().getStringExtra("KEY_ORDER_ID"));
  }
}
