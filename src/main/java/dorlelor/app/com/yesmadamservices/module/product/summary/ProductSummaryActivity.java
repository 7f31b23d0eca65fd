/*
 * Screen that hosts a ProductsManager and a CheckoutManager and serves as the callback for both.
 * onCreate sets the layout, reads the category id from the "CATID" extra and the hub id from
 * preferences, and then builds both managers. A cart change refreshes both managers, while
 * resuming refreshes only the checkout figures. Checkout opens the payment screen with the
 * category id.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.cart.CartsActivity;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.product.payment.ProductsPaymentActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

public class ProductSummaryActivity extends BaseActivityOld implements ProductsManager.Callback, CheckoutManager.Callback {

    //-------------------------------------------------------------------------------------------------
    // Members
    //-------------------------------------------------------------------------------------------------

    private ProductsManager productsManager;
    private CheckoutManager checkoutManager;
    private String categoryId;
    private String mHubId = "";


    //-------------------------------------------------------------------------------------------------
    // Life cycle
    //-------------------------------------------------------------------------------------------------

    public static String SOURCE_SCREEN = "SOURCE_SCREEN";

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkoutManager != null) {
            // Forwards results so the checkout manager's login sheet can handle them.
            checkoutManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBack() {
        try {
            String sourceScreen = getIntent().getStringExtra(SOURCE_SCREEN);
            // A missing extra makes sourceScreen null, and equals then throws; the catch swallows
            // that, so the screen just finishes. Coming from the cart screen, the products screen
            // is opened before finishing.
            if (sourceScreen.equals(CartsActivity.class.getSimpleName())) {
                startActivity(new Intent(getContext(), ProductsActivity.class));
            }
        } catch (NullPointerException e) {

        }
        finish();
    }

    @Override
    public void onCheckout() {

        // A total of zero or below shows a toast and stays on this screen.
        if (Cart.getInstance().getTotalPrice() <= 0) {
            Dialogs.showToast(getContext(), "Amount must be greater than 0");
            return;
        }

        Intent intent = new Intent(getContext(), ProductsPaymentActivity.class);
        // The category id is passed on under "catId", while onCreate reads it under "CATID".
        intent.putExtra("catId", getCategoryId());
        startActivity(intent);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the managers are built, since both look up views in this layout.
        setContentView(R.layout.activity_prodcut_summary);
        setUpActionBar(R.drawable.toolbar_back);

        mHubId = PreferenceHandler.readString(getContext(), "hub_id", "");
        categoryId = getIntent().getStringExtra("CATID");
        productsManager = ProductsManager.init(this, this);
        checkoutManager = CheckoutManager.init(this, this);

    }

    @Override
    public void onLoader(boolean flag) {
        loader(flag);

    }

    @Override
    public void onRefreshCart() {
        // Updates both the checkout figures and the product list after a cart change.
        checkoutManager.refresh();
        productsManager.refresh();
    }

    @Override
    public void onRequireFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputes the summary from the Cart singleton each time the screen returns to the
        // foreground.
        checkoutManager.refresh();
    }
}
