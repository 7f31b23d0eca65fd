/*
 * Runs a Paytm payment as a chain of asynchronous steps, all sharing this instance's fields.
 * of(amount) and then begin(callback) reject non-positive amounts and post a checksum generation
 * request. Its successful response goes to validateChecksumHash, which stores the server's order
 * id, amount, callback URL and checksum and posts a validation request. A successful validation
 * calls initPayTmTransaction, which builds the SDK parameter map, chooses the staging or
 * production service and starts the transaction. Every outcome is reported through the Callback
 * passed to begin().
 */
package dorlelor.app.com.yesmadamservices.core.misc;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.user.User;

/**
 * Responsible for making the actual payment via PayTm, in 'staging' or 'production' server depending on
 * the value of {@link Core#isProduction()} and the Base API
 */
@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal", "deprecation", "ConstantConditions"})
public class PayTmPayment implements Api.Callback {

    // Set only in begin(), so every later step needs begin() to have been called first.
    private Callback mCallback;
    // Starts as the amount given to of(), then is replaced by the TXN_AMOUNT returned by the
    // server.
    private int mAmount;

    private String mOrderId;
    private String mCallbackUrl;
    private String mCheckSumHash;

    private final String mEmail;
    private final String mUserId;
    private final String mMobile;
    private final Context mContext;

    // User details are read once here, so later changes to User do not reach this payment.
    public PayTmPayment(Context context) {
        mContext = context;
        mUserId = User.INSTANCE.getId();
        mEmail = User.INSTANCE.getEmail();
        mMobile = User.INSTANCE.getMobile();
    }

    private void beginPayTmTransation(PaytmPGService pgService, HashMap<String, String> map) {

        pgService.initialize(new PaytmOrder(map), null);
        pgService.startPaymentTransaction(mContext, true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void clientAuthenticationFailed(String inErrorMessage) {
                mCallback.onPayTmError(inErrorMessage);
            }

            @Override
            public void networkNotAvailable() {
                mCallback.onPayTmError("Network Not Available");
            }

            @Override
            public void onBackPressedCancelTransaction() {
                mCallback.onPayTmError("Transaction Cancelled !");
            }

            @Override
            public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage,
                                              String inFailingUrl) {
                mCallback.onPayTmError(inErrorMessage);
            }

            @Override
            public void onErrorProceed(String inErrorMessage) {
                Toast.makeText(mContext, "error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                mCallback.onPayTmError(s);
            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                try {

                    // A missing STATUS gives null, and the resulting exception is reported as
                    // "Transaction Failed".
                    if (inResponse.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {

                        String orderId = inResponse.getString("ORDERID");
                        String txnId = inResponse.getString("TXNID");
                        String txnDate = inResponse.getString("TXNDATE");
                        inResponse.getString("PAYMENTMODE");
                        // The amount reported is the server-returned mAmount, not a value taken
                        // from the response bundle.
                        mCallback.onPayTmSuccess(orderId, txnId, txnDate, mAmount);

                    } else {
                        mCallback.onPayTmError("Transaction Failed");
                    }

                } catch (Exception e) {
                    mCallback.onPayTmError("Transaction Failed");
                }
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                mCallback.onPayTmError(inErrorMessage);
            }
        });

    }

    private void generateChecksumHash() {

        HashMap<String, Object> params = ApiHelper.getBasicParams(mContext);
        params.put("userId", mUserId);
        params.put("email", mEmail);
        params.put("mobile", mMobile);
        // The order id is the current time in milliseconds as text, so two requests in the same
        // millisecond share an id.
        params.put("orderId", String.valueOf(Calendar.getInstance().getTimeInMillis()));
        params.put("finalAmount", mAmount);

        new Api().post("/userapi/checksum/generate", params, this);
    }

