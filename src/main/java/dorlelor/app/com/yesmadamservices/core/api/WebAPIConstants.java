/*
 * Holds the relative endpoint paths and request key names used by the app's network calls, plus
 * one method that chooses the host those paths are meant to sit under. getBaseUrl checks
 * Core.isProduction() on every call: if true it reads a production host from a packaged string
 * resource, and otherwise it asks the App singleton for its base URL. Nothing is cached, so it can
 * only run once the application context or the App instance exists. Every other member is a
 * compile-time string constant stored exactly as written, with or without a leading slash. Two of
 * them are complete URLs rather than paths.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;

/**
 * All members are static, so callers reach them through the class name; the class keeps no
 * instance state.
 */
public class WebAPIConstants
{
	/**
	 * The host is worked out again on each call, so a change to the production flag or to App's
	 * base URL shows up in the next request built from it.
	 */
	public static String getBaseUrl() {
		// Core.isProduction() is the only switch; in production the value comes from the app's
		// resources, not from App.
		if(Core.isProduction()) {
			// If Core.getAppContext() returned null here, the chained getResources() call would
			// throw a NullPointerException before any URL is produced.
			return Core.getAppContext().getResources().getString(R.string.BASE_URL_PRODUCTION);
		} else {
			// Any non-production run takes its host from App.getInstance(), so App must be
			// initialised before the first path is resolved.
			return App.getInstance().getBaseUrl();
		}
	}

	/**
	 * The subscription/ym-prime prefix is repeated in this path, GET_ACTIVE_PLAN and the later
	 * GET_PRIME_* and AVAIL_PRIME_MEMBERSHIP constants; renaming that prefix means editing each
	 * string separately.
	 */
	public static final String GET_PLAN_DETAILS = "subscription/ym-prime/find-by-id";

	public static final String GET_ACTIVE_PLAN = "subscription/ym-prime/active";

	/**
	 * The home-care and cashkro paths start with a slash, unlike the ym-prime paths above. Each
	 * string is kept as written, so an edit should keep the form the string already has.
	 */
	public static final String GET_HOME_CARE_PRODUCTS = "/homecare/products";

	public static final String GET_HOME_CARE_BANNERS = "/homecare/banners";

	public static final String GET_CASH_KARO_REWARDS_DATA ="/cashkro/rewards";

	public static final String GET_CASH_KARO_REWARD_DETAILS ="/cashkro/reward-details";

	public static final String GET_CASH_KARO_INVITES ="/cashkro/invite-and-earn";

	public static final String GET_CASH_KARO_REWARD_AMOUNT_DETAILS = "/cashkro/reward-amount-details";

	public static final String FETCH_CASH_KARO_SCRATCH_AMOUNT = "/cashkro/scratch-card-response";

	public static final String ADD_CASH_KARO_PAYTM_NUMBER = "/cashkro/add-paytm-number";

	public static final String CASH_KARO_STATUS = "/cashkro/is-cashkroenabled";

	/**
	 * ADD_SP is this path with an /add segment appended.
	 */
	public static final String GET_SP_BY_CODE = "favorite-sp";

	public static final String ADD_SP = "favorite-sp/add";

	/**
	 * This product-sell-to-customer group mixes forms: the products, banners and category paths
	 * have no leading slash, while order summary, create, cancel, history and replacement start
	 * with one.
	 */
	public static final String GET_PRODUCTS = "product-sell-to-customer/products";

	public static final String SELECTEDVALIDATE_CHECK = "/service-validate/services-with-product";

	public static final String GET_PRODUCTS_CATEGORIES_BANNERS = "product-sell-to-customer/banners";

	public static final String GET_PRODUCTS_CATEGORIES_FOOTER_BANNERS = "product-sell-to-customer/footer-banners";

	public static final String GET_PRODUCTS_CATEGORIES = "product-sell-to-customer/categories";

