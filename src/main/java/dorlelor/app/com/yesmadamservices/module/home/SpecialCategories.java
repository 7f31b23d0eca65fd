/*
 * RecyclerView adapter whose rows are inflated from row_special_categories. update swaps in a copy
 * of the given SpecialCategory items and refreshes the view. getItemCount returns a constant row
 * count, and binding leaves each row as inflated.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.blog.SpecialCategory;

public class SpecialCategories extends RecyclerView.Adapter<SpecialCategories.Holder> {

    private final ArrayList<SpecialCategory> categories = new ArrayList<>();

    @Override
    public int getItemCount() {
        return 8;
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {

    }

    /**
     * Clears and refills the adapter's own list instead of keeping the caller's reference, so
     * later changes to items do not reach it. A null argument throws from addAll.
     */
    public void update(ArrayList<SpecialCategory> items) {
        categories.clear();
        categories.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_special_categories, parent, false));
    }

    public class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
