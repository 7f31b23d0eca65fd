package dorlelor.app.com.yesmadamservices.utitlity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web address in the browser. An address without a scheme is taken as https.
 */
public class ChromeCustomTabs {

    public static void openTab(Context context, String url) {
        if (url == null || url.trim().isEmpty()) return;
        Uri uri = Uri.parse(url.trim());
        if (uri.getScheme() == null) uri = Uri.parse("https://" + url.trim());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Dialogs.showToast(context, "No browser found to open the link");
        }
    }
}
