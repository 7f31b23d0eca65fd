/*
 * A bottom sheet where the user picks an appointment date and then a time slot, either for a new
 * booking (reported through Callback) or for rescheduling an existing order (after reschedule()
 * sets an order id, reported through RescheduleCallback). show() requests the calendar. Its
 * response fills the date list and selects the first date, which requests that date's slots. The
 * slots response flattens into one list and selects the first time. Every request returns through
 * onApiResult, which dispatches on the request path. The chosen slot's sid and hour are kept on
 * the App singleton, where rescheduleOrder later reads them.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Acts as its own data source for both adapters through getDates() and getSlots(), and as the
 * listener for their clicks and for every network response.
 */
public class SlotsDialog extends BottomSheetDialog implements Api.Callback, DatesAdapter.Callback, SlotsAdapter.Callback, View.OnClickListener {

    /**
     * Stays null when built with the RescheduleCallback constructor, so every callback use below
     * is guarded except the new-booking Done path.
     */
    private Callback callback;
    private DatesAdapter datesAdapter;
    private SlotsAdapter slotsAdapter;
    private RecyclerView vDates;
    private RecyclerView vSlots;
    private TextView vTimeStatus;
    private TextView vMonthYear;
    private View vCancelAppointment;
    private View vNoSlot;
    private View vDone;
    private View vClose;
    private Dialog loader;
    /**
     * Non-null only after reschedule(); it switches the calendar, slots and Done handling to the
     * reschedule requests.
     */
    private String mOrderId;
    private int mRescheduleCode;
    /**
     * Kept in a field because onApiResult recognises the reschedule calendar response by the full
     * path including this query string.
     */
    private String mUrlParamsForReschedule;
    /**
     * Backing list read by DatesAdapter through getDates(); its contents are replaced in place,
     * never the list itself.
     */
    private List<AppointmentDate> dates;
    /**
     * Flattened time entries from all slot groups, read by SlotsAdapter through getSlots().
     */
    private List<SlotTimingApi.Slot.SlotTime> timings;
    private AppointmentDate selectedDate;
    private SlotTimingApi.Slot.SlotTime selectedTime;
    private RescheduleCallback rescheduleCallback;

    /**
     * Passes no Callback, so reschedule() must be called before show(); otherwise fetchDates finds
     * neither an order id nor a callback and only shows a toast.
     */
    public SlotsDialog(@NonNull Context context,RescheduleCallback rescheduleCallback) {
        super(context, R.style.dialog);
        this.rescheduleCallback = rescheduleCallback;
        init(null);
    }

    public SlotsDialog(@NonNull Context context, Callback callback) {
        super(context, R.style.dialog);
        init(callback);
    }

    /**
     * Every caller here passes a null tag, so the untagged post is used; the response comes back
     * to onApiResult on this dialog.
     */
    private void callApiByPost(String url, HashMap<String, Object> params, String tag) {
        if (TextUtils.isEmpty(tag)) {
            new Api().post(url, params, this);
        } else {
            new Api().setTag(tag).post(url, params, this);
        }
    }

    /**
     * The reschedule branch builds the query from the order id and code, so order A12 with code 4
     * gives "?oid=A12&code=4"; it skips callback.onLoader, since no Callback exists in that mode.
     */
    private void fetchDates() {
        //This is being called only while show() is being called
        if(mOrderId != null){
            mUrlParamsForReschedule = "?oid="+mOrderId+"&code="+mRescheduleCode;
            this.callApiByPost("v1/calendar/for-reschedule-order"+mUrlParamsForReschedule, ApiHelper.getBasicParams(getContext()), null);
            return;


        }

        if (callback == null) {
            Dialogs.showToast(getContext(), "Callback required");
            return;
        }
        // Turned off again at the top of onApiResult, whichever response arrives.
        callback.onLoader(true);

        // Read from preferences because the reschedule calendar response writes the order's
        // service id there before slots are fetched.
        String serviceId = PreferenceHandler.readString(getContext(), "serviceid", "");
        boolean isServices = App.getInstance().isServiceType();

        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        // The same hub id is sent under both key spellings.
        params.put("hubId", callback.getHubId());
        params.put("hubid", callback.getHubId());
        params.put("categoryId", callback.getCategoryId());
        params.put("userid", User.INSTANCE.getId());
        params.put("isServiceType", isServices);
        params.put("id", serviceId);

        this.callApiByPost("v1/calendar", params, null);
    }

