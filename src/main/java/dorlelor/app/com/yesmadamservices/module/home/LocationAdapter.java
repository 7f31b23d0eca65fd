/*
 * Turns a caller-supplied list of names into RecyclerView rows, using the platform's single-line
 * list item layout. The adapter keeps the caller's list itself, not a copy, so later changes show
 * only once the caller notifies the adapter.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The cities the service is offered in, one name a row; shown on the home screen when the
 * user's location is outside them.
 */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {

    private final Context mContext;
    /**
     * The caller's list. Its size is the row count, and each position indexes it directly.
     */
    private final ArrayList<String> mLocations;

    public LocationAdapter(Context context, ArrayList<String> locations) {
        mContext = context;
        mLocations = locations;
    }

    @Override
    public int getItemCount() {
        return mLocations.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.vName.setText(mLocations.get(position));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated with the constructor's context. attachToRoot is false because
        // RecyclerView attaches each row itself.
        return new Holder(LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    public static class Holder extends RecyclerView.ViewHolder {

        private final TextView vName;

        public Holder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(android.R.id.text1);
        }
    }
}
