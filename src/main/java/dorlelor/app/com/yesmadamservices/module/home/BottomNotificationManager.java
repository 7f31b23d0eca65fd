package dorlelor.app.com.yesmadamservices.module.home;

import android.app.Activity;
import android.widget.TextView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Shows a notification at the bottom of an activity (a BottomNotificationDialog) and runs an
 * action when it is tapped. One dialog is reused, so a second show replaces the first one's
 * text.
 */
public class BottomNotificationManager {

    private final Activity mActivity;
    private BottomNotificationDialog mDialog;
    private float mSecondLineTextSize;

    public BottomNotificationManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * Text size of the second line in sp, applied from the next show on. 0 keeps the layout's
     * size.
     */
    public void setSecondLineTextSize(float size) {
        mSecondLineTextSize = size;
    }

    public void show(String firstLine, String secondLine, String action, Runnable onClick) {
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new BottomNotificationDialog(mActivity);
        }
        if (mSecondLineTextSize > 0) {
            TextView secondLineView = mDialog.findViewById(R.id.vSecondLine);
            secondLineView.setTextSize(mSecondLineTextSize);
        }
        mDialog.setData(firstLine, secondLine, action, onClick::run).show();
    }
}
