package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Shows the given beauty coins steps in a dialog; close, back or a tap outside dismisses it.
 */
public class BeautyCoinsStepsDialog extends Dialog {

    public BeautyCoinsStepsDialog(@NonNull Context context, List<BeautyCoinsStep> steps) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setGravity(Gravity.CENTER);
        setContentView(R.layout.dialog_beauty_coins_steps);
        setCanceledOnTouchOutside(true);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(new BeautyCoinsStepsAdapter(() -> steps));
        findViewById(R.id.close).setOnClickListener(v -> dismiss());
    }
}
