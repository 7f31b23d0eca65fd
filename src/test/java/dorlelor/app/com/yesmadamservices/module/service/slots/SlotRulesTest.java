/*
 * Robolectric tests of the rules behind the slot screen. A slot already booked drops out of that
 * day's list, a cancellation fee shows for the nearest days, and an evening slot adds a prime-time
 * charge that is carried to payment. Each test resets the booking state and signs in at home; it
 * then either books a slot first or only puts the Fruit facial in the cart.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** What the slot screen rests on: booked slots, the cancellation fee, prime-time charges. */
@RunWith(RobolectricTestRunner.class)
public class SlotRulesTest {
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
  public void aBookedSlotIsNoLongerOffered() {
    // With 10:00 am booked, the day at offset 1 no longer lists it, while the day at offset 2
    // still does.
    BookingSteps.book(runner, "10:00 am");
    SlotsActivity slots = BookingSteps.openSlots(runner);
    BookingSteps.pickDate(runner, slots, 1);
    // A later slot on the same day is awaited first so the list has loaded; otherwise the null
    // check could pass on a list that is still empty.
    BookingSteps.awaitSlot(slots, "11:00 am");
    assertNull(UiSteps.findText(slots.findViewById(R.id.vSlots), "10:00 am"));

    BookingSteps.pickDate(runner, slots, 2);
    assertNotNull(BookingSteps.awaitSlot(slots, "10:00 am"));
  }

  @Test
  public void theCancellationFeeShowsForTheNextDaysWithItsPolicy() {
    BookingSteps.addToCart(runner, BookingSteps.FRUIT_FACIAL);
    SlotsActivity slots = BookingSteps.openSlots(runner);
    // The fee container is read through the screen's view binding rather than by id.
    View fee = slots.binding.slots.cancellationFeeContainer;

    BookingSteps.pickDate(runner, slots, 1);
    BookingSteps.awaitSlot(slots, "10:00 am");
    assertEquals(View.VISIBLE, fee.getVisibility());
    assertEquals("Cancellation fee ₹99", slots.binding.slots.cancellationFeeLabel.getText().toString());
    slots.binding.slots.cancellationInfo.performClick();
    Dialog info = ShadowDialog.getLatestDialog();
    assertTrue(info.isShowing());
    // The info button opens a dialog whose text includes the cancellation policy heading.
    assertNotNull(UiSteps.findText(info.getWindow().getDecorView(), "Cancellation policy"));

    BookingSteps.pickDate(runner, slots, 4);
    BookingSteps.awaitSlot(slots, "10:00 am");
    // For the day four out, the fee container is hidden.
    assertEquals(View.GONE, fee.getVisibility());
  }

  @Test
  public void aPrimeTimeSlotCarriesItsCharge() {
    BookingSteps.addToCart(runner, BookingSteps.FRUIT_FACIAL);
    SlotsActivity slots = BookingSteps.openSlots(runner);
    BookingSteps.pickDate(runner, slots, 1);
    TextView evening = BookingSteps.awaitSlot(slots, "07:00 pm");
    // The charge label sits in the slot's row, which is found by starting from the slot's text
    // view.
    View row = UiSteps.rowOf(evening, R.id.transport_charges);
    assertEquals("+ ₹99", ((TextView) row.findViewById(R.id.transport_charges)).getText().toString());

    evening.performClick();
    AppRunner.idle(Duration.ofMillis(50));
    PaymentActivity payment = BookingSteps.checkout(runner, slots);
    assertEquals("₹99", ((TextView) payment.findViewById(R.id.textvaluePrimeTimeCharges)).getText().toString());
    // The same Fruit facial booking costs ₹807 at an ordinary time; adding the ₹99 charge gives
    // ₹906.
    assertEquals("₹906", ((TextView) payment.findViewById(R.id.vTotal)).getText().toString());
  }
}
