/*
 * Wraps the AppsFlyer SDK in a lazily created singleton whose constructor initialises and starts
 * the SDK with a conversion listener. That listener passes install and app-open attribution data
 * to saveReferrer, which copies any refer codes into App. The event methods add the SDK's standard
 * parameter names to a copy of the caller's map and send it through track. Invite links are built
 * by generateLink, and results are delivered through the main-thread handler. refer chains link
 * generation with shareShortenReferLink.
 */
package dorlelor.app.com.yesmadamservices.core.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.payment.OrderSummaryApi;
import dorlelor.app.com.yesmadamservices.module.user.User;

/**
 * The AppsFlyer SDK: set up and started when the singleton is first taken. It logs the app's
 * events, makes and shares invite links carrying a refer code, and stores the refer codes that
 * arrive with an install or app open (conversion data) in App for the sign-up.
 */
public class AppsFlyer {

    /**
     * The SDK key passed to init, and the OneLink template id that invite links are built on.
     */
    private static final String DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static final String ONE_LINK_ID = "YOUR_ONELINK_ID";

    /** Link parameters that carry refer codes. */
    private static final String PARAM_REFER_CODE = "referCode";
    /**
     * A professional's refer code, as opposed to the user's own code in PARAM_REFER_CODE.
     */
    private static final String PARAM_SP_REFER_CODE = "spReferCode";
    /**
     * The channel recorded on every generated invite link.
     */
    private static final String CHANNEL = "refer";
    /**
     * The currency code sent with every commerce event.
     */
    private static final String CURRENCY = "INR";

    public interface ReferCallback {
        void onLinkGenerated(String url);

        void onError(String message);
    }

    /**
     * Created on first use inside the synchronized getInstance.
     */
    private static AppsFlyer sInstance;

    /**
     * Moves the SDK's link-generation results onto the main thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private AppsFlyer() {
        AppsFlyerLib lib = AppsFlyerLib.getInstance();
        // Because logsDisabled is true only in release builds, SDK debug logging is on only in
        // debug builds.
        lib.setDebugLog(!Core.logsDisabled());
        lib.init(DEV_KEY, new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> data) {
                saveReferrer(data);
            }

            @Override
            public void onConversionDataFail(String error) {
                Log.error("AppsFlyer conversion: " + error);
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> data) {
                // The app-open data has String values, so it is copied into an Object-valued map
                // and the same saveReferrer handles both kinds of attribution.
                saveReferrer(new HashMap<String, Object>(data));
            }

            @Override
            public void onAttributionFailure(String error) {
                Log.error("AppsFlyer attribution: " + error);
            }
        }, getContext());
        // The OneLink id is set before start, so links generated later are built on it.
        lib.setAppInviteOneLink(ONE_LINK_ID);
        lib.start(getContext());
    }

    public static synchronized AppsFlyer getInstance() {
        // The class lock ensures that two threads calling this for the first time cannot both
        // initialise and start the SDK.
        if (sInstance == null) {
            sInstance = new AppsFlyer();
        }
        return sInstance;
    }

    private static Context getContext() {
        return Core.getAppContext();
    }

    public static String getUid() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(getContext());
    }

    public static void registerForUninstallMeasurement(String fcmToken) {
        AppsFlyerLib.getInstance().updateServerUninstallToken(getContext(), fcmToken);
    }

    /**
     * A refer code in the install or open link is kept for the sign-up; the flag marks that one
     * arrived until Home has been reached.
     */
    private void saveReferrer(Map<String, Object> data) {
        if (data == null) {
            return;
        }
        // Values are read through toString, and a missing or empty value is ignored. For example,
        // {"referCode": "AB12", "spReferCode": ""} stores "AB12", sets the flag, and leaves the
        // stored professional code unchanged.
        Object referCode = data.get(PARAM_REFER_CODE);
        if (referCode != null && !TextUtils.isEmpty(referCode.toString())) {
            App.getInstance().setReferrer(referCode.toString());
            App.getInstance().setReferrerFlag(true);
        }
        Object spReferCode = data.get(PARAM_SP_REFER_CODE);
        // A professional code is stored without setting the referrer flag.
        if (spReferCode != null && !TextUtils.isEmpty(spReferCode.toString())) {
            App.getInstance().setSpReferCode(spReferCode.toString());
        }
    }

    public void identifyUser() {
        // Links later SDK events to the signed-in user's id.
        AppsFlyerLib.getInstance().setCustomerUserId(User.INSTANCE.getId());
    }

    public void track(String event, HashMap<String, Object> map) {
        AppsFlyerLib.getInstance().logEvent(getContext(), event, map);
    }

    public void contentViewed(String event, HashMap<String, Object> map, Service service) {
        // The caller's map is copied and left unchanged, and the service fields overwrite any
        // entries with the same keys.
        HashMap<String, Object> values = new HashMap<>(map);
        values.put(AFInAppEventParameterName.CONTENT_ID, service.getId());
        values.put(AFInAppEventParameterName.CONTENT_TYPE, service.getName());
        values.put(AFInAppEventParameterName.PRICE, service.getMrp());
        values.put(AFInAppEventParameterName.CURRENCY, CURRENCY);
        track(event, values);
    }

