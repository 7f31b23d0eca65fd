package dorlelor.app.com.yesmadamservices.misc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.moengage.firebase.MoEFireBaseHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

/**
 * The app's FCM messages. Messages and tokens go to MoEngage's FCM module first: a MoEngage push is
 * shown through PushMsgListener, any other message comes back here (the non-MoEngage listener
 * MoEngageTracker registers) to parsePushJson. A push is stored as a notification row, reported
 * to the back end and shown as a notification that opens SplashActivity with the payload, which
 * the deep link then follows. The payload keys are those of PushMsgListener (gcm_title,
 * gcm_alert, gcm_subtext, gcm_image_url, deeplinkCode, catId, ...).
 */
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "notifications";
    /** Payload keys that the deep link reads as numbers. */
    private static final List<String> INT_KEYS = Arrays.asList(
            "deeplinkCode", "mainCategoryId", "productCategoryId", "productSubCategoryId", "productId");

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        MoEFireBaseHelper.getInstance().passPushPayload(this, remoteMessage.getData());
    }

    @Override
    public void onNewToken(String token) {
        PreferenceHandler.writeString(this, "REGID", token);
        MoEFireBaseHelper.getInstance().passPushToken(this, token);
    }

    public void parsePushJson(Context context, Map<String, String> data) {
        long now = System.currentTimeMillis();
        String id = String.valueOf(now);
        App.getInstance().setLastNotificationTimeStamp(now);
        NotificationRepository.getInstance(null).insert(toRow(id, now, data));
        showNotification(context, id, data);
        // Reported as PushMsgListener reports a MoEngage push.
        String url = "userapi/notification?dateAndTime="
                + new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(now));
        new Api().post(url, new HashMap<String, Object>(), null);
    }

    private static NotificationTable toRow(String id, long now, Map<String, String> data) {
        NotificationTable row = new NotificationTable();
        row.setId(id);
        row.setTimeStamp(now);
        row.setNewNotification(true);
        row.setTitle(data.get("gcm_title"));
        row.setMessage(data.get("gcm_alert"));
        row.setDescription(data.get("gcm_subtext"));
        row.setImageUrl(data.get("gcm_image_url"));
        row.setDeeplinkCode(toInteger(data.get("deeplinkCode")));
        row.setCatId(data.get("catId"));
        row.setSubCatId(data.get("subCatId"));
        row.setSubHeading(data.get("subHeading"));
        row.setSubHeadingId(toInteger(data.get("subHeadingId")));
        row.setServiceId(data.get("serviceId"));
        row.setProductCategoryId(toInt(data.get("productCategoryId")));
        row.setProductSubCategoryId(toInt(data.get("productSubCategoryId")));
        row.setProductId(toInt(data.get("productId")));
        row.setMainCategoryName(data.get("mainCategoryName"));
        row.setMainCategoryId(toInt(data.get("mainCategoryId")));
        row.setOutboundUrl(data.get("outbound_url"));
        row.setRemediesCategoryId(data.get("remediesCategoryId"));
        row.setRemediesSubCategoryId(data.get("remediesSubCategoryId"));
        row.setRemedyId(data.get("remedyId"));
        return row;
    }

    private static void showNotification(Context context, String id, Map<String, String> data) {
        // The launcher activity, SplashActivity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            if (!INT_KEYS.contains(entry.getKey())) {
                intent.putExtra(entry.getKey(), entry.getValue());
            } else if (toInteger(entry.getValue()) != null) {
                intent.putExtra(entry.getKey(), toInt(entry.getValue()));
            }
        }
        intent.putExtra("KEY_IS_NOTIFICATION", true);
        intent.putExtra("KEY_NOTIFICATION_ID", id);
        intent.putExtra("KEY_NOTIFICATION_TITLE", data.get("gcm_title"));
        intent.putExtra("KEY_NOTIFICATION_MESSAGE", data.get("gcm_alert"));
        intent.putExtra("KEY_NOTIFICATION_DESCRIPTION", data.get("gcm_subtext"));
        intent.putExtra("KEY_NOTIFICATION_IMAGE_URL", data.get("gcm_image_url"));
        int requestCode = id.hashCode();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo_256px)
                .setColor(ContextCompat.getColor(context, R.color.maroon))
                .setContentTitle(data.get("gcm_title"))
                .setContentText(data.get("gcm_alert"))
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("gcm_alert")))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(requestCode, builder.build());
    }

    private static Integer toInteger(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int toInt(String value) {
        Integer number = toInteger(value);
        return number == null ? 0 : number;
    }
}
