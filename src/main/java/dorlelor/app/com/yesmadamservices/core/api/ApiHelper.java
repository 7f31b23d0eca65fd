/*
 * Supports Api with two kinds of help: deciding what happens after an HTTP error status, and
 * building a shared map of device, user, location and hub fields for request bodies.
 * proceedOnError is called from Api.onError when a context was set; a 401 leads to a logout
 * broadcast, either at once in production or after a dialog is confirmed, and returns false so Api
 * skips its callback. The two getBasicParams overloads fill the same keys in the same order and
 * differ only in where the context comes from, so a change to one must be repeated in the other.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ApiHelper {
    private final Context mContext;

    public ApiHelper(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces null values with empty strings in the passed map itself and returns that same map.
     */
    private Map<String,String> checkParams(Map<String, String> map){
        for(Map.Entry<String,String> entry : map.entrySet()){
            if (entry.getValue() == null)
                map.put(entry.getKey(), "");
        }
        return map;
    }


    /**
     * Returns false only for a 401 that was handled. Any other status, or an exception while
     * handling the 401, returns true so the caller still reports the error.
     */
    public boolean proceedOnError(int statusCode, String url) {
        if (statusCode == 401) {
            try {
                if (Core.isProduction())
                    logout();
                else {
                    // Outside production the URL is shown in a dialog, and logout waits until the
                    // user presses OK.
                    Utility.getAppDialog(mContext, "Error 401_"+url)
                            .setCallback(new AppDialog.Callback() {
                                @Override
                                public void onClickOk() {
                                    super.onClickOk();
                                    ApiHelper.this.logout();
                                }
                            }).show();
                }
            } catch (Exception ignored) {
                return true;
            }
            return false;
        }
        return true;
    }

    private void logout() {
        // Other components that register for this action do the actual sign-out.
        Core.getInstance().sendBroadcast(new Intent("yesmadamservices.app.com.yesmadamservices.intent.logout"));
    }
    private void log(int i, String tag, String message){
        // Splits the message into 4200-character chunks so long texts are not cut off by the log.
        // Example: 9000 characters gives j = 0, 1 and 2, printing 0–4200, 4200–8400 and 8400–9000.
        for(int j=0; j <= message.length() / 4200; j++){
            int max = 4200 * (j+1);
            if (max >= message.length())
                Log.println(i, tag, message.substring(4200 * j));
            else
                Log.println(i, tag, message.substring(4200 * j, max));
        }
    }

    /**
     * One try block wraps every put, so if any getter throws, the keys after it are missing and
     * the partly filled map is still returned.
     */
    public static HashMap<String, Object> getBasicParams() {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("deviceId", Utility.getDeviceId(getContext()));
            params.put("deviceOS", "Android" + Build.VERSION.RELEASE);
            params.put("isMobileApp", "true");
            params.put("appVersion", Utility.getVersionCode(getContext()));
            params.put("handsetModel", Build.MODEL);
            params.put("deviceManufacturer", Build.MANUFACTURER);
            params.put("lac", Utility.getLAC(getContext()));
            params.put("mcc", Utility.getMCC(getContext()));
            params.put("mnc", Utility.getMNC(getContext()));
            params.put("cellId", Utility.getCellID(getContext()));
            params.put("ip", Utility.getLocalIpAddress());
            params.put("userAgent", System.getProperty("http.agent"));
            // Placeholder coordinates that the stored "lat" and "lng" values overwrite further
            // down, which default to an empty string rather than "0".
            params.put("latitude", "0");
            params.put("longitude", "0");
            params.put("sellerId", User.INSTANCE.getId());
            try {
                params.put("timeZone", "" + TimeZone.getDefault().getID());
                // Raw offset in milliseconds, without daylight saving; for example, UTC+5:30 gives
                // 19800000.
                params.put("timeZoneOffset", "" + TimeZone.getDefault().getRawOffset());
            } catch (NullPointerException e) {
                params.put("timeZone", "");
                params.put("timeZoneOffset", "");
            }

            params.put("name", User.INSTANCE.getName());
            params.put("mobile", User.INSTANCE.getMobile());
            params.put("token", PreferenceHandler.readString(getContext(), "token", ""));
            // The same user id is sent under four key spellings: sellerId, userid, userId and
            // user_id.
            params.put("userid", User.INSTANCE.getId());

            params.put("userId", User.INSTANCE.getId());

            params.put("user_id", User.INSTANCE.getId());
            // Overwritten further down by the stored "address" value, so "location" never reaches
            // the request.
            params.put("address", PreferenceHandler.readString(getContext(), "location", ""));
            params.put("address1", PreferenceHandler.readString(getContext(), "landmark", ""));
            params.put("is_savedaddress", "" + App.getInstance().isSavedAddress());
            params.put("address", PreferenceHandler.readString(getContext(), "address", ""));
            params.put("addressid", PreferenceHandler.readString(getContext(), "addressId", ""));
            params.put("city", PreferenceHandler.readString(getContext(), "loc_city", ""));
            params.put("state", PreferenceHandler.readString(getContext(), "loc_state", ""));
            params.put("country", "India");
            params.put("landmark", PreferenceHandler.readString(getContext(), "landmark", ""));
            params.put("latitude", PreferenceHandler.readString(getContext(), "lat", ""));
            params.put("longitude", PreferenceHandler.readString(getContext(), "lng", ""));
            params.put("pincode", PreferenceHandler.readString(getContext(), "pincode", "0"));
            params.put("hubid", PreferenceHandler.readString(getContext(), "hub_id", ""));
            params.put("x_hubid", PreferenceHandler.readString(getContext(), "hub_id", ""));
            params.put("x-hubid", PreferenceHandler.readString(getContext(), "hub_id", ""));
            // The stored hub id goes out under four key spellings, matching the header names set
            // in Api.
            params.put("hubId", PreferenceHandler.readString(getContext(), "hub_id", ""));

            params.put("source", "Android");
            params.put("platform", "Android");
            params.put("advertising_id_google", App.getInstance().getGoogleAdvertisingId());
            params.put("advertising_id_facebook", App.getInstance().getFacebookAdvertisingId());
            params.put("gender", User.INSTANCE.getGender());
            params.put("json", App.getInstance().getAnalyticsParams());
            params.put("appsflyer_uid", AppsFlyer.getUid());
        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * Lets the no-argument overload use the application context from Core.
     */
    private static Context getContext() {
        return Core.getAppContext();
    }

    /**
     * Same fields as the no-argument overload, read through the caller's context, so it can be
     * used where a specific context is needed.
     */
    public static HashMap<String, Object> getBasicParams(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        try {
            params.put("deviceId", Utility.getDeviceId(context));
            params.put("deviceOS", "Android" + Build.VERSION.RELEASE);
            params.put("isMobileApp", "true");
            params.put("appVersion", Utility.getVersionCode(context));
            params.put("handsetModel", Build.MODEL);
            params.put("deviceManufacturer", Build.MANUFACTURER);
            params.put("lac", Utility.getLAC(context));
            params.put("mcc", Utility.getMCC(context));
            params.put("mnc", Utility.getMNC(context));
            params.put("cellId", Utility.getCellID(context));
            params.put("ip", Utility.getLocalIpAddress());
            params.put("userAgent", System.getProperty("http.agent"));
            params.put("latitude", "0");
            params.put("longitude", "0");
            params.put("sellerId", User.INSTANCE.getId());
            try {
                params.put("timeZone", "" + TimeZone.getDefault().getID());
                params.put("timeZoneOffset", "" + TimeZone.getDefault().getRawOffset());
            } catch (NullPointerException e) {
                params.put("timeZone", "");
                params.put("timeZoneOffset", "");
            }

            params.put("name", User.INSTANCE.getName());
            params.put("mobile", User.INSTANCE.getMobile());
            params.put("token", PreferenceHandler.readString(context, "token", ""));
            params.put("userid", User.INSTANCE.getId());

            params.put("userId", User.INSTANCE.getId());

            params.put("user_id", User.INSTANCE.getId());
            params.put("address", PreferenceHandler.readString(context, "location", ""));
            params.put("address1", PreferenceHandler.readString(context, "landmark", ""));
            params.put("is_savedaddress", "" + App.getInstance().isSavedAddress());
            params.put("address", PreferenceHandler.readString(context, "address", ""));
            params.put("addressid", PreferenceHandler.readString(context, "addressId", ""));
            params.put("city", PreferenceHandler.readString(context, "loc_city", ""));
            params.put("state", PreferenceHandler.readString(context, "loc_state", ""));
            params.put("country", "India");
            params.put("landmark", PreferenceHandler.readString(context, "landmark", ""));
            params.put("latitude", PreferenceHandler.readString(context, "lat", ""));
            params.put("longitude", PreferenceHandler.readString(context, "lng", ""));
            params.put("pincode", PreferenceHandler.readString(context, "pincode", "0"));
            params.put("hubid", PreferenceHandler.readString(context, "hub_id", ""));
            params.put("x_hubid", PreferenceHandler.readString(context, "hub_id", ""));
            params.put("x-hubid", PreferenceHandler.readString(context, "hub_id", ""));
            params.put("hubId", PreferenceHandler.readString(context, "hub_id", ""));

            params.put("source", "Android");
            params.put("platform", "Android");
            params.put("advertising_id_google", App.getInstance().getGoogleAdvertisingId());
            params.put("advertising_id_facebook", App.getInstance().getFacebookAdvertisingId());
            params.put("gender", User.INSTANCE.getGender());
            params.put("json", App.getInstance().getAnalyticsParams());
            params.put("appsflyer_uid", AppsFlyer.getUid());
        } catch (Exception ignored) {
        }
        return params;
    }


}
