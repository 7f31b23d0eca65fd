/*
 * Each cart row shows its current item count. Tapping a row opens that cart's summary screen, or
 * shows a dialog when the cart is empty. The two carts are separate singletons that share the
 * class name Cart. The services one is imported, so the product one is written out in full.
 */
package dorlelor.app.com.yesmadamservices.module.cart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.product.summary.ProductSummaryActivity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The user's carts, opened from the drawer: the beauty services cart and the product cart, each
 * with its item count. A cart opens its summary screen; the product summary is told it came from
 * here, so going back from it leads to the shop.
 */
public class CartsActivity extends BaseActivityOld implements View.OnClickListener {

    private View vServicesCart;
    private View vProductsCart;
    private TextView vServicesCount;
    private TextView vProductsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carts);
        setUpActionBar(R.drawable.toolbar_back);

        vServicesCart = findViewById(R.id.vServicesCart);
        vProductsCart = findViewById(R.id.vProductsCart);
        vServicesCount = findViewById(R.id.vServicesCount);
        vProductsCount = findViewById(R.id.vProductsCount);
        vServicesCart.setOnClickListener(this);
        vProductsCart.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The counts are set in onResume, not onCreate, so they are current again after returning
        // from a summary screen that changed a cart.
        vServicesCount.setText(Cart.getBeautyCart().size() + " items");
        // getSize counts different products, not quantities, so three units of one product show as
        // "1 items".
        vProductsCount.setText(dorlelor.app.com.yesmadamservices.module.product.Cart.getInstance().getSize() + " items");
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        // The tapped view is matched by identity against the views stored in onCreate.
        if (v == vServicesCart) {
            // The empty check comes before the intent is built, so an empty cart never opens
            // SummaryActivity.
            if (Cart.getBeautyCart().isEmpty()) {
                Utility.getAppDialog(getContext(), "Cart is empty. Add beauty services in cart to proceed").show();
                return;
            }
            Intent intent = new Intent(getContext(), SummaryActivity.class);
            // SummaryActivity reads the beauty category id from the extra "CATID".
            intent.putExtra("CATID", Cart.getBeautyCategoryId());
            startActivity(intent);
        } else if (v == vProductsCart) {
            if (dorlelor.app.com.yesmadamservices.module.product.Cart.getInstance().isEmpty()) {
                Utility.getAppDialog(getContext(), "Cart is empty. Add products in cart to proceed").show();
                return;
            }
            Intent intent = new Intent(getContext(), ProductSummaryActivity.class);
            // The source screen extra carries the simple name "CartsActivity".
            intent.putExtra(ProductSummaryActivity.SOURCE_SCREEN, CartsActivity.class.getSimpleName());
            startActivity(intent);
        }
    }
}
