/*
 * Binds remedy categories to tappable rows and asks the callback for the list on every count, bind
 * and click, so the callback's list is the only source of rows. A tap reports that category to the
 * callback. The adapter never changes a selected flag; it only reads isSelected when binding, so
 * whoever handles the tap must update the flags and notify the adapter.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The strip of remedy categories above the pager. Keeps no list of its own: it reads the
 * callback's categories, and the selected one is shown in the primary colour.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.Holder> {

    private final Callback mCallback;

    public CategoriesAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // The callback is asked on every count, so it must always return a non-null list. An empty
        // list shows no rows.
        return mCallback.getCategories().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CategoriesApi.Category category = mCallback.getCategories().get(position);
        holder.vName.setText(category.getName());
        // The colour is set in both cases on every bind, so a recycled row never keeps the
        // previous category's highlight.
        holder.vName.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                category.isSelected() ? R.color.colorPrimary : R.color.grey_text));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_remedy_category, parent, false));
    }

    /**
     * An inner class, not a static one, so the holder can reach mCallback.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final AppCompatTextView vName;

        public Holder(View itemView) {
            super(itemView);
            vName = itemView.findViewById(R.id.vName);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Utility.disableDoubleClick(view);
            // getBindingAdapterPosition gives NO_POSITION while a row is being removed or before
            // the next layout pass. Such taps are dropped instead of indexing the list with -1.
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                mCallback.onClickCategory(mCallback.getCategories().get(position));
            }
        }
    }

    public interface Callback {
        List<CategoriesApi.Category> getCategories();

        void onClickCategory(CategoriesApi.Category category);
    }
}
