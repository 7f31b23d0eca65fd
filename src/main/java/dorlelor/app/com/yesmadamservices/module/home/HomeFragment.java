/*
 * Home screen fragment that works out where the user is, asks the server whether that place is
 * served, and then fills the home page. Logged-in users start from their saved default address;
 * guests start from GPS plus reverse geocoding. The coordinates and address text pass between
 * steps through PreferenceHandler keys such as "lat", "lng", "location" and "PLACE_ID". A served
 * result sets the hub and starts a chain of requests, each begun from the previous one's callback:
 * banners, then categories and the bottom-menu category, then horizontal banners, then the offers
 * carousel and footer banners, then reviews. The static isRefresh flag decides whether onStart
 * runs the whole address process again. The visibility of the categories grid also marks whether
 * the area is served, and it gates search, notifications and banner clicks.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.api.WebActivity;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.misc.AutoScroll;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.address.GeoCodedAddress;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.module.beautycoins.BeautyCoinsActivity;
import dorlelor.app.com.yesmadamservices.module.blog.BlogActivity;
import dorlelor.app.com.yesmadamservices.module.blog.BlogApiModel;
import dorlelor.app.com.yesmadamservices.module.blog.HomeBlogPostsAdapter;
import dorlelor.app.com.yesmadamservices.module.home.Search.SearchServiceActivity;
import dorlelor.app.com.yesmadamservices.module.home.banners.Banner;
import dorlelor.app.com.yesmadamservices.module.home.banners.BannersAdapter;
import dorlelor.app.com.yesmadamservices.module.home.categories.CategoriesAdapter;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersAdapter;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.module.home.review.Review;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.user.GenderDialog;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.CheckNetworkConnection;
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.GeoCodeUtils;
import dorlelor.app.com.yesmadamservices.utitlity.LocationHelper;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Network replies from post() arrive in onApiResult, and the clicks that share this listener are
 * matched by view identity in onClick. The host activity must implement HomeFragment.Callback
 * because getCallback casts to it, and callEligibilityController and
 * onRequestPermissionsResult-driven paths also cast the activity to HomeActivity.
 */
