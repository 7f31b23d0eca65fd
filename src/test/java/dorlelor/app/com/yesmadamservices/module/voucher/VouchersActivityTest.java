/*
 * These tests cover the gift voucher screen when payment ends cancelled: the list, the amount on
 * the pay button, the details sheet, and a voucher that asks for an address before payment. open
 * and buy have package access and PaidVoucherTest calls them too, so changing their waits or idles
 * affects both classes. Each test signs in by OTP in setUp and launches the screen directly by
 * intent.
 */
package dorlelor.app.com.yesmadamservices.module.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.ShownDialogs;
import dorlelor.app.com.yesmadamservices.Waits;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gift vouchers, opened from the drawer (MenuFragment): the list, choosing one and paying through
 * the Paytm stand-in, which ends unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VouchersActivityTest {
  private AppRunner runner;

  @Before
  public void setUp() throws Exception {
    runner = new AppRunner();
    OtpSignIn.signIn(runner, OtpSignIn.MOBILE);
  }

  @After
  public void tearDown() {
    runner.stop();
  }

  static VouchersActivity open(AppRunner runner) {
    VouchersActivity vouchers = (VouchersActivity) runner.launch(new Intent(runner.app, VouchersActivity.class));
    RecyclerView list = vouchers.findViewById(R.id.vouchers);
    // Waits until the adapter has three items and row 2 has a view holder, so later lookups by
    // position up to 2 find a row.
    AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(2) != null);
    return vouchers;
  }

  /** Taps "buy now" on a row, then "pay", and lets the pay button's 3 s hold pass. */
  static void buy(VouchersActivity vouchers, int row) {
    RecyclerView list = vouchers.findViewById(R.id.vouchers);
    // A 100 ms idle runs pending work before the row's holder is looked up.
    AppRunner.idle(Duration.ofMillis(100));
    list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.buy_now).performClick();
    vouchers.findViewById(R.id.pay).performClick();
    // 3100 ms covers the 3 s hold with 100 ms to spare. A shorter idle would leave the payment
    // unstarted.
    AppRunner.idle(Duration.ofMillis(3100));
  }

  @Test
  public void buyingAVoucherEndsUnpaidAndBuysNothing() {
    VouchersActivity vouchers = open(runner);
    RecyclerView list = vouchers.findViewById(R.id.vouchers);
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.buy_now).performClick();
    // Buy now shows the pay bar with the chosen row's price.
    assertEquals(View.VISIBLE, vouchers.findViewById(R.id.pay_container).getVisibility());
    assertEquals("Pay ₹999", ((TextView) vouchers.findViewById(R.id.pay)).getText().toString());

    // buy taps buy now on row 0 again and then taps pay.
    buy(vouchers, 0);
    Waits.until(() -> ShownDialogs.messages().contains("Transaction Cancelled !"));
    // The checksum request carries the amount as a plain number, with no currency sign.
    assertEquals("999", runner.backend.received("userapi/checksum/generate").get(0).param("finalAmount"));
    // There is no POST to gift-vouchers, so the cancelled payment bought nothing.
    assertTrue(runner.backend.received("gift-vouchers").stream().noneMatch(r -> r.method.equals("POST")));
  }

  @Test
  public void theDetailsSheetPaysForItsOwnVoucher() {
    VouchersActivity vouchers = open(runner);
    RecyclerView list = vouchers.findViewById(R.id.vouchers);
    list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.buy_now).performClick(); // ₹499
    AppRunner.idle(Duration.ofMillis(100));
    // Row 2 was chosen first, and then row 0's details are opened. The sheet shows 999, row 0's
    // price, not the selected 499.
    list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_details).performClick();
    android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    assertEquals("Pay ₹999", ((TextView) sheet.findViewById(R.id.pay)).getText().toString());
    sheet.findViewById(R.id.pay).performClick();
    // Waits for the checksum request, then checks that it carries row 0's amount.
    Waits.until(() -> !runner.backend.received("userapi/checksum/generate").isEmpty());
    assertEquals("999", runner.backend.received("userapi/checksum/generate").get(0).param("finalAmount"));
  }

  @Test
  public void aVoucherToDeliverAsksForTheAddressFirst() {
    VouchersActivity vouchers = open(runner);
    // For row 1, paying opens VoucherAddressActivity and sends no checksum request.
    buy(vouchers, 1);
    Intent address = shadowOf(vouchers).getNextStartedActivity();
    assertEquals(VoucherAddressActivity.class.getName(), address.getComponent().getClassName());
    assertTrue(runner.backend.received("userapi/checksum/generate").isEmpty());
  }
}
