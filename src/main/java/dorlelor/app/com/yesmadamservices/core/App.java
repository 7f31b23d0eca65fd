/*
 * A single process-wide App, built on the first getInstance() call from Core's context, wraps two
 * SharedPreferences files: "AppPref" in prefs and "AppPreferences" in shared. Each getter reads
 * one key with a fixed default, mostly "" or false. Each setter writes one key with apply(), so
 * the next read sees the new value at once while the disk write happens in the background.
 * getBaseUrl() falls back to the edited Staging URL and then to a string resource. clear() empties
 * the first file but removes only the listed keys from the second.
 */
package dorlelor.app.com.yesmadamservices.core;

import android.content.Context;
import android.content.SharedPreferences;

import dorlelor.app.com.yesmadamservices.BuildConfig;
import dorlelor.app.com.yesmadamservices.R;

/**
 * App-wide state kept in SharedPreferences: the back end's base URL and its per-environment
 * entries, the auth token, the current hub and address, feature flags and small bits of session
 * state. Values that other code reads through PreferenceHandler (hub id, address id, landmark,
 * selected category names, referrer) live in PreferenceHandler's preferences file under its keys;
 * everything else lives in App's own file, which clear() wipes.
 */
public class App {

    /**
     * Environment names are compared with equals() in getEditedBaseUrl and also appended to
     * EDITED_BASE_URL to form storage keys, for example "edited_base_url_Staging". Renaming one
     * leaves any URL saved under the old key unread.
     */
    public static final String PRODUCTION = "Production";
    public static final String STAGING = "Staging";
    public static final String LOCALHOST = "Localhost";

    /**
     * Returned for the Localhost environment until an edited URL is saved for it.
     */
    private static final String DEFAULT_LOCALHOST_URL = "http://localhost:8080/";

    /**
     * These are the key names as stored on disk; changing one makes existing installs read the
     * default instead of their saved value.
     */
    private static final String BASE_URL = "base_url";
    /**
     * A prefix only: the full key is this prefix plus an environment name.
     */
    private static final String EDITED_BASE_URL = "edited_base_url_";
    private static final String AUTH_TOKEN = "auth_token";
    private static final String HUB_ID = "hub_id";
    private static final String HUB_NAME = "hub_name";
    private static final String ADDRESS_ID = "addressId";
    private static final String LANDMARK = "landmark";
    private static final String SAVED_ADDRESS = "saved_address";
    private static final String FETCH_ADDRESS_LOCALLY = "fetch_address_locally";
    private static final String PRIME_ENABLED = "prime_enabled";
    private static final String SHOW_PRIME_HISTORY = "show_prime_history";
    private static final String PRIME_TIME = "prime_time";
    private static final String SERVICE_TYPE = "service_type";
    private static final String PRODUCTS_ENABLED = "products_enabled";
    private static final String PRODUCTS_BANNER_URL = "products_banner_url";
    private static final String CASH_KARO_ENABLED = "cash_karo_enabled";
    private static final String HOME_IMAGE_URL = "home_image_url";
    private static final String HOME_IMAGE_OUTBOUND_URL = "home_image_outbound_url";
    private static final String REFER_MESSAGE = "refer_message";
    private static final String REFERRER = "referrer";
    private static final String REFERRER_FLAG = "referrer_flag";
    private static final String SP_REFER_CODE = "sp_refer_code";
    private static final String REGISTRATION_REQUIRED = "registration_required";
    private static final String MEDIA_SOURCE = "media_source";
    private static final String COUPON = "coupon";
    private static final String COUPON_CAT_ID = "coupon_cat_id";
    private static final String SELECTED_CATEGORY = "SELECTED_SERVICE_CATEGORY";
    private static final String SELECTED_MAIN_CATEGORY = "SELECTED_MAIN_CATEGORY";
    private static final String SLOT_HOUR = "slot_hour";
    private static final String SLOT_SID = "slot_sid";
    private static final String PREVIOUS_DATE = "previous_date";
    private static final String UPDATE_SNACK_DATE = "update_snack_date";
    private static final String VERSION_CODE = "version_code";
    private static final String WELCOME_SCREEN_SHOWN = "welcome_screen_shown";
    private static final String USER_CONSENT = "user_consent";
    private static final String USER_CONSENT_SHOWN = "user_consent_shown";
    private static final String ANNIVERSARY_AND_DOB_SKIPPED = "anniversary_and_dob_skipped";
    private static final String TRACKING_TOKEN = "tracking_token";
    private static final String USER_JSON = "user_json";
    private static final String LAST_NOTIFICATION_TIME_STAMP = "last_notification_time_stamp";
    private static final String ANALYTICS_PARAMS = "analytics_params";
    private static final String GOOGLE_ADVERTISING_ID = "google_advertising_id";
    private static final String FACEBOOK_ADVERTISING_ID = "facebook_advertising_id";

