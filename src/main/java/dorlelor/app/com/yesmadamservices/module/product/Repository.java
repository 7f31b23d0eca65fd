/*
 * Fetches three lists for the product shop (categories, top banners and footer banners), each by a
 * GET through Api with this object as the reply handler. Every reply comes back to onApiResult,
 * which routes on the url, parses the body with Gson and hands the list or an error text to the
 * single Callback given at construction. The three requests share no state, so they may be started
 * in any order and their replies may arrive in any order.
 */
package dorlelor.app.com.yesmadamservices.module.product;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.Banner;
import dorlelor.app.com.yesmadamservices.module.BannersApi;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Loads the product categories and the shop's top and footer banners over Volley. Each reply is
 * routed by its url in onApiResult; a missing list is passed on as an empty one.
 */
public class Repository implements Api.Callback {

    private static final String URL_CATEGORIES = "product-sell-to-customer/categories";
    private static final String URL_BANNERS = "product-sell-to-customer/banners";
    private static final String URL_FOOTER_BANNERS = "product-sell-to-customer/footer-banners";

    /**
     * Receives the result of every request made through this instance; the fetch methods are told
     * apart only by which callback method fires.
     */
    private final Callback callback;

    public Repository(Callback callback) {
        this.callback = callback;
    }

    private void callApiByGet(String url) {
        // A new Api is made per request, and passing this as the handler sends the reply to
        // onApiResult, where the url it carries selects the parser.
        new Api().setRequestTag(Utility.getCallingClassName()).get(url, "", this);
    }

    public void getCategories() {
        callApiByGet(URL_CATEGORIES);
    }

    public void getCategoriesBanners() {
        callApiByGet(URL_BANNERS);
    }

    public void getCategoriesFooterBanners() {
        callApiByGet(URL_FOOTER_BANNERS);
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        // A null body takes the fixed message without looking at the error argument.
        if (response == null) {
            callback.onError("Servers may be temporarily down. Please try after some time");
            return;
        }
        try {
            // A url that matches none of the three constants falls through the switch, so no
            // callback runs for it.
            switch (url) {
                case URL_CATEGORIES: {
                    CategoriesApi api = new Gson().fromJson(response, CategoriesApi.class);
                    // The status check ignores case, so "SUCCESS" also passes; a null status fails
                    // it, and the server's message, which may itself be null, goes to onError.
                    if ("success".equalsIgnoreCase(api.getStatus())) {
                        List<CategoriesApi.Category> categories = api.getCategories();
                        callback.onFetchCategories(categories == null ? new ArrayList<>() : categories);
                    } else {
                        callback.onError(api.getMessage());
                    }
                    break;
                }
                case URL_BANNERS: {
                    BannersApi api = new Gson().fromJson(response, BannersApi.class);
                    if ("success".equalsIgnoreCase(api.getStatus())) {
                        List<Banner> banners = api.getObject();
                        callback.onFetchCategoriesBanners(banners == null ? new ArrayList<>() : banners);
                    } else {
                        callback.onError(api.getMessage());
                    }
                    break;
                }
                case URL_FOOTER_BANNERS: {
                    FooterBannersApi api = new Gson().fromJson(response, FooterBannersApi.class);
                    if ("success".equalsIgnoreCase(api.getStatus())) {
                        List<FooterBannersApi.ObjectBean> beans = api.getObject();
                        callback.onFetchFooterBanners(beans == null ? new ArrayList<>() : beans);
                    } else {
                        callback.onError(api.getMessage());
                    }
                    break;
                }
            }
        } catch (Exception e) {
            // Catches Gson parse errors and also any exception thrown by a callback method, so
            // onError can follow a fetch callback that failed partway.
            Log.exception(e);
            callback.onError("Something went wrong! Please try after some time");
        }
    }

    /**
     * Each caller overrides only the replies it asks for.
     */
    public static abstract class Callback {
        public void onError(String error) {
        }

        public void onFetchCategories(List<CategoriesApi.Category> categories) {
        }

        public void onFetchCategoriesBanners(List<Banner> banners) {
        }

        public void onFetchFooterBanners(List<FooterBannersApi.ObjectBean> beans) {
        }
    }
}
