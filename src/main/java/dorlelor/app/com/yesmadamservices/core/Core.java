package dorlelor.app.com.yesmadamservices.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import dorlelor.app.com.yesmadamservices.BuildConfig;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker;

/**
 * The Application: gives static access to the app context and holds the intent that launched the
 * app until the first screen has handled it.
 */
public class Core extends Application {

    private static Core sInstance;
    private static Intent sAppLaunchIntent;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        AppsFlyer.getInstance();
        MoEngageTracker.getInstance();
        // The logout broadcast is implicit and sent from inside the app (ApiHelper, CustomInterceptor,
        // the base activities, the menu), so the receiver is registered here rather than in the
        // manifest.
        ContextCompat.registerReceiver(this, new LogoutReceiver(),
                new IntentFilter("yesmadamservices.app.com.yesmadamservices.intent.logout"),
                ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public static Core getInstance() {
        return sInstance;
    }

    public static Context getAppContext() {
        return sInstance.getApplicationContext();
    }

    /**
     * Only a release build talks to the production back end; debug builds use App's base URL.
     */
    public static boolean isProduction() {
        return !BuildConfig.DEBUG;
    }

    public static boolean logsDisabled() {
        return isProduction();
    }

    public static Intent getAppLaunchIntent() {
        return sAppLaunchIntent;
    }

    public static void setAppLaunchIntent(Intent intent) {
        sAppLaunchIntent = intent;
    }
}
