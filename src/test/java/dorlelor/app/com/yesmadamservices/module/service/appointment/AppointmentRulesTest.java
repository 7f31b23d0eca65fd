/*
 * Checks the rules for ongoing and past orders against fixed appointment data. Each test starts
 * signed in on the appointments screen with the ongoing tab selected, stored in a shared field.
 * Tests then open a row or the order's details and follow a step: starting the job, answering a
 * delay, opening live tracking through a location written to Firebase, and booking a past order
 * again. The location write is removed in a finally block so it does not outlast its test.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.module.address.SpLocationActivity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import org.robolectric.shadows.ShadowDialog;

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
  /**
   * Set in setUp to the ongoing tab and used by most tests as the screen they start from.
   */
  private AppointmentsActivity appointments;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    App.getInstance().setUserConsentShown(true);
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
    // The TAB_SELECTION extra opens the ongoing tab instead of the default list.
    Intent ongoing = new Intent(runner.app, AppointmentsActivity.class).putExtra("TAB_SELECTION", "ONGOING");
    appointments = (AppointmentsActivity) runner.launch(ongoing);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void theJobStartsOnceTheProfessionalHasArrived() {
    // rowOf climbs from the order's number to the row view that also contains the start-job
    // button.
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(appointments, "YM4002"), R.id.vStartJob);
    assertEquals("Professional On The Way", ((TextView) row.findViewById(R.id.textOrderValue)).getText().toString());
    row.findViewById(R.id.vStartJob).performClick();

    assertEquals("Your service has started", UiSteps.awaitAppDialogMessage());
    // After the dialog, the row's status is expected to change to show the service as started.
    dorlelor.app.com.yesmadamservices.Waits.until(() -> UiSteps.findText(appointments.getWindow().getDecorView(), "Service Started") != null);
  }

  @Test
  public void aDelayAnswerGoesToTheProfessionalsServerWhichIsNotHere() {
    AppointmentDetailsActivity details = AppointmentSteps.openDetails(runner, appointments, "YM4002");
    View card = details.findViewById(R.id.delay_appointment);
    // The delay card appears only once the order's details have loaded.
    dorlelor.app.com.yesmadamservices.Waits.until(() -> card.getVisibility() == View.VISIBLE);
    assertTrue(((TextView) card.findViewById(R.id.delayTime)).getText().toString().contains("20"));
    // a booking on its way can no longer be moved or cancelled
    assertEquals(false, details.findViewById(R.id.reschedule_appointment).isEnabled());
    assertEquals(false, details.findViewById(R.id.cancel_appointment).isEnabled());

    // The approval's request cannot reach its server, so the only result is the error toast.
    card.findViewById(R.id.approve).performClick();
    AppRunner.waitFor(() -> "Servers may be temporarily down. Please try after some time".equals(ShadowToast.getTextOfLatestToast()));
  }

  @Test
  public void theTrackOfAnOrderOnItsWayOpensTheProfessionalsLiveMap() {
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(appointments, "YM4002"), R.id.vTracks);
    // Expanding the track container fills in the five tracking steps.
    row.findViewById(R.id.vTrackOrderContainer).performClick();
    RecyclerView tracks = row.findViewById(R.id.vTracks);
    Waits.until(() -> tracks.getChildCount() == 5);
    assertNotNull(UiSteps.findText(tracks, "Service provider is on the way!"));

    // The professional's app reports where she is.
    DatabaseReference location = FirebaseDatabase.getInstance().getReference("orders/4002/sp/location");
    // Writes the professional's position at the order's path so the map entry has a location to
    // show.
    location.setValue(new SpLocationActivity.LocationDetails(28.47, 77.08, "sp"));
    AppRunner.idle(java.time.Duration.ofMillis(100));
    // The finally block removes the location even when an assertion fails.
    try {
      tracks.getChildAt(2).findViewById(R.id.map).performClick();
      Intent live = shadowOf(appointments).getNextStartedActivity();
      assertEquals(SpLocationActivity.class.getName(), live.getComponent().getClassName());
      // The live map receives the numeric order id 4002 as an int extra.
      assertEquals(4002, live.getIntExtra("ORDER_ID", 0));
    } finally {
      location.removeValue();
    }
  }

  @Test
  public void aPastOrderTellsWhyToShareAndIsBookedAgain() {
    // Launched without TAB_SELECTION, so the default list shows the past order YM4001.
    AppointmentsActivity history = (AppointmentsActivity) runner.launch(new Intent(runner.app, AppointmentsActivity.class));
    View row = UiSteps.rowOf(AppointmentSteps.awaitOrder(history, "YM4001"), R.id.vKnowMore);
    row.findViewById(R.id.vKnowMore).performClick();
    Dialog knowMore = ShadowDialog.getLatestDialog();
    RecyclerView reasons = knowMore.findViewById(R.id.vSupportReasons);
    RecyclerView benefits = knowMore.findViewById(R.id.vBenefitsOfSharing);
    // Waits for the dialog's four reasons and two benefits to load before closing it.
    Waits.until(() -> reasons.getChildCount() == 4 && benefits.getChildCount() == 2);
    knowMore.findViewById(R.id.vClose).performClick();
    assertFalse(knowMore.isShowing());

    // Its facial (data/appointments.json) is found in the catalogue of the user's hub and goes to the summary.
    App.getInstance().setHubId("1");
    row.findViewById(R.id.vBookAgain).performClick();
    Waits.until(() -> ShadowDialog.getLatestDialog() instanceof BookingServiceDialog);
    ShadowDialog.getLatestDialog().findViewById(R.id.vOk).performClick();
    Activity summary = runner.next(history);
    // The booking dialog's OK leads to the salon summary with Fruit facial, id 5201, put back into
    // the cart.
    assertEquals("5", summary.getIntent().getStringExtra("CATID"));
    assertTrue(Cart.getServices("5").containsKey("5201"));
  }
}
