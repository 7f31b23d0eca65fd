/*
 * This test buys a gift voucher with the PaidPaytm shadow in place, so the payment succeeds, and
 * checks that the app then posts the purchase to gift-vouchers. It reuses the open and buy helpers
 * from VouchersActivityTest on row 2. It checks that the posted paymentSourceId equals the
 * ORDER_ID the app sent for checksum validation.
 */
package dorlelor.app.com.yesmadamservices.module.voucher;

import static org.junit.Assert.assertEquals;

import backend.Backend;
import dorlelor.app.com.yesmadamservices.AppRunner;
import dorlelor.app.com.yesmadamservices.OtpSignIn;
import dorlelor.app.com.yesmadamservices.PaidPaytm;
import dorlelor.app.com.yesmadamservices.ShownDialogs;
import dorlelor.app.com.yesmadamservices.Waits;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Buying a gift voucher with a payment that goes through (the tests' paid Paytm). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PaidPaytm.class, instrumentedPackages = "com.paytm.pgsdk")
public class PaidVoucherTest {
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

  @Test
  public void aPaidVoucherIsBoughtAndConfirmed() {
    VouchersActivity vouchers = VouchersActivityTest.open(runner);
    VouchersActivityTest.buy(vouchers, 2);
    Waits.until(() -> ShownDialogs.messages().contains("Thank you! Your Waxing Gift Card is booked"));
    // Only the POST counts here. get() fails the test if no POST was sent.
    Backend.Request bought = runner.backend.received("gift-vouchers").stream()
        .filter(r -> r.method.equals("POST")).findFirst().get();
    // Row 2 of the list is sent as voucher id 3.
    assertEquals("3", bought.param("voucherId"));
    assertEquals(OtpSignIn.MOBILE, bought.param("mobile"));
    assertEquals(runner.backend.received("userapi/checksum/validate").get(0).body
        .getAsJsonObject("paramMap").get("ORDER_ID").getAsString(), bought.param("paymentSourceId"));
  }
}
