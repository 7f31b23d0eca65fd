/*
 * Static wrappers over android.util.Log, each of which returns immediately when
 * Core.logsDisabled() is true. Messages are converted with + "" so a null argument is logged as
 * "null". The tag is the calling class, found from the stack trace, except in retrofit(), which
 * always uses the tag "API".
 */
package dorlelor.app.com.yesmadamservices.core.logger;

import java.util.Map;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.core.Core;

/**
 * Controller class for logging debug messages that can be disabled on the release version.
 */
@SuppressWarnings("unused")
public class Log {

    public static void api(String authToken, String title, String url, Map<String, ?> params, Object result, Object requestTag) {
        if (Core.logsDisabled())
            return;
        StringBuilder sb = new StringBuilder();
        sb.append(" \n\n____________________ :: API: Start :: ____________________");
        sb.append("\nREQUEST_TAG: " + requestTag);
        // The token itself is never written to the log
        sb.append("\nAUTH_TOKEN: " + (authToken == null ? null : "<hidden>"));
        sb.append("\nURL ("+title+"): " + url);
        // The map is serialised to JSON for readability, and an empty map is left out.
        if (params != null && !params.isEmpty()) sb.append("\nPARAMETERS: " + new JSONObject(params));
        sb.append("\nRESPONSE: " + result);
        sb.append("\n____________________ ::  API: End  :: ____________________" +
                " \n ");
        // The whole request and response block goes out as one verbose entry.
        android.util.Log.v(getCallingClassName(), sb.toString());
    }

    public static void debug(Object string) {
        if (Core.logsDisabled())
            return;
        android.util.Log.d(getCallingClassName(), string + "");
    }

    public static void error(Object string) {
        if (Core.logsDisabled())
            return;
        android.util.Log.e(getCallingClassName(), string + "");
    }

    public static void exception(Exception e) {
        if (Core.logsDisabled())
            return;
        // Exceptions are logged at debug level, with the throwable attached so the full stack
        // trace is printed.
        android.util.Log.d(getCallingClassName(), e + "", e);
    }

    private static String getCallingClassName() {
        try{
            // This takes a fixed frame depth, so the tag is correct only when a public Log method
            // calls it directly. A shorter trace throws, and the catch falls back to "Log".
            return Thread.currentThread().getStackTrace()[4].getClassName();
        }catch (Exception e){
            return Log.class.getSimpleName();
        }
    }

    public static void info(Object string) {
        if (Core.logsDisabled())
            return;
        android.util.Log.i(getCallingClassName(), string + "");
    }

    public static void retrofit(String message) {
        if (Core.logsDisabled())
            return;
        android.util.Log.v("API", ".\n\n____________________ :: API: Retrofit :: ____________________\n" + message + "\n____________________ ::   API: End   :: ____________________\n\n.");
    }

    public static void verbose(Object string) {
        if (Core.logsDisabled())
            return;
        android.util.Log.v(getCallingClassName(), string + "");
    }

    public static void warn(Object string) {
        if (Core.logsDisabled())
            return;
        android.util.Log.w(getCallingClassName(), string + "");
    }
}
