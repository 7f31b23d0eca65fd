/*
 * RecyclerView adapter for beauty-coin history rows; each row's know-more link reports taps to a
 * Callback. It reports a constant count of five rows, and onBindViewHolder changes nothing, so
 * every row shows the layout as inflated.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BeautyCoinsHistoryAdapter extends RecyclerView.Adapter<BeautyCoinsHistoryAdapter.Holder> {
    /**
     * May be null; the row click handler checks it before calling.
     */
    private final Callback mCallback;

    public BeautyCoinsHistoryAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return 5;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the row gets proper layout params.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beauty_coins_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    /**
     * An inner class rather than static, so it can reach the adapter's mCallback.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View vKnowMore;

        public Holder(View itemView) {
            super(itemView);
            vKnowMore = itemView.findViewById(R.id.knowMore);
            vKnowMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Briefly blocks repeat taps, so one tap does not open two dialogs.
            Utility.disableDoubleClick(view);
            if (view == vKnowMore) {
                if (mCallback != null) {
                    mCallback.onClickKnowMore();
                }
            }
        }
    }

    /**
     * Implemented by the hosting fragment; onClickKnowMore runs when a row's know-more link is
     * tapped.
     */
    public interface Callback {
        List<BeautyCoinsHistoryItem> getHistory();

        void onClickKnowMore();
    }
}
