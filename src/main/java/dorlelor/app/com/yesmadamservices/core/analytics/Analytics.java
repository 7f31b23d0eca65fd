/*
 * Builds analytics events and sends each one to five trackers: AppsFlyer, Facebook, Google,
 * Dorlelor and MoEngage. Callers reach it through the lazily created singleton from getInstance.
 * Most track methods check trackingDisabled, build an attribute map, often starting from
 * getBaseAttributes, and call every tracker with the plain event name. For a logged-in user they
 * then repeat the calls under a prefixed name. The prefix depends on User.isFirstTimeUser, which
 * checkForFirstTimeUser sets from a server response when the singleton is built.
 */
package dorlelor.app.com.yesmadamservices.core.analytics;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.payment.FirstTimeUserResponse;
import dorlelor.app.com.yesmadamservices.module.service.payment.OrderSummaryApi;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

/**
 * Fans each event out to AppsFlyer, Facebook, Google, Dorlelor and MoEngage. For a logged-in user,
 * most methods then send a second copy whose name is prefixed with FRESH_ or REPEAT_, based on
 * User.isFirstTimeUser().
 */
public class Analytics {
	
	/**
	 * Joined to an event name with an underscore, so ADD_TO_CART becomes FRESH_ADD_TO_CART for a
	 * first-time user and REPEAT_ADD_TO_CART for anyone else.
	 */
	public static final String FIRST_TIME = "FRESH";
	public static final String REPEAT = "REPEAT";

	private static final boolean disableOnDebug = true;
	
	/**
	 * Set once by getInstance and reused by every later call.
	 */
	private static Analytics sInstance;

	/**
	 * Creating the singleton starts the first-time-user request. Until its callback sets the flag,
	 * prefixed events use whatever value User already holds.
	 */
	private Analytics() {
		checkForFirstTimeUser();
	}

	/**
	 * Builds a new map of user, hub and location attributes on each call, so later edits to the
	 * returned map never affect other events. Id, mobile, gender, hub id and hub name are added
	 * only when non-empty. The logged-in flag, media source, address, city and state are always
	 * present.
	 */
	private HashMap<String, Object> getBaseAttributes() {
        HashMap<String, Object> map = new HashMap<>();
        
        if (User.INSTANCE.isLoggedIn())
        	map.put(Attribute.USER_LOGGED_IN, "Yes");
        else
        	map.put(Attribute.USER_LOGGED_IN, "No");
		
		if (!TextUtils.isEmpty(User.INSTANCE.getId())) {
			map.put(Attribute.USER_ID, User.INSTANCE.getId());
		}

		if (!TextUtils.isEmpty(User.INSTANCE.getMobile())) {
			map.put(Attribute.MOBILE, User.INSTANCE.getMobile());
		}
		
		if (!TextUtils.isEmpty(User.INSTANCE.getGender())) {
        	map.put(Attribute.GENDER, User.INSTANCE.getGender());
        }
		
		// The hub id is stored twice, under the "Hub Id" attribute key and under the literal key
		// "HUB_ID".
		if (!TextUtils.isEmpty(App.getInstance().getHubId())) {
			map.put(Attribute.HUB_ID, App.getInstance().getHubId());
			map.put("HUB_ID", App.getInstance().getHubId());
		}
		
		if (!TextUtils.isEmpty(App.getInstance().getHubName())) {
			map.put(Attribute.HUB_NAME, App.getInstance().getHubName());
		}
		
		// Added without an emptiness check. HashMap accepts a null value, so a null media source
		// is stored as null.
		map.put(Attribute.MEDIA_SOURCE, App.getInstance().getMediaSource());
		
		// These values come from preferences and default to an empty string when the key is
		// absent, so the three keys are always present.
		map.put(Attribute.ADDRESS, PreferenceHandler.readString(Core.getAppContext(), "address", ""));
		map.put(Attribute.CITY, PreferenceHandler.readString(Core.getAppContext(), "loc_city", ""));
		map.put(Attribute.STATE, PreferenceHandler.readString(Core.getAppContext(), "loc_state", ""));
		

		return map;
	}

	/**
	 * Lazy initialisation with no locking. The first caller creates the instance and starts the
	 * first-time-user request as a side effect.
	 */
	public static Analytics getInstance() {
		if (sInstance == null)
			sInstance = new Analytics();
		return sInstance;
	}

