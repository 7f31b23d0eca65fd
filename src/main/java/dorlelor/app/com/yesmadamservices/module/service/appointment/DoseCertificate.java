/*
 * Opens a centred, untitled dialog on a transparent window and loads the image at the given URL
 * into its image view. The close button dismisses it, and because the dialog is cancelable, the
 * back key or a tap outside does too.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Shows a professional's vaccination certificate, loaded from its URL.
 */
public class DoseCertificate extends Dialog {

    public DoseCertificate(@NonNull Context context, String fileUrl) {
        super(context, R.style.dialog);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_dose_certificate);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        AppCompatImageView vCertificate = findViewById(R.id.vCertificate);
        Utility.setImage(fileUrl, vCertificate);
        findViewById(R.id.vClose).setOnClickListener(view -> dismiss());
    }
}
