/*
 * Robolectric test that books the 10:00 am slot through BookingSteps and launches the thank-you
 * screen with the intent the booking returns. It checks the booking id, the time, the duration
 * text and the footer banners, and that tapping the appointments button starts
 * AppointmentsActivity on its ONGOING tab.
 */
package dorlelor.app.com.yesmadamservices.module.service.thanks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The thank-you screen that payment opens after a booking: its id and time, banners, the way to the appointments. */
@RunWith(RobolectricTestRunner.class)
public class ThankYouActivityTest {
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
  public void showsTheBookingAndLeadsToTheAppointments() {
    // book returns the intent that leads to this screen, so the screen is launched straight from
    // it.
    Intent intent = BookingSteps.book(runner, "10:00 am");
    ThankYouActivity thanks = (ThankYouActivity) runner.launch(intent);

    assertEquals("Booking Id: YM5001", ((TextView) thanks.findViewById(R.id.vBookingId)).getText().toString());
    // Only the time at the end of this text is fixed; the date in front of it is not compared.
    assertTrue(((TextView) thanks.findViewById(R.id.vBookingDateAndTime)).getText().toString().endsWith("10:00 AM"));
    assertEquals("in 60 minutes", ((TextView) thanks.findViewById(R.id.vServiceTime)).getText().toString());
    RecyclerView banners = thanks.findViewById(R.id.footerBanners);
    // Waits until the banner list is visible and holds 2 items.
    AppRunner.waitFor(() -> banners.getVisibility() == View.VISIBLE && banners.getAdapter().getItemCount() == 2);

    thanks.findViewById(R.id.checkAppointment).performClick();
    Intent appointments = shadowOf(thanks).getNextStartedActivity();
    assertEquals(AppointmentsActivity.class.getName(), appointments.getComponent().getClassName());
    // This extra selects the ongoing tab of the appointments.
    assertEquals("ONGOING", appointments.getStringExtra("TAB_SELECTION"));
  }
}
