/*
 * Shows a bottom-anchored, full-width dialog holding a tappable notification with two text lines
 * and an underlined action label. The notification view stays hidden until setData fills its
 * texts, stores the callback and makes the view visible; setData returns the dialog so show can be
 * chained. A tap on the notification hides it, dismisses the dialog and then runs the callback,
 * while back or an outside tap only cancels the dialog.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatTextView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BottomNotificationDialog extends Dialog implements View.OnClickListener {

    private final View vBottomNotification;
    private final AppCompatTextView vFirstLine;
    private final AppCompatTextView vSecondLine;
    private final AppCompatTextView vActionText;
    private Callback mCallback;

    public BottomNotificationDialog(Context context) {
        super(context, R.style.bottomNotificationDialogTheme);

        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        setContentView(R.layout.dialog_bottom_notification);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        vBottomNotification = findViewById(R.id.vBottomNotification);
        // Hidden at construction so nothing shows before setData fills it.
        vBottomNotification.setVisibility(View.GONE);
        vBottomNotification.setOnClickListener(this);
        vFirstLine = findViewById(R.id.vFirstLine);
        vSecondLine = findViewById(R.id.vSecondLine);
        vActionText = findViewById(R.id.vActionText);
        vActionText.setPaintFlags(vActionText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        // The callback runs only after the view is hidden and the dialog dismissed; with a null
        // callback the tap just closes the dialog.
        if (v == vBottomNotification) {
            vBottomNotification.setVisibility(View.GONE);
            dismiss();
            if (mCallback != null)
                mCallback.onClick();
        }
    }

    public BottomNotificationDialog setData(String firstLine, String secondLine, String action, Callback callback) {
        // Null or empty texts are shown as empty strings.
        vFirstLine.setText(TextUtils.isEmpty(firstLine) ? "" : firstLine);
        vSecondLine.setText(TextUtils.isEmpty(secondLine) ? "" : secondLine);
        vActionText.setText(TextUtils.isEmpty(action) ? "" : action);
        mCallback = callback;
        vBottomNotification.setVisibility(View.VISIBLE);
        return this;
    }

    public interface Callback {
        void onClick();
    }

}
