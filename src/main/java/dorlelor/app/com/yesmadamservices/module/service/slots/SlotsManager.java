/*
 * Runs the booking screen that lets a user pick a date and a time slot, then starts checkout.
 * Every request is posted through Api with this object as its callback, and onApiResult handles
 * each response by its method string. A v1/calendar response fills the date strip and selects its
 * first date, which posts /v1/slots for that date. A slot response pre-selects a default time and
 * reports it through the Callback, or moves on to the next date when the date has none. The
 * selected date and time, and the slot sid and hour kept on App, are then read by the prime-time
 * request that processCheckout sends, whose reply may ask the user to accept a transport charge
 * before checkout goes on.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.utitlity.Constants;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Acts as the callback for its own Api requests, for the date adapter and for both slot adapters.
 * The adapters read their rows through getDates, getSlots and getSlotss, and report taps through
 * onClickDate and onClickSlot.
 */
public class SlotsManager implements Api.Callback, DatesAdapter.Callback, SlotsAdapter.Callback, dorlelor.app.com.yesmadamservices.module.service.SlotsAdapter.Callback, View.OnClickListener {

    private final SlotsActivity activity;
    private final Callback callback;
    /**
     * The four-digit year is taken once, when the manager is built, and is shown next to the
     * selected date's month.
     */
    private final String mYear;
    private final View vCheckoutContainer;
    private final View vSlotsContainer;
    private final View vNoSlot;
    private final TextView vMonthYear;
    private final RecyclerView vDates;
    private final DatesAdapter datesAdapter;
    private final RecyclerView vSlots;
    private final dorlelor.app.com.yesmadamservices.module.service.SlotsAdapter slotsAdapter;
    private View vWhatsAppOptInContainer;
    private View vContainerCallOrWhatsApp, vContainerWhatsApp;
    private SwitchCompat vWhatsAppOptIn;
    /**
     * Set just before the switch is checked to match the server's opt-in state, so the switch
     * listener skips that change instead of posting an opt-in request; the listener clears it
     * again.
     */
    private boolean isApiStatus;
    private CancellationInfoDialog cancellationInfoDialog;
    /**
     * Backing list for the date strip, created lazily by getDates and afterwards only cleared and
     * refilled, so the list object stays the same.
     */
    private List<AppointmentDate> dates;
    /**
     * Flat list of every time from every slot group, each stamped with its group heading by
     * setSlots.
     */
    private List<SlotTimingApi.Slot.SlotTime> timings;
    /**
     * Slot groups as used for the last successful slot response; for a consultation this is one
     * merged group.
     */
    private List<SlotTimingApi.Slot> slots;
    private AppointmentDate selectedDate;
    private SlotTimingApi.Slot.SlotTime selectedTime;
    /**
     * Date strings taken from "showDates" in the calendar response's "object2"; slotsFound shows
     * the cancellation fee box only when the selected date matches one of them.
     */
    private JSONArray cancellationShowDates;

    /**
     * Views are looked up through the activity, so the activity's layout must be set before init
     * is called. Containers stay hidden until responses fill them, and initContactUs already sends
     * the user request from here.
     */
    private SlotsManager(SlotsActivity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;

        mYear = new SimpleDateFormat("yyyy").format(new Date());

        vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
        vSlotsContainer = findViewById(R.id.vSlotsContainer);
        // The slot area stays hidden until the calendar returns at least one date.
        vSlotsContainer.setVisibility(View.GONE);
        vNoSlot = findViewById(R.id.no_slot);
        vNoSlot.setVisibility(View.GONE);

        vMonthYear = findViewById(R.id.vMonthYear);

        vDates = findViewById(R.id.vDates);
        datesAdapter = new DatesAdapter(this);
        vDates.setAdapter(datesAdapter);

        vSlots = findViewById(R.id.vSlots);
        slotsAdapter = new dorlelor.app.com.yesmadamservices.module.service.SlotsAdapter(this);
        vSlots.setAdapter(slotsAdapter);
        initContactUs();

        // The fee box stays hidden until slotsFound decides, and both the info icon and the fee
        // label open the cancellation dialog through onClick.
        activity.binding.slots.cancellationFeeContainer.setVisibility(View.GONE);
        activity.binding.slots.cancellationInfo.setOnClickListener(this);
        activity.binding.slots.cancellationFeeLabel.setOnClickListener(this);
    }

