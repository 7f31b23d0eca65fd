/*
 * Loads the home screen's data from the backend and hands each result to a Callback. Each public
 * or package fetch method sends a GET request through callApiByGet, with this object as the
 * Api.Callback. onApiResult then picks a branch by the path string, parses the body with Gson or
 * org.json, and forwards the result through the update/post helpers. Most of those helpers post to
 * a main-looper Handler. The tag sent with a request comes back in onApiResult; "AppUpdate"
 * separates validateAppUpdate from getMainCategories, which share a path. Missing bodies,
 * non-success statuses and parse failures all end in onError.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.home.banners.Banner;
import dorlelor.app.com.yesmadamservices.module.home.banners.BannerApiModel;
import dorlelor.app.com.yesmadamservices.module.home.categories.AllCategories;
import dorlelor.app.com.yesmadamservices.module.home.categories.Category;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.module.home.review.Review;
import dorlelor.app.com.yesmadamservices.module.service.CategoryObject;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class Repository implements Api.Callback {

    /**
     * May be null; every posted delivery checks it again when the runnable runs, so a null
     * callback only drops results.
     */
    private final Callback callback;
    /**
     * Bound to the main looper, so callback methods reached through handler.post run on the main
     * thread whatever thread onApiResult is called on.
     */
    private final Handler handler;

    public Repository(Callback callback) {
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Builds a fresh Api for each request, labelled with the calling class's name; a non-null tag
     * is attached so the same object comes back as the tag argument of onApiResult.
     */
    private void callApiByGet(String path, String query, Object tag) {
        Api api = new Api().setRequestTag(Utility.getCallingClassName());
        if (tag != null) {
            api.setTag(tag);
        }

        api.get(path, query, this);
    }

    private void postAppUpdate(String msg) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchAppUpdate(msg);
            }
        });
    }

    private void postError(String error) {
        handler.post(() -> {
            if (callback != null) {
                callback.onError(error);
            }
        });
    }

    private void updateBanners(List<Banner> banners, String hubid) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchBanners(banners);
            }
        });
    }

    private void updateCategories(List<Category> categories, String tag) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchCategories(categories);
            }
        });
    }

    private void updateFooterBanners(final List<FooterBannersApi.ObjectBean> banners) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchFooterBanners(banners);
            }
        });
    }

    private void updateHorizontalFooterBanners(final List<HorizontalBannersApi.Banner> banners) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchHorizontalFooterBanners(banners);
            }
        });
    }

    /**
     * Unlike the other update helpers, this calls the callback directly on the thread running
     * onApiResult instead of posting through handler.
     */
    private void updateMainCategories(List<MainCategoryApi.MainCategory> categories, String byDefaultHubid) {
        callback.onFetchMainCategories(categories);
    }

    private void updateReviews(List<Review.ObjectBean> reviews) {
        handler.post(() -> {
            if (callback != null) {
                callback.onFetchReviews(reviews);
            }
        });
    }

    // getting footer banners
    void getFooterBanners(String hubid) {
        // This path has no leading slash, and the matching case in onApiResult is written the same
        // way, so the two strings must change together.
        callApiByGet("footer/banners", "?hid=" + hubid, null);
    }

    void fetchHorizontalBanner(String hubId) {
        callApiByGet("/footer/slider-banners", "?hid=" + hubId, null);
    }

    void getReviews() {
        callApiByGet("customer-reviews", "", null);
    }

    public void getBanners(String hubId) {
        // The hub id doubles as the request tag, so it is passed back to onApiResult.
        callApiByGet("/userapi/banner/all", "?hubid=" + hubId, hubId);
    }

    public void getMainCategories(String hubId) {
        callApiByGet("/userapi/main-categories", "?hubid=" + hubId, hubId);
    }

    public void getBottomMenuMainCategory(String hubId) {
        callApiByGet("/bottom-services", "?hid=" + hubId, hubId);
    }

    /**
     * sm_cat_id is sent as hubid and internetPlan as mcid. For example, 5 and 2 on a device whose
     * Build.VERSION.RELEASE is "13" give "?hubid=5&os=Android13&mcid=2". The boxed internetPlan
     * becomes the tag.
     */
    public void getCategories(int sm_cat_id, int internetPlan) {
        callApiByGet("/userapi/categories", "?hubid=" + sm_cat_id + "&os=Android" + Build.VERSION.RELEASE + "&mcid=" + internetPlan, internetPlan);
    }

    public void validateAppUpdate(String hubid) {
        // Uses the same endpoint as getMainCategories but tags the request "AppUpdate". The
        // response is therefore routed to onFetchAppUpdate with the server message instead of
        // delivering a category list.
        callApiByGet("/userapi/main-categories", "?hubid=" + hubid + "&os=Android" + Build.VERSION.RELEASE, "AppUpdate");
    }

    @Override
    public void onApiResult(String api, String output, String statusCode, Object tag) {
        // A null body produces the "servers down" message and skips parsing; statusCode is not
        // consulted anywhere in this method.
        if (output == null) {
            if (callback != null) {
                postError("Servers may be temporarily down. Please try after some time");
            }
            return;
        }

        try {
            // The case labels are the same strings the fetch methods pass as path; a path with no
            // matching case falls through without any callback.
            switch (api) {
                case "/userapi/banner/all":
                    BannerApiModel bannerData = new Gson().fromJson(output, BannerApiModel.class);
                    // A missing status makes equals throw NullPointerException, which the catch
                    // below turns into the generic error message.
                    if (bannerData.getStatus().equals("success")) {
                        List<Banner> banners = bannerData.getBanners();
                        // Null lists are replaced with empty ones here and in the other branches,
                        // so list callbacks never receive null.
                        if (banners == null) {
                            banners = new ArrayList<>();
                        }
                        updateBanners(banners, String.valueOf(tag));
                    } else {
                        postError(String.valueOf(bannerData.getMessage()));
                    }
                    break;

                case "/userapi/main-categories":
                    MainCategoryApi mainCategory = new Gson().fromJson(output, MainCategoryApi.class);
                    mainCategory.setStatus("success");
                    if (mainCategory.getStatus().equals("success")) {
                        // String.valueOf makes a null tag compare as "null" instead of throwing.
                        if (String.valueOf(tag).equals("AppUpdate")) {
                            postAppUpdate(mainCategory.getMessage());
                        } else {
                            List<MainCategoryApi.MainCategory> mainCategories = mainCategory.getMainCategories();
                            if (mainCategories == null) {
                                mainCategories = new ArrayList<>();
                            }
                            updateMainCategories(mainCategories, String.valueOf(tag));
                        }
                    } else {
                        postError(String.valueOf(mainCategory.getMessage()));
                    }
                    break;
                case "/userapi/categories":
                    AllCategories allCategories = new Gson().fromJson(output, AllCategories.class);
                    if (allCategories.getStatus().equals("success")) {
                        if (String.valueOf(tag).equals("AppUpdate")) {
                            postAppUpdate(allCategories.getMessage());
                        } else {
                            CategoryObject object = allCategories.getCategoryObject();
                            // The token is saved to preferences under "token" before the
                            // categories are delivered; a missing category object throws here and
                            // ends in the generic error.
                            PreferenceHandler.writeString(Core.getAppContext(), "token", object.getToken());
                            List<Category> categories = allCategories.getCategoryObject().getCategories();
                            if (categories == null) {
                                categories = new ArrayList<>();
                            }
                            updateCategories(categories, String.valueOf(tag));
                        }
                    } else {
                        postError(String.valueOf(allCategories.getMessage()));
                    }
                    break;

                case "footer/banners":
                    FooterBannersApi bannersApi = new Gson().fromJson(output, FooterBannersApi.class);
                    if (bannersApi.getStatus().equals("success")) {
                        List<FooterBannersApi.ObjectBean> bannersList = bannersApi.getObject();
                        if (bannersList == null) {
                            bannersList = new ArrayList<>();
                        }
                        updateFooterBanners(bannersList);
                    } else {
                        postError(bannersApi.getMessage());
                    }
                    break;
                case "/footer/slider-banners":
                    HorizontalBannersApi horizontalBannersApi = new Gson().fromJson(output, HorizontalBannersApi.class);
                    if (horizontalBannersApi.getStatus().equals("success")) {
                        List<HorizontalBannersApi.Banner> bannersList = horizontalBannersApi.getBanners();
                        if (bannersList == null) {
                            bannersList = new ArrayList<>();
                        }
                        updateHorizontalFooterBanners(bannersList);
                    } else {
                        postError(horizontalBannersApi.getMessage());
                    }
                    break;
                case "customer-reviews":
                    Review review = new Gson().fromJson(output, Review.class);

                    if (review.getStatus().equals("success")) {
                        List<Review.ObjectBean> objectBeans = review.getObject();
                        if (objectBeans == null) {
                            objectBeans = new ArrayList<>();
                        }
                        updateReviews(objectBeans);
                    } else {
                        postError(review.getMessage());
                    }
                    break;

                case "/bottom-services":
                    // Parsed with org.json instead of Gson. getString, getJSONObject and getInt
                    // throw when their key is missing, which goes to the catch, while optString
                    // yields an empty name.
                    JSONObject jsonObject = new JSONObject(output);

                    String status = jsonObject.getString("status");
                    // Any other status delivers nothing and posts no error, so the caller simply
                    // gets no bottom-menu callback.
                    if (!TextUtils.isEmpty(status) && status.equalsIgnoreCase("success")) {
                        JSONObject objectab = jsonObject.getJSONObject("object");
                        int id = objectab.getInt("id");
                        String name = objectab.optString("name");

                        // Invoked directly on the current thread, not posted through handler like
                        // the list results.
                        if (callback != null) {
                            callback.onFetchBottomMenuMainCategory(id, name);
                        }
                    }
                    break;
            }
        } catch (Exception e) {
            Log.exception(e);
            if (callback != null) {
                postError("Something went wrong. Please try after some time.");
            }
        }
    }

    /**
     * Abstract only so it must be subclassed; every method has an empty body, so a host overrides
     * just the results it cares about.
     */
    public static abstract class Callback {
        public void onFetchMainCategories(List<MainCategoryApi.MainCategory> categories) {
        }

        public void onFetchFooterBanners(List<FooterBannersApi.ObjectBean> banners) {}

        public void onFetchHorizontalFooterBanners(List<HorizontalBannersApi.Banner> banners) {
        }

        public void onFetchReviews(List<Review.ObjectBean> objectBeans) {
        }

        public void onFetchCategories(List<Category> categories) {
        }

        public void onFetchBanners(List<Banner> banners) {
        }

        public void onFetchBestServices(List<HeaderObject> specialServiceList, List<Service> services) {
        }

        public void onError(String error) {
        }

        public void onFetchAppUpdate(String message) {
        }

        public void onFetchBottomMenuMainCategory(int id, String name) {
        }
    }
}
