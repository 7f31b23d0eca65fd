/*
 * RecyclerView adapter that draws the slot times the callback supplies and keeps a single selected
 * time among them. It holds no list of its own: count, bind and click each read
 * callback.getSlots() afresh, so the callback's list must stay non-null and change only together
 * with a notify call. A tap flips the selected flags on the shared SlotTime objects, redraws every
 * row, then reports the tapped time.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * The day's slot times as one flat list of chips. A tap selects that time alone and hands it to
 * the callback.
 */
public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.Holder> {

    private final Callback callback;

    public SlotsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getSlots().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        SlotTimingApi.Slot.SlotTime time = callback.getSlots().get(position);
        Resources res = h.itemView.getContext().getResources();
        h.vTime.setText(time.getSlot());
        // An extra charge shows only when it is a whole number above zero.
        int charges = 0;
        try {
            // Integer.parseInt throws for null, blank or non-numeric text, so "0", "" or "abc"
            // leave charges at 0 and hide the label, while "50" shows "+ ", the rs_symbol string
            // and 50.
            charges = Integer.parseInt(time.getCharges());
        } catch (Exception ignored) {
        }
        if (charges > 0) {
            h.vCharges.setVisibility(View.VISIBLE);
            h.vCharges.setText("+ " + res.getString(R.string.rs_symbol) + charges);
        } else {
            h.vCharges.setVisibility(View.GONE);
        }
        // mutate() gives this chip its own drawable state, so recoloring it does not spill onto
        // other views that share the same background resource.
        GradientDrawable drawable = (GradientDrawable) h.vTime.getBackground().mutate();
        if (time.isSelected()) {
            h.vTime.setTextColor(res.getColor(R.color.maroon));
            drawable.setColor(res.getColor(R.color.maroon_transparent));
            // Stroke widths are in pixels: 3 for the selected chip, 2 otherwise.
            drawable.setStroke(3, res.getColor(R.color.maroon));
        } else {
            h.vTime.setTextColor(res.getColor(R.color.black));
            drawable.setColor(res.getColor(R.color.white));
            drawable.setStroke(2, res.getColor(R.color.grey_light));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_timing, parent, false));
    }

    public interface Callback {
        List<SlotTimingApi.Slot.SlotTime> getSlots();

        void onClickSlot(SlotTimingApi.Slot.SlotTime slotTime);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView vTime, vCharges;

        public Holder(View v) {
            super(v);
            vTime = v.findViewById(R.id.time);
            vCharges = v.findViewById(R.id.transport_charges);
            // Only the time text takes taps; the charge label and the rest of the row do not.
            vTime.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            List<SlotTimingApi.Slot.SlotTime> times = callback.getSlots();
            SlotTimingApi.Slot.SlotTime clicked = times.get(position);
            // Compared by reference, so exactly the tapped object ends up selected even if two
            // times share a label, and an earlier selection anywhere in the list is cleared.
            for (SlotTimingApi.Slot.SlotTime time : times) {
                time.setSelected(time == clicked);
            }
            // A full redraw, because the previously selected row can be at any position.
            notifyDataSetChanged();
            callback.onClickSlot(clicked);
        }
    }
}
