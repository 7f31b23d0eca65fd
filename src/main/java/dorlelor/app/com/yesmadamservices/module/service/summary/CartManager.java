/*
 * Keeps a local copy of the Cart's services for the summary activity's category and serves it to
 * ServicesAdapter; the copy changes only in refresh(). Row handlers change the Service object,
 * write it back through Cart.addService or removeService, then call onRefreshCart, leaving the
 * host to call refresh() so the list catches up. The activity's layout must already hold vServices
 * when init is called.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.ServiceDetailsActivity;

/**
 * Lists the cart's services of the summary's category and applies the row actions to the cart:
 * quantity and product count up and down, remove, and opening a service's details. Every change
 * is written to the Cart and then reported through onRefreshCart; an emptied cart asks the host to
 * finish.
 */
public class CartManager implements ServicesAdapter.Callback {

    private final SummaryActivity mActivity;
    private final Callback mCallback;
    private final ServicesAdapter mAdapter;
    /**
     * The list handed to the adapter by reference; it is cleared and refilled in place, so the
     * adapter keeps seeing the same list object.
     */
    private final List<Service> mServices = new ArrayList<>();

    private CartManager(SummaryActivity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        RecyclerView vServices = activity.findViewById(R.id.vServices);
        mAdapter = new ServicesAdapter(this);
        vServices.setAdapter(mAdapter);
    }

    public static CartManager init(SummaryActivity activity, Callback callback) {
        return new CartManager(activity, callback);
    }

    /**
     * Reloads the category's services from the Cart.
     */
    public void refresh() {
        mServices.clear();
        mServices.addAll(Cart.getServicesAsList(mActivity.getCategoryId()));
        mAdapter.notifyDataSetChanged();
        // Also fires on the first refresh when the category has nothing in the cart, so the
        // summary cannot stay open empty.
        if (mServices.isEmpty()) {
            mCallback.onRequireFinish();
        }
    }

    @Override
    public List<Service> getServices() {
        return mServices;
    }

    @Override
    public void onClickServiceInfo(Service service) {
        Intent intent = new Intent(mActivity, ServiceDetailsActivity.class);
        // The cast needs the runtime class of service to be Serializable, or it throws
        // ClassCastException.
        intent.putExtra(ServiceDetailsActivity.SERVICE, (Serializable) service);
        intent.putExtra(ServiceDetailsActivity.CATEGORY_ID, mActivity.getCategoryId());
        // Unlike onClickChangeProduct, this opening sets HIDE_ADD_TO_CART.
        intent.putExtra(ServiceDetailsActivity.HIDE_ADD_TO_CART, true);
        mActivity.startActivity(intent);
    }

    @Override
    public void onClickChangeProduct(Service service) {
        // The products of a service are chosen on its details screen.
        Intent intent = new Intent(mActivity, ServiceDetailsActivity.class);
        intent.putExtra(ServiceDetailsActivity.SERVICE, (Serializable) service);
        intent.putExtra(ServiceDetailsActivity.CATEGORY_ID, mActivity.getCategoryId());
        mActivity.startActivity(intent);
    }

    @Override
    public void onClickRemoveService(Service service) {
        // Quantity is zeroed on the same object before removal, so any other holder of this
        // Service instance sees it as no longer ordered.
        service.setQuantity(0);
        Cart.getInstance().removeService(service);
        mCallback.onRefreshCart();
    }

    @Override
    public void onClickIncreaseService(Service service) {
        // An add-on (child) can grow only while its parent service is in the cart.
        if (service.isChild() && !Cart.getInstance().isParentExist(service)) {
            Toast.makeText(mActivity, mActivity.getString(R.string.add_on_can_not_be_added), Toast.LENGTH_LONG).show();
            return;
        }
        // At the limit the tap is refused: whatever MAX_SERVICE_LIMIT is, a quantity equal to it
        // stays unchanged.
        if (service.getQuantity() >= Cart.MAX_SERVICE_LIMIT) {
            Toast.makeText(mActivity, "Maximum limit reached for this item", Toast.LENGTH_SHORT).show();
            return;
        }
        service.setQuantity(service.getQuantity() + 1);
        // Products follow the service count only for services that say so.
        if (service.is_product_count_change && service.getSelectedProducts().size() < Cart.MAX_SERVICE_LIMIT) {
            service.addDuplicateServiceProduct();
        }
        // addService also writes back a changed quantity, here and on decrease.
        Cart.getInstance().addService(mActivity, service);
        mCallback.onRefreshCart();
    }

    @Override
    public void onClickDecreaseService(Service service) {
        // Decreasing from 1 (or from 0) removes the service instead of leaving a zero quantity in
        // the cart.
        if (service.getQuantity() <= 1) {
            onClickRemoveService(service);
            return;
        }
        service.setQuantity(service.getQuantity() - 1);
        // Mirrors the increase: quantity 3 with 3 product entries goes to 2 and 2, but the last
        // entry is never dropped.
        if (service.is_product_count_change && service.getSelectedProducts().size() > 1) {
            service.removeFromSelectedProductList();
        }
        Cart.getInstance().addService(mActivity, service);
        mCallback.onRefreshCart();
    }

    @Override
    public void onClickIncreaseProduct(Service service) {
        // The product cap uses the same MAX_SERVICE_LIMIT as quantity but is checked on the
        // product count alone.
        if (service.getSelectedProducts().size() >= Cart.MAX_SERVICE_LIMIT) {
            Toast.makeText(mActivity, "Maximum limit reached for this item", Toast.LENGTH_SHORT).show();
            return;
        }
        service.addDuplicateServiceProduct();
        Cart.getInstance().addService(mActivity, service);
        mCallback.onRefreshCart();
    }

    @Override
    public void onClickDecreaseProduct(Service service) {
        // At least one product entry is kept, as on the details screen.
        if (service.getSelectedProducts().size() <= 1) {
            return;
        }
        service.removeFromSelectedProductList();
        Cart.getInstance().addService(mActivity, service);
        mCallback.onRefreshCart();
    }

    public interface Callback {
        void onRefreshCart();

        void onRequireFinish();
    }
}
