/*
 * Runs the home screen: it sets up bottom navigation, a menu fragment created on demand, a video
 * manager and an update manager, and sends several server requests whose replies all come back
 * through onApiResult. onCreate sends the /cashkro, product-image and pending-feedback requests
 * once, while onResume asks for home metadata again on every return to the screen. onApiResult
 * maps each request path to a type constant, then updates App-wide flags, the home fragment's
 * banner or a bottom prompt. A pending-feedback reply shows a feedback prompt, or, when nothing is
 * pending, sends a wallet request whose reply may show a balance notice. Activity results go to
 * the update manager and the fragments, and a high feedback rating starts an in-app review.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.InAppReview;
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivityHomeBinding;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderFeedbackApiModel;
import dorlelor.app.com.yesmadamservices.module.home.menu.MenuFragment;
import dorlelor.app.com.yesmadamservices.module.home.products.ProductsStatusApi;
import dorlelor.app.com.yesmadamservices.module.refer.ReferAndRewardsFragment;
import dorlelor.app.com.yesmadamservices.module.service.appointment.FeedbackActivity;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesFragment;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.wallet.WalletActivity;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

public class HomeActivity extends BaseActivityOld implements HomeFragment.Callback,
        ServiceCategoriesFragment.Callback, Api.Callback, ReferAndRewardsFragment.Callback {
    /**
     * Public so other classes can reach the inflated layout; it is set in onCreate by
     * DataBindingUtil.setContentView.
     */
    public ActivityHomeBinding binding;
    /**
     * Shows the wallet balance notice built in the TYPE_GET_WALLET branch.
     */
    private BottomNotificationManager mBottomNotification;
    /**
     * Stays null until onClickDrawerMenu first runs. The bottom-navigation callback reads this
     * field when it is called, not when it is created, so it sees the fragment once it exists.
     */
    private MenuFragment menuFragment;
    /**
     * Set by the first back press and cleared 2000 ms later, so a second press inside that window
     * leaves the screen.
     */
    private Boolean doubleBackToExitPressedOnce = false;
    private BottomNavigationManager bottomNavigationManager;
    private LatLng mLocation;
    /**
     * Used for both the feedback screen and the wallet screen; only the feedback screen's reply
     * carries a rating for onActivityResult.
     */
    private final static int REQUEST_FEEDBACK = 1;

    // API result types handled in onApiResult
    private static final int TYPE_NONE = -1;
    private static final int TYPE_HOME_EXTRA = 0;
    private static final int TYPE_CASH_KARO_IS_ENABLED = 1;
    private static final int TYPE_PRODUCTS_IMAGES = 2;
    private static final int TYPE_IS_FEEDBACK_REMAINING = 3;
    private static final int TYPE_GET_WALLET = 4;

    private VideoManager mVideoManager;
    private UpdateManager updateManager;

    /**
     * The reply is routed back to onApiResult, which matches on this exact path string.
     */
    private void checkIfCashKaroEnabled() {
        Api api = new Api();
        api.get("/cashkro/is-cashkroenabled", "", this);
    }

    private void checkIfProductsEnabled() {
        Api api = new Api();
        api.get("/product-image/all", "", this);
    }

    /**
     * Returns the first fragment whose cast to HomeFragment succeeds. A failed cast is logged and
     * the loop moves on, so the result is null when no fragment is a HomeFragment.
     */
    private HomeFragment getHomeFragment() {
        for (Fragment fragment :
                getSupportFragmentManager().getFragments()) {
            try {
                return (HomeFragment) fragment;
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        return null;
    }

    private void initBottomNavigation() {
        // The anonymous callback lets the navigation manager pull the current menu fragment and
        // this activity's fragment manager on demand.
        bottomNavigationManager = BottomNavigationManager.init(this, new BottomNavigationManager.Callback() {
            @Override
            public Fragment getMenuFragment() {
                return menuFragment;
            }

            @Override
            public FragmentManager getSupportFragmentManager() {
                return HomeActivity.this.getSupportFragmentManager();
            }
        });
    }

    /**
     * Only logged-in users are checked. The case string in onApiResult equals the first argument
     * here, without the user id suffix.
     */
    private void processLastOrderFeedback() {
        User user = User.INSTANCE;
        if (user.isLoggedIn()) {
            get("order/is-feedback-remaining", "/" + user.getId());
        }
    }

    private void setCampaign() {
        try {
            // The flag is cleared only when it is set and a non-empty referrer has been stored; if
            // the stored referrer is empty, the flag stays set.
            if (App.getInstance().getReferrerFlag() && !PreferenceHandler
                    .readString(getContext(), "referrer", "").equalsIgnoreCase("")) {
                App.getInstance().setReferrerFlag(false); // Clear the referrer flag once the home page is reached
            }
            HashMap<String, String> hitParameters = new HashMap<>();
            hitParameters.put("&cs", "facebook");
            hitParameters.put("cm", "facebook marketing");
            hitParameters.put("&cn", "promotion");
            hitParameters.put("&cc", "facebook_promotion_1");
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * The callback's onFinish does nothing, so nothing follows the review flow.
     */
    private void showInAppReview() {
        new InAppReview(HomeActivity.this, new InAppReview.Callback() {
            @Override
            public void onFinish() {

            }
        }).show();
    }

    /**
     * Called from onResume, so the banner, video and prime flags refresh each time the screen
     * comes back into view.
     */
    public void fetchMetaData() {
        this.post("userapi/home/extra", ApiHelper.getBasicParams(getContext()));
    }

    @Override
    public BottomNavigationManager getBottomNavigationManager() {
        return bottomNavigationManager;
    }

    /**
     * Gives 0 while the bottom-navigation manager has not been created yet.
     */
    @Override
    public int getMainCategoryId() {
        if (getBottomNavigationManager() != null) {
            return getBottomNavigationManager().getMainCategoryId();
        }
        return 0;
    }

    public void logOut(boolean isPrimeCancel) {

        Intent intent = new Intent("yesmadamservices.app.com.yesmadamservices.intent.logout");
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The update manager sees each result first, then every fragment that casts to
        // HomeFragment; other fragments throw on the cast, and the error is logged and skipped.
        if (updateManager != null) {
            updateManager.onActivityResult(requestCode, resultCode, data);
        }
        for (Fragment fragment :
                getSupportFragmentManager().getFragments()) {
            try {
                ((HomeFragment) fragment).onActivityResult(requestCode, resultCode, data);
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        // A missing rating extra reads as 0, so no review is shown. For example, a rating of 4.5
        // shows the review and 3.5 does not.
        if (requestCode == REQUEST_FEEDBACK && resultCode == RESULT_OK && data != null) {
            float serviceRating = data.getFloatExtra("KEY_SERVICE_RATING", 0);
            if (serviceRating >= 4) {
                showInAppReview();
            }
        }
    }

    @Override
    public void onApiResult(String url, String output, String exception, Object extra) {
        super.onApiResult(url, output, exception, extra);
        if (TextUtils.isEmpty(output)) {
            Log.info(output);
            return;
        }
        try {
            int type;
            switch (url) {
                case "/cashkro/is-cashkroenabled":
                    type = TYPE_CASH_KARO_IS_ENABLED;
                    break;
                case "/product-image/all":
                    type = TYPE_PRODUCTS_IMAGES;
                    break;
                case "order/is-feedback-remaining":
                    type = TYPE_IS_FEEDBACK_REMAINING;
                    break;
                case "userapi/user/wallet":
                    type = TYPE_GET_WALLET;
                    break;
                case "userapi/home/extra":
                    type = TYPE_HOME_EXTRA;
                    break;
                default:
                    type = TYPE_NONE;
                    break;
            }

            switch (type) {
                // A home image is shown only when "available" is true, "extensionBanner" exists
                // and its "mobileBanner" is non-empty; the URLs are stored on App before the
                // fragment is told to show the image.
                case TYPE_HOME_EXTRA: {
                    JSONObject jsonObject = new JSONObject(output);
                    String status = jsonObject.optString("status");
                    if (status.equalsIgnoreCase("success")) {
                        JSONObject object = jsonObject.optJSONObject("object");
                        try {
                            boolean available = object.optBoolean("available", false);
                            JSONObject extensionBanner = object.optJSONObject("extensionBanner");
                            if (available && extensionBanner != null) {
                                String mobileBanner = extensionBanner.optString("mobileBanner");
                                if (!TextUtils.isEmpty(mobileBanner)) {
                                    String outboundUrl = extensionBanner.optString("outboundUrl");
                                    App.getInstance().setHomeImageUrl(mobileBanner);
                                    App.getInstance().setHomeImageOutboundUrl(outboundUrl);
                                    getHomeFragment().showHomeImage(true);
                                } else {
                                    getHomeFragment().showHomeImage(false);
                                }
                            } else {
                                getHomeFragment().showHomeImage(false);
                            }
                        } catch (Exception homeBannerException) {
                            if (getHomeFragment() != null) {
                                getHomeFragment().showHomeImage(false);
                            }
                        }
                        String videoURL = object.optString("videoURL");
                        if (mVideoManager != null) {
                            mVideoManager.play(videoURL);
                        }
                        // An active subscription turns prime membership on no matter what the
                        // flags say; otherwise "ymPrimeActive" decides. For example,
                        // subscriptionActive false with ymPrimeActive true still turns it on.
                        boolean isPrimeActive = object.optBoolean("subscriptionActive");
                        User.INSTANCE.setPrimeUser(isPrimeActive);
                        if (isPrimeActive) {
                            App.getInstance().enablePrimeMembership(true);
                        } else {
                            App.getInstance().enablePrimeMembership(object.optBoolean("ymPrimeActive"));
                        }
                        App.getInstance().showPrimeHistory(object.optBoolean("showHistory"));
                    }
                    // Runs after any home/extra reply that parses as JSON, even when the status is
                    // not "success".
                    if (bottomNavigationManager != null) {
                        bottomNavigationManager.processPrime();
                    }
                }
                return;

                case TYPE_CASH_KARO_IS_ENABLED: {
                    JSONObject jsonObject = new JSONObject(output);
                    String status = jsonObject.optString("status");
                    if ("success".equalsIgnoreCase(status)) {
                        // getBoolean throws if "object" is missing or not a boolean; the outer
                        // catch logs it and the stored flag stays as it was.
                        App.getInstance().setCashKaroEnabled(jsonObject.getBoolean("object"));
                    }
                }
                return;
                case TYPE_PRODUCTS_IMAGES: {
                    ProductsStatusApi productsStatusApi = new Gson().fromJson(output, ProductsStatusApi.class);
                    if (productsStatusApi != null) {
                        // Unlike the other branches, the status here is compared case-sensitively.
                        if (productsStatusApi.getStatus().equals("success")) {
                            boolean productsEnabled = productsStatusApi.getObject().isStatus();
                            App.getInstance().setProductsEnabled(productsEnabled);
                            String productsBannerUrl = productsStatusApi.getObject().getHttppath();
                            App.getInstance().setProductsBannerUrl(productsBannerUrl);
                        }
                    }
                }
                return;
                case TYPE_IS_FEEDBACK_REMAINING: {
                    OrderFeedbackApiModel orderFeedbackApiModel = new Gson().fromJson(output, OrderFeedbackApiModel.class);
                    // A pending feedback prompt comes before the wallet notice: the wallet is
                    // requested only when no feedback is due or the reply lacks an object.
                    if (orderFeedbackApiModel != null && orderFeedbackApiModel.getObject() != null && orderFeedbackApiModel.getObject().isIsFeedbackRemaining()) {
                        // The "?" completes the question whose first half is the dialog's first
                        // line.
                        String name = orderFeedbackApiModel.getObject().getBeauticianName() + "?";
                        BottomNotificationDialog bottomNotificationDialog = new BottomNotificationDialog(this);
                        bottomNotificationDialog.setData("How was your session with", name, "Feedback", () -> {
                            Intent intent = new Intent(getContext(), FeedbackActivity.class);
                            intent.putExtra("KEY_ORDER_ID", String.valueOf(orderFeedbackApiModel.getObject().getOrderId()));
                            intent.putExtra("KEY_BEAUTICIAN_NAME", orderFeedbackApiModel.getObject().getBeauticianName());
                            startActivityForResult(intent, REQUEST_FEEDBACK);
                        }).show();
                    } else {
                        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
                        params.put("userId", User.INSTANCE.getId());
                        post("userapi/user/wallet", params);

                    }
                }
                return;
                case TYPE_GET_WALLET: {
                    // A non-integer "object" throws inside the inner catch and is logged, so no
                    // notification appears. A missing "object2" gives an empty expiry line. Only a
                    // balance above 0 is shown.
                    // For example, 150 gives "YM Wallet Balance: " plus the rs_symbol string plus
                    // 150.
                    if (output != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(output);
                            String status = jsonObject.optString("status");
                            String message = jsonObject.optString("message");
                            if (status.equalsIgnoreCase("success")) {
                                String strObject = jsonObject.optString("object");
                                int wallet = Integer.parseInt(strObject);

                                if (wallet > 0) {

                                    String firstText = "YM Wallet Balance: " + getString(R.string.rs_symbol) + wallet;
                                    JSONObject jsonObject2 = jsonObject.optJSONObject("object2");
                                    String expireAt = jsonObject2 != null ? jsonObject2.optString("expireAt") : "";
                                    expireAt = TextUtils.isEmpty(expireAt) ? "" : expireAt;
                                    mBottomNotification.setSecondLineTextSize(10f);
                                    mBottomNotification.show(firstText, expireAt, "YM Wallet", () -> {
                                        Intent intent = new Intent(getContext(), WalletActivity.class);
                                        startActivityForResult(intent, REQUEST_FEEDBACK);
                                    });
                                }

                            } else {
                                dialog(message);
                            }
                        } catch (Exception e) {
                            Log.exception(e);
                        }
                    }
                }
                return;
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }


    @Override
    public void onBack() {
        // An open drawer takes the back press and is closed, and the exit flag is left as it was.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            try {
                if (doubleBackToExitPressedOnce) {
                    super.onBack();
                    return;
                }

                this.doubleBackToExitPressedOnce = true;
                Dialogs.showToast(getContext(), "Press again to exit");

                // Clears the flag after 2000 ms, so two presses more than two seconds apart each
                // show the toast again.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    @Override
    public void onClickDrawerMenu() {
        // The fragment is added once; later calls only show it again if it is hidden, then toggle
        // the drawer.
        if (menuFragment == null) {
            menuFragment = new MenuFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.menu_container, menuFragment).commit();
        }
        if (!menuFragment.isVisible()) {
            getSupportFragmentManager().beginTransaction().show(menuFragment).commit();
        }
        menuFragment.handleDrawer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /* Saved state is not restored */
        super.onCreate(null);
        // The layout must be set before the managers below are built and before onClickDrawerMenu
        // adds a fragment into R.id.menu_container.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        mBottomNotification = new BottomNotificationManager(this);
        // The lifecycle is passed as a method reference, so the video manager reads it when it
        // needs it.
        mVideoManager = new VideoManager(this, this::getLifecycle);
        // Set up before onClickDrawerMenu creates the menu fragment; the callback still returns
        // the fragment later because it reads the field at call time.
        initBottomNavigation();
        checkIfCashKaroEnabled();
        processLastOrderFeedback();
        checkIfProductsEnabled();
        setCampaign();
        updateManager = new UpdateManager(this);
        onClickDrawerMenu();
    }

    @Override
    public void onDestroy() {
        // The video and update managers are released before the base class tears down.
        if (mVideoManager != null) {
            mVideoManager.onDestroy();
        }
        if (updateManager != null) {
            updateManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequireRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        fetchMetaData();

        // Clears the stored main and service category choices each time the home screen is shown
        // again.
        PreferenceHandler.writeString(getContext(), "SELECTED_MAIN_CATEGORY", "");
        PreferenceHandler.writeString(getContext(), "SELECTED_SERVICE_CATEGORY", "");
        com.moengage.inapp.MoEInAppHelper.getInstance().showInApp(this);
        if (updateManager != null) {
            updateManager.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MoEngageTracker.getInstance().showInAppFor(this);
    }

    public void pauseVideoDialog() {
        if (mVideoManager != null) {
            mVideoManager.pauseVideo();
        }
    }

    /**
     * Returns false to the base activity's showBack check.
     */
    @Override
    public boolean showBack() {
        return false;
    }
}
