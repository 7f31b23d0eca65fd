/*
 * Controls the checkout button of the slot screen and the order check that follows it. The host
 * passes the chosen date and time to setSlot, which shows the button. A tap checks the slot and
 * the cart's service minutes and then calls onClickCheckout on the host. processCheckout turns the
 * category's cart into an order request, stores it in Constants.orderRequestParams, adds payment
 * placeholders, and posts it to /userapi/check-order. onApiResult reports a passed check through
 * onCheckout, whose flag is true only when prime is enabled, the user is not prime, and the screen
 * is not a consultation.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceProduct;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Constants;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Receives the results of its own POST as the Api.Callback passed in callApiByPost.
 */
public class CheckoutManager implements Api.Callback, View.OnClickListener {

    private final Activity activity;
    private final View vCheckoutContainer;
    private final View vCheckout;
    private final Callback callback;
    /**
     * selectedDate and selectedTime stay null until setSlot is called, and processCheckout and
     * getBookingDateAndTime read them without checks.
     */
    private AppointmentDate selectedDate;
    private SlotTimingApi.Slot.SlotTime selectedTime;

    /**
     * The layout must already contain vCheckoutContainer and vCheckout. The container starts
     * hidden until a full slot is set.
     */
    private CheckoutManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
        vCheckoutContainer.setVisibility(View.GONE);
        vCheckout = findViewById(R.id.vCheckout);
        vCheckout.setOnClickListener(this);
    }

    public static CheckoutManager init(Activity activity, Callback callback) {
        return new CheckoutManager(activity, callback);
    }

    /**
     * Turns the loader on. onApiResult turns it off first, for every response.
     */
    private void callApiByPost(String url, HashMap<String, Object> map) {
        callback.onLoader(true);
        new Api().post(url, map, this);
    }

    private Context getContext() {
        return getActivity();
    }

    /**
     * Returns the cart services of the host's category in an insertion-ordered map. A null map
     * makes processCheckout stop with nothing sent.
     */
    private LinkedHashMap<String, Service> getStock() {
        return Cart.getServices(callback.getCategoryId());
    }

    /**
     * Adds fields to the order request that processCheckout already stored.
     * Constants.orderRequestParams is that same map, so the placeholders, service-type fields,
     * slot start hour and service provider id added here stay in the shared request. An exception
     * is only logged, and then no request is sent.
     */
    private void securityCheckController() {
        try {
            HashMap<String, Object> params = Constants.orderRequestParams;
            // Payment and coupon fields are sent empty at this step, and only order_from has a
            // value.
            params.put("coupon_added", "");
            params.put("payment_mode", "");
            params.put("transportCharges", "");
            params.put("couponDiscount", "");
            params.put("payment_source", "");
            params.put("payment_status", "");
            params.put("order_from", "Android App");
            params.put("isWalletRedeem", "");
            params.put("walletRedeemAmount", "");
            params.put("additionalComment", "");
            params.put("payment_source_id", "");
            params.put("payment_source_txndate", "");
            String servicecode = PreferenceHandler.readString(getContext(), "servicecode", "0");
            String serviceRating = PreferenceHandler.readString(getContext(), "servicerating", "0");
            String serviceTypeId = PreferenceHandler.readString(getContext(), "serviceid", "");
            int spId = App.getInstance().getSlotSid();
            int slotStartHour = App.getInstance().getSlotHour();
            params.put("serviceProviderRating", serviceRating);
            params.put("service_type_code", servicecode);
            params.put("service_type_id", serviceTypeId);
            params.put("slotStartHour", slotStartHour);
            params.put("spid", spId);

            callApiByPost("/userapi/check-order", params);

        } catch (Exception e) {
            Log.exception(e);
        }
    }

    public <T extends View> T findViewById(int id) {
        return activity.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Joins the date and the slot with two spaces. setSlot must first have been called with both
     * values.
     */
    String getBookingDateAndTime() {
        return selectedDate.getDate() + "  " + selectedTime.getSlot();
    }

    @Override
    public void onApiResult(String type, String res, String redirectUrl,
                            Object data) {
        callback.onLoader(false);
        // TextUtils.isEmpty also covers a null response, so an empty or null response ends with
        // this toast.
        if (TextUtils.isEmpty(res)) {
            String errorMesg = "Servers may be temporarily down. Please try after some time";
            Dialogs.showToast(getActivity(), errorMesg);
            return;
        }
        // Only the check-order response is handled; after the loader is hidden, other types are
        // ignored.
        if (type.equalsIgnoreCase("/userapi/check-order") && res != null) {
            try {
                JSONObject jsonObject = new JSONObject(res);
                String message = jsonObject.optString("message");
                if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                    // A consultation screen, marked by the IS_CONSULTATION intent extra, reports
                    // false. Otherwise the flag is true only when prime is enabled and the user is
                    // not prime; for example, prime enabled with a non-prime user gives true.
                    if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false)) {
                        this.callback.onCheckout(false);
                    } else
                        this.callback.onCheckout(App.getInstance().isPrimeEnabled() && !User.INSTANCE.isPrime());
                } else {
                    // A failed check shows the server's message and does not call the host.
                    Utility.getAppDialog(getContext(), message).show();
                }
            } catch (Exception e) {
                Log.exception(e);
                Dialogs.showToast(getActivity(), "Servers may be temporarily down. Please try after some time");
            }
        }
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vCheckout) {
            // A tap without both a date and a time does nothing.
            if (selectedDate == null || selectedTime == null) {
            } else {
                int totalMinutes = Cart.getInstance().getServiceMinutes(callback.getCategoryId());
                // Consultations go straight to the host. Other bookings must reach
                // Cart.MINIMUM_SERVICE_MINUTES for the category, or a dialog shows both totals.
                if (getActivity() != null && getActivity().getIntent() != null && getActivity().getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false)) {
                    callback.onClickCheckout();
                } else if (totalMinutes < Cart.MINIMUM_SERVICE_MINUTES) {
                    Utility.getAppDialog(getContext(), "Total service minutes in your cart is " + totalMinutes + ", which is less than the required " + Cart.MINIMUM_SERVICE_MINUTES + " minutes. Please add more services to proceed.").show();
                } else {
                    callback.onClickCheckout();
                }
            }
        }
    }

    /**
     * Builds the orderServiceRequests entries from the category's cart and adds booking and
     * service-type fields to the basic params. It then stores the map as
     * Constants.orderRequestParams and runs the check-order request. An exception, such as one
     * from an unset slot, is logged and nothing is sent.
     */
    public void processCheckout() {
        try {
            if (getStock() == null) {
                return;
            }
            JSONArray jsonArray = new JSONArray();
            Iterator<Map.Entry<String, Service>> iterator = getStock()
                    .entrySet().iterator();
            String perMinCharge = "";
            String premiumPrice = "";
            String catId = "";
            while (iterator.hasNext()) {
                Service service = iterator.next().getValue();
				List<ServiceProduct> serviceProducts = service.getServiceProducts();
				// A service with products and a non-empty selection list gives one entry per unit.
				// In every other case, one entry carries the whole quantity as persons.
				if(serviceProducts != null && serviceProducts.size() > 0){
                    List<List<ServiceProduct>> selectedProducts = service.getSelectedProducts();
                    if(selectedProducts != null && !selectedProducts.isEmpty()){
                        // Each unit takes the product list at the same index. For example,
                        // quantity 3 with two selected lists gives two entries with their product
                        // ids and a third with product_quantity "0" and no ids.
                        for(int i=0;i<service.getQuantity();i++){
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("persons", "1");
                            jsonObject.put("service_id", service.getId());
                            try {
                                List<ServiceProduct> listProduct = selectedProducts.get(i);
                                jsonObject.put("product_quantity", "1");
                                JSONArray jsonArray1 = new JSONArray();
                                for (ServiceProduct serviceProduct : listProduct) {
                                    jsonArray1.put(serviceProduct.getProductid());
                                }
                                jsonObject.put("productids", jsonArray1);
                            }catch (IndexOutOfBoundsException ex){
                                jsonObject.put("product_quantity", "0");
                                jsonObject.put("productids", new JSONArray());
                            }

                            jsonArray.put(jsonObject);
                        }
                    }else {
                        JSONObject jsonObject = new JSONObject();
                        JSONArray jsonArray1 = new JSONArray();
                        jsonObject.put("persons", String.valueOf(service.getQuantity()));
                        // Here product_quantity counts the selected product lists, and productids
                        // stays empty.
                        jsonObject.put("product_quantity", String.valueOf(service.getSelectedProducts().size()));
                        jsonObject.put("service_id", service.getId());
                        jsonObject.put("productids", jsonArray1);
                        jsonArray.put(jsonObject);
                    }
                }
				else{
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray1 = new JSONArray();
                    jsonObject.put("persons", String.valueOf(service.getQuantity()));
                    jsonObject.put("product_quantity", String.valueOf(service.getSelectedProducts().size()));
                    jsonObject.put("service_id", service.getId());
                    jsonObject.put("productids", jsonArray1);
                    jsonArray.put(jsonObject);
                }



                // These values are overwritten on every pass, so the request carries the category,
                // per-minute charge and premium price of the last service in cart order.
                catId = service.getCatId();
                perMinCharge = service.getPerMinCharge();
                premiumPrice = service.getPremiumPrice();
            }
            String servicecode = PreferenceHandler.readString(getContext(),
                    "servicecode", "0");
            String servicetype = PreferenceHandler.readString(getContext(),
                    "servicetype", "0");
            String serviceRating = PreferenceHandler.readString(getContext(),
                    "servicerating", "0");
            String serviceTypeId = PreferenceHandler.readString(getContext(),
                    "serviceid", "");
            boolean is_primeTime = App.getInstance().isPrimeTime();
            boolean is_serviceType = App.getInstance().isServiceType();

            // Service type "1" charges the premium price per minute in place of the regular one.
            if (servicetype.equalsIgnoreCase("1")) {
                perMinCharge = premiumPrice;
            }
            HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
            params.put("orderServiceRequests", jsonArray);
            params.put("categoryId", catId);
            params.put("booking_date", selectedDate.getDate());
            params.put("booking_time", selectedTime.getSlot());
            params.put("serviceProviderRating", serviceRating);
            params.put("service_type_code", servicecode);
            params.put("is_service_type", is_serviceType);
            params.put("service_type_id", serviceTypeId);
            params.put("is_primeTime", is_primeTime);
            params.put("perMinCharge", perMinCharge);
            params.put("product_used", "");
            params.put("user_id", User.INSTANCE.getId());
            // Stored in the shared constant before the check, so that securityCheckController adds
            // to this same map.
            Constants.orderRequestParams = params;
            securityCheckController();

        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * The checkout container is visible only when both values are set, and passing null for either
     * hides it again.
     */
    void setSlot(AppointmentDate selectedDate, SlotTimingApi.Slot.SlotTime selectedTime) {
        this.selectedDate = selectedDate;
        this.selectedTime = selectedTime;
        if (selectedDate == null || selectedTime == null) {
            vCheckoutContainer.setVisibility(View.GONE);
        } else {
            vCheckoutContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Implemented by the host, which shows the loader, decides what a checkout tap does, supplies
     * the cart category, and receives the result of a passed check.
     */
    public interface Callback {

        void onLoader(boolean isVisible);

        void onClickCheckout();

        String getCategoryId();

        void onCheckout(boolean status);
    }
}
