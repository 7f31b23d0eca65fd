/*
 * Dialog built on BaseDialog around the dialog_safety layout. It is dismissed either by a touch
 * outside the window or by a click on the vClose view.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.content.Context;
import android.view.View;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseDialog;

public class SafetyDialog extends BaseDialog {
    public SafetyDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(true);

        findViewById(R.id.vClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_safety;
    }
}