	public static final String GET_PRODUCTS_SUB_CATEGORIES = "product-sell-to-customer/sub-categories";

	public static final String GET_PRODUCT_ORDER_SUMMARY = "/product-sell-to-customer/order-summary";

	public static final String CREATE_ORDER_PRODUCT = "/product-sell-to-customer/create-order";

	public static final String CANCEL_PRODUCTS_ORDER = "/product-sell-to-customer/cancel";

	public static final String GET_PRODUCTS_HISTORY = "/product-sell-to-customer/my-order";

	/**
	 * Despite the name, this path is under product-image, not product-sell-to-customer.
	 */
	public static final String GET_PRODUCTS_STATUS = "/product-image/all";

	public static final String GET_REPLACEMENT_PRODUCTS = "/product-sell-to-customer/product-replace";

	/**
	 * VOUCHER_PAYMENT and GET_VOUCHERS hold the same string; they are separate constants, so
	 * changing one leaves the other unchanged.
	 */
	public static final String VOUCHER_PAYMENT = "gift-vouchers";

	public static final String GET_VOUCHERS = "gift-vouchers";

	public static final String GET_REWARDS = "rewards";

	public static final String GET_FOOTER_BANNERS = "footer/banners";

	public static final String GET_NOTIFICATIONS = "notifications";

	public static final String GET_IS_FIRST_TIME_USER = "/is-first-time-user";

	public static final String GET_PRIME_PLANS = "subscription/ym-prime";

	public static final String AVAIL_PRIME_MEMBERSHIP = "subscription/ym-prime/avail";

	public static final String GET_PRIME_FOOTER_BANNERS = "subscription/ym-prime/footer-banners";

	public static final String GET_CATEGORIES_TOP_BANNERS = "category-banners/top";

	public static final String GET_CATEGORIES_BOTTOM_BANNERS = "category-banners/bottom";

	public static final String GET_PRIME_BANNERS = "subscription/ym-prime/banners";

	public static final String GET_BOTTOM_MENU_MAIN_CATEGORY = "/bottom-services";

	public static final String GET_FILTER_CATEGORIES = "/services/filter";

	public static final String GET_FOOTER_BANNER_WITH_HORIZONTAL_OPTION = "/footer/slider-banners";

	public static final String CHECK_PRIME_TIME_FOR_RESCHEDULE = "prime-time/check-prime-time";

	public static final String GET_TIE_UP_SLIDER = "corporate/banner-images";

	public static final String CORPORATE_TIE_UP = "corporate";

	public static final String GET_REMEDIES = "/remedies";

	public static final String GET_REMEDIES_CATEGORIES = "/remedies/categories";

	public static final String GET_REMEDIES_SUB_CATEGORIES = "/remedies/sub-categories";

	public static final String GET_HIDEEN_SERVICE = "/service";

	public static final String FIND_FIRST_CHILD_COLOR = "userapi/find-firstchild-color";

	/**
	 * GET_THANK_YOU_CAROUSEL and GET_THANK_YOU_BANNERS hold the same path.
	 */
	public static final String GET_THANK_YOU_CAROUSEL = "thank-you/banners";

	public static final String GET_THANK_YOU_BANNERS = "thank-you/banners";

	public static final String SUBMIT_THANK_YOU_BANNER_CLICK = "thank-you/banner/click";

	public static final String CHECK_CALL_US_VISIBILITY = "call-us";

	public static final String UPLOAD_CALL_US_CLICK = "call-us-details";

	public static final String GET_CONSULTATION_BANNERS = "/banner/consultancy-banners";

	/**
	 * This is a value, not a path, and it is a String, so comparisons need equals rather than ==.
	 */
	public static final String IN_SHIP = "2";

