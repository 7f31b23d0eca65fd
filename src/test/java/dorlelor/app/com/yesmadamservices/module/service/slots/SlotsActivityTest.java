/*
 * Robolectric test that walks the slot screen with the Fruit facial in the cart. It picks the date
 * two days out and the 11:00 am slot, checks out, and then checks the date and time in the payment
 * intent and the check-order request, along with the bill.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The slot screen, opened from the cart summary: a date, a time, the order check, then payment. */
@RunWith(RobolectricTestRunner.class)
public class SlotsActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
    BookingSteps.addToCart(runner, BookingSteps.FRUIT_FACIAL);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  @Test
  public void aDateAndATimeLeadToPayment() {
    SlotsActivity slots = BookingSteps.openSlots(runner);
    BookingSteps.pickDate(runner, slots, 2);
    BookingSteps.pickSlot(slots, "11:00 am");
    PaymentActivity payment = BookingSteps.checkout(runner, slots);

    // The expected date is computed from today's date, because the picked day moves with the day
    // the test runs.
    String date = LocalDate.now().plusDays(2).toString();
    // Two spaces separate the date from the time, and the time ends in upper-case AM.
    assertEquals(date + "  11:00 AM", payment.getIntent().getStringExtra("BOOKING_DATE_AND_TIME"));
    // The first check-order request carries the date in ISO year-month-day form, the form
    // LocalDate.toString gives.
    assertEquals(date, runner.backend.received("userapi/check-order").get(0).param("booking_date"));
    // 60 minutes at Rs. 10, products 149, convenience fee 49 with 18% tax
    assertEquals("₹807", ((TextView) payment.findViewById(R.id.vTotal)).getText().toString());
  }
}
