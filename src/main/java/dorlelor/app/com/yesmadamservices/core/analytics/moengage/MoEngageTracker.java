/*
 * Sets up the MoEngage SDK once for the app and exposes a single tracker for user identity,
 * events, app status and in-app messages. The private constructor runs on the first getInstance
 * call. It builds and installs the SDK instance, identifies a user who is already logged in, and
 * registers listeners for MoEngage pushes, other Firebase pushes, push token changes and in-app
 * clicks. In-app clicks are routed to deeplink, which needs the activity last passed to
 * showInAppFor. Event and app-status calls go through getTracker, which refreshes the HUB_ID user
 * attribute before each use.
 */
package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.moengage.core.MoECoreHelper;
import com.moengage.core.MoESdkStateHelper;
import com.moengage.core.MoEngage;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;
import com.moengage.core.config.TrackingOptOutConfig;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.UserGender;
import com.moengage.firebase.MoEFireBaseHelper;
import com.moengage.inapp.MoEInAppHelper;
import com.moengage.inapp.model.actions.Action;
import com.moengage.inapp.model.actions.CustomAction;
import com.moengage.inapp.model.actions.NavigationAction;
import com.moengage.pushbase.MoEPushHelper;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.MyAndroidFirebaseMsgService;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

public class MoEngageTracker {

    private static final String APP_ID = "YOUR_MOENGAGE_APP_ID";
    private static final long PUSH_PERMISSION_DAYS = 3;
    /**
     * Set by the first getInstance call and reused afterwards, so the SDK setup and listener
     * registration in the constructor happen once for it.
     */
    private static MoEngageTracker instance;
    /**
     * The SDK's analytics helper, captured only after initialiseDefaultInstance has run.
     */
    private final MoEAnalyticsHelper tracker;
    /**
     * Weak, so a finished activity can still be garbage collected. It is null until showInAppFor
     * is first called.
     */
    private WeakReference<Activity> mInAppContext;

    private MoEngageTracker() {
        MoEngage.Builder builder = new MoEngage.Builder(Core.getInstance(), APP_ID);

        TrackingOptOutConfig config = new TrackingOptOutConfig(true, true, null);
        builder.configureTrackingOptOut(config);

        LogConfig sessionConfig = new LogConfig(5, false);
        builder.configureLogs(sessionConfig);

        // If the notification metadata cannot be set, the error is logged and the builder is still
        // built with the other settings.
        try {
            builder.configureNotificationMetaData(new NotificationConfig(R.drawable.logo_256px,  // provide small icon drawable
                    R.mipmap.ic_launcher,
                    R.color.maroon, true,
                    true,
                    true));
        } catch (Exception e) {
            Log.exception(e);
        }
        MoEngage moEngage = builder.build();
        // Installed as the default instance before any of the helpers below are used.
        MoEngage.initialiseDefaultInstance(moEngage);

        tracker = MoEAnalyticsHelper.INSTANCE;

         // A user who is already logged in at startup is identified right away.
         if (User.INSTANCE.isLoggedIn()) {
            identifyUser();
        }

        // Set the push notification listener
        MoEPushHelper.getInstance().registerMessageListener(new PushMsgListener());

        // Pushes not sent by MoEngage are handed, with their data map, to the app's own Firebase
        // service parser. A null message is ignored.
        MoEFireBaseHelper.getInstance().addNonMoEngagePushListener(remoteMessage -> {
            if (remoteMessage != null) {
                MyAndroidFirebaseMsgService firebaseMsgService = new MyAndroidFirebaseMsgService();
                firebaseMsgService.parsePushJson(getContext(), remoteMessage.getData());
            }
        });

        // New push token: register it for uninstall measurement, store it and send it to the backend
        MoEFireBaseHelper.getInstance().addTokenListener(fcmToken -> {
            try {

                AppsFlyer.registerForUninstallMeasurement(fcmToken.getPushToken());

                PreferenceHandler.writeString(getContext(), "REGID", fcmToken.getPushToken());

                User user = User.INSTANCE;
                // The backend is told only when a user id is present, while the token is stored
                // under REGID either way. A null id throws and lands in the catch after the token
                // has already been saved.
                if (user.getId().length() > 0) {
                    HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
                    params.put("userId", user.getId());
                    params.put("fcm", fcmToken.getPushToken());
                    params.put("os", "Android");
                    Api api = new Api();
                    api.post("/userapi/fcm", params, null);
                }
            } catch (Exception e) {
                Log.exception(e);
            }

        });

        // Set the in-app click action listener
        MoEInAppHelper.getInstance().setClickActionListener(payload -> {
            try {
                Action action = payload.getAction();
                // Navigation and custom actions both carry key-value pairs that are fed to
                // deeplink. Other action types are ignored.
                if (action instanceof NavigationAction) {
                    deeplink(((NavigationAction) action).keyValuePairs);
                } else if (action instanceof CustomAction) {
                    deeplink(((CustomAction) action).keyValuePairs);
                }
            } catch (Exception e) {
                Log.exception(e);
            }

            // False is returned for every click, including those sent to deeplink.
            return false;
        });

        // Checked only after all setup, so the SDK's logs are switched off once the listeners are
        // in place.
        if (Core.logsDisabled()) {
            MoESdkStateHelper.disableAllLogs();
        }
    }