	/**
	 * From here to MOBILE_OS the constants are camel-case key names, not URL paths.
	 */
	public final static String USERAGENT="userAgent";
	public final static String LOCALE="locale";
	public final static String MOBILEAPP="isMobileApp";
	public final static String TIMEZONE="timeZone";
	public final static String IP="ip";
	public final static String DEVICE_ID = "deviceId";
	/**
	 * MOBILE_OS holds the same "deviceOS" key. If both were put into one map, the second put would
	 * overwrite the first.
	 */
	public final static String DEVICE_OS = "deviceOS";
	/**
	 * This is stored as a String, so it matches only code values that are themselves strings.
	 */
	public final static String NO_CONNECTION = "404";
	public final static String CELL_ID = "cellId";
	public final static String IMEI = "imei";
	public final static String LAC = "lac";
	public final static String MCC = "mcc";
	public final static String MNC = "mnc";
	public final static String LATITUDE = "latitude";
	public final static String LONGITUDE = "longitude";
	public final static String MOBILE_APP_VERSION = "appVersion";
	public final static String DEVICE_MANUFACTURER = "deviceManufacturer";
	/**
	 * The constant name says model, but the key sent is "handsetModel".
	 */
	public final static String DEVICE_MODEL = "handsetModel";
	public final static String SELLER_ID="sellerId";
	public final static String MOBILE_OS="deviceOS";

	/* API paths */
	final static public String MARK_NOTIFICATION_RECEIVED = "userapi/notification";
	final static public String GET_SERVICE_DETAILS = "/userapi/description";
	/**
	 * VALIDATE_V2 is this path with a /v2 segment inserted after service-validate. Both stay
	 * defined, so the version depends on which constant a caller passes.
	 */
	final static public String VALIDATEAPI_URL = "/service-validate/only-services";
	final static public String VALIDATE_V2 = "/service-validate/v2/only-services";
	/**
	 * This path ends with a slash, so a further segment can be appended directly. ISADDRESSEXIST
	 * and GET_USER_DETAILS end the same way.
	 */
	final static public String RATECARDURL = "/userapi/card-values/";
	final static public String FAQ_URL = "/userapi/download/faq";
	final static public String TERMSCONDITION_URL = "/userapi/download/team-and-conditions";
	final static public String PRIVACYPOLICY_URL = "/userapi/download/privacy-and-policy";
	final static public String BANNER_URL = "/userapi/banner/all";
	final static public String GET_ORDER_TRACKS = "order-tracker";
	final static public String LOCTRACKER_URL = "/location-tracker";
	final static public String LOG_EVENT = "track-event/save";
	final static public String CITY= "/userapi/cities";
	final static public String CANCEL_APPOINTMENT = "order/cancel";
	final static public String GET_REASONS_FOR_APPOINTMENT_CANCELLATION = "order/cancel-reasons";
	final static public String START_JOB = "/order/change-order-status";
	final static public String SHARE_LOCATION_WITH_BEAUTICIAN = "order/share-current-loaction-for-order";
	final static public String GET_ORDER_SUMMARY = "/order/summary-new";
	final static public String INSTALL_REPORTINGURL_SUFFIX = "/userapi/install-source";
	final static public String GET_PACKAGES = "/userapi/packages";
	/**
	 * Districts come from the seller/location tree, while STATE on the next line is under userapi,
	 * so the two lookups share no prefix.
	 */
	final static public String DISTRICT="/seller/location/districts";
	final static public String STATE="/userapi/states";
	final static public String GET_MAIN_CATEGORIES= "/userapi/main-categories";
	final static public String GET_CATEGORIES= "/userapi/categories";
	final static public String GET_SERVICES= "/userapi/products";
	/**
	 * Only this best-services path has a leading slash; the category and subcategory paths below
	 * do not.
	 */
	final static public String GET_BEST_SERVICES= "/best-services/services";
	final static public String GET_BEST_SERVICES_CATEGORY= "best-services/categories";
	final static public String GET_BEST_SERVICES_SUBCATEGORIES= "best-services/subcategories";
	final static public String GET_SERVICE_TYPES= "/userapi/serviceType";
	final static public String RESEND_MOBILEOTP_API= "userapi/resendOTP";
	final static public String REDEEMWALLET="/userapi/redeem-wallet";
	final static public String WALLET="userapi/user/wallet";
	final static public String CHECK_ORDER="/userapi/check-order";
	final static public String VERIFY_OTP="userapi/otp/verification";
	final static public String LOGIN="userapi/login";
	final static public String CHECK_ORDER_FOR_RESCHEDULE="userapi/order/check-order-for-reschedule";
	final static public String GET_CONCERNS="userapi/concerns";

