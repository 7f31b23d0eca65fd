package com.paytm.pgsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Paytm pgsdk's PaytmPGService. No payment can be made here: a started transaction
 * ends unpaid, as when the user leaves Paytm's payment page, through
 * onBackPressedCancelTransaction on the main thread.
 */
public class PaytmPGService {

    private final String host;
    private PaytmOrder order;

    private PaytmPGService(String host) {
        this.host = host;
    }

    public static PaytmPGService getStagingService(String host) {
        return new PaytmPGService(host);
    }

    public static PaytmPGService getProductionService() {
        return new PaytmPGService("");
    }

    /**
     * Keeps the order; the certificate is not used here.
     */
    public synchronized void initialize(PaytmOrder order, Object certificate) {
        this.order = order;
    }

    public synchronized void startPaymentTransaction(Context context, boolean hideHeader,
            boolean sendAllChecksumResponseParamsToPG, PaytmPaymentTransactionCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onBackPressedCancelTransaction);
    }
}
