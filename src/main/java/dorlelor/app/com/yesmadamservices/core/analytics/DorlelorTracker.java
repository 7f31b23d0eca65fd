package dorlelor.app.com.yesmadamservices.core.analytics;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.WebAPIConstants;

/**
 * The app's own event log: each event goes to the back end's track-event/save with its
 * attributes and the tracking token the back end handed out (track-event/token). Events are sent
 * on the analytics queue and their replies are not read.
 */
public class DorlelorTracker {

    private static DorlelorTracker sInstance;

    public static synchronized DorlelorTracker getInstance() {
        if (sInstance == null) {
            sInstance = new DorlelorTracker();
        }
        return sInstance;
    }

    public void track(String event, HashMap<String, Object> map) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("event", event);
        params.put("trackingToken", App.getInstance().getTrackingToken());
        params.put("attributes", map == null ? new HashMap<String, Object>() : map);
        new Api().asAnalytics().post(WebAPIConstants.LOG_EVENT, params, null);
    }
}
