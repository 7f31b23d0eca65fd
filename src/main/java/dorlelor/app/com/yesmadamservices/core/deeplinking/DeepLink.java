/*
 * Turns deep-link requests into navigation. Each process overload copies fields from a banner,
 * search result, notification row or past booking into a blank Intent under the shared keys, then
 * passes it to process(Intent). That method marks a flagged notification as seen, reads a numeric
 * code stored either as an int or as numeric text, and switches on it to open a screen, show a
 * dialog or store coupon data. Service and product codes go through helpers that normalise ids
 * first. The Activity given to the constructor is used for every launch and dialog, so an instance
 * is tied to that screen.
 */
package dorlelor.app.com.yesmadamservices.core.deeplinking;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.misc.DeepLinkedBannersActivity;
import dorlelor.app.com.yesmadamservices.module.ImagesContent;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDelayDialog;
import dorlelor.app.com.yesmadamservices.module.cashkaro.CashKaroActivity;
import dorlelor.app.com.yesmadamservices.module.franchise.FranchiseActivity;
import dorlelor.app.com.yesmadamservices.module.home.HorizontalBannersApi;
import dorlelor.app.com.yesmadamservices.module.home.LastBookingApi;
import dorlelor.app.com.yesmadamservices.module.home.Remedies.RemediesActivity;
import dorlelor.app.com.yesmadamservices.module.home.Search.SearchApiModel;
import dorlelor.app.com.yesmadamservices.module.home.TieUpFormActivity;
import dorlelor.app.com.yesmadamservices.module.home.banners.Banner;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationRepository;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.prime.PrimeHistoryActivity;
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.FeedbackActivity;
import dorlelor.app.com.yesmadamservices.module.service.categories.CategoriesTopBannersApi;
import dorlelor.app.com.yesmadamservices.module.service.categories.ServiceCategoriesActivity;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationFormActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.voucher.VouchersActivity;
import dorlelor.app.com.yesmadamservices.module.wallet.WalletActivity;
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Takes an Intent, or an object that is first turned into one, and routes it by its deep-link
 * code. process(Intent) is the single dispatcher that every other overload ends in.
 */
public class DeepLink {

    /**
     * Starts every activity and owns every dialog shown here, so it must still be a live Activity
     * whenever a process call runs.
     */
    private final Activity context;

    /**
     * Codes read from the DEEP_LINK_CODE extra. The values are not in sequence, so a new code must
     * not reuse any value already in this list. A code that no case handles is ignored without any
     * error.
     */
    public static final int CODE_SERVICE = 1;
    public static final int CODE_REFER = 2;
    public static final int CODE_CASH_KARO = 3;
    public static final int CODE_TIE_UP = 4;
    public static final int CODE_PRODUCT = 5;
    public static final int CODE_FRANCHISE = 6;
    public static final int CODE_OUTBOUND_URL = 7;
    public static final int CODE_BANNER_IMAGES_CONTENT = 8;
    public static final int CODE_WALLET = 9;
    public static final int CODE_REMEDIES = 10;
    public static final int CODE_SERVICE_CATEGORY = 11;
    public static final int CODE_CONSULTATION_FORM = 12;
    public static final int CODE_PRIME_MEMBERSHIP = 13;
    public static final int CODE_DELAY_APPOINTMENT = 14;
    /**
     * CODE_BANNER_NOT_CLICKABLE is checked only by the module Banner overload. process(Intent) has
     * no case for it, so on that path it does nothing.
     */
    public static final int CODE_FEEDBACK = 100;
    public static final int CODE_COUPON = 101;
    public static final int CODE_VOUCHER = 20;
    public static final int CODE_BLOG = 21;
    public static final int CODE_BANNER_NOT_CLICKABLE = 45;
    public static final int CODE_CLEAR_NOTIFICATIONS = 404;
    /**
     * Extra keys shared by the builders below and by process(Intent). Changing a value breaks
     * links built elsewhere that use the same text key.
     */
    public static final String KEY_SERVICE_ID = "serviceId";
    public static final String KEY_SERVICE_CATEGORY_ID = "catId";
    public static final String KEY_SERVICE_SUB_CATEGORY_ID = "subCatId";
    public static final String KEY_SERVICE_SUB_HEADING = "subHeading";
    public static final String KEY_SERVICE_SUB_HEADING_ID = "subHeadingId";
    public static final String KEY_PRODUCT_CATEGORY_ID = "productCategoryId";
    public static final String KEY_PRODUCT_SUB_CATEGORY_ID = "productSubCategoryId";
    public static final String KEY_PRODUCT_ID = "productId";
    public static final String KEY_MAIN_CATEGORY_NAME = "mainCategoryName";
    public static final String KEY_MAIN_CATEGORY_ID = "mainCategoryId";
    public static final String KEY_OUTBOUND_URL = "outbound_url";
    public static final String KEY_HUB_ID = "hubId";
    public static final String KEY_COUPON = "coupon";
    public static final String KEY_ORDER_ID = "orderId";
    public static final String KEY_BEAUTICIAN_NAME = "beauticianName";
    public static final String KEY_APPOINTMENT_DELAY_TIME = "delayTime";
    public static final String CAMPAIGN = "campaign";

