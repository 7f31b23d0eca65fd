package dorlelor.app.com.yesmadamservices;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import java.lang.reflect.Field;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The tests' switch that makes the Paytm stand-in (stubs/paytm) end a transaction paid: a test that
 * wants a paid payment runs with {@code @Config(shadows = PaidPaytm.class, instrumentedPackages =
 * "com.paytm.pgsdk")}; every other run keeps the stand-in, which answers unpaid.
 */
@Implements(PaytmPGService.class)
public class PaidPaytm {
  private PaytmOrder order;

  @Implementation
  protected void initialize(PaytmOrder order, Object certificate) {
    this.order = order;
  }

  @Implementation
  protected void startPaymentTransaction(Context context, boolean hideHeader,
      boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
    Map<String, String> params = params(order);
    Bundle response = new Bundle();
    response.putString("STATUS", "TXN_SUCCESS");
    response.putString("ORDERID", params.get("ORDER_ID"));
    response.putString("TXNID", "PAYTM" + params.get("ORDER_ID"));
    response.putString("TXNDATE", "2026-12-17 10:00:00.0");
    response.putString("TXNAMOUNT", params.get("TXN_AMOUNT"));
    response.putString("PAYMENTMODE", "UPI");
    new Handler(Looper.getMainLooper()).post(() -> callback.onTransactionResponse(response));
  }

  @SuppressWarnings("unchecked")
  private static Map<String, String> params(PaytmOrder order) {
    try {
      Field f = PaytmOrder.class.getDeclaredField("params");
      f.setAccessible(true);
      return (Map<String, String>) f.get(order);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
