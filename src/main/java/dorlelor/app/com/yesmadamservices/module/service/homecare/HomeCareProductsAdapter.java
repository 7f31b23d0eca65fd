/*
 * Binds the rows from whatever list the callback returns, re-reading it on every count and every
 * bind instead of keeping a copy. The owner must therefore notify after changing it. The
 * callback's runtime type picks the mode. A plain Callback gives display-only rows. A
 * QuantityCallback gives editable rows: the add button shows at quantity 0 and the stepper above
 * 0, and each button click is sent back as a +1 or -1 step for the owner to apply and redraw.
 */
package dorlelor.app.com.yesmadamservices.module.service.homecare;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Rows of home-care products with price and quantity. When the callback is a QuantityCallback the
 * rows also carry the add button and the quantity stepper.
 */
public class HomeCareProductsAdapter extends RecyclerView.Adapter<HomeCareProductsAdapter.Holder> {

    /**
     * Checked with instanceof in both onBindViewHolder and onClick, so the mode is fixed when the
     * adapter is built.
     */
    private final Callback callback;

    public HomeCareProductsAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the callback's list must never be null.
        return callback.getHomeCareProducts().size();
    }

    @Override
    public void onBindViewHolder(Holder h, int position) {
        HomeCareApi.Product product = callback.getHomeCareProducts().get(position);
        String rs = h.itemView.getContext().getString(R.string.rs_symbol);
        Utility.setImage(product.getHttppath(), h.vImage);
        h.vName.setText(product.getName());
        h.vPrice.setText(rs + product.getPrice());
        h.vQuantity.setText(String.valueOf(product.getQuantity()));
        if (callback instanceof QuantityCallback) {
            // Quantity 0 shows the add button and hides the stepper container. Quantity 2 hides
            // the add button and shows the container with "2" in vQuantity.
            boolean added = product.getQuantity() > 0;
            h.vAdd.setVisibility(added ? View.GONE : View.VISIBLE);
            h.vQuantityContainer.setVisibility(added ? View.VISIBLE : View.GONE);
        } else {
            // Only the three buttons are hidden in display-only mode. vQuantityContainer keeps its
            // inflated visibility.
            h.vAdd.setVisibility(View.GONE);
            h.vDecrease.setVisibility(View.GONE);
            h.vIncrease.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_care_product, parent, false));
    }

    public interface Callback {
        List<HomeCareApi.Product> getHomeCareProducts();
    }

    /**
     * Extending Callback lets one object both supply the rows and receive the steps; the adapter
     * detects this with instanceof.
     */
    public interface QuantityCallback extends Callback {
        /**
         * The product's quantity has been changed by the given step (+1 or -1).
         */
        void onChangeQuantity(HomeCareApi.Product product, int step);
    }

    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView vImage;
        private final TextView vName, vPrice, vQuantity;
        private final View vAdd, vQuantityContainer, vDecrease, vIncrease;

        public Holder(View v) {
            super(v);
            vImage = v.findViewById(R.id.vImage);
            vName = v.findViewById(R.id.vName);
            vPrice = v.findViewById(R.id.vPrice);
            vQuantity = v.findViewById(R.id.vQuantity);
            vAdd = v.findViewById(R.id.vAdd);
            vQuantityContainer = v.findViewById(R.id.vQuantityContainer);
            vDecrease = v.findViewById(R.id.vDecrease);
            vIncrease = v.findViewById(R.id.vIncrease);
            // All three buttons share this holder as listener; onClick tells them apart by
            // comparing views.
            vAdd.setOnClickListener(this);
            vDecrease.setOnClickListener(this);
            vIncrease.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be NO_POSITION while the row is being removed or rebound; such clicks are
            // dropped, as are clicks in display-only mode.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || !(callback instanceof QuantityCallback)) {
                return;
            }
            // vDecrease sends -1. vAdd and vIncrease both send +1, so tapping add at quantity 0
            // gives 1.
            HomeCareApi.Product product = callback.getHomeCareProducts().get(position);
            ((QuantityCallback) callback).onChangeQuantity(product, v == vDecrease ? -1 : 1);
        }
    }
}