    /**
     * Extras read only when KEY_IS_NOTIFICATION is true. Only the id is used here, to mark that
     * notification as seen.
     */
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String KEY_NOTIFICATION_TITLE = "KEY_NOTIFICATION_TITLE";
    public static final String KEY_NOTIFICATION_DESCRIPTION = "KEY_NOTIFICATION_DESCRIPTION";
    public static final String KEY_NOTIFICATION_MESSAGE = "KEY_NOTIFICATION_MESSAGE";
    public static final String KEY_NOTIFICATION_IMAGE_URL = "KEY_NOTIFICATION_IMAGE_URL";
    public static final String KEY_NOTIFICATION_ACTIONS = "KEY_NOTIFICATION_ACTIONS";
    public static final String KEY_IS_NOTIFICATION = "KEY_IS_NOTIFICATION";

    /**
     * Not read anywhere in this class.
     */
    public static final String KEY_NOTIFICATION_WEB_URL = "gcm_webUrl";

    /**
     * The routing code may be stored as an int or as numeric text. process(Intent) accepts either
     * form, for example "1" resolves to CODE_SERVICE.
     */
    public static final String DEEP_LINK_CODE = "deeplinkCode";

    /**
     * Holds an ArrayList of image URL strings built from a banner's content images. The
     * CODE_BANNER_IMAGES_CONTENT case passes it on to the gallery screen.
     */
    public static final String KEY_BANNER_IMAGES_CONTENT = "KEY_BANNER_IMAGES_CONTENT";
    public static final String KEY_REMEDIES_CATEGORY_ID = "remediesCategoryId";
    public static final String KEY_REMEDIES_SUB_CATEGORY_ID = "remediesSubCategoryId";
    public static final String KEY_REMEDY_ID = "remedyId";

    /**
     * No work is done at construction. Navigation happens only when a process method is called.
     */
    public DeepLink(Activity context) {
        this.context = context;
    }

    private Activity getContext() {
        return context;
    }

