/*
 * Builds Facebook-style parameter maps from the caller's attributes and the app's Service objects,
 * then hands each map to logEvent, which prints one debug line per event. The caller's map is
 * copied before keys are added, so it stays unchanged. Keys the caller already set, such as
 * fb_currency, are overwritten. Service lists are reduced to their ids in list order. The single
 * instance holds no state, so its methods may be called in any order.
 */
package dorlelor.app.com.yesmadamservices.core.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.payment.OrderSummaryApi;

/**
 * App events in Facebook's event shape (fb_content_id, fb_currency, value to sum). No Facebook SDK
 * is part of this build, so each event is written to the log.
 */
public class FacebookTracker {

    /**
     * Put under fb_currency in the content, cart and purchase events built here. Plain track and
     * registration events go out without it.
     */
    private static final String CURRENCY = "INR";

    private static FacebookTracker sInstance;

    public static synchronized FacebookTracker getInstance() {
        if (sInstance == null) {
            sInstance = new FacebookTracker();
        }
        return sInstance;
    }

    /**
     * A null valueToSum leaves the value out of the line. Otherwise the value follows the event
     * name: a purchase with totalAmount 499 logs "FACEBOOK:: fb_mobile_purchase value 499.0
     * {...}".
     */
    private void logEvent(String event, Double valueToSum, HashMap<String, Object> params) {
        Log.debug("FACEBOOK:: " + event + (valueToSum == null ? "" : " value " + valueToSum) + " " + new JSONObject(params));
    }

    public void track(String event, HashMap<String, Object> map) {
        logEvent(event, null, map);
    }

    public void trackRegistrationCompleted(String event, HashMap<String, Object> map) {
        logEvent(event, null, map);
    }

    public void contentViewed(String event, HashMap<String, Object> map, Service service) {
        logEvent(event, null, withContent(map, service));
    }

    public void addToCart(String event, HashMap<String, Object> map, Service service) {
        logEvent(event, null, withContent(map, service));
    }

    public void trackPurchaseInitiated(String event, HashMap<String, Object> map, List<Service> services) {
        HashMap<String, Object> params = new HashMap<>(map);
        params.put("fb_content_id", ids(services));
        params.put("fb_num_items", services.size());
        params.put("fb_currency", CURRENCY);
        logEvent(event, null, params);
    }

    /**
     * The event name is fixed. The summed value is totalAmount, while the order summary's total
     * appears only as the extra order_total key. fb_num_items counts map entries, not quantities,
     * so one service booked three times counts once.
     */
    public void trackServicePurchase(String bookingId, LinkedHashMap<String, Service> serviceMap, OrderSummaryApi order, String serviceCategory, int totalAmount) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("fb_order_id", bookingId);
        params.put("fb_content_id", ids(new ArrayList<>(serviceMap.values())));
        params.put("fb_content_type", serviceCategory);
        params.put("fb_num_items", serviceMap.size());
        params.put("fb_currency", CURRENCY);
        params.put("order_total", order.getObject().getTotal());
        logEvent("fb_mobile_purchase", (double) totalAmount, params);
    }

    private static HashMap<String, Object> withContent(HashMap<String, Object> map, Service service) {
        HashMap<String, Object> params = new HashMap<>(map);
        params.put("fb_content_id", service.getId());
        params.put("fb_content_type", service.getName());
        params.put("fb_currency", CURRENCY);
        return params;
    }

    private static List<String> ids(List<Service> services) {
        List<String> ids = new ArrayList<>();
        for (Service service : services) {
            ids.add(service.getId());
        }
        return ids;
    }
}
