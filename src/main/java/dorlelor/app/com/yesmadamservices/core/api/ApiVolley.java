/*
 * Turns the values an Api-style subclass supplies into a Volley request and queues it. execute()
 * picks one of three request kinds: a JSON POST whose body is the parameter map, a string request
 * for any other method, or a multipart upload when files are set. Each kind takes its headers from
 * getCustomHeaders, and its listeners send replies to onSuccess and failures to onError. Every
 * request then gets the same retry policy, has caching turned off, is tagged for cancelling, and
 * goes to one of three shared queues.
 */
package dorlelor.app.com.yesmadamservices.core.api;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

import org.json.JSONObject;

public abstract class ApiVolley implements ApiListener, WebConstants {

    /**
     * Each attempt may take up to 120 seconds, and a failed attempt is retried twice with Volley's
     * default backoff multiplier.
     */
    private final int timeOut = 120000;
    private final int maxNumRetries = 2;

    /**
     * Replaced on each execute(), so it always matches the request kind just built.
     */
    private Response.Listener responseListener;

    private final Response.ErrorListener errorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError volleyError) {
            onError(volleyError);
        }
    };

    public ApiVolley(){}

    public void add(String key, int parameters){

    }

    @SuppressWarnings("all")
    public void execute(){
        Request request;
        if (getFiles() == null) {
            if (getMethod() == Request.Method.POST) {
                responseListener = new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        onSuccess(response);
                    }
                };
                // The parameter map becomes the JSON body as is, so nested values must be types
                // that JSONObject can take.
                request = new JsonObjectRequest(Request.Method.POST, getUrl(), new JSONObject(getParameters()), responseListener, errorListener) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return getCustomHeaders(super.getHeaders());
                    }
                };
            } else {
                responseListener = new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onSuccess(response);
                    }
                };

                request = new StringRequest(getMethod(), getUrl(), responseListener, errorListener) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        return getCustomHeaders(super.getHeaders());
                    }

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        try {
                            Map parameters = getParameters();
                            if (parameters == null)
                                return super.getParams();
                            return parameters;
                        } catch (ClassCastException ignored) {
                        }
                        return super.getParams();
                    }

                    @Override
                    public Priority getPriority() {
                        // Requests whose URL contains either of two fixed prefixes jump ahead in
                        // the queue; all others keep Volley's default priority.
                        if (getUrl().contains("https://api-live.example/v3/") || getUrl().contains("http://api-stage.example/userapi/"))
                            return Priority.HIGH;
                        return super.getPriority();
                    }
                };
            }
        }else{
            // Multipart replies arrive as text, like GET replies.
            responseListener = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    onSuccess(response);
                }
            };
            MultipartRequest r = new MultipartRequest(getMethod(), getUrl(), responseListener, errorListener) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    return getCustomHeaders(super.getHeaders());
                }
            };
            request = r;
            try {
                for(Map.Entry<String, ? extends Object> entry: getParameters().entrySet())
                    r.addFormPart(entry.getKey().toString(), entry.getValue().toString());
                for(MultipartFile file : getFiles())
                    r.addFilePart(file.getKey(), file.getName(), file.getBytes());
            }catch (Exception e){
                e.printStackTrace();
                // A failure while adding parts sends this text to onError, and the request is
                // never queued.
                onError("Parameters are null");
                return;
            }
        }

        // Applied the same way to all three request kinds.
        request.setRetryPolicy(new DefaultRetryPolicy(timeOut, maxNumRetries, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        request.setShouldCache(false);
        request.setTag(getRequestTag());

        // The analytics flag takes precedence over async; when neither is set, the default queue
        // is used.
        if (isAnalytics())
            VolleyRequestQue.getInstance().getAnalytics().add(request);
        else if (isAsync())
            VolleyRequestQue.getInstance().getNew().add(request);
        else
            VolleyRequestQue.getInstance().get().add(request);
    }
}
