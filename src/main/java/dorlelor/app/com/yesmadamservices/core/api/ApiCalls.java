package dorlelor.app.com.yesmadamservices.core.api;

import java.util.HashMap;

/**
 * A screen that sends back-end requests through Api and receives their results as the request's
 * callback.
 */
public interface ApiCalls extends Api.Callback {

    void get(String url, String tag);

    void post(String url, HashMap<String, ? extends Object> data);
}
