/*
 * RecyclerView adapter over the callback's list of Objectslot entries, read afresh on every count
 * and bind, so the callback owns both the data and the selection. Binding reflects each entry's
 * selected flag; a click only reports the entry at the tapped position and changes nothing itself,
 * so the callback must update the flags and notify the adapter for the mark to move.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Horizontal list of the professionals a booking can go to: photo, name, per-minute charge and,
 * when ratings are shown, the rating. The selected one is marked; a tap hands the professional to
 * the callback, which changes the selection.
 */
public class BeauticiansAdapter extends RecyclerView.Adapter<BeauticiansAdapter.Holder> {

    private final Callback mCallback;

    public BeauticiansAdapter(Callback callback) {
        mCallback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beautician, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Objectslot beautician = mCallback.getBeauticians().get(position);
        String rs = holder.itemView.getContext().getString(R.string.rs_symbol);

        holder.vName.setText(beautician.getHeading());
        // A per-minute charge of 5 shows as the rs_symbol string, then 5, then "/min"; the value
        // is concatenated as it is.
        holder.vCharge.setText(rs + beautician.getPerMinCharge() + "/min");
        Utility.setImage(beautician.getImage(), R.drawable.placeholder_round, holder.vImage, true);

        // Both conditions must hold: isShowRating turns ratings off for the whole list, and a
        // rating of 0, which is also what an absent rating parses to, is never shown.
        if (mCallback.isShowRating() && beautician.getRating() > 0) {
            holder.vRating.setText(String.valueOf(beautician.getRating()));
            holder.vRating.setVisibility(View.VISIBLE);
        } else {
            holder.vRating.setVisibility(View.GONE);
        }

        // Each branch sets both the background and the check mark, so a recycled view never keeps
        // the look of the entry it showed before.
        if (beautician.isSelected()) {
            holder.vImage.setBackgroundResource(R.drawable.bg_circle_solid_primary);
            holder.vSelectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.vImage.setBackgroundResource(R.drawable.bg_circle_solid_white);
            holder.vSelectedImage.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mCallback.getBeauticians().size();
    }

    public interface Callback {
        List<Objectslot> getBeauticians();

        String getCategoryId();

        boolean isShowRating();

        void onClickBeautician(Objectslot beautician);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AppCompatImageView vImage;
        private final AppCompatImageView vSelectedImage;
        private final AppCompatTextView vName;
        private final AppCompatTextView vCharge;
        private final AppCompatTextView vRating;

        public Holder(View itemView) {
            super(itemView);
            vImage = itemView.findViewById(R.id.vImage);
            vSelectedImage = itemView.findViewById(R.id.vSelectedImage);
            vName = itemView.findViewById(R.id.vName);
            vCharge = itemView.findViewById(R.id.vCharge);
            vRating = itemView.findViewById(R.id.vRating);
            // The whole row takes taps, unlike the slot chips, where only the time text does.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION occurs while the row is being removed or the adapter has pending
            // changes; the tap is then dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Utility.disableDoubleClick(view);
            mCallback.onClickBeautician(mCallback.getBeauticians().get(position));
        }
    }
}
