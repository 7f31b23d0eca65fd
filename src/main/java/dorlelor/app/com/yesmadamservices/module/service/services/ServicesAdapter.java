/*
 * Shows a sub-category's services as a mixed list of heading rows and service rows, reading them
 * from the callback's live list on every count, type, bind and click, so the adapter keeps no copy
 * of its own. getItemViewType sorts each item by its heading flag; onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder fills it. A service row's price is its approximate minutes
 * times its per-minute charge. A quantity above zero shows the stepper in place of the add button.
 * Taps go back through the callback as a quantity step of +1 or -1, or as a plain service click.
 * The adapter never refreshes rows itself after such a tap.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.module.service.Service;

/**
 * A sub-category's services: heading rows, and service rows with time, price and either the add
 * button or the quantity stepper.
 */
public class ServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes: getItemViewType returns them and onCreateViewHolder branches on them.
     */
    private static final int TYPE_HEADING = 0, TYPE_SERVICE = 1;

    private final Callback callback;

    public ServicesAdapter(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // Read from the callback on each call, so a change to its list shows once the adapter is
        // notified.
        return callback.getServices().size();
    }

    @Override
    public int getItemViewType(int position) {
        return callback.getServices().get(position).getIsHeading() ? TYPE_HEADING : TYPE_SERVICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than TYPE_HEADING gets the service layout.
        if (viewType == TYPE_HEADING) {
            return new HeadingHolder(inflater.inflate(R.layout.row_service_heading, parent, false));
        }
        return new ServiceHolder(inflater.inflate(R.layout.row_service, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Service service = callback.getServices().get(position);
        // The holder's class picks the binding, which matches the view type because
        // onCreateViewHolder built the holder from it.
        if (holder instanceof HeadingHolder) {
            // TextUtils.isEmpty is true for null as well as "", so a missing head value falls back
            // to the service name.
            String heading = TextUtils.isEmpty(service.getHeadValue()) ? service.getName() : service.getHeadValue();
            ((HeadingHolder) holder).vHeading.setText(heading);
            return;
        }
        ServiceHolder h = (ServiceHolder) holder;
        String rs = h.itemView.getContext().getString(R.string.rs_symbol);
        h.vName.setText(service.getName());
        h.vShortDesc.setText(service.getShortDesc());
        // Both branches set visibility, so a recycled row never keeps a stale state; an empty
        // description collapses instead of leaving a gap.
        h.vShortDesc.setVisibility(TextUtils.isEmpty(service.getShortDesc()) ? View.GONE : View.VISIBLE);
        // For example, approxTime "30" and perMinCharge "5" give the symbol followed by 150. Any
        // exception, such as null or non-numeric text in either string, clears both time and
        // price.
        try {
            int minutes = Integer.parseInt(service.getApproxTime());
            h.vTime.setText(Utils.getFormattedServiceTime(service.getApproxTime()));
            h.vPrice.setText(rs + minutes * Integer.parseInt(service.getPerMinCharge()));
        } catch (Exception e) {
            h.vTime.setText("");
            h.vPrice.setText("");
        }
        String mrp = service.getMrp();
        // The MRP is hidden when it is empty, null, or the literal text "null" in any letter case.
        if (!TextUtils.isEmpty(mrp) && !"null".equalsIgnoreCase(mrp)) {
            h.vMrp.setText(rs + mrp);
            // OR-ing the flag keeps the view's other paint flags.
            h.vMrp.setPaintFlags(h.vMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            h.vMrp.setVisibility(View.VISIBLE);
        } else {
            h.vMrp.setVisibility(View.GONE);
        }
        // A discount of 20 shows as "20% off"; zero or below hides the label.
        if (service.getDiscountPercentage() > 0) {
            h.vOff.setText(service.getDiscountPercentage() + "% off");
            h.vOff.setVisibility(View.VISIBLE);
        } else {
            h.vOff.setVisibility(View.GONE);
        }
        // Each branch sets both views, because a recycled holder may still show the other state.
        if (service.getQuantity() > 0) {
            h.vQuantity.setText(String.valueOf(service.getQuantity()));
            h.vQuantityContainer.setVisibility(View.VISIBLE);
            h.vAdd.setVisibility(View.GONE);
        } else {
            h.vQuantityContainer.setVisibility(View.GONE);
            h.vAdd.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Owns the service list that every adapter method reads by position.
     */
    public interface Callback {
        List<Service> getServices();

        void onClickService(Service service);

        /**
         * step is +1 (add or increase) or -1 (decrease).
         */
        void onChangeQuantity(Service service, int step);
    }

    /**
     * A heading row holds a single text view and has no click handling.
     */
    static class HeadingHolder extends RecyclerView.ViewHolder {
        private final TextView vHeading;

        HeadingHolder(View v) {
            super(v);
            vHeading = v.findViewById(R.id.vHeading);
        }
    }

    /**
     * Inner rather than static, so onClick can reach the adapter's callback.
     */
    class ServiceHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView vName, vShortDesc, vTime, vPrice, vMrp, vOff, vQuantity;
        private final View vAdd, vQuantityContainer, vDecrease, vIncrease;

        ServiceHolder(View v) {
            super(v);
            vName = v.findViewById(R.id.vName);
            vShortDesc = v.findViewById(R.id.vShortDesc);
            vTime = v.findViewById(R.id.vTime);
            vPrice = v.findViewById(R.id.vPrice);
            vMrp = v.findViewById(R.id.vMrp);
            vOff = v.findViewById(R.id.vOff);
            vQuantity = v.findViewById(R.id.vQuantity);
            vAdd = v.findViewById(R.id.vAdd);
            vQuantityContainer = v.findViewById(R.id.vQuantityContainer);
            vDecrease = v.findViewById(R.id.vDecrease);
            vIncrease = v.findViewById(R.id.vIncrease);
            // One listener serves the row and its three buttons; onClick tells them apart by view
            // identity.
            v.setOnClickListener(this);
            vAdd.setOnClickListener(this);
            vDecrease.setOnClickListener(this);
            vIncrease.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is looked up at tap time; NO_POSITION means the holder no longer maps
            // to an item, so the tap is dropped.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return;
            Service service = callback.getServices().get(position);
            // Add and increase both send +1. Add is visible only at quantity zero.
            if (v == vAdd || v == vIncrease) {
                callback.onChangeQuantity(service, 1);
            } else if (v == vDecrease) {
                callback.onChangeQuantity(service, -1);
            } else {
                callback.onClickService(service);
            }
        }
    }
}
