/*
 * Drives a four-box OTP entry screen inside a container view that the caller supplies. Boxes
 * unlock and take focus in turn as digits arrive. Once all four hold a digit, from typing, the
 * Done key or setOtp, the code is posted for verification with the stored mobile number. A
 * successful reply fills the user singleton and app state, then a metadata request runs, and only
 * its reply triggers onOtpVerified. The otpSubmitted flag blocks repeat submissions until a
 * failure clears it, and setMobile should be called before any submit or resend so the requests
 * carry the number.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class OtpVerification implements View.OnClickListener, Api.Callback {

    private final View mainContainer;
    private TextView vMobile;
    private EditText otpEdit1, otpEdit2, otpEdit3, otpEdit4;
    private AppCompatTextView vResendOtp;
    private View vClose;
    private String mobile;
    private Callback callback;
    /**
     * Counts successful resend replies; once it passes 3, the resend link is hidden.
     */
    private int resendOTPCount;
    /**
     * Set when a verification request goes out, and cleared on failure so the user can try again.
     */
    private boolean otpSubmitted;
    /**
     * The view must contain close, vMobile, vResendOtp and digit_1 to digit_4. Otherwise the casts
     * or listener calls below fail.
     */
    public OtpVerification(View view, Callback callback) {
        this.mainContainer = view;
        this.callback = callback;

        this.vClose = findViewById(R.id.close);
        this.vClose.setOnClickListener(this);

        this.vMobile = findViewById(R.id.vMobile);

        this.vResendOtp = findViewById(R.id.vResendOtp);
        // Adds the underline flag while keeping the existing paint flags.
        vResendOtp.setPaintFlags(vResendOtp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        this.vResendOtp.setOnClickListener(this);

        this.otpEdit1 = findViewById(R.id.digit_1);
        this.otpEdit2 = findViewById(R.id.digit_2);
        this.otpEdit3 = findViewById(R.id.digit_3);
        this.otpEdit4 = findViewById(R.id.digit_4);

        otpEdit1.setFocusableInTouchMode(true);

        this.otpEdit1.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The first digit unlocks box two and moves focus there, which gives the
                // left-to-right typing flow.
                if (otpEdit1.getText().toString().length() >= 1) {

                    otpEdit2.setEnabled(true);
                    otpEdit2.requestFocus();

                }
                int length = String.format("%s%s%s%s", otpEdit1.getText().toString(), otpEdit2.getText().toString(), otpEdit3.getText().toString(), otpEdit4.getText().toString()).length();
            }

        });

        this.otpEdit2.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (otpEdit2.getText().toString().length() >= 1) {
                    otpEdit3.setEnabled(true);
                    otpEdit3.requestFocus();


                }
                String digits = String.format("%s%s%s%s", otpEdit1.getText().toString(), otpEdit2.getText().toString(), otpEdit3.getText().toString(), otpEdit4.getText().toString());
                int length = digits.length();
            }

        });

        this.otpEdit3.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                if (otpEdit3.getText().toString().length() >= 1) {
                    otpEdit4.setEnabled(true);
                    otpEdit4.requestFocus();

                }
                String digits = String.format("%s%s%s%s", otpEdit1.getText().toString(), otpEdit2.getText().toString(), otpEdit3.getText().toString(), otpEdit4.getText().toString());
                int length = digits.length();
            }

        });

        this.otpEdit4.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                String digits = String.format("%s%s%s%s", otpEdit1.getText().toString(), otpEdit2.getText().toString(), otpEdit3.getText().toString(), otpEdit4.getText().toString());

                // Submits only when every box holds something. Filling the last box while an
                // earlier one is empty does nothing until that box is filled.
                if (otpEdit4.getText().toString().length() >= 1 && otpEdit3.getText().toString().length() >= 1 && otpEdit2.getText().toString().length() >= 1 && otpEdit1.getText().toString().length() >= 1) {
                    checkOTP(digits);
                }
                int length = digits.length();
            }

        });

        otpEdit4.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {

                // Handles both IME Done and a hardware Enter key, since either can reach this
                // listener.
                boolean enterPressed = (event != null && event.getKeyCode()
                        == KeyEvent.KEYCODE_ENTER);

                if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                    if (otpEdit4.getText().toString().length() >= 1 && otpEdit3.getText().toString().length() >= 1 && otpEdit2.getText().toString().length() >= 1 && otpEdit1.getText().toString().length() >= 1) {
                        String digits = String.format("%s%s%s%s", otpEdit1.getText().toString(), otpEdit2.getText().toString(), otpEdit3.getText().toString(), otpEdit4.getText().toString());
                        checkOTP(digits);
                    }
                    // Consumes Done or Enter even when boxes are empty, so the keyboard action
                    // does nothing further.
                    return true;
                } else {
                    return false;
                }
            }
        });

        otpEdit1.setEnabled(true);
        // Only the first box starts enabled. Each later box is enabled by the watcher of the box
        // before it.
        otpEdit2.setEnabled(false);
        otpEdit3.setEnabled(false);
        otpEdit4.setEnabled(false);

        // keyListener is a field initializer, so it already holds its value here; Java runs
        // instance initializers before the constructor body.
        otpEdit2.setOnKeyListener(keyListener);
        otpEdit3.setOnKeyListener(keyListener);
        otpEdit4.setOnKeyListener(keyListener);

    }

    // On delete in an empty digit field, move focus back to the previous one.
    private final View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {


            // Length of the box that got the key, used to detect a delete on an already empty box.
            int length = ((TextView) v).length();

            switch (keyCode) {

                case KeyEvent.KEYCODE_0:
                case KeyEvent.KEYCODE_1:
                case KeyEvent.KEYCODE_2:
                case KeyEvent.KEYCODE_3:
                case KeyEvent.KEYCODE_4:
                case KeyEvent.KEYCODE_5:
                case KeyEvent.KEYCODE_6:
                case KeyEvent.KEYCODE_7:
                case KeyEvent.KEYCODE_8:
                case KeyEvent.KEYCODE_9:
                    break;

                case KeyEvent.KEYCODE_DEL:
                    // Acts only on key-down, so one delete press moves focus back one box, not
                    // two.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) break;
                    switch (v.getId()) {
                        case R.id.digit_2:
                            // For example, box two is empty and delete is pressed, so focus goes
                            // back to box one.
                            if (length == 0) otpEdit1.requestFocus();
                            break;
                        case R.id.digit_3:
                            if (length == 0) otpEdit2.requestFocus();
                            break;
                        case R.id.digit_4:
                            if (length == 0) otpEdit3.requestFocus();
                            break;
                    }
                    break;

            }
            // Always returns false, so the key is not consumed and the box still handles the
            // deletion itself.
            return false;
        }
    };

    private void showHideKeyBoard() {
    }

    /**
     * Each request uses a fresh Api tagged with the class's simple name. Its result comes back to
     * onApiResult with the method string, which selects the branch there.
     */
    private void callApiByGet(String method, String params) {
        Api api = new Api();
        api.setRequestTag(getClass().getSimpleName());
        api.get(method, params, this);
    }


    private void callApiByPost(String method, HashMap<String, Object> params) {
        Api api = new Api();
        api.setRequestTag(getClass().getSimpleName());
        api.post(method, params, this);
    }

    private void checkOTP(String digits) {
        // Guard against double submission: typing into the last box and then pressing Done would
        // otherwise post twice.
        if (otpSubmitted) return;
        otpSubmitted = true;
        HashMap<String, Object> paramsMap = ApiHelper.getBasicParams(getContext());
        paramsMap.put("otp", digits);
        paramsMap.put("mobile", this.mobile);
        // Sends the REGID preference as the user agent, or an empty string when it is unset.
        paramsMap.put("userAgent", PreferenceHandler.readString(getContext(), "REGID", ""));

        if (callback != null)
            callback.onLoader(true);
        callApiByPost("userapi/otp/verification", paramsMap);

    }

    public interface Callback {
        void onLoader(boolean show);

        void onCloseOtp();

        void onOtpVerified();

        void onRequiredReadOtp();
    }

    private View getMainContainer() {
        return this.mainContainer;
    }

    /**
     * Unchecked cast: a wrong target type surfaces as a ClassCastException where the result is
     * assigned.
     */
    public <T extends View> T findViewById(int id) {
        return (T) getMainContainer().findViewById(id);
    }

    public Context getContext() {
        return getMainContainer().getContext();
    }

    /**
     * Sent only with the basic params after a successful verification. Every branch of its reply
     * ends in onOtpVerified, so login completes even if this call fails.
     */
    public void fetchMetaData() {
        HashMap<String, Object> paramsMap = ApiHelper.getBasicParams(getContext());
        callApiByPost("userapi/home/extra", paramsMap);
    }

    @Override
    public void onApiResult(String method, String string, String requestTag, Object requestData) {
        // Any empty response hides the loader. For the metadata request it still reports
        // onOtpVerified; otherwise it shows a toast before parsing.
        if (TextUtils.isEmpty(string)) {
            if (callback != null)
                callback.onLoader(false);
            if (method.equalsIgnoreCase("userapi/home/extra")) {
                if (callback != null)
                    callback.onOtpVerified();
                return;
            }
            // Clears the guard so the same code can be submitted again after an empty reply.
            if (method.equalsIgnoreCase("userapi/otp/verification"))
                otpSubmitted = false;
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }

        if (method.equalsIgnoreCase("userapi/home/extra")) {
            try {
                JSONObject jsonObject = new JSONObject(string);
                String cn = jsonObject.optString("status");
                if (cn.equalsIgnoreCase("success")) {
                    JSONObject jsonObject1 = jsonObject.optJSONObject("object");
                    // An active subscription forces prime on. Otherwise the separate ymPrimeActive
                    // flag decides.
                    boolean showhistory = jsonObject1.optBoolean("subscriptionActive");
                    User.INSTANCE.setPrimeUser(showhistory);
                    if (showhistory) {
                        App.getInstance().enablePrimeMembership(true);
                    } else {
                        App.getInstance().enablePrimeMembership(jsonObject1.optBoolean("ymPrimeActive"));
                    }
                    App.getInstance().showPrimeHistory(jsonObject1.optBoolean("showHistory"));
                }
            } catch (Exception e) {
            }
            // Reached after success, a non-success status or a parse exception, so verification
            // always completes here.
            if (callback != null)
                callback.onOtpVerified();

        }
        // A separate if, not else-if. After the metadata branch above, control also checks this
        // method name, which does not match.
        if (method.equalsIgnoreCase("userapi/otp/verification")) {

            try {
                if (callback != null)
                    callback.onLoader(false);

                JSONObject jsonObject = new JSONObject(string);
                String status = jsonObject.optString("status");
                jsonObject.optString("status_code");
                // On success the message field holds the auth token. On failure the same field is
                // the error text shown in the dialog.
                String authToken = jsonObject.optString("message");

                if (status.equalsIgnoreCase("success")) {

                    JSONObject jsonObject1 = jsonObject.optJSONObject("object");
                    App.getInstance().userJson(jsonObject1.toString());
                    String userId = jsonObject1.optString("user_id");
                    String userEmail = jsonObject1.optString("email");
                    String userName = jsonObject1.optString("name");
                    String userPhone = jsonObject1.optString("mobile");
                    String userDOB = jsonObject1.optString("dob");
                    String maritalStatus = jsonObject1.optString("matrimonyStatus");
                    String anniversaryDate = jsonObject1.optString("anniversaryDate");
                    String referMsg = jsonObject1.optString("message");
                    String referCode = jsonObject1.optString("reference_id");
                    App.getInstance().setAuthToken(authToken);
                    Analytics.getInstance().checkForFirstTimeUser();
                    User.INSTANCE.setMaritalStatus(maritalStatus);
                    User.INSTANCE.setDateOfBirth(userDOB);
                    User.INSTANCE.setAnniversaryDate(anniversaryDate);
                    User.INSTANCE.setLoggedIn(true);
                    User.INSTANCE.setId(userId);
                    User.INSTANCE.setName(userName);
                    User.INSTANCE.setEmail(userEmail);
                    User.INSTANCE.setMobile(userPhone);
                    App.getInstance().setReferMessage(referMsg);
                    User.INSTANCE.setReferCode(referCode);

                    String gender = "Female";
                    try {
                        // optString falls back to "Female" when the key is absent.
                        gender = jsonObject1.optString("gender", gender);
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                    User.INSTANCE.setGender(gender);
                    // Chains the metadata request. The caller hears onOtpVerified only after that
                    // reply.
                    fetchMetaData();
                } else {
                    // Rejected code: reset the guard so corrected digits can be submitted.
                    otpSubmitted = false;
                    Utility.getAppDialog(getContext(), authToken).show();
                }

            } catch (Exception ex) {
                otpSubmitted = false;
                Log.exception(ex);
            }
        } else if (method.equalsIgnoreCase("userapi/resendOTP")) {
            try {

                if (callback != null)
                    callback.onLoader(false);


                JSONObject jsonObject = new JSONObject(string);

                String status = jsonObject.optString("status");


                if (status.equalsIgnoreCase("success")) {
                    resendOTPCount++;
                    // Counts successful resends: after the 1st to 3rd the link stays, and the 4th
                    // hides it.
                    if (resendOTPCount > 3) {
                        vResendOtp.setVisibility(View.GONE);
                    }

                    String message = jsonObject.optString("message");
                    Dialogs.showToast(getContext(), message);
                } else {
                    String message = jsonObject.optString("message");
                    Dialogs.showToast(getContext(), message);
                }
            } catch (Exception ex) {
                Log.exception(ex);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Called first so a fast second tap doesn't send a duplicate close or resend.
        Utility.disableDoubleClick(view);
        if (view == vClose) {
            if (callback != null)
                callback.onCloseOtp();
        } else if (view == vResendOtp) {
            resendOTPRequest();
        }
    }

    public void resendOTPRequest() {
        if (callback != null)
            callback.onLoader(true);

        // The mobile is appended raw. If setMobile was never called, Java string concatenation
        // inserts "null".
        String params = "?username=" + mobile +
                "&messagehash=WMmp67Ou74K";
        // Tells the host to get ready to read the incoming code before the resend is sent.
        if (callback != null)
            callback.onRequiredReadOtp();
        callApiByGet("userapi/resendOTP", params);

    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        // The +91 prefix is for display only. Requests use the raw number stored above.
        this.vMobile.setText("+91" + mobile);
    }

    /**
     * Filling the boxes in order fires each box's text watcher. That unlocks and focuses the next
     * box, and the fourth box submits the code through checkOTP.
     */
    public void setOtp(char digit1, char digit2, char digit3, char digit4) {
        if (otpEdit1 != null)
            otpEdit1.setText(String.valueOf(digit1));
        if (otpEdit2 != null)
            otpEdit2.setText(String.valueOf(digit2));
        if (otpEdit3 != null)
            otpEdit3.setText(String.valueOf(digit3));
        if (otpEdit4 != null)
            otpEdit4.setText(String.valueOf(digit4));
    }
}
