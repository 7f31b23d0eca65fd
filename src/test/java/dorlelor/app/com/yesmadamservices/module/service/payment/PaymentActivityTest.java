/*
 * Each test books a 10:00 am slot while signed in at home and starts on the payment screen, which
 * setUp stores in a field. Cash after service creates the order with payment mode "1" and starts
 * the thank-you screen with the order id and time. A bad coupon keeps its sheet open with an error
 * and leaves the ₹807 total unchanged. Plain Paytm ends cancelled: it validates a checksum once
 * and creates no order. With PaidPaytm shadowing the Paytm SDK, an order is created carrying a
 * transaction id built from the checksum's order id.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.PaidPaytm;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.Waits;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import dorlelor.app.com.yesmadamservices.module.service.thanks.ThankYouActivity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The payment screen, opened by the slot screen's checkout: paying cash, a coupon, Paytm (unpaid and paid). */
@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {
  private AppRunner runner;
  private PaymentActivity payment;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
    // All four tests need setUp to reach the payment screen, so a failure here fails each of them.
    payment = BookingSteps.toPayment(runner, "10:00 am");
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Reads the total as shown, with its currency sign, for example "₹807".
   */
  static String total(PaymentActivity payment) {
    return ((TextView) payment.findViewById(R.id.vTotal)).getText().toString();
  }

  @Test
  public void cashAfterServiceCreatesTheOrderAndOpensThankYou() {
    BookingSteps.pay(payment);
    // Polls with peek so the intent is not taken; getNextStartedActivity then takes it.
    Waits.until(() -> shadowOf(payment).peekNextStartedActivity() != null);
    Intent thanks = shadowOf(payment).getNextStartedActivity();

    assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
    assertEquals("YM5001", thanks.getStringExtra("ORDER_ID"));
    assertTrue(thanks.getStringExtra("BOOKING_DATE_AND_TIME").endsWith("10:00 AM"));
    // The first create-order request carries payment_mode "1" for cash after service.
    assertEquals("1", runner.backend.received("userapi/create-order").get(0).param("payment_mode"));
    assertTrue(payment.isFinishing());
  }

  @Test
  public void aBadCouponIsRefused() {
    payment.findViewById(R.id.vCouponStrip).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    EditText input = sheet.findViewById(R.id.input);
    input.setText("NOSUCHCODE");
    sheet.findViewById(R.id.submit).performClick();
    TextView error = sheet.findViewById(R.id.error);
    // The error view is waited for because the coupon check answers some time after the submit
    // click.
    AppRunner.waitFor(() -> error.getVisibility() == View.VISIBLE);

    assertEquals("Invalid coupon code", error.getText().toString());
    assertTrue(sheet.isShowing());
    // The total is still ₹807, the same amount the appointments row shows for this booking.
    assertEquals("₹807", total(payment));
  }

  @Test
  public void paytmEndsUnpaidAndNoOrderIsMade() {
    BookingSteps.row(payment.findViewById(R.id.vPaymentMode), "Pay Using Paytm").performClick();
    BookingSteps.pay(payment);

    Waits.until(() -> UiSteps.shownAppDialog() != null);
    assertEquals("Transaction Cancelled !", UiSteps.awaitAppDialogMessage());
    assertEquals(1, runner.backend.received("userapi/checksum/validate").size());
    assertTrue(runner.backend.received("userapi/create-order").isEmpty());
    // The pay container stays enabled after the cancellation, and no screen is started.
    assertTrue(payment.findViewById(R.id.vPayContainer).isEnabled());
    assertEquals(null, shadowOf(payment).peekNextStartedActivity());
  }

  /**
   * PaidPaytm shadows classes of the Paytm SDK; instrumentedPackages makes Robolectric instrument
   * com.paytm.pgsdk so that the shadow can take effect.
   */
  @Test
  @Config(shadows = PaidPaytm.class, instrumentedPackages = "com.paytm.pgsdk")
  public void aPaidPaytmPaymentCreatesTheOrderWithItsTransaction() {
    BookingSteps.row(payment.findViewById(R.id.vPaymentMode), "Pay Using Paytm").performClick();
    BookingSteps.pay(payment);

    Waits.until(() -> shadowOf(payment).peekNextStartedActivity() != null);
    Intent thanks = shadowOf(payment).getNextStartedActivity();
    assertEquals(ThankYouActivity.class.getName(), thanks.getComponent().getClassName());
    String orderId = runner.backend.received("userapi/checksum/validate").get(0).body
        .getAsJsonObject("paramMap").get("ORDER_ID").getAsString();
    // The expected transaction id is "PAYTM" followed by the ORDER_ID from the checksum request
    // body; an order id of 77 gives "PAYTM77".
    assertEquals("PAYTM" + orderId, runner.backend.received("userapi/create-order").get(0).param("payment_source_txnid"));
  }
}