    private void callApiByGet(String method,
                              String param) {
        new Api().get(method, param, this);
    }

    /**
     * Each request uses a new Api and passes this object as the callback, so the reply comes back
     * in onApiResult under the same method string.
     */
    private void callApiByPost(String method,
                               HashMap<String, Object> param) {
        new Api().post(method, param, this);
    }

    /**
     * Turns the WhatsApp contact row on or off. Along with that it switches the label colour and
     * the icon between the black and the grey versions. It is called with the user's opt-in state
     * and again after each opt-in change.
     */
    private void enableWhatsApp(boolean status) {
        vContainerWhatsApp.setEnabled(status);
        AppCompatTextView vTitle = findViewById(R.id.vWhatsAppLabel);
        AppCompatImageView vIcon = findViewById(R.id.vWhatsAppIcon);
        Resources res = getContext().getResources();
        if (status) {
            vTitle.setTextColor(res.getColor(R.color.black));
            vIcon.setImageResource(R.drawable.ic_whatsapp_black);
        } else {
            vTitle.setTextColor(res.getColor(R.color.grey2));
            vIcon.setImageResource(R.drawable.icon_whats_app_grey);
        }
    }

    /**
     * Called when the selected date has no slots or its response failed. It moves the selection to
     * the following date and fetches that date's slots, so empty dates are skipped one response at
     * a time. With dates d1, d2, d3 and d1 empty, d2 is selected and fetched; if d2 is empty too,
     * d3 follows; if d3 is empty, the no-slot state is shown.
     */
    private void findSlotsForNextDate() {
        try {
            boolean isFoundNext = false;
            if (selectedDate != null && !getDates().isEmpty()) {
                if (!selectedDate.getDate().equals(getDates().get(getDates().size() - 1))) {
                    for (int i = 0; i < getDates().size(); i++) {
                        AppointmentDate date = getDates().get(i);
                        if (date.getDate().equals(selectedDate.getDate())) {
                            // The last date has no successor, so the search stops here and the
                            // no-slot state is reported below.
                            if (i == getDates().size() - 1) {
                                break;
                            }

                            date.setSelected(false);
                            AppointmentDate next = getDates().get(i + 1);
                            next.setSelected(true);
                            isFoundNext = true;
                            // The toast is shown only when App reports a saved address.
                            if (App.getInstance().isSavedAddress())
                                Dialogs.showToast(getContext(), "No slot is available");
                            datesAdapter.notifyDataSetChanged();
                            // onClickDate makes the next date the selected one and posts /v1/slots
                            // for it, so that response either shows slots or calls back into this
                            // method.
                            onClickDate(next);
                            break;
                        }
                    }

                    // The outcome is reported only when no next date exists. Otherwise the fetch
                    // that onClickDate started reports it when that date's own response arrives.
                    if (!isFoundNext) {
                        slotsFound(false);
                        callback.onLoader(false);
                    }

                    return;
                }
            }

            // Reached when no date is selected or the date list is empty.
            slotsFound(false);
            callback.onLoader(false);
        } catch (Exception ex) {
            // Any failure leaves the no-slot state on screen and hides the loader.
            Log.exception(ex);

            slotsFound(false);
            callback.onLoader(false);
        }
    }

    private Context getContext() {
        return activity.getContext();
    }

