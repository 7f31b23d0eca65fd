package dorlelor.app.com.yesmadamservices.core.api;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import dorlelor.app.com.yesmadamservices.core.Core;

/**
 * The app's Volley queues, made on first use from the application context: one for the screens'
 * requests, one for background requests and one for analytics, so neither of the last two holds
 * up the first.
 */
public class VolleyRequestQue {

    private static VolleyRequestQue sInstance;

    private RequestQueue mQueue;
    private RequestQueue mNewQueue;
    private RequestQueue mAnalyticsQueue;

    public static synchronized VolleyRequestQue getInstance() {
        if (sInstance == null) {
            sInstance = new VolleyRequestQue();
        }
        return sInstance;
    }

    public synchronized RequestQueue get() {
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(Core.getAppContext());
        }
        return mQueue;
    }

    public synchronized RequestQueue getNew() {
        if (mNewQueue == null) {
            mNewQueue = Volley.newRequestQueue(Core.getAppContext());
        }
        return mNewQueue;
    }

    public synchronized RequestQueue getAnalytics() {
        if (mAnalyticsQueue == null) {
            mAnalyticsQueue = Volley.newRequestQueue(Core.getAppContext());
        }
        return mAnalyticsQueue;
    }
}
