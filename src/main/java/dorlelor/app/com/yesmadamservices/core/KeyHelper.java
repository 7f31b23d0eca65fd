package dorlelor.app.com.yesmadamservices.core;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's API keys from the manifest's meta-data, so no key is written in the code.
 */
public class KeyHelper {

    private static final String GOOGLE_API_KEY = "com.google.android.geo.API_KEY";

    /**
     * The Google Maps/Places key; "" when the manifest has none.
     */
    @SuppressWarnings("deprecation")
    public static String getGoogleApiKey() {
        try {
            ApplicationInfo info = Core.getAppContext().getPackageManager()
                    .getApplicationInfo(Core.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            String key = metaData == null ? null : metaData.getString(GOOGLE_API_KEY);
            return key == null ? "" : key;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
