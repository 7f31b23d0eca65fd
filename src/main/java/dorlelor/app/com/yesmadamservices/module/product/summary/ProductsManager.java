/*
 * Drives the cart list on the product summary screen. It reads the Cart's products into mProducts,
 * feeds them to a ProductsAdapter with itself as the callback, and turns the row and details-sheet
 * buttons into Cart changes. Those handlers do not re-read the Cart themselves: they report
 * through onRefreshCart, and the list changes only when refresh is called.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.ProductDetailsSheet;
import dorlelor.app.com.yesmadamservices.module.product.ProductsAdapter;
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;

/**
 * The list of products in the cart on the summary screen, with their quantity buttons. Each change
 * is written to the Cart and reported through onRefreshCart; once the cart is empty the screen is
 * asked to finish.
 */
class ProductsManager implements ProductsAdapter.Callback {

    private final Callback callback;
    private final RecyclerView vProducts;
    /**
     * A snapshot of the Cart's products, replaced only in refresh; getProducts hands it to the
     * adapter.
     */
    private List<ProductsApi.Product> mProducts;

    private ProductsManager(ProductSummaryActivity activity, Callback callback) {
        this.callback = callback;
        // Looks the list up in the activity, so init needs the activity's content view to be set
        // first.
        vProducts = activity.findViewById(R.id.vProducts);
        mProducts = Cart.getInstance().getProductsAsList();
        vProducts.setAdapter(new ProductsAdapter(this));
    }

    public static ProductsManager init(ProductSummaryActivity activity, Callback callback) {
        return new ProductsManager(activity, callback);
    }

    /**
     * Re-reads the cart. An empty cart finishes the screen.
     */
    public void refresh() {
        mProducts = Cart.getInstance().getProductsAsList();
        RecyclerView.Adapter<?> adapter = vProducts.getAdapter();
        if (adapter != null) adapter.notifyDataSetChanged();
        // The adapter is notified before the empty check, so the list is redrawn even when the
        // screen is about to finish.
        if (mProducts.isEmpty()) {
            callback.onRequireFinish();
        }
    }

    @NonNull
    @Override
    public List<ProductsApi.Product> getProducts() {
        return mProducts;
    }

    @Override
    public void onClickAddProduct(@NonNull ProductsApi.Product product) {
        product.clearQuantity();
        // With a minimum of 3 the product enters the Cart at quantity 3.
        for (int i = 0; i < product.getMinOrderProductLimit(); i++) {
            product.increaseQuantity();
        }
        Cart.getInstance().add(product);
        callback.onRefreshCart();
    }

    @Override
    public void onClickIncreaseProduct(@NonNull ProductsApi.Product product) {
        // At the maximum only the toast appears, and the Cart is left as it is.
        if (product.getQuantity() >= product.getMaxOrderProductLimit()) {
            Dialogs.showToast(callback.getActivity(), "Max order limit reached!");
            return;
        }
        product.increaseQuantity();
        Cart.getInstance().update(product);
        callback.onRefreshCart();
    }

    /**
     * Below the minimum order quantity the product leaves the cart.
     */
    @Override
    public void onClickDecreaseProduct(@NonNull ProductsApi.Product product) {
        product.decreaseQuantity();
        // With a minimum of 1, decreasing from 1 gives 0, so the product is removed and its
        // quantity cleared.
        if (product.getQuantity() < product.getMinOrderProductLimit()) {
            Cart.getInstance().remove(product);
            product.clearQuantity();
        } else {
            Cart.getInstance().update(product);
        }
        callback.onRefreshCart();
    }

    @Override
    public void onClickViewDetails(@NonNull ProductsApi.Product product) {
        new ProductDetailsSheet(callback.getActivity(), product, new ProductDetailsSheet.Callback() {
            @Override
            public void onClickAddToCart() {
                onClickAddProduct(product);
            }

            @Override
            public void onClickIncreaseProduct() {
                // The qualifier is needed because the sheet's own no-argument
                // onClickIncreaseProduct hides the outer method's name inside this anonymous
                // class; onClickAddToCart has no such clash.
                ProductsManager.this.onClickIncreaseProduct(product);
            }

            @Override
            public void onClickDecreaseProduct() {
                ProductsManager.this.onClickDecreaseProduct(product);
            }
        }).show();
    }

    public interface Callback {
        /**
         * Supplies the context for the limit toast and the details sheet.
         */
        Activity getActivity();

        void onRefreshCart();

        void onRequireFinish();
    }
}
