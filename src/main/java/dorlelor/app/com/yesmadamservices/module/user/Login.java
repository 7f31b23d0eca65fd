/*
 * Drives the mobile-number step of login inside a parent view it is given, rather than owning a
 * window. login() checks the number, asks the callback to show a loader and start reading the OTP,
 * then posts to "userapi/login". onApiResult turns the reply's status and status_code into the
 * next step: OTP entry, sign-up, or an error dialog. View lookups and the Context both come from
 * the parent view, so that view must contain the mobile, close, vTrueCaller and login ids.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class Login implements View.OnClickListener, Api.Callback {

    private final TextInputEditText vMobile;
    private final View vClose;
    private final View vTrueCaller;
    private final View vLogin;

    /**
     * Receives every step change and loader toggle; the host moves to the OTP or sign-up screen
     * when told to.
     */
    private final Callback callback;
    private final View mainContainer;

    public interface Callback {
        void onClickLoginWithTrueCaller();

        void onLoader(boolean show);

        void onRequiredReadOtp();

        void onRequireOtp(String mobile);

        void onCloseLogin();

        void onRequireSignUp(String mobile, String name, String email, String reason);
    }

    public Login(@NonNull View parent, Callback callback) {
        // Clears the registration flag so a new login starts as a plain login. LoginDialog reads
        // this flag after OTP verification to label the event as Login or Registration.
        SignUp.REGISTRATION_IN_PROGRESS = false;
        this.callback = callback;
        this.mainContainer = parent;
        vMobile = findViewById(R.id.mobile);
        // The keyboard's Done action or a hardware Enter submits the same way as the login button.
        // Any exception is swallowed and false is returned, so the key is then handled normally.
        vMobile.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            try {
                boolean isEnterKey = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
                if (actionId == EditorInfo.IME_ACTION_DONE || isEnterKey) {
                    login();
                    return true;
                }
            } catch (Exception ignore) {
            }
            return false;
        });
        vClose = findViewById(R.id.close);
        vClose.setOnClickListener(this);
        vTrueCaller = findViewById(R.id.vTrueCaller);
        vTrueCaller.setOnClickListener(this);
        vLogin = findViewById(R.id.login);
        vLogin.setOnClickListener(this);
    }

    /**
     * The reply comes back to onApiResult because this object is passed as the callback. The tag
     * is this class's simple name.
     */
    private void callApiByPost(@NonNull String apiContext, HashMap<String, Object> params) {
        Api mApi = new Api().setRequestTag(getClass().getSimpleName());
        mApi.post(apiContext, params, this);
    }

    private View getMainContainer() {
        return mainContainer;
    }

    private void login() {
        String mobile = vMobile.getText().toString();
        // An invalid number stops here with a toast, before any loader or request starts.
        if (!Utility.isValidMobile(mobile)) {
            Dialogs.showToast(getContext(), "Please enter valid mobile number");
            return;
        }
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("mobile", mobile);
        // App hash sent along so the OTP SMS can be read automatically
        params.put("messagehash", "WMmp67Ou74K");
        // Sends the stored "REGID" preference, or an empty string if none is saved.
        params.put("userAgent", PreferenceHandler.readString(getContext(), "REGID", ""));

        if (callback != null) {
            callback.onLoader(true);
        }
        // OTP listening starts before the request is posted, so it is already active when any SMS
        // can arrive.
        callback.onRequiredReadOtp();
        callApiByPost("userapi/login", params);
    }

    private void onError(String message) {
        Log.error(message);
    }

    /**
     * Every branch shows an AppDialog. Only code "300" swaps the server message for the
     * no_internet string; 404, 405, 406 and any other code show the server's own message.
     */
    private void processFailure(String statusCode, String errorMessage) {
        if (statusCode.equalsIgnoreCase("405") || statusCode.equalsIgnoreCase("406")) {
            AppDialog mAppDialog = Utility.getAppDialog(getContext(), errorMessage);
            mAppDialog.show();
        } else if (statusCode.equalsIgnoreCase("404")) {
            AppDialog mAppDialog = Utility.getAppDialog(getContext(), errorMessage);
            mAppDialog.show();

        } else if (statusCode != null && statusCode.equalsIgnoreCase("300")) {
            String errorMsg = getContext().getResources().getString(R.string.no_internet);
            AppDialog mAppDialog = Utility.getAppDialog(getContext(), errorMsg);
            mAppDialog.show();
        } else {
            AppDialog mAppDialog = Utility.getAppDialog(getContext(), errorMessage);
            mAppDialog.show();
        }
    }

    /**
     * The cast is unchecked, so the caller's target type decides T. A mismatch surfaces as a
     * ClassCastException where the result is assigned.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int id) {
        return (T) getMainContainer().findViewById(id);
    }

    @NonNull
    public Context getContext() {
        return getMainContainer().getContext();
    }

    @Override
    public void onApiResult(String url, String response, String httpCode, Object requestCookie) {
        if (TextUtils.isEmpty(response)) {
            if (callback != null) {
                callback.onLoader(false);
            }
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        // The url is matched case-insensitively, and only the login reply is handled.
        if (url.equalsIgnoreCase("userapi/login")) {
            if (callback != null) {
                callback.onLoader(false);
            }
            try {
                JSONObject jo = new JSONObject(response);
                // optString gives "" for a missing key, so a reply with no status goes to
                // processFailure with an empty code and falls through to its last branch.
                String status = jo.optString("status");
                String status_code = jo.optString("status_code");
                String message = jo.optString("message");
                // On success, 401 leads to OTP entry, 400 to sign-up and 500 to an attempt-limit
                // message. Any other code, including an empty one, also leads to OTP entry.
                if (status.equalsIgnoreCase("success")) {
                    if (status_code.equalsIgnoreCase("401")) {
                        if (callback != null) {
                            callback.onRequireOtp(vMobile.getText().toString());
                        }
                    } else if (status_code.equalsIgnoreCase("400")) {
                        if (callback != null) {
                            // Sign-up starts with only the typed mobile; name, email and reason
                            // are left blank.
                            callback.onRequireSignUp(vMobile.getText().toString(), "", "", "");
                        }
                    } else if(status_code.equalsIgnoreCase("500")) {
                        AppDialog mAppDialog = Utility.getAppDialog(getContext(), "You have reached the maximum number of login attempts. Please try after some time");
                        mAppDialog.show();
                    } else {
                        if (callback != null) {
                            callback.onRequireOtp(vMobile.getText().toString());
                        }
                    }
                } else {
                    processFailure(status_code, message);
                }
            } catch (Exception e) {
                // A malformed reply is logged twice (as an exception and as its message) and shown
                // to the user as a server problem.
                Log.exception(e);
                onError(e.getMessage());
                Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            }//catch
        }//if
    }

    @Override
    public void onClick(final View v) {
        // Guards against double taps that would send the login request twice.
        Utility.disableDoubleClick(v);
        if (v == vLogin) {
            login();
        } else if (v == vClose) {
            if (callback != null) {
                callback.onCloseLogin();
            }
        } else if (v == vTrueCaller) {
            callback.onClickLoginWithTrueCaller();
        }
    }
}