	final static public String RESCHEDULE="userapi/order/reschedule/new";
	final static public String CREATEORDER= "/userapi/create-order";

	final static public String COUPONCODE= "userapi/couponCode";
	/**
	 * The reschedule slot and calendar paths are the v1 slots and calendar paths with a
	 * for-reschedule-order segment added. The plain forms are GET_SLOTS and GET_CALENDAR_DATES,
	 * and they differ from each other in leading slash in the same way these two do.
	 */
	final static public String GET_SLOTS_FOR_RESCHEDULE= "/v1/slots/for-reschedule-order";
	final static public String GET_CALENDAR_DATES_FOR_RESCHEDULE= "v1/calendar/for-reschedule-order";
	/**
	 * PRIMETIME is under userapi while PRIMETIME_NEW is under a separate prime-time prefix, the
	 * same prefix CHECK_PRIME_TIME_FOR_RESCHEDULE uses.
	 */
	final static public String PRIMETIME= "userapi/primetime";
	final static public String PRIMETIME_NEW= "prime-time/new";
	final static public String ISADDRESSEXIST = "/userapi/is-address-exist/";
	final static public String GET_IF_FRANCHISE = "hub/is-franchise" ;

	final static public String LOGIN_WITH_TRUE_CALLER= "/userapi/login-with-truecaller";
	final static public String UPDATE_PROFILE= "userapi/update";
	final static public String GET_APPOINTMENT= "/userapi/myappointments";
	final static public String GET_APPOINTMENT_DETAILS= "/userapi/myappointments/details";
	final static public String REGISTER="userapi/register";
	final static public String FACEBOOK_LOGIN="userapi/facebook/login";
	/**
	 * This is a value, not a path, and it is a String, so it must be compared with equals.
	 */
	public final static String NEW_ORDER = "1";

	final static public String CHANGE_AUTO_TIP_STATUS="userapi/tip";
	/**
	 * The trailing slash leaves room for one more segment to be appended after user.
	 */
	final static public String GET_USER_DETAILS="userapi/user/";
	final static public String FCM_API="/userapi/fcm";
	final static public String FEEDBACK="/userapi/feedback";
	/**
	 * Generate and validate share the userapi/checksum prefix; the UPI variant,
	 * UPI_CHECKSUM_TOKEN, is under a separate paytm prefix.
	 */
	final static public String CHECKSUM_GENERATE="/userapi/checksum/generate";
	final static public String CHECKSUM_VALIDATE="/userapi/checksum/validate";

	public final static String TRANSPORTATION_DIALOG_SUBMIT_NO="/click-cancel-on-transpotation-dailog";

	final static public String GET_BLOG="";

	final static public String CHANGE_EMAIL_MOBILE = "seller/update/credential";

	final static public String SUBMIT_FILTER = "/services/filter/data";

	final static public String SEARCH_SERVICE = "services/search";

	final static public String FORGOT_PASS_OTP_VERIFY = "/seller/forgot/password/otp/verify";

	final static public String ELIGIBILITY_CONTROLLER="eligible/address/validate";

	final static public String GET_TOKEN="track-event/token";

	final static public String SOURCE_APP_LIST="user-sources";

	final static public String SUBMIT_ANNIVERSARY_AND_DOB = "userapi/dob-and-anniversary";

	final static public String GET_META_DATA="userapi/home/extra";

