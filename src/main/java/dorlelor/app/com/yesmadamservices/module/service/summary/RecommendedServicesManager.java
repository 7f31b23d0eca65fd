/*
 * Keeps the server's recommended list as given and a filtered copy of the entries not yet in the
 * Cart, which the private adapter shows. Every change of input (a new list, the enable flag, or a
 * cart change through refresh) rebuilds the copy and the section's visibility. The host must
 * therefore call refresh() after other cart edits so services already taken drop out. Adding goes
 * through addToCart, which writes the Cart, refreshes this manager first and then the host.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Offers the services the server recommends with the cart on the summary screen. A service already
 * in the cart is not offered; adding one puts it into the cart with quantity 1 and asks the host
 * to refresh.
 */
public class RecommendedServicesManager {

    private final BaseActivityOld mActivity;
    private final Callback mCallback;
    private final View vRecommendedServicesContainer;
    private final RecommendedAdapter mAdapter;
    /**
     * mRecommendedServices holds everything received; mShownServices is the subset the adapter
     * indexes, rebuilt in refresh().
     */
    private final List<Service> mRecommendedServices = new ArrayList<>();
    private final List<Service> mShownServices = new ArrayList<>();
    /**
     * Set false by the constructor, so the section stays hidden until the host enables it, even if
     * services arrive first.
     */
    private boolean mEnabled;

    private RecommendedServicesManager(BaseActivityOld activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        vRecommendedServicesContainer = mActivity.findViewById(R.id.vRecommendedServicesContainer);
        RecyclerView vRecommendedServices = mActivity.findViewById(R.id.vRecommendedServices);
        mAdapter = new RecommendedAdapter();
        vRecommendedServices.setAdapter(mAdapter);
        enableRecommendedServices(false);
    }

    public static RecommendedServicesManager init(BaseActivityOld activity, Callback callback) {
        return new RecommendedServicesManager(activity, callback);
    }

    private Context getContext() {
        return mActivity;
    }

    public void setRecommendedServices(List<Service> services) {
        mRecommendedServices.clear();
        // A null list is treated like an empty one and hides the section.
        if (services != null) {
            mRecommendedServices.addAll(services);
        }
        refresh();
    }

    public void enableRecommendedServices(boolean enable) {
        mEnabled = enable;
        refresh();
    }

    /**
     * Drops the services the cart already holds and hides the section when nothing is left.
     */
    public void refresh() {
        mShownServices.clear();
        for (Service service : mRecommendedServices) {
            // Cart.contains decides membership: an entry leaves the shown list as soon as the cart
            // holds it and comes back if it is removed.
            if (!Cart.getInstance().contains(service)) {
                mShownServices.add(service);
            }
        }
        mAdapter.notifyDataSetChanged();
        vRecommendedServicesContainer.setVisibility(mEnabled && !mShownServices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void addToCart(Service service) {
        service.setQuantity(1);
        // The product list is cleared before one entry is added, so earlier product choices on
        // this object do not carry into the cart.
        service.removeAllSelectedProductList();
        service.addDuplicateServiceProduct();
        Cart.getInstance().addService(getContext(), service);
        // This manager refreshes first, so the added service leaves the offered list before the
        // host rebuilds its screen.
        refresh();
        mCallback.refresh();
    }

    public interface Callback {
        void refresh();
    }

    private class RecommendedAdapter extends RecyclerView.Adapter<RecommendedAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recommended_service, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            Service service = mShownServices.get(position);
            String rs = getContext().getString(R.string.rs_symbol);
            holder.vName.setText(service.getName());
            try {
                // Approx time "45" and per-minute charge "12" show the formatted time and a price
                // of the rs_symbol string and 540. Any parse failure shows the raw time text and
                // hides the price.
                int minutes = Integer.parseInt(service.getApproxTime());
                holder.vTime.setText(Utils.getFormattedServiceTime(service.getApproxTime()));
                holder.vPrice.setText(rs + (minutes * Integer.parseInt(service.getPerMinCharge())));
                holder.vPrice.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Log.exception(e);
                holder.vTime.setText(service.getApproxTime());
                holder.vPrice.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mShownServices.size();
        }

        private class Holder extends RecyclerView.ViewHolder {
            private final AppCompatTextView vName;
            private final AppCompatTextView vTime;
            private final AppCompatTextView vPrice;

            Holder(View itemView) {
                super(itemView);
                vName = itemView.findViewById(R.id.vName);
                vTime = itemView.findViewById(R.id.vTime);
                vPrice = itemView.findViewById(R.id.vPrice);
                // Only the add button takes taps; the row itself does not.
                itemView.findViewById(R.id.vAdd).setOnClickListener(view -> {
                    int position = getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Utility.disableDoubleClick(view);
                    // The position indexes mShownServices, which stays in step because refresh()
                    // rebuilds it and notifies the adapter together.
                    addToCart(mShownServices.get(position));
                });
            }
        }
    }
}
