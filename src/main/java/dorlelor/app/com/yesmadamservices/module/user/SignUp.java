/*
 * Drives a sign-up form held inside a supplied container view, with close and register buttons, a
 * terms checkbox and a link that opens the terms PDF. A register tap validates the fields in
 * order, builds a parameter map from the form, referral values and stored address preferences, and
 * posts it to "userapi/register" with this object as the API callback. onApiResult parses the
 * reply. On success it stores the user's name and id, logs a registration event, sets the static
 * progress flag and asks the owner, through Callback, to request an OTP for the entered number.
 * setDetails can be called before registering to prefill fields and switch the source to facebook.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.faq.PdfActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class SignUp implements View.OnClickListener, Api.Callback {

    /**
     * Static, so it is shared by every instance; this class sets it to true only after a
     * successful register reply and never resets it.
     */
    public static boolean REGISTRATION_IN_PROGRESS = false;
    private final View mainContainer;
    private final Callback callback;

    private final TextView vRegister;
    private final View vClose;
    private final EditText vName;
    private final EditText vMobile;
    private final EditText vEmail;
    private final RadioGroup vGenderGroup;
    private final EditText vReferrerCoupon;
    private ImageView vTermsCheck;
    /**
     * Starts true, so the box counts as ticked until the user taps it; register refuses to send
     * while it is false.
     */
    private boolean termsAndConditionsChecked = true;
    private String fbId;
    /**
     * Sent as "source" with each register request; setDetails switches it to "facebook" when given
     * a non-empty fbId, and it stays so for later calls on this instance.
     */
    private String source="mobile";

    /**
     * Every view is looked up inside mainContainer, so the container must hold all these ids; a
     * missing one gives null from findViewById and the listener calls here or in
     * initTermsAndConditions throw.
     */
    public SignUp(View mainContainer, Callback callback) {
        this.callback = callback;
        this.mainContainer = mainContainer;
        vClose = findViewById(R.id.close);
        vClose.setOnClickListener(this);
        vName = findViewById(R.id.vName);
        vMobile = findViewById(R.id.vMobile);
        vEmail = findViewById(R.id.vEmail);
        vGenderGroup = findViewById(R.id.vGenderGroup);
        vReferrerCoupon = findViewById(R.id.vReferrerCoupon);
        vReferrerCoupon.setText(App.getInstance().getReferrer());
        vRegister = findViewById(R.id.register);
        vRegister.setOnClickListener(this);
        initTermsAndConditions();
    }

    private void callApiByPost(HashMap<String, ?> params) {
        if (callback != null) {
            callback.onLoader(true);
        }
        new Api()
                .setRequestTag(getClass().getSimpleName())
                .post("userapi/register", params, this);
    }

    /**
     * Location is preferred over landmark for "address": with location "" and landmark "Gate 2",
     * address is "Gate 2"; with both set, address takes location and landmark is still sent on its
     * own key.
     */
    private HashMap<String, Object> getAddressParams() {
        HashMap<String, Object> params = AddressRepository.getAddressParams();
        String location = PreferenceHandler.readString(getContext(), "location", "");
        String landmark = PreferenceHandler.readString(getContext(), "landmark", "");
        params.put("address", TextUtils.isEmpty(location) ? landmark : location);
        params.put("address1", "");
        params.put("landmark", landmark);
        return params;
    }

    private View getMainContainer() {
        return mainContainer;
    }

    private void initTermsAndConditions() {
        TextView vTermsAndCond = findViewById(R.id.terms_and_cond);
        SpannableString sDescBefore = new SpannableString(getContext().getString(R.string.terms_and_conditions));

        ClickableSpan termsAndCond = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The URL is rebuilt from the base URL on each tap and passed to PdfActivity with
                // a fixed title.
                String termsUrl = WebAPIConstants.getBaseUrl() + "/userapi/download/team-and-conditions";
                Intent intent = new Intent(getContext(), PdfActivity.class);
                intent.putExtra("URL_PDF", termsUrl);
                intent.putExtra("TITLE", "Terms & Conditions");
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The default link styling is applied first, then underline and the accent colour
                // override it.
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getContext().getResources().getColor(R.color.colorAccent));
            }
        };
        // The link covers characters 11 up to, but not including, 29 of the string resource, so
        // editing that text moves the link, and a text shorter than 29 characters makes setSpan
        // throw.
        sDescBefore.setSpan(termsAndCond, 11, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        vTermsAndCond.setText(sDescBefore);
        // LinkMovementMethod is what makes the span respond to taps; the transparent highlight on
        // the next line hides the coloured box drawn on press.
        vTermsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
        vTermsAndCond.setHighlightColor(Color.TRANSPARENT);
        vTermsCheck = findViewById(R.id.check_box);
        // Image and flag are flipped together so what the user sees always matches the value
        // register checks.
        vTermsCheck.setOnClickListener(view -> {
            if (termsAndConditionsChecked) {
                vTermsCheck.setImageResource(R.drawable.checkbox_unchecked);
                termsAndConditionsChecked = false;
            } else {
                vTermsCheck.setImageResource(R.drawable.checkbox_checked);
                termsAndConditionsChecked = true;
            }
        });
    }

    /**
     * Checks run in order: name, mobile, email only when it is non-empty, then terms; the first
     * failure shows a toast and returns before any network call.
     */
    private void register() {
        if (!Utility.isValidName(vName.getText().toString())) {
            Dialogs.showToast(getContext(), "Invalid Name");
            return;
        }
        if (!Utility.isValidMobile(vMobile.getText().toString())) {
            Dialogs.showToast(getContext(), "Invalid Mobile Number");
            return;
        }
        if (!TextUtils.isEmpty(vEmail.getText().toString()) && !Utility.isValidEmail(vEmail.getText().toString())) {
            Dialogs.showToast(getContext(), "Invalid Email!");
            return;
        }
        if (!termsAndConditionsChecked) {
            Dialogs.showToast(getContext(), getContext().getResources().getString(R.string.message_termscondtion));
            return;
        }
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        // Value stored under "REGID"; an empty string is sent when nothing was stored.
        String token = PreferenceHandler.readString(getContext(), "REGID", "");
        params.put("userAgent", token);
        params.put("nickName", vName.getText().toString().trim());
        params.put("mobile", vMobile.getText().toString().trim());
        params.put("email", vEmail.getText().toString().trim());
        // Any state other than vFemale checked, including no selection at all (id -1), is sent as
        // "Male".
        final boolean isFemaleCheck = vGenderGroup.getCheckedRadioButtonId() == R.id.vFemale;
        params.put("gender", isFemaleCheck ? "Female" : "Male");
        params.put("referCode", vReferrerCoupon.getText().toString().trim());
        params.put("spReferCode", App.getInstance().getSpReferCode());
        params.put("install_source", App.getInstance().getInstallSource());
        params.put("addressRequest", getAddressParams());
        params.put("messagehash", "WMmp67Ou74K");
        // source_id is added only when fbId is non-null; setDetails may store an empty string,
        // which is still sent.
        if (this.fbId != null) {
            params.put("source_id", this.fbId);
        }
        if (this.source != null) {
            params.put("source", this.source);
        }
        // The owner is told to prepare for reading the OTP before the request goes out, so this
        // happens even if the request later fails.
        callback.onRequiredReadOtp();
        callApiByPost(params);
    }

    /**
     * Generic return type lets callers assign the view without a cast; lookups are scoped to the
     * container.
     */
    public <T extends View> T findViewById(int id) {
        return getMainContainer().findViewById(id);
    }

    public Context getContext() {
        return getMainContainer().getContext();
    }

    /**
     * An empty response hides the loader and shows the server-down toast whatever the api;
     * otherwise only "userapi/register" (case-insensitive) is handled.
     */
    @Override
    public void onApiResult(String api, String response, String message, Object object) {

        if (TextUtils.isEmpty(response)) {
            if (callback != null) {
                callback.onLoader(false);
            }
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        if (api.equalsIgnoreCase("userapi/register")) {

            if (callback != null) {
                callback.onLoader(false);
            }
            try {
                JSONObject Jobject = new JSONObject(response);
                String status = Jobject.optString("status");
                String statusCode = Jobject.optString("status_code");
                String messageText = Jobject.optString("message");
                if (status.equalsIgnoreCase("success")) {

                    // getJSONObject throws if "object" is missing. The catch below logs that and
                    // shows a toast, and the OTP step is never reached.
                    JSONObject jsonObject = Jobject.getJSONObject("object");
                    // optInt yields 0 when "user_id" is absent, so userId becomes "0" in that
                    // case.
                    int Userid = jsonObject.optInt("user_id");
                    String userName = jsonObject.optString("name");
                    String userId = "";
                    try {
                        userId = String.valueOf(Userid);
                    } catch (NumberFormatException e) {
                    }

                    User.INSTANCE.setName(userName);
                    User.INSTANCE.setId(userId);
                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("User Id", userId);
                    hashMap.put("User Name", userName);
                    // Analytics reads the fields as they are now, which may differ from what was
                    // sent if the user edited them meanwhile.
                    hashMap.put("Mobile", vMobile.getText().toString());
                    hashMap.put("Refer", vReferrerCoupon.getText().toString());
                    final boolean isFemaleCheck = vGenderGroup.getCheckedRadioButtonId() == R.id.vFemale;
                    String gender = isFemaleCheck ? "Female" : "Male";
                    hashMap.put("Gender", gender);
                    hashMap.put("Hub Id", App.getInstance().getHubId());
                    hashMap.put("Hub Name", App.getInstance().getHubName());
                    hashMap.put("View Type", "Dialog");
                    Analytics.getInstance().trackRegistrationCompleted(hashMap);
                    REGISTRATION_IN_PROGRESS = true;
                    if (callback != null) {
                        // Passes the untrimmed mobile text, while the request sent the trimmed
                        // value.
                        callback.onRequireOtp(vMobile.getText().toString());
                    }
                } else {
                    // Codes 400, 404 and any unmatched code all show the server's message; only
                    // "300" swaps in the local no-internet string.
                    if (statusCode.equalsIgnoreCase("400")) {
                        Utility.getAppDialog(getContext(), messageText).show();

                    } else if (statusCode.equalsIgnoreCase("404")) {
                        Utility.getAppDialog(getContext(), messageText).show();

                    } else if (statusCode.equalsIgnoreCase("300")) {
                        String NointernetMessage = getContext().getResources().getString(R.string.no_internet);
                        Utility.getAppDialog(getContext(), NointernetMessage).show();
                    } else {
                        Utility.getAppDialog(getContext(), messageText).show();
                    }
                }
            } catch (Exception e) {
                // Parse failures are logged and shown as a toast, and the loader was already hidden above.
                Log.exception(e);
                Dialogs.showToast(getContext(), "Something went wrong. Please try again");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Guards against a second tap before dispatch, so a quick double tap sends one register
        // request.
        Utility.disableDoubleClick(v);
        if (v == vClose && callback != null) {
            callback.onCloseSignUp();
        }
        if (v == vRegister) {
            register();
        }
    }

    /**
     * A null or empty fbId leaves source unchanged; fbId itself is stored as given.
     */
    public void setDetails(String mobile,String fbId,String name,String email){
        if (!TextUtils.isEmpty(fbId)){
            this.source="facebook";
        }
        this.fbId=fbId;
        this.vMobile.setText(mobile);
        this.vName.setText(name);
        this.vEmail.setText(email);
    }
    /**
     * onLoader(true) comes before the request and onLoader(false) when the reply arrives;
     * onRequiredReadOtp fires before sending, onRequireOtp after success with the mobile,
     * onCloseSignUp on the close tap.
     */
    public interface Callback {
        void onRequireOtp(String number);

        void onLoader(boolean state);

        void onCloseSignUp();

        void onRequiredReadOtp();
    }

}