	/**
	 * Base event names. Each track method sends these as they are, then again with the FRESH or
	 * REPEAT prefix.
	 */
	public interface Event {
		String REGISTRATION_COMPLETE = "REGISTRATION_COMPLETE";
		String OTP_VERIFIED = "OTP_VERIFIED";
		String PURCHASE = "PURCHASE";
		String CONTENT_VIEWED = "CONTENT_VIEWED";
		String INITIATED_CHECKOUT = "INITIATED_CHECKOUT";
		String ADD_TO_CART = "ADD_TO_CART";
		String APP_ACTIVATED = "APP_ACTIVATED";
		String LOGOUT = "LOGOUT";
		String APPOINTMENT_CANCELLED = "APPOINTMENT_CANCELLED";
		String APPOINTMENT_RESCHEDULED = "APPOINTMENT_RESCHEDULED";
		String CUSTOM_APP_INSTALL = "CUSTOM_APP_INSTALL";
		String SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE";
		String SEARCH_SERVICE = "SEARCH_SERVICE";
		String COMPLETE_TUTORIAL = "COMPLETE_TUTORIAL";
	}
	
	/**
	 * Keys for attribute maps. Several are set by getBaseAttributes, and others are left for
	 * callers of trackEvent.
	 */
	public interface Attribute {
		String USER_ID = "User Id";
		String USER_NAME = "User Name";
		String MOBILE = "Mobile";
		String USER_LOGGED_IN = "User Logged In";
		String GENDER = "Gender";
		String HUB_ID = "Hub Id";
		String HUB_NAME = "Hub Name";
		String ACTION = "Action";
		String TYPE = "Type";
		String SOURCE = "Source";
		String CAMPAIGN = "Campaign";
		String CITY = "City";
		String ADDRESS = "Address";
		String STATE = "State";
		String MCID = "mcid";
		String CID = "cid";
		String MARKETING_TAGS = "Service Marketing Tags";
		String SERVICE_CATEGORY = "Service Category";
		String VIEW_TYPE = "View Type";
		String REDEEM_AMOUNT = "Redeem Amount";
		String SP_REFER_CODE = "SpReferCode";
		String MEDIA_SOURCE = "Media Source";
		String REFER = "Refer";
		String MAIN_CATEGORY = "Main Category";
	}
	
	/**
	 * Values meant for the Action attribute in maps passed to trackEvent.
	 */
	public interface Action {
		String CONSULT_EXPERT = "Consult expert";
		String OPEN = "Open";
		String SERVICES_NOT_FOUND = "Services not found";
		String ORDER_CANCELED = "Order Canceled";
		String WALLET_REDEEM = "Wallet Redeem";
	}
	
	/**
	 * Screen names sent as attribute values, such as the "screen" value set by trackContentViewed.
	 */
	public interface Screen {
		String SERVICE_CATEGORIES = "SERVICE_CATEGORIES_SCREEN";
		String DYNAMIC_TAB_SCREEN = "DYNAMIC_TAB_SCREEN";
		String HOME_REMEDIES_SCREEN = "HOME_REMEDIES_SCREEN";
		String PRODUCT = "PRODUCT_SCREEN";
		String CART_SCREEN = "CART_SCREEN";
		String PAYMENT_SCREEN = "PAYMENT_SCREEN";
		String THANK_YOU_SCREEN = "THANK_YOU_SCREEN";
		String SERVICE_DETAILS = "SERVICE_DETAILS_SCREEN";
		String SLOT_SCREEN = "SLOT_SCREEN";
		String HOME_SCREEN = "HOME_SCREEN";
		String PRIME_MEMBERSHIP = "PRIME_MEMBERSHIP";
		String PRODUCT_HISTORY_SCREEN = "PRODUCT_HISTORY_SCREEN";
		String PRODUCT_PAYMENT = "PRODUCT_PAYMENT_SCREEN";
		String PRODUCT_THANK_YOU = "PRODUCT_THANK_YOU_SCREEN";
		String SERVICE_COMING_SOON = "SERVICE_COMING_SOON";
		String REFER_PROFESSIONAL = "REFER_PROFESSIONAL";
	}


    /**
     * Tracking is on only when Core.isProduction() is true. Every track method and identifyUser
     * return at once otherwise, so no tracker receives anything.
     */
    public static boolean trackingDisabled() {
        return !Core.isProduction();
    }

