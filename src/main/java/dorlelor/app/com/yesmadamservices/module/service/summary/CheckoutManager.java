/*
 * Owns the summary activity's checkout bar views and the LoginSheet used to sign in at checkout.
 * refresh() recomputes the amount from the Cart and must be called by the host after cart changes.
 * A click runs the checks in order (empty cart, minimum minutes, login) and reaches onCheckout
 * directly, or after OTP verification when the user was not logged in.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The summary screen's checkout bar: the amount payable for the category's cart, its total time,
 * and the checkout button. Checkout stays disabled until the host enables it (once a professional
 * is chosen), and goes on only for a cart that meets the minimum minutes and a logged-in user.
 */
public class CheckoutManager implements View.OnClickListener {

    private final SummaryActivity mActivity;
    private final Callback mCallback;
    private final View vCheckout;
    private final TextView vAmountPayableCheckout;
    private final TextView vTotalTime;
    private final LoginSheet mLoginDialog;

    private CheckoutManager(SummaryActivity activity, final Callback callback) {
        mActivity = activity;
        mCallback = callback;
        vCheckout = activity.findViewById(R.id.vCheckout);
        vCheckout.setOnClickListener(this);
        vAmountPayableCheckout = activity.findViewById(R.id.vAmountPayableCheckout);
        vTotalTime = activity.findViewById(R.id.vTotalTime);
        mLoginDialog = new LoginSheet(activity, new LoginSheet.Callback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOtpVerified() {
                // Verification continues straight to checkout; the cart checks had already passed
                // before the sheet was shown.
                callback.onCheckout();
            }
        });
        enableCheckout(false);
        // Filled at construction, so the bar shows the cart's amount and time before the host
        // refreshes anything.
        refresh();
    }

    public static CheckoutManager init(SummaryActivity activity, Callback callback) {
        return new CheckoutManager(activity, callback);
    }

    public void enableCheckout(boolean enable) {
        vCheckout.setEnabled(enable);
        // The disabled state also shows as half opacity, not just through the enabled flag.
        vCheckout.setAlpha(enable ? 1f : 0.5f);
    }

    /**
     * Service charge (approx time × per-minute charge × quantity) plus products amount, summed over
     * the category's cart, as each row of the list shows it. A service whose numbers do not parse
     * adds nothing.
     */
    public int getTotalAmount() {
        int total = 0;
        for (Service service : Cart.getServicesAsList(mActivity.getCategoryId())) {
            try {
                // Approx time "30", per-minute charge "10" and quantity 2 give 600; with a
                // products amount of "150" the service adds 750. Both parts share one try, so a
                // bad products amount drops the service cost as well.
                int serviceCost = Integer.parseInt(service.getApproxTime()) * Integer.parseInt(service.getPerMinCharge()) * service.getQuantity();
                total += serviceCost + Integer.parseInt(service.getProductsAmount());
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        return total;
    }

    public void refresh() {
        String rs = mActivity.getString(R.string.rs_symbol);
        vAmountPayableCheckout.setText(rs + getTotalAmount());
        // The total time comes from the Cart, not from the loop above, and is formatted by
        // Utils.getFormattedServiceTime.
        vTotalTime.setText(Utils.getFormattedServiceTime(String.valueOf(Cart.getInstance().getTotalServiceTime(mActivity.getCategoryId()))));
    }

    /**
     * The host must forward its onActivityResult here for the login sheet to get its results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLoginDialog != null) {
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vCheckout) {
            String categoryId = mActivity.getCategoryId();
            if (Cart.getInstance().isEmpty(categoryId)) {
                Utility.getAppDialog(mActivity, "Cart is empty. Add services in cart to proceed").show();
                return;
            }
            if (!Cart.getInstance().isValidCheckout(categoryId)) {
                int totalMinutes = Cart.getInstance().getServiceMinutes(categoryId);
                Utility.getAppDialog(mActivity, "Total service minutes in your cart is " + totalMinutes + ", which is less than the required " + Cart.MINIMUM_SERVICE_MINUTES + " minutes. Please add more services to proceed.").show();
                return;
            }
            // Login is asked last, so a user signs in only for a cart that already passes both
            // checks.
            if (!User.INSTANCE.isLoggedIn()) {
                mLoginDialog.show();
                return;
            }
            mCallback.onCheckout();
        }
    }

    public interface Callback {
        void onCheckout();
    }
}
