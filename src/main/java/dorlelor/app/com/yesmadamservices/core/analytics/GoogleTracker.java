/*
 * Turns app events into Google-Analytics-style parameter maps and prints each one as a debug line
 * holding the event name and the map as JSON. Plain events pass their map through unchanged.
 * Purchases are rebuilt from the order summary and the booked services.
 */
package dorlelor.app.com.yesmadamservices.core.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.payment.OrderSummaryApi;

/**
 * App events in Google Analytics' event shape (ecommerce purchase with its items). No analytics
 * SDK is part of this build, so each event is written to the log.
 */
public class GoogleTracker {

    private static GoogleTracker sInstance;

    public static synchronized GoogleTracker getInstance() {
        if (sInstance == null) {
            sInstance = new GoogleTracker();
        }
        return sInstance;
    }

    private void logEvent(String event, Map<String, Object> params) {
        Log.debug("GOOGLE:: " + event + " " + new JSONObject(params));
    }

    public void track(String event, HashMap<String, Object> map) {
        logEvent(event, map);
    }

    /**
     * All amounts come from the order summary, not from the services. Each service in serviceMap
     * becomes one item map, in the map's insertion order, carrying its own quantity.
     */
    public void trackServicePurchase(String event, String bookingId, LinkedHashMap<String, Service> serviceMap, OrderSummaryApi order, String coupon) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("transaction_id", bookingId);
        params.put("value", order.getObject().getTotal());
        params.put("shipping", order.getObject().getTranspotationcharge());
        params.put("tax", order.getObject().getTaxTotal());
        params.put("currency", "INR");
        params.put("coupon", coupon);
        // Kept as a list of plain maps, so JSONObject prints the items as a JSON array of objects.
        List<Map<String, Object>> items = new ArrayList<>();
        for (Service service : serviceMap.values()) {
            Map<String, Object> item = new HashMap<>();
            item.put("item_id", service.getId());
            item.put("item_name", service.getName());
            item.put("item_category", service.getCatId());
            item.put("quantity", service.getQuantity());
            items.add(item);
        }
        params.put("items", items);
        logEvent(event, params);
    }
}
