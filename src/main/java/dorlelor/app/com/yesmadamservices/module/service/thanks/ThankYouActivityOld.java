/*
 * Shows the confirmation screen after a booking and records it in analytics. onCreate fills the
 * views from the launching Intent's extras, switches between the consultation layout and the
 * tracking layout, sends a THANK_YOU_SCREEN event, and then clears the booked category's cart.
 * onStart starts AnimationManagerOld on each call. Its finish callback reveals the alert and
 * requests "thank-you/banners", and onApiResult fills the footer banner list from the reply.
 * Adapters never hold copies of the banner lists. They read the activity's final lists through
 * callbacks, so those lists are only ever cleared and refilled in place.
 */
package dorlelor.app.com.yesmadamservices.module.service.thanks;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration;
import dorlelor.app.com.yesmadamservices.misc.DisplayCutoutHelper;
import dorlelor.app.com.yesmadamservices.module.Banner;
import dorlelor.app.com.yesmadamservices.module.BannersApi;
import dorlelor.app.com.yesmadamservices.module.FooterBannersAdapter;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsActivity;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ThankYouActivityOld extends BaseActivityOld implements View.OnClickListener {
    /**
     * Intent extra keys read in onCreate. GO_TO_HOME is also set as the action of every Intent
     * that onClick starts.
     */
    public static final String MEET_LINK = "MEET_LINK";
    public static final String DOCTOR_NAME = "DOCTOR_NAME";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String BOOKING_DATE_AND_TIME = "BOOKING_DATE_AND_TIME";
    public static final String TOTAL_SERVICES_TIME = "TOTAL_SERVICES_TIME";
    public static final String CATEGORY_ID = "CATEGORY_ID";
    public static final String MAIN_CATEGORY_ID = "MAIN_CATEGORY_ID";
    public static final String GO_TO_HOME = "GO_TO_HOME";
    private AppCompatTextView vMeetLink, vDoctorName, vDoctorAppointmentDate, vMeetLinkDate, vBookingId;
    private AppCompatTextView vBookingDateAndTime;
    private AppCompatTextView vServiceTime;
    private View vTrackContainer;
    private View vConsultationContainer;


    /**
     * Navigation targets. onClick identifies them by reference equality, so each must be the same
     * instance that received this activity as its click listener.
     */
    private View
            vBack,
            vCheckAppointment,
            vRefer,
            vOffers, vAlertContainer;
    private View vAlertDescription;
    private AppCompatImageView vAlertArrow;
    private RecyclerView vFooterBanners;
    private RecyclerView vCarousel1;
    private RecyclerView vCarousel2;
    private RecyclerView vCarousel3;
    private ThanksCarouselAdapter carouselAdapter1;
    private ThanksCarouselAdapter carouselAdapter2;
    private ThanksCarouselAdapter carouselAdapter3;
    /**
     * Final lists that the carousel and footer adapters and the dot decorations read through
     * callbacks. Replacing a list object would leave them reading the old one.
     */
    private final List<Banner> carousel1 = new ArrayList<>();
    private final List<Banner> carousel2 = new ArrayList<>();
    private final List<Banner> carousel3 = new ArrayList<>();

    private final List<Banner> footerBanners = new ArrayList<>();
    private FooterBannersAdapter footerBannersAdapter;
    /**
     * Created in onCreate and started in onStart. Banner fetching and showing the alert wait until
     * its animation finishes.
     */
    private AnimationManagerOld animationManager;

    @Override
    public void onBack() {
        // Back on this screen goes through goHome rather than returning to the booking flow.
        goHome();
    }

    @Override
    public void onClick(View v) {
        // Called first for every click, before the branch that handles it.
        Utility.disableDoubleClick(v);
        if (v == vBack) {
            onBack();
            return;
        }
        // vMeetLink is only assigned in the consultation branch of onCreate. Outside that branch
        // it is null and this comparison never matches.
        if (v == vMeetLink) {
            ChromeCustomTabs.openTab(getContext(), vMeetLink.getText().toString());
            return;
        }
        // One Intent serves all three destinations. Only the target class changes, and the
        // checkout screen is finished after it starts.
        Intent intent = new Intent();

        if (v == vCheckAppointment) {
            intent.setClass(getContext(), AppointmentsActivity.class);
            // Asks AppointmentsActivity to open its ONGOING tab.
            intent.putExtra("TAB_SELECTION", "ONGOING");


        } else if (v == vRefer) {
            intent.setClass(getContext(), ReferActivity.class);

        } else if (v == vOffers) {
            intent.setClass(getContext(), NotificationsActivity.class);

        }
        // The GO_TO_HOME action travels with every destination.
        intent.setAction(GO_TO_HOME);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is always full screen. From Android P onward it also draws without layout
        // limits and into the short-edge display cutout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            DisplayCutoutHelper.setCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
        }
        setContentView(R.layout.activity_thank_you_old);
        vAlertContainer = findViewById(R.id.alert_container);
        vAlertContainer.setVisibility(View.GONE);
        vAlertDescription = findViewById(R.id.alert_description);
        vAlertArrow = findViewById(R.id.alertArrow);
        vAlertDescription.setVisibility(View.GONE);
        // Toggles the alert description with a fade, swapping the arrow between down (open) and
        // right (closed). It works from the current visibility, so each tap flips the state.
        vAlertContainer.setOnClickListener(v -> {
            if (vAlertDescription.getVisibility() == View.GONE) {
                vAlertDescription.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_in));
                vAlertDescription.setVisibility(View.VISIBLE);
                vAlertArrow.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.arrow_down));
            } else {
                vAlertDescription.startAnimation(AnimationUtils.loadAnimation(v.getContext(), R.anim.fade_out));
                vAlertDescription.setVisibility(View.GONE);
                vAlertArrow.setImageDrawable(ContextCompat.getDrawable(v.getContext(), R.drawable.right_arrow));
            }
        });

        vBookingId = findViewById(R.id.vBookingId);
        vBookingId.setText("Booking Id: " + getIntent().getStringExtra(ORDER_ID));
        vBookingDateAndTime = findViewById(R.id.vBookingDateAndTime);
        vBookingDateAndTime.setText(getIntent().getStringExtra(BOOKING_DATE_AND_TIME));
        vServiceTime = findViewById(R.id.vServiceTime);
        // The extra defaults to 0. For example, an extra of 45 displays "in 45 minutes".
        vServiceTime.setText("in " + getIntent().getIntExtra(TOTAL_SERVICES_TIME, 0) + " minutes");
        // Revealing the alert and fetching banners are chained to the end of the animation.
        // Neither happens until the manager reports it has finished.
        animationManager = new AnimationManagerOld(this, new AnimationManagerOld.Callback() {
            @Override
            public void onAnimationFinished() {
                vAlertContainer.setVisibility(View.VISIBLE);
                fetchFooterBanners();
            }
        });
        vBack = findViewById(R.id.vBack);
        vCheckAppointment = findViewById(R.id.vCheckAppointment);
        vRefer = findViewById(R.id.vRefer);
        vOffers = findViewById(R.id.vOffers);

        vBack.setOnClickListener(this);
        vCheckAppointment.setOnClickListener(this);
        vRefer.setOnClickListener(this);
        vOffers.setOnClickListener(this);

        // Both ids fall back to the empty string when the Intent or the extra is missing. That
        // keeps the cart lookup, analytics and equals check below free of null.
        String categoryId = "", mainCategoryId = "";

        if (getIntent() != null && getIntent().getStringExtra(CATEGORY_ID) != null)
            categoryId = getIntent().getStringExtra(CATEGORY_ID);
        if (getIntent() != null && getIntent().getStringExtra(MAIN_CATEGORY_ID) != null)
            mainCategoryId = getIntent().getStringExtra(MAIN_CATEGORY_ID);

        // The service ids and names are read from the cart here, before Cart.clear at the end of
        // onCreate empties it. Moving the clear earlier would send empty lists to analytics.
        List<Service> serviceList = Cart.getServicesAsList(categoryId);
        List<String> sIdList = new ArrayList<>();
        List<String> sNameList = new ArrayList<>();
        for (Service service : serviceList) {
            sIdList.add(service.getId());
            sNameList.add(service.getName());
        }

        vTrackContainer = findViewById(R.id.container);
        vConsultationContainer = findViewById(R.id.vConsultationContainer);
        // A consultation booking shows the doctor, date and meeting-link block and hides the
        // tracking container. Any other booking does the reverse.
        if (getIntent() != null && getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false)) {
            vConsultationContainer.setVisibility(View.VISIBLE);
            vTrackContainer.setVisibility(View.GONE);
            vMeetLink = findViewById(R.id.vMeetLink);
            // Underlines the link text. A tap opens that text in a Chrome custom tab via onClick.
            vMeetLink.setPaintFlags(vMeetLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            vMeetLink.setText(getIntent().getStringExtra(MEET_LINK));
            vMeetLink.setOnClickListener(this);
            vMeetLinkDate = findViewById(R.id.vMeetLinkDate);
            vMeetLinkDate.setText("To join the video call, click this link at " + getIntent().getStringExtra(BOOKING_DATE_AND_TIME));
            vDoctorAppointmentDate = findViewById(R.id.vDoctorAppointmentDate);
            vDoctorAppointmentDate.setText(getIntent().getStringExtra(BOOKING_DATE_AND_TIME));
            vDoctorName = findViewById(R.id.vDoctorName);
            vDoctorName.setText(getIntent().getStringExtra(DOCTOR_NAME));


        } else {
            vConsultationContainer.setVisibility(View.GONE);
            vTrackContainer.setVisibility(View.VISIBLE);
        }

        // Both set-up methods hide their RecyclerViews. Nothing is visible until banner data
        // arrives.
        initCarousels();
        initFooterBanners();

        // The event combines the booked services with the category names held by App and the raw
        // ids from the Intent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("Service Ids", sIdList);
        map.put("Service Names", sNameList);
        map.put("Main Category", App.getInstance().getSelectedMainCategoryName());
        map.put("Service Category", App.getInstance().getSelectedCategoryName());
        map.put("Action", "Open");
        map.put("cid", categoryId);
        map.put("mcid", mainCategoryId);

        Analytics.getInstance().trackEvent("THANK_YOU_SCREEN", map);

        // Clears the booked category's cart and the home-care product cart after the event is
        // tracked.
        Cart.clear(categoryId);
        HomeCareProductsCart.getInstance().clear();
        // A booking in category "15" also clears the cart of category "5".
        if (categoryId.equals("15")) Cart.clear("5");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs again whenever the activity returns to the foreground, not only on first launch.
        animationManager.start();
    }

    /**
     * Builds three hidden carousels whose adapters read carousel1, carousel2 and carousel3 through
     * callbacks. A click on any carousel goes to the shared onClickBanner.
     */
    private void initCarousels() {
        vCarousel1 = findViewById(R.id.carousel_1);
        vCarousel2 = findViewById(R.id.carousel_2);
        vCarousel3 = findViewById(R.id.carousel_3);
        vCarousel1.setVisibility(View.GONE);
        vCarousel2.setVisibility(View.GONE);
        vCarousel3.setVisibility(View.GONE);
        // The adapter pulls its data through getBanners on demand, so refilling carousel1 in place
        // is enough to change what it can show.
        carouselAdapter1 = new ThanksCarouselAdapter(new ThanksCarouselAdapter.Callback() {
            @Override
            public List<Banner> getBanners() {
                return ThankYouActivityOld.this.carousel1;
            }

            @Override
            public void onClickBanner(Banner banner) {
                ThankYouActivityOld.this.onClickBanner(banner);
            }


        });
        carouselAdapter2 = new ThanksCarouselAdapter(new ThanksCarouselAdapter.Callback() {
            @Override
            public List<Banner> getBanners() {
                return ThankYouActivityOld.this.carousel2;
            }

            @Override
            public void onClickBanner(Banner banner) {
                ThankYouActivityOld.this.onClickBanner(banner);
            }


        });
        carouselAdapter3 = new ThanksCarouselAdapter(new ThanksCarouselAdapter.Callback() {
            @Override
            public List<Banner> getBanners() {
                return ThankYouActivityOld.this.carousel3;
            }

            @Override
            public void onClickBanner(Banner banner) {
                ThankYouActivityOld.this.onClickBanner(banner);
            }


        });
        vCarousel1.setAdapter(carouselAdapter1);
        vCarousel2.setAdapter(carouselAdapter2);
        vCarousel3.setAdapter(carouselAdapter3);
        attacheDots(vCarousel1, carouselAdapter1);
        attacheDots(vCarousel2, carouselAdapter2);
        attacheDots(vCarousel3, carouselAdapter3);

    }

    /**
     * Adds a dot indicator and page snapping to a carousel. Each decoration finds its own list's
     * size by comparing the adapter with the three fields.
     */
    private void attacheDots(RecyclerView vRecycler, ThanksCarouselAdapter adapter) {
        CirclePagerIndicatorDecoration decoration = new CirclePagerIndicatorDecoration();
        // In infinite mode the dot count comes from the list, not the adapter. For
        // carouselAdapter3 the supplier returns carousel3.size(), and any adapter other than the
        // second or third falls back to carousel1.
        decoration.setInfinite(true, () -> (adapter == carouselAdapter2 ? carousel2 : adapter == carouselAdapter3 ? carousel3 : carousel1).size());
        // Places the dots 26 units from the RecyclerView. Items are not treated as full width, and
        // inactive dots use grey_extra_light.
        decoration.setOffsetFromRecycyler(26);
        decoration.setFullWidthItem(false);
        decoration.setInactiveColor(getResources().getColor(R.color.grey_extra_light));


        vRecycler.addItemDecoration(decoration);
        // A new PagerSnapHelper per RecyclerView makes each swipe settle on a single banner.
        new PagerSnapHelper().attachToRecyclerView(vRecycler);
    }


    /**
     * Requests the same endpoint as fetchFooterBanners. onApiResult handles that reply by filling
     * only footerBanners.
     */
    private void fetchCarousels() {
        String endpoint = "thank-you/banners";
        get(endpoint, "");
    }

    /**
     * The footer adapter is created here but attached in onApiResult, only once a non-empty banner
     * list has arrived.
     */
    private void initFooterBanners() {
        vFooterBanners = findViewById(R.id.footer_banners);
        vFooterBanners.setVisibility(View.GONE);
        footerBannersAdapter = new FooterBannersAdapter(new FooterBannersAdapter.Callback() {
            @Override
            public List<Banner> getBanners() {
                return ThankYouActivityOld.this.footerBanners;
            }

            @Override
            public void onClickBanner(Banner banner) {
                ThankYouActivityOld.this.onClickBanner(banner);
            }
        });
        // A fixed size and no nested scrolling let the footer list sit inside the screen's outer
        // scrolling layout.
        vFooterBanners.setHasFixedSize(true);
        vFooterBanners.setNestedScrollingEnabled(false);
    }

    /**
     * Called from the animation callback. The reply is handled in onApiResult under the same
     * endpoint string.
     */
    private void fetchFooterBanners() {
        String endpoint = "thank-you/banners";
        get(endpoint, "");
    }

    /**
     * Shared click target for banners in all carousels and the footer. DeepLink.process handles
     * the navigation.
     */
    private void onClickBanner(Banner banner) {
        // Banners with deeplink code 45 are ignored on click.
        if (banner.getDeeplinkCode() == 45) return;
        DeepLink deepLink = new DeepLink(this);
        deepLink.process(banner);
    }

    @Override
    public void onApiResult(String endpoint, String json, String error, Object extras) {
        // The base class handles the result first, then this method processes only the banner
        // endpoint, compared case-insensitively.
        super.onApiResult(endpoint, json, error, extras);
        if (endpoint.equalsIgnoreCase("thank-you/banners")) {
            try {
                Gson gson = new Gson();
                BannersApi result = gson.fromJson(json, BannersApi.class);
                // A null parse result leaves the footer exactly as it was.
                if (result == null) return;
                // A status other than "success" changes nothing. A null status throws here and is
                // logged by the catch below.
                if (result.getStatus().equals("success")) {
                    List<Banner> bannerList = result.getObject();
                    // An empty or missing list hides the footer but leaves footerBanners
                    // unchanged.
                    if (bannerList == null || bannerList.isEmpty()) {
                        vFooterBanners.setVisibility(View.GONE);
                        return;
                    }
                    // The list is refilled in place because the adapter reads this same list
                    // object through its callback.
                    footerBanners.clear();
                    footerBanners.addAll(bannerList);
                    vFooterBanners.setAdapter(footerBannersAdapter);
                    vFooterBanners.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any parsing or UI failure is logged and the footer keeps its previous state.
                Log.exception(e);
            }
        }

    }
}