	final static public String SUBMIT_FRANCHISE = "franchise";

	final static public String DOWNLOAD_FRANCHISE_BROCHURE = "/userapi/download/franchise-voucher";

	/**
	 * This is the bare userapi prefix with no further segment.
	 */
	final static public String GET_REFER_CODE_STATUS="userapi";

	final static public String APPLY_REFERRAL_CODE="userapi/check-and-update-refercode";

	public final static String GET_REFER_MESSAGE="userapi/myappointments/get-refer-message";

	public final static String UPLOAD_PROFILE_PIC = "profile/upload";

	public final static String GET_PROFILE_PIC = "profile/fetch";

	public final static String DELETE_PROFILE_PIC = "profile/delete";

	public final static String GET_SP_REFER_MSG = "sp-refers/share";

	public final static String GET_SP_TO_REFER = "sp-refers";
	
	public final static String GET_WALLET_REDEMPTION_POLICY ="userapi/user/wallet-redeem-policy";

	public final static String GET_LAST_COMPLETED_APPOINTMENT ="/order/last-completed-order-service";

	/**
	 * Every address operation from here to GET_ADDRESSES lives under /userapi/address with a
	 * leading slash; a new address path of the same form fits that set.
	 */
	public final static String UPDATE_ADDRESS = "/userapi/address/update";

	public final static String SET_ADDRESS_AS_DEFAULT = "/userapi/address/default";

	public final static String ADD_ADDRESS= "/userapi/address/add";

	public final static String VALIDATE_ADDRESS = "/userapi/address/validate";

	public final static String SELLER_ADDRESS_DELETE = "/userapi/address/delete";

	public final static String GET_ADDRESSES = "/userapi/address/all";

	public final static String GET_CALENDAR_DATES = "v1/calendar";

	public final static String WHATSAPP_OPT_IN = "userapi/whatsapp-opt-in";

	public final static String GET_ACTIVE_APPOINTMENT = "/order/last-active-order";

	public final static String GET_REVIEWS = "customer-reviews";

	public final static String GET_DISPOSABLE = "/userapi/values";

	public final static String GET_LAST_ORDER_STATUS = "order/is-feedback-remaining";

	public final static String GET_FEEDBACK_OPTIONS = "/userapi/implicit-feedbacks";

	/**
	 * These two constants are complete URLs with their own scheme and host, not paths to join to
	 * getBaseUrl(). This class has no method that picks the live or the staging one, unlike the
	 * base URL choice above.
	 */
	public final static String APPOINTMENT_DELAY_LIVE = "https://empapi.example/v2/job/reschedule-user-response";
	public final static String APPOINTMENT_DELAY_STAGING = "http://api-stage.example/empapi/job/reschedule-user-response";

	public final static String GET_THANK_YOU_IMAGE = "order/thank-you-image";

	public final static String UPI_CHECKSUM_TOKEN = "paytm/checksum/generate/upi";

	public final static String GET_SUB_CATEGORIES = "/userapi/subcategories";

	/**
	 * This path checks reschedule status, while CHECK_ORDER_FOR_RESCHEDULE is a separate path
	 * without a leading slash.
	 */
	public static final String RESCHEDULE_STATUS_CHECK= "/userapi/order/check-reschedule-status";

	public static final String UPLOAD_VOICE_INSTRUCTIONS= "/userapi/order/voice-instractions";

	public static final String GET_CONVENIENCE_INFO= "order/convenience-fee-break-up";

	/**
	 * This is a top-level product-replace path, distinct from GET_REPLACEMENT_PRODUCTS, which
	 * nests the same segment under product-sell-to-customer.
	 */
	public static final String SERVICE_PRODUCT_REPLACE= "product-replace";

	/**
	 * This is the plain form of GET_SLOTS_FOR_RESCHEDULE, with the leading slash that
	 * GET_CALENDAR_DATES lacks.
	 */
	public final static String GET_SLOTS = "/v1/slots";

}
