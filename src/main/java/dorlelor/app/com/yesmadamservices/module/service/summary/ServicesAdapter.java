/*
 * Shows each cart service as a summary row with its name, struck-through MRP, discount, time,
 * service charge, product cost and total price, plus service and product quantity steppers. The
 * list is never copied: every count, bind and click reads it afresh through
 * Callback.getServices(), so the owner can change the list and rebind at any time. Each button
 * click is turned into a Callback method call for the row's Service, and the owner does the actual
 * cart change. Binding also changes the model, because a quantity of 0 is stored back as 1.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.Holder> {

    /**
     * Implemented by the screen that owns the cart; it supplies the list and handles every row
     * action.
     */
    public interface Callback {

        List<Service> getServices();

        void onClickServiceInfo(Service service);

        void onClickRemoveService(Service service);

        void onClickIncreaseService(Service service);

        void onClickDecreaseService(Service service);

        void onClickChangeProduct(Service service);

        void onClickIncreaseProduct(Service service);

        void onClickDecreaseProduct(Service service);
    }

    private final Callback callback;

    public ServicesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the callback's list, so it stays in step with whatever
        // list onBindViewHolder and onClick index into.
        return callback.getServices().size();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Service service = callback.getServices().get(position);

        final String rs = holder.itemView.getContext().getResources().getString(R.string.rs_symbol);

        String name = service.getName().trim();
        if (!TextUtils.isEmpty(name)) {
            holder.vName.setText(name);
            holder.vName.setVisibility(View.VISIBLE);
        } else {
            holder.vName.setVisibility(View.GONE);
        }

        String mrp = service.getMrp();
        // The literal text "null" is treated the same as an empty MRP, and the row hides instead
        // of showing the currency symbol followed by "null".
        if (!TextUtils.isEmpty(mrp) && !"null".equalsIgnoreCase(mrp)) {
            holder.vMrp.setText(String.format("%s%s", rs, mrp));
            // The flag is ORed in and never cleared, which is harmless because every visible MRP
            // is meant to be struck through.
            holder.vMrp.setPaintFlags(holder.vMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.vMrp.setVisibility(View.VISIBLE);
        } else {
            holder.vMrp.setVisibility(View.GONE);
        }

        final int off = service.getDiscountPercentage();
        if (off > 0) {
            holder.vOffPercentage.setText(off + "% off");
            holder.vOffPercentage.setVisibility(View.VISIBLE);
        } else {
            holder.vOffPercentage.setVisibility(View.GONE);
        }

        int qty = service.getQuantity();
        // A quantity of 0 is written back into the Service as 1, so later reads of the model see 1
        // and not just this row.
        if (qty == 0) {
            service.setQuantity(1);
            qty = 1;
        }

        // getApproxTime and getPerMinCharge must hold whole numbers, or parseInt throws during
        // binding.
        int timePerService = Integer.parseInt(service.getApproxTime());
        holder.vTime.setText(String.format(Utils.Companion.getFormattedServiceTime(String.valueOf(Integer.parseInt(service.getApproxTime()) * qty))));

        int servicePrice = Integer.parseInt(service.getPerMinCharge());
        // Charge is minutes × per-minute rate × quantity; for example, 30 minutes at 10 per minute
        // with quantity 2 gives 600.
        int serviceCost = timePerService * servicePrice * qty;

        holder.vServiceQuantity.setText(String.valueOf(qty));
        holder.vServiceCharge.setText(rs + serviceCost);

        int pQty = service.getSelectedProducts().size();
        String category = service.getProductsAmount();
        // A products amount of exactly "0" shows 0 products even when some are selected, so the
        // count agrees with the zero cost.
        if (category.equals("0")) {
            holder.vProductQuantity.setText("0");
        } else {
            holder.vProductQuantity.setText(String.valueOf(pQty));
        }
        holder.vProductCost.setText(rs + category);
        // The row total adds the products amount to the service cost; for example, 600 + "150"
        // shows the symbol followed by 750. The amount must be numeric.
        holder.vPrice.setText(rs + (serviceCost + Integer.valueOf(service.getProductsAmount())));

        boolean isNotSelected = service.isProductChange();

        Integer count = pQty;
        // The change-product link appears only when product change is allowed, at least one
        // product is selected and the service has products to choose from.
        if (isNotSelected && count > 0 && service.getServiceProducts() != null && !service.getServiceProducts().isEmpty()) {
            holder.vChangeProduct.setVisibility(View.VISIBLE);
            if (pQty == 1 && service.getSelectedProducts().isEmpty()) {
                service.addDuplicateServiceProduct();
            }
        } else {
            holder.vChangeProduct.setVisibility(View.GONE);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_service, parent, false));
    }

    /**
     * Holds one row's views and sends their clicks to the Callback for the service at the holder's
     * current adapter position.
     */
    public class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView vName, vServiceCharge, vProductCost;
        private final View vIncreaseService, vDecreaseService, vIncreaseProduct, vDecreaseProduct, vInfo;
        private final TextView vServiceQuantity, vProductQuantity;
        private final AppCompatTextView vRemove;
        private final TextView vPrice, vMrp;
        private final TextView vTime;
        private final AppCompatTextView vChangeProduct, vOffPercentage;

        public Holder(View itemView) {
            super(itemView);

            vName = itemView.findViewById(R.id.vName);

            vServiceCharge = itemView.findViewById(R.id.vServiceCharge);
            vProductCost = itemView.findViewById(R.id.vProductCost);

            // Both stepper blocks use the same child ids (increase, decrease, quantity), so each
            // lookup is scoped to its own container; vIncreaseDecrease is reused for the product
            // block.
            View vIncreaseDecrease = itemView.findViewById(R.id.increase_decrease_service);
            vIncreaseService = vIncreaseDecrease.findViewById(R.id.increase);
            vIncreaseService.setOnClickListener(this);
            vDecreaseService = vIncreaseDecrease.findViewById(R.id.decrease);
            vDecreaseService.setOnClickListener(this);
            vServiceQuantity = vIncreaseDecrease.findViewById(R.id.quantity);
            vIncreaseDecrease = itemView.findViewById(R.id.increase_decrease_product);
            vIncreaseProduct = vIncreaseDecrease.findViewById(R.id.increase);
            vIncreaseProduct.setOnClickListener(this);
            vDecreaseProduct = vIncreaseDecrease.findViewById(R.id.decrease);
            vDecreaseProduct.setOnClickListener(this);
            vProductQuantity = vIncreaseDecrease.findViewById(R.id.quantity);

            vRemove = itemView.findViewById(R.id.vRemove);
            vRemove.setPaintFlags(vRemove.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vRemove.setOnClickListener(this);
            vPrice = itemView.findViewById(R.id.vPrice);
            vMrp = itemView.findViewById(R.id.vMrp);
            vOffPercentage = itemView.findViewById(R.id.vOffPercentage);
            vTime = itemView.findViewById(R.id.vTime);

            vChangeProduct = itemView.findViewById(R.id.vChangeProduct);
            vChangeProduct.setPaintFlags(vChangeProduct.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vChangeProduct.setOnClickListener(this);
            vInfo = itemView.findViewById(R.id.vInfo);
            vInfo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            try {
                // The position is read at click time, not captured at bind, so the row still maps
                // to the right service after the list shifts. A stale or missing position throws
                // on get, and the catch below logs it.
                Service service = callback.getServices().get(getBindingAdapterPosition());
                if (v == vInfo) {
                    // Info, change-product and remove use disableDoubleClick; the quantity
                    // steppers don't, so repeated taps can change the count quickly.
                    Utility.disableDoubleClick(v);
                    callback.onClickServiceInfo(service);
                } else if (v == vChangeProduct) {
                    Utility.disableDoubleClick(v);
                    callback.onClickChangeProduct(service);
                } else if (v == vIncreaseService) {
                    callback.onClickIncreaseService(service);
                } else if (v == vDecreaseService) {
                    callback.onClickDecreaseService(service);
                } else if (v == vIncreaseProduct) {
                    callback.onClickIncreaseProduct(service);
                } else if (v == vDecreaseProduct) {
                    callback.onClickDecreaseProduct(service);
                } else if (v == vRemove) {
                    Utility.disableDoubleClick(v);
                    callback.onClickRemoveService(service);
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }
}
