/*
 * Draws the category strip from callback.getCategories(), read on every count and bind, with each
 * row showing an image (with a placeholder) and a name. The name is maroon or black according to
 * the category's isSelected flag. A tap passes the Category to onClickCategory, but the adapter
 * never changes the flags. The owner has to update the selection and notify the adapter before the
 * colours move.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.home.categories.Category;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The strip of service categories (image over name); the selected one is drawn in maroon. Taps go
 * to the callback, which keeps the selection.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.Holder> {

    private final Callback callback;

    public CategoriesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getCategories().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        Category category = callback.getCategories().get(position);
        Resources res = h.itemView.getContext().getResources();
        Utility.setImage(category.getImage(), R.drawable.placeholder, h.vImage);
        h.vTitle.setText(category.getCategory());
        // Both colours are set explicitly, because a recycled holder would otherwise keep maroon
        // from a previously selected row.
        h.vTitle.setTextColor(res.getColor(category.isSelected() ? R.color.maroon : R.color.black));
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_category, parent, false));
    }

    public interface Callback {
        List<Category> getCategories();

        void onClickCategory(Category category);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vImage;
        private final TextView vTitle;

        public Holder(View v) {
            super(v);
            vImage = v.findViewById(R.id.vImage);
            vTitle = v.findViewById(R.id.vTitle);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.disableDoubleClick(v);
            int position = getBindingAdapterPosition();
            // A tap on a row that has no binding position, such as one being removed, is dropped.
            if (position != RecyclerView.NO_POSITION) {
                // The category is looked up again when the tap happens, so the tap matches the
                // item now at this position rather than the one that was bound earlier.
                callback.onClickCategory(callback.getCategories().get(position));
            }
        }
    }
}
