/*
 * RecyclerView adapter that reports a constant two rows, each inflated from the payment product
 * layout; it binds no data, and its holder keeps no view references.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public class BeautyCoinsPaymentProductsAdapter extends RecyclerView.Adapter<BeautyCoinsPaymentProductsAdapter.Holder> {
    @Override
    public int getItemCount() {
        return 2;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; the parent supplies layout
        // params only.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beauty_coins_payment_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {

    }

    public class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);

        }
    }
}
