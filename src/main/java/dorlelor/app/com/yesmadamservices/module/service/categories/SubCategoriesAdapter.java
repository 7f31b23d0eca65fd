/*
 * Shows subcategories as image-and-title tiles and passes image taps to the host. The adapter
 * keeps no list of its own and reads the host's list through Callback for every count, bind and
 * click, so the host must notify the adapter after changing that list.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.services.SubCategory;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class SubCategoriesAdapter extends RecyclerView.Adapter<SubCategoriesAdapter.Holder> {
    private final Callback mCallback;

    public SubCategoriesAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        // Read live from the host's list, which the host changes in place.
        return mCallback.getSubCategories().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SubCategory subCategory = mCallback.getSubCategories().get(position);
        Utility.setImage(subCategory.getHttppath(), holder.vImage, false, true);
        holder.vTitle.setText(subCategory.getSubCat());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_category_detail_sub_category, parent, false));
    }

    public interface Callback {
        List<SubCategory> getSubCategories();

        void onClickSubCategory(SubCategory subCategory);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vImage;
        private final TextView vTitle;

        public Holder(View itemView) {
            super(itemView);
            vImage = itemView.findViewById(R.id.image);
            vTitle = itemView.findViewById(R.id.title);
            // Only the image listens for taps, so tapping the title does nothing.
            vImage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Utility.disableDoubleClick(v);
            if (v == vImage) {
                try {
                    mCallback.onClickSubCategory(mCallback.getSubCategories().get(getBindingAdapterPosition()));
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
    }
}