    /**
     * Reads the product category, subcategory and product ids, then opens the products screen with
     * all three as ints. A missing or unreadable id is sent as 0 instead of stopping the launch.
     */
    private void processProducts(Intent data) {
        if (data == null) return;
        // getIntExtra gives 0 when the key is absent or holds a non-int value. 0 is therefore
        // treated as "try the text form next".
        int categoryId = data.getIntExtra(KEY_PRODUCT_CATEGORY_ID, 0);
        if (categoryId == 0) {
            try {
                // An extra sent as text "12" yields 12. A null or non-numeric string throws, the
                // exception is swallowed, and the id stays 0.
                categoryId = Integer.parseInt(data.getStringExtra(KEY_PRODUCT_CATEGORY_ID));
            } catch (Exception ignore) {
            }
        }
        int subCategoryId = data.getIntExtra(KEY_PRODUCT_SUB_CATEGORY_ID, 0);
        if (subCategoryId == 0) {
            try {
                subCategoryId = Integer.parseInt(data.getStringExtra(KEY_PRODUCT_SUB_CATEGORY_ID));
            } catch (Exception ignore) {
            }
        }
        // The literal "productId" is the same text as KEY_PRODUCT_ID, so this reads the same extra
        // the builders write.
        int productId = data.getIntExtra("productId", 0);
        if (productId == 0) {
            try {
                productId = Integer.parseInt(data.getStringExtra("productId"));
            } catch (Exception ignore) {
            }
        }
        // The screen always gets int extras, whichever form the ids arrived in.
        Intent intent = new Intent(getContext(), ProductsActivity.class);
        intent.putExtra(KEY_PRODUCT_CATEGORY_ID, categoryId);
        intent.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, subCategoryId);
        intent.putExtra(KEY_PRODUCT_ID, productId);
        getContext().startActivity(intent);
    }

    /**
     * Hands service links to ServiceDeepLinker. Nothing opens unless both the category id and the
     * hub id are present.
     */
    private void processServices(Intent intent) {
        if (intent == null) return;

        // The category id must be stored as a String. An int stored under this key reads as null
        // here, and the link is dropped.
        String categoryId = intent.getStringExtra(KEY_SERVICE_CATEGORY_ID);

        // Also rejects the literal text "null", which String.valueOf produces for a null
        // reference, as some builders below use it.
        if (TextUtils.isEmpty(categoryId) || "null".equalsIgnoreCase(categoryId)) {
            return;
        }
        String subCategoryId = intent.getStringExtra(KEY_SERVICE_SUB_CATEGORY_ID);
        String subCategoryName = intent.getStringExtra(KEY_SERVICE_SUB_HEADING);
        // Read as an int with a default of 0. A value stored under this key as text therefore
        // arrives as 0.
        int subCategoryHeadingId = intent.getIntExtra(KEY_SERVICE_SUB_HEADING_ID, 0);
        String serviceId = intent.getStringExtra(KEY_SERVICE_ID);
        // Optional fields are turned into "" so the linker never receives null for them.
        if (TextUtils.isEmpty(subCategoryId)) subCategoryId = "";
        if (TextUtils.isEmpty(serviceId)) serviceId = "";
        if (TextUtils.isEmpty(subCategoryName)) subCategoryName = "";
        String hubId = intent.getStringExtra(KEY_HUB_ID);
        String campaign = intent.getStringExtra(CAMPAIGN);

        // The builders read the hub id from preferences with "" as the default. When no hub is
        // stored, every service link stops here.
        if(TextUtils.isEmpty(hubId)) return;

        // A new linker is built for each request with the hub and campaign. Campaign may be null.
        new ServiceDeepLinker(getContext(), hubId, campaign)
                .link(categoryId, subCategoryId, subCategoryName, subCategoryHeadingId, serviceId);
    }

    /**
     * Central dispatcher. Extras are read per case, so each case needs only its own keys, and
     * unknown or missing codes fall through without any action.
     */
    public void process(Intent data) {

        if (data == null) return;

        // Runs before any check on the code, so the launch intent held by Core is cleared even
        // when this Intent carries no usable code.
        Core.setAppLaunchIntent(null);

        // Marking as seen is wrapped so a failure is only logged and never stops the navigation
        // below.
        try {
            if (data.getBooleanExtra(DeepLink.KEY_IS_NOTIFICATION, false)) {
                String id = data.getStringExtra(DeepLink.KEY_NOTIFICATION_ID);
                if (id != null) {
                    NotificationRepository.getInstance(null).setSeen(id);
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

        // -1 doubles as "absent". An int extra of -1 is treated the same way and leads to the text
        // lookup.
        int code = data.getIntExtra(DEEP_LINK_CODE, -1);
        if (code == -1) {
            try {
                // Handles builders that store the code as text. "1" becomes 1. Text that is not a
                // number is logged, and code stays -1.
                String temp = data.getStringExtra(DEEP_LINK_CODE);
                if (temp != null) {
                    code = Integer.parseInt(temp);
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
        // Any negative code, whether absent, unparsable or sent negative, ends processing here.
        if (code < 0) return;
        switch (code) {

            // Deletes every stored notification. No screen is opened.
            case CODE_CLEAR_NOTIFICATIONS:
                NotificationRepository.getInstance(null).deleteAll();
                break;
            // Needs catId as a String and a non-empty hubId, as checked in processServices.
            case CODE_SERVICE: {
                processServices(data);
                break;
            }
            // Opens login instead of the refer screen for a signed-out user. After logging in, the
            // user is not sent on to the refer screen from here.
            case CODE_REFER:
                if (User.INSTANCE.isLoggedIn()) {
                    Intent creditBalanceIntent = new Intent(getContext(), ReferActivity.class);
                    getContext().startActivity(creditBalanceIntent);
                } else {
                    Intent loginIntent = new Intent(getContext(), LoginActivity.class);
                    getContext().startActivity(loginIntent);
                }
                break;


            // Opens only when the App flag is on. Otherwise the link does nothing.
            case CODE_CASH_KARO: {
                if (App.getInstance().isCashKaroEnabled()) {
                    getContext().startActivity(new Intent(getContext(), CashKaroActivity.class));
                }
                break;
            }

            case CODE_TIE_UP:
                getContext().startActivity(new Intent(getContext(), TieUpFormActivity.class));
                break;
            // When products are disabled, processing ends before any extras are read.
            case CODE_PRODUCT: {
                if (!App.getInstance().isProductsEnabled()) return;
                processProducts(data);
                break;
            }
            case CODE_FRANCHISE: {
                getContext().startActivity(new Intent(getContext(), FranchiseActivity.class));
                break;
            }

            // An empty URL or the text "null" is skipped, so banners without a link do nothing.
            // Any other string is passed to Utility.processUrl unchanged.
            case CODE_OUTBOUND_URL:
                final String url = data.getStringExtra(KEY_OUTBOUND_URL);
                // The empty branch stands for "ignore" and keeps the null check in one condition.
                if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                    // nothing
                } else {
                    Utility.processUrl(getContext(), url);
                }
                break;

            case CODE_VOUCHER:
                getContext().startActivity(new Intent(getContext(), VouchersActivity.class));
                break;

            case CODE_BLOG:
                ChromeCustomTabs.openTab(getContext(), "https://beautyapp.example/blog/");
                break;

            // The gallery screen is opened even when the URL list is empty or absent.
            case CODE_BANNER_IMAGES_CONTENT:
                Intent intent = new Intent(getContext(), DeepLinkedBannersActivity.class);
                // The list is forwarded as a Serializable under the key the gallery screen reads,
                // "KEY_IMAGE_URLS". It is not KEY_BANNER_IMAGES_CONTENT.
                intent.putExtra("KEY_IMAGE_URLS", data.getSerializableExtra(DeepLink.KEY_BANNER_IMAGES_CONTENT));
                getContext().startActivity(intent);
                break;

            case CODE_WALLET:
                if (User.INSTANCE.isLoggedIn()) {
                    getContext().startActivity(new Intent(getContext(), WalletActivity.class));
                } else {
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            // Order id and beautician name are forwarded even when null. No check is made that
            // they are present.
            case CODE_FEEDBACK:
                String orderId = data.getStringExtra(KEY_ORDER_ID);
                String beauticianName = data.getStringExtra(KEY_BEAUTICIAN_NAME);
                Intent processFeedbackIntent = new Intent(getContext(), FeedbackActivity.class);
                // The feedback screen uses its own key spellings, so values are copied from the
                // deep-link keys under those names.
                processFeedbackIntent.putExtra("KEY_ORDER_ID", orderId);
                processFeedbackIntent.putExtra("KEY_BEAUTICIAN_NAME", beauticianName);
                context.startActivity(processFeedbackIntent);
                break;
            // Each remedies id is parsed separately. One that is missing or non-numeric is left
            // off the Intent, while the others are still sent.
            case CODE_REMEDIES: {
                Intent remedies = new Intent(getContext(), RemediesActivity.class);
                try {
                    // The id is expected as numeric text. An int stored under this key reads as
                    // null here, Integer.valueOf throws, and the extra is skipped.
                    remedies.putExtra(KEY_REMEDIES_CATEGORY_ID, Integer.valueOf(data.getStringExtra(KEY_REMEDIES_CATEGORY_ID)));
                } catch (Exception ignore) {
                }
                try {
                    remedies.putExtra(KEY_REMEDIES_SUB_CATEGORY_ID, Integer.valueOf(data.getStringExtra(KEY_REMEDIES_SUB_CATEGORY_ID)));
                } catch (Exception ignore) {
                }
                try {
                    remedies.putExtra(KEY_REMEDY_ID, Integer.valueOf(data.getStringExtra(KEY_REMEDY_ID)));
                } catch (Exception ignore) {
                }
                getContext().startActivity(remedies);
                break;
            }
            // The main category id may arrive as an int or as text. The screen opens only for a
            // positive id.
            case CODE_SERVICE_CATEGORY: {
                String mainCategoryName = data.getStringExtra(KEY_MAIN_CATEGORY_NAME);
                int mainCategoryId = data.getIntExtra(KEY_MAIN_CATEGORY_ID, 0);
                // Example: an int extra of 7 is used as is. A text extra of "7" reads 0 from
                // getIntExtra, then parses to 7.
                if (mainCategoryId == 0) {
                    try {
                        mainCategoryId = Integer.parseInt(data.getStringExtra(KEY_MAIN_CATEGORY_ID));
                    } catch (Exception ignore) {
                    }
                }
                // The name is stored in App before the launch so the screen can read it there.
                // Only the id travels in the Intent.
                if (mainCategoryId > 0) {
                    App.getInstance().setSelectedMainCategoryName(mainCategoryName);
                    Intent i = new Intent(getContext(), ServiceCategoriesActivity.class);
                    i.putExtra("MAIN_CATEGORY_ID", mainCategoryId);
                    getContext().startActivity(i);
                }

                break;
            }

            // Needs a main category id, a category id and a subcategory id. If any one is missing,
            // nothing opens.
            case CODE_CONSULTATION_FORM: {

                int mainCategoryId = data.getIntExtra(KEY_MAIN_CATEGORY_ID, 0);
                String mainCatId = null;
                try {
                    // A positive int is turned into text. Otherwise the text extra is used, so
                    // both storage forms end up as a String.
                    mainCatId = mainCategoryId > 0 ? String.valueOf(mainCategoryId) : data.getStringExtra(KEY_MAIN_CATEGORY_ID);
                } catch (Exception ignore) {

                }
                String catId = data.getStringExtra(KEY_SERVICE_CATEGORY_ID);
                String subCatId = data.getStringExtra(KEY_SERVICE_SUB_CATEGORY_ID);

                // Rejects null or "" only. Unlike processServices, the literal text "null" passes
                // this check.
                if (TextUtils.isEmpty(mainCatId) || TextUtils.isEmpty(catId) || TextUtils.isEmpty(subCatId)) {
                    return;
                }
                Intent nIntent = new Intent(getContext(), ConsultationFormActivity.class);
                nIntent.putExtra("MAIN_CATEGORY_ID", mainCatId);
                nIntent.putExtra("catId", catId);
                // The category id is sent under two key spellings so either one can be read by the
                // form screen.
                nIntent.putExtra("CATID", catId);
                nIntent.putExtra("subCatId", subCatId);
                nIntent.putExtra(ConsultationActivity.IS_CONSULTATION, true);
                getContext().startActivity(nIntent);
                break;
            }
            // Login comes first, then the App feature flag, then membership state decides between
            // the history screen and the plans screen.
            case CODE_PRIME_MEMBERSHIP: {
                User user = User.INSTANCE;
                if (!user.isLoggedIn()) {
                    // Shows a prompt instead of going straight to login. The login screen opens
                    // only when OK is pressed.
                    Utility.getAppDialog(getContext(), "You must log in to continue")
                            .setCallback(new AppDialog.Callback() {
                                @Override
                                public void onClickOk() {
                                    super.onClickOk();
                                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            }).show();
                    return;
                }
                // Checked after login, so a signed-out user sees the login prompt even when the
                // feature is off.
                if (!App.getInstance().isPrimeEnabled()) return;
                // Prime members, or users for whom history display is turned on, see history.
                // Everyone else sees the plans to buy.
                if (user.isPrime() || App.getInstance().isShowPrimeHistory()) {
                    Intent intent1 = new Intent(getContext(), PrimeHistoryActivity.class);
                    getContext().startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getContext(), PrimePlansActivity.class);
                    getContext().startActivity(intent1);
                }
                break;
            }

            // Requires login, then both the order id and the delay text. The dialog gets both as
            // Strings.
            case CODE_DELAY_APPOINTMENT: {
                if (!User.INSTANCE.isLoggedIn()) {
                    Utility.getAppDialog(getContext(), "You must log in to continue")
                            .setCallback(new AppDialog.Callback() {
                                @Override
                                public void onClickOk() {
                                    super.onClickOk();
                                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                                }
                            }).show();
                    return;
                }

                String orderIdForAppointmentDelay = data.getStringExtra(KEY_ORDER_ID);
                String delayTime = data.getStringExtra(KEY_APPOINTMENT_DELAY_TIME);
                // When either value is missing, the link is dropped without any message.
                if (!TextUtils.isEmpty(orderIdForAppointmentDelay) && !TextUtils.isEmpty(delayTime)) {
                    new AppointmentDelayDialog(getContext(), orderIdForAppointmentDelay, delayTime).show();
                }
                break;
            }
            // Saves the coupon and its category in App for later use. No screen opens here.
            case CODE_COUPON: {
                String coupon = data.getStringExtra(KEY_COUPON);
                String couponCategoryId = data.getStringExtra(KEY_SERVICE_CATEGORY_ID);
                // Both values must be present. Otherwise any coupon already stored in App is left
                // unchanged.
                if (!TextUtils.isEmpty(coupon) && !TextUtils.isEmpty(couponCategoryId)) {
                    App.getInstance().setCoupon(coupon);
                    App.getInstance().setCouponCatId(couponCategoryId);
                }
                break;
            }
        }

    }

    /**
     * Builds the Intent from a search result. Service and product fields are both filled, so the
     * result's code picks which helper reads them.
     */
    public void process(SearchApiModel.Service s) {

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, s.getDeeplinkCode());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, s.getCatId());
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, s.getSubCatId());
        data.putExtra(KEY_SERVICE_SUB_HEADING, s.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, s.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, s.getId());

        // The hub id comes from the "hub_id" preference. If none is saved, "" is stored, and
        // processServices will then drop service links.
        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, s.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, s.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, s.getProductId());


        process(data);
    }

    /**
     * Banner builder. It fills every key the dispatcher may need, then returns this so calls can
     * be chained.
     */
    public DeepLink process(Banner b) {

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, b.getDeeplinkCode());

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        // Only each image's URL is kept, in the banner's original order, as an ArrayList so it can
        // be stored as a Serializable.
        List<Banner.ImagesContent> bannerContent = b.getBannerContentImages();
        ArrayList<String> contentUrls = new ArrayList<>();
        for (Banner.ImagesContent ic : bannerContent) {
            contentUrls.add(ic.getHttpath());
        }
        data.putExtra(KEY_BANNER_IMAGES_CONTENT, contentUrls);


        data.putExtra(KEY_MAIN_CATEGORY_NAME, b.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, b.getMainCategoryId());


        data.putExtra(KEY_OUTBOUND_URL, b.getOutboundUrl());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, b.getCatId());
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, b.getSubCatId());
        data.putExtra(KEY_SERVICE_SUB_HEADING, b.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, b.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, b.getServiceId());

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, b.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, b.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, b.getProductId());

        process(data);
        // Returned after dispatch has already run, so chained calls act after any screen launch
        // has been requested.
        return this;
    }



    /**
     * Same as the other banner builders, except a null banner or a non-clickable code returns at
     * once, before any Intent is built.
     */
    public DeepLink process(dorlelor.app.com.yesmadamservices.module.Banner b) {
        if (b == null) return this;
        int deeplinkCode = b.getDeeplinkCode();
        // Checked here because process(Intent) has no case for this code and would otherwise just
        // do nothing.
        if (DeepLink.CODE_BANNER_NOT_CLICKABLE == deeplinkCode) return this;

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, deeplinkCode);

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        List<ImagesContent> bannerContent = b.getBannerContentImages();
        ArrayList<String> contentUrls = new ArrayList<>();
        for (ImagesContent ic : bannerContent) {
            contentUrls.add(ic.getHttpath());
        }
        data.putExtra(KEY_BANNER_IMAGES_CONTENT, contentUrls);


        data.putExtra(KEY_MAIN_CATEGORY_NAME, b.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, b.getMainCategoryId());


        data.putExtra(KEY_OUTBOUND_URL, b.getOutboundUrl());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, b.getCatId());
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, b.getSubCatId());
        data.putExtra(KEY_SERVICE_SUB_HEADING, b.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, b.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, b.getServiceId());

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, b.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, b.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, b.getProductId());

        process(data);
        return this;
    }

    /**
     * Category-page banners carry no product fields, so a product code from one reaches
     * processProducts with all ids at 0.
     */
    public DeepLink process(CategoriesTopBannersApi.Banner b) {

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, b.getDeeplinkCode());

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        List<CategoriesTopBannersApi.Banner.ImagesContent> bannerContent = b.getBannerContentImages();
        ArrayList<String> contentUrls = new ArrayList<>();
        for (CategoriesTopBannersApi.Banner.ImagesContent ic : bannerContent) {
            contentUrls.add(ic.getHttpath());
        }
        data.putExtra(KEY_BANNER_IMAGES_CONTENT, contentUrls);


        data.putExtra(KEY_MAIN_CATEGORY_NAME, b.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, b.getMainCategoryId());


        data.putExtra(KEY_OUTBOUND_URL, b.getOutboundUrl());

        // String.valueOf makes the ids readable as Strings in processServices. A null object
        // becomes "null", which processServices rejects.
        data.putExtra(KEY_SERVICE_CATEGORY_ID, String.valueOf(b.getCatId()));
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, String.valueOf(b.getSubCatId()));
        data.putExtra(KEY_SERVICE_SUB_HEADING, b.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, b.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, String.valueOf(b.getServiceId()));

        process(data);
        return this;
    }

    /**
     * Footer banner builder. The fields match the other banners but come from different getters,
     * and nothing is returned.
     */
    public void process(FooterBannersApi.ObjectBean b) {

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, b.getDeeplinkCode());

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        List<FooterBannersApi.ObjectBean.ImagesContent> bannerContent = b.getImagesContent();
        ArrayList<String> contentUrls = new ArrayList<>();
        for (FooterBannersApi.ObjectBean.ImagesContent ic : bannerContent) {
            contentUrls.add(ic.getHttpath());
        }
        data.putExtra(KEY_BANNER_IMAGES_CONTENT, contentUrls);


        data.putExtra(KEY_MAIN_CATEGORY_NAME, b.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, b.getMainCategoryId());


        data.putExtra(KEY_OUTBOUND_URL, b.getOutboundUrl());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, String.valueOf(b.getCatId()));
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, String.valueOf(b.getSubCatId()));
        data.putExtra(KEY_SERVICE_SUB_HEADING, b.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, b.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, String.valueOf(b.getServiceId()));

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, b.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, b.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, b.getProductId());

        process(data);
    }


    /**
     * Rebuilds a link from a stored notification row. It is the only builder that also sets the
     * remedies ids.
     */
    public void process(NotificationTable nt) {

        Intent data = new Intent();

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        data.putExtra(DEEP_LINK_CODE, nt.getDeeplinkCode());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, nt.getCatId());
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, nt.getSubCatId());
        data.putExtra(KEY_SERVICE_SUB_HEADING, nt.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, nt.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, nt.getServiceId());

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, nt.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, nt.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, nt.getProductId());


        data.putExtra(KEY_MAIN_CATEGORY_NAME, nt.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, nt.getMainCategoryId());


        data.putExtra(KEY_OUTBOUND_URL, nt.getOutboundUrl());

        // The remedies case reads these ids with getStringExtra. Ids stored here as text can be
        // parsed there, while ids of any other type are skipped.
        data.putExtra(KEY_REMEDIES_CATEGORY_ID, nt.getRemediesCategoryId());
        data.putExtra(KEY_REMEDIES_SUB_CATEGORY_ID, nt.getRemediesSubCategoryId());
        data.putExtra(KEY_REMEDY_ID, nt.getRemedyId());

        process(data);
    }



    /**
     * Reopens a past booking as a service link using the booking's category, subcategory, heading
     * and id.
     */
    public void process(LastBookingApi.Booking booking) {
        Intent data = new Intent();
        // Stored as text, so the dispatcher's text fallback parses it to 1, which is CODE_SERVICE.
        data.putExtra(DEEP_LINK_CODE, "1");
        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));
        data.putExtra(KEY_SERVICE_CATEGORY_ID, booking.getCat_id());
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, booking.getSub_cat_id());
        data.putExtra(KEY_SERVICE_SUB_HEADING, booking.getHeadValue());
        data.putExtra(KEY_SERVICE_ID, booking.getId());
        process(data);
    }



    /**
     * Horizontal banner builder. It matches the footer version apart from the outbound URL getter.
     */
    public void process(HorizontalBannersApi.Banner b) {

        Intent data = new Intent();

        data.putExtra(DEEP_LINK_CODE, b.getDeeplinkCode());

        data.putExtra(KEY_HUB_ID, PreferenceHandler.readString(getContext(), "hub_id", ""));

        List<HorizontalBannersApi.Banner.ImagesContent> bannerContent = b.getBannerContentImages();
        ArrayList<String> contentUrls = new ArrayList<>();
        for (HorizontalBannersApi.Banner.ImagesContent ic : bannerContent) {
            contentUrls.add(ic.getHttpath());
        }
        data.putExtra(KEY_BANNER_IMAGES_CONTENT, contentUrls);


        data.putExtra(KEY_MAIN_CATEGORY_NAME, b.getMainCategoryName());
        data.putExtra(KEY_MAIN_CATEGORY_ID, b.getMainCategoryId());


        // The banner's outbound URL goes under the same key as in the other builders, so
        // CODE_OUTBOUND_URL handles every banner type the same way.
        data.putExtra(KEY_OUTBOUND_URL, b.getOutbound_url());

        data.putExtra(KEY_SERVICE_CATEGORY_ID, String.valueOf(b.getCatId()));
        data.putExtra(KEY_SERVICE_SUB_CATEGORY_ID, String.valueOf(b.getSubCatId()));
        data.putExtra(KEY_SERVICE_SUB_HEADING, b.getSubHeading());
        data.putExtra(KEY_SERVICE_SUB_HEADING_ID, b.getSubHeadingId());
        data.putExtra(KEY_SERVICE_ID, String.valueOf(b.getServiceId()));

        data.putExtra(KEY_PRODUCT_CATEGORY_ID, b.getProductCategoryId());
        data.putExtra(KEY_PRODUCT_SUB_CATEGORY_ID, b.getProductSubCategoryId());
        data.putExtra(KEY_PRODUCT_ID, b.getProductId());

        process(data);
    }



}
