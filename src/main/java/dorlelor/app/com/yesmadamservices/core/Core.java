package dorlelor.app.com.yesmadamservices.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import dorlelor.app.com.yesmadamservices.BuildConfig;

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