    /**
     * Called only from Done in reschedule mode, after a date and time have been selected; the
     * prime-time branch of onApiResult handles the reply.
     */
    private void getPrimeTimeForReschedule(){
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("isRescheduleRequest", true);
        params.put("oid", mOrderId);
        params.put("slot", selectedTime.getSlot());
        params.put("date", selectedDate.getDate());

        this.callApiByPost("prime-time/check-prime-time", params, null);

    }

    /**
     * setContentView must run before the findViewById calls. Every panel starts hidden and is
     * revealed only as dates and slots arrive.
     */
    private void init(Callback c) {
        getWindow().setGravity(Gravity.CENTER);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dailog_slots);
        setCanceledOnTouchOutside(false);
        this.callback = c;
        vDone = findViewById(R.id.vDone);
        vDone.setVisibility(View.GONE);
        vDone.setOnClickListener(this);
        vClose = findViewById(R.id.vClose);
        vClose.setOnClickListener(this);
        vNoSlot = findViewById(R.id.no_slot);
        vNoSlot.setVisibility(View.GONE);
        vMonthYear = findViewById(R.id.vMonthYear);
        vMonthYear.setVisibility(View.GONE);
        vTimeStatus = findViewById(R.id.vTimeSlots);
        vTimeStatus.setVisibility(View.GONE);
        vCancelAppointment = findViewById(R.id.vCancelAppointment);
        vCancelAppointment.setVisibility(View.GONE);
        vCancelAppointment.setOnClickListener(this);
        vDates = findViewById(R.id.vDates);
        vDates.setVisibility(View.GONE);
        datesAdapter = new DatesAdapter(this);
        vSlots = findViewById(R.id.vSlots);
        slotsAdapter = new SlotsAdapter(this);
        vDates.setAdapter(datesAdapter);
        vSlots.setAdapter(slotsAdapter);
        // Opens the sheet fully expanded with no peek height; any failure to find or cast the
        // sheet container is ignored, leaving the default behaviour.
        try {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((FrameLayout) findViewById(R.id.design_bottom_sheet));
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setPeekHeight(0);
        } catch (Exception ignore) {
        }
    }

    /**
     * Clears and refills the same list so getSlots() keeps returning one instance. Each timing
     * gets its group's heading, so groups of 3 and 2 timings become 5 entries that still carry
     * their headings.
     */
    private void setSlots(List<SlotTimingApi.Slot> slots) {
        if (timings == null) {
            timings = new ArrayList<>();
        }
        if (!timings.isEmpty()) {
            timings.clear();
        }
        for (SlotTimingApi.Slot slot : slots) {
            for (SlotTimingApi.Slot.SlotTime timing : slot.getSlotTimings()) {
                timing.setHeading(slot.getHeading());
                timings.add(timing);
            }
        }
    }

    /**
     * Used for every slots outcome and for calendar failures. In both cases it hides the
     * call-or-WhatsApp container and the loader.
     */
    private void slotsFound(boolean found) {
        findViewById(R.id.container_call_or_whatsapp).setVisibility(View.GONE);
        if (found) {
            vTimeStatus.setVisibility(View.VISIBLE);
            vSlots.setVisibility(View.VISIBLE);
            vNoSlot.setVisibility(View.GONE);
            vDone.setVisibility(View.VISIBLE);
        } else {
            vTimeStatus.setVisibility(View.GONE);
            vSlots.setVisibility(View.GONE);
            vNoSlot.setVisibility(View.VISIBLE);
            vDone.setVisibility(View.GONE);
        }
        showLoader(false);
    }

    /**
     * Also reached after a successful reschedule and from Close and Cancel; the callback is told
     * only after the sheet is gone.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (callback != null) {
            callback.onDismissSlots();
        }
    }

    /**
     * Without a Callback, hub, address and category are sent as empty strings. Any exception,
     * including a JSON build error, is only logged.
     */
    public void fetchSlots(String onDate) {
        try {
            String hubId = callback != null ? callback.getHubId() : "";
            String addressId = callback != null ? callback.getAddressId() : "";
            String categoryId  = callback != null ? callback.getCategoryId() : "";
            String serviceId = PreferenceHandler.readString(getContext(), "serviceid", "");
            boolean isServices = App.getInstance().isServiceType();

            HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());

            params.put("categoryId", categoryId);
            params.put("hubIdOnAddressChange", hubId);
            params.put("hubId", hubId);
            params.put("hubid", hubId);
            params.put("userid", User.INSTANCE.getId());
            params.put("userId", User.INSTANCE.getId());
            params.put("addressId", addressId);
            params.put("isServiceType", isServices);
            params.put("id", serviceId);
            params.put("categoryId", categoryId);

            // Reschedule mode sends the date and order id under two key names each and posts to
            // the reschedule slots path, which onApiResult matches by that same leading-slash
            // string.
            if(mOrderId != null){
                params.put("booking_date", onDate);
                params.put("order_id", mOrderId);
                params.put("date", onDate);
                params.put("oid", mOrderId);

                this.callApiByPost("/v1/slots/for-reschedule-order", params, null);
                return;
            }

                params.put("date", onDate);

                // Describes the cart as an array of {count, serviceid}, with the count as a
                // string, so two units of a service give "2".
                JSONArray jsonArray = new JSONArray();

                HashMap<String, Service> services = Cart.getServices("");

                for (Service s : services.values()) {
                    JSONObject json = new JSONObject();
                    json.put("count", String.valueOf(s.getQuantity()));
                    json.put("serviceid", s.getId());

                    jsonArray.put(json);
                }

                params.put("serviceWithCountRequests", jsonArray);

                this.callApiByPost("/v1/slots", params, null);

        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Created lazily so the adapter never receives null.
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
    public void onApiResult(String apiName, String result, String error, Object extraData) {
        if (callback != null) {
            callback.onLoader(false);
        }
        if (TextUtils.isEmpty(result)) {
            showLoader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }

        if (apiName.equalsIgnoreCase("v1/calendar") || apiName.equalsIgnoreCase("v1/calendar/for-reschedule-order" + mUrlParamsForReschedule)) {
            try {
                JSONObject json = new JSONObject(result);
                String msg = json.optString("message");
                String status = json.optString("status");
                if (status.equalsIgnoreCase("success")) {
                    JSONArray jsonArray = json.optJSONArray("object");
                    // An empty or missing array, a non-success status or a parse error all fall
                    // through to the no-slot view.
                    if (jsonArray != null && jsonArray.length() > 0) {
                        List<AppointmentDate> dates = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = jsonArray.optJSONObject(i);
                            String day = obj.optString("day");
                            String shortDay = obj.optString("shortDay");
                            String month = obj.optString("shortMonth");
                            String date = obj.optString("date");
                            Boolean isServices = obj.optBoolean("isServiceType");
                            // optInt gives 0 when the key is missing, so "0" would be stored as
                            // the service id.
                            Integer st_sid = obj.optInt("st_sid");


                            // for rescheduling, remember the order's service so slots are fetched for it
                            if (mOrderId != null) {
                                // Runs for every entry, so in reschedule mode the last date's
                                // service id and type are the ones kept.
                                PreferenceHandler.writeString(getContext(), "serviceid", String.valueOf(st_sid));
                                App.getInstance().setIsServices(isServices);
                            }

                            AppointmentDate appointmentDate = new AppointmentDate();
                            appointmentDate.setShortDay(shortDay);
                            appointmentDate.setDay(day);
                            appointmentDate.setMonth(month);
                            appointmentDate.setDate(date);
                            dates.add(appointmentDate);
                        }
                        // The first date is preselected, and its month labels the strip.
                        AppointmentDate selected = dates.get(0);
                        selected.setSelected(true);
                        vMonthYear.setText(selected.getMonth());
                        vMonthYear.setVisibility(View.VISIBLE);
                        // Refilled in place, then onClickDate requests that date's slots, so a
                        // successful calendar load always chains into a slots request.
                        getDates().clear();
                        getDates().addAll(dates);
                        onClickDate(selected);
                        datesAdapter.notifyDataSetChanged();
                    } else {
                        slotsFound(false);
                    }
                } else {
                    slotsFound(false);
                }
            } catch (Exception e) {
                slotsFound(false);
                Log.exception(e);
            }
        }
        else if (apiName.equalsIgnoreCase("/v1/slots") || apiName.equalsIgnoreCase("/v1/slots/for-reschedule-order")) {
            try {
                // A null status, or a first group with no timings, throws here and is caught,
                // showing the no-slot view.
                final SlotTimingApi ord = new Gson().fromJson(result, SlotTimingApi.class);
                if (ord.getStatus().equals("success")) {
                    List<SlotTimingApi.Slot> slots = ord.getSlots();
                    if (slots != null && !slots.isEmpty()) {
                        // The first time of the first group is preselected, and its sid and hour
                        // go to App so a Done without any tap still has a slot.
                        SlotTimingApi.Slot.SlotTime selected = slots.get(0).getSlotTimings().get(0);
                        selected.setSelected(true);
                        App.getInstance().setSlotSid(selected.getSid());
                        App.getInstance().setSlotHour(selected.getHour());

                        // Must run before notifyDataSetChanged so the adapter sees the new
                        // entries; slotsFound(true) then reveals the list and Done and hides the
                        // loader.
                        setSlots(slots);
                        onClickSlot(selected);
                        slotsAdapter.notifyDataSetChanged();


                        slotsFound(true);

                    } else {
                        slotsFound(false);
                    }
                } else {
                    slotsFound(false);
                }
            } catch (Exception e) {
                slotsFound(false);
                Log.exception(e);
            }
        }
        else if(apiName.equalsIgnoreCase("userapi/order/reschedule/new")) {
            try {
                JSONObject json = new JSONObject(result);
                String status = json.optString("status");
                String msg = json.optString("message");

                // On success the event is tracked with the order id, and the server message is
                // shown. Its OK notifies the reschedule listener and then closes this sheet.
                if (status.equalsIgnoreCase("success")) {

                    HashMap<String, Object> appsFlierData = new HashMap<>();
                    appsFlierData.put("Order Id", mOrderId);
                    Analytics.getInstance().trackEvent("APPOINTMENT_RESCHEDULED", appsFlierData);


                    AppDialog dialog = Utility.getAppDialog(getContext(), msg);
                    dialog.setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();
                            if(rescheduleCallback != null) {
                                rescheduleCallback.onRescheduled();
                            }

                            SlotsDialog.this.dismiss();
                        }
                    });
                    dialog.show();

                } else {

                    // On failure only the server message is shown, and the sheet stays open for
                    // another choice.
                    AppDialog dialog = Utility.getAppDialog(getContext(), msg);
                    dialog.show();
                }
            }
            catch (Exception e) {
                Log.exception(e);
            }
        }
        else if(apiName.equalsIgnoreCase("prime-time/check-prime-time")){
            if(result != null){
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.optString("status");
                    String msg = json.optString("message");
                    if (status.equalsIgnoreCase("success")) {
                        // getJSONObject and getBoolean throw if the keys are missing; the catch
                        // only logs, so no reschedule is sent.
                        boolean isPrime = json.getJSONObject("object").getBoolean("flag");

                        // A prime slot needs the user's Yes in a two-button dialog before
                        // rescheduleOrder runs; Dismiss leaves the sheet as it is.
                        if(isPrime){
                            // prime time slot, ask the user to confirm before rescheduling

                            AppDialog dialog = Utility.getAppDialog(getContext(), msg);
                            dialog.setNoOfBtn(2);
                            dialog.setTextBtnPositive("Yes");
                            dialog.setTextBtnNegative("Dismiss");
                            dialog.setCallback(new AppDialog.Callback() {
                                @Override
                                public void onClickPositive() {
                                    super.onClickPositive();
                                    rescheduleOrder(mOrderId);
                                }
                            }).show();

                        }
                        else {
                            rescheduleOrder(mOrderId);
                        }
                    } else {

                        AppDialog dialog = Utility.getAppDialog(getContext(), msg);
                        dialog.show();
                    }
                }
                catch (Exception e) {
                    Log.exception(e);
                }
            }
        }
        else if(apiName.equalsIgnoreCase("call-us")){
            if (result != null) {
                try {
                    JSONObject json = new JSONObject(result);
                    String status = json.optString("status");
                    String msg = json.optString("message");
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vDone) {
           if(mOrderId != null){
               Utility.disableDoubleClick(vDone, 2000);
               getPrimeTimeForReschedule();
           }
           else {
               // The sheet is dismissed before the slot is reported, so the host gets
               // onDismissSlots before onSelectSlot.
               dismiss();
               callback.onSelectSlot(selectedDate, selectedTime);
           }

        } else if (v == vClose) {
            dismiss();
        }else if( v== vCancelAppointment){
            // The cancel request goes to the reschedule listener; this dialog only closes.
            if(rescheduleCallback != null){
                rescheduleCallback.onCancelAppointment();
            }
            dismiss();
        }
    }

    @Override
    public void onClickDate(AppointmentDate date) {
        this.selectedDate = date;
        if (date == null) {
            vTimeStatus.setVisibility(View.INVISIBLE);
            vNoSlot.setVisibility(View.VISIBLE);
            return;
        }
        vDates.setVisibility(View.VISIBLE);
        vTimeStatus.setVisibility(View.VISIBLE);
        vTimeStatus.setText("");
        showLoader(true);
        vDone.setVisibility(View.GONE);
        vNoSlot.setVisibility(View.INVISIBLE);
        vSlots.setVisibility(View.GONE);
        fetchSlots(this.selectedDate.getDate());
    }

    @Override
    public void onClickSlot(SlotTimingApi.Slot.SlotTime clicked) {
        this.selectedTime = clicked;
        if (clicked == null) {
            vTimeStatus.setVisibility(View.INVISIBLE);
            vNoSlot.setVisibility(View.VISIBLE);
            return;
        }
        vTimeStatus.setVisibility(View.VISIBLE);
        vTimeStatus.setText("Slots");
        vSlots.setVisibility(View.VISIBLE);
        vNoSlot.setVisibility(View.GONE);

        App.getInstance().setSlotSid(selectedTime.getSid());
        App.getInstance().setSlotHour(selectedTime.getHour());

    }

    /**
     * Returns this so it can be chained before show(). reschedulingMinHours is sent as the
     * calendar's "code" parameter, and isAllowCancel controls the cancel button.
     */
    public SlotsDialog reschedule(String mOrderId, int reschedulingMinHours, boolean isAllowCancel) {
        this.mOrderId = mOrderId;
        this.mRescheduleCode = reschedulingMinHours;
        if(isAllowCancel){
            vCancelAppointment.setVisibility(View.VISIBLE);
        }
        else {
            vCancelAppointment.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Combines the App-held sid and hour with the selected slot text and date; a missing selection
     * throws and is only logged.
     */
    public void rescheduleOrder(String mOrderId){
        try {
            int sid = App.getInstance().getSlotSid();
            int hour = App.getInstance().getSlotHour();

            HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
            params.put("order_id", mOrderId);
            params.put("sid", sid);
            params.put("hour", hour);
            params.put("booking_time", selectedTime.getSlot());
            params.put("booking_date", selectedDate.getDate());
            params.put("utf1", "");
            params.put("user_id", User.INSTANCE.getId());

            this.callApiByPost("userapi/order/reschedule/new", params, null);

        }
        catch (Exception e) {
            Log.exception(e);
        }
    }

    @Override
    public void show() {
        super.show();
        if (callback != null) {
            callback.onShowSlots();
        }
        vTimeStatus.setVisibility(View.VISIBLE);
        vTimeStatus.setText("");
        showLoader(true);
        vSlots.setVisibility(View.GONE);
        fetchDates();
    }

    /**
     * Creates one loader dialog lazily and reuses it; showing an already shown loader or hiding a
     * hidden one does nothing.
     */
    public void showLoader(boolean show) {
        if (getContext() == null) {
            return;
        }
        try {
            if (show) {
                if (loader == null) {
                    loader = Dialogs.getLoader(getContext());
                }
                if (!loader.isShowing()) {
                    loader.show();
                }
            } else {
                if (loader != null && loader.isShowing()) {
                    loader.dismiss();
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Supplies the hub, category and address ids for requests, and receives loader, visibility and
     * selection events for new bookings.
     */
    public interface Callback {
        void onLoader(boolean show);

        void onShowSlots();

        void onSelectSlot(AppointmentDate date, SlotTimingApi.Slot.SlotTime time);

        void onDismissSlots();

        String getCategoryId();

        String getHubId();

        String getAddressId();
    }

    /**
     * Used in reschedule mode: onRescheduled fires after the success dialog's OK, and
     * onCancelAppointment fires from the cancel button.
     */
    public interface RescheduleCallback {
        void onRescheduled();
        void onCancelAppointment();
    }
}
