/*
 * Runs the checkout bar of a host activity. It finds its views through that activity and fills the
 * price summary from the Cart singleton. A checkout click either shows a login sheet or asks the
 * callback to check out. The sheet hides the checkout container while shown and calls onCheckout
 * once the OTP is verified. The host must create it through init after its layout is set, forward
 * onActivityResult, and call refresh when the cart changes.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

class CheckoutManager implements Api.Callback, View.OnClickListener {

    private final Activity activity;
    private final View vCheckout;
    private final View vCheckoutContainer;
    private final Callback callback;
    private final TextView vAmountPayableCheckout;
    /**
     * Created once in the constructor and reused for every checkout attempt by a logged-out user.
     */
    private final LoginSheet mLoginDialog;

    private CheckoutManager(FragmentActivity activity, final Callback callback) {
        this.activity = activity;
        this.callback = callback;
        // Views come from the activity's layout; if init runs before setContentView these lookups
        // return null and setOnClickListener throws.
        vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
        vCheckout = findViewById(R.id.vCheckout);
        vCheckout.setOnClickListener(this);
        vAmountPayableCheckout = findViewById(R.id.vAmountPayableCheckout);
        mLoginDialog = new LoginSheet(activity, new LoginSheet.Callback() {

            @Override
            public void onClose() {
                vCheckoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onShow() {
                // Hides the checkout bar while the login sheet is shown; onClose brings it back.
                vCheckoutContainer.setVisibility(View.GONE);
            }

            @Override
            public void onOtpVerified() {
                // A verified login continues the same way as a click by a user who is already
                // logged in.
                callback.onCheckout();
            }
        });
        // Fills the price summary as soon as the manager is built.
        refresh();
    }

    private void callApiByPost(String url, HashMap<String, Object> data) {
        // Turns the host's loader on; onApiResult turns it off for every reply.
        callback.onLoader(true);
        new Api().post(url, data, this);
    }

    //-------------------------------------------------------------------------------------------------
    // Life cycle
    //-------------------------------------------------------------------------------------------------

    private Context getContext() {
        return getActivity();
    }

    public static CheckoutManager init(FragmentActivity checkoutActivity, final Callback callback) {
        CheckoutManager instance = new CheckoutManager(checkoutActivity, callback);
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int vViewId) {
        return activity.findViewById(vViewId);
    }

    public Context getActivity() {
        return activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLoginDialog != null) {
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onApiResult(String url, String response, String error, Object requestData) {
        // Hides the loader before anything else, so it also stops for an empty response.
        callback.onLoader(false);
        if (TextUtils.isEmpty(response)) {
            Dialogs.showToast(getActivity(), "Servers may be temporarily down. Please try after some time");
            return;
        }
    }

    //-------------------------------------------------------------------------------------------------
    // Listeners (clicks, others)
    //-------------------------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vCheckout) {
            // An empty cart only shows a dialog, and neither login nor checkout starts.
            if (Cart.getInstance().isEmpty()) {
                Utility.getAppDialog(getContext(), "Cart is empty. Add products in cart to proceed").show();
                return;
            } else {

                if (!User.INSTANCE.isLoggedIn()) {
                    mLoginDialog.show();
                } else {
                    callback.onCheckout();
                }

            }
        }
    }

    public void refresh() {
        TextView vActualPriceLabel = findViewById(R.id.vActualPriceLabel);
        TextView vActualPrice = findViewById(R.id.vActualPrice);
        TextView vTotalSaving = findViewById(R.id.vTotalSaving);
        TextView vAmountPayable = findViewById(R.id.vAmountPayable);
        int totalMrp = Cart.getInstance().getTotalMrp();
        int totalPrice = Cart.getInstance().getTotalPrice();
        // With an MRP total of 1200 and a price total of 900, the saving shown is 300.
        int saving = totalMrp - totalPrice;
        String rsSymbol = getContext().getResources().getString(R.string.rs_symbol);
        vAmountPayable.setText(rsSymbol + totalPrice);
        vAmountPayableCheckout.setText(rsSymbol + totalPrice);
        vActualPrice.setText(rsSymbol + totalMrp);
        // A size of 3 gives "Actual Price (3 items)"; a size of 1 or 0 uses the singular "item".
        if (Cart.getInstance().getSize() > 1) {
            vActualPriceLabel.setText("Actual Price (" + Cart.getInstance().getSize() + " items)");

        } else {
            vActualPriceLabel.setText("Actual Price (" + Cart.getInstance().getSize() + " item)");

        }
        vTotalSaving.setText(rsSymbol + saving);
    }

    //-------------------------------------------------------------------------------------------------
    // Inner classes
    //-------------------------------------------------------------------------------------------------

    public interface Callback {
        public String getCategoryId();
        public void onCheckout();
        public void onLoader(boolean flag);
    }

}
