/*
 * Lists the cart's services and links the cart, checkout and beautician managers through the
 * callbacks this activity implements, then opens slot selection on checkout. onCreate reads the
 * hub and category ids that the managers request through getHubId and getCategoryId, then creates
 * the managers with checkout last. Each resume, cart change and beautician change runs refresh,
 * which updates cart, then checkout, then recommended services in that order. A separate launcher
 * opens prime plans and hides the join banner once a plan is bought.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.payment.HomeCareProductsManager;
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotsActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

/* *
 *
 * SummaryActivity
 *
 * Services in cart will be listed
 * -> As soon as the cart is changed, cart, checkout and beautician list refresh
 *
 * and finally call slot activity
 * */
public class SummaryActivity extends BaseActivityOld implements CheckoutManager.Callback, BeauticianManager.Callback, CartManager.Callback {

    private String categoryId;
    /**
     * Starts empty and is filled from preferences in onCreate, so any manager that reads it before
     * then gets "".
     */
    private String mHubId = "";
    private String mainCategoryId;
    private BeauticianManager beauticianManager;
    private CartManager cartManager;
    private CheckoutManager checkoutManager;
    private View vJoinPrime;

    @Override
    public String getCategoryId() {
        return categoryId;
    }

    @Override
    public String getHubId() {
        return mHubId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // checkoutManager is only assigned near the end of onCreate, so a result that arrives
        // before then is not forwarded.
        if (checkoutManager != null) {
            checkoutManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBeauticianFound(Objectslot beautician) {
        checkoutManager.enableCheckout(true);
    }

    /**
     * Returns how much the bill drops when the beautician's rate is applied to the cart. For
     * example, a total of 900 that becomes 750 returns 150, and a rise returns a negative number.
     */
    @Override
    public int onChangeBeautician(Objectslot beautician) {
        try {
            // A non-numeric per-minute charge lands in the catch below. That path reports no price
            // difference.
            final Integer mincharge = Integer.valueOf(beautician.getPerMinCharge());

            int current = checkoutManager.getTotalAmount();
            // The rate must be stored in Cart before the refresh, or the second total would still
            // use the old rate.
            Cart.setPerMinCharge(mincharge, getCategoryId());
            onRefreshCart();
            int newBill = checkoutManager.getTotalAmount();

            return current - newBill;
        } catch (Exception e) {
            onRefreshCart();
            return 0;
        }
    }

    @Override
    public void onCheckout() {
        Intent intent = new Intent(getContext(), SlotsActivity.class);
        intent.putExtra("CATID", categoryId);
        // The same category id goes under both "CATID" and "catId"; the incoming extras are added
        // afterwards, so any key they share replaces these values.
        intent.putExtra("catId", getCategoryId());
        intent.putExtra("MAIN_CATEGORY_ID",mainCategoryId);
        intent.putExtras(getIntent());
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        setUpActionBar(R.drawable.toolbar_back);
        // Must be read before the managers are created below, since they may call getHubId during
        // init.
        mHubId = PreferenceHandler.readString(getContext(), "hub_id", "");

        vJoinPrime = findViewById(R.id.vJoinPrime);
        if (App.getInstance().isPrimeEnabled()) {
            vJoinPrime.setVisibility(!User.INSTANCE.isPrime() ? View.VISIBLE : View.GONE);
            vJoinPrime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    primLauncher.launch(new Intent(SummaryActivity.this, PrimePlansActivity.class));
                    // track
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("Action", "Open");
                    info.put("Source", "Summary Screen");
                    info.put("Status", User.INSTANCE.isPrime() ? "Prime user" : "Not a prime user");
                    Analytics.getInstance().trackEvent("PRIME_MEMBERSHIP", info);

                }
            });
        } else {
            vJoinPrime.setVisibility(View.GONE);
        }

        categoryId = getIntent().getStringExtra("CATID");

        try {

            // getStringExtra returns null when the extra is missing or was stored as another type,
            // which leads to the int fallback below.
            mainCategoryId = getIntent().getStringExtra("MAIN_CATEGORY_ID");

        } catch (ClassCastException cex) {

        }
        // the main category id may also arrive as an int extra
        if (mainCategoryId == null) {
            try {

                // When neither form is present, the default 0 becomes the string "0" instead of
                // staying null.
                mainCategoryId = String.valueOf(getIntent().getIntExtra("MAIN_CATEGORY_ID", 0));

            } catch (Exception cex) {

            }
        }

        // Creation order matters: checkoutManager comes last, and onBeauticianFound and
        // onChangeBeautician use it without a null check.
        beauticianManager = BeauticianManager.init(this, null, this);
        cartManager = CartManager.init(this, this);
        HomeCareProductsManager.init(this).manageVisibility();
        checkoutManager = CheckoutManager.init(this, this);

        HashMap<String, Object> info = new HashMap<>();
        info.put("Main Category", App.getInstance().getSelectedMainCategoryName());
        info.put("Service Category", App.getInstance().getSelectedCategoryName());
        info.put("Action", "Open");
        info.put("cid",categoryId);
        info.put("mcid",mainCategoryId);
        Analytics.getInstance().trackEvent("CART_SCREEN", info);
    }

    @Override
    public void onLoader(boolean show) {
        loader(show);
    }

    @Override
    public void onRefreshCart() {
        refresh();
    }

    @Override
    public void onRequireFinish() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up cart changes made on other screens, such as slot
        // selection or prime plans.
        refresh();
    }

    /**
     * Registered as a field initializer so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> primLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                vJoinPrime.setVisibility(View.GONE);
            }
        }
    });

    @Override
    public void refresh() {
        // The cart is refreshed first so that checkout totals and recommendations are worked out
        // from the updated cart.
        cartManager.refresh();
        checkoutManager.refresh();
        beauticianManager.refreshRecommendedServices();
    }
}