    /**
     * Only MoEngage and AppsFlyer are told about the user. The other trackers get user data only
     * through the attribute maps.
     */
    public void identifyUser() {
        if (trackingDisabled())
            return;
        MoEngageTracker.getInstance().identifyUser();
        AppsFlyer.getInstance().identifyUser();
    }

    /**
     * Writes to the debug log only and does not depend on trackingDisabled.
     */
    public void log(String message) {
        Log.debug("ANALYTICS:: " + message);
    }

    /**
     * The caller's map is passed unchanged to every tracker and is not merged with base
     * attributes. Facebook goes through its registration-specific method rather than the generic
     * track.
     */
    public void trackRegistrationCompleted(HashMap<String, Object> attributeMap) {
        if (trackingDisabled())
            return;
        AppsFlyer.getInstance().track("af_complete_registration", attributeMap);
        FacebookTracker.getInstance().trackRegistrationCompleted("fb_mobile_complete_registration",attributeMap);
        GoogleTracker.getInstance().track(Event.REGISTRATION_COMPLETE, attributeMap);
        DorlelorTracker.getInstance().track(Event.REGISTRATION_COMPLETE, attributeMap);
        MoEngageTracker.getInstance().track(Event.REGISTRATION_COMPLETE, attributeMap);

        // Anonymous users get only the unprefixed round of events.
        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;

        // Each tracker keeps its own naming. A first-time user yields FRESH_REGISTRATION_COMPLETE,
        // FRESH_af_complete_registration and FRESH_fb_mobile_complete_registration.
        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.REGISTRATION_COMPLETE;
			afEvent = FIRST_TIME + "_" + "af_complete_registration";
			fbEvent = FIRST_TIME + "_" + "fb_mobile_complete_registration";
		} else {
            event = REPEAT + "_" + Event.REGISTRATION_COMPLETE;
			afEvent = REPEAT + "_" + "af_complete_registration";
			fbEvent = REPEAT + "_" + "fb_mobile_complete_registration";
		}

