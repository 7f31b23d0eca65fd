package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import b4.MoEngageAnalytics;

import c4.DataConfig;
import c4.NotificationConfig;
import c4.SessionConfig;

import com.moengage.core.MoEngage;
import com.moengage.core.model.AppStatus;
import com.moengage.core.model.UserGender;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import q6.PushManager;

import v5.MessageHub;

import z5.InAppManager;

import a4.PropertiesBuilder;
import a4.SessionManager;
import a4.TrackingHelper;

import o6.DeeplinkAction;
import o6.NotificationAction;
import o6.PayloadAction;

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

/**
 * Singleton wrapper around MoEngage setup, push and in-app listeners, user identity and event
 * tracking. All tracking goes through the single instance from getInstance().
 */
public class MoEngageTracker {

    private static final String APP_ID = "YOUR_MOENGAGE_APP_ID";
    private static final long PUSH_PERMISSION_DAYS = 3;
    private static MoEngageTracker instance;
    private final MoEngageAnalytics tracker;
    private Activity mInAppContext;

    private MoEngageTracker() {
        MoEngage.Builder builder = new MoEngage.Builder(Core.getInstance(), APP_ID);

        DataConfig config = new DataConfig(true, true);
        builder.setDataConfig(config);

        SessionConfig sessionConfig = new SessionConfig(5, false);
        builder.setSessionConfig(sessionConfig);

        try {
            builder.setNotificationConfig(new NotificationConfig(R.drawable.logo_256px,  // provide small icon drawable
                    R.mipmap.ic_launcher,
                    R.color.maroon, true,
                    true,
                    true));
        } catch (Exception e) {
            Log.exception(e);
        }
        MoEngage moEngage = builder.build();
        MoEngage.initialize(moEngage);

        // This must come before identifyUser() below, which reads the tracker field.
        tracker = MoEngageAnalytics.INSTANCE;

         // A user who logs in later is not identified here. Call identifyUser() after login for
         // that case.
         if (User.INSTANCE.isLoggedIn()) {
            identifyUser();
        }

        // Set the push notification listener
        PushManager.getInstance().setPushListener(new PushMsgListener());

        MessageHub.getInstance().setMessageListener(remoteMessage -> {
            if (remoteMessage != null) {
                MyAndroidFirebaseMsgService firebaseMsgService = new MyAndroidFirebaseMsgService();
                firebaseMsgService.parsePushJson(getContext(), remoteMessage.getData());
            }
        });

        // New push token: register it for uninstall measurement, store it and send it to the backend
        MessageHub.getInstance().setTokenListener(fcmToken -> {
            try {

                AppsFlyer.registerForUninstallMeasurement(fcmToken.getToken());

                PreferenceHandler.writeString(getContext(), "REGID", fcmToken.getToken());

                User user = User.INSTANCE;
                if (user.getId().length() > 0) {
                    HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
                    params.put("userId", user.getId());
                    params.put("fcm", fcmToken);
                    params.put("os", "Android");
                    Api api = new Api();
                    api.post("/userapi/fcm", params, null);
                }
            } catch (Exception e) {
            }

        });

        // Set the in-app click action listener
        InAppManager.getInstance().setActionListener(payload -> {
            try {
                NotificationAction action = payload.getAction();
                if (action instanceof DeeplinkAction) {
                    deeplink(((DeeplinkAction) action).data);
                } else if (action instanceof PayloadAction) {
                    deeplink(((PayloadAction) action).data);
                }
            } catch (Exception e) {
                Log.exception(e);
            }

            return false;
        });

        // Logging is disabled only when Core reports logs disabled. Otherwise the current logging
        // setting is left as it is.
        if (Core.logsDisabled()) {
            TrackingHelper.disableLogging();
        }
    }

    /**
     * The advertising id, app set id and Google id are always switched on or off together.
     */
    public static void enableAdIdTracking(Context c, boolean enable) {
        if (enable) {
            TrackingHelper.enableAdvertisingId(c);
            TrackingHelper.enableAppSetId(c);
            TrackingHelper.enableGoogleId(c);

        } else {
            TrackingHelper.disableAdvertisingId(c);
            TrackingHelper.disableAppSetId(c);
            TrackingHelper.disableGoogleId(c);

        }
    }

    /**
     * Turns in-app action data into intent extras and hands them to DeepLink. It does nothing for
     * null or empty data, or when no activity was recorded by showInAppFor().
     */
    private void deeplink(Map<String, Object> data) {
        if (null == data || data.isEmpty() || mInAppContext == null) {
            return;
        }

        // Analytics params are stored before the extras are built. A JSON failure here is ignored
        // and does not stop navigation.
        try {
            App.getInstance().setAnalyticsParams(new JSONObject(data).toString());
        } catch (Exception e) {
        }

        try {
            Intent intent = new Intent();
            // hubId is always added. Every other extra is added only when its key is present, and
            // is converted with toString(), so a numeric 12 becomes "12".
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

            DeepLink dl = new DeepLink(mInAppContext);
            dl.process(intent);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Created lazily on first call. The constructor also initializes MoEngage and registers all
     * the listeners.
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
     * Sets the HUB_ID attribute to the current hub on every call. Each event and app-status change
     * therefore goes out with the hub current at that moment.
     */
    private synchronized MoEngageAnalytics getTracker() {
        tracker.setAttribute(getContext(), "HUB_ID", App.getInstance().getHubId());
        return tracker;
    }

    /**
     * Returns an empty builder for null. Every value is stringified with String.valueOf, so 3
     * becomes "3" and a null value becomes "null".
     */
    private PropertiesBuilder getProperties(HashMap<String, Object> properties) {
        PropertiesBuilder builder = new PropertiesBuilder();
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

    public void identifyUser() {

        tracker.setUniqueId(getContext(), User.INSTANCE.getId());
        tracker.setFirstName(getContext(), User.INSTANCE.getName());
        tracker.setLastName(getContext(), User.INSTANCE.getName());
        tracker.setEmail(getContext(), User.INSTANCE.getEmail());
        tracker.setPhoneNumber(getContext(), User.INSTANCE.getMobile());
        tracker.setAttribute(getContext(), "Hub Id", App.getInstance().getHubId());

        // A null or empty gender sets nothing. "Female" in any case maps to FEMALE. Any other
        // non-empty value, such as "Other", maps to MALE.
        String gen = User.INSTANCE.getGender();
        if (!TextUtils.isEmpty(gen)) {
            if (gen.equalsIgnoreCase("Female")) {
                tracker.setGender(getContext(), UserGender.FEMALE);
            } else {
                tracker.setGender(getContext(), UserGender.MALE);
            }
        }
    }

    public void updatePushPermission() {
        PushManager.getInstance().setPushPermission(Core.getAppContext(), true);
    }

    /**
     * The session is cleared first, so the LOGOUT event is tracked after SessionManager.clear has
     * run.
     */
    public void logout(HashMap<String, Object> map) {
        SessionManager.INSTANCE.clear(getContext());

        track("LOGOUT", map);
    }

    public void setFreshInstall() {
        getTracker().setAppStatus(getContext(), AppStatus.INSTALL);
    }

    public void setAppUpdated() {
        getTracker().setAppStatus(getContext(), AppStatus.UPDATE);
    }
    public void track(String event, HashMap<String, Object> map) {
        getTracker().trackEvent(getContext(), event, getProperties(map));
    }


    /**
     * Keeps a reference to the given activity until the next call. In-app clicks use it as the
     * context for DeepLink.
     */
    public void showInAppFor(Activity context) {
        mInAppContext = context;

        InAppManager.getInstance().show(context);
    }

}