    /**
     * Builds the checkout price request from the cart's services in the current category, the
     * selected date and time, saved preferences and the slot sid and hour kept on App, then posts
     * it to prime-time/new. selectedDate and selectedTime must be set; if either is null, the
     * exception is logged before the loader is turned on and nothing is sent.
     */
    private void getPrimeTime() {
        try {
            JSONArray services = new JSONArray();
            JSONObject orderServiceRequest;
            String subCategoryId = null, perMinCharge = "", premiumCharge = "";
            for (Map.Entry<String, Service> entry : Cart.getServices(callback.getCategoryId()).entrySet()) {
                Service service = entry.getValue();
                orderServiceRequest = new JSONObject();
                // A quantity of zero or less is sent as "1", while a positive quantity is sent as
                // a number.
                if (service.getQuantity() > 0) {
                    orderServiceRequest.put("persons", service.getQuantity());
                } else {
                    orderServiceRequest.put("persons", "1");
                }

                if (!TextUtils.isEmpty(String.valueOf(service.getSelectedProducts().size()))) {
                    // The product count is the number of selected products as a string; two
                    // selected products send "2".
                    orderServiceRequest.put("product_quantity", String.valueOf(service.getSelectedProducts().size()));
                } else {
                    orderServiceRequest.put("product_quantity", "0");
                }

                orderServiceRequest.put("service_id", service.getId());
                services.put(orderServiceRequest);
                // These three values are overwritten on each pass, so they come from the last
                // service the loop visits. With an empty cart the category id stays null and both
                // charges stay "".
                subCategoryId = service.getCatId();
                perMinCharge = service.getPerMinCharge();
                premiumCharge = service.getPremiumPrice();
            }

            String serviceType = PreferenceHandler.readString(getContext(),
                    "servicetype", "0");                                                               // 0 => per min, 1 => premium
            String serviceTypeId = PreferenceHandler.readString(getContext(),
                    "serviceid", "");
            // A saved service type of "1" picks the premium price; any other value, including the
            // default "0", picks the per-minute charge.
            String MinCharge = (serviceType.equalsIgnoreCase("1")) ? premiumCharge : perMinCharge;

            String serviceRating = PreferenceHandler.readString(getContext(),
                    "servicerating",
                    "0");
            String serviceCode = PreferenceHandler.readString(getContext(),
                    "servicecode",
                    "0");
            boolean isServiceType = App.getInstance().isServiceType();

            HashMap<String, Object> param = ApiHelper.getBasicParams(getContext());

            param.put("orderServiceRequests", services);

            param.put("categoryId", subCategoryId);

            param.put("booking_date", selectedDate.getDate());
            param.put("booking_time", selectedTime.getSlot());

            param.put("serviceProviderRating", serviceRating);

            param.put("service_type_code ", serviceCode);
            param.put("is_service_type", isServiceType);

            param.put("service_type_id", serviceTypeId);

            param.put("perMinCharge", MinCharge);
            param.put("product_used", "");
            param.put("user_id", User.INSTANCE.getId());
            param.put("coupon_added", serviceCode);

            param.put("payment_mode", "0");

            param.put("latitude", PreferenceHandler.readString(getContext(), "lat", "0"));
            param.put("longitude", PreferenceHandler.readString(getContext(), "lng", "0"));

            param.put("serviceProviderRating", serviceRating);
            param.put("service_type_code", serviceCode);
            param.put("service_type_id", serviceTypeId);

            // Both values were stored on App by onClickSlot or by the default time chosen for the
            // last slot response.
            param.put("slotStartHour", App.getInstance().getSlotHour());
            param.put("spid", App.getInstance().getSlotSid());

            callback.onLoader(true);

            callApiByPost("prime-time/new", param);

        } catch (Exception ex) {
            Log.exception(ex);
        }
    }

    /**
     * The only way to build the manager, since the constructor is private.
     */
    public static SlotsManager init(SlotsActivity activity, Callback callback) {
        return new SlotsManager(activity, callback);
    }

