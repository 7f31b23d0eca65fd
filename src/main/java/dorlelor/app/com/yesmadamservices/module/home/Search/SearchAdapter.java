/*
 * Keeps its own copy of the search results and binds each one to a row with its name and
 * sub-heading. update replaces the copy and clear empties it. Taps pass the Service at the tapped
 * position to the callback given at construction. Both update and clear redraw every row, so the
 * caller can show a new search's results, or none, without tracking what changed.
 */
package dorlelor.app.com.yesmadamservices.module.home.Search;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The services found by a search: each row shows the service's name and its sub-heading, and a
 * tap hands the service to the callback.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {

    private final Callback mCallback;
    /**
     * Positions from getBindingAdapterPosition index this list directly, so it must change only
     * through update or clear, which both notify.
     */
    private final List<SearchApiModel.Service> mServices = new ArrayList<>();

    public SearchAdapter(Callback callback) {
        mCallback = callback;
    }

    /**
     * Copies the services, so later changes to the caller's list do not reach the rows. A null
     * list throws in addAll.
     */
    public void update(List<SearchApiModel.Service> services) {
        mServices.clear();
        mServices.addAll(services);
        notifyDataSetChanged();
    }

    public void clear() {
        mServices.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mServices.size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SearchApiModel.Service service = mServices.get(position);
        holder.vName.setText(service.getName());
        holder.vSubHeading.setText(service.getSubHeading());
        // The sub-heading is hidden when it is null or empty and shown otherwise. Visibility is
        // set on every bind, so a recycled row does not keep an earlier state.
        holder.vSubHeading.setVisibility(TextUtils.isEmpty(service.getSubHeading()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_search_service, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatTextView vName;
        private final AppCompatTextView vSubHeading;

        public Holder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(R.id.vName);
            vSubHeading = itemView.findViewById(R.id.vSubHeading);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);
            int position = getBindingAdapterPosition();
            // Ignores taps on rows without a current adapter position, for instance between an
            // update or clear and the next layout pass.
            if (position != RecyclerView.NO_POSITION) {
                mCallback.onClickService(mServices.get(position));
            }
        }
    }

    /**
     * Gets only the tapped service. Search results are handed over through update, not through
     * this interface.
     */
    public interface Callback {
        void onClickService(SearchApiModel.Service service);
    }
}