        AppsFlyer.getInstance().track(afEvent, attributeMap);
		FacebookTracker.getInstance().trackRegistrationCompleted(fbEvent,attributeMap);
        GoogleTracker.getInstance().track(event, attributeMap);
        DorlelorTracker.getInstance().track(event, attributeMap);
        MoEngageTracker.getInstance().track(event, attributeMap);
    }

    /**
     * Does nothing without an order summary object. A null serviceMap would fail inside the try
     * block, and the raw map would still go to the other trackers.
     */
    public void trackPurchase(String bookingId, LinkedHashMap<String, Service> serviceMap, OrderSummaryApi order,String coupon,String serviceType,String serviceCategory,int totalAmount) {
        if (trackingDisabled())
            return;
        if (order == null || order.getObject() == null)
            return;
        HashMap<String, Object> map = getBaseAttributes();
		// Any exception here is swallowed. The map keeps whatever keys were set before the
		// failure, and all the purchase events are still sent.
		try {
			int servicePrice = order.getObject().getTotal();
			int productPrice = HomeCareProductsCart.getInstance().getTotalPrice();
			// The count of entries in the service map, not the sum of any per-service quantity.
			int quantity = serviceMap.size();
			map.put("Service Price", String.valueOf(servicePrice));
			map.put("Home Care Products Price", String.valueOf(productPrice));
			map.put("quantity", quantity);
			// Price and value combine the order total with the home-care cart. For example, a
			// service total of 500 and products of 200 give 700. The two parts are stored as
			// strings, while price and value stay ints.
			map.put("price", servicePrice + productPrice);
			map.put("value", servicePrice + productPrice);
			map.put("shipping", order.getObject().getTranspotationcharge());
			map.put("currency", "INR");
			map.put("coupon", coupon);
			map.put("transaction_id", bookingId);
			map.put("tax", order.getObject().getTaxTotal());
		} catch(Exception e){

		}
        // AppsFlyer, Facebook and Google build their purchase payloads from the raw arguments.
        // Only Dorlelor and MoEngage receive map.
        AppsFlyer.getInstance().trackServicePurchase("af_purchase", bookingId, serviceMap, order);
        FacebookTracker.getInstance().trackServicePurchase(bookingId, serviceMap, order, serviceCategory, totalAmount);
        GoogleTracker.getInstance().trackServicePurchase("ecommerce_purchase", bookingId, serviceMap,order, coupon);
        DorlelorTracker.getInstance().track(Event.PURCHASE, map);
        MoEngageTracker.getInstance().track(Event.PURCHASE, map);

        // In the prefixed round, Facebook gets no second purchase event; only AppsFlyer, Google,
        // Dorlelor and MoEngage do.
        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String gaEvent;

        if (User.INSTANCE.isFirstTimeUser()) {
			event = FIRST_TIME + "_" + Event.PURCHASE;
			afEvent = FIRST_TIME + "_" + "af_purchase";
			gaEvent = FIRST_TIME + "_" + "ecommerce_purchase";
        } else {
			event = REPEAT + "_" + Event.PURCHASE;
			afEvent = REPEAT + "_" + "af_purchase";
			gaEvent = REPEAT + "_" + "ecommerce_purchase";
        }

        // The same map and arguments as the plain round are reused, so the prefixed events carry
        // identical payloads.
        AppsFlyer.getInstance().trackServicePurchase(afEvent, bookingId, serviceMap, order);
        GoogleTracker.getInstance().trackServicePurchase(gaEvent, bookingId, serviceMap, order, coupon);
        DorlelorTracker.getInstance().track(event, map);
        MoEngageTracker.getInstance().track(event, map);
    }

    /**
     * Returns early without an order summary. selectedServices must be non-null, since its size is
     * read before any tracker is called.
     */
    public void trackPurchaseInitiate(String quotationId, List<Service> selectedServices, OrderSummaryApi order) {
        if (trackingDisabled())
            return;
        if (order == null || order.getObject() == null)
            return;

        int totalPrice = order.getObject().getTotal();
        // The number of selected services becomes "Number of Items". The charge fields are copied
        // from the order summary as ints.
        int itemsSelected = selectedServices.size();
        int primeTime = order.getObject().getPrimetimecharge();
        int disposableCharges = order.getObject().getDisposable();
        int producktCharges = order.getObject().getProductcost();
		int serviceCharges = order.getObject().getServicecharge();
		int transportationCharges = order.getObject().getTranspotationcharge();
		// A fresh map with no base attributes, so checkout events carry no user, hub or location
		// keys.
		HashMap<String, Object> eventAttributes = new HashMap<String, Object>();
		eventAttributes.put("Number of Items", itemsSelected);
		eventAttributes.put("Total Amount", totalPrice);
		eventAttributes.put("Content Type", "Service");
		eventAttributes.put("PrimeTime Charges",primeTime);
		eventAttributes.put("Disposable Charges",disposableCharges);
		eventAttributes.put("Product Cost",producktCharges);
		eventAttributes.put("Service Charge",serviceCharges);
		eventAttributes.put("Transportation Charge",transportationCharges);
        AppsFlyer.getInstance().trackPurchaseInitiated("af_initiated_checkout",eventAttributes,selectedServices);
		FacebookTracker.getInstance().trackPurchaseInitiated("fb_mobile_initiated_checkout", eventAttributes, selectedServices);
        GoogleTracker.getInstance().track(Event.INITIATED_CHECKOUT, eventAttributes);
        DorlelorTracker.getInstance().track(Event.INITIATED_CHECKOUT, eventAttributes);
        MoEngageTracker.getInstance().track(Event.INITIATED_CHECKOUT, eventAttributes);

        // Both rounds share eventAttributes, so a first-time user produces
        // FRESH_INITIATED_CHECKOUT with the same charges as the plain event.
        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;

        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.INITIATED_CHECKOUT;
			afEvent = FIRST_TIME + "_" + "af_initiated_checkout";
			fbEvent = FIRST_TIME + "_" + "fb_mobile_initiated_checkout";
		} else {
            event = REPEAT + "_" + Event.INITIATED_CHECKOUT;
			afEvent = REPEAT + "_" + "af_initiated_checkout";
			fbEvent = REPEAT + "_" + "fb_mobile_initiated_checkout";
		}

		AppsFlyer.getInstance().trackPurchaseInitiated(afEvent, eventAttributes, selectedServices);
		FacebookTracker.getInstance().trackPurchaseInitiated(fbEvent, eventAttributes, selectedServices);
        GoogleTracker.getInstance().track(event, eventAttributes);
        DorlelorTracker.getInstance().track(event, eventAttributes);
        MoEngageTracker.getInstance().track(event, eventAttributes);
    }

    /**
     * A null service sends nothing.
     */
    public void trackContentViewed(Service service) {
        if (trackingDisabled())
            return;

        if(service == null)
            return;

        // Base attributes plus the fixed service-details screen and the service id. The same map
        // goes to both rounds.
        HashMap<String, Object> map = getBaseAttributes();
        map.put("screen", Screen.SERVICE_DETAILS);
        map.put("serviceId", service.getId());
        AppsFlyer.getInstance().contentViewed("af_content_view", map, service);
		FacebookTracker.getInstance().contentViewed("fb_mobile_content_view", map, service);
        GoogleTracker.getInstance().track(Event.CONTENT_VIEWED, map);
        DorlelorTracker.getInstance().track(Event.CONTENT_VIEWED, map);
        MoEngageTracker.getInstance().track(Event.CONTENT_VIEWED, map);

        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;
        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.CONTENT_VIEWED;
			afEvent = FIRST_TIME + "_" + "af_content_view";
			fbEvent = FIRST_TIME + "_" + "fb_mobile_content_view";
		} else {
            event = REPEAT + "_" + Event.CONTENT_VIEWED;
			afEvent = REPEAT + "_" + "af_content_view";
			fbEvent = REPEAT + "_" + "fb_mobile_content_view";
		}
		AppsFlyer.getInstance().contentViewed(afEvent, map, service);
		FacebookTracker.getInstance().contentViewed(fbEvent, map, service);
        GoogleTracker.getInstance().track(event, map);
        DorlelorTracker.getInstance().track(event, map);
        MoEngageTracker.getInstance().track(event, map);
    }

    /**
     * A null service sends nothing. The screen is always recorded as the dynamic tab screen,
     * whatever screen called this.
     */
    public void trackAddToCart(Service service) {
        if (trackingDisabled())
            return;

        if(service == null)
            return;

        // Adds the service name, id, short description and category id to the base attributes
        // under literal keys.
        HashMap<String, Object> map = getBaseAttributes();
        map.put("Screen", Screen.DYNAMIC_TAB_SCREEN);
        map.put("Action", "ADD_TO_CART");
        map.put("Service Name", service.getName());
        map.put("Service Id", service.getId());
        map.put("Description", service.getShortDesc());
		map.put("cid", service.getCatId());
        AppsFlyer.getInstance().addToCart("af_add_to_cart", map, service);
        FacebookTracker.getInstance().addToCart("fb_mobile_add_to_cart", map, service);
        GoogleTracker.getInstance().track(Event.ADD_TO_CART, map);
        DorlelorTracker.getInstance().track(Event.ADD_TO_CART, map);
        MoEngageTracker.getInstance().track(Event.ADD_TO_CART, map);

        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;
        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.ADD_TO_CART;
			afEvent = FIRST_TIME + "_" + "af_add_to_cart";
			fbEvent = FIRST_TIME + "_" + "fb_mobile_add_to_cart";
		} else {
            event = REPEAT + "_" + Event.ADD_TO_CART;
			afEvent = REPEAT + "_" + "af_add_to_cart";
			fbEvent = REPEAT + "_" + "fb_mobile_add_to_cart";
		}
		
		AppsFlyer.getInstance().addToCart(afEvent, map, service);
		FacebookTracker.getInstance().addToCart(fbEvent, map, service);
        GoogleTracker.getInstance().track(event, map);
        DorlelorTracker.getInstance().track(event, map);
        MoEngageTracker.getInstance().track(event, map);
    }

    /**
     * AppsFlyer receives the Event constant name here, not an af_ prefixed name. Facebook receives
     * its own activate-app name.
     */
    public void trackAppActivated() {
        if (trackingDisabled())
            return;
        HashMap<String, Object> map = getBaseAttributes();
        // With no payload arguments, only base attributes are sent.
        AppsFlyer.getInstance().track(Event.APP_ACTIVATED, map);
		FacebookTracker.getInstance().track("fb_mobile_activate_app", map);
        GoogleTracker.getInstance().track(Event.APP_ACTIVATED, map);
        DorlelorTracker.getInstance().track(Event.APP_ACTIVATED, map);
        MoEngageTracker.getInstance().track(Event.APP_ACTIVATED, map);

        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;
        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.APP_ACTIVATED;
			afEvent = FIRST_TIME + "_" + Event.APP_ACTIVATED;
			fbEvent = FIRST_TIME + "_" + "fb_mobile_activate_app";
		} else {
            event = REPEAT + "_" + Event.APP_ACTIVATED;
			afEvent = REPEAT + "_" + Event.APP_ACTIVATED;
			fbEvent = REPEAT + "_" + "fb_mobile_activate_app";
		}
		AppsFlyer.getInstance().track(afEvent, map);
		FacebookTracker.getInstance().track(fbEvent, map);
        GoogleTracker.getInstance().track(event, map);
        DorlelorTracker.getInstance().track(event, map);
        MoEngageTracker.getInstance().track(event, map);
    }

    /**
     * Logged-in state is read after the plain round, so the prefixed round is sent only if the
     * user is still logged in when this runs.
     */
    public void trackLogOut() {
        if (trackingDisabled())
            return;

        HashMap<String, Object> map = getBaseAttributes();
        AppsFlyer.getInstance().track(Event.LOGOUT, map);
		FacebookTracker.getInstance().track("fb_mobile_deactivate_app", map);
        GoogleTracker.getInstance().track(Event.LOGOUT, map);
        DorlelorTracker.getInstance().track(Event.LOGOUT, map);
        // MoEngage is told to log out instead of tracking a LOGOUT event.
        MoEngageTracker.getInstance().logout(map);

        // For a logged-in user MoEngage logout is called twice, once per round, with the same map.
        if (!User.INSTANCE.isLoggedIn())
            return;

        String event;
		String afEvent;
		String fbEvent;
        if (User.INSTANCE.isFirstTimeUser()) {
            event = FIRST_TIME + "_" + Event.LOGOUT;
			afEvent = FIRST_TIME + "_" + Event.LOGOUT;
			fbEvent = FIRST_TIME + "_" + "fb_mobile_deactivate_app";
		} else {
            event = REPEAT + "_" + Event.LOGOUT;
			afEvent = REPEAT + "_" + Event.LOGOUT;
			fbEvent = REPEAT + "_" + "fb_mobile_deactivate_app";
		}
		AppsFlyer.getInstance().track(afEvent, map);
		FacebookTracker.getInstance().track(fbEvent, map);
        GoogleTracker.getInstance().track(event, map);
        DorlelorTracker.getInstance().track(event, map);
        // The second MoEngage logout carries no prefixed event name, so MoEngage never sees
        // FRESH_LOGOUT or REPEAT_LOGOUT.
        MoEngageTracker.getInstance().logout(map);
    }

    /**
     * A generic entry point whose event name goes unchanged to all five trackers, Facebook
     * included. A null map is replaced by an empty one.
     */
    public void trackEvent(String event, HashMap<String, Object> map) {
        if (trackingDisabled())
            return;

        if (map == null)
            map = new HashMap<String, Object>();

		// The caller's own map is changed in place. Base attributes overwrite any caller entry
		// with the same key, such as "City", so callers cannot override those values.
		map.putAll(getBaseAttributes());
		
        AppsFlyer.getInstance().track(event, map);
        FacebookTracker.getInstance().track(event, map);

        GoogleTracker.getInstance().track(event, map);
        DorlelorTracker.getInstance().track(event, map);
        MoEngageTracker.getInstance().track(event, map);

        if (!User.INSTANCE.isLoggedIn())
            return;

        // For example, SEARCH_SERVICE becomes FRESH_SEARCH_SERVICE or REPEAT_SEARCH_SERVICE. The
        // prefix is applied the same way for every tracker.
        String mEvent;
        if (User.INSTANCE.isFirstTimeUser()) {
            mEvent = FIRST_TIME + "_" +  event;
        } else {
            mEvent = REPEAT + "_" +  event;
        }
        AppsFlyer.getInstance().track(mEvent, map);
        FacebookTracker.getInstance().track(mEvent, map);
		
        GoogleTracker.getInstance().track(mEvent, map);
        DorlelorTracker.getInstance().track(mEvent, map);
        MoEngageTracker.getInstance().track(mEvent, map);
    }

	/**
	 * Sends a request with an empty second argument and sets the user's first-time flag only when
	 * the callback runs.
	 */
	public void checkForFirstTimeUser() {
		new Api().get("/is-first-time-user", "", new Api.Callback() {
			@Override
			public void onApiResult(String identifier, String response, String giftCode, Object arg3) {
				try {
					// A response that fails to parse, or parses to null, throws inside the try.
					// The exception is swallowed and the flag keeps its previous value.
					FirstTimeUserResponse firstTimeUserResponse = new Gson().fromJson(response, FirstTimeUserResponse.class);
					User.INSTANCE.setFirstTimeUser(firstTimeUserResponse.isFirstTimeUser());
				} catch (Exception e) {

				}
			}
		});
	}
}
