/*
 * Sends one HTTP call through the Volley layer in ApiVolley and hands the outcome to a Callback.
 * The fluent setters fill instance fields first, and then get() or post() stores the URL,
 * parameters and callback and starts execute(). execute() checks the URL and connectivity before
 * super.execute() builds the request, which reads back getUrl, getMethod, getParameters, getFiles
 * and getCustomHeaders. Volley's replies come back through onSuccess and onError, which log the
 * call and call onApiResult with either a response or an error text. The state lives in fields, so
 * each instance carries one request, and setters must run before get() or post().
 */
package dorlelor.app.com.yesmadamservices.core.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class Api extends ApiVolley {
    public interface Method{
        int GET = Request.Method.GET;
        int POST = Request.Method.POST;
    }

    public interface Callback{
        void onApiResult(String url, String response, String error, Object tag);
    }

    /**
     * POST is the default, but both get() and post() set the method explicitly before executing.
     */
    private int method = Method.POST;
    private Map<String, ? extends Object> parameters;
    private Object mTag;
    /**
     * Read once when the object is built; setBaseUrl replaces it but ignores null.
     */
    private String mBaseUrl = WebAPIConstants.getBaseUrl();
    private String mUrl;
    private String urlParam;
    private boolean async;
    private boolean analytics;
    private boolean disableAuthToken;
    private Callback mCallback;
    private ApiHelper apiHelper;
    /**
     * Built while the object is constructed, so Core.getAppContext() must already return a
     * context, because Internet dereferences it.
     */
    private final Internet mInternet = new Internet(getContext());

    private ArrayList<MultipartFile> files;
    private Object requestTag;

    private Context getContext() {
        return Core.getAppContext();
    }

    public Api asAnalytics(){
        this.analytics = true;
        return this;
    }

    public Api disableAuthToken(boolean disableAuthToken) {
        this.disableAuthToken = disableAuthToken;
        return this;
    }

    /**
     * param is appended to the URL as is, so it must carry its own "?" and encoding; a null param
     * becomes the text "null" in the URL.
     */
    public void get(String url, String param, Callback callback){
        this.method = Method.GET;
        mUrl = url;
        urlParam = param;
        mCallback = callback;
        execute();
    }

    public String getAuthToken() {
        // When disabled, the Authorization header is still sent, with an empty value.
        return disableAuthToken ? "" : "Bearer " + App.getInstance().getAuthToken();
    }

    @Override
    public Map<String, String> getCustomHeaders(Map<String, String> headers) {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("Authorization", getAuthToken());

            try {
                SimpleDateFormat tz = new SimpleDateFormat("z", Locale.getDefault());
                params.put("timezone", tz.format(new Date()));
            } catch (AssertionError ignored) {}

            params.put("Content-Type", "application/json");
            params.put("x_hubid", PreferenceHandler.readString(Core.getAppContext(), "hub_id", ""));
            params.put("x-hubid", PreferenceHandler.readString(Core.getAppContext(), "hub_id", ""));
            params.put("os", "Android" + Build.VERSION.RELEASE);
            return params;
        }catch (AssertionError ignored){

        } catch (Exception e) {
            Log.exception(e);
        }
        return headers;
    }

    public ArrayList<MultipartFile> getFiles() {
        return files;
    }

    public int getMethod(){
        return method;
    }

    public Map<String, ? extends Object> getParameters() {
        // Never returns null, so the JSON body, multipart loop and logging can iterate without
        // checks.
        return parameters == null ? Collections.<String, Object>emptyMap() : parameters;
    }

    public Object getRequestTag() {
        // Computed lazily from the calling class on first use, whether that comes from showLog or
        // execute, and cached after that.
        if (requestTag == null)
            requestTag = Utility.getCallingClassName();
        return requestTag;
    }

    public String getUrl(){
        // Example: base "B", url "/list", param "?page=2" gives "B/list?page=2" for GET; any other
        // method ignores urlParam and gives "B/list".
        return getMethod() == Method.GET ? mBaseUrl + mUrl + urlParam : mBaseUrl + mUrl;
    }

    public boolean isAnalytics() {
        return analytics;
    }

    public boolean isAsync() {
        return async;
    }

    @Override
    public void onError(Object error) {
        // error is either a VolleyError from Volley or a String from a local early exit; a String
        // fails the cast at 136, which is swallowed, and then fails again at 143, so the
        // ClassCastException branch passes the text itself to the callback.
        showLog(error);
        try {
            try {
                VolleyError volleyError = (VolleyError) error;
                // A missing networkResponse throws and is swallowed here, so only a real status
                // code can stop the callback. If apiHelper handled a 401, the callback is never
                // called.
                if (apiHelper != null && !apiHelper.proceedOnError(volleyError.networkResponse.statusCode, getUrl())) {
                    return;
                }
            } catch (Exception ignored) {
            }

            if (((VolleyError) error).getMessage() == null) {
                if (mCallback != null)
                    mCallback
                            .onApiResult(String.valueOf(mUrl), null, "Server may temporarily down or Network too slow. Please try again later", mTag);
                return;
            }

            // Any volley error message is reported to the caller as the generic server message
            if (mCallback != null)
                mCallback
                        .onApiResult(String.valueOf(mUrl), null, "Server may temporarily down or Network too slow. Please try again later", mTag);
        } catch (NullPointerException e) {
            if (mCallback != null)
                mCallback
                        .onApiResult(String.valueOf(mUrl), null, "Server may temporarily down or Network too slow. Please try again later", mTag);
        } catch (ClassCastException e) {
            if (mCallback != null)
                mCallback.onApiResult(String.valueOf(mUrl), null, String.valueOf(error), mTag);
        }catch (Exception e){
            if (mCallback != null)
                mCallback.onApiResult(String.valueOf(mUrl), null, e.getMessage(), mTag);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // Logs before the null check, so empty replies are still recorded.
        showLog(response);
        if (response == null) {
            if (mCallback != null)
                mCallback
                        .onApiResult(String.valueOf(mUrl), null, "Servers may be temporarily down. Please try after some time", mTag);
            return;
        }
        if (mCallback != null)
            mCallback.onApiResult(String.valueOf(mUrl), String.valueOf(response), null, mTag);
    }

    public void post(String url, HashMap<String, ?> params, Callback callback) {
        this.method = Method.POST;
        mUrl = url;
        parameters = params;
        mCallback = callback;
        execute();
    }

    public Api setAsync(boolean async){
        this.async = async;
        return this;
    }

    public Api setBaseUrl(String baseUrl){
        if (baseUrl != null)
            this.mBaseUrl = baseUrl;
        return this;
    }

    /**
     * The only place apiHelper is set; without it, 401 replies are not intercepted and go to the
     * callback like any other error.
     */
    public Api setContext(Context context){
        if (context == null)
            return this;
        this.apiHelper = new ApiHelper(context);
        return this;
    }

    public Api setFiles(ArrayList<MultipartFile> files) {
        this.files = files;
        return this;
    }

    public Api setRequestTag(Object requestTag) {
        this.requestTag = requestTag;
        return this;
    }

    public Api setTag(Object tag){
        mTag = tag;
        return this;
    }

    public void showLog(Object response){
        // Any method other than GET is labelled POST in the log.
        String m = getMethod() == Method.GET ? "GET" : "POST";
        Log.api(getAuthToken(), m, getUrl(), getParameters(), response, getRequestTag());
    }

    @Override
    public void execute() {
        // getUrl() joins the base, path and param as text, so a null part reads as "null" and this
        // check fires only when every part is empty.
        if (TextUtils.isEmpty(getUrl())){
            onError("url is null");
            return;
        }

        // Both early exits send a String to onError, and no request is queued.
        if (!mInternet.isActive()){
            onError("Unable to make a connection. Please check your internet!");
            return;
        }

        super.execute();
    }
}
