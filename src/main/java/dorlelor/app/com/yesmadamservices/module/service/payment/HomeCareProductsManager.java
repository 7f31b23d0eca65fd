/*
 * Binds a home-care products section of an activity's layout to the shared HomeCareProductsCart.
 * init builds the manager, which finds the container, list and amount views in the activity and
 * hides the container. It then attaches a HomeCareProductsAdapter that calls back into this class
 * for its items, and writes the cart's total price once after the currency symbol.
 * manageVisibility and the adapter callback both read the cart's list on each call, so no product
 * state is held here.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareProductsAdapter;

public class HomeCareProductsManager implements HomeCareProductsAdapter.Callback {
    private final Activity activity;
    private final View vHomeCareContainer;
    private final RecyclerView vHomeCareProducts;
    private final TextView vHomeCareProductsAmount;
    private final HomeCareProductsAdapter homeCareProductsAdapter;

    /**
     * The activity's content view must already contain all three ids, because a missing one gives
     * a null view and the next call on it throws.
     */
    private HomeCareProductsManager(final Activity activity) {
        this.activity = activity;
        vHomeCareContainer = findViewById(R.id.vHomeCareContainer);
        vHomeCareContainer.setVisibility(View.GONE);
        vHomeCareProducts = findViewById(R.id.vHomeCareProducts);
        vHomeCareProductsAmount = findViewById(R.id.vHomeCareProductsAmount);
        homeCareProductsAdapter = new HomeCareProductsAdapter(this);
        vHomeCareProducts.setAdapter(homeCareProductsAdapter);
        vHomeCareProducts.setHasFixedSize(true);
        // The amount is computed only here, so later cart changes do not reach this text through
        // any method of this class.
        vHomeCareProductsAmount.setText(getActivity().getString(R.string.rs_symbol) + HomeCareProductsCart.getInstance().getTotalPrice());
    }

    public static Object getInstance() {
        return null;
    }

    public static HomeCareProductsManager init(final Activity activity) {
        return new HomeCareProductsManager(activity);
    }

    public <T extends View> T findViewById(int id) {
        return activity.findViewById(id);
    }

    private Context getContext() {
        return getActivity();
    }

    public Context getActivity() {
        return activity;
    }

    @Override
    public List<HomeCareApi.Product> getHomeCareProducts() {
        return HomeCareProductsCart.getInstance().getProductsAsList();
    }

    /**
     * Visibility changes only here and in the constructor, so it shows the cart as of the last
     * call: an empty list hides the section, and one product or more shows it.
     */
    public void manageVisibility() {
        if (getHomeCareProducts().isEmpty()) {
            vHomeCareContainer.setVisibility(View.GONE);
        } else {
            vHomeCareContainer.setVisibility(View.VISIBLE);
        }
    }
}
