/*
 * Builds the list of parents once, in the constructor, and the inner adapter and click handling
 * index into that list by position. Tapping a row's add button runs onAddParent, which adds to the
 * cart through addToCart, asks the callback to refresh and closes the sheet. Tapping anywhere else
 * on the row only passes the service to onClickService. Prices are minutes × per-minute charge,
 * left blank when either value is not a whole number.
 */
package dorlelor.app.com.yesmadamservices.module.service.services.AddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * An add-on can only be booked with one of its parent services. This sheet lists those parents
 * (found among the callback's services by the add-on's parent ids) so one can be added to the cart
 * first; with addWithParent the add-on goes into the cart right after it.
 */
public class AddOnSheet extends BottomSheetDialog {

    private final Service addOn;
    /**
     * When false, only the chosen parent is added, and adding the add-on is left to the caller.
     */
    private final boolean addWithParent;
    private final Callback callback;
    /**
     * Filled only in the constructor, in the order of the callback's list. A service listed twice
     * there shows up twice here.
     */
    private final List<Service> parents = new ArrayList<>();

    public AddOnSheet(@NonNull Context context, Service addOn, boolean addWithParent, Callback callback) {
        super(context, R.style.bottom_sheet);
        this.addOn = addOn;
        this.addWithParent = addWithParent;
        this.callback = callback;
        // The content view must be set before the findViewById calls below, since the dialog has
        // no views to find until then.
        setContentView(R.layout.sheet_add_on);

        List<String> parentIds = addOn.getParentids();
        // A null parent-id list or a null service list leaves parents empty, so the sheet shows
        // only its title and close button.
        if (parentIds != null && callback.getServices() != null) {
            for (Service service : callback.getServices()) {
                if (parentIds.contains(service.getId())) {
                    parents.add(service);
                }
            }
        }
        TextView vTitle = findViewById(R.id.vTitle);
        vTitle.setText(context.getString(R.string.add_on_needs_service, addOn.getName()));
        RecyclerView vServices = findViewById(R.id.vServices);
        vServices.setAdapter(new Adapter());
        findViewById(R.id.vClose).setOnClickListener(v -> dismiss());
    }

    /**
     * Puts the service in the cart as a first add: quantity 1 with one product list.
     */
    private void addToCart(Service service) {
        // The same four steps, in the same order, that ServicesActivity.changeQuantity uses for a
        // first add, done before handing the service to the cart.
        service.setSelected(true);
        service.setQuantity(1);
        service.removeAllSelectedProductList();
        service.addDuplicateServiceProduct();
        Cart.getInstance().addService(getContext(), service);
    }

    private void onAddParent(Service parent) {
        // The parent goes in first, so the cart already holds a parent when the add-on follows.
        addToCart(parent);
        if (addWithParent) {
            addToCart(addOn);
        }
        // The callback refreshes before the sheet closes, so the caller's lists and cart bar show
        // the new cart.
        callback.refresh();
        dismiss();
    }

    public interface Callback {
        List<Service> getServices();

        void onClickService(Service service);

        void refresh();
    }

    private class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        @Override
        public int getItemCount() {
            return parents.size();
        }

        @Override
        public void onBindViewHolder(@NonNull Holder h, int position) {
            Service service = parents.get(position);
            h.vName.setText(service.getName());
            try {
                // approxTime "45" and perMinCharge "8" give 45 × 8 = 360. A null or non-numeric
                // value throws and falls to the catch.
                int price = Integer.parseInt(service.getApproxTime()) * Integer.parseInt(service.getPerMinCharge());
                h.vPrice.setText(getContext().getString(R.string.rs_symbol) + price);
            } catch (Exception e) {
                // Rows are recycled, so the text is cleared explicitly; otherwise an earlier row's
                // price would stay visible.
                h.vPrice.setText("");
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_on_service, parent, false));
        }

        class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView vName, vPrice;
            private final View vAdd;

            Holder(View v) {
                super(v);
                vName = v.findViewById(R.id.vName);
                vPrice = v.findViewById(R.id.vPrice);
                vAdd = v.findViewById(R.id.vAdd);
                vAdd.setOnClickListener(this);
                // The whole row and its add button share this listener; onClick separates adding
                // from opening by comparing the view.
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                Utility.disableDoubleClick(v);
                int position = getBindingAdapterPosition();
                // A click on a row that is being removed or rebound has no position and is
                // ignored.
                if (position == RecyclerView.NO_POSITION) return;
                Service service = parents.get(position);
                if (v == vAdd) {
                    onAddParent(service);
                } else {
                    callback.onClickService(service);
                }
            }
        }
    }
}
