package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.BulletsAdapter;

/**
 * Tells the user which services of a repeat booking were put into the cart and which are no
 * longer offered. OK closes it and hands on to the callback.
 */
public class BookingServiceDialog extends Dialog {

    private final Callback mCallback;
    private final View vDiscontinuedContainer;
    private final BulletsAdapter mAddedAdapter;
    private final BulletsAdapter mDiscontinuedAdapter;

    public BookingServiceDialog(@NonNull Context context, Callback callback) {
        super(context, R.style.dialog);
        mCallback = callback;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_booking_service);
        setCancelable(true);

        // The lists are read from the callback on every bind and refreshed on show, so they hold
        // the services found by the time the dialog is shown.
        RecyclerView vAddedServices = findViewById(R.id.vAddedServices);
        mAddedAdapter = new BulletsAdapter(mCallback::getAddedServices);
        vAddedServices.setAdapter(mAddedAdapter);
        RecyclerView vDiscontinuedServices = findViewById(R.id.vDiscontinuedServices);
        mDiscontinuedAdapter = new BulletsAdapter(mCallback::getDiscontinuedServices);
        vDiscontinuedServices.setAdapter(mDiscontinuedAdapter);
        vDiscontinuedContainer = findViewById(R.id.vDiscontinuedContainer);

        findViewById(R.id.vOk).setOnClickListener(view -> {
            dismiss();
            mCallback.onClickOk();
        });
    }

    @Override
    public void show() {
        mAddedAdapter.notifyDataSetChanged();
        mDiscontinuedAdapter.notifyDataSetChanged();
        vDiscontinuedContainer.setVisibility(mCallback.getDiscontinuedServices().isEmpty() ? View.GONE : View.VISIBLE);
        super.show();
    }

    public interface Callback {
        List<String> getAddedServices();

        List<String> getDiscontinuedServices();

        void onClickOk();
    }
}
