package dorlelor.app.com.yesmadamservices.misc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.core.os.BundleCompat;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the OTP SMS through the SMS Retriever API (the message carries the app's hash, so no SMS
 * permission is needed). Each readOtp() waits up to five minutes for one message.
 */
public class Sms {

    private final Context mContext;
    private final Callback mCallback;
    private boolean mRegistered;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) return;
            Bundle extras = intent.getExtras();
            Status status = extras == null ? null : BundleCompat.getParcelable(extras, SmsRetriever.EXTRA_STATUS, Status.class);
            if (status == null) return;
            if (status.getStatusCode() == CommonStatusCodes.SUCCESS) {
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message != null) mCallback.onReceiveOtp(message);
            } else if (status.getStatusCode() == CommonStatusCodes.TIMEOUT) {
                mCallback.onTimeOut();
            }
        }
    };

    public Sms(Context context, Callback callback) {
        mContext = context;
        mCallback = callback;
    }

    /** Starts waiting for the next OTP message. */
    public void readOtp() {
        if (!mRegistered) {
            ContextCompat.registerReceiver(mContext, mReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
                    SmsRetriever.SEND_PERMISSION, null, ContextCompat.RECEIVER_EXPORTED);
            mRegistered = true;
        }
        SmsRetriever.getClient(mContext).startSmsRetriever();
    }

    public void unregisterReceiver() {
        if (mRegistered) {
            mContext.unregisterReceiver(mReceiver);
            mRegistered = false;
        }
    }

    /**
     * Override the shape you need: the whole message, or its first four digits one by one (the
     * default whole-message handler finds them and passes them on).
     */
    public interface Callback {
        default void onReceiveOtp(String message) {
            Matcher matcher = Pattern.compile("\\d{4}").matcher(message);
            if (matcher.find()) {
                String otp = matcher.group();
                onReceiveOtp(otp.substring(0, 1), otp.substring(1, 2), otp.substring(2, 3), otp.substring(3, 4));
            }
        }

        default void onReceiveOtp(String digit1, String digit2, String digit3, String digit4) {
        }

        default void onTimeOut() {
        }
    }
}
