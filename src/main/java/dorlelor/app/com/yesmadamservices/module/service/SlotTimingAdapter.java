/*
 * Adapter for a list of delivery time slots. Each row shows the slot text in lower case, an
 * optional transport charge label, and selected or unselected styling. Taps pass the tapped
 * SlotTime to Callback; the adapter never changes selection itself. Styling follows isSelected at
 * bind time, so a new selection appears only after the rows are rebound, for example through
 * update.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotTimingApi;

public class SlotTimingAdapter extends RecyclerView.Adapter<SlotTimingAdapter.Holder> {

    /**
     * The adapter's own copy, refilled by update.
     */
    private final List<SlotTimingApi.Slot.SlotTime> timings;

    private final Callback callback;

    public SlotTimingAdapter(Callback callback) {
        this.timings = new ArrayList<>();
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public void update(List<SlotTimingApi.Slot.SlotTime> slotTimings) {
        timings.clear();
        // Replaces all rows with a copy of the given list and rebinds the whole list.
        timings.addAll(slotTimings);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        SlotTimingApi.Slot.SlotTime slotTime = timings.get(position);
        Resources resources = h.itemView.getContext().getResources();
        h.vTime.setText(slotTime.getSlot().toLowerCase());
      try {
        // The charge string is parsed as an integer. For "40" the label reads "+ " followed by the
        // rupee symbol string and 40. Zero, negative, null or non-numeric values hide the label,
        // the last two through the catch.
        int charges = Integer.valueOf(slotTime.getCharges());
        if(charges<=0){
          h.transportCharges.setVisibility(View.GONE);
        }else{
          h.transportCharges.setVisibility(View.VISIBLE);
          h.transportCharges.setText("+ "+ resources.getString(R.string.rs_symbol)+charges);
        }
      }catch(Exception e){
        h.transportCharges.setVisibility(View.GONE);
      }
        // mutate() gives this row its own drawable state, so recoloring one slot does not spread
        // to others that share the background. The cast expects the row background to be a
        // GradientDrawable.
        GradientDrawable drawable = (GradientDrawable) h.vTime.getBackground().mutate();
        if (slotTime.isSelected()) {
            h.vTime.setTextColor(resources.getColor(R.color.maroon));
            drawable.setColor(resources.getColor(R.color.maroon_transparent));
            // Selected slots get a 3-pixel maroon stroke on a translucent maroon fill; unselected
            // ones get a 2-pixel light grey stroke on white.
            drawable.setStroke(3, resources.getColor(R.color.maroon));
        } else {
            h.vTime.setTextColor(resources.getColor(R.color.black));
            drawable.setColor(resources.getColor(R.color.white));
            drawable.setStroke(2, resources.getColor(R.color.grey_light));
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_timing, parent, false));
    }

    public interface Callback {
        void onClickTime(SlotTimingApi.Slot.SlotTime slotTime);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {


        private final TextView vTime, transportCharges;

        public Holder(View v) {
            super(v);
            vTime = v.findViewById(R.id.time);
            transportCharges = v.findViewById(R.id.transport_charges);
            // Only the time text is clickable; the charge label does not react to taps.
            vTime.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getBindingAdapterPosition();
            // Skips taps when no callback was given, or when the holder has no bound position, for
            // example during an update.
            if (v == vTime && callback != null && position != RecyclerView.NO_POSITION) {
                callback.onClickTime(timings.get(position));
            }
        }
    }
}
