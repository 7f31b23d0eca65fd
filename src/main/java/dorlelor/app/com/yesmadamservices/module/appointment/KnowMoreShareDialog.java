/*
 * Builds a centered, untitled dialog on a transparent background. It shows two fixed bullet lists,
 * reasons to support the service and rewards for sharing, and a close control that dismisses it.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.BulletsAdapter;

public class KnowMoreShareDialog extends Dialog
{
    public KnowMoreShareDialog(@NonNull Context context)
    {
        super(context, R.style.dialog);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dailog_know_more_share);
        // The back key dismisses the dialog as well as the close control.
        setCancelable(true);
        RecyclerView vSupportReasons = findViewById(R.id.vSupportReasons);
        // Each BulletsAdapter gets a lambda that builds its fixed list of strings when called.
        vSupportReasons.setAdapter(new BulletsAdapter(() -> {
            List<String> array = new ArrayList<>();
            array.add("We are customer- oriented and provide transparent pricing");
            array.add("We have successfully served more than 1 Million bookings");
            array.add(
                    "Join hands with us and help us achieve a milestone of providing a better living to not just 1000 but 10,000 service partners");
            array.add(
                    "Refer our services to your family, friends and society and be a part of Yes Madam growth story");
            return array;
        }));
        RecyclerView vBenefitsOfSharing = findViewById(R.id.vBenefitsOfSharing);
        vBenefitsOfSharing.setAdapter(new BulletsAdapter(() -> {
            List<String> array = new ArrayList<>();
            array.add("You will get ₹150 in your yes madam wallet after the user avails the service");
            array.add("Service partner will get ₹100 in her wallet after the user avails the service");
            return array;
        }));
        findViewById(R.id.vClose).setOnClickListener((view)->{
            dismiss();
        });
    }
}
