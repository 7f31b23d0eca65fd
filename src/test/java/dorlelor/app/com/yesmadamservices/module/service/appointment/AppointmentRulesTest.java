package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the ongoing orders rest on, with the user's waxing of today whose professional is on the way
 * (data/appointments.json): starting the job, a professional's delay request, a booking that can no
 * longer be moved.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentRulesTest {
  private AppRunner runner;
  private AppointmentsActivity appointments;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    Intent ongoing = new Intent(runner.app, AppointmentsActivity.class).putExtra("TAB_SELECTION", "ONGOING");
    appointments = (AppointmentsActivity) runner.launch(ongoing);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void theJobStartsOnceTheProfessionalHasArrived() {
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(appointments, "YM4002"), R.id.vStartJob);
    assertEquals("Professional On The Way", ((TextView) row.findViewById(R.id.textOrderValue)).getText().toString());
    row.findViewById(R.id.vStartJob).performClick();

    assertEquals("Your service has started", UiSteps.awaitAppDialogMessage());
    dorlelor.app.com.yesmadamservices.Waits.until(() -> UiSteps.findText(appointments.getWindow().getDecorView(), "Service Started") != null);
  }

  @Test
  public void aDelayAnswerGoesToTheProfessionalsServerWhichIsNotHere() {
    AppointmentDetailsActivity details = AppointmentSteps.openDetails(runner, appointments, "YM4002");
    View card = details.findViewById(R.id.delay_appointment);
    dorlelor.app.com.yesmadamservices.Waits.until(() -> card.getVisibility() == View.VISIBLE);
    assertTrue(((TextView) card.findViewById(R.id.delayTime)).getText().toString().contains("20"));
    // a booking on its way can no longer be moved or cancelled
    assertEquals(false, details.findViewById(R.id.reschedule_appointment).isEnabled());
    assertEquals(false, details.findViewById(R.id.cancel_appointment).isEnabled());

    card.findViewById(R.id.approve).performClick();
    AppRunner.waitFor(() -> "Servers may be temporarily down. Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
  }
}
