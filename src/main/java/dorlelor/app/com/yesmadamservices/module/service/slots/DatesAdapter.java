/*
 * Shows the bookable dates, read live from the callback's list, as rows of short day over day. A
 * selected date is drawn in maroon, all others in black, and its row view is also marked selected.
 * A tap clears the selection on every date, marks the tapped one, redraws the whole list and then
 * passes the date to the callback. Selection state is therefore stored on the AppointmentDate
 * objects, not in the adapter.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;

/**
 * The bookable dates as chips (short day over day). A tap selects that date alone and hands it to
 * the callback.
 */
public class DatesAdapter extends RecyclerView.Adapter<DatesAdapter.Holder> {

    private final Callback callback;

    public DatesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getDates().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        AppointmentDate date = callback.getDates().get(position);
        Resources res = h.itemView.getContext().getResources();
        h.vShortDay.setText(date.getShortDay());
        h.vDay.setText(date.getDay());
        // Text color follows the date's own selected flag, so rebinding after a tap recolors every
        // row.
        int color = res.getColor(date.isSelected() ? R.color.maroon : R.color.black);
        h.vShortDay.setTextColor(color);
        h.vDay.setTextColor(color);
        // Marks the row view selected too, alongside the text color.
        h.itemView.setSelected(date.isSelected());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_date, parent, false));
    }

    public interface Callback {
        List<AppointmentDate> getDates();

        void onClickDate(AppointmentDate appointmentDate);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView vShortDay, vDay;

        public Holder(View v) {
            super(v);
            vShortDay = v.findViewById(R.id.vShortDay);
            vDay = v.findViewById(R.id.vDay);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            // A tap on a holder that no longer maps to an item is ignored.
            if (position == RecyclerView.NO_POSITION) return;
            List<AppointmentDate> dates = callback.getDates();
            AppointmentDate clicked = dates.get(position);
            // Compares by reference, so only the tapped object stays selected even if another date
            // holds equal values.
            for (AppointmentDate date : dates) {
                date.setSelected(date == clicked);
            }
            // A full refresh, since the row that lost the selection is not tracked.
            notifyDataSetChanged();
            // Called after the redraw, so the callback receives a date already marked selected.
            callback.onClickDate(clicked);
        }
    }
}