    /** Keys kept in the default preferences, shared with PreferenceHandler's readers. */
    private static final String[] SHARED_KEYS = {HUB_ID, ADDRESS_ID, LANDMARK, SELECTED_CATEGORY, SELECTED_MAIN_CATEGORY, REFERRER};

    /**
     * Created lazily by getInstance() and guarded by that method's class lock.
     */
    private static App sInstance;

    /**
     * Kept for resource strings in getEditedBaseUrl and for the package manager in
     * getInstallSource.
     */
    private final Context context;
    /**
     * The "AppPref" file, which clear() empties completely.
     */
    private final SharedPreferences prefs;
    /**
     * The "AppPreferences" file. App reads and writes it only under the six keys in SHARED_KEYS,
     * and clear() removes just those, leaving any other key in that file untouched.
     */
    private final SharedPreferences shared;

    private App(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("AppPref", Context.MODE_PRIVATE);
        shared = context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE);
    }

    /**
     * synchronized, so two threads calling at once still build only one App. Later calls return
     * that same object, whatever context Core would give by then.
     */
    public static synchronized App getInstance() {
        if (sInstance == null) {
            sInstance = new App(Core.getAppContext());
        }
        return sInstance;
    }

    /**
     * Wipes App's own file and its shared keys. Callers that want to keep the environment or the
     * consent read them first and write them back.
     */
    public void clear() {
        // Clearing AppPref drops the base URL, the edited URLs, the auth token, the consent flags
        // and the hub name. Afterwards getBaseUrl() falls back to the Staging resource string.
        prefs.edit().clear().apply();
        SharedPreferences.Editor editor = shared.edit();
        // Any new key written through shared must be added to SHARED_KEYS, or clear() leaves it
        // behind.
        for (String key : SHARED_KEYS) {
            editor.remove(key);
        }
        // One apply() commits every removal together, so readers of the file never see only some
        // of the keys gone.
        editor.apply();
    }

    // Back end

    public String getBaseUrl() {
        // The default argument is evaluated on every call. A missing base_url yields the edited
        // Staging URL, or the BASE_URL_STAGING string when no edit was saved. Once setBaseUrl()
        // stores a value, that value wins over any environment edit.
        return prefs.getString(BASE_URL, getEditedBaseUrl(STAGING));
    }

    public void setBaseUrl(String baseUrl) {
        prefs.edit().putString(BASE_URL, baseUrl).apply();
    }

    /**
     * The URL of an environment: Production is fixed by the build, Staging and Localhost keep the
     * last edit.
     */
    public String getEditedBaseUrl(String env) {
        // Production always comes from the BASE_URL_PRODUCTION resource; a URL saved for it with
        // setEditedBaseUrl is never read back here.
        if (PRODUCTION.equals(env)) {
            return context.getString(R.string.BASE_URL_PRODUCTION);
        }
        // Localhost defaults to DEFAULT_LOCALHOST_URL. Every other value, including Staging, an
        // unknown name or null, defaults to BASE_URL_STAGING.
        String def = LOCALHOST.equals(env) ? DEFAULT_LOCALHOST_URL : context.getString(R.string.BASE_URL_STAGING);
        // For example, env "Localhost" with nothing saved reads key "edited_base_url_Localhost"
        // and returns DEFAULT_LOCALHOST_URL. A null env reads key "edited_base_url_null".
        return prefs.getString(EDITED_BASE_URL + env, def);
    }

    public void setEditedBaseUrl(String env, String url) {
        // getBaseUrl() returns this value only while base_url is unset, and only for Staging.
        prefs.edit().putString(EDITED_BASE_URL + env, url).apply();
    }

    public String getAuthToken() {
        // Returns an empty string, not null, when no token is stored or after clear().
        return prefs.getString(AUTH_TOKEN, "");
    }

    public void setAuthToken(String authToken) {
        prefs.edit().putString(AUTH_TOKEN, authToken).apply();
    }

    // Hub and address

    public String getHubId() {
        // Read from the shared file, unlike the hub name, which lives in AppPref.
        return shared.getString(HUB_ID, "");
    }

    public void setHubId(String hubId) {
        shared.edit().putString(HUB_ID, hubId).apply();
    }

    public String getHubName() {
        return prefs.getString(HUB_NAME, "");
    }

    /**
     * Written to the shared file; App itself has no getter for the address id or the landmark.
     */
    public void setAddressId(String addressId) {
        shared.edit().putString(ADDRESS_ID, addressId).apply();
    }

    public void setLandmark(String landmark) {
        shared.edit().putString(LANDMARK, landmark).apply();
    }

    public boolean isSavedAddress() {
        return prefs.getBoolean(SAVED_ADDRESS, false);
    }

    public void setSavedAddress(boolean savedAddress) {
        prefs.edit().putBoolean(SAVED_ADDRESS, savedAddress).apply();
    }

    public void setFetchAddressLocally(boolean fetchAddressLocally) {
        prefs.edit().putBoolean(FETCH_ADDRESS_LOCALLY, fetchAddressLocally).apply();
    }

    // Feature flags

    public void enablePrimeMembership(boolean enable) {
        prefs.edit().putBoolean(PRIME_ENABLED, enable).apply();
    }

    public boolean isPrimeEnabled() {
        return prefs.getBoolean(PRIME_ENABLED, false);
    }

    public void showPrimeHistory(boolean show) {
        prefs.edit().putBoolean(SHOW_PRIME_HISTORY, show).apply();
    }

    public boolean isShowPrimeHistory() {
        return prefs.getBoolean(SHOW_PRIME_HISTORY, false);
    }

    public boolean isPrimeTime() {
        return prefs.getBoolean(PRIME_TIME, false);
    }

    /**
     * isServiceType() and setIsServices() use the same service_type key, so each reads back what
     * the other wrote.
     */
    public boolean isServiceType() {
        return prefs.getBoolean(SERVICE_TYPE, false);
    }

    public void setIsServices(boolean isServices) {
        prefs.edit().putBoolean(SERVICE_TYPE, isServices).apply();
    }

    public boolean isProductsEnabled() {
        return prefs.getBoolean(PRODUCTS_ENABLED, false);
    }

    public void setProductsEnabled(boolean enabled) {
        prefs.edit().putBoolean(PRODUCTS_ENABLED, enabled).apply();
    }

    public String getProductsBannerUrl() {
        return prefs.getString(PRODUCTS_BANNER_URL, "");
    }

    public void setProductsBannerUrl(String url) {
        prefs.edit().putString(PRODUCTS_BANNER_URL, url).apply();
    }

    public boolean isCashKaroEnabled() {
        return prefs.getBoolean(CASH_KARO_ENABLED, false);
    }

    public void setCashKaroEnabled(boolean enabled) {
        prefs.edit().putBoolean(CASH_KARO_ENABLED, enabled).apply();
    }

    public String getHomeImageUrl() {
        return prefs.getString(HOME_IMAGE_URL, "");
    }

    public void setHomeImageUrl(String url) {
        prefs.edit().putString(HOME_IMAGE_URL, url).apply();
    }

    public String getHomeImageOutboundUrl() {
        return prefs.getString(HOME_IMAGE_OUTBOUND_URL, "");
    }

    public void setHomeImageOutboundUrl(String url) {
        prefs.edit().putString(HOME_IMAGE_OUTBOUND_URL, url).apply();
    }

    // Referral and attribution

    public String getReferMessage() {
        return prefs.getString(REFER_MESSAGE, "");
    }

    public void setReferMessage(String message) {
        prefs.edit().putString(REFER_MESSAGE, message).apply();
    }

    /**
     * Kept in the shared file, so clear() removes it along with the hub and address keys.
     */
    public String getReferrer() {
        return shared.getString(REFERRER, "");
    }

    public void setReferrer(String referrer) {
        shared.edit().putString(REFERRER, referrer).apply();
    }

    public boolean getReferrerFlag() {
        return prefs.getBoolean(REFERRER_FLAG, false);
    }

    public void setReferrerFlag(boolean flag) {
        prefs.edit().putBoolean(REFERRER_FLAG, flag).apply();
    }

    public String getSpReferCode() {
        return prefs.getString(SP_REFER_CODE, "");
    }

    public void setSpReferCode(String spReferCode) {
        prefs.edit().putString(SP_REFER_CODE, spReferCode).apply();
    }

    public boolean registrationRequired() {
        return prefs.getBoolean(REGISTRATION_REQUIRED, false);
    }

    public void setRegistrationRequired(boolean required) {
        prefs.edit().putBoolean(REGISTRATION_REQUIRED, required).apply();
    }

    /**
     * The package of the store that installed the app, "" when it was installed by other means.
     */
    @SuppressWarnings("deprecation")
    public String getInstallSource() {
        // getInstallerPackageName returns null when no installer is recorded, and this method
        // turns that into "". The call throws IllegalArgumentException for a package name that is
        // not installed, and the catch below maps that case to "" as well.
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return installer == null ? "" : installer;
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public String getMediaSource() {
        return prefs.getString(MEDIA_SOURCE, "");
    }

    public void setMediaSource(String mediaSource) {
        prefs.edit().putString(MEDIA_SOURCE, mediaSource).apply();
    }

    public String getGoogleAdvertisingId() {
        return prefs.getString(GOOGLE_ADVERTISING_ID, "");
    }

    public String getFacebookAdvertisingId() {
        return prefs.getString(FACEBOOK_ADVERTISING_ID, "");
    }

    public String getAnalyticsParams() {
        return prefs.getString(ANALYTICS_PARAMS, "");
    }

    public void setAnalyticsParams(String params) {
        prefs.edit().putString(ANALYTICS_PARAMS, params).apply();
    }

    public String getTrackingToken() {
        return prefs.getString(TRACKING_TOKEN, "");
    }

    public void saveTrackingToken(String token) {
        prefs.edit().putString(TRACKING_TOKEN, token).apply();
    }

    // Booking in progress

    public String getCoupon() {
        // Unlike the other string getters, this defaults to null rather than "", so callers must
        // check for null before using the coupon.
        return prefs.getString(COUPON, null);
    }

    public void setCoupon(String coupon) {
        prefs.edit().putString(COUPON, coupon).apply();
    }

    public String getCouponCatId() {
        return prefs.getString(COUPON_CAT_ID, "");
    }

    public void setCouponCatId(String catId) {
        prefs.edit().putString(COUPON_CAT_ID, catId).apply();
    }

    public String getSelectedCategoryName() {
        return shared.getString(SELECTED_CATEGORY, "");
    }

    public void setSelectedCategoryName(String name) {
        shared.edit().putString(SELECTED_CATEGORY, name).apply();
    }

    public String getSelectedMainCategoryName() {
        return shared.getString(SELECTED_MAIN_CATEGORY, "");
    }

    public void setSelectedMainCategoryName(String name) {
        shared.edit().putString(SELECTED_MAIN_CATEGORY, name).apply();
    }

    public int getSlotHour() {
        // Returns 0 when no slot hour was stored.
        return prefs.getInt(SLOT_HOUR, 0);
    }

    public void setSlotHour(int hour) {
        prefs.edit().putInt(SLOT_HOUR, hour).apply();
    }

    public int getSlotSid() {
        return prefs.getInt(SLOT_SID, 0);
    }

    public void setSlotSid(int sid) {
        prefs.edit().putInt(SLOT_SID, sid).apply();
    }

    // Once-a-while prompts: -1 means never stored

    public long getPreviousDate() {
        return prefs.getLong(PREVIOUS_DATE, -1);
    }

    public void setPreviousDate(long time) {
        prefs.edit().putLong(PREVIOUS_DATE, time).apply();
    }

    public long getUpdateSnackDate() {
        return prefs.getLong(UPDATE_SNACK_DATE, -1);
    }

    public void setUpdateSnackDate(long time) {
        prefs.edit().putLong(UPDATE_SNACK_DATE, time).apply();
    }

    // App version: the saved code is 0 until the first launch stores it

    public long getSavedVersionCode() {
        return prefs.getLong(VERSION_CODE, 0);
    }

    public long getVersionCode() {
        // Widens the int build constant to long so it can be compared directly with
        // getSavedVersionCode(). For example, a saved 0 against build code 1 differs until
        // setVersionCode(1) runs.
        return BuildConfig.VERSION_CODE;
    }

    public void setVersionCode(long versionCode) {
        prefs.edit().putLong(VERSION_CODE, versionCode).apply();
    }

    // User session

    public boolean getWelcomeScreenShown() {
        // Returns the same value as isWelcomeScreenShown(); both read welcome_screen_shown.
        return isWelcomeScreenShown();
    }

    public boolean isWelcomeScreenShown() {
        return prefs.getBoolean(WELCOME_SCREEN_SHOWN, false);
    }

    public void setWelcomeScreenShown(boolean shown) {
        prefs.edit().putBoolean(WELCOME_SCREEN_SHOWN, shown).apply();
    }

    public boolean getUserConsent() {
        // Returns false until setUserConsent writes a value.
        return prefs.getBoolean(USER_CONSENT, false);
    }

    public void setUserConsent(boolean consent) {
        prefs.edit().putBoolean(USER_CONSENT, consent).apply();
    }

    public boolean getUserConsentShown() {
        return prefs.getBoolean(USER_CONSENT_SHOWN, false);
    }

    public void setUserConsentShown(boolean shown) {
        prefs.edit().putBoolean(USER_CONSENT_SHOWN, shown).apply();
    }

    public void setIsAnniversaryAndDobSkipped(boolean skipped) {
        prefs.edit().putBoolean(ANNIVERSARY_AND_DOB_SKIPPED, skipped).apply();
    }

    /**
     * Stores the string exactly as given, without parsing it.
     */
    public void userJson(String json) {
        prefs.edit().putString(USER_JSON, json).apply();
    }

    public void setLastNotificationTimeStamp(long time) {
        prefs.edit().putLong(LAST_NOTIFICATION_TIME_STAMP, time).apply();
    }
}
