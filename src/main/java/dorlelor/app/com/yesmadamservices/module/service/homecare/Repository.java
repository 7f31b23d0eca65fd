/*
 * Builds the query from the callback's category id and the app's hub id, sends a GET through Api
 * with itself as the receiver, and maps the reply to the callback. Each reply ends in exactly one
 * call: onFetchProducts on success, onError for an empty response, a non-success status or any
 * exception while reading it.
 */
package dorlelor.app.com.yesmadamservices.module.service.homecare;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Fetches the home-care products of the callback's category for the current hub.
 */
public class Repository implements Api.Callback {

    private static final String URL = "/homecare/products";

    private final Callback callback;

    public Repository(Callback callback) {
        this.callback = callback;
    }

    public void fetchHomeCareProducts() {
        String hubId = App.getInstance().getHubId();
        // With category "12" and an empty hub id the query is "?cid=12&hubid=0". The values are
        // concatenated as they are, without encoding.
        String query = "?cid=" + callback.getCategoryId() + "&hubid=" + (TextUtils.isEmpty(hubId) ? "0" : hubId);
        // The request is tagged with the calling class's name; onApiResult does not read the tag.
        new Api().setRequestTag(Utility.getCallingClassName()).get(URL, query, this);
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        // An empty response means the call failed, and Api's error text is passed on unchanged.
        if (TextUtils.isEmpty(response)) {
            callback.onError(error);
            return;
        }
        try {
            HomeCareApi api = new Gson().fromJson(response, HomeCareApi.class);
            if ("success".equalsIgnoreCase(api.getStatus())) {
                List<HomeCareApi.Product> products = api.getProducts();
                // A missing list becomes a new empty list, so callers can call isEmpty or iterate
                // without a null check. ServicesActivity relies on this.
                callback.onFetchProducts(products == null ? new ArrayList<>() : products);
            } else {
                callback.onError(api.getMessage());
            }
        } catch (Exception e) {
            Log.exception(e);
            callback.onError("Something went wrong! Please try after some time");
        }
    }

    /**
     * Only getCategoryId must be written; both result methods default to doing nothing, so a
     * caller overrides just the ones it needs.
     */
    public abstract static class Callback {

        public abstract String getCategoryId();

        public void onError(String message) {
        }

        public void onFetchProducts(List<HomeCareApi.Product> products) {
        }
    }
}
