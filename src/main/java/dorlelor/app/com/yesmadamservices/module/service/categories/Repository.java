/*
 * Sends the category screen's network requests and turns their responses into typed callbacks.
 * Each fetch method goes through callApiByGet or callApiByPost with this object as the
 * Api.Callback, and onApiResult picks a parser by matching the returned url against the same path
 * strings. Successful responses reach the callback as non-null lists, while failures become
 * onError messages. The callback may be null, in which case results are dropped.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.home.HorizontalBannersApi;
import dorlelor.app.com.yesmadamservices.module.home.SubCategoriesApi;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.module.service.services.SubCategory;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class Repository implements Api.Callback {

    /**
     * May be null; each dispatch and postError checks for null first.
     */
    private final Callback callback;

    public Repository(Callback callback) {
        this.callback = callback;
    }

    private void callApiByGet(String url, String data, Object tag) {
        // The calling class's name is used as the request tag, and the optional tag is attached
        // only when it is not null.
        Api api = new Api().setRequestTag(Utility.getCallingClassName());
        if (tag != null) api.setTag(tag);
        api.get(url, data, this);
    }

    private void callApiByPost(String url, HashMap<String, ? extends Object> data, Object tag) {
        Api api = new Api().setRequestTag(Utility.getCallingClassName());
        if (tag != null) api.setTag(tag);
        api.post(url, data, this);
    }

    private void postError(String msg) {
        if(callback != null)
            callback.onError(msg);
    }

    /**
     * The url here must match the case label in onApiResult exactly. For example, id "12" and
     * hubId "3" give the query "?cid=12&hubid=3", and the id is also passed as the request tag.
     */
    public void fetchBanners(String id, String hubId) {
        String url = "category-banners/top";
        String query = "?cid=" + id+"&hubid="+hubId;
        callApiByGet(url, query, id);
    }

    public void fetchHorizontalBanners(String id, String hubId) {
    }


    /**
     * Same query shape as the top banners, with no tag.
     */
    public void fetchFooterBanners(String id, String hubId) {
        String url = "category-banners/bottom";
        String query = "?cid=" + id+"&hubid="+hubId;
        callApiByGet(url, query, null);
    }

    /**
     * Sends the basic parameters from ApiHelper plus categoryId as a POST body.
     */
    public void fetchSubCategories(String id) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(Core.getAppContext());
        params.put("categoryId", id);
        callApiByPost("/userapi/subcategories", params, null);
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        // A null response is reported with a fixed message, whatever the error argument says.
        if(response == null) {
            postError("Servers may be temporarily down. Please try after some time");
            return;
        }
        try {
            // Stays -1 for any url without a case, so nothing is dispatched and no error is
            // posted.
            int which = -1;
            switch (url) {
                case "category-banners/top":
                    which=0;
                    break;
                case "/userapi/subcategories":
                    which=1;
                    break;
                case "/footer/slider-banners":
                    which=2;
                    break;
                case "category-banners/bottom":
                    which=3;
                    break;
            }

            switch (which) {
                case 0: {
                    CategoriesTopBannersApi api = new Gson().fromJson(response, CategoriesTopBannersApi.class);
                    // This comparison is case-sensitive, whereas the subcategories case uses
                    // equalsIgnoreCase. A null status throws here, and the catch below reports it.
                    if(api.getStatus().equals("success"))
                    {
                        List<CategoriesTopBannersApi.Banner> banners = api.getBanners();
                        // Callers get an empty list instead of null when "object" is missing.
                        if(banners == null) {
                            banners = new ArrayList<>();
                        }
                        if(callback != null)
                            callback.onFetchBanners(banners);
                    }
                    else
                        postError(String.valueOf(api.getMessage()));
                    break;
                }
                case 1: {
                    SubCategoriesApi api = new Gson().fromJson(response, SubCategoriesApi.class);
                    if(api.getStatus().equalsIgnoreCase("success"))
                    {
                        List<SubCategory> subcategories = api.getObjecttab();
                        if(subcategories == null)
                            subcategories = new ArrayList<>();
                        if(callback != null)
                            callback.onFetchSubCategories(subcategories);
                    }
                    else
                        postError(api.getMessage());
                    break;
                }
                case 2: {
                    HorizontalBannersApi api = new Gson().fromJson(response, HorizontalBannersApi.class);
                    if(api.getStatus().equals("success"))
                    {
                        List<HorizontalBannersApi.Banner> banners = api.getBanners();
                        if(banners == null)
                            banners = new ArrayList<>();
                        if(callback != null)
                            callback.onFetchHorizontalBanners(banners);
                    }
                    else
                        postError(api.getMessage());
                    break;
                }
                case 3: {
                    FooterBannersApi api = new Gson().fromJson(response, FooterBannersApi.class);
                    if(api.getStatus().equals("success"))
                    {
                        List<FooterBannersApi.ObjectBean> footerBanners = api.getObject();
                        if(footerBanners == null)
                            footerBanners = new ArrayList<>();

                        // The slider list starts empty and is filled only when object2 and its
                        // slider list are both present, so the callback always gets two non-null
                        // lists.
                        List<HorizontalBannersApi.Banner> sliderBanners = new ArrayList<>();
                        if(api.getObject2() != null && api.getObject2().getSliderBanners() != null) {
                            sliderBanners.addAll(api.getObject2().getSliderBanners());
                        }
                        if(callback != null)
                            callback.onFetchFooterBanners(footerBanners, sliderBanners);
                    }
                    else
                        postError(api.getMessage());
                    break;
                }
            }
        } catch(Exception e) {
            // Any parse failure or null dereference above ends here: it is logged and one generic
            // message is posted.
            Log.exception(e);
            if(callback != null)
                postError("Something went wrong. Please try after some time.");
        }

    }


    /**
     * Only onError must be implemented. The fetch callbacks default to doing nothing, so a
     * subclass overrides just the ones it needs.
     */
    public static abstract class Callback {
        public abstract void onError(String msg);
        public void onFetchSubCategories(List<SubCategory> subCategories) {

        }
        public void onFetchFooterBanners(List<FooterBannersApi.ObjectBean> footerBanners, List<HorizontalBannersApi.Banner> sliderBanners) {

        }
        /**
         * Has no public modifier, so it can only be overridden from this package.
         */
        void onFetchHorizontalBanners(List<HorizontalBannersApi.Banner> banners) {

        }
        public void onFetchBanners(List<CategoriesTopBannersApi.Banner> banners) {

        }
    }
}