    private void validateChecksumHash(JSONObject object) {

        mCallbackUrl = object.optString("CALLBACK_URL");
        mCheckSumHash = object.optString("CHECKSUMHASH");
        // Integer.valueOf throws on a missing or decimal value such as "100.00". This runs inside
        // onApiResult's try, so the caller gets onPayTmException followed by onPayTmError.
        mAmount = Integer.valueOf(object.optString("TXN_AMOUNT"));
        mOrderId = object.optString("ORDER_ID");

        HashMap<String, Object> params = ApiHelper.getBasicParams(mContext);
        params.put("email", mEmail);
        params.put("mobile", mMobile);
        params.put("orderId", mOrderId);
        params.put("finalAmount", mAmount);
        params.put("userId", mUserId);

        // The whole generate response object is sent back for validation.
        params.put("paramMap", object);

        new Api().post("/userapi/checksum/validate", params, this);
    }

    public void begin(Callback callback) {

        mCallback = callback;

        // Both checks return before any request, so a zero or negative amount never reaches the
        // server.
        if (mAmount == 0) {
            mCallback.onPayTmException(new Exception("Amount is 0", new Throwable("Amount for the transaction not specified")));
            return;

        } else if (mAmount < 0) {
            mCallback.onPayTmException(new Exception("Amount is less than 0", new Throwable("Amount specified for the transaction is negative")));
            return;

        }

        generateChecksumHash();
    }

    public void initPayTmTransaction() {

        HashMap<String, String> map = new HashMap<>();
        map.put("ORDER_ID", mOrderId);
        map.put("CUST_ID", mUserId);
        map.put("CHANNEL_ID", "WAP");
        map.put("TXN_AMOUNT", String.valueOf(mAmount));
        map.put("CALLBACK_URL", mCallbackUrl);
        map.put("CHECKSUMHASH", mCheckSumHash);

        map.put("EMAIL", mEmail);
        map.put("MOBILE_NO", mMobile);

        PaytmPGService service;

        // Staging is used only when Core is not in production and the base URL also differs from
        // the production URL, and either condition alone selects production.
        if ((!Core.isProduction()) &&!App.getInstance().getBaseUrl().equals(mContext.getResources().getString(R.string.BASE_URL_PRODUCTION))) {
            service = PaytmPGService.getStagingService("");
            map.put("MID", "STAGING_MERCHANT_ID_PLACEHOLDER");
            map.put("WEBSITE", "APPSTAGING");
            map.put("INDUSTRY_TYPE_ID", "Retail");
            Log.debug("PAYTM: Using staging service!");

        } else {
            service = PaytmPGService.getProductionService();
            map.put("MID", "PRODUCTION_MERCHANT_ID_PLACEHOLDER");
            map.put("WEBSITE", "WEBSITE_NAME_PLACEHOLDER");
            map.put("INDUSTRY_TYPE_ID", "Retail109");
            Log.debug("PAYTM: Using production service!");

        }

        beginPayTmTransation(service, map);
    }

    public PayTmPayment of(int amount) {
        mAmount = amount;
        return this;
    }

    @Override
    public void onApiResult(String apiName, String result, String requestTag, Object errorObject) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            String message = object.optString("message");

            // This status check covers both endpoints, and the server's message is passed to the
            // caller as the error.
            if (!status.equalsIgnoreCase("success")) {
                mCallback.onPayTmError(message);
                return;
            }

            if (apiName.equalsIgnoreCase("/userapi/checksum/generate")) {
                // optString returns a nested object as its JSON text, so the re-parse works
                // whether "object" is a string or an object.
                String data = object.optString("object");
                validateChecksumHash(new JSONObject(data));

            } else if (apiName.equalsIgnoreCase("/userapi/checksum/validate")) {
                initPayTmTransaction();
            }

        } catch (Exception e) {
            // A failure in either step reports the exception first and then a generic error
            // message.
            mCallback.onPayTmException(e);
            mCallback.onPayTmError("Back end service unavailable at the moment. Please try after some time.");
        }
    }

    // Only onPayTmException has a default, which just logs the exception, so subclasses must
    // implement the error and success methods.
    public static abstract class Callback {

        public abstract void onPayTmError(String errorMessage);

        public void onPayTmException(Exception e) {
            Log.exception(e);
        }

        public abstract void onPayTmSuccess(String orderId, String txnId, String txnDate, int finalAmount);
    }
}
