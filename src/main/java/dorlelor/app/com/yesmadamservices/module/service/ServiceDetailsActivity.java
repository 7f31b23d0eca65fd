/*
 * Shows one service's details in a fragment and lets the user add it to the cart, change its
 * quantity and start checkout. The clicked service comes in as an intent extra. Its category comes
 * from the intent, or from the service itself when that extra is empty. Every quantity change
 * edits the service in place, pushes it into the shared Cart singleton, and then refreshes the
 * cart badge and the add/quantity controls. Checkout from the cart container checks the cart, asks
 * for login when needed, and then fetches home care products to choose between the home care
 * screen and the summary screen.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.homecare.Repository;
import dorlelor.app.com.yesmadamservices.module.service.services.AddOn.AddOnSheet;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceDetailsFragment;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ServiceDetailsActivity extends BaseActivityOld implements View.OnClickListener {


    /**
     * Intent extra keys: SERVICE and SERVICES are read in onCreate, and HIDE_ADD_TO_CART is read
     * each time setAddToCartOrQuantityVisibility runs.
     */
    public static final String SERVICE = "SERVICE", CATEGORY_ID = "CATEGORY_ID", SERVICES = "SERVICES", HIDE_ADD_TO_CART = "HIDE_ADD_TO_CART";

    private View vDecreaseQuantity, vAddToCart, vIncreaseQuantity, vContainerQuantity, vContainerCart;

    private TextView vQuantity;

    /**
     * Read from the SERVICE extra; the click handlers change its quantity and selected products
     * directly before handing it to Cart.
     */
    private Service mClickedService;

    /**
     * Candidate parent services shown by AddOnSheet when an add-on is added without its parent in
     * the cart; null when the SERVICES extra is absent.
     */
    private ArrayList<Service> mServices;

    private ServiceDetailsFragment mServiceDetailsFragment;

    private TextView vCartItemCount, vTitle;

    /**
     * Created in onCreate; activity results are forwarded to it so its login flow can complete.
     */
    private LoginSheet mLoginDialog;

    private Animation mCartItemAnim;

    /**
     * Set in onCreate from CATEGORY_ID, or from the service's catId when that extra is empty.
     */
    private String mCategoryId;

    private String getCategoryId() {
        // The fallback to the service's catId covers calls made while mCategoryId is still null.
        return mCategoryId != null ? mCategoryId : mClickedService.getCatId();
    }

    /**
     * Finishes this screen and then opens the summary; SINGLE_TOP reuses a SummaryActivity only if
     * one is already at the top of the task.
     */
    private void goToSummary() {
        Intent intent = new Intent(getContext(), SummaryActivity.class);
        intent.putExtra("CATID", getCategoryId());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        finish();
        startActivity(intent);
    }

    /**
     * Opens the home care products screen for the same category with CART_HOME set to true, then
     * closes this screen.
     */
    private void goToHomeCare() {
        Intent intent = new Intent(getContext(), HomeCareProductsActivity.class);
        intent.putExtra("CATID", getCategoryId());
        intent.putExtra("CART_HOME", true);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the loader while Repository fetches home care products for the category. Both
     * callbacks hide the loader before navigating. An error or an empty product list leads to the
     * summary, and any products lead to the home care screen.
     */
    private void processIfHomeCareEnabled() {
        loader(true);

        new Repository(new Repository.Callback() {
            @Override
            public String getCategoryId() {
                return ServiceDetailsActivity.this.getCategoryId();
            }

            @Override
            public void onError(String message) {
                super.onError(message);
                loader(false);
                goToSummary();
            }

            @Override
            public void onFetchProducts(List<HomeCareApi.Product> products) {
                super.onFetchProducts(products);
                loader(false);
                if (products.isEmpty()) {
                    goToSummary();
                } else {
                    goToHomeCare();
                }
            }
        }).fetchHomeCareProducts();
    }

    /**
     * Returns true, after showing a toast, when an add-on may not grow. The first cap is a fixed
     * 5. The second is the summed quantity of this add-on's parent services now in the cart.
     * Example: parents with quantities 2 and 1 give rcount 3, so an add-on at 3 is blocked and one
     * at 2 may grow. With no parent in the cart, rcount is 0 and every increase is blocked.
     */
    public boolean maxAddon(Service objService) {
        int objQun = objService.getQuantity();
        if (objQun >= 5) {
            Dialogs.showToast(getContext(), "Maximum limit reached for this Add-On");
            return true;
        } else {
            List<Service> thisServices = new ArrayList<>();
            for (Service service : Cart.getServicesAsList(objService.getCatId())) {
                // The break counts each cart service at most once, even if it matches several
                // parent ids; empty ids are skipped.
                for (String parentid : objService.getParentids()) {
                    if (!TextUtils.isEmpty(parentid) && parentid.equals(service.getId())) {
                        thisServices.add(service);
                        break;
                    }
                }
            }
            int rcount = 0;
            for (Service service : thisServices) {
                rcount = rcount + service.getQuantity();
            }

            if (objQun >= rcount) {
                Dialogs.showToast(getContext(), "Maximum limit reached for this Add-On. You can increase parent service quantity to increase the quantity of this Add-On");
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != mLoginDialog) {
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // Add to cart: an add-on whose parent is missing from the cart opens AddOnSheet so a
        // parent can be picked from mServices, and its refresh only updates the badge. Any other
        // service is marked selected with quantity 1.
        if (v == vAddToCart) {
            Utility.disableDoubleClick(v);
            if (mClickedService.isChild() && !Cart.getInstance().isParentExist(mClickedService)) {
                if (mServices != null && !mServices.isEmpty()) {
                    new AddOnSheet(getContext(), mClickedService, true, new AddOnSheet.Callback() {
                        @Override
                        public List<Service> getServices() {
                            return mServices;
                        }

                        @Override
                        public void onClickService(Service service) {

                        }

                        @Override
                        public void refresh() {
                            setCart(getCategoryId());
                        }
                    }).show();
                } else {
                    Dialogs.showToast(getContext(), "Unable to add this service to cart");
                }
            } else {
                // The selected-product list is cleared and one entry is added, matching the single
                // unit before the service goes into Cart.
                mClickedService.setSelected(true);
                mClickedService.setQuantity(1);
                mClickedService.removeAllSelectedProductList();
                mClickedService.addDuplicateServiceProduct();
                Cart.getInstance().addService(getContext(), mClickedService);
                setCart(getCategoryId());
                setAddToCartOrQuantityVisibility(mClickedService);
            }
        } else if (v == vIncreaseQuantity) {
          // Check If this is a child service and parent does not exist inside cart or not
          if (mClickedService.isChild() && !Cart.getInstance().isParentExist(mClickedService)) {

            // An add-on cannot grow while its parent is absent from the cart; this check runs
            // before the cap checks.
            Toast.makeText(getContext(), getContext().getResources().getString(R.string.add_on_can_not_be_added), Toast.LENGTH_LONG).show();
            return;
          }

          // Check If the quantity for this add-on is above the original service quantity
          if (mClickedService.isChild() && maxAddon(mClickedService)) {
              return;
          }

          // Every service, add-on or not, stops at quantity 5.
          if (mClickedService.getQuantity() >= 5) {
            Toast.makeText(getContext(), "Maximum limit reached for this item", Toast.LENGTH_SHORT).show();
            return;
          }
          mClickedService.setQuantity(mClickedService.getQuantity() + 1);
          // Product entries are added only while there are fewer than 5, in step with the quantity
          // cap of 5.
          if (Integer.valueOf(mClickedService.getSelectedProducts().size()) < 5) {
            mClickedService.addDuplicateServiceProduct();
          }
          Cart.getInstance().addService(getContext(), mClickedService);
          setCart(getCategoryId());
          setAddToCartOrQuantityVisibility(mClickedService);
        } else if (v == vDecreaseQuantity) {

            // There is no lower bound here. When the quantity drops to 0 or below, the service is
            // removed from the cart. Otherwise it is re-added so Cart holds the new quantity. The
            // selected-product list keeps at least one entry.
            mClickedService.setQuantity(mClickedService.getQuantity() - 1);
            if (Integer.valueOf(mClickedService.getSelectedProducts().size()) > 1) {
                mClickedService.removeFromSelectedProductList();
            }
            if (mClickedService.getQuantity() <= 0) {
                Cart.getInstance().removeService(mClickedService);
            } else {
                Cart.getInstance().addService(getContext(), mClickedService);
            }


            setCart(getCategoryId());
            setAddToCartOrQuantityVisibility(mClickedService);
        } else if (v == vContainerCart) {
            // Checkout: an empty cart shows a dialog. A valid cart goes to the home care check
            // when logged in, or opens the login sheet, whose onOtpVerified resumes the same step.
            if (Cart.getServices(getCategoryId()).isEmpty()) {
                Utility.getAppDialog(this, "Cart is empty. Add services in cart to proceed").show();
                return;
            }
            if (Cart.getInstance().isValidCheckout(getCategoryId())) {
                if (User.INSTANCE.isLoggedIn()) {
                    processIfHomeCareEnabled();
                } else {
                    mLoginDialog.show();
                }
            } else {
                int minutes = Cart.getInstance().getServiceMinutes(getCategoryId());
                // An invalid cart gets a message only when it is short on minutes; an invalid cart
                // that is not short on minutes shows nothing.
                if (minutes < Cart.MINIMUM_SERVICE_MINUTES) {
                    String message = "Total service minutes in your cart is " + minutes + ", which is less than the required " + Cart.MINIMUM_SERVICE_MINUTES + " minutes. Please add more services to proceed.";
                    Utility.getAppDialog(this, message).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and listeners are wired before the SERVICE check; without that extra the screen
        // finishes at once and skips everything after it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_details);
        setUpActionBar(R.drawable.toolbar_back);

        vAddToCart = findViewById(R.id.vAddToCart);
        vAddToCart.setOnClickListener(this);
        vDecreaseQuantity = findViewById(R.id.decrease);
        vDecreaseQuantity.setOnClickListener(this);
        vIncreaseQuantity = findViewById(R.id.increase);
        vIncreaseQuantity.setOnClickListener(this);
        vQuantity = findViewById(R.id.quantity);
        vContainerQuantity = findViewById(R.id.container_quantity);
        vContainerCart = findViewById(R.id.container_cart);
        vCartItemCount = findViewById(R.id.cart_item_count);
        vTitle = findViewById(R.id.toolbar_title);
        mCartItemAnim = AnimationUtils.loadAnimation(this, R.anim.cart_item);
        vContainerCart.setOnClickListener(this);

        mClickedService = (Service) getIntent().getSerializableExtra(SERVICE);
        if (null == mClickedService) {
            finish();
            return;
        }

        mCategoryId = getIntent().getStringExtra(CATEGORY_ID);
        if (TextUtils.isEmpty(mCategoryId)) {
            mCategoryId = mClickedService.getCatId();
        }
        // Unchecked cast from the serializable extra; stays null when the extra is absent.
        mServices = (ArrayList<Service>) getIntent().getSerializableExtra(SERVICES);


        mServiceDetailsFragment = ServiceDetailsFragment.newInstance(mClickedService);
        // The head value is used as the title when present, otherwise the service name.
        if (!TextUtils.isEmpty(mClickedService.getHeadValue())) {
            vTitle.setText(mClickedService.getHeadValue());
        } else {
            vTitle.setText(mClickedService.getName());
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.vFragmentContainer, mServiceDetailsFragment).commit();
        setAddToCartOrQuantityVisibility(mClickedService);
        setCart(getCategoryId());
        // After OTP verification, the checkout flow resumes at the home care check.
        mLoginDialog = new LoginSheet(this, new LoginSheet.Callback() {
            @Override
            public void onOtpVerified() {
                processIfHomeCareEnabled();
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }
        });

        Analytics.getInstance().trackContentViewed(mClickedService);
    }

    /**
     * HIDE_ADD_TO_CART hides both the cart and the add/remove containers, whatever the quantity.
     * Otherwise a quantity above 0 shows the quantity stepper, and 0 shows the add button. A
     * NullPointerException, for example from a null service, is logged and not rethrown.
     */
    public void setAddToCartOrQuantityVisibility(Service service) {
        try {
            if (null != getIntent() && getIntent().getBooleanExtra(HIDE_ADD_TO_CART, false)) {
                vContainerCart.setVisibility(View.GONE);
                findViewById(R.id.container_add_remove).setVisibility(View.GONE);
            } else if (service.getQuantity() > 0) {
                vQuantity.setText(String.valueOf(service.getQuantity()));
                vContainerQuantity.setVisibility(View.VISIBLE);
                vAddToCart.setVisibility(View.GONE);
            } else {
                vContainerQuantity.setVisibility(View.GONE);
                vAddToCart.setVisibility(View.VISIBLE);
            }
        } catch (NullPointerException e) {
            Log.exception(e);
        }
    }

    public void setCart(String catId) {
        // The badge shows the size of Cart.getServices for the category, not summed quantities,
        // and the animation replays on each call.
        vCartItemCount.setText(String.valueOf(Cart.getServices(catId).size()));
        vCartItemCount.startAnimation(mCartItemAnim);
    }
}
