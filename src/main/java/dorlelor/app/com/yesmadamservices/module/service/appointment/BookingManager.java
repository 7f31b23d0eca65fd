/*
 * Books one or more services by id through a chain of asynchronous API calls. book() clears all
 * state and requests the categories to find the target category. Subcategories are then requested
 * and matched against the requested ids. Products are requested for one matched subcategory at a
 * time, with the subcategory index carried as the request tag so onApiResult knows which one comes
 * next. Once the last subcategory is done, validateCart resets quantities and raises them to meet
 * the category's minimum checkout minutes. The services are then added to the cart, right away or
 * after the login sheet verifies an OTP, and a dialog whose OK opens SummaryActivity is shown. Any
 * failure along the chain ends in the "not available" message.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.home.SubCategoriesApi;
import dorlelor.app.com.yesmadamservices.module.home.categories.AllCategories;
import dorlelor.app.com.yesmadamservices.module.home.categories.Category;
import dorlelor.app.com.yesmadamservices.module.home.products.Products;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.services.SubCategory;
import dorlelor.app.com.yesmadamservices.module.service.summary.SummaryActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BookingManager implements Api.Callback {

    /**
     * Ids passed to book(). These are matched against the API responses; mServicesId's size also
     * picks the singular or plural message.
     */
    private final List<Integer> mSubCategoriesId;
    private final List<Integer> mServicesId;
    /**
     * Matched subcategories in the order of the requested ids. fetchServices indexes into this
     * list.
     */
    private final List<SubCategory> mSubCategoriesFound;
    private final List<Service> mServicesFound;
    private final Callback mCallback;
    private final BookingServiceDialog mServiceDialog;
    private final LoginSheet mLoginDialog;

    /**
     * mCategoryId comes from book(). mCategory is set only when the categories response contains
     * that id; goToSummary and validateCart read it.
     */
    private int mCategoryId;
    private Category mCategory;

    public BookingManager(Callback callback) {
        mCallback = callback;
        mSubCategoriesId = new ArrayList<>();
        mServicesId = new ArrayList<>();
        mSubCategoriesFound = new ArrayList<>();
        mServicesFound = new ArrayList<>();
        mServiceDialog = new BookingServiceDialog(mCallback.getContext(), new BookingServiceDialog.Callback() {
            @Override
            public List<String> getAddedServices() {
                // Built from mServicesFound at the moment the dialog asks, so it reflects the
                // latest booking.
                final List<String> services = new ArrayList<>();
                for (Service service : mServicesFound) {
                    services.add(service.getName());
                }
                return services;
            }

            @Override
            public List<String> getDiscontinuedServices() {
                return new ArrayList<>();
            }

            @Override
            public void onClickOk() {
                // Pressing OK with no found services does nothing.
                if (!mServicesFound.isEmpty()) {
                    goToSummary();
                }
            }
        });

        mLoginDialog = new LoginSheet(mCallback.getContext(), new LoginSheet.Callback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
                // Closing the sheet without verifying only hides the loader; nothing is added to
                // the cart.
                mCallback.showLoader(false);
            }

            @Override
            public void onOtpVerified() {
                // Continues the same path that validateCart takes for an already logged-in user.
                addServicesToCart();
                mCallback.showLoader(false);
            }
        });
    }

    private void addServicesToCart() {
        // The category id is passed as a string, and clearing happens before each found service is
        // added.
        Cart.clear(String.valueOf(mCategoryId));

        for (Service service : mServicesFound) {
            Cart.getInstance().addService(mCallback.getContext(), service);
        }

        showServicesDialog();
    }

    private void fetchCategories() {
        mCallback.showLoader(true);

        final String hubId = App.getInstance().getHubId();
        // Example: a hub id of "12" and an Android release of "13" give "?hubid=12&os=Android13".
        // An empty hub id becomes "0".
        final String hubIdParam = "?hubid=" + (TextUtils.isEmpty(App.getInstance().getHubId()) ? "0" : hubId);
        final String osParam = "&os=Android" + Build.VERSION.RELEASE;
        final String params = hubIdParam + osParam;

        callApiByGet("/userapi/categories", params);
    }

    private void fetchServices(int subCategoryIndex) {
        try {
            // An out-of-range index throws here. The catch then finishes with whatever services
            // were already collected.
            final HashMap<String, Object> params = ApiHelper.getBasicParams(Core.getAppContext());
            params.put("categoryId", String.valueOf(mCategoryId));
            params.put("subCategoryId", mSubCategoriesFound.get(subCategoryIndex).getId());

            // The index is sent as the request tag and returns as the object argument of
            // onApiResult, which drives processNextService.
            callApiByPost("/userapi/products", params, subCategoryIndex);
        } catch (Exception e) {
            processFoundServices();
        }
    }

    private void fetchSubCategories() {
        final HashMap<String, Object> params = ApiHelper.getBasicParams(Core.getAppContext());
        params.put("categoryId", mCategoryId);

        // The null tag marks this as a non-product request.
        callApiByPost("/userapi/subcategories", params, null);
    }

    /**
     * Sums approximate minutes times quantity. A non-numeric time is skipped and adds 0. Example:
     * a 30-minute service at quantity 2 plus a 45-minute one at quantity 1 gives 105.
     */
    private int getTotalMinutes() {
        int totalTime = 0;
        for (Service service : mServicesFound) {
            try {
                int quantity = service.getQuantity();
                final String apiTime = service.getApproxTime();
                int approxTime = Integer.parseInt(apiTime);
                totalTime = totalTime + (approxTime * quantity);
            } catch (Exception ignored) {
            }
        }
        return totalTime;
    }

    private void goToSummary() {
        Intent intent = new Intent(mCallback.getContext(), SummaryActivity.class);
        intent.putExtra("CATID", mCategory.getId());
        mCallback.getContext().startActivity(intent);
    }

    private void increaseServiceQuantityForCheckout() {
        for (Service service : mServicesFound) {
            // Quantity is capped at 5 per service. Services already at 5 are left as they are.
            if (service.getQuantity() < 5) {
                service.setQuantity(service.getQuantity() + 1);
                if (service.is_product_count_change) service.addDuplicateServiceProduct();
            }
        }
    }

    private void processFoundServices() {
        if (mServicesFound.isEmpty()) {
            serviceNotAvailAble();
        } else {
            validateCart();
        }
    }

    /**
     * The object is the subcategory index of the products response just handled. Example: with 3
     * matched subcategories, the response for index 2 gives 3, which equals the size, so
     * collection ends; index 0 instead fetches index 1.
     */
    private void processNextService(Object object) {
        if (object == null) {
            processFoundServices();

            return;
        }

        try {
            final Integer subCategoryIndex = ((Integer) object) + 1;
            if (mSubCategoriesFound.size() == subCategoryIndex) {
                processFoundServices();
            } else {
                fetchServices(subCategoryIndex);
            }
        } catch (ClassCastException exception) {
            processFoundServices();
        }
    }

    private void serviceNotAvailAble() {
        // The wording depends on how many service ids were requested, not on how many were found.
        showMessage((mServicesId.size() > 1 ? "These services are " : "This service is ") + "not available at your current address");
        mCallback.showLoader(false);
    }

    private void showMessage(String message) {
        if (mCallback.getContext() != null && message != null) {
            Utility.getAppDialog(mCallback.getContext(), message).show();
        }
    }

    private void showServicesDialog() {
        // When the dialog or context is missing, the user goes straight to the summary instead.
        if (mServiceDialog != null && mCallback != null && mCallback.getContext() != null) {
            try {
                if (!mServiceDialog.isShowing()) mServiceDialog.show();
            } catch (IllegalStateException e) {
                // A failed show returns silently, leaving the user on the current screen.
                return;
            }
        } else {
            goToSummary();
        }
    }

    private void validateCart() {
        try {
            for (Service service : mServicesFound) {
                try {
                    service.removeAllSelectedProductList();
                    // Every found service starts again from quantity 1 with its selected products
                    // cleared, so a repeated booking does not keep earlier quantities.
                    service.setQuantity(1);
                    service.addDuplicateServiceProduct();
                    int quantity = service.getQuantity();
                    final String apiTime = service.getApproxTime();
                    int approxTime = Integer.parseInt(apiTime);
                } catch (Exception ignored) {
                }
            }

            // Up to 5 rounds, each adding one unit to every service below 5. Example: with a
            // 60-minute minimum and one 25-minute service, the quantity goes 1→2→3 (75 minutes),
            // then the loop stops.
            for (int i = 0; getTotalMinutes() < mCategory.getMinCheckoutMin() && i < 5; i++) {
                increaseServiceQuantityForCheckout();
            }

            // A logged-out user gets the login sheet, and its onOtpVerified callback finishes the
            // booking.
            if (User.INSTANCE.isLoggedIn()) {
                addServicesToCart();
                mCallback.showLoader(false);
            } else {
                mLoginDialog.show();
            }
        } catch (NullPointerException ignored) {
        }
    }

    public void book(int categoryId, int subCategoryId, int serviceId) {
        // All four lists are cleared so that results from an earlier booking do not mix into this
        // one.
        mSubCategoriesId.clear();
        mServicesId.clear();
        mSubCategoriesFound.clear();
        mServicesFound.clear();

        mCategoryId = categoryId;

        mSubCategoriesId.add(subCategoryId);
        mServicesId.add(serviceId);

        fetchCategories();
    }

    /**
     * The params string is passed as-is, already formatted as a query such as the one built in
     * fetchCategories.
     */
    public void callApiByGet(String url, String params) {
        new Api()
                .setRequestTag(BookingManager.class.getSimpleName())
                .setContext(Core.getAppContext())
                .get(url, params, this);
    }

    /**
     * The tag object is handed back as the object argument of onApiResult for this request.
     */
    public void callApiByPost(String url, HashMap<String, ? extends Object> params, Object object) {
        new Api()
                .setTag(object)
                .setRequestTag(BookingManager.class.getSimpleName())
                .setContext(Core.getAppContext())
                .post(url, params, this);
    }

    /**
     * The host must forward its activity results here for the login sheet to receive them.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLoginDialog != null) {
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onApiResult(String url, String result, String error, Object object) {
        // A null or empty body for any step ends the chain with "Invalid Response".
        if (TextUtils.isEmpty(result)) {
            mCallback.showLoader(false);
            showMessage("Invalid Response");
            return;
        }

        // The categories URL is compared case-insensitively; the other two URLs must match
        // exactly.
        if (url.equalsIgnoreCase("/userapi/categories")) {
            try {
                final AllCategories categories = new Gson().fromJson(result, AllCategories.class);

                if (categories != null && categories.getStatus().equalsIgnoreCase("success")) {
                    final List<Category> categoriesFound = categories.getCategoryObject().getCategories();
                    // Ids are compared as strings. For example, mCategoryId 7 matches only a
                    // category whose getId() equals "7".
                    final String categoryId = String.valueOf(mCategoryId);
                    boolean found = false;
                    for (Category category : categoriesFound) {
                        if (categoryId.equals(category.getId())) {
                            mCategory = category;
                            found = true;
                            break;
                        }
                    }

                    if (found) {
                        fetchSubCategories();
                    } else {
                        serviceNotAvailAble();
                    }
                } else {
                    serviceNotAvailAble();
                }
            } catch (Exception e) {
                Log.exception(e);
                mCallback.showLoader(false);
                serviceNotAvailAble();
            }
        } else if (url.equals("/userapi/subcategories")) {
            try {
                final SubCategoriesApi subCategoriesApi = new Gson().fromJson(result, SubCategoriesApi.class);

                // A null status throws here and lands in the catch, which shows the "not
                // available" message.
                if (subCategoriesApi.getStatus().equalsIgnoreCase("success")) {
                    final List<SubCategory> subCategoriesFoundApi = subCategoriesApi.getObjecttab();
                    if (subCategoriesFoundApi != null && !subCategoriesFoundApi.isEmpty()) {
                        boolean found = false;
                        for (Integer subCategoryId : mSubCategoriesId) {
                            // The labelled break leaves only the inner loop at the first match.
                            // Each requested id therefore adds at most one subcategory before
                            // moving on to the next id.
                            subCategoryAddLabel:
                            {
                                final String subCategoryIdStr = String.valueOf(subCategoryId);
                                for (SubCategory subCategoryFoundApi : subCategoriesFoundApi) {
                                    if (subCategoryIdStr.equals(subCategoryFoundApi.getId())) {
                                        mSubCategoriesFound.add(subCategoryFoundApi);
                                        found = true;
                                        break subCategoryAddLabel;
                                    }
                                }
                            }
                        }

                        if (found) {
                            // Only the first matched subcategory is fetched here; the rest are
                            // chained through processNextService.
                            fetchServices(0);
                        } else {
                            serviceNotAvailAble();
                        }
                    } else {
                        serviceNotAvailAble();
                    }
                } else {
                    serviceNotAvailAble();
                }
            } catch (Exception e) {
                Log.exception(e);
                mCallback.showLoader(false);
                serviceNotAvailAble();
            }
        } else if (url.equals("/userapi/products")) {
            try {
                final Products products = new Gson().fromJson(result, Products.class);

                if (products.getStatus().equalsIgnoreCase("success")) {
                    final List<Service> servicesFoundApi = products.getObjectMain().getObjectproduct();
                    // Every requested service id is searched in this subcategory's products.
                    // contains() keeps a service from being added twice when it appears in more
                    // than one subcategory.
                    for (int serviceId : mServicesId) {
                        serviceAddLabel:
                        {
                            final String serviceIdStr = String.valueOf(serviceId);
                            for (Service serviceFoundApi : servicesFoundApi) {
                                if (serviceIdStr.equals(serviceFoundApi.getId())) {
                                    if (!mServicesFound.contains(serviceFoundApi)) {
                                        mServicesFound.add(serviceFoundApi);
                                    }
                                    break serviceAddLabel;
                                }
                            }
                        }
                    }
                }

                // Runs even when the status is not "success", so a failing subcategory is skipped
                // rather than ending the chain.
                processNextService(object);
            } catch (Exception e) {
                Log.exception(e);
                mCallback.showLoader(false);
                // A failed parse hides the loader but still moves on to the next subcategory.
                processNextService(object);
            }
        }
    }

    public void book(Integer categoryId, List<Integer> subCategoryId, List<Integer> serviceId) {
        mSubCategoriesId.clear();
        mServicesId.clear();
        mSubCategoriesFound.clear();
        mServicesFound.clear();

        // categoryId is unboxed here, so a null value throws before any request is sent.
        mCategoryId = categoryId;

        mSubCategoriesId.addAll(subCategoryId);
        mServicesId.addAll(serviceId);

        fetchCategories();
    }

    /**
     * Implemented by the host screen. It supplies the activity used for dialogs, the cart and
     * starting SummaryActivity, and it toggles the loader during the request chain.
     */
    public interface Callback {
        FragmentActivity getContext();

        void showLoader(boolean show);
    }
}
