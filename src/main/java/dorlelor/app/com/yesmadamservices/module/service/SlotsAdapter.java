/*
 * Draws slot groups, each row showing a heading above its own nested list of times driven by a
 * SlotTimingAdapter. The adapter keeps no copy of the data: it reads callback.getSlotss() on every
 * count and bind, so it must be notified whenever that list changes. A tap on a time in any group
 * reaches onClickTime. onClickTime resets the selected flag of every SlotTime, redraws all rows
 * and then reports the tap to the callback.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotTimingApi;

/**
 * The day's slots group by group: each row is a group's heading over its times (SlotTimingAdapter).
 * A tap on a time selects it alone across all groups and hands it to the callback.
 */
public class SlotsAdapter extends RecyclerView.Adapter<SlotsAdapter.Holder> {

    private final Callback callback;

    public SlotsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getSlotss().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        SlotTimingApi.Slot slot = callback.getSlotss().get(position);
        // Consultations come as one group with no heading.
        if (TextUtils.isEmpty(slot.getHeading())) {
            h.vHeading.setVisibility(View.GONE);
        } else {
            // Visibility is set back because holders are recycled from rows whose heading was
            // hidden.
            h.vHeading.setVisibility(View.VISIBLE);
            h.vHeading.setText(slot.getHeading());
        }
        // Each holder keeps its own timing adapter, so binding a row only swaps the times it
        // shows.
        h.timingAdapter.update(slot.getSlotTimings());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_slot_group, parent, false));
    }

    private void onClickTime(SlotTimingApi.Slot.SlotTime clicked) {
        for (SlotTimingApi.Slot slot : callback.getSlotss()) {
            for (SlotTimingApi.Slot.SlotTime time : slot.getSlotTimings()) {
                // Times are compared by reference. After a tap only the tapped object stays
                // selected, and each other time in every group is cleared.
                time.setSelected(time == clicked);
            }
        }
        // The whole list is redrawn because the old selection may sit in another group's row.
        notifyDataSetChanged();
        // The callback is told last, so it already sees the new flags.
        callback.onClickSlot(clicked);
    }

    public interface Callback {
        List<SlotTimingApi.Slot> getSlotss();

        void onClickSlot(SlotTimingApi.Slot.SlotTime slotTime);
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TextView vHeading;
        private final SlotTimingAdapter timingAdapter;

        public Holder(View v) {
            super(v);
            vHeading = v.findViewById(R.id.vHeading);
            RecyclerView vTimings = v.findViewById(R.id.vTimings);
            // The method reference belongs to the outer adapter, so taps in every group's inner
            // list reach the same onClickTime.
            timingAdapter = new SlotTimingAdapter(SlotsAdapter.this::onClickTime);
            vTimings.setAdapter(timingAdapter);
        }
    }
}
