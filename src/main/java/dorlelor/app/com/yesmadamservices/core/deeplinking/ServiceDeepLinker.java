/*
 * Opens the services screen for a deep link, but only after checking that the linked category is
 * offered at the user's hub. link() stores the ids and normalises the optional ones, then requests
 * the hub's category list. onApiResult() reads the linked ids from the fields, so link() must run
 * first. A matching category saves the returned token and the category name, then starts
 * ServicesActivity with every linked value as an extra. Any other outcome shows a "Service not
 * available" dialog.
 */
package dorlelor.app.com.yesmadamservices.core.deeplinking;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;

import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.home.categories.AllCategories;
import dorlelor.app.com.yesmadamservices.module.home.categories.Category;
import dorlelor.app.com.yesmadamservices.module.service.CategoryObject;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ServiceDeepLinker implements Api.Callback {

    private final Context mContext;
    /**
     * campaign is never read here and is passed unchanged to the started activity.
     */
    private final String mHubId, campaign;

    private String deepLinkedCategoryId;
    private String deepLinkedSubCategoryId;
    private String deepLinkedServiceId;
    private String deepLinkedSubHeading;
    /**
     * Unlike the string ids, this value is never normalised and is forwarded as given.
     */
    private int deepLinkedSubHeadingId;

    public ServiceDeepLinker(Context context, String hubId, String campaign) {
        mContext = context;
        mHubId = hubId;
        this.campaign = campaign;
    }

    private Context getContext() {
        return mContext;
    }

    private void serviceNotAvailable(){
        Utility.getAppDialog(mContext,"Service not available at your location").show();
    }

    private void setupData(){
        try{
            // Optional parts are normalised only when the category id is a positive number. An
            // empty value, the text "null" or a non-positive id becomes "". A non-numeric id
            // throws here, so the catch logs it, shows the "not available" dialog and
            // validateCategory is never reached.
            if (!TextUtils.isEmpty(deepLinkedCategoryId) && Integer.parseInt(deepLinkedCategoryId) > 0) {
                // isEmpty and the "null" check come before the parse, so a null or "null" value
                // never reaches parseInt. A non-numeric subcategory id such as "abc" still throws,
                // which ends in the dialog.
                if (TextUtils.isEmpty(deepLinkedSubCategoryId) || "null".equalsIgnoreCase(deepLinkedSubCategoryId) || Integer.parseInt(deepLinkedSubCategoryId) <= 0)deepLinkedSubCategoryId = "";
                // The subheading is free text, so it is only cleared and never parsed.
                if (TextUtils.isEmpty(deepLinkedSubHeading) || "null".equalsIgnoreCase(deepLinkedSubHeading))deepLinkedSubHeading = "";
                if (TextUtils.isEmpty(deepLinkedServiceId) || "null".equalsIgnoreCase(deepLinkedServiceId) || Integer.parseInt(deepLinkedServiceId) <= 0)deepLinkedServiceId = "";
            }
            validateCategory();
        }catch (Exception e){
            Log.exception(e);
            serviceNotAvailable();
        }
    }


    private void validateCategory(){
        // The os value joins "Android" and the release with no separator, for example "Android13".
        callApiByGet("/userapi/categories", "?hubid="+mHubId+"&os="+ "Android"+ Build.VERSION.RELEASE);
    }

    /**
     * The request tag is this class's simple name, and the response comes back through onApiResult
     * on this instance.
     */
    public void callApiByGet(String apiName, String params){
        new Api()
                .setRequestTag(getClass().getSimpleName())
                .setContext(getContext())
                .get(apiName, params, this);
    }

    /**
     * Each call overwrites all five fields, so a later call changes the ids used when an earlier
     * response arrives.
     */
    public void link(String catId, String subCatId, String subHeading, int subHeadingId, String serviceId) {
        deepLinkedCategoryId = catId;
        deepLinkedSubCategoryId = subCatId;
        deepLinkedSubHeading = subHeading;
        deepLinkedSubHeadingId = subHeadingId;
        deepLinkedServiceId = serviceId;
        setupData();
    }

    @Override
    public void onApiResult(String apiName, String result, String requestTag, Object errorObject) {
        // Results for any other api name are ignored without a dialog.
        if (apiName.equalsIgnoreCase("/userapi/categories")) {
            try {
                AllCategories allCategories = new Gson().fromJson(result, AllCategories.class);
                // A null status makes equalsIgnoreCase throw, and the catch below turns that into
                // the dialog.
                if (allCategories!=null && allCategories.getStatus().equalsIgnoreCase("success")) {
                    CategoryObject holder = allCategories.getCategoryObject();
                    // The token is saved before the category search, so it is stored even when the
                    // category is missing.
                    PreferenceHandler.writeString(mContext, "token", holder.getToken());
                    boolean serviceExists = false;
                    for (Category category : holder.getCategories()) {
                        // This is an equals comparison, not a numeric one, so "05" does not match
                        // an id of 5.
                        if (deepLinkedCategoryId.equals(category.getId())) {
                            PreferenceHandler.writeString(mContext,"SELECTED_SERVICE_CATEGORY", ""+category.getCategory());
                            serviceExists = true;
                            break;
                        }
                    }
                    if (serviceExists) {
                        // Parts that setupData cleared are sent as "" rather than null.
                        Intent intent = new Intent(mContext, ServicesActivity.class);
                        intent.putExtra("GO_TO_HOME", true);
                        intent.putExtra("serviceId", deepLinkedServiceId);
                        intent.putExtra("catId", deepLinkedCategoryId);
                        intent.putExtra("subCatId", deepLinkedSubCategoryId);
                        intent.putExtra("subHeading", deepLinkedSubHeading);
                        intent.putExtra("subHeadingId",deepLinkedSubHeadingId);
                        intent.putExtra("KEY_IS_DEEP_LINKED",true);
                        intent.putExtra("campaign",campaign);
                        mContext.startActivity(intent);
                    } else {
                        serviceNotAvailable();
                    }
                }else{
                    serviceNotAvailable();
                }
            }catch (Exception e){
                Log.exception(e);
                serviceNotAvailable();
            }
        }
    }
}