    /**
     * Wires the call, WhatsApp and opt-in controls, all hidden until the userapi/user/ response
     * shows that a user was loaded.
     */
    private void initContactUs() {
        vWhatsAppOptInContainer = findViewById(R.id.vWhatsAppOptInContainer);
        vWhatsAppOptInContainer.setVisibility(View.GONE);
        vWhatsAppOptIn = findViewById(R.id.vWhatsAppOptIn);
        // A change made by the user posts the opt-in request with the user id; when it answers,
        // onApiResult matches the WhatsApp row to the switch's checked state at that time.
        vWhatsAppOptIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Skip the change made while applying the server's opt-in state
                if (isApiStatus) {
                    isApiStatus = false;
                } else {
                    HashMap<String, Object> param = ApiHelper.getBasicParams();
                    param.put("userId", "" + User.INSTANCE.getId());
                    callback.onLoader(true);
                    callApiByPost("userapi/whatsapp-opt-in", param);
                }
            }
        });

        vContainerCallOrWhatsApp = findViewById(R.id.container_call_or_whatsapp);
        vContainerCallOrWhatsApp.setVisibility(View.GONE);
        View vContainerCall = findViewById(R.id.container_call_us);
        vContainerWhatsApp = findViewById(R.id.container_whats_app);
        vContainerWhatsApp.setVisibility(View.GONE);
        vContainerCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call; the click is then reported to call-us-details, whose reply matches no
                // branch in onApiResult.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
                getContext().startActivity(intent);

                HashMap<String, Object> param = ApiHelper.getBasicParams(getContext());
                param.put("userId", User.INSTANCE.getId());
                callApiByPost("call-us-details", param);
            }
        });

        // enableWhatsApp(false) disables this container, so a disabled view no longer runs this
        // click listener.
        vContainerWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = "I have been unable to find an appropriate date and time slot for my appointment. Could you please kindly connect with me over a call to help me provide the same, for my booking?";
                ShareUtility.shareTextToMobile(getContext(), text, "+910000000000");
            }
        });

        // Unlike the other requests, this one starts from an empty map instead of the basic
        // params.
        callApiByPost("userapi/user/", new HashMap<>());
    }

    /**
     * Flattens the groups into timings and stamps each time with its group's heading. Groups
     * "Normal" with two times and "Prime" with one give three entries. The same list object is
     * cleared and refilled, so the list getSlots returns stays the same.
     */
    private void setSlots(List<SlotTimingApi.Slot> slots) {
        if (timings == null) {
            timings = new ArrayList<>();
        }
        if (!timings.isEmpty()) {
            timings.clear();
        }
        for (SlotTimingApi.Slot slot : slots) {
            for (SlotTimingApi.Slot.SlotTime time : slot.getSlotTimings()) {
                time.setHeading(slot.getHeading());
                timings.add(time);
            }
        }
    }

    /**
     * Goes straight to checkout when the stored charge is zero or less, and otherwise asks the
     * user. "150" shows the dialog and "0" proceeds at once. A value that is not an integer
     * throws, is logged, and still leads to the dialog showing that text.
     */
    private void showTransportAlert() {
        /*-----check transportCharges show alert OR continue Direct------*/
        String transportCharges = PreferenceHandler.readString(getContext(), "transportCharges", "0");

        try {
            if (Integer.valueOf(transportCharges) <= 0) {
                callback.onProcessSlotCheckout();
                return;
            }
        } catch (Exception e) {
            Log.exception(e);
        }

        String transportMsg = "You will be charged Rs. " + transportCharges + "/- extra as a transportation cost for this location. \nDo you want to proceed?";
        AppDialog dialog = Utility.getAppDialog(getContext(), transportMsg);
        dialog.setCancelable(false);
        dialog.setNoOfBtn(2).setTextBtnPositive("YES").setTextBtnNegative("NO");
        dialog.setCallback(new AppDialog.Callback() {
            @Override
            public void onClickNegative() {
                super.onClickNegative();
                // This is the map held in Constants.orderRequestParams itself, so these entries
                // stay in that shared map after the request is sent.
                HashMap<String, Object> param = Constants.orderRequestParams;
                try {
                    param.put("transportCharges", transportCharges);
                    param.put("order_from", "Android App");
                    String st = PreferenceHandler.readString(getContext(), "serviceid", "");
                    String initialServiceType = PreferenceHandler.readString(getContext(), "INITIAL_SERVICE_TYPE", "");
                    param.put("initialServiceType", st);
                } catch (Exception e) {
                    // If filling the map fails, an empty map is sent instead.
                    param = new HashMap<>();
                }
                callApiByPost("/click-cancel-on-transpotation-dailog", param);
                // Declining stops checkout here, so the loader is hidden; accepting leaves the
                // next steps to onProcessSlotCheckout.
                callback.onLoader(false);

            }

            @Override
            public void onClickPositive() {
                super.onClickPositive();
                callback.onProcessSlotCheckout();
            }

        });
        dialog.show();
    }

    /**
     * Switches between the slot list and the no-slot view, sets the cancellation fee box, and
     * records a SLOT_SCREEN analytics event whose Action tells whether slots were found.
     */
    private void slotsFound(boolean isFound) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("Main Category", App.getInstance().getSelectedMainCategoryName());
        params.put("Service Category", App.getInstance().getSelectedCategoryName());

        if (isFound) {
            // The fee box is shown only when the selected date is not flagged to hide cancellation
            // and its date string appears in cancellationShowDates; every other case hides it.
            if (selectedDate != null && !selectedDate.isHideCancellation() && !getDates().isEmpty()) {
                boolean isShowCancellation = false;
                if (cancellationShowDates != null && cancellationShowDates.length() > 0) {
                    for (int i = 0; i < cancellationShowDates.length(); i++) {
                        String date = cancellationShowDates.optString(i);
                        if (!TextUtils.isEmpty(date)) {
                            if (date.equals(selectedDate.getDate()))
                                isShowCancellation = true;
                        }
                    }
                }

                if (isShowCancellation)
                    activity.binding.slots.cancellationFeeContainer.setVisibility(View.VISIBLE);
                else
                    activity.binding.slots.cancellationFeeContainer.setVisibility(View.GONE);

            } else {
                activity.binding.slots.cancellationFeeContainer.setVisibility(View.GONE);
            }

            vSlots.setVisibility(View.VISIBLE);
            vNoSlot.setVisibility(View.GONE);
            params.put("Action", "Slots Found");
        } else {
            activity.binding.slots.cancellationFeeContainer.setVisibility(View.GONE);
            vSlots.setVisibility(View.GONE);
            vNoSlot.setVisibility(View.VISIBLE);
            params.put("Action", "No Slot");
        }

        params.put("cid", callback.getCategoryId());
        params.put("mcid", callback.getMainCategoryId());
        Analytics.getInstance().trackEvent("SLOT_SCREEN", params);
    }

    /**
     * Posts the v1/calendar request with the hub, the category, the category ids of the cart's
     * services and the consultation flag. The reply's first branch in onApiResult fills the dates
     * and starts the slot fetch for the first one.
     */
    public void fetchDates() {
        callback.onLoader(true);
        if (callback == null) {
            Dialogs.showToast(getContext(), "Something went wrong!");
            return;
        }

        String eid = PreferenceHandler.readString(getContext(), "serviceid", "");
        boolean isServiceType = App.getInstance().isServiceType();

        HashMap<String, Object> param = ApiHelper.getBasicParams(getContext());
        // The same hub id is sent under both "hubId" and "hubid".
        param.put("hubId", callback.getHubId());
        param.put("hubid", callback.getHubId());
        param.put("categoryId", callback.getCategoryId());

        JSONArray mainCatIds = new JSONArray();
        JSONArray subCatIds = new JSONArray();
        // A service that fails while adding its ids is skipped, so the other services' ids are
        // still sent.
        for (Service service : Cart.getServicesAsList(callback.getCategoryId())) {
            try {
                mainCatIds.put(service.getMainSubCategoryId());
                subCatIds.put(service.getSubCatId());
            } catch (Exception e) {
            }
        }
        param.put("mainSubCategoryIds", mainCatIds);
        param.put("subCategoryIds", subCatIds);

        param.put("userid", User.INSTANCE.getId());
        param.put("isServiceType", isServiceType);
        param.put("id", eid);
        try {
            // getBooleanExtra gives false when the intent has no consultation extra.
            boolean isConsult = activity.getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false);
            param.put("consult", isConsult);
        } catch (Exception e) {
            param.put("consult", false);
        }

        callback.onLoader(true);
        callApiByPost("v1/calendar", param);
    }

    /**
     * Hides checkout, the slot list and the no-slot view while the slots for the given date string
     * are loading. The request carries the cart's ids, the address and, for each service, its
     * quantity as a string.
     */
    public void fetchSlots(String date) {
        try {
            vCheckoutContainer.setVisibility(View.GONE);
            vSlots.setVisibility(View.GONE);
            vNoSlot.setVisibility(View.GONE);
            callback.onLoader(true);

            String id = PreferenceHandler.readString(getContext(), "serviceid", "");
            boolean isServiceType = App.getInstance().isServiceType();

            HashMap<String, Object> param = ApiHelper.getBasicParams(getContext());

            param.put("categoryId", callback.getCategoryId());

            JSONArray mainCatIds = new JSONArray();
            JSONArray subCatIds = new JSONArray();
            for (Service service : Cart.getServicesAsList(callback.getCategoryId())) {
                try {
                    mainCatIds.put(service.getMainSubCategoryId());
                    subCatIds.put(service.getSubCatId());
                } catch (Exception e) {
                }
            }
            param.put("mainSubCategoryIds", mainCatIds);
            param.put("subCategoryIds", subCatIds);

            param.put("hubIdOnAddressChange", callback.getHubId());
            param.put("hubId", callback.getHubId());
            param.put("hubid", callback.getHubId());
            param.put("userid", User.INSTANCE.getId());
            param.put("userId", User.INSTANCE.getId());
            param.put("addressId", callback.getAddressId());
            param.put("isServiceType", isServiceType);
            param.put("id", id);
            param.put("date", date);


            JSONArray servicesArray = new JSONArray();

            for (Service service : Cart.getServices(callback.getCategoryId()).values()) {
                JSONObject object = new JSONObject();
                object.put("count", String.valueOf(service.getQuantity()));

                object.put("serviceid", service.getId());
                servicesArray.put(object);
            }

            param.put("serviceWithCountRequests", servicesArray);

            try {
                boolean isConsult = activity.getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false);
                param.put("consult", isConsult);
            } catch (Exception e) {
                param.put("consult", false);
            }

            callback.onLoader(true);
            callApiByPost("/v1/slots", param);


            callback.onLoader(true);
        } catch (Exception ex) {
            Log.exception(ex);

            callback.onLoader(false);
        }
    }

    public <T extends View> T findViewById(int id) {
        return activity.findViewById(id);
    }

    /**
     * Creates the list on first use and returns the same object afterwards.
     */
    @Override
    public List<AppointmentDate> getDates() {
        if (dates == null) {
            dates = new ArrayList<>();
        }

        return dates;
    }

    @Override
    public List<SlotTimingApi.Slot.SlotTime> getSlots() {
        if (timings == null) {
            timings = new ArrayList<>();
        }

        return timings;
    }

    @Override
    public List<SlotTimingApi.Slot> getSlotss() {

        if (slots == null) {
            slots = new ArrayList<>();
        }
        return slots;
    }

    /**
     * Handles every reply by comparing the method string without regard to case. An empty reply
     * for any method hides the loader and shows the server-down toast.
     */
    @Override
    public void onApiResult(String method, String response, final String
            requestCode, Object reference) {

        if (TextUtils.isEmpty(response)) {
            callback.onLoader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }

        if (method.equalsIgnoreCase("v1/calendar")) {
            try {
                JSONObject jSONObject = new JSONObject(response);
                String message = jSONObject.optString("message");
                String status = jSONObject.optString("status");
                // On a "success" status with a non-empty "object" array, each entry becomes an
                // AppointmentDate. Only its day, short day, short month and date are used.
                if (status.equalsIgnoreCase("success")) {
                    JSONArray availablities = jSONObject.optJSONArray("object");
                    if (availablities != null && availablities.length() > 0) {
                        List<AppointmentDate> dates = new ArrayList<>();

                        for (int i = 0; i < availablities.length(); i++) {
                            JSONObject day = availablities.optJSONObject(i);
                            String dayName = day.optString("day");
                            String shortDay = day.optString("shortDay");
                            String shortMonth = day.optString("shortMonth");
                            String date = day.optString("date");
                            boolean isServiceType = day.optBoolean("isServiceType");
                            int st_sid = day.optInt("st_sid");

                            AppointmentDate appointmentDate = new AppointmentDate();
                            appointmentDate.setShortDay(shortDay);
                            appointmentDate.setDay(dayName);
                            appointmentDate.setMonth(shortMonth);
                            appointmentDate.setDate(date);

                            dates.add(appointmentDate);
                        }

                        // The first date is pre-selected, and onClickDate starts its slot request
                        // before the strip is refreshed.
                        AppointmentDate appointmentDate = dates.get(0);
                        appointmentDate.setSelected(true);

                        vSlotsContainer.setVisibility(View.VISIBLE);

                        // Clearing and refilling keeps the list object that getDates hands out.
                        getDates().clear();
                        getDates().addAll(dates);
                        onClickDate(appointmentDate);
                        datesAdapter.notifyDataSetChanged();

                    } else {
                        slotsFound(false);
                        callback.onLoader(false);
                    }
                } else {
                    slotsFound(false);
                    callback.onLoader(false);
                }
            } catch (Exception e) {
                slotsFound(false);
                Log.exception(e);
                callback.onLoader(false);
                // A parse failure returns before the cancellation info is read.
                return;
            }

            // Cancellation info is read separately, even when the status was not success. A
            // missing "object2" throws here and is ignored, leaving the earlier label and show
            // dates in place. Heading "Fee" with amount 50 gives "Fee " followed by the rs_symbol
            // string and "50".
            try {
                JSONObject jSONObject = new JSONObject(response);
                JSONObject cancellationObj = jSONObject.optJSONObject("object2");
                final int amount = cancellationObj.optInt("cancellationAmount");
                String heading = cancellationObj.optString("cancellationHeading");
                String subHeading = cancellationObj.optString("cancellationSubHeading");
                String boxHeading = cancellationObj.optString("cancellationBoxHeading");
                String boxInfo = cancellationObj.optString("cancellationBoxText");
                cancellationShowDates = cancellationObj.optJSONArray("showDates");
                activity.binding.slots.cancellationFeeLabel.setText(heading + " " + activity.getString(R.string.rs_symbol) + amount);
                activity.binding.slots.cancellationSubHeading.setText(subHeading);

                // The info dialog is created only when both the box heading and the box text are
                // present; otherwise the info icon is hidden.
                if (!TextUtils.isEmpty(boxHeading) && !TextUtils.isEmpty(boxInfo)) {
                    activity.binding.slots.cancellationInfo.setVisibility(View.VISIBLE);
                    cancellationInfoDialog = new CancellationInfoDialog(getContext(), boxHeading, boxInfo);
                } else
                    activity.binding.slots.cancellationInfo.setVisibility(View.GONE);
            } catch (Exception e) {
            }

        } else if (method.equalsIgnoreCase("/v1/slots")) {
            try {

                Gson gson = new Gson();
                SlotTimingApi slotTiming = gson.fromJson(response, SlotTimingApi.class);
                if (slotTiming.getStatus().equals("success")) {
                    List<SlotTimingApi.Slot> slots = slotTiming.getSlots();
                    if (slots != null && !slots.isEmpty()) {
                        boolean isConsultation = activity != null && activity.getIntent() != null && activity.getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false);
                        SlotTimingApi.Slot.SlotTime defaultSlotTime = null;
                        // For a normal booking, the default time is the first time of the first
                        // group whose heading contains "Normal". Groups "Prime" then "Normal
                        // Slots" pick the first time of the second group.
                        if (!isConsultation) {
                            for (SlotTimingApi.Slot slot : slots) {
                                if (slot.getHeading().contains("Normal")) {
                                    defaultSlotTime = slot.getSlotTimings().get(0);
                                    break;
                                }
                            }
                        } else {
                            // Consultations show all timings under a single untitled group
                            List<SlotTimingApi.Slot> slotList = new ArrayList<>();
                            // The first group's timing list is extended with the times of every
                            // other group and loses its heading, so a consultation shows one
                            // untitled group.
                            SlotTimingApi.Slot slot = slots.get(0);
                            slot.setHeading(null);
                            if (slots.size() > 1) {
                                for (int i = 1; i < slots.size(); i++) {
                                    slot.getSlotTimings().addAll(slots.get(i).getSlotTimings());
                                }
                            }
                            slotList.add(slot);
                            slots = slotList;
                        }
                        // With no "Normal" group, or for a consultation, the first time of the
                        // first group is the default.
                        if (defaultSlotTime == null) {
                            defaultSlotTime = slots.get(0).getSlotTimings().get(0);
                        }
                        defaultSlotTime.setSelected(true);

                        // The default time's sid and hour are stored on App; onClickSlot below
                        // stores them again and reports the date and time through the callback.
                        App.getInstance().setSlotSid(defaultSlotTime.getSid());
                        App.getInstance().setSlotHour(defaultSlotTime.getHour());

                        this.slots = slots;
                        setSlots(slots);
                        onClickSlot(defaultSlotTime);
                        slotsAdapter.notifyDataSetChanged();
                        slotsFound(true);
                        callback.onLoader(false);

                    } else {
                        // A successful reply with no slot groups moves on to the next date.
                        findSlotsForNextDate();
                    }
                } else {
                    findSlotsForNextDate();
                }
            } catch (Exception ex) {
                Log.exception(ex);

                callback.onLoader(false);
                // A reply that cannot be parsed also moves on to the next date.
                findSlotsForNextDate();
            }
        } else if (method.equalsIgnoreCase("userapi/order/reschedule/new")) {
            try {
                callback.onLoader(false);
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                Utility.getAppDialog(getContext(), message).show();
                return;
            } catch (Exception e) {
                Log.exception(e);
            }
        } else if (method.equalsIgnoreCase("prime-time/new")) {
            try {
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.optString("message");
                    String status = jsonObject.optString("status");
                    // On success the transport charge is stored, with an empty value saved as "0",
                    // and showTransportAlert decides whether to ask the user or go on.
                    if (status.equalsIgnoreCase("success")) {
                        JSONObject object = jsonObject.optJSONObject("object");
                        String transportCharges = object.optString("transportCharges");

                        transportCharges = Utils.Companion.isEmpty(transportCharges) ? "0" : transportCharges;
                        PreferenceHandler.writeString(getContext(), "transportCharges", transportCharges);
                        showTransportAlert();

                    } else {
                        // Any other status shows the server's message and checkout does not
                        // continue.
                        Utility.getAppDialog(getContext(), message).show();
                    }
                }
                callback.onLoader(false);
            } catch (Exception e) {
                Log.exception(e);
                callback.onLoader(false);
            }
        } else if (method.equalsIgnoreCase("userapi/user/")) {
            try {
                Gson gson = new Gson();
                UserApi userApi = gson.fromJson(response, UserApi.class);
                // The contact controls are shown only when the reply parses into a user.
                if (userApi != null && userApi.getUser() != null) {
                    vWhatsAppOptInContainer.setVisibility(View.VISIBLE);
                    vContainerWhatsApp.setVisibility(View.VISIBLE);

                    Boolean whatsAppOptIn = userApi.getUser().getWhatsAppOptIn();
                    if (whatsAppOptIn != null && whatsAppOptIn) {
                        // The flag is set before checking the switch, so the listener consumes
                        // this change instead of posting an opt-in request.
                        isApiStatus = true;
                        vWhatsAppOptIn.setChecked(true);
                        enableWhatsApp(true);
                    } else {
                        vWhatsAppOptIn.setChecked(false);
                        enableWhatsApp(false);
                    }
                    vContainerCallOrWhatsApp.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
            }
        } else if (method.equalsIgnoreCase("userapi/whatsapp-opt-in")) {
            try {
                JSONObject jSONObject = new JSONObject(response);
                String message = jSONObject.optString("message");
                // The WhatsApp row follows the switch's current state, not any value in the reply.
                enableWhatsApp(vWhatsAppOptIn.isChecked());
                Dialogs.showToast(getContext(), message);
            } catch (Exception e) {
                Log.exception(e);
            }
            callback.onLoader(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Serves both the fee label and the info icon.
        Utility.disableDoubleClick(v);
        try {
            // Does nothing when no dialog was built, because no box text was received, or when it
            // is already showing.
            if (cancellationInfoDialog != null && !cancellationInfoDialog.isShowing())
                cancellationInfoDialog.show();
        } catch (Exception ex) {
        }

    }

    /**
     * Called by the date adapter on a tap, by the calendar reply for the first date, and by
     * findSlotsForNextDate. Month "Jan" shows as "Jan" followed by mYear. INVISIBLE keeps the
     * no-slot view's space while the new slots load.
     */
    @Override
    public void onClickDate(AppointmentDate appointmentDate) {
        vMonthYear.setText(appointmentDate.getMonth() + " " + mYear);

        selectedDate = appointmentDate;
        callback.onLoader(true);
        vNoSlot.setVisibility(View.INVISIBLE);
        vSlots.setVisibility(View.GONE);
        fetchSlots(selectedDate.getDate());
    }

    /**
     * Called by the slot adapter and for the default time. A null time shows the no-slot view;
     * otherwise the time's sid and hour go to App, where getPrimeTime reads them, and the date and
     * time are reported through the callback.
     */
    @Override
    public void onClickSlot(SlotTimingApi.Slot.SlotTime time) {
        selectedTime = time;
        if (selectedTime == null) {
            vNoSlot.setVisibility(View.VISIBLE);
        } else {
            vSlots.setVisibility(View.VISIBLE);
            vNoSlot.setVisibility(View.GONE);

            App.getInstance().setSlotSid(selectedTime.getSid());
            App.getInstance().setSlotHour(selectedTime.getHour());
            callback.onSelectSlot(selectedDate, selectedTime);
        }

    }

    /**
     * Starts checkout. A date and a time must already be selected, since the prime-time request
     * reads both.
     */
    public void processCheckout() {
        getPrimeTime();
    }

    /**
     * Supplies the ids the requests need and receives the loader toggles, the chosen slot, and the
     * signal that checkout may go on once any transport charge is zero or accepted.
     */
    public interface Callback {

        String getCategoryId();

        String getMainCategoryId();

        String getHubId();

        String getAddressId();

        String getSubHeadingId();

        void onLoader(boolean is);

        void onSelectSlot(AppointmentDate appointmentDate, SlotTimingApi.Slot.SlotTime time);

        void onProcessSlotCheckout();

    }
}
