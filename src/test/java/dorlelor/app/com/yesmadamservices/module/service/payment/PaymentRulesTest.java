/*
 * Robolectric tests of how the payment screen's bill changes under a coupon, a first-booking
 * coupon, the wallet checkbox and a tip. Each test resets the booking state, signs in at home and
 * reaches payment for the 10:00 am slot, then stops the runner afterwards. Most checks poll with
 * AppRunner.waitFor because the totals change only after the back end answers.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.UiSteps;
import dorlelor.app.com.yesmadamservices.module.service.BookingSteps;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The bill's rules: a coupon's discount, a first-booking coupon, wallet redemption, a tip. */
@RunWith(RobolectricTestRunner.class)
public class PaymentRulesTest {
  private AppRunner runner;
  private PaymentActivity payment;

  @Before
  public void setUp() throws Exception {
    BookingSteps.reset();
    runner = new AppRunner();
    BookingSteps.signedInAtHome(runner);
    // Every test starts from this bill of ₹807 before any change: ₹727 plus the ₹80 coupon, ₹757
    // plus ₹50 from the wallet, or ₹857 less a ₹50 tip.
    payment = BookingSteps.toPayment(runner, "10:00 am");
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  /**
   * Opens the coupon sheet from the strip, types the code and submits it. It returns the sheet so
   * a caller can wait for it to close or read its error view. The sheet is taken as the newest
   * dialog, so no other dialog may open between the click and the lookup.
   */
  private Dialog applyCoupon(String code) {
    payment.findViewById(R.id.vCouponStrip).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    ((EditText) sheet.findViewById(R.id.input)).setText(code);
    sheet.findViewById(R.id.submit).performClick();
    return sheet;
  }

  @Test
  public void aCouponTakesItsShareOffTheBill() {
    Dialog sheet = applyCoupon("GLOW10");
    // A code that is accepted closes the sheet; the new total shows only once the repriced bill
    // arrives.
    AppRunner.waitFor(() -> !sheet.isShowing());
    AppRunner.waitFor(() -> PaymentActivityTest.total(payment).equals("₹727"));
    assertEquals("₹80", ((TextView) payment.findViewById(R.id.summary_coupon_discount)).getText().toString());
    // The confirmation comes in a separate app dialog, not in the sheet.
    assertTrue(UiSteps.awaitAppDialogMessage().startsWith("Coupon applied!"));
  }

  @Test
  public void aFirstBookingCouponIsRefusedAfterTheFirstBooking() {
    Dialog sheet = applyCoupon("WELCOME100");
    TextView error = sheet.findViewById(R.id.error);
    // On refusal the sheet stays open and shows the reason in its error view.
    AppRunner.waitFor(() -> error.getVisibility() == android.view.View.VISIBLE);
    assertEquals("This coupon is valid on your first booking only", error.getText().toString());
  }

  @Test
  public void theWalletPaysUpToThePolicyLimit() {
    // Rs. 250 in the wallet (data/rewards.json); a booking under Rs. 1000 may use Rs. 50 of it
    AppRunner.waitFor(() -> ((TextView) payment.findViewById(R.id.walletbalance)).getText().toString().equals("₹250"));
    payment.findViewById(R.id.check_box).performClick();
    // ₹807 less the ₹50 redeemed gives ₹757; with ₹250 available, the limit caps the redemption
    // and the balance does not.
    AppRunner.waitFor(() -> PaymentActivityTest.total(payment).equals("₹757"));
    assertEquals("₹50", ((TextView) payment.findViewById(R.id.textvalueRedeemWallet)).getText().toString());
  }

  @Test
  public void aTipIsAddedToTheBill() {
    RecyclerView tips = payment.findViewById(R.id.tips);
    AppRunner.waitFor(() -> BookingSteps.row(tips, "₹50") != null);
    BookingSteps.row(tips, "₹50").findViewById(R.id.amount).performClick();
    // Lets the tap's work run before the total is polled.
    AppRunner.idle(Duration.ofMillis(50));
    AppRunner.waitFor(() -> PaymentActivityTest.total(payment).equals("₹857"));
    // The tip is read from the last order/summary-new request the back end received, as the string
    // "50"; the index size() - 1 picks the final entry.
    assertEquals("50", runner.backend.received("order/summary-new").get(runner.backend.received("order/summary-new").size() - 1).param("tip"));
  }
}
