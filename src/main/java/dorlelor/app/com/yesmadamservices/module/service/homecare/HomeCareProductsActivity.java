/*
 * Loads a category's home-care products, shows each one with the quantity already held in
 * HomeCareProductsCart, and lets the user step quantities while the total follows the cart.
 * onCreate wires the list and shows the current total, then fetches through Repository. The reply
 * refills the products list in place, and the adapter reads that list through getHomeCareProducts.
 * Each step writes the product back into the cart singleton, redraws all rows and recomputes the
 * total. Continue forwards the same category id to the summary and closes this screen.
 */
package dorlelor.app.com.yesmadamservices.module.service.homecare;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Offers the category's home-care products before the booking summary. Picks go into
 * HomeCareProductsCart; Continue opens the summary of the category (extra CATID).
 */
public class HomeCareProductsActivity extends BaseActivityOld implements HomeCareProductsAdapter.QuantityCallback, View.OnClickListener {

    /**
     * The single list behind getHomeCareProducts. It is final and is refilled in place, so the
     * adapter always reads the same object.
     */
    private final List<HomeCareApi.Product> products = new ArrayList<>();
    private HomeCareProductsAdapter adapter;
    private TextView vTotalAmount;
    private View vContinue;

    private String getCategoryId() {
        return getIntent().getStringExtra("CATID");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_care_products);
        setUpActionBar(R.drawable.toolbar_back);

        RecyclerView vProducts = findViewById(R.id.vProducts);
        adapter = new HomeCareProductsAdapter(this);
        vProducts.setAdapter(adapter);
        vTotalAmount = findViewById(R.id.vTotalAmount);
        vContinue = findViewById(R.id.vContinue);
        vContinue.setOnClickListener(this);
        // Shown before the fetch returns, using whatever the cart already holds.
        setTotal();

        // Balanced by loader(false) in both onError and onFetchProducts, so the loader closes on
        // every outcome of the fetch.
        loader(true);
        new Repository(new Repository.Callback() {
            @Override
            public String getCategoryId() {
                return HomeCareProductsActivity.this.getCategoryId();
            }

            @Override
            public void onError(String message) {
                loader(false);
                dialog(message);
            }

            @Override
            public void onFetchProducts(List<HomeCareApi.Product> fetched) {
                loader(false);
                // Cleared first so a second delivery replaces the rows instead of appending
                // duplicates.
                products.clear();
                for (HomeCareApi.Product product : fetched) {
                    // What is already in the cart shows with its quantity.
                    product.setQuantity(HomeCareProductsCart.getInstance().getQuantity(product));
                    products.add(product);
                }
                adapter.notifyDataSetChanged();
                // An empty reply, which Repository passes as an empty list and not null, switches
                // to the no-data state.
                noDataFound(products.isEmpty());
            }
        }).fetchHomeCareProducts();
    }

    private void setTotal() {
        // The amount comes from HomeCareProductsCart.getTotalPrice, not from adding up the rows
        // shown here.
        vTotalAmount.setText(getString(R.string.rs_symbol) + HomeCareProductsCart.getInstance().getTotalPrice());
    }

    @Override
    public List<HomeCareApi.Product> getHomeCareProducts() {
        return products;
    }

    @Override
    public void onChangeQuantity(HomeCareApi.Product product, int step) {
        // Clamped at zero: quantity 0 with step -1 gives max(0, -1) = 0, while 2 with +1 gives 3.
        // There is no upper bound here.
        product.setQuantity(Math.max(0, product.getQuantity() + step));
        // The quantity is set before update, so the cart receives the new value.
        HomeCareProductsCart.getInstance().update(product);
        // A full redraw lets a row swap between the add button and the stepper when its quantity
        // crosses zero.
        adapter.notifyDataSetChanged();
        setTotal();
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vContinue) {
            Intent intent = new Intent(getContext(), SummaryActivity.class);
            intent.putExtra("CATID", getCategoryId());
            startActivity(intent);
            // Finishing removes this screen from the back stack, so Back from the summary does not
            // return here.
            finish();
        }
    }
}