    public void addToCart(String event, HashMap<String, Object> map, Service service) {
        HashMap<String, Object> values = new HashMap<>(map);
        values.put(AFInAppEventParameterName.CONTENT_ID, service.getId());
        values.put(AFInAppEventParameterName.CONTENT_TYPE, service.getName());
        values.put(AFInAppEventParameterName.PRICE, service.getMrp());
        // Unlike trackPurchaseInitiated, the quantity here is the service's own quantity.
        values.put(AFInAppEventParameterName.QUANTITY, service.getQuantity());
        values.put(AFInAppEventParameterName.CURRENCY, CURRENCY);
        track(event, values);
    }

    public void trackPurchaseInitiated(String event, HashMap<String, Object> map, List<Service> services) {
        HashMap<String, Object> values = new HashMap<>(map);
        values.put(AFInAppEventParameterName.CONTENT_ID, ids(services));
        // The quantity is the number of services, not the sum of their quantities. For example,
        // three services with quantity 2 each give 3.
        values.put(AFInAppEventParameterName.QUANTITY, services.size());
        values.put(AFInAppEventParameterName.CURRENCY, CURRENCY);
        track(event, values);
    }

    public void trackServicePurchase(String event, String bookingId, LinkedHashMap<String, Service> serviceMap, OrderSummaryApi order) {
        // Builds the values from an empty map, so only the order's fields are sent. The booking id
        // fills both the order id and the receipt id.
        HashMap<String, Object> values = new HashMap<>();
        values.put(AFInAppEventParameterName.REVENUE, order.getObject().getTotal());
        values.put(AFInAppEventParameterName.CURRENCY, CURRENCY);
        values.put(AFInAppEventParameterName.ORDER_ID, bookingId);
        values.put(AFInAppEventParameterName.RECEIPT_ID, bookingId);
        values.put(AFInAppEventParameterName.CONTENT_ID, ids(new ArrayList<>(serviceMap.values())));
        // The count is the number of distinct map entries, not the sum of the services'
        // quantities.
        values.put(AFInAppEventParameterName.QUANTITY, serviceMap.size());
        track(event, values);
    }

    /**
     * Returns the ids in list order, keeping duplicates.
     */
    private static List<String> ids(List<Service> services) {
        List<String> ids = new ArrayList<>();
        for (Service service : services) {
            ids.add(service.getId());
        }
        return ids;
    }

    /**
     * An invite link for a professional's refer code. The callback runs on the UI thread.
     */
    public void getReferLink(Context context, String referCode, ReferCallback callback) {
        generateLink(context, PARAM_SP_REFER_CODE, referCode, callback);
    }

    /**
     * Shares message with an invite link: for the professional's code when spReferCode is given,
     * otherwise for the user's own refer code.
     */
    public void refer(Context context, String spReferCode, String message) {
        // An empty or null spReferCode selects the referCode parameter with the user's own code.
        // Any other value selects spReferCode with the given code.
        String param = TextUtils.isEmpty(spReferCode) ? PARAM_REFER_CODE : PARAM_SP_REFER_CODE;
        String code = TextUtils.isEmpty(spReferCode) ? User.INSTANCE.getReferCode() : spReferCode;
        generateLink(context, param, code, new ReferCallback() {
            @Override
            public void onLinkGenerated(String url) {
                // The shared text is the message, a newline, then the link. If link generation
                // fails, the error is only logged and nothing is shared.
                shareShortenReferLink(context, message + "\n" + url);
            }

            @Override
            public void onError(String error) {
                Log.error("AppsFlyer invite link: " + error);
            }
        });
    }

    /**
     * Shares a message that already holds its link, on WhatsApp when it is installed, otherwise
     * through the share chooser.
     */
    public void shareShortenReferLink(Context context, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        // The intent is pinned to one package first. If no activity in that package can handle it,
        // the pin is removed and the intent is wrapped in a chooser.
        intent.setPackage("com.whatsapp");
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, "Share via");
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires NEW_TASK. When a chooser
            // was created, the flag goes on the chooser intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private void generateLink(Context context, String param, String code, ReferCallback callback) {
        // Every link carries the refer channel, the current user's id as referrer, and exactly one
        // refer-code parameter.
        LinkGenerator link = ShareInviteHelper.generateInviteUrl(context);
        link.setChannel(CHANNEL);
        link.setReferrerCustomerId(User.INSTANCE.getId());
        link.addParameter(param, code);
        link.generateLink(context, new LinkGenerator.ResponseListener() {
            @Override
            public void onResponse(String url) {
                // Both outcomes are posted to the main looper, so callbacks can update views
                // directly.
                mMainHandler.post(() -> callback.onLinkGenerated(url));
            }

            @Override
            public void onResponseError(String error) {
                mMainHandler.post(() -> callback.onError(error));
            }
        });
    }
}
