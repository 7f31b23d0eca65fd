package com.moengage.pushbase.push;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.moengage.core.config.NotificationConfig;
import com.moengage.core.internal.SdkInstanceManager;
import com.moengage.core.internal.model.SdkInstance;
import com.moengage.pushbase.activities.PushTracker;
import com.moengage.pushbase.model.NotificationPayload;

/**
 * Stand-in for MoEngage's PushMessageListener: the app's hooks on MoEngage pushes, with their
 * default behaviour. For each MoEngage push the SDK asks isNotificationRequired, builds the
 * notification with onCreateNotification, shows it and calls onNotificationReceived; a tap on it
 * reaches onNotificationClick (through PushTracker).
 */
public class PushMessageListener {

    static final String CHANNEL_ID = "moe_default_channel";

    /**
     * Opens the app's launcher screen with the push's data as extras.
     */
    public void onNotificationClick(Activity activity, Bundle payload) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent.putExtras(payload));
        }
    }

    /**
     * Called once a push's notification is shown, for the app to act on.
     */
    public void onNotificationReceived(Context context, Bundle payload) {
    }

    /**
     * A push with a title is shown.
     */
    public boolean isNotificationRequired(Context context, Bundle payload) {
        return !TextUtils.isEmpty(payload.getString("gcm_title"));
    }

    /**
     * The push's title and text with the configured icons and colour; a tap opens PushTracker.
     */
    public NotificationCompat.Builder onCreateNotification(Context context, NotificationPayload pushPayload) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "General", NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        Intent click = new Intent(context, PushTracker.class)
                .putExtras(pushPayload.getPayload())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent onClick = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(pushPayload.getTitle())
                .setContentText(pushPayload.getMessage())
                .setAutoCancel(true)
                .setContentIntent(onClick)
                .setSmallIcon(context.getApplicationInfo().icon);
        SdkInstance sdkInstance = SdkInstanceManager.INSTANCE.getDefaultInstance();
        NotificationConfig config = sdkInstance == null ? null : sdkInstance.getInitConfig().getNotificationConfig();
        if (config != null) {
            builder.setSmallIcon(config.getSmallIcon())
                    .setColor(ContextCompat.getColor(context, config.getNotificationColor()));
            if (config.isLargeIconDisplayEnabled()) {
                builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), config.getLargeIcon()));
            }
        }
        return builder;
    }

    /**
     * Called with a message that did not come from MoEngage, for the app to act on.
     */
    public void onNonMoEngageMessageReceived(Context context, Bundle payload) {
    }

    /**
     * Called with a push's custom action, for the app to act on.
     */
    public void handleCustomAction(Context context, String action) {
    }
}
