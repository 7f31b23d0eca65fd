/*
 * Shows cancellation reasons as rows with a selected or unselected tick and reports taps back to
 * its owner. The Callback supplies the reasons list on each getItemCount and onBindViewHolder
 * call, so the owner keeps both the list and its checked state. A tap on a row asks the owner,
 * after a short delay, to check the reason at that row's position.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

public class AppointmentCancelReasonsAdapter extends RecyclerView.Adapter<AppointmentCancelReasonsAdapter.Holder> {

    private final Callback callback;

    public AppointmentCancelReasonsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Reads the list through the callback each time, so the count follows whatever the owner
        // currently holds.
        return callback.getReasons().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppointmentCancelReason reason = callback.getReasons().get(position);
        // The tick image is set on both branches so a recycled row never keeps the previous
        // reason's state.
        if (reason.isChecked()) {
            holder.vTick.setImageResource(R.drawable.ic_selected);
        } else {
            holder.vTick.setImageResource(R.drawable.ic_unselected);
        }
        holder.vReasonText.setText(String.valueOf(reason.getReason()));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_appointment_cancel_reason, parent, false);
        return new Holder(view);
    }

    public interface Callback {
        List<AppointmentCancelReason> getReasons();

        void checkReasonAt(int position);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View vReasonContainer;
        private final TextView vReasonText;
        private final AppCompatImageView vTick;

        /**
         * Made by the no-argument Handler constructor in the holder's constructor, so it posts to
         * the looper of the thread that built the holder.
         */
        private final Handler handler;

        public Holder(View itemView) {
            super(itemView);
            vReasonContainer = itemView.findViewById(R.id.vReasonContainer);
            vReasonText = itemView.findViewById(R.id.reason_text);
            vTick = itemView.findViewById(R.id.vTick);
            handler = new Handler();
            vReasonContainer.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == vReasonContainer) {
                // Delays the check by 100 ms; the position is read when the runnable runs, not at
                // the moment of the tap.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.checkReasonAt(getBindingAdapterPosition());
                    }
                }, 100);
            }
        }
    }
}
