/*
 * Signs a user in through the Truecaller SDK and then completes the login with the app's backend.
 * verify stores the WhatsApp opt-in and initialises the SDK with iTrueCallback. When the SDK is
 * usable, verify starts a location and address lookup and requests the profile; the host activity
 * must forward results through onActivityResult. A shared profile is posted to
 * "/userapi/login-with-truecaller". A successful reply fills the User singleton and App state and
 * logs analytics, then fetchMetaData posts "userapi/home/extra", whose reply sets prime membership
 * flags before Callback.onSuccess is called. The address lookup writes the "location" and
 * "landmark" preferences that getAddressParams reads back for the login request.
 */
package dorlelor.app.com.yesmadamservices.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.model.LatLng;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.TruecallerSdkScope;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.address.AddressManager;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.address.LocationManager;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class TrueCaller implements Api.Callback {

    private static final String SOMETHING_WENT_WRONG = "Something went wrong! Please try after some time.";
    private final FragmentActivity mFragmentActivity;
    private final Callback mCallback;
    private AddressManager mAddressManager;
    /**
     * Set by verify and read only when the profile arrives, so the value from the latest verify
     * call is the one sent.
     */
    private boolean whatsAppOptIn;
    private LocationManager mLocationManager;

    /**
     * Handed to the SDK in init; receives the outcome of the profile request made in verify.
     */
    private final ITrueCallback iTrueCallback = new ITrueCallback() {

        @Override
        public void onFailureProfileShared(TrueError trueError) {

            // Nothing is reported when mCallback or trueError is null; types 4 and 10 share one
            // message, 2 and 13 give no message, and any unlisted type gets the generic text.
            if (mCallback != null && trueError != null) {
                switch (trueError.getErrorType()) {
                    case 1:
                        mCallback.onError("Please check network connection");
                        return;
                    case 4:
                    case 10:
                        mCallback.onError("You are not verified on TrueCaller. Please verify and then try again");
                        return;
                    case 3:
                        mCallback.onError("Incorrect partner key");
                        return;
                    case 15:
                        mCallback.onError("TrueCaller app fails to initiate");
                        return;
                    case 14:
                        mCallback.onError("Use another number");
                        return;
                    case 5:
                        mCallback.onError("It seems TrueCaller app having internal error. Please try after some time");
                        return;
                    case 2:
                    case 13:
                        // these error types are ignored silently
                        return;
                    default:
                        mCallback.onError(SOMETHING_WENT_WRONG);
                        return;
                }
            }
        }


        @Override
        public void onSuccessProfileShared(TrueProfile trueProfile) {
            // Request is the basic params plus the profile fields, with the phone number passed
            // through Utility.removeCountryCode; source is fixed to "true_caller" and source_id
            // left empty.
            HashMap<String, Object> params = ApiHelper.getBasicParams(Core.getAppContext());
            params.put("firstName", trueProfile.firstName);
            params.put("lastName", trueProfile.lastName);
            params.put("phoneNumber", Utility.removeCountryCode(trueProfile.phoneNumber));
            params.put("gender", trueProfile.gender);
            params.put("email", trueProfile.email);
            params.put("avatarUrl", trueProfile.avatarUrl);
            params.put("isTrueName", trueProfile.isTrueName);
            params.put("isAmbassador", trueProfile.isAmbassador);
            params.put("companyName", trueProfile.companyName);
            params.put("jobTitle", trueProfile.jobTitle);
            // Additional Fields
            params.put("payload", trueProfile.payload);
            params.put("signature", trueProfile.signature);
            params.put("signatureAlgorithm", trueProfile.signatureAlgorithm);
            params.put("requestNonce", trueProfile.requestNonce);
            params.put("isSimChanged", trueProfile.isSimChanged);
            params.put("verificationMode", trueProfile.verificationMode);
            params.put("verificationTimestamp", trueProfile.verificationTimestamp);
            params.put("userLocale", trueProfile.userLocale);
            params.put("accessToken", trueProfile.accessToken);
            params.put("isBusiness", trueProfile.isBusiness);
            params.put("source", "true_caller");
            params.put("source_id", "");
            // Referral values come from App, not from any form, since no sign-up fields are
            // involved in this path.
            params.put("referCode", App.getInstance().getReferrer());
            params.put("spReferCode", App.getInstance().getSpReferCode());
            params.put("install_source", App.getInstance().getInstallSource());
            // Uses whatever the preferences hold right now; the address lookup started in verify
            // writes them when it finds an address.
            params.put("addressRequest", getAddressParams());
            params.put("whatsAppOptIn", whatsAppOptIn);
            // Shown before the request; onApiResult hides it first thing for every reply.
            mCallback.showLoader(true);
            new Api()
                    .setRequestTag(getClass().getSimpleName())
                    .post("/userapi/login-with-truecaller", params, TrueCaller.this);
        }

        @Override
        public void onVerificationRequired(TrueError error) {
            if (mCallback != null) {
                mCallback.onError(SOMETHING_WENT_WRONG);
            }
        }
    };

    /**
     * Same address rule as the sign-up form, location first, landmark as fallback, but read with
     * the application context from Core.
     */
    private HashMap<String, Object> getAddressParams() {
        HashMap<String, Object> params = AddressRepository.getAddressParams();
        String location = PreferenceHandler.readString(Core.getAppContext(), "location", "");
        String landmark = PreferenceHandler.readString(Core.getAppContext(), "landmark", "");
        params.put("address", TextUtils.isEmpty(location) ? landmark : location);
        params.put("address1", "");
        params.put("landmark", landmark);
        return params;
    }

    private Context getContext() {
        // Falls back to the application context when no activity was given.
        return mFragmentActivity != null ? mFragmentActivity : Core.getAppContext();
    }

    public TrueCaller(FragmentActivity fragmentActivity, Callback callback) {
        mFragmentActivity = fragmentActivity;
        mCallback = callback;
    }

    /**
     * Builds a fresh scope and re-initialises the SDK on each verify call; the numeric options are
     * passed to the builder as given.
     */
    private void init() {
        TruecallerSdkScope tcSdkScope = new TruecallerSdkScope.Builder(getContext(), iTrueCallback)
                .consentMode(128)
                .buttonColor(getContext().getResources().getColor(R.color.maroon))
                .buttonTextColor(getContext().getResources().getColor(R.color.white))
                .loginTextPrefix(0)
                .loginTextSuffix(0)
                .ctaTextPrefix(0)
                .buttonShapeOptions(1024)
                .privacyPolicyUrl(WebAPIConstants.getBaseUrl() + "/userapi/download/privacy-and-policy")
                .termsOfServiceUrl(WebAPIConstants.getBaseUrl() + "/userapi/download/privacy-and-policy")
                .footerType(2)
                .consentTitleOption(0)
                .sdkOptions(16)
                .build();
        TruecallerSDK.init(tcSdkScope);
    }

    /**
     * Created once and reused; it reports an empty address id, marks the address as temporary,
     * writes a found address to both "location" and "landmark", and ignores errors and saves.
     */
    private void initAddressManager() {
        if (mAddressManager == null) {
            mAddressManager = new AddressManager(new AddressManager.Callback() {

                @Override
                public String getAddressId() {
                    return "";
                }

                @Override
                public boolean isTemporaryAddress() {
                    return true;
                }

                @Override
                public void onAddressFound(String address, LatLng latLng) {
                    PreferenceHandler.writeString(getContext(), "location", address);
                    PreferenceHandler.writeString(getContext(), "landmark", address);
                }

                @Override
                public void onError(String msg) {

                }

                @Override
                public void onSaveAddress() {

                }
            });
        }
    }

    /**
     * The manager is created once and keeps the first activity passed, but a fresh location fetch
     * starts on every call.
     */
    private void initLocationManager(FragmentActivity activity) {

        if (mLocationManager == null) {

            mLocationManager = new LocationManager(new LocationManager.Callback() {

                @Override
                public Activity getActivity() {
                    return activity;
                }

                @Override
                public void onLocationFound(LatLng latLng) {
                    // Relies on the address manager already existing; verify runs
                    // initAddressManager before this method, so it is set when a location arrives.
                    getAddressManager().findAddress(latLng);
                }

                @Override
                public void onLocationFail() {

                }
            });
        }
        mLocationManager.fetchCurrentLocation();
    }

    /**
     * The reply is handled in onApiResult, which calls onSuccess for this api even when the status
     * is not success or parsing fails.
     */
    public void fetchMetaData() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        new Api()
                .setRequestTag(getClass().getSimpleName())
                .post("userapi/home/extra", params, this);
    }

    public AddressManager getAddressManager() {
        return mAddressManager;
    }

    /**
     * Only request code 100 is passed on to the SDK; any exception it throws is swallowed.
     */
    public void onActivityResult(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) {
            try {
                TruecallerSDK.getInstance().onActivityResultObtained(activity, requestCode, resultCode, data);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onApiResult(String api, String response, String message, Object object) {

        // Hides the loader for every reply, including the meta-data call that never showed it.
        mCallback.showLoader(false);

        if (TextUtils.isEmpty(response)) {
            mCallback.onError("Invalid Response");
            return;
        }

        if (api.equalsIgnoreCase("userapi/home/extra")) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                    JSONObject object1 = jsonObject.optJSONObject("object");

                    // Example: subscriptionActive false and ymPrimeActive true leave the user
                    // marked non-prime while App's prime membership is still enabled.
                    boolean subscriptionActive = object1.optBoolean("subscriptionActive");
                    User.INSTANCE.setPrimeUser(subscriptionActive);
                    if (subscriptionActive) {
                        App.getInstance().enablePrimeMembership(true);
                    } else {
                        App.getInstance().enablePrimeMembership(object1.optBoolean("ymPrimeActive"));
                    }
                    App.getInstance().showPrimeHistory(object1.optBoolean("showHistory"));
                }
            } catch (Exception e) {
            }
            if (mCallback != null) {
                mCallback.onSuccess();
            }
            return;
        }

        // Exact, case-sensitive match including the leading slash, the same path posted in
        // onSuccessProfileShared.
        if (api.equals("/userapi/login-with-truecaller")) {
            try {
                JSONObject Jobject = new JSONObject(response);
                String status = Jobject.optString("status");
                Jobject.optString("status_code");
                String messageText = Jobject.optString("message");
                if (status.equalsIgnoreCase("success")) {
                    Analytics.getInstance().checkForFirstTimeUser();
                    JSONObject jsonObject = Jobject.optJSONObject("object");
                    String userId = jsonObject.optString("user_id");
                    boolean firstTimeRegistered = jsonObject.optBoolean("firstTimeRegistered");
                    String email = jsonObject.optString("email");
                    String name = jsonObject.optString("name");
                    String mobile = jsonObject.optString("mobile");
                    String dob = jsonObject.optString("dob");
                    String matrimonyStatus = jsonObject.optString("matrimonyStatus");
                    String anniversaryDate = jsonObject.optString("anniversaryDate");
                    String referMessage = jsonObject.optString("message");
                    String referCode = jsonObject.optString("reference_id");

                    // On success the server's "message" field is stored as the auth token; on
                    // failure the same field is shown as the error.
                    App.getInstance().setAuthToken(messageText);
                    User.INSTANCE.setMaritalStatus(matrimonyStatus);
                    User.INSTANCE.setDateOfBirth(dob);
                    User.INSTANCE.setAnniversaryDate(anniversaryDate);
                    User.INSTANCE.setLoggedIn(true);
                    User.INSTANCE.setId(userId);
                    App.getInstance().setRegistrationRequired(false);
                    User.INSTANCE.setName(name);
                    User.INSTANCE.setEmail(email);
                    User.INSTANCE.setMobile(mobile);
                    App.getInstance().setReferMessage(referMessage);
                    User.INSTANCE.setReferCode(referCode);

                    // "Female" is the fallback when the reply has no gender.
                    String gender = "Female";
                    try {
                        gender = jsonObject.optString("gender", gender);
                    } catch (Exception e) {
                        Log.exception(e);
                    }

                    User.INSTANCE.setGender(gender);

                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("User Id", userId);
                    hashMap.put("User Name", name);
                    hashMap.put("Mobile", mobile);
                    hashMap.put("Gender", gender);
                    hashMap.put("Hub Id", App.getInstance().getHubId());
                    hashMap.put("Hub Name", App.getInstance().getHubName());
                    hashMap.put("View Type", "TrueCaller");
                    hashMap.put("Type", "TrueCaller");
                    // First-time users log a registration event; returning users log
                    // "OTP_VERIFIED" with the same data.
                    if (firstTimeRegistered) {
                        Analytics.getInstance().trackRegistrationCompleted(hashMap);
                    } else {
                        Analytics.getInstance().trackEvent("OTP_VERIFIED", hashMap);
                    }
                    // Login is reported as finished only after the meta-data reply, where
                    // onSuccess is called, not here.
                    fetchMetaData();
                } else {
                    mCallback.onError(messageText);
                }
            } catch (Exception e) {
                Log.exception(e);
                mCallback.onError(SOMETHING_WENT_WRONG);
            }
        }
    }

    /**
     * SDK clearing and stopping location updates share one try, so an exception from the first
     * skips the second and is only logged.
     */
    public void onDestroy() {
        try {
            TruecallerSDK.clear();
            if (mLocationManager != null) {
                mLocationManager.stopLocationUpdates();
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * The opt-in is stored even when there is no activity, in which case the method returns
     * without any callback; SDK exceptions are ignored and also produce no callback.
     */
    public void verify(boolean whatsAppOptIn) {
        this.whatsAppOptIn = whatsAppOptIn;
        FragmentActivity fragmentActivity = mFragmentActivity;
        if (fragmentActivity == null) {
            return;
        }
        init();
        try {
            if (TruecallerSDK.getInstance().isUsable()) {
                initAddressManager();
                initLocationManager(fragmentActivity);
                TruecallerSDK.getInstance().getUserProfile(fragmentActivity);
            } else {
                if (mCallback != null) {
                    mCallback.onTrueCallerNotInstalled("Please install TrueCaller App. If " +
                            "You have already installed it then verify yourself on TrueCaller" +
                            " to continue with this option");
                }
            }
        } catch (Exception ignored) {

        }

    }

    /**
     * showLoader brackets each backend call, onError carries user-facing text,
     * onTrueCallerNotInstalled fires when the SDK is unusable, and onSuccess follows the meta-data
     * reply.
     */
    public interface Callback {

        void showLoader(boolean show);

        void onError(String msg);

        void onTrueCallerNotInstalled(String error);

        void onSuccess();
    }
}
