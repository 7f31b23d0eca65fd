/*
 * Hosts the login, OTP and sign-up steps as three containers in one bottom sheet. It switches
 * between them as the Login, SignUp and OtpVerification step objects report back through their
 * callbacks. Only one container is visible after each switch, and the OTP and sign-up helpers are
 * built on first need, then reused. The sheet also owns an SMS reader that fills the OTP digits
 * from an incoming message, and a loader dialog shared by all steps. Showing and closing are
 * reported to the host's Callback, and dismiss releases the SMS receiver and the verification
 * helper before closing the sheet.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.Sms;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;

public class LoginDialog extends BottomSheetDialog implements Login.Callback, SignUp.Callback, OtpVerification.Callback {

    private final View vLoginContainer;
    private final View vOtpContainer;
    private final View vSignUpContainer;
    private final Callback callback;

    private SignUp signUp;

    public LoginDialog(@NonNull FragmentActivity activity, @NonNull Callback callback) {
        super(activity, R.style.bottom_sheet);
        mFragmentActivity = activity;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sheet_login);
        // Tapping outside does not close the sheet; each step's close action routes to dismiss
        // instead.
        setCanceledOnTouchOutside(false);
        this.callback = callback;
        // Each step's container is looked up inside its own included layout.
        vLoginContainer = findViewById(R.id.login).findViewById(R.id.login_container);
        vOtpContainer = findViewById(R.id.otp).findViewById(R.id.otp_container);
        vSignUpContainer = findViewById(R.id.signup).findViewById(R.id.sign_up_container);
    }

    /**
     * Replaces the whole soft-input mode, including the adjust-resize setting from the
     * constructor, with always-hidden.
     */
    private void hideKeyboard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void dismiss() {
        if(callback != null) {
            callback.onClose();
        }
        if (mTrueCaller != null) {
            mTrueCaller.onDestroy();
        }
        if (smsReader != null) {
            smsReader.unregisterReceiver();
            smsReader = null;
        }

        Window ww = getWindow();
        if (ww == null) {
            return;
        }

        View decorView = ww.getDecorView();
        if (decorView == null) {
            return;
        }

        if (decorView.getParent() == null) {
            return;
        }

        super.dismiss();
    }

    /**
     * The hosting activity must forward its results here for the verification helper to receive
     * them, together with the stored activity.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTrueCaller != null) {
            FragmentActivity activity = mFragmentActivity;
            if (activity != null) {
                mTrueCaller.onActivityResult(activity, requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClickLoginWithTrueCaller() {
        if(mTrueCaller != null) {
            mTrueCaller.verify(false);
        }
    }

    @Override
    public void onCloseLogin() {
        dismiss();
    }

    @Override
    public void onCloseOtp() {
        dismiss();
    }

    @Override
    public void onCloseSignUp() {
        dismiss();
    }

    /**
     * Created on first use and reused, so repeated show calls never stack loaders.
     */
    private Dialog loader;

    @Override
    public void onLoader(boolean show) {
        if (getContext() == null) {
            return;
        }
        try {
            if (show) {
                if (loader == null) {
                    loader = Dialogs.getLoader(getContext());
                }
                if (!loader.isShowing()) {
                    loader.show();
                }

            } else {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    @Override
    public void onOtpVerified() {
        Analytics.getInstance().identifyUser();

        String actionValue = "Login";

        if (SignUp.REGISTRATION_IN_PROGRESS) {
            actionValue = "Registration";
            // After a registration, the flag is reset and the stored referrer and refer code are
            // cleared.
            SignUp.REGISTRATION_IN_PROGRESS = false;
            App.getInstance().setReferrer("");
            App.getInstance().setSpReferCode("");
        }

        final HashMap<String, Object> eventParams = new HashMap<>();
        eventParams.put("Action", actionValue);
        eventParams.put("View Type", "Dialog");
        Analytics.getInstance().trackEvent("OTP_VERIFIED", eventParams);
        // Marks the home screen for refresh so it reloads for the logged-in user.
        HomeFragment.setRefresh(true);

        if (callback != null) {
            // The host hears onOtpVerified before dismiss triggers its onClose.
            callback.onOtpVerified();
        }
        dismiss();
        if (smsReader != null) {
            smsReader.unregisterReceiver();
        }
    }

    @Override
    public void onRequireOtp(String mobile) {
        if (otpVerification == null) {
            otpVerification = new OtpVerification(vOtpContainer, this);
        }
        otpVerification.setMobile(mobile);

        vLoginContainer.setVisibility(View.GONE);
        vOtpContainer.setVisibility(View.VISIBLE);
        vSignUpContainer.setVisibility(View.GONE);
        hideKeyboard();
    }

    @Override
    public void onRequireSignUp(String mobile, String name, String email, String reason) {
        if(signUp == null) {
            signUp = new SignUp(vSignUpContainer, this);
        }
        signUp.setDetails(mobile, name, email, reason);
        vLoginContainer.setVisibility(View.GONE);
        vOtpContainer.setVisibility(View.GONE);
        vSignUpContainer.setVisibility(View.VISIBLE);
        hideKeyboard();
    }

    @Override
    public void onRequiredReadOtp() {
        if (smsReader == null) {
            smsReader = new Sms(getContext(), new Sms.Callback() {
                @Override
                public void onReceiveOtp(String message) {
                    // Because the group can match empty, this finds the first four digits in a row
                    // anywhere in the message. For example, "code 4821 valid" gives "4821", which
                    // becomes setOtp('4','8','2','1'), and "123456" gives "1234". A match is
                    // always exactly four characters, so the indexes 0 to 3 are in range.
                    Pattern p = Pattern.compile("(|^)\\d{4}");
                    Matcher m = p.matcher(message);
                    if (m.find()) {
                        char[] otpArray = m.group().toCharArray();
                        if (otpArray != null && otpVerification != null) {
                            otpVerification.setOtp(otpArray[0], otpArray[1], otpArray[2], otpArray[3]);
                        }
                    }
                }

                @Override
                public void onTimeOut() {

                }
            });
        }
        smsReader.readOtp();
    }

    /**
     * onShow and onClose bracket the sheet's visibility, and onOtpVerified reports a completed
     * login or registration.
     */
    public interface Callback {
        void onOtpVerified();
        void onShow();
        void onClose();
    }

    private Sms smsReader;

    @Override
    public void show() {
        // The host is told before the sheet appears, and the keyboard is hidden right after.
        if (callback != null) {
            callback.onShow();
        }
        super.show();
        hideKeyboard();
    }

    private TrueCaller mTrueCaller;
    private OtpVerification otpVerification;
    private final FragmentActivity mFragmentActivity;
}
