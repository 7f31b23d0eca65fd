/*
 * Shows one text row for each bullet point the callback returns, asking the callback for the list
 * on every count and bind. The rows have no click handling, and the adapter keeps no state besides
 * the callback.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;

/**
 * A remedy's description, one bullet point a row. Keeps no list of its own: it reads the
 * callback's bullet points.
 */
public class DescriptionAdapter extends RecyclerView.Adapter<DescriptionAdapter.Holder> {

    private final Callback mCallback;

    public DescriptionAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // The callback must return a non-null list; an empty list shows no rows.
        return mCallback.getBulletPoints().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes the same list getItemCount measured, so the callback must not
        // change that list without notifying the adapter.
        holder.vText.setText(mCallback.getBulletPoints().get(position).getText());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_bullet_point, parent, false));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        private final AppCompatTextView vText;

        public Holder(View itemView) {
            super(itemView);
            vText = itemView.findViewById(R.id.vText);
        }
    }

    public interface Callback {
        List<RemediesApi.Remedy.BulletPoint> getBulletPoints();
    }
}
