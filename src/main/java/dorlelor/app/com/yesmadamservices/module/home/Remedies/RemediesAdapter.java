/*
 * Binds each remedy in the callback's list to a row showing its name and an image loaded from its
 * HTTP path. Tapping a row hands that remedy back to the callback. The list is read again on every
 * count, bind and click, so the callback's owner must notify the adapter when it replaces or
 * changes the list.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The remedies of the selected sub-category, each with its image and name. Keeps no list of its
 * own: it reads the callback's remedies.
 */
public class RemediesAdapter extends RecyclerView.Adapter<RemediesAdapter.Holder> {

    private final Callback mCallback;

    public RemediesAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mCallback.getRemedies().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RemediesApi.Remedy remedy = mCallback.getRemedies().get(position);
        holder.vName.setText(remedy.getName());
        // The image is set on every bind, so a recycled row gets this remedy's picture instead of
        // keeping the last one. R.drawable.placeholder is passed along with the path.
        Utility.setImage(remedy.getHttpPath(), R.drawable.placeholder, holder.vImage);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_remedy, parent, false));
    }

    /**
     * An inner class, so the click listener can use mCallback.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatImageView vImage;
        private final AppCompatTextView vName;

        public Holder(View itemView) {
            super(itemView);
            vImage = itemView.findViewById(R.id.vImage);
            vName = itemView.findViewById(R.id.vName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);
            // Taps on a row with no adapter position, such as one being removed, are ignored
            // instead of indexing the list with NO_POSITION.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mCallback.onClickRemedy(mCallback.getRemedies().get(position));
            }
        }
    }

    public interface Callback {
        List<RemediesApi.Remedy> getRemedies();

        void onClickRemedy(RemediesApi.Remedy remedy);
    }
}
