/*
 * Every method opens the same private "AppPreferences" file. Writes and clearAll use apply, so
 * they return before the disk write, while reads in the same process see the new value at once.
 * clearAll removes every key in that file.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values kept in the app's shared preferences file.
 */
public class PreferenceHandler {

    private static final String PREFERENCES = "AppPreferences";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String readString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void writeString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void clearAll(Context context) {
        get(context).edit().clear().apply();
    }
}
