package dorlelor.app.com.yesmadamservices.misc;

import android.os.Build;
import android.view.WindowManager;

/**
 * Sets how a window is laid out around a display cutout (Android 9 and later; earlier versions
 * have no cutouts, so nothing is set there).
 */
public class DisplayCutoutHelper {

    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
