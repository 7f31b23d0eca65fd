/*
 * Controls the floating cart button on the home screen and the checkout path behind it. onResume
 * and processNoServiceArea decide whether the button shows the beauty cart's item count. A tap
 * runs checkout, which stops at an empty cart, at too few service minutes or at a missing login
 * before opening the summary screen. The login sheet built in the constructor continues to the
 * summary after OTP verification and asks the host to refresh when it closes, so the host must
 * forward onActivityResult here.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class CartManager implements View.OnClickListener {

    private final FragmentActivity mActivity;
    private final Callback mCallback;
    private final View vCartContainer;
    private final AppCompatTextView vCartItemCount;
    private final Animation mCartItemAnim;

    private final LoginSheet mLoginDialog;

    public CartManager(FragmentActivity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;

        vCartContainer = findViewById(R.id.container_cart);
        // Hidden until onResume finds items in the beauty cart.
        vCartContainer.setVisibility(View.GONE);
        vCartContainer.setOnClickListener(this);
        vCartItemCount = findViewById(R.id.cart_item_count);

        // Loaded once and replayed on the count at every onResume with a non-empty cart.
        mCartItemAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.cart_item);

        mLoginDialog = new LoginSheet(getActivity(), new LoginSheet.Callback() {
            @Override
            public void onClose() {
                if (mCallback != null)
                    mCallback.refresh();
            }

            @Override
            public void onOtpVerified() {
                goToSummary();
            }

            @Override
            public void onShow() {
            }
        });
    }

    private void checkout() {
        if (Cart.getBeautyCart().isEmpty()) {
            Utility.getAppDialog(getActivity(), "Cart is empty. Add beauty services in cart to proceed").show();
            return;
        }
        // When the checkout is invalid, the minutes are checked first. A total under the minimum
        // shows a dialog whose OK opens the services screen for the beauty category.
        if (!Cart.getInstance().isValidCheckout(Cart.getBeautyCategoryId())) {
            int totalMinutes = Cart.getInstance().getServiceMinutes(Cart.getBeautyCategoryId());
            if (totalMinutes < Cart.MINIMUM_SERVICE_MINUTES) {
                Utility.getAppDialog(getActivity(), "Total service minutes in your cart is " + totalMinutes + ", which is less than the required " + Cart.MINIMUM_SERVICE_MINUTES + " minutes. Please add more services to proceed.")
                        .setCallback(new AppDialog.Callback() {
                            @Override
                            public void onClickOk() {
                                goToServices();
                            }
                        }).show();
                return;
            }
        }
        // An invalid checkout with enough minutes stops here without any message.
        if (!Cart.getInstance().isValidCheckout(Cart.getBeautyCategoryId()))
            return;
        // Guests get the login sheet; its onOtpVerified callback resumes at goToSummary, so login
        // continues straight into checkout.
        if (!User.INSTANCE.isLoggedIn()) {
            mLoginDialog.show();
            return;
        }
        goToSummary();
    }

    private void goToServices() {
        Intent intent = new Intent(getActivity(), ServicesActivity.class);
        intent.putExtra("CATID", Cart.getBeautyCategoryId());
        getActivity().startActivity(intent);
    }

    private void goToSummary() {
        Intent intent = new Intent(getActivity(), SummaryActivity.class);
        intent.putExtra("CATID", Cart.getBeautyCategoryId());
        getActivity().startActivity(intent);
    }

    public <T extends View> T findViewById(@IdRes int id) {
        return mActivity.findViewById(id);
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    /**
     * Must be called from the host's onActivityResult so the login sheet receives the results.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLoginDialog != null)
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vCartContainer) {
            checkout();
        }
    }

    public void onResume() {
        // Each call refreshes the button from the cart size. For example, 3 items shows "3" and
        // replays the animation, while 0 hides the button.
        int cartSize = Cart.getBeautyCart().size();
        if (cartSize > 0) {
            vCartContainer.setVisibility(View.VISIBLE);
            vCartItemCount.setText(String.valueOf(cartSize));
            vCartItemCount.startAnimation(mCartItemAnim);
        } else {
            vCartContainer.setVisibility(View.GONE);
        }
    }

    public void processNoServiceArea(boolean isNoServiceArea) {
        // A no-service area hides the button even when the cart has items.
        if (isNoServiceArea) {
            vCartContainer.setVisibility(View.GONE);
        } else {
            onResume();
        }
    }

    public interface Callback {
        void refresh();
    }

}
