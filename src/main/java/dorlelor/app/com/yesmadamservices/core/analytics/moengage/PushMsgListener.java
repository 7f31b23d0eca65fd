/*
 * Handles MoEngage push events for the app: deciding whether to show a notification, receiving it
 * and handling clicks. A click becomes either a browsable VIEW intent for a web url or a
 * SplashActivity intent carrying the payload's deep-link fields, which are also saved as JSON
 * analytics params. Each received notification is stored as a NotificationTable row and reported
 * to the backend with the current time. A deeplinkCode of 404 suppresses the notification and
 * opens SplashActivity straight away. Notification building, non-MoEngage messages and custom
 * actions are left to the base class.
 */
package dorlelor.app.com.yesmadamservices.core.analytics.moengage;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.appsflyer.AppsFlyerLib;
import com.moengage.pushbase.model.NotificationPayload;
import com.moengage.pushbase.model.action.NavigationAction;
import com.moengage.pushbase.push.PushMessageListener;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.user.SplashActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class PushMsgListener extends PushMessageListener {

    @Override
    public void onNotificationClick(Activity activity, Bundle notificationPayload) {
        // Every click goes to processPushOnSplash, which starts its own activity; the base class
        // click handling is not called.
        processPushOnSplash(activity, notificationPayload);
    }

    private void processPushOnSplash(Activity activity, Bundle notificationPayload) {
        // A missing or non-numeric deeplinkCode leaves dlcode at 0, which lets the web url branch
        // run.
        int dlcode = 0;
        try {
            dlcode = Integer.valueOf(notificationPayload.getString("deeplinkCode"));
        } catch(Exception e) {}

        // first check web url

        try {
            AppsFlyer.getInstance();
            String url = notificationPayload.getString("gcm_webUrl");
            // The web url wins only when it is valid and dlcode is 0 or below. For example,
            // deeplinkCode "12" skips this branch even with a valid url. Any exception here is
            // ignored and falls through to the splash intent.
            if (Utility.isValidUrl(url) && dlcode <= 0) {
                Intent deepLinkIntent = new Intent(activity, SplashActivity.class);
                deepLinkIntent.setAction(Intent.ACTION_VIEW);
                deepLinkIntent.addCategory(Intent.CATEGORY_DEFAULT);
                deepLinkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                deepLinkIntent.setData(Uri.parse(url));
                // NEW_TASK with CLEAR_TASK starts SplashActivity in a fresh task, replacing what
                // was on the back stack.
                deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // AppsFlyer gets the intent before the activity is started.
                AppsFlyerLib.getInstance().performOnDeepLinking(deepLinkIntent, activity);
                activity.startActivity(deepLinkIntent);
                // Returning here means none of the field copying below runs for web urls.
                return;
            }

        } catch (Exception e) {
        }

        try {

            String uuid_key = "KEY_NOTIFICATION_ID";
            String uuid_isNotify = "KEY_IS_NOTIFICATION";
            // The same values go into the intent extras and into attrs, which later becomes the
            // JSON analytics string.
            Intent intent = new Intent(activity, SplashActivity.class);
            HashMap<String, Object> attrs = new HashMap<String, Object>();
            intent.putExtra(uuid_isNotify, true);
            attrs.put(uuid_isNotify, true);
            // The notification id is the current time in milliseconds, as a string.
            intent.putExtra(uuid_key, String.valueOf(Calendar.getInstance().getTimeInMillis()));
            attrs.put(uuid_key, String.valueOf(Calendar.getInstance().getTimeInMillis()));
            intent.putExtra("KEY_NOTIFICATION_TITLE", notificationPayload.getString("gcm_title"));
            attrs.put("KEY_NOTIFICATION_TITLE", notificationPayload.getString("gcm_title"));
            intent.putExtra("KEY_NOTIFICATION_TITLE", notificationPayload.getString("gcm_title"));
            attrs.put("KEY_NOTIFICATION_TITLE", notificationPayload.getString("gcm_title"));
            intent.putExtra("KEY_NOTIFICATION_MESSAGE", notificationPayload.getString("gcm_alert"));
            attrs.put("KEY_NOTIFICATION_MESSAGE", notificationPayload.getString("gcm_alert"));
            intent.putExtra("KEY_NOTIFICATION_DESCRIPTION", notificationPayload.getString("gcm_subtext"));
            attrs.put("KEY_NOTIFICATION_DESCRIPTION", notificationPayload.getString("gcm_subtext"));
            intent.putExtra("KEY_NOTIFICATION_IMAGE_URL", notificationPayload.getString("gcm_image_url"));
            attrs.put("KEY_NOTIFICATION_IMAGE_URL", notificationPayload.getString("gcm_image_url"));
            intent.putExtra("KEY_NOTIFICATION_ACTIONS", notificationPayload.getString("gcm_actions"));
            attrs.put("KEY_NOTIFICATION_ACTIONS", notificationPayload.getString("gcm_actions"));

            // Copy the parameters of a non-default navigation action into the payload
            try {
                // This merge runs before the field reads below, so keys from the action fill in or
                // replace payload values. A missing moe_isDefaultAction counts as true, so then
                // nothing is merged.
                if (!notificationPayload.getBoolean("moe_isDefaultAction", true)) {
                    NavigationAction navigationAction = (NavigationAction) notificationPayload.getParcelable("moe_navAction");
                    if (navigationAction != null) {
                        if (navigationAction.extras == null) {
                            String uri = navigationAction.url;
                            String[] parts = uri.split("\\?");
                            String path = parts[0];
                            String query = parts[1];
                            String[] pairs = query.split("&");
                            for (String pair : pairs) {
                                int idx = pair.indexOf("=");
                                if (idx < 0) {
                                    continue;
                                }
                                try {
                                    String key = URLDecoder.decode(pair.substring(0, idx), "UTF-8");
                                    String value = URLDecoder.decode(pair.substring(idx + 1), "UTF-8");
                                    notificationPayload.putString(key.replace(path, ""), value);
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // With extras, each value is read as a string, so a value of another
                            // type comes back null.
                            Bundle params = navigationAction.extras;
                            for (String key : params.keySet()) {
                                notificationPayload.putString(key, params.getString(key));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.exception(e);
            }



            intent.putExtra("campaign", notificationPayload.getString("campaign"));
            attrs.put("campaign", notificationPayload.getString("campaign"));
            intent.putExtra("delayTime", notificationPayload.getString("delayTime"));
            attrs.put("delayTime", notificationPayload.getString("delayTime"));
            try {
                // Stored as an Integer. A missing or non-numeric value throws
                // NumberFormatException and the extra is left out.
                intent.putExtra("deeplinkCode", Integer.valueOf(notificationPayload.getString("deeplinkCode")));
                attrs.put("deeplinkCode", Integer.valueOf(notificationPayload.getString("deeplinkCode")));
            } catch (NumberFormatException nfe) {
            }
            intent.putExtra("orderId", notificationPayload.getString("orderId"));
            attrs.put("orderId", notificationPayload.getString("orderId"));
            intent.putExtra("beauticianName", notificationPayload.getString("beauticianName"));
            attrs.put("beauticianName", notificationPayload.getString("beauticianName"));
            intent.putExtra("outbound_url", notificationPayload.getString("outbound_url"));
            attrs.put("outbound_url", notificationPayload.getString("outbound_url"));
            intent.putExtra("remediesCategoryId", notificationPayload.getString("remediesCategoryId"));
            attrs.put("remediesCategoryId", notificationPayload.getString("remediesCategoryId"));
            intent.putExtra("remediesSubCategoryId", notificationPayload.getString("remediesSubCategoryId"));
            attrs.put("remediesSubCategoryId", notificationPayload.getString("remediesSubCategoryId"));
            intent.putExtra("remedyId", notificationPayload.getString("remedyId"));
            attrs.put("remedyId", notificationPayload.getString("remedyId"));
            intent.putExtra("coupon", notificationPayload.getString("coupon"));
            attrs.put("coupon", notificationPayload.getString("coupon"));
            intent.putExtra("catId", notificationPayload.getString("catId"));
            attrs.put("catId", notificationPayload.getString("catId"));
            intent.putExtra("subCatId", notificationPayload.getString("subCatId"));
            attrs.put("subCatId", notificationPayload.getString("subCatId"));
            intent.putExtra("subHeading", notificationPayload.getString("subHeading"));
            attrs.put("subHeading", notificationPayload.getString("subHeading"));
            intent.putExtra("subHeadingId", notificationPayload.getString("subHeadingId"));
            attrs.put("subHeadingId", notificationPayload.getString("subHeadingId"));
            intent.putExtra("serviceId", notificationPayload.getString("serviceId"));
            attrs.put("serviceId", notificationPayload.getString("serviceId"));

            // getInt returns 0 when the key is absent or holds a non-int value such as a string,
            // so these three ids default to 0.
            intent.putExtra("productCategoryId", notificationPayload.getInt("productCategoryId"));
            attrs.put("productCategoryId", notificationPayload.getInt("productCategoryId"));
            intent.putExtra("productSubCategoryId", notificationPayload.getInt("productSubCategoryId"));
            attrs.put("productSubCategoryId", notificationPayload.getInt("productSubCategoryId"));
            intent.putExtra("productId", notificationPayload.getInt("productId"));
            attrs.put("productId", notificationPayload.getInt("productId"));

            intent.putExtra("mainCategoryName", notificationPayload.getString("mainCategoryName"));
            attrs.put("mainCategoryName", notificationPayload.getString("mainCategoryName"));
            try {
                // Same rule as deeplinkCode: left out when missing or not numeric, while
                // mainCategoryName above is always put.
                intent.putExtra("mainCategoryId", Integer.valueOf(notificationPayload.getString("mainCategoryId")));
                attrs.put("mainCategoryId", Integer.valueOf(notificationPayload.getString("mainCategoryId")));
            } catch (NumberFormatException nfe) {
            }

            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // A failure to save the analytics JSON is ignored, so the activity is still started.
            try {
                App obj = App.getInstance();
                JSONObject json = new JSONObject(attrs);
                obj.setAnalyticsParams(json.toString());
            } catch (Exception e) {
            }

            // Any exception earlier in this block is logged, and then no activity is started.
            activity.startActivity(intent);
        } catch (Exception e) {
            Log.exception(e);
        }
    }


    @Override
    public void onNotificationReceived(Context context, Bundle notificationPayload) {

        // The base class runs first, then the payload is saved locally, then the backend is
        // notified.
        super.onNotificationReceived(context, notificationPayload);

        saveNotificationInDb(notificationPayload);

        HashMap<String, Object> map = new HashMap<>();
        // The current time goes into the query string as day-month-year hours:minutes:seconds in
        // the device locale. The posted map is empty.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
        String url = "userapi/notification?"
         + "dateAndTime="
         + sdf.format(new Date());
        Api api = new Api();
        api.post(url, map,null);
    }

    /**
     * Errors while filling or inserting the row are logged, and in that case no row is stored.
     */
    private void saveNotificationInDb(Bundle notificationPayload) {
        try {
            // The last-notification time is recorded even if building the row fails later.
            App.getInstance().setLastNotificationTimeStamp(Calendar.getInstance().getTimeInMillis());

            NotificationTable dbItem = new NotificationTable();
            // The row id is the receive time in milliseconds, as a string.
            dbItem.setId(String.valueOf(Calendar.getInstance().getTimeInMillis()));

            try {
                // A missing or non-numeric deeplinkCode leaves the row's default value. The same
                // holds for subHeadingId and mainCategoryId below.
                dbItem.setDeeplinkCode(Integer.valueOf(notificationPayload.getString("deeplinkCode")));
            } catch (NumberFormatException nfe) {
            }

            dbItem.setTitle(notificationPayload.getString("gcm_title"));
            dbItem.setMessage(notificationPayload.getString("gcm_alert"));
            dbItem.setImageUrl(notificationPayload.getString("gcm_image_url"));
            dbItem.setDescription(notificationPayload.getString("gcm_subtext"));

            dbItem.setCatId(notificationPayload.getString("catId"));
            dbItem.setSubCatId(notificationPayload.getString("subCatId"));
            dbItem.setSubHeading(notificationPayload.getString("subHeading"));
            try {
                dbItem.setSubHeadingId(Integer.valueOf(notificationPayload.getString("subHeadingId")));
            } catch (NumberFormatException nfe) {
            }
            dbItem.setServiceId(notificationPayload.getString("serviceId"));

            // As in the click handler, absent or non-int values give 0.
            dbItem.setProductCategoryId(notificationPayload.getInt("productCategoryId"));
            dbItem.setProductSubCategoryId(notificationPayload.getInt("productSubCategoryId"));
            dbItem.setProductId(notificationPayload.getInt("productId"));

            try {
                // The name is set before the id is parsed, so it is kept even when mainCategoryId
                // cannot be parsed.
                dbItem.setMainCategoryName(notificationPayload.getString("mainCategoryName"));
                int mainCategoryId = Integer.valueOf(notificationPayload.getString("mainCategoryId"));
                dbItem.setMainCategoryId(mainCategoryId);
            } catch (NumberFormatException e) {
            }
            dbItem.setOutboundUrl(notificationPayload.getString("outbound_url"));
            dbItem.setRemediesCategoryId(notificationPayload.getString("remediesCategoryId"));
            dbItem.setRemediesSubCategoryId(notificationPayload.getString("remediesSubCategoryId"));
            dbItem.setRemedyId(notificationPayload.getString("remedyId"));

            NotificationRepository repository = NotificationRepository.getInstance(null);
            repository.insert(dbItem);



        } catch (Exception e) {
            Log.exception(e);
        }
    }

    @Override
    public boolean isNotificationRequired(Context context, Bundle notificationPayload) {
        try {
            // A missing or non-numeric code throws, and the catch falls through to the base class
            // decision.
            int deeplinkCode = Integer.valueOf(notificationPayload.getString("deeplinkCode"));
            // Code 404 opens SplashActivity directly with the code as an Integer extra and cancels
            // all of the app's shown notifications. It then returns false instead of asking the
            // base class.
            if (deeplinkCode == 404) {
                Intent intent = new Intent(context, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("deeplinkCode", Integer.valueOf(notificationPayload.getString("deeplinkCode")));
                context.startActivity(intent);
                NotificationManager notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                return false;
            }
        } catch (Exception e) {
        }
        return super.isNotificationRequired(context, notificationPayload);
    }

    @Override
    public NotificationCompat.Builder onCreateNotification(Context context, NotificationPayload pushPayload) {
        // Returns the base class builder unchanged.
        return super.onCreateNotification(context, pushPayload);
    }

    @Override
    public void onNonMoEngageMessageReceived(Context context, Bundle bundle) {
        // Only delegates to the base class.
        super.onNonMoEngageMessageReceived(context, bundle);
    }

    @Override
    public void handleCustomAction(Context context, String action) {
        // Only delegates to the base class.
        super.handleCustomAction(context, action);
    }
}