public class HomeFragment extends BaseFragmentOld implements Api.Callback,
        View.OnClickListener, NotificationRepository.Callback, HomeBlogPostsAdapter.Callback,
        FooterBannersAdapter.Callback {

    /**
     * Request code for AddressesActivity. In onActivityResult it runs the eligibility check for
     * the picked address, or falls back to the GPS location when no address comes back.
     */
    private static final int REQUEST_SELECT_ADDRESS = 3;
    /**
     * Request code for the AddAddressActivity map picker. Both RESULT_OK and RESULT_CANCELED make
     * onActivityResult re-read the location from preferences.
     */
    private static final int REQUEST_SELECT_ADDRESS_FROM_MAP = 4;
    /**
     * Request code for editing an address that lacks coordinates. Its result only sets isRefresh,
     * so the next onStart reprocesses the address.
     */
    private static final int REQUEST_UPDATE_ADDRESS = 11;
    /**
     * Permission request code that onRequestPermissionsResult matches before acting on the
     * location grant.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 99;
    /**
     * Handled in onActivityResult: RESULT_OK starts location updates, while RESULT_CANCELED sends
     * the user to manual location entry.
     */
    public static final int REQUEST_RESOLUTION_REQUIRED = 5;
    private static final int REQUEST_LOGIN_FOR_REFER = 20;
    /**
     * Static and public, and reset to true in onViewCreated. When false, updateLocation skips
     * writing the geocoded location to preferences and skips the reverse-geocode follow-up.
     */
    public static boolean continueSavingLocation = true;
    /**
     * Static, so it is shared by every instance of the fragment. setRefresh writes it, and onStart
     * reads it once and clears it before calling processAddress.
     */
    private static boolean isRefresh;
    /**
     * Refreshed from User in onViewCreated, onStart and onResume. An empty value makes
     * processAddress use GPS instead of the saved default address, and refreshBookingStatus does
     * nothing while it is empty.
     */
    public String mUserId;
    private CategoriesAdapter categoriesAdapter;
    private View mView;
    private TextView vAddressLine2;
    private View currentLocationLayout;
    /**
     * Hidden while an eligibility check runs and shown only when categories load. Other code reads
     * its visibility to tell whether the current location is served.
     */
    public View vContainerCategories;
    private RecyclerView vRecyclerCategories, vRecyclerSpecialCategories;
    private TextView vNotificationCount;
    private RecyclerView locationList;
    private View provideLocationOnlyAtTextView;
    private Location mLastLocation;
    private ImageView vNotification;
    private ReviewsAdapter reviewsAdapter;
    private View vContainerReviews;
    private NestedScrollView vServiceUnavailable;
    private RecyclerView vOffersCarousel;
    private SliderBannersAdapter offersCarouselAdapter;
    /**
     * Backing list for offersCarouselAdapter. It is created lazily by getOffersCarousel and
     * refilled in place from the "userapi/home/extra" response.
     */
    private ArrayList<HorizontalBannersApi.Banner> offersCarousel;
    private TextView vServiceUnavailableText1;
    private TextView vServiceUnavailableText2;
    private LocationHelper locationHelper;
    private TextView vChangeLocation;
    private RecyclerView vHorizontalBanners;
    private SliderBannersAdapter mHorizontalBannersAdapter;
    private View vHorizontalBannersContainer;
    /**
     * Backing list for mHorizontalBannersAdapter. It is created lazily by getHorizontalBanners and
     * refilled in place by fetchHorizontalBanners.
     */
    private ArrayList<HorizontalBannersApi.Banner> mHorizontalBanners;
    private TextView vSearch;
    private CartManager mCartManager;
    /**
     * Kept across calls so showCartClearAlert reuses one dialog instead of stacking new ones.
     */
    private AppDialog addressChangeDialog;
    private boolean isLoggedIn;
    private Handler handler;
    private BookingStatusManager mBookingStatusManager;
    private RecyclerView vBanners;
    private BannersAdapter bannersAdapter;
    private HomeBlogPostsAdapter mRecentBlogPostsAdapter;
    private HomeBlogPostsAdapter mMostViewedBlogPostsAdapter;
    private RecyclerView vRecentBlogPosts;
    private RecyclerView vMostViewedBlogPosts;
    private View vViewAllRecentBlogPost;
    private View vViewAllMostViewedBlogPost;
    private View vContainerBlog;
    private SpecialCategories mSpecialCategoriesAdapter;
    private RecyclerView vFooterBanners;
    private FooterBannersAdapter footerBannersAdapter;
    private View vFooterBannersContainer;
    /**
     * Hub accepted by the last successful eligibility check, or empty when none has succeeded yet
     * or the area was not served. A change from one non-empty hub to another triggers cart
     * clearing.
     */
    private String mHubId = "";
    /**
     * Started in onStart and cancelled in onStop. The banner adapter's video callbacks pause and
     * resume it.
     */
    private AutoScroll bannerAutoScroll;
    private View vBuyProductsContainer;
    private AppCompatImageView vBuyProducts;
    private View vBeautyCoinsContainer;
    private String categoryName;
    /**
     * Id of the last clicked main category. manageOnClickCategory clears the home-care product
     * cart whenever a different id is clicked.
     */
    private int mainCategoryId;
    private AppCompatImageView vHomeImage;
    /**
     * Created at the end of onViewCreated and replaced in place with each categories response.
     */
    private List<MainCategoryApi.MainCategory> mainCategories;
    private View vDrawerIcon;
    /**
     * Set from the platform Geocoder in updateLocation, then replaced by the formatted address
     * from the reverse-geocode callback.
     */
    private String addressFromCurrentLocation = "";

    /**
     * The cast sits inside try, so an activity of another type yields null instead of an
     * exception.
     */
    private HomeActivity getHomeActivity() {
        try {
            return (HomeActivity) getActivity();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The URL string must match the branch in onApiResult exactly, because that is where the
     * response is routed and parsed into the offers carousel.
     */
    private void fetchOffersCarousel() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        post("userapi/home/extra", params);
    }

    /**
     * Lazily creates the list. Each time the adapter asks for banners, the container is also
     * hidden when the list is empty.
     */
    private ArrayList<HorizontalBannersApi.Banner> getHorizontalBanners() {
        if (mHorizontalBanners == null) {
            mHorizontalBanners = new ArrayList<>();
        }
        if (mHorizontalBanners.isEmpty()) vHorizontalBannersContainer.setVisibility(View.GONE);
        return mHorizontalBanners;
    }

    /**
     * Unchecked cast, so the host activity must implement Callback. It returns null only when the
     * fragment has no activity.
     */
    private Callback getCallback() {
        return (Callback) getActivity();
    }

    /**
     * Looks up views inside mView, which is set at the start of onViewCreated. Every init method
     * depends on that assignment having run first.
     */
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    /**
     * The carousel stays hidden until onApiResult receives a non-empty offers list.
     */
    private void initOffersCarousel() {
        vOffersCarouselContainer = findViewById(R.id.offersCarouselContainer);
        vOffersCarouselContainer.setVisibility(View.GONE);

        vOffersCarousel = findViewById(R.id.offersCarousel);
        vOffersCarousel.addItemDecoration(new SpacesItemDecoration(8).horizontal().applySpaceOnStart());

        // The adapter pulls its list through getBanners on demand. Clearing and refilling
        // offersCarousel and then calling notifyDataSetChanged is therefore enough to refresh it.
        offersCarouselAdapter = new SliderBannersAdapter(new SliderBannersAdapter.Callback() {
            @Override
            public List<HorizontalBannersApi.Banner> getBanners() {
                return getOffersCarousel();
            }

            @Override
            public void onClickBanner(HorizontalBannersApi.Banner offersCarousel) {
                // Clicks can arrive after the fragment has detached, and DeepLink needs a live
                // activity.
                if (getActivity() == null) return;
                new DeepLink(getActivity()).process(offersCarousel);
            }
        });
        vOffersCarousel.setAdapter(offersCarouselAdapter);
    }

    private View vOffersCarouselContainer;

    /**
     * Same lazy creation and empty-list hiding as getHorizontalBanners, applied to the offers
     * carousel.
     */
    private ArrayList<HorizontalBannersApi.Banner> getOffersCarousel() {
        if (offersCarousel == null) {
            offersCarousel = new ArrayList<>();
        }
        if (offersCarousel.isEmpty()) vOffersCarouselContainer.setVisibility(View.GONE);
        return offersCarousel;
    }

    //HomeBlog
    private void initBlog() {
        // The blog section starts hidden, and both blog lists are set up below.
        vContainerBlog = findViewById(R.id.blogContainer);
        vContainerBlog.setVisibility(View.GONE);

        initRecentBlogPost();
        initBlogMostViewedBlogPost();
    }

    /**
     * The adapter created here may be recreated by getFooterBanners if it is ever null. The
     * container stays hidden until footer banners arrive.
     */
    private void initFooterBanners() {
        vFooterBannersContainer = findViewById(R.id.bottom_banners_container);
        vFooterBanners = findViewById(R.id.bottom_banners);
        footerBannersAdapter = new FooterBannersAdapter(this);
        vFooterBanners.setAdapter(footerBannersAdapter);
        vFooterBanners.setHasFixedSize(true);
        vFooterBannersContainer.setVisibility(View.GONE);
    }

    private void initBlogMostViewedBlogPost() {
        vMostViewedBlogPosts = findViewById(R.id.home_blog_most_viewed_posts);
        PagerSnapHelper helper = new PagerSnapHelper();
        // The cast requires the layout XML to give this list a LinearLayoutManager.
        // attachToRecyclerView on the next line is what makes the list snap one post at a time.
        helper.findSnapView((LinearLayoutManager) vMostViewedBlogPosts.getLayoutManager());
        helper.attachToRecyclerView(vMostViewedBlogPosts);

        // Both blog adapters call back into this fragment, so any post click reaches
        // onClickBlogPost.
        mMostViewedBlogPostsAdapter = new HomeBlogPostsAdapter(this);
        vMostViewedBlogPosts.setAdapter(mMostViewedBlogPostsAdapter);

        // Shares the fragment's onClick, which opens BlogActivity for this view just as it does
        // for the recent-posts link.
        vViewAllMostViewedBlogPost = findViewById(R.id.viewAllMostViewedBlogPost);
        vViewAllMostViewedBlogPost.setOnClickListener(this);
    }

    /**
     * Same pull-based adapter pattern as the offers carousel, backed by mHorizontalBanners and
     * filled by fetchHorizontalBanners.
     */
    private void initHorizontalBanners() {
        vHorizontalBannersContainer = findViewById(R.id.vHorizontalBannersContainer);
        vHorizontalBannersContainer.setVisibility(View.GONE);
        vHorizontalBanners = findViewById(R.id.vHorizontalBanners);
        vHorizontalBanners.addItemDecoration(new SpacesItemDecoration(8).horizontal().applySpaceOnStart());

        mHorizontalBannersAdapter = new SliderBannersAdapter(new SliderBannersAdapter.Callback() {
            @Override
            public List<HorizontalBannersApi.Banner> getBanners() {
                return getHorizontalBanners();
            }

            @Override
            public void onClickBanner(HorizontalBannersApi.Banner banner) {
                if (getActivity() == null) return;
                new DeepLink(getActivity()).process(banner);
            }
        });
        vHorizontalBanners.setAdapter(mHorizontalBannersAdapter);
    }

    private void initDrawerMenu() {
        vDrawerIcon = findViewById(R.id.home_menu_hamburger);
        // getCallback returns null once the fragment is detached, so the null check avoids a crash
        // on a late tap.
        vDrawerIcon.setOnClickListener(view -> {
            if (getCallback() != null) {
                getCallback().onClickDrawerMenu();
            }
        });
    }

    private void initRecentBlogPost() {
        vRecentBlogPosts = findViewById(R.id.home_blog_recent_posts);
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.findSnapView((LinearLayoutManager) vRecentBlogPosts.getLayoutManager());
        helper.attachToRecyclerView(vRecentBlogPosts);

        mRecentBlogPostsAdapter = new HomeBlogPostsAdapter(this);
        vRecentBlogPosts.setAdapter(mRecentBlogPostsAdapter);

        vViewAllRecentBlogPost = findViewById(R.id.vViewAllRecentBlogPost);
        vViewAllRecentBlogPost.setOnClickListener(this);
    }

    /**
     * Special categories start hidden.
     */
    private void initSpecialCategories() {
        vRecyclerSpecialCategories = findViewById(R.id.recyclerSpecialCategories);
        vRecyclerSpecialCategories.setVisibility(View.GONE);
        mSpecialCategoriesAdapter = new SpecialCategories();
        vRecyclerSpecialCategories.setAdapter(mSpecialCategoriesAdapter);
    }

    private void getBlog() {
    }

    /**
     * Hides categories and reviews and shows the loader, then asks AddressRepository whether the
     * location is served. The positional order passed to isEligible differs from this method's own
     * parameters: an empty string goes second, and isLocationChanged goes last. On success the hub
     * is stored and the banner chain starts. On failure the hub is cleared, the unavailable panel
     * is shown and the served locations are listed. Either way analytics, a pending launch deep
     * link, the booking status and the host's metadata fetch follow.
     */
    private void callEligibilityController(String address, String addressId, String isLocationChanged, String landmark, String userId, String lat, String lng, String placeId) {

        try {
            vContainerCategories.setVisibility(View.GONE);
            vContainerReviews.setVisibility(View.GONE);
            loader(true);
            AddressRepository.getInstance(new AddressRepository.Callback() {
                @Override
                public void onEligibility(String hubId, JSONObject response) {
                    super.onEligibility(hubId, response);
                    try {
                        response.optString("message");
                        // The status is compared case-insensitively, so "Success" and "SUCCESS"
                        // both count as served.
                        if (response.optString("status").equalsIgnoreCase("success")) {
                            JSONObject obj = response.optJSONObject("object");
                            String hub_id = obj.optString("hubid");
                            // Carts are cleared only on a switch between two known hubs. For
                            // example, mHubId "" on the first check leaves them alone, while "12"
                            // changing to "15" clears the product cart at once and asks before
                            // clearing a non-empty service cart.
                            if (!TextUtils.isEmpty(mHubId) && !mHubId.equals(hubId)) {
                                HomeCareProductsCart.getInstance().clear();
                                if (!Cart.getInstance().isEmpty()) {
                                    showCartClearAlert();
                                }
                            }
                            // Stores the hub from the response body globally for other screens,
                            // and the callback's hubId locally in mHubId.
                            App.getInstance().setHubId(hub_id);
                            mHubId = hubId;
                            showNoServiceArea(false);
                            getBanners(hub_id);
                            // Tells the host activity the location is now served so it can reload
                            // whatever depends on the hub.
                            getCallback().onRequireRefresh();

                        } else {
                            // Clearing both stores means the next served result is not treated as
                            // a hub change.
                            App.getInstance().setHubId("");
                            mHubId = "";
                            showNoServiceArea(true);
                            // Banners and the downstream category chain still load with an empty
                            // hub for unserved areas.
                            getBanners("");
                            // The same "object" key is read as an array here and as an object
                            // below. Each read sits in its own try, so whichever shape the server
                            // sends, the other read fails quietly.
                            JSONArray jsonArray = response.optJSONArray("object");
                            loader(false);
                            try {
                                ArrayList<String> m = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    m.add((String) jsonArray.get(i));
                                }
                                setLocationList(m);
                            } catch (Exception e) {
                                Log.exception(e);
                            }
                            try {
                                JSONObject obj = response.optJSONObject("object");
                                // Only when the server sets moveToManual does the map picker open,
                                // so the user can enter a location by hand.
                                if (obj != null && obj.optBoolean("moveToManual")) {
                                    Intent intent = new Intent(getContext(), AddAddressActivity.class);
                                    intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
                                    intent.setAction("ACTION_SELECT_ADDRESS_FROM_MAP");
                                    startActivityForResult(intent, REQUEST_SELECT_ADDRESS_FROM_MAP);
                                }
                            } catch (Exception e) {

                            }
                        }
                    } catch (Exception e) {
                        Log.exception(e);
                        loader(false);
                    }
                    //track event
                    HashMap<String, Object> parmas = new HashMap<>();
                    parmas.put("Action", "Hub Processed");
                    Analytics.getInstance().trackEvent("HOME_SCREEN", parmas);
                    // A pending launch intent is processed only now, with the hub id attached, so
                    // deep links from app launch wait until a hub is known.
                    if (Core.getAppLaunchIntent() != null && getActivity() != null) {
                        Intent intent = Core.getAppLaunchIntent();
                        intent.putExtra("hubId", hubId);
                        new DeepLink(getActivity()).process(intent);
                    }
                    mBookingStatusManager.processServiceOtpAndLastBooking();
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).fetchMetaData();
                }

                // The message is shown only when the categories grid is not visible. The metadata
                // fetch still runs after an error.
                @Override
                public void onError(String message) {
                    loader(false);
                    if (vContainerCategories.getVisibility() != View.VISIBLE) {
                        dialog(message);
                    }
                    if (getActivity() != null)
                        ((HomeActivity) getActivity()).fetchMetaData();

                }
            }).isEligible(address, "", addressId, landmark, lat, lng, placeId, isLocationChanged);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Both outcomes continue the chain into main categories and the bottom-menu category, so a
     * banner failure does not stop the rest of the page from loading.
     */
    private void getBanners(String hubId) {
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                getMainCategories(hubId);
                getBottomMenuMainCategory(hubId);
                vBanners.setVisibility(View.GONE);
            }

            @Override
            public void onFetchBanners(List<Banner> banners) {
                super.onFetchBanners(banners);
                getMainCategories(hubId);
                getBottomMenuMainCategory(hubId);
                bannersAdapter.update(banners);
                vBanners.setVisibility(View.VISIBLE);
            }
        }).getBanners(hubId);
    }

    /**
     * Last link of the load chain. An empty list hides the reviews section, the same as an error
     * does.
     */
    private void getReviews() {
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                vContainerReviews.setVisibility(View.GONE);
            }

            @Override
            public void onFetchReviews(List<Review.ObjectBean> reviews) {
                super.onFetchReviews(reviews);
                if (reviews.isEmpty()) vContainerReviews.setVisibility(View.GONE);
                else {
                    reviewsAdapter.update(reviews);
                    vContainerReviews.setVisibility(View.VISIBLE);
                }
            }
        }).getReviews();
    }

    /**
     * Either outcome goes on to getReviews. The adapter is rebuilt only if it is null, and the
     * section is shown only for a non-empty list.
     */
    private void getFooterBanners(String hubId) {
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                getReviews();
                vFooterBanners.setVisibility(View.GONE);
            }

            @Override
            public void onFetchFooterBanners(List<FooterBannersApi.ObjectBean> footersBanners) {
                super.onFetchFooterBanners(footersBanners);
                getReviews();
                if (footersBanners != null && !footersBanners.isEmpty()) {
                    if (footerBannersAdapter == null) {
                        footerBannersAdapter = new FooterBannersAdapter(HomeFragment.this);
                        vFooterBanners.setAdapter(footerBannersAdapter);
                    }
                    footerBannersAdapter.update(footersBanners);
                    vFooterBannersContainer.setVisibility(View.VISIBLE);
                } else vFooterBannersContainer.setVisibility(View.GONE);
            }
        }).getFooterBanners(hubId);
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it requests the permission
     * and returns false, and the answer arrives in onRequestPermissionsResult under
     * MY_PERMISSIONS_REQUEST_LOCATION. Both rationale branches issue the same request. Any
     * exception shows a generic toast and returns false.
     */
    public boolean checkLocationPermission() {
        try {
            final String permission = Manifest.permission.ACCESS_FINE_LOCATION;
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                } else {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.exception(e);
            Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
            return false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Checks the granted state again against the activity before starting the
                    // helper.
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (locationHelper != null)
                            locationHelper.begin();
                    }
                } else {
                    if (User.INSTANCE.isLoggedIn()) {
                        processDefaultAddress();
                    } else {
                        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(getContext());
                        dialog_builder.setMessage("To continue, please turn on location permission.");
                        dialog_builder.setCancelable(false);
                        dialog_builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Runtime permissions exist only from Android M, so older versions
                                // skip the re-request.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    checkLocationPermission();
                                }
                                dialog.dismiss();
                            }
                        }).setIcon(R.mipmap.ic_launcher);
                        dialog_builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (getActivity() != null)
                                    getActivity().finish();
                            }
                        }).setIcon(R.mipmap.ic_launcher);
                        try {
                            dialog_builder.show();
                        } catch (Exception e) {
                            Log.exception(e);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    /**
     * Assumes locationHelper already exists. It is reached from the resolution result, which only
     * follows a prior updateLocationFromGps.
     */
    protected void startLocationUpdates() {
        locationHelper.startLocationUpdate();
    }

    /**
     * A valid outbound URL wins and opens in WebActivity. Otherwise product categories open the
     * product list, and every other category stores its name in App and opens its service
     * categories by id. For example, with mainCategoryId 3, clicking id 5 clears the product cart,
     * while clicking 3 again keeps it.
     */
    private void manageOnClickCategory(MainCategoryApi.MainCategory mainCategory) {
        try {
            if (mainCategoryId != mainCategory.getId()) {
                HomeCareProductsCart.getInstance().clear();
            }
            mainCategoryId = mainCategory.getId();
            categoryName = mainCategory.getCategory();

            String outboundUrl = mainCategory.getOutboundUrl();
            if (!TextUtils.isEmpty(outboundUrl) && Utility.isValidUrl(outboundUrl)) {
                Intent intent = new Intent(getContext(), WebActivity.class);
                intent.putExtra("KEY_URL", outboundUrl);
                startActivity(intent);
                return;
            }
            if (mainCategory.isProduct()) {
                Intent intent = new Intent(getContext(), ProductsActivity.class);
                startActivity(intent);
            } else {
                App.getInstance().setSelectedMainCategoryName(categoryName);
                Intent intent = new Intent(getContext(), ServiceCategoriesActivity.class);
                intent.putExtra("MAIN_CATEGORY_ID", mainCategoryId);
                startActivity(intent);
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Stops further updates before handing the fix on, so one location is processed per lookup.
     */
    private void onLocationFound(Location location) {
        mLastLocation = location;

        if (mLastLocation != null) {
            stopLocationUpdates();
        }
        updateLocation(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));
    }

    private void stopLocationUpdates() {
        if (locationHelper != null)
            locationHelper.stopLocationUpdate();
    }

    //local list opening
    private void setLocationList(ArrayList<String> list) {

        locationList.setLayoutManager(new LinearLayoutManager(getContext()));
        provideLocationOnlyAtTextView.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
        locationList.setAdapter(new LocationAdapter(getContext(), list));
    }

    /**
     * Geocodes the fix with the platform Geocoder, taking at most one result. The display text is
     * "subLocality, locality", so "A" and "B" become "A, B", while a locality alone gives just
     * "B". When saving is enabled, the values go to preferences and are then refined by
     * GeoCodeUtils. The return value is always the empty string, so callers rely only on the side
     * effects.
     */
    private String updateLocation(LatLng latLng) {
        try {
            if (latLng != null) {
                locationProgress(false);
                loader(true);
                double latitude = latLng.latitude;
                double longitude = latLng.longitude;

                Geocoder geocoder = null;
                List<android.location.Address> addresses = null;

                geocoder = new Geocoder(getContext(), Locale.getDefault());
                // getFromLocation does a blocking lookup and may throw. Any exception skips the
                // rest of this method and is logged by the outer catch.
                addresses = geocoder.getFromLocation(latitude, longitude, 1);

                String city = "";
                String state = "";
                addressFromCurrentLocation = "";
                String postalCode = "";
                String landmark = "";
                if (addresses != null && addresses.size() > 0) {
                    android.location.Address jsnObj = addresses.get(0);
                    if (jsnObj != null) {
                        if (jsnObj.getSubLocality() != null) {
                            addressFromCurrentLocation += jsnObj.getSubLocality() + ", ";
                        }
                        if (jsnObj.getLocality() != null) {
                            addressFromCurrentLocation += jsnObj.getLocality();
                            city = jsnObj.getLocality();
                        }
                        if (jsnObj.getAdminArea() != null) {
                            state = jsnObj.getAdminArea();
                        }
                        if (jsnObj.getPostalCode() != null) {
                            postalCode = jsnObj.getPostalCode();
                        }
                        // The landmark joins feature name, sublocality and state with commas. It
                        // is empty only when the feature name is null.
                        landmark = jsnObj.getFeatureName() != null ? jsnObj.getFeatureName() + "," + jsnObj.getSubLocality() + "," + state : "";
                    }

                    // With saving disabled, nothing is written and no reverse geocode runs, but
                    // the tracker call below still fires.
                    if (continueSavingLocation) {
                        PreferenceHandler.writeString(getContext(), "lat", String.valueOf(latitude));
                        PreferenceHandler.writeString(getContext(), "lng", String.valueOf(longitude));
                        PreferenceHandler.writeString(getContext(), "location", addressFromCurrentLocation);
                        PreferenceHandler.writeString(getContext(), "address", addressFromCurrentLocation);
                        PreferenceHandler.writeString(getContext(), "loc_city", city);
                        PreferenceHandler.writeString(getContext(), "loc_state", state);
                        PreferenceHandler.writeString(getContext(), "postalcode", postalCode);
                        PreferenceHandler.writeString(getContext(), "landmark", landmark);
                        // Reads the values just written back from preferences and parses them with
                        // Double.valueOf.
                        final String latitude1 = PreferenceHandler.readString(getContext(), "lat", "");
                        final String longitude1 = PreferenceHandler.readString(getContext(), "lng", "");
                        if (!TextUtils.isEmpty(latitude1) && !TextUtils.isEmpty(longitude1)) {
                            // GeoCodeUtils reverse-geocodes the same point and overwrites the
                            // preferences with its formatted address and place id. City, state and
                            // pincode are written under two key sets: loc_city, loc_state and
                            // postalcode for the tracker, and city, state and pincode.
                            GeoCodeUtils.getInstance(new GeoCodeUtils.Callback() {
                                @Override
                                public void onReverseGeoCode(GeoCodedAddress.ResultsBean result) {
                                    try {
                                        String lat = "" + result.getGeometry().getLocation().getLat();
                                        String lng = "" + result.getGeometry().getLocation().getLng();
                                        String address = "" + result.getFormatted_address();
                                        String placeId = "" + result.getPlace_id();
                                        addressFromCurrentLocation = address;
                                        PreferenceHandler.writeString(getContext(), "lat", lat);
                                        PreferenceHandler.writeString(getContext(), "lng", lng);
                                        PreferenceHandler.writeString(getContext(), "location", address);
                                        PreferenceHandler.writeString(getContext(), "landmark", address);
                                        PreferenceHandler.writeString(getContext(), "address", address);
                                        PreferenceHandler.writeString(getContext(), "PLACE_ID", placeId);
                                        String city = "";
                                        String state = "";
                                        String pincode = "";

                                        // Each component matches at most one type, checked in the
                                        // order locality, level-1 area, postal code. A later
                                        // component of the same type overwrites an earlier one.
                                        for (GeoCodedAddress.ResultsBean.AddressComponentsBean comp : result.getAddress_components()) {
                                            List<String> types = comp.getTypes();
                                            if (types.contains("locality")) {
                                                city = comp.getLong_name();
                                            } else if (types.contains("administrative_area_level_1")) {
                                                state = comp.getLong_name();
                                            } else if (types.contains("postal_code")) {
                                                pincode = comp.getLong_name();
                                            }
                                        }
                                        PreferenceHandler.writeString(getContext(), "loc_city", city);
                                        PreferenceHandler.writeString(getContext(), "loc_state", state);
                                        PreferenceHandler.writeString(getContext(), "postalcode", pincode);
                                        PreferenceHandler.writeString(getContext(), "city", city);
                                        PreferenceHandler.writeString(getContext(), "state", state);
                                        PreferenceHandler.writeString(getContext(), "pincode", pincode);

                                        // Guests go straight to the eligibility check with the
                                        // formatted address, which also serves as the landmark.
                                        // Logged-in users first save it as a new address, make it
                                        // the default, and reach eligibility through
                                        // manageDefaultAddress.
                                        if (!User.INSTANCE.isLoggedIn()) {
                                            setCurrentLocationAndCallEligibility(addressFromCurrentLocation, "", "", "", address, "", false, lat, lng, placeId);
                                        } else {
                                            loader(true);
                                            AddressRepository.getInstance(new AddressRepository.Callback() {
                                                @Override
                                                public void onAdd(JSONObject response) {
                                                    super.onAdd(response);
                                                    String addressId = "";
                                                    try {
                                                        JSONObject res = response.optJSONObject("object");
                                                        addressId = res.optString("address_id");
                                                        // The server's new address id is used to mark the
                                                        // address as default. If reading it fails, the user
                                                        // is sent to the address list instead.
                                                        setAddressAsDefault(addressId);
                                                    } catch (Exception e) {
                                                        loader(false);
                                                        goToAddresses();
                                                    }
                                                }

                                                @Override
                                                public void onError(String message) {
                                                    loader(false);
                                                    goToAddresses();
                                                }
                                            }).add("", "", address);
                                        }
                                    } catch (Exception e) {
                                        Log.exception(e);
                                        loader(false);
                                    }
                                }
                            }).reverseGeoCode(Double.valueOf(latitude1), Double.valueOf(longitude1));
                        }

                    }
                    // Runs once the Geocoder has returned a result, before the asynchronous
                    // reverse geocode finishes. It therefore sends the Geocoder's values, or older
                    // stored values when saving is disabled.
                    getLocationTrackerAPI();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

        return "";
    }

    /**
     * Clears any progress indicator, then routes guests to the map picker and logged-in users to
     * their address list. Both results return through onActivityResult.
     */
    private void changeLocation() {

        locationProgress(false);
        loader(false);
        if (getActivity() == null || getContext() == null) return;
        if (!User.INSTANCE.isLoggedIn()) {
            Intent intent = new Intent(getActivity(), AddAddressActivity.class);
            intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
            intent.setAction("ACTION_SELECT_ADDRESS_FROM_MAP");
            startActivityForResult(intent, REQUEST_SELECT_ADDRESS_FROM_MAP);
        } else {
            goToAddresses();
        }
    }

    /**
     * The helper is created lazily on first use and reused after that.
     */
    private void updateLocationFromGps() {
        if (locationHelper == null) {
            initLocationHelper();
        }
        locationHelper.begin();
    }

    /**
     * Wires LocationHelper's outcomes to this screen. Failures and timeouts fall back to manual
     * entry, GPS settings success starts updates, and the first location update is passed to
     * onLocationFound.
     */
    private void initLocationHelper() {
        locationHelper = new LocationHelper(getActivity(), new LocationHelper.Callback() {
            @Override
            public void onException(Exception exception) {

            }

            @Override
            public void onGoogleApiClientError() {
                Dialogs.showToast(getContext(), "We could not find the locality where you are located currently. Please enter the locality manually.");
                changeLocation();
            }

            @Override
            public void onGpsDialogFailure() {
                if (locationHelper.isGpsEnabled()) {
                    locationHelper.startLocationUpdate();
                } else {
                    Utility.getAppDialog(getContext(), "Unable to locate you. Please make sure that GPS is enabled and then restart the app").setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onGpsDialogSuccess() {
                locationHelper.startLocationUpdate();
            }

            @Override
            public void onGpsSettingsSuccess(LocationSettingsResponse locationSettingsResponse) {
                locationHelper.startLocationUpdate();
            }

            @Override
            public void onLocationTimeOut() {
                Dialogs.showToast(getContext(), "We could not find the locality where you are located currently. Please enter the locality manually.");
                changeLocation();
            }

            @Override
            public void onLocationUpdate(LocationResult result) {
                if (result != null && !result.getLocations().isEmpty()) {
                    locationHelper.stopLocationUpdate();
                    onLocationFound(result.getLocations().get(0));
                }
            }

            @Override
            public boolean resolveGpsDialog(boolean isAlreadyShown) {
                locationHelper.startLocationUpdate();
                if (isAlreadyShown) {
                    loader(false);
                    locationHelper.stopLocationUpdate();
                    Dialogs.showToast(getContext(), "We could not find the locality where you are located currently. Please enter the locality manually.");
                    Intent intent = new Intent(getContext(), AddAddressActivity.class);
                    intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
                    intent.setAction("ACTION_SELECT_ADDRESS_FROM_MAP");
                    startActivityForResult(intent, REQUEST_SELECT_ADDRESS_FROM_MAP);
                    locationProgress(false);
                    return false;
                } else {
                    return true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mUserId = User.INSTANCE.getId();
        refreshBookingStatus();
        NotificationRepository.getInstance(this).getAllNotifications();

        if (mCartManager == null) {
            mCartManager = new CartManager(getActivity(), new CartManager.Callback() {
                @Override
                public void refresh() {
                    setRefresh(true);
                    onStart();
                }
            });
        }

        mCartManager.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        mUserId = User.INSTANCE.getId();

        if (isVisible()) {
            HashMap<String, Object> parmas = new HashMap<>();
            parmas.put("Action", "Open");
            Analytics.getInstance().trackEvent("HOME_SCREEN", parmas);
        }
        if (isRefresh) {
            isRefresh = false;
            processAddress();
        }
        // Timer restarts here each time the fragment becomes started again.
        if (bannerAutoScroll != null) {
            bannerAutoScroll.startTimer();
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        stopLocationUpdates();
        if (bannerAutoScroll != null) {
            bannerAutoScroll.cancel();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        setRefresh(true);
        handler = new Handler();
        mUserId = User.INSTANCE.getId();
        isLoggedIn = User.INSTANCE.isLoggedIn();
        // Re-enables location saving for each new view, whatever an earlier screen set it to.
        continueSavingLocation = true;

        vHomeImage = findViewById(R.id.homeImage);
        vHomeImage.setVisibility(View.GONE);
        // The URL is read at click time from App and opened only when it is valid.
        vHomeImage.setOnClickListener(v -> {
            Utility.disableDoubleClick(v);
            String url = App.getInstance().getHomeImageOutboundUrl();
            if (Utility.isValidUrl(url))
                ChromeCustomTabs.openTab(getContext(), url);
        });

        vNotificationCount = findViewById(R.id.notification_count);
        vChangeLocation = findViewById(R.id.changeLocation);
        vAddressLine2 =  findViewById(R.id.currentLocation1);
        vSearch =  findViewById(R.id.search);
        provideLocationOnlyAtTextView = findViewById(R.id.textView5);
        locationList = findViewById(R.id.locationList);
        currentLocationLayout = findViewById(R.id.currentLocationLayout);
        vNotification = findViewById(R.id.notifications);
        initDrawerMenu();
        initBanners();
        initServiceNotAvailable();
        initBeautyCoins();
        initBuyProducts();
        initCategories();
        initSpecialCategories();
        initReviews();
        initBlog();
        initHorizontalBanners();
        initFooterBanners();
        initOffersCarousel();
        // Built after all sections exist, because it is handed the same root view.
        mBookingStatusManager = new BookingStatusManager(mView, getBaseActivity());
        vNotificationCount.setVisibility(View.GONE);
        vNotification.setOnClickListener(this);
        vSearch.setOnClickListener(this);

        vRecyclerCategories.setHasFixedSize(true);

        vChangeLocation.setOnClickListener(this);
        // Logged-in users get the address list. Guests get AddAddressActivity without the
        // map-picker action that changeLocation sets, and its result is still handled under
        // REQUEST_SELECT_ADDRESS_FROM_MAP.
        currentLocationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (User.INSTANCE.isLoggedIn()) {
                    goToAddresses();
                } else {
                    Intent intent = new Intent(getContext(), AddAddressActivity.class);
                    intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
                    startActivityForResult(intent, REQUEST_SELECT_ADDRESS_FROM_MAP);
                }
            }
        });
        mainCategories = new ArrayList<>();
    }

    /**
     * Hidden until setProductVisibility finds products enabled.
     */
    private void initBuyProducts() {
        vBuyProductsContainer = findViewById(R.id.buyProductsContainer);
        vBuyProductsContainer.setVisibility(View.GONE);
        vBuyProductsContainer.setOnClickListener(this);
        vBuyProducts = findViewById(R.id.vBuyProducts);
    }

    /**
     * Hidden until setBeautyCoinsVisibility finds the feature enabled.
     */
    private void initBeautyCoins() {
        vBeautyCoinsContainer = findViewById(R.id.beautyCoinsContainer);
        vBeautyCoinsContainer.setVisibility(View.GONE);

        vBeautyCoinsContainer.setOnClickListener(this);
    }

    /**
     * Contact options shown on the "not served" panel, whose two text views showNoServiceArea
     * rewrites.
     */
    private void initServiceNotAvailable() {
        vServiceUnavailable =  findViewById(R.id.serviceUnavailable);
        vServiceUnavailableText1 =  vServiceUnavailable.findViewById(R.id.textView);
        vServiceUnavailableText2 =  vServiceUnavailable.findViewById(R.id.textView11);

        LinearLayout callUs =  findViewById(R.id.container_call_us);
        LinearLayout whatsUp =  findViewById(R.id.container_whats_app);

        callUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no call permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
                startActivity(intent);
            }
        });
        whatsUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtility.shareTextToMobile(getContext(), "Hi", "+910000000000");
            }
        });
    }

    /**
     * Reviews start hidden and snap one card at a time; getReviews fills them at the end of the
     * load chain.
     */
    private void initReviews() {

        vContainerReviews =  findViewById(R.id.container_reviews_home);
        vContainerReviews.setVisibility(View.GONE);

        RecyclerView reviews =  findViewById(R.id.recycler_view_reviews);
        PagerSnapHelper helper = new PagerSnapHelper();
        helper.attachToRecyclerView(reviews);

        reviewsAdapter = new ReviewsAdapter();
        reviews.setAdapter(reviewsAdapter);
    }

    /**
     * Grid spacing of 4 is applied to the categories grid, which starts hidden and fills on each
     * categories response.
     */
    private void initCategories() {
        vContainerCategories =  findViewById(R.id.container_categories);
        vContainerCategories.setVisibility(View.GONE);

        vRecyclerCategories =  findViewById(R.id.recyclerView);
        vRecyclerCategories.addItemDecoration(new SpacesItemDecoration(4).applyAsGrid());

        categoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.Callback() {
            @Override
            public void onClickCategory(MainCategoryApi.MainCategory category) {
                manageOnClickCategory(category);
            }
        });
        vRecyclerCategories.setAdapter(categoriesAdapter);
        setupCategoriesLayoutManager(mainCategories);
    }

    /**
     * The cast requires the XML to give this list a GridLayoutManager. Only the orientation is
     * changed; the column count comes from the layout.
     */
    private void setupCategoriesLayoutManager(List<MainCategoryApi.MainCategory> categories) {
        LinearLayoutManager layoutManager = (GridLayoutManager) vRecyclerCategories.getLayoutManager();
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        vRecyclerCategories.setLayoutManager(layoutManager);
    }

    /**
     * The adapter receives the fragment lifecycle, and its video callbacks pause the auto-scroll
     * while a video plays and resume it afterwards.
     */
    public void initBanners() {
        vBanners = findViewById(R.id.banners);
        vBanners.setVisibility(View.GONE);

        bannersAdapter = new BannersAdapter(getLifecycle(), new BannersAdapter.Callback() {
            @Override
            public void onClickBanner(Banner banner) {
                if (getActivity() == null) return;
                // While the area is not served, code 45 is ignored and only codes 7, 6 and 2 are
                // processed. Any other code does nothing. In a served area every banner is
                // processed.
                if (vContainerCategories.getVisibility() != View.VISIBLE) {
                    final int deeplinkCode = banner.getDeeplinkCode();
                    if (deeplinkCode == 45) {
                        return;
                    }
                    if (deeplinkCode == 7 || deeplinkCode == 6 || deeplinkCode == 2) {
                        new DeepLink(getActivity()).process(banner);
                    }
                } else new DeepLink(getActivity()).process(banner);
            }

            @Override
            public void onPauseVideo() {
                if (bannerAutoScroll != null) {
                    bannerAutoScroll.resume();
                }
            }

            @Override
            public void onStartVideo() {
                if (bannerAutoScroll != null) {
                    bannerAutoScroll.pause();
                }
            }
        });
        vBanners.setAdapter(bannersAdapter);

        CirclePagerIndicatorDecoration decor = new CirclePagerIndicatorDecoration();
        // The indicator treats the list as endless but counts dots from the real number of
        // banners.
        decor.setInfinite(true, () -> bannersAdapter.getBanners().size());

        decor.setOffsetFromRecycyler(16);
        decor.setFullWidthItem(false);
        decor.setInactiveColor(getResources().getColor(R.color.grey_extra_light));
        vBanners.addItemDecoration(decor);
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(vBanners);

        bannerAutoScroll = new AutoScroll();
        bannerAutoScroll.setRecycler(vBanners);
        bannerAutoScroll.setEndless(true);

        // Returning false lets the RecyclerView still handle the touch; the touch only informs the
        // auto-scroll.
        vBanners.setOnTouchListener((v, event) -> {
            bannerAutoScroll.onTouch();
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Without a connection it shows a dialog whose OK calls this method again, so the check
     * repeats until a connection exists. With a connection the loader is shown, then guests go to
     * GPS and logged-in users to their saved default address.
     */
    public void processAddress() {
        if (!CheckNetworkConnection.isConnectionAvailable(getContext())) {
            Utility.getAppDialog(getContext(), getResources().getString(R.string.please_check_connection))
                    .setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();
                            processAddress();
                        }
                    }).show();
        } else {
            locationProgress(true);
            if (TextUtils.isEmpty(mUserId))
                updateLocationFromGps();
            else
                processDefaultAddress();
        }
    }


    @Override
    public void onApiResult(String url, String response, String tag, Object reference) {
        super.onApiResult(url, response, tag, reference);
        if (TextUtils.isEmpty(response)) {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        if (url.equals("userapi/home/extra")) {
            try {
                MetaDataApi resp = new Gson().fromJson(response, MetaDataApi.class);
                // The status is compared case-sensitively here, unlike the eligibility check.
                // Parse errors are caught and leave the carousel as it was.
                if (resp.getStatus().equals("success")) {
                    // The list is refilled in place because the adapter pulls it through
                    // getOffersCarousel.
                    getOffersCarousel().clear();
                    getOffersCarousel().addAll(resp.getMetaData().getOfferSliderHomeBanners());
                    if (getOffersCarousel().isEmpty()) vOffersCarouselContainer.setVisibility(View.GONE);
                    else vOffersCarouselContainer.setVisibility(View.VISIBLE);
                    offersCarouselAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }
        } else if (url.equals("")) {
            BlogApiModel resp = new Gson().fromJson(response, BlogApiModel.class);
        } else if (url.equalsIgnoreCase("track-event/token")) {
            if (response != null) {
                try {
                    JSONObject object = new JSONObject(response);
                    String status = object.optString("status");
                    // Only a success response stores the tracking token, which
                    // getLocationTrackerAPI later sends.
                    if ("success".equalsIgnoreCase(status)) {
                        JSONObject object1 = object.getJSONObject("object");
                        String token = object1.optString("token");
                        App.getInstance().saveTrackingToken(token);
                    }

                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }
    }

    /**
     * Both outcomes update the beauty coins and product sections, start the horizontal banners,
     * and show the gender dialog. An error also hides the loader and records a no-service event.
     * Success replaces the categories, shows the grid only when the list is non-empty, and runs
     * the forced-update check for this hub.
     */
    public void getMainCategories(String hubId) {
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                loader(false);
                trackNoServiceArea();
                setBeautyCoinsVisibility();
                setProductVisibility();
                fetchHorizontalBanners(hubId);
                showGenderDialog();
            }

            @Override
            public void onFetchMainCategories(List<MainCategoryApi.MainCategory> categories) {
                super.onFetchMainCategories(categories);
                setBeautyCoinsVisibility();
                setProductVisibility();
                fetchHorizontalBanners(hubId);
                try {
                    // mainCategories is cleared and refilled in place rather than replaced, so it
                    // always points to the list that onViewCreated created.
                    mainCategories.clear();
                    mainCategories.addAll(categories);
                    setupCategoriesLayoutManager(categories);
                    categoriesAdapter.update(categories);

                    // An empty list counts as a no-service area for analytics even though the
                    // eligibility check passed.
                    if (categories.isEmpty()) {
                        vContainerCategories.setVisibility(View.GONE);
                        trackNoServiceArea();

                    } else vContainerCategories.setVisibility(View.VISIBLE);
                    UpdateManager updateManager = new UpdateManager(getActivity());
                    updateManager.processForceAppUpdate(hubId);
                } catch (Exception e) {
                    Log.exception(e);
                }
                // The loader is hidden even if updating the grid threw.
                loader(false);
                showGenderDialog();
            }
        }).getMainCategories(hubId);
    }

    private void trackNoServiceArea() {
        HashMap<String, Object> parmas = new HashMap<>();
        parmas.put("Action", "Services not found");
        Analytics.getInstance().trackEvent("SERVICE_UNAVAILABLE", parmas);
    }

    /**
     * An empty hub resets the bottom navigation to id 0 and an empty name, with no network call.
     * Otherwise the served hub's category is fetched, and an error leaves the navigation
     * unchanged.
     */
    public void getBottomMenuMainCategory(String hubId) {
        if (TextUtils.isEmpty(hubId)) {
            if (getCallback() == null) return;
            BottomNavigationManager manager = getCallback().getBottomNavigationManager();
            if (manager != null) {
                manager.setMainCategory(0, "");
            }
            return;
        }
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
            }

            @Override
            public void onFetchBottomMenuMainCategory(int id, String name) {
                super.onFetchBottomMenuMainCategory(id, name);
                // The callback may come after detachment, and the host may not provide a manager,
                // so both are checked.
                if (getCallback() == null) return;
                BottomNavigationManager manager = getCallback().getBottomNavigationManager();
                if (manager != null) {
                    manager.setMainCategory(id, name);
                }
            }
        }).getBottomMenuMainCategory(hubId);
    }

    /**
     * A new GenderDialog is created and show() is called after every categories response. Its
     * loader requests are passed through to this fragment's loader.
     */
    private void showGenderDialog() {
        if (getContext() == null) return;
        new GenderDialog(getContext(), new GenderDialog.Callback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void showLoader(boolean showProgress) {
                loader(showProgress);
            }
        }).show();
    }

    /**
     * Sets the panel's visibility before refreshBookingStatus, because that method reads the
     * panel's visibility. The wording mentions products only when they are enabled. CartManager is
     * told the new served state as well.
     */
    private void showNoServiceArea(boolean show) {
        if (show) vServiceUnavailable.setVisibility(View.VISIBLE);
        else vServiceUnavailable.setVisibility(View.GONE);
        if (!App.getInstance().isProductsEnabled()) {
            vServiceUnavailableText1.setText("Services are unavailable at this location.");
            vServiceUnavailableText2.setText("Kindly change the location to book services.");
        } else {
            vServiceUnavailableText1.setText("Services are unavailable at this location, but you may buy products.");
            vServiceUnavailableText2.setText("Kindly change the location to book services or buy products.");
        }
        mCartManager.processNoServiceArea(show);
        refreshBookingStatus();
    }

    /**
     * Hidden first so a disabled flag always leaves the section hidden. When enabled, the banner
     * image is loaded from App's URL.
     */
    private void setProductVisibility() {
        vBuyProductsContainer.setVisibility(View.GONE);
        if (App.getInstance().isProductsEnabled()) {
            Utility.setHomeProductBanner(App.getInstance().getProductsBannerUrl(), vBuyProducts);
            vBuyProductsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guests see the section without the amount row.
     */
    private void setBeautyCoinsVisibility() {
        vBeautyCoinsContainer.setVisibility(View.GONE);

        if (App.getInstance().isCashKaroEnabled()) {
            vBeautyCoinsContainer.setVisibility(View.VISIBLE);
            if (!User.INSTANCE.isLoggedIn()) findViewById(R.id.vBeautyAmountContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Public and guarded, because it can be called before the view exists. The image is loaded
     * only when shown.
     */
    public void showHomeImage(boolean show) {
        if (vHomeImage == null) return;
        if (show) Utility.setImage(App.getInstance().getHomeImageUrl(), vHomeImage);
        vHomeImage.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vViewAllMostViewedBlogPost) {
            onClickBlogPost();
        } else if (v == vBeautyCoinsContainer) {
            Intent intent = new Intent(getContext(), BeautyCoinsActivity.class);
            startActivity(intent);
        } else if (v == vBuyProductsContainer) {
            Intent intent = new Intent(getContext(), ProductsActivity.class);
            startActivity(intent);
        } else if (v == vViewAllRecentBlogPost) {
            onClickBlogPost();
        } else if (v == vChangeLocation) {
            changeLocation();
        } else if (v == vNotification) {
            if (vContainerCategories.getVisibility() != View.VISIBLE) {
                Dialogs.showToast(getContext(), "Please change your location to one of the service cities to access notifications");
                return;
            }
            Intent intent = new Intent(getContext(), NotificationsActivity.class);
            startActivity(intent);
        } else if (v == vSearch) {
            if (vContainerCategories.getVisibility() != View.VISIBLE) {
                Dialogs.showToast(getContext(), "Please change your location to one of the service cities " +
                        "to search for services");
                return;
            }
            Intent intent = new Intent(getContext(), SearchServiceActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Hides the loader even when the fragment has no context and the screen does not open.
     */
    private void goToAddresses() {
        loader(false);
        if (getContext() == null) return;
        Intent intent = new Intent(getContext(), AddressesActivity.class);
        intent.putExtra("IS_SEARCH_SERVICE_ON_ADDRESS", true);
        startActivityForResult(intent, REQUEST_SELECT_ADDRESS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mCartManager != null) {
            mCartManager.onActivityResult(requestCode, resultCode, data);
        }
        if (mBookingStatusManager != null) {
            mBookingStatusManager.onActivityResult(requestCode, resultCode, data);
        }
        if (locationHelper != null) {
            locationHelper.onActivityResult(requestCode, resultCode, data);
        }
        switch (requestCode) {
            case REQUEST_SELECT_ADDRESS: {
                if (resultCode == Activity.RESULT_OK) {
                    Address add = null;
                    if (data != null) {
                        add = data.getParcelableExtra("CLICKED_ADDRESS");
                    }
                    // A picked address is checked with its own fields and id. forceChecked false
                    // means a logged-in user sends isLocationChanged "true".
                    if (add != null) {
                        String lat = "";
                        String lng = "";
                        String placeId = "";
                        if (add.getGeoCode() != null) {
                            lat = add.getGeoCode().getLat();
                            lng = add.getGeoCode().getLng();
                            placeId = add.getGeoCode().getPlaceId();
                        }
                        setCurrentLocationAndCallEligibility(add.getAddressToDisplay(), add.getAddress(), add.getAddress1(), String.valueOf(add.getId()), add.getLandmark(), User.INSTANCE.getId(), false, lat, lng, placeId);
                    } else {
                        // Without a picked address, the saved address and id are cleared and the
                        // last stored GPS location is checked instead. forceChecked true sends
                        // isLocationChanged "false".
                        PreferenceHandler.writeString(getContext(), "address", "");
                        PreferenceHandler.writeString(getContext(), "addressId", "");

                        String lat = PreferenceHandler.readString(getContext(), "lat", "");
                        String lng = PreferenceHandler.readString(getContext(), "lng", "");
                        String placeId = PreferenceHandler.readString(getContext(), "PLACE_ID", "");

                        setCurrentLocationAndCallEligibility(PreferenceHandler.readString(getContext(), "location", ""), "", "", "", PreferenceHandler.readString(getContext(), "landmark", ""), User.INSTANCE.getId(), true, lat, lng, placeId);
                    }
                }
            }
            break;
            case REQUEST_SELECT_ADDRESS_FROM_MAP: {
                //set address from shared preference
                if (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED) {
                    String lat = PreferenceHandler.readString(getContext(), "lat", "");
                    String lng = PreferenceHandler.readString(getContext(), "lng", "");
                    String placeId = PreferenceHandler.readString(getContext(), "PLACE_ID", "");
                    setCurrentLocationAndCallEligibility(PreferenceHandler.readString(getContext(), "location", ""), "", "", "", "", "", true, lat, lng, placeId);
                }
            }
            break;
            case REQUEST_RESOLUTION_REQUIRED: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        startLocationUpdates();
                        break;
                    }
                    case Activity.RESULT_CANCELED: {
                        Dialogs.showToast(getContext(), "We could not find the locality where you are located currently. Please enter the locality manually.");
                        changeLocation();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
            // The edit screen's result only marks a refresh; the actual reprocessing happens in
            // the next onStart.
            case REQUEST_UPDATE_ADDRESS: {
                setRefresh(true);
            }
            break;
        }
    }

    /**
     * Static, so CartManager's callback and other code can ask the next onStart to reprocess the
     * address.
     */
    public static void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    @Override
    public void onPauseVideo() {

    }

    @Override
    public void onStartVideo() {

    }

    @Override
    public void onFetchNotifications(List<NotificationTable> notifications) {
        vNotificationCount.setVisibility(View.GONE);
        if (notifications != null && !notifications.isEmpty() && notifications.size() > 0) {
            int notificationCount = 0;
            for (NotificationTable notificationTable : notifications) {
                if (notificationTable.isNewNotification()) {
                    notificationCount += 1;
                }
            }
            if (notificationCount > 0) {
                vNotificationCount.setText(String.valueOf(notificationCount));
                vNotificationCount.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClearNotifications() {
        NotificationRepository.getInstance(this).getAllNotifications();
    }

    /**
     * The dialog is reused and its callback replaced on each call. It is shown only if not already
     * showing, so repeated hub changes do not stack dialogs. OK clears every cart and refreshes
     * the CartManager.
     */
    private void showCartClearAlert() {
        if (addressChangeDialog == null) {
            addressChangeDialog = Utility.getAppDialog(getContext(),
                    "It may clear your cart depending on the services available at your location");
        }
        addressChangeDialog.setMessage("It may clear your cart depending on the services available at your location");
        addressChangeDialog.setCancelable(false);
        addressChangeDialog.setCallback(new AppDialog.Callback() {
            @Override
            public void onClickOk() {
                super.onClickOk();
                Cart.clearAll();
                if (mCartManager != null)
                    mCartManager.onResume();
            }
        });
        if (!addressChangeDialog.isShowing()) {
            addressChangeDialog.show();
        }
    }

    @Override
    public void onNewNotification() {
        handler.post(() -> {
            NotificationRepository.getInstance(HomeFragment.this).getAllNotifications();
        });
    }

    /**
     * Location progress uses the same loader as everything else.
     */
    private void locationProgress(boolean show) {
        loader(show);
    }

    /**
     * A default address goes through manageDefaultAddress. A repository error shows its message.
     * Having no address falls back to GPS lookup.
     */
    private void processDefaultAddress() {
        AddressRepository.getInstance(new AddressRepository.Callback() {
            @Override
            public void onDefaultAddress(Address address) {
                super.onDefaultAddress(address);
                manageDefaultAddress(address);
            }

            @Override
            public void onError(String message) {
                locationProgress(false);
                AppDialog dialog = Utility.getAppDialog(getContext(), message);
                if (dialog != null)
                    dialog.show();
            }

            @Override
            public void onAddressNotFound() {
                super.onAddressNotFound();
                locationProgress(false);
                updateLocationFromGps();
            }
        }).getDefaultAddress();
    }

    /**
     * Only a non-null address flagged as default is saved to preferences and checked, with
     * forceChecked false. Any other result just hides the loader.
     */
    private void manageDefaultAddress(Address address) {
        locationProgress(false);
        if (address != null)
            if (address.isIsDefault()) {
                saveDefaultAddressInPref(address);
                String lat = "";
                String lng = "";
                String placeId = "";
                if (address.getGeoCode() != null) {
                    lat = address.getGeoCode().getLat();
                    lng = address.getGeoCode().getLng();
                    placeId = address.getGeoCode().getPlaceId();
                }
                setCurrentLocationAndCallEligibility(address.getAddressToDisplay(), address.getAddress(), address.getAddress1(), String.valueOf(address.getId()), address.getLandmark(), String.valueOf(address.getUser_id()), false, lat, lng, placeId);
            }
    }

    /**
     * Missing geocode data stores empty coordinates, and setCurrentLocationAndCallEligibility then
     * asks the user to update the address.
     */
    private void saveDefaultAddressInPref(Address defaultAddress) {
        String lat = "";
        String lng = "";
        String placeId = "";
        if (defaultAddress.getGeoCode() != null) {
            lat = defaultAddress.getGeoCode().getLat();
            lng = defaultAddress.getGeoCode().getLng();
            placeId = defaultAddress.getGeoCode().getPlaceId();
        }
        PreferenceHandler.writeString(getContext(), "lat", lat);
        PreferenceHandler.writeString(getContext(), "lng", lng);
        PreferenceHandler.writeString(getContext(), "PLACE_ID", placeId);
        PreferenceHandler.writeString(getContext(), "location", defaultAddress.getAddressToDisplay());
        App.getInstance().setSavedAddress(true);
        PreferenceHandler.writeString(getContext(), "landmark", defaultAddress.getLandmark());
        PreferenceHandler.writeString(getContext(), "address", defaultAddress.getAddressToDisplay());
        PreferenceHandler.writeString(getContext(), "addressId", String.valueOf(defaultAddress.getId()));
    }

    /**
     * The server's reply to setDefault comes back as the default address and continues through
     * manageDefaultAddress. An error sends the user to the address list.
     */
    private void setAddressAsDefault(String address_id) {
        AddressRepository.getInstance(new AddressRepository.Callback() {
            @Override
            public void onDefaultAddress(Address address) {
                super.onDefaultAddress(address);
                manageDefaultAddress(address);
            }

            @Override
            public void onError(String message) {
                loader(false);
                goToAddresses();
            }
        }).setDefault(address_id);
    }

    /**
     * Needs a user id and a manager. It tells the manager whether services are available, which is
     * the opposite of the panel's visibility, and processes the OTP and last booking while the
     * panel is shown.
     */
    public void refreshBookingStatus() {
        if (!TextUtils.isEmpty(mUserId) && mBookingStatusManager != null) {
            mBookingStatusManager.servicesAvailable(vServiceUnavailable.getVisibility() != View.VISIBLE);
            if (vServiceUnavailable.getVisibility() == View.VISIBLE)
                mBookingStatusManager.processServiceOtpAndLastBooking();
        }
    }

    /**
     * Shows the address, then checks eligibility only if lat and lng are non-empty, not the text
     * "null", and the address is non-empty. isLocationChanged is "false" when forceChecked is set
     * or the user is a guest, otherwise "true". Without coordinates, guests get a toast, while
     * logged-in users get a non-cancelable prompt that opens the address editor with the given id,
     * building and street.
     */
    public void setCurrentLocationAndCallEligibility(String address, String buildingName, String streetName, String addressId, String landmark, String userId, boolean forceChecked, String lat, String lng, String placeId) {
        vAddressLine2.setText(address);
        currentLocationLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && !"null".equalsIgnoreCase(lat) && !"null".equalsIgnoreCase(lng)) {
            // An empty address leaves the loader off and skips the check.
            loader(!TextUtils.isEmpty(address));
            if (!TextUtils.isEmpty(address))
                callEligibilityController(address, addressId, forceChecked || !User.INSTANCE.isLoggedIn() ? "false" : "true", landmark, userId, lat, lng, placeId);
        } else {
            loader(false);
            if (!User.INSTANCE.isLoggedIn()) {
                Dialogs.showToast(getContext(), "Unable to resolve address !");
                return;
            }
            final AppDialog dialog = Utility.getAppDialog(getContext(), "Please update your address to proceed.").setCallback(new AppDialog.Callback() {
                @Override
                public void onClickOk() {
                    super.onClickOk();
                    Intent intent = new Intent(getContext(), AddAddressActivity.class);
                    intent.setAction("ACTION_UPDATE_ADDRESS");
                    intent.putExtra("addressId", addressId);
                    intent.putExtra("BUILDING_NAME", buildingName);
                    intent.putExtra("STREET_COLONY", streetName);
                    startActivityForResult(intent, REQUEST_UPDATE_ADDRESS);
                }
            });
            dialog.setCancelable(false);
            if (!dialog.isShowing()) dialog.show();

        }
    }


    @Override
    public void onClickBlogPost() {
        startActivity(new Intent(getContext(), BlogActivity.class));
    }

    /**
     * Both outcomes continue into the offers carousel and footer banners. Success with a non-empty
     * list refills mHorizontalBanners in place and shows the section, while an empty list hides
     * it.
     */
    private void fetchHorizontalBanners(String hubId) {
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String message) {
                super.onError(message);
                fetchOffersCarousel();
                getFooterBanners(hubId);
            }

            @Override
            public void onFetchHorizontalFooterBanners(List<HorizontalBannersApi.Banner> horizontalFooterBanners) {
                super.onFetchHorizontalFooterBanners(horizontalFooterBanners);
                getFooterBanners(hubId);
                if (horizontalFooterBanners != null && !horizontalFooterBanners.isEmpty()) {
                    getHorizontalBanners().clear();
                    getHorizontalBanners().addAll(horizontalFooterBanners);
                    vHorizontalBannersContainer.setVisibility(View.VISIBLE);
                    mHorizontalBannersAdapter.notifyDataSetChanged();
                } else vHorizontalBannersContainer.setVisibility(View.GONE);

                fetchOffersCarousel();
                getFooterBanners(hubId);
            }
        }).fetchHorizontalBanner(hubId);
    }

    @Override
    public void onClickFooterBanner(FooterBannersApi.ObjectBean bean) {
        if (getActivity() == null) return;
        if (vContainerCategories.getVisibility() != View.VISIBLE) {
            final int deeplinkCode = bean.getDeeplinkCode();
            if (deeplinkCode == 45) {
                return;
            }
            if (deeplinkCode == 7 || deeplinkCode == 6 || deeplinkCode == 2) {
                new DeepLink(getActivity()).process(bean);
            }
        } else {
            new DeepLink(getActivity()).process(bean);
        }
    }

    /**
     * Implemented by the host activity. onRequireRefresh follows a served eligibility result,
     * onClickDrawerMenu comes from the hamburger icon, and getBottomNavigationManager may return
     * null, which callers check.
     */
    public interface Callback {
        void onRequireRefresh();

        void onClickDrawerMenu();

        BottomNavigationManager getBottomNavigationManager();
    }

    /**
     * Sends the stored location fields to "/location-tracker" along with the user id and the
     * tracking token saved from "track-event/token". address1 and landmark both come from the
     * "landmark" key, and the country is fixed.
     */
    public void getLocationTrackerAPI() {
        try {

            HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
            params.put("address", PreferenceHandler.readString(getContext(), "location", ""));
            params.put("address1", PreferenceHandler.readString(getContext(), "landmark", ""));
            params.put("city", PreferenceHandler.readString(getContext(), "loc_city", ""));
            params.put("state", PreferenceHandler.readString(getContext(), "loc_state", ""));
            params.put("country", "India");

            params.put("landmark", PreferenceHandler.readString(getContext(), "landmark", ""));
            params.put("latitude", PreferenceHandler.readString(getContext(), "lat", ""));
            params.put("longitude", PreferenceHandler.readString(getContext(), "lng", ""));
            params.put("pincode", PreferenceHandler.readString(getContext(), "postalcode", ""));
            params.put("user_id", User.INSTANCE.getId());
            params.put("trackingToken", App.getInstance().getTrackingToken());
            post("/location-tracker", params);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

}