    /**
     * Switches advertising id, Android id and device id tracking on or off together. None of them
     * can be changed alone here.
     */
    public static void enableAdIdTracking(Context c, boolean enable) {
        if (enable) {
            MoESdkStateHelper.enableAdIdTracking(c);
            MoESdkStateHelper.enableAndroidIdTracking(c);
            MoESdkStateHelper.enableDeviceIdTracking(c);

        } else {
            MoESdkStateHelper.disableAdIdTracking(c);
            MoESdkStateHelper.disableAndroidIdTracking(c);
            MoESdkStateHelper.disableDeviceIdTracking(c);

        }
    }

    /**
     * Turns in-app action data into intent extras and hands them to DeepLink. It does nothing for
     * null or empty data, or when no live activity was recorded by showInAppFor().
     */
    private void deeplink(Map<String, Object> data) {
        Activity inAppActivity = mInAppContext == null ? null : mInAppContext.get();
        if (null == data || data.isEmpty() || inAppActivity == null) {
            return;
        }

        // The whole action map is saved as a JSON string of analytics params. A failure here is
        // ignored and the deep link still runs.
        try {
            App.getInstance().setAnalyticsParams(new JSONObject(data).toString());
        } catch (Exception e) {
        }

        try {
            // Each known key found in the data is copied as a string extra, and unknown keys are
            // dropped. For example {deeplinkCode=12, catId=7, foo=1} gives extras deeplinkCode
            // "12", catId "7" and hubId, with foo left out.
            Intent intent = new Intent();
            // hubId is added on every call, even when no known key is present.
            intent.putExtra("hubId", App.getInstance().getHubId());

            Object campaignId = data.get("campaign");
            if (null != campaignId) {
                intent.putExtra("campaign", campaignId.toString());
            }
            Object delay = data.get("delayTime");
            if(delay != null){
                intent.putExtra("delayTime", delay.toString());
            }
            Object dlcode = data.get("deeplinkCode");
            if (null != dlcode) {
                intent.putExtra("deeplinkCode", dlcode.toString());
            }
            Object ordId = data.get("orderId");
            if (null != ordId) {
                intent.putExtra("orderId", ordId.toString());
            }

            Object beauticianName = data.get("beauticianName");
            if (null != beauticianName) {
                intent.putExtra("beauticianName", beauticianName.toString());
            }

            Object categoryNm = data.get("mainCategoryName");
            if (null != categoryNm) {
                intent.putExtra("mainCategoryName", categoryNm.toString());
            }

            Object categoryId = data.get("mainCategoryId");
            if (null != categoryId) {
                intent.putExtra("mainCategoryId", categoryId.toString());
            }

            Object outboundUrl = data.get("outbound_url");
            if (null != outboundUrl) {
                intent.putExtra("outbound_url", outboundUrl.toString());
            }

            Object remCatId = data.get("remediesCategoryId");
            if (null != remCatId) {
                intent.putExtra("remediesCategoryId", remCatId.toString());
            }
            Object remsubCatId = data.get("remediesSubCategoryId");
            if (null != remsubCatId) {
                intent.putExtra("remediesSubCategoryId", remsubCatId.toString());
            }
            Object remedyId = data.get("remedyId");
            if (null != remedyId) {
                intent.putExtra("remedyId", remedyId.toString());
            }
            Object couponCode = data.get("coupon");
            if (null != couponCode) {
                intent.putExtra("coupon", couponCode.toString());
            }

            Object catId = data.get("catId");
            if (null != catId) {
                intent.putExtra("catId", catId.toString());
            }

            Object subCatId = data.get("subCatId");
            if (null != subCatId) {
                intent.putExtra("subCatId", subCatId.toString());
            }

            Object subHeading = data.get("subHeading");
            if (null != subHeading) {
                intent.putExtra("subHeading", subHeading.toString());
            }

            Object subHeadingId = data.get("subHeadingId");
            if (null != subHeadingId) {
                intent.putExtra("subHeadingId", subHeadingId.toString());
            }

            Object serviceId = data.get("serviceId");
            if (null != serviceId) {
                intent.putExtra("serviceId", serviceId.toString());
            }

            Object productCategoryId = data.get("productCategoryId");
            if (null != productCategoryId) {
                intent.putExtra("productCategoryId", productCategoryId.toString());
            }

            Object productSubCategoryId = data.get("productSubCategoryId");
            if (null != productSubCategoryId) {
                intent.putExtra("productSubCategoryId", productSubCategoryId.toString());
            }

            Object productId = data.get("productId");
            if (null != productId) {
                intent.putExtra("productId", productId.toString());
            }

            // DeepLink works against the recorded in-app activity. Any failure while building or
            // processing the intent is logged.
            DeepLink dl = new DeepLink(inAppActivity);
            dl.process(intent);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Creates the tracker on the first call, which also initialises the SDK and registers all
     * listeners.
     */
    public static MoEngageTracker getInstance() {
        if (instance == null) {
            instance = new MoEngageTracker();
        }
        return instance;
    }

    private Context getContext() {
        return Core.getAppContext();
    }

    /**
     * Each call rewrites HUB_ID with the current hub id, so events tracked after a hub change
     * carry the new value. Calls are synchronized on this instance.
     */
    private synchronized MoEAnalyticsHelper getTracker() {
        tracker.setUserAttribute(getContext(), "HUB_ID", App.getInstance().getHubId());
        return tracker;
    }

    /**
     * Every value is turned into a string with String.valueOf, so numbers lose their type and a
     * null value becomes the text null. For example {price=499} adds price as "499". A null map
     * gives empty properties.
     */
    private Properties getProperties(HashMap<String, Object> properties) {
        Properties builder = new Properties();
        if (properties == null)
            return builder;
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            String str = String.valueOf(value);
            builder.addAttribute(key, str);
        }
        return builder;
    }

    /**
     * Sends the user's id, name, email, mobile and hub id to the SDK. Here the hub goes under the
     * key Hub Id, unlike the HUB_ID key written by getTracker.
     */
    public void identifyUser() {

        tracker.setUniqueId(getContext(), User.INSTANCE.getId());
        tracker.setFirstName(getContext(), User.INSTANCE.getName());
        tracker.setLastName(getContext(), User.INSTANCE.getName());
        tracker.setEmailId(getContext(), User.INSTANCE.getEmail());
        tracker.setMobileNumber(getContext(), User.INSTANCE.getMobile());
        tracker.setUserAttribute(getContext(), "Hub Id", App.getInstance().getHubId());

        // A null or empty gender sets nothing. "Female" in any case maps to FEMALE, "Male" to MALE.
        // Any other non-empty value, such as "Other", maps to OTHER.
        String gen = User.INSTANCE.getGender();
        if (!TextUtils.isEmpty(gen)) {
            if (gen.equalsIgnoreCase("Female")) {
                tracker.setGender(getContext(), UserGender.FEMALE);
            } else if (gen.equalsIgnoreCase("Male")) {
                tracker.setGender(getContext(), UserGender.MALE);
            } else {
                tracker.setGender(getContext(), UserGender.OTHER);
            }
        }
    }

    public void updatePushPermission() {
        // Always reports the permission as granted; nothing here reads the real system permission.
        MoEPushHelper.getInstance().pushPermissionResponse(Core.getAppContext(), true);
    }

    /**
     * The LOGOUT event is tracked first, so it is recorded for the user before
     * MoECoreHelper.logoutUser runs.
     */
    public void logout(HashMap<String, Object> map) {
        track("LOGOUT", map);

        MoECoreHelper.INSTANCE.logoutUser(getContext());
    }

    public void setFreshInstall() {
        // Goes through getTracker, so HUB_ID is refreshed before the install status is sent.
        getTracker().setAppStatus(getContext(), AppStatus.INSTALL);
    }

    public void setAppUpdated() {
        getTracker().setAppStatus(getContext(), AppStatus.UPDATE);
    }
    public void track(String event, HashMap<String, Object> map) {
        // A null map is allowed and sends the event with no attributes.
        getTracker().trackEvent(getContext(), event, getProperties(map));
    }


    /**
     * Keeps a weak reference to the given activity until the next call. In-app clicks use it as the
     * context for DeepLink while it is still alive.
     */
    public void showInAppFor(Activity context) {
        mInAppContext = new WeakReference<>(context);

        MoEInAppHelper.getInstance().showInApp(context);
    }

}
