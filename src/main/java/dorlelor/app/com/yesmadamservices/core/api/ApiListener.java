package dorlelor.app.com.yesmadamservices.core.api;

import java.util.ArrayList;
import java.util.Map;

/**
 * What ApiVolley needs from a request to build and send it, and where it reports the outcome.
 */
public interface ApiListener {

    void onSuccess(Object response);

    void onError(Object error);

    Map<String, String> getCustomHeaders(Map<String, String> headers);

    /** Files to send as multipart parts; null for a plain request. */
    ArrayList<MultipartFile> getFiles();

    int getMethod();

    String getUrl();

    Map<String, ? extends Object> getParameters();

    Object getRequestTag();

    /** Sent on the analytics queue, apart from the screens' requests. */
    boolean isAnalytics();

    /** Sent on the background queue, apart from the screens' requests. */
    boolean isAsync();
}
