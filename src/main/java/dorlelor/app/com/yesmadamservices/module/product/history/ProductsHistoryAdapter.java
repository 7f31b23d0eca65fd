/*
 * Binds the customer's product orders to rows of row_products_history and sends the cancel button
 * of each row back to the owner. The order list belongs to the Callback, and the count, binding
 * and the cancel tap each fetch it again, so the owner changes it and then notifies this adapter.
 */
package dorlelor.app.com.yesmadamservices.module.product.history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * One row per product order: id, date, amount and status, with a cancel action. The orders are
 * read through the callback on every bind.
 */
public class ProductsHistoryAdapter extends RecyclerView.Adapter<ProductsHistoryAdapter.Holder> {

    private final Callback callback;

    public ProductsHistoryAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return callback.getOrders().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HistoryApi.Order order = callback.getOrders().get(position);
        // The currency symbol comes from resources and is put before the amount, so a payable of
        // 250 shows as the symbol followed by 250.
        String rs = holder.itemView.getContext().getResources().getString(R.string.rs_symbol);
        holder.vOrderId.setText("Order #" + order.getOid());
        // The date text is shown exactly as the server sent it, with no formatting.
        holder.vDate.setText(order.getCreated_at());
        holder.vAmount.setText(rs + order.getPayable());
        holder.vStatus.setText(order.getStatus());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_products_history, parent, false));
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView vOrderId;
        final TextView vDate;
        final TextView vAmount;
        final TextView vStatus;

        Holder(View itemView) {
            super(itemView);
            vOrderId = itemView.findViewById(R.id.vOrderId);
            vDate = itemView.findViewById(R.id.vDate);
            vAmount = itemView.findViewById(R.id.vAmount);
            vStatus = itemView.findViewById(R.id.vStatus);
            // Only the cancel view takes taps. A tap on a row that was removed or unbound gives
            // NO_POSITION and is ignored; otherwise the order at the current position goes to the
            // owner.
            itemView.findViewById(R.id.vCancel).setOnClickListener(v -> {
                Utility.disableDoubleClick(v);
                int position = getBindingAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                callback.onClickCancelOrder(callback.getOrders().get(position));
            });
        }
    }

    public interface Callback {
        List<HistoryApi.Order> getOrders();

        void onClickCancelOrder(HistoryApi.Order order);
    }
}
