package dorlelor.app.com.yesmadamservices.module.product.payment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.address.MyAddress;
import dorlelor.app.com.yesmadamservices.module.product.Cart;

/**
 * Pays for the product cart: the delivery address (AddressManager), the bill, the payment mode and
 * the pay button (CheckoutManager). Started from ProductSummaryActivity with extra "catId".
 */
public class ProductsPaymentActivity extends BaseActivityOld implements AddressManager.Callback, CheckoutManager.Callback {

    private AddressManager addressManager;
    private CheckoutManager checkoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_payment);
        setUpActionBar(R.drawable.toolbar_back);

        checkoutManager = CheckoutManager.init(this, this);
        addressManager = AddressManager.init(this, this);

        RadioGroup vPaymentModes = findViewById(R.id.vPaymentModes);
        vPaymentModes.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.vCashOnDelivery) {
                checkoutManager.setPaymentMode("cod", 1);
            } else {
                checkoutManager.setPaymentMode("paytm", 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addressManager.onActivityResult(requestCode, resultCode, data);
        checkoutManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCategoryId() {
        return getIntent().getStringExtra("catId");
    }

    @Override
    public void onLoader(boolean show) {
        loader(show);
    }

    /**
     * The order is placed: the cart is emptied and the user goes home.
     */
    @Override
    public void onCheckout() {
        Cart.getInstance().clear();
        goHome();
    }

    @Override
    public void onStartActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * The order requests read the address from the stored preferences, so nothing is kept here.
     */
    @Override
    public void onSetAddress(MyAddress address) {
    }

    /**
     * AddressManager passes false while the address loads and true once it is set; the pay button
     * is hidden for as long as the value is false.
     */
    @Override
    public void onSetEnablePay(boolean enable) {
        checkoutManager.hidePay(!enable);
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void goToHome() {
        goHome();
    }

    @Override
    public void onSetHubId(String hubId) {
    }
}
