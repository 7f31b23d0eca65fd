/*
 * Reschedules an existing order by letting the user pick a new date and time slot, then posting
 * the choice to the server. Order details arrive as intent extras. Beautician details come back
 * through the BeauticianManager callbacks, and they start the calendar request. Picking a date (or
 * the first date, chosen automatically) requests that day's slots, and empty days move the
 * selection forward one date at a time. All server replies come through onApiResult, which
 * dispatches on the request URL. The chosen date and time live in fields, while the chosen slot's
 * sid and hour are kept on the App singleton for rescheduleOrder to read. When no slot can be
 * found, call and WhatsApp contact options and a WhatsApp opt-in switch are offered.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivityRescheduleBinding;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;
import dorlelor.app.com.yesmadamservices.module.service.SlotsAdapter;
import dorlelor.app.com.yesmadamservices.module.service.slots.DatesAdapter;
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;
import dorlelor.app.com.yesmadamservices.module.service.slots.SlotTimingApi;
import dorlelor.app.com.yesmadamservices.module.service.summary.BeauticianManager;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Acts as the callback for BeauticianManager, both adapters and its own Save button. The adapters
 * are given this activity and read their data through getDates and getSlotss.
 */
public class RescheduleActivity extends BaseActivityOld implements BeauticianManager.Callback, DatesAdapter.Callback, SlotsAdapter.Callback, View.OnClickListener
{
    /**
     * Intent extra keys. The amount, minutes and per-minute charge are read as strings and parsed
     * to int in onCreate. KEY_SP_ID is handed straight to BeauticianManager.init.
     */
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID";
    public static final String KEY_HUB_ID = "KEY_HUB_ID";
    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_ADDRESS_ID = "KEY_ADDRESS_ID";
    public static final String KEY_BOOKING_DATE = "KEY_BOOKING_DATE";
    public static final String KEY_BOOKING_TIME = "KEY_BOOKING_TIME";
    public static final String KEY_TOTAL_AMOUNT = "KEY_TOTAL_AMOUNT";
    public static final String KEY_TOTAL_MINUTES = "KEY_TOTAL_MINUTES";
    public static final String KEY_PER_MIN_CHARGE = "KEY_PER_MIN_CHARGE";
    public static final String KEY_SP_ID = "KEY_SP_ID";

    private ActivityRescheduleBinding binding;
    /**
     * Date whose slots are on screen. onClickDate sets it, and findSlotsForNextDate and
     * rescheduleOrder read it.
     */
    private AppointmentDate selectedDate;
    private RecyclerView vDates, vSlots;
    private View vSlotsContainer, vNoSlot, vCheckoutContainer;
    private TextView vMonthYear;
    private List<AppointmentDate> dates;
    private DatesAdapter datesAdapter;
    private SlotsAdapter slotsAdapter;
    private List<SlotTimingApi.Slot> mSlots;
    private List<SlotTimingApi.Slot.SlotTime> timings;
    /**
     * Time chosen from the slot list, set by onClickSlot. rescheduleOrder sends its slot text as
     * booking_time.
     */
    private SlotTimingApi.Slot.SlotTime selectedTime;
    private String mOrderId, mHubId, mCategoryId, mAddressId, mBookingDate, mBookingTime;
    /**
     * Each stays 0 when its extra is missing or not an integer, because the parse failure is only
     * logged.
     */
    private int mTotalAmount, mTotalMinutes, mPerMinCharge;
    /**
     * Query string of the last calendar request, kept so onApiResult can recognise that response
     * by comparing the full URL.
     */
    private String mUrlParamsForReschedule;
    /**
     * Beautician details. The field is null until processDetailsFromSp succeeds, and fetchDates,
     * fetchSlots and rescheduleOrder read its service type id and service flag.
     */
    private Objectslot mSp;
    private AppCompatTextView vDate, vTime, vSave, vNote1, vNote2;
    /**
     * Four-digit current year, appended to the month and day labels.
     */
    private String mYear;
    private View vWhatsAppOptInContainer, vContainerCallOrWhatsApp, vContainerWhatsApp;
    private SwitchCompat vWhatsAppOptIn;
    /**
     * Raised just before the switch is checked from the user record, so the listener ignores that
     * one programmatic change and resets the flag.
     */
    private boolean isApiStatus;
    /**
     * Set once the user record has been loaded, so later no-slot states reveal the contact options
     * instead of requesting the user again.
     */
    private boolean optInApiCalled;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reschedule);
        setUpActionBar(R.drawable.toolbar_back);

        mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
        mHubId = getIntent().getStringExtra(KEY_HUB_ID);
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        mAddressId = getIntent().getStringExtra(KEY_ADDRESS_ID);
        mBookingDate = getIntent().getStringExtra(KEY_BOOKING_DATE);
        mBookingTime = getIntent().getStringExtra(KEY_BOOKING_TIME);
        // Integer.parseInt throws NumberFormatException on a null or non-numeric string. For
        // example, a missing KEY_TOTAL_AMOUNT logs the exception and leaves mTotalAmount at 0.
        try
        {
            mTotalAmount = Integer.parseInt(getIntent().getStringExtra(KEY_TOTAL_AMOUNT));
        }
        catch (Exception e)
        {
            Log.exception(e);
        }
        try
        {
            mTotalMinutes = Integer.parseInt(getIntent().getStringExtra(KEY_TOTAL_MINUTES));
        }
        catch (Exception e)
        {
            Log.exception(e);
        }
        try
        {
            mPerMinCharge = Integer.parseInt(getIntent().getStringExtra(KEY_PER_MIN_CHARGE));
        }
        catch (Exception e)
        {
            Log.exception(e);
        }

        // Notes, checkout bar, slot area and no-slot message start hidden. slotsFound and
        // onApiResult reveal them once server data arrives.
        binding.slots.cancellationFeeContainer.setVisibility(View.GONE);
        vNote1 = findViewById(R.id.note1);
        vNote1.setVisibility(View.GONE);
        vNote2 = findViewById(R.id.note2);
        vNote2.setVisibility(View.GONE);

        vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
        vCheckoutContainer.setVisibility(View.GONE);
        vDate = findViewById(R.id.vDate);
        vTime = findViewById(R.id.vTime);
        vSave = findViewById(R.id.vSave);
        vSave.setOnClickListener(this);

        // The pattern yyyy gives the year of today's date on this device, for example 2024.
        mYear = new SimpleDateFormat("yyyy").format(new Date());
        vSlotsContainer = findViewById(R.id.vSlotsContainer);
        vSlotsContainer.setVisibility(View.GONE);
        vNoSlot = findViewById(R.id.no_slot);
        vNoSlot.setVisibility(View.GONE);
        vMonthYear = findViewById(R.id.vMonthYear);

        vDates = findViewById(R.id.vDates);
        datesAdapter = new DatesAdapter(this);
        vDates.setAdapter(datesAdapter);

        vSlots = findViewById(R.id.vSlots);
        slotsAdapter = new SlotsAdapter(this);
        vSlots.setAdapter(slotsAdapter);

        // Starts the beautician lookup with the service provider id from the intent. The date
        // fetch starts only after processDetailsFromSp receives a beautician through the
        // callbacks.
        BeauticianManager.init(this, getIntent().getStringExtra(KEY_SP_ID), this);
        initContactUs();
    }

    /**
     * Enables or disables the WhatsApp contact button and swaps its label colour and icon between
     * black and grey. The opt-in response uses this to keep the button matching the switch.
     */
    private void enableWhatsApp(boolean isEnable)
    {
        vContainerWhatsApp.setEnabled(isEnable);
        AppCompatTextView tvWhatsAppLabel = findViewById(R.id.vWhatsAppLabel);
        AppCompatImageView ivWhatsappIcon = findViewById(R.id.vWhatsAppIcon);
        Resources resources = getContext().getResources();
        if (isEnable)
        {
            tvWhatsAppLabel.setTextColor(resources.getColor(R.color.black));
            ivWhatsappIcon.setImageResource(R.drawable.ic_whatsapp_black);
        }
        else
        {
            tvWhatsAppLabel.setTextColor(resources.getColor(R.color.grey2));
            ivWhatsappIcon.setImageResource(R.drawable.icon_whats_app_grey);
        }
    }

    /**
     * Looks up the contact views, hides them until a no-slot state shows them, and wires the
     * opt-in switch, call button and WhatsApp button.
     */
    private void initContactUs()
    {
        vContainerCallOrWhatsApp = findViewById(R.id.container_call_or_whatsapp);
        vContainerCallOrWhatsApp.setVisibility(View.GONE);
        vWhatsAppOptInContainer = findViewById(R.id.vWhatsAppOptInContainer);
        vWhatsAppOptInContainer.setVisibility(View.GONE);
        vWhatsAppOptIn = findViewById(R.id.vWhatsAppOptIn);

        vWhatsAppOptIn.setOnCheckedChangeListener((buttonView, isChecked) ->
        {
            // skip the change made programmatically from the user api result
            if (isApiStatus)
            {
                isApiStatus = false;
                return;
            }
            // The request carries the basic params and the user id. The opt-in branch of
            // onApiResult then reads the switch to enable or grey out the WhatsApp button and
            // turns the loader off.
            HashMap data = ApiHelper.getBasicParams();
            data.put("userId", User.INSTANCE.getId() + "");
            loader(true);
            post("userapi/whatsapp-opt-in", data);
        });

        vContainerCallOrWhatsApp = findViewById(R.id.container_call_or_whatsapp);
        vContainerCallOrWhatsApp.setVisibility(View.GONE);
        vContainerWhatsApp = findViewById(R.id.container_whats_app);
        vContainerWhatsApp.setVisibility(View.GONE);

        // Opens the dialer with the support number and reports the tap to call-us-details. The
        // report's response matches no branch in onApiResult.
        findViewById(R.id.container_call_us).setOnClickListener(view ->
        {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", "+910000000000", null));
            getContext().startActivity(intent);
            HashMap<String, Object> data = ApiHelper.getBasicParams(getContext());
            data.put("userId", User.INSTANCE.getId());
            post("call-us-details", data);
        });

        // Shares a preset help message to the support number through ShareUtility. It only works
        // once the opt-in result has enabled the container.
        vContainerWhatsApp.setOnClickListener(view ->
        {
            ShareUtility.shareTextToMobile(getContext(), "I am not getting suitable Date/Time Slots to Complete My Booking.\nSo please Help/Call me to provide my Suitable Time slots for My Booking.",
                    "+910000000000");
        });
    }

    private void getPrimeTimeForReschedule()
    {
        try
        {
            HashMap data = ApiHelper.getBasicParams(getContext());
            data.put("isRescheduleRequest", true);
            data.put("oid", mOrderId);
            data.put("slot", selectedTime.getSlot());
            data.put("date", selectedDate.getDate());
            PreferenceHandler.readString(getContext(), "servicetype", "0");
            String serviceTypeId = PreferenceHandler.readString(getContext(), "serviceid", "");
            String serviceRating = PreferenceHandler.readString(getContext(), "servicerating", "0");
            String serviceCode = PreferenceHandler.readString(getContext(), "servicecode", "0");
            boolean isServiceType = App.getInstance().isServiceType();
            data.put("service_type_code ", serviceCode);
            data.put("is_service_type", isServiceType);
            data.put("service_type_id", serviceTypeId);
            data.put("perMinCharge", mPerMinCharge);
            data.put("serviceProviderRating", serviceRating);
            int spid = App.getInstance().getSlotSid();
            int slotHour = App.getInstance().getSlotHour();
            data.put("slotStartHour", slotHour);
            data.put("spid", spid);
            callApiByPost("prime-time/check-prime-time", data, null);
        }
        catch (NullPointerException e)
        {
            Log.exception(e);
        }
    }

    /**
     * Requests the reschedule calendar for this order using the beautician's service type id and
     * service flag. If mSp is null the NullPointerException is caught and the loader is turned
     * off, so no calendar arrives.
     */
    private void fetchDates()
    {
        loader(true);
        try
        {
            // The params are stored in the field before posting because onApiResult recognises the
            // reply only by the exact URL including this query string.
            mUrlParamsForReschedule = "?oid=" + mOrderId + "&code=" + "&id=" + mSp.getServiceTypeId() + "&serviceType=" + mSp.getIsService();
            post("v1/calendar/for-reschedule-order" + mUrlParamsForReschedule, null);
        }
        catch (NullPointerException e)
        {
            loader(false);
        }
    }

    /**
     * Creates the list lazily and returns the same instance each time. The calendar branch clears
     * and refills it, so the adapter sees new dates after notifyDataSetChanged.
     */
    @Override
    public List<AppointmentDate> getDates()
    {
        if (dates == null) dates = new ArrayList<>();
        return dates;
    }

    /**
     * Same lazy single-instance list for slot groups, refilled by setSlots.
     */
    @Override
    public List<SlotTimingApi.Slot> getSlotss()
    {
        if (mSlots == null) mSlots = new ArrayList<>();
        return mSlots;
    }

    @Override
    public String getCategoryId()
    {
        return mCategoryId;
    }

    @Override
    public String getHubId()
    {
        return mHubId;
    }

    @Override
    public void onLoader(boolean isLoading)
    {
        loader(isLoading);
    }

    @Override
    public void refresh()
    {
        // nothing to do
    }

    /**
     * A null date shows the no-slot message and stops. Otherwise it turns the loader on, hides the
     * slot list, labels the date as day, month and current year, and requests that date's slots.
     */
    @Override
    public void onClickDate(AppointmentDate date)
    {
        selectedDate = date;
        if (selectedDate == null)
        {
            vNoSlot.setVisibility(View.VISIBLE);
            return;
        }
        vDates.setVisibility(View.VISIBLE);
        loader(true);
        vNoSlot.setVisibility(View.INVISIBLE);
        vSlots.setVisibility(View.GONE);
        vDate.setText(date.getDay() + " " + date.getMonth() + " " + mYear);
        fetchSlots(selectedDate.getDate());
    }

    /**
     * A null slot only shows the no-slot message and leaves the App values untouched. Otherwise
     * the slot's sid and hour are stored on App, where rescheduleOrder later reads them, and the
     * time label is updated.
     */
    @Override
    public void onClickSlot(SlotTimingApi.Slot.SlotTime slot)
    {
        selectedTime = slot;
        if (selectedTime == null)
        {
            vNoSlot.setVisibility(View.VISIBLE);
        }
        else  // set selected slot sid and slot hour
        {
            vSlots.setVisibility(View.VISIBLE);
            vNoSlot.setVisibility(View.GONE);
            App.getInstance().setSlotSid(selectedTime.getSid());
            App.getInstance().setSlotHour(selectedTime.getHour());
            vTime.setText(selectedTime.getSlot());
        }
    }

    /**
     * Save posts the reschedule directly with the current date and time. rescheduleOrder shows a
     * toast if either is still missing.
     */
    @Override
    public void onClick(View v)
    {
        Utility.disableDoubleClick(v);
        if (v == vSave)
        {
            loader(true);
            rescheduleOrder(mOrderId);
        }
    }

    /**
     * First beautician result. It recomputes charges if needed and starts the calendar request.
     */
    @Override
    public void onBeauticianFound(Objectslot sp)
    {
        processDetailsFromSp(sp);
    }

    @Override
    public int onChangeBeautician(Objectslot sp)
    {
        // Returns the change in the amount recomputed by processDetailsFromSp for the newly
        // chosen beautician, as the summary screen does.
        int previousAmount = mTotalAmount;
        processDetailsFromSp(sp);
        // With a stored total of 250 and a recomputed total of 300, this returns 250 minus 300,
        // which is -50.
        return previousAmount - mTotalAmount;
    }

    /**
     * Takes on the beautician's per-minute charge, stores the beautician and fetches dates. If
     * reading the charge throws, the exception is logged and neither mSp nor the dates change.
     */
    private void processDetailsFromSp(Objectslot sp)
    {
        try
        {
            Integer perMinute = Integer.valueOf(sp.getPerMinCharge());
            // The total is recomputed only when the per-minute rate differs from the current one.
            // An unchanged rate keeps the total passed in the intent.
            if (mPerMinCharge != perMinute)
            {
                // With 60 minutes at 5 per minute the new total is 300. Against a stored 250 the
                // field becomes 300, the new total.
                mTotalAmount = mTotalMinutes * perMinute;
                mPerMinCharge = perMinute;
            }
            mSp = sp;
            fetchDates();
        }
        catch (Exception e)
        {
            Log.exception(e);
        }
    }

    /**
     * Dispatches each reply by its request URL. The calendar reply leads to a slots request, the
     * slots reply leads to a selection or a move to the next date, and the reschedule and
     * prime-time replies show dialogs. The user and opt-in replies drive the contact section.
     */
    @Override
    public void onApiResult(String url, String response, String tag, Object data)
    {
        // An empty reply to any request ends the loader and shows a server-down toast without
        // touching the screen state.
        if (TextUtils.isEmpty(response))
        {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }

        // Calendar reply. Each element of the object array becomes an AppointmentDate. An empty or
        // missing array, a non-success status or a parse error leads to the no-slot state.
        if (url.equalsIgnoreCase("v1/calendar") || url.equalsIgnoreCase("v1/calendar/for-reschedule-order" + mUrlParamsForReschedule))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("message");
                String status = jsonObject.optString("status");
                if (status.equalsIgnoreCase("success"))
                {
                    JSONArray array = jsonObject.optJSONArray("object");
                    if (array != null && array.length() > 0)
                    {
                        List<AppointmentDate> temp = new ArrayList<>();
                        for (int i = 0; i < array.length(); ++i)
                        {
                            JSONObject o = array.optJSONObject(i);
                            String strDay = o.optString("day");
                            String strShortDay = o.optString("shortDay");
                            String strShortMonth = o.optString("shortMonth");
                            String strDate = o.optString("date");

                            boolean isService = o.optBoolean("isServiceType");
                            int stSid = o.optInt("st_sid");

                            // Runs for every element, so after the loop the stored service id and
                            // the App service flag hold the last date's values. It is skipped when
                            // no order id was passed.
                            if (mOrderId != null)
                            {
                                PreferenceHandler.writeString(getContext(), "serviceid", String.valueOf(stSid));
                                App.getInstance().setIsServices(isService);
                            }

                            AppointmentDate d = new AppointmentDate();
                            d.setShortDay(strShortDay);
                            d.setDay(strDay);
                            d.setMonth(strShortMonth);
                            d.setDate(strDate);

                            temp.add(d);

                        }
                        // The first returned date is marked selected and its month heads the
                        // calendar. Dates are replaced before onClickDate runs so that
                        // findSlotsForNextDate searches the new list.
                        AppointmentDate selectedDate = temp.get(0);
                        selectedDate.setSelected(true);
                        vSlotsContainer.setVisibility(View.VISIBLE);
                        vMonthYear.setText(selectedDate.getMonth() + " " + mYear);
                        vMonthYear.setVisibility(View.VISIBLE);
                        getDates().clear();
                        getDates().addAll(temp);
                        onClickDate(selectedDate);
                        datesAdapter.notifyDataSetChanged();
                    }
                    else
                    {
                        slotsFound(false);
                    }
                }
                else
                {
                    slotsFound(false);
                }
            }
            catch (Exception e)
            {
                slotsFound(false);
                Log.exception(e);
            }
        }
        else if (url.equalsIgnoreCase("/v1/slots") || url.equalsIgnoreCase("/v1/slots/for-reschedule-order"))
        {
            try
            {
                SlotTimingApi res = new Gson().fromJson(response, SlotTimingApi.class);
                if (res.getStatus().equals("success"))
                {
                    List<SlotTimingApi.Slot> slots = res.getSlots();
                    if (slots != null && !slots.isEmpty())
                    {
                        boolean slotMatched = false;
                        SlotTimingApi.Slot.SlotTime matchedTime = null;
                        // preselect the slot the order is currently booked for
                        if (!TextUtils.isEmpty(mBookingTime))
                        {
                            for (SlotTimingApi.Slot s : slots)
                            {
                                for (SlotTimingApi.Slot.SlotTime t : s.getSlotTimings())
                                {
                                    if (mBookingTime.equals(t.getSlot()))
                                    {
                                        // The booking time is cleared after its first match, so
                                        // only the first slots reply that contains it preselects
                                        // it. Later dates fall back to the Normal or first slot.
                                        mBookingTime = null;
                                        slotMatched = true;
                                        matchedTime = t;
                                        break;
                                    }
                                }
                                if (slotMatched) break;
                            }
                        }

                        if (matchedTime == null)
                        {
                            for (SlotTimingApi.Slot s : slots)
                            {
                                if (s.getHeading().contains("Normal"))
                                {
                                    matchedTime = s.getSlotTimings().get(0);
                                    break;
                                }
                            }
                        }
                        // A group with an empty timing list makes get(0) throw here. The catch
                        // then treats this date as having no slots and moves on.
                        if (matchedTime == null) matchedTime = slots.get(0).getSlotTimings().get(0);

                        // The chosen time is flagged for the adapter, and onClickSlot stores its
                        // sid and hour on App so Save works without a tap.
                        matchedTime.setSelected(true);
                        setSlots(slots);
                        onClickSlot(matchedTime);
                        slotsAdapter.notifyDataSetChanged();
                        slotsFound(true);


                    }
                    else
                    {
                        // A non-success reply or an empty slot list moves the selection to the
                        // next date.
                        findSlotsForNextDate();
                    }
                }
                else
                {
                    findSlotsForNextDate();
                }
            }
            catch (Exception e)
            {
                findSlotsForNextDate();
                Log.exception(e);
            }
        }
        else if (url.equalsIgnoreCase("userapi/order/reschedule/new"))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                String status = jsonObject.optString("status");
                String message = jsonObject.optString("message");
                if (status.equalsIgnoreCase("success"))
                {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("Order Id", mOrderId);
                    Analytics.getInstance().trackEvent("APPOINTMENT_RESCHEDULED", map);
                    Utility.getAppDialog(getContext(), message).setCallback(new AppDialog.Callback()
                    {
                        @Override
                        public void onClickOk()
                        {
                            super.onClickOk();
                            finish();
                        }
                    }).show();
                }
                else
                {
                    Utility.getAppDialog(getContext(), message).show();
                }
            }
            catch (Exception e)
            {
                Log.exception(e);
            }
            loader(false);
        }
        else if (url.equalsIgnoreCase("prime-time/check-prime-time"))
        {
            if (response != null)
            {
                try
                {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    if (status.equalsIgnoreCase("success"))
                    {
                        JSONObject object = jsonObject.getJSONObject("object");
                        boolean flag = object.getBoolean("flag");
                        if (flag)
                        {
                            AppDialog appDialog = Utility.getAppDialog(getContext(), message);
                            appDialog.setNoOfBtn(2);
                            appDialog.setTextBtnPositive("Yes");
                            appDialog.setTextBtnNegative("Dismiss");
                            appDialog.setCallback(new AppDialog.Callback()
                                    {
                                        @Override
                                        public void onClickPositive()
                                        {
                                            super.onClickPositive();
                                            rescheduleOrder(mOrderId);
                                        }
                                    }).show();
                        }
                        else
                        {
                            rescheduleOrder(mOrderId);
                        }
                    }
                    else
                    {
                        loader(false);
                        Utility.getAppDialog(getContext(), message).show();
                    }
                }
                catch (Exception e)
                {
                    Log.exception(e);
                    loader(false);
                }
            }
        }
        else if (url.equalsIgnoreCase("userapi/user/"))
        {
            try
            {
                Gson gson = new Gson();
                UserApi api = gson.fromJson(response, UserApi.class);
                if (api != null && api.getUser() != null)
                {
                    vWhatsAppOptInContainer.setVisibility(View.VISIBLE);
                    vContainerWhatsApp.setVisibility(View.VISIBLE);
                    final Boolean optIn = api.getUser().getWhatsAppOptIn();
                    if (optIn != null && optIn.booleanValue() == true)
                    {
                        isApiStatus = true;
                        vWhatsAppOptIn.setChecked(true);
                        enableWhatsApp(true);
                    }
                    else
                    {
                        vWhatsAppOptIn.setChecked(false);
                        enableWhatsApp(false);
                    }
                    vContainerCallOrWhatsApp.setVisibility(View.VISIBLE);
                    // Marks the record as loaded, so slotsFound shows the contact options directly
                    // next time.
                    optInApiCalled = true;
                }
            }
            catch (Exception e)
            {

            }
        }
        else if (url.equalsIgnoreCase("userapi/whatsapp-opt-in"))
        {
            try
            {
                JSONObject jsonObject = new JSONObject(response);
                String message = jsonObject.optString("message");
                enableWhatsApp(vWhatsAppOptIn.isChecked());
                Dialogs.showToast(getContext(), message);
            }
            catch (Exception e)
            {
                Log.exception(e);
            }
            loader(false);
        }
    }

    /**
     * Shows either the checkout bar and slot list or the no-slot state. In the no-slot state the
     * contact section appears, either immediately or after the user record loads. The loader is
     * turned off either way.
     */
    private void slotsFound(boolean isSlotFound)
    {
        if (isSlotFound)
        {
            vCheckoutContainer.setVisibility(View.VISIBLE);
            vSlots.setVisibility(View.VISIBLE);
            vNoSlot.setVisibility(View.GONE);
            vContainerCallOrWhatsApp.setVisibility(View.GONE);
        }
        else
        {
            vNote1.setVisibility(View.GONE);
            vNote2.setVisibility(View.GONE);
            vCheckoutContainer.setVisibility(View.GONE);
            vSlots.setVisibility(View.GONE);
            vNoSlot.setVisibility(View.VISIBLE);
            // The first no-slot state requests the user record, and its reply shows the contact
            // section. Later ones show it straight away.
            if (!optInApiCalled)
            {
                post("userapi/user/", new HashMap<>());
            }
            else
            {
                vContainerCallOrWhatsApp.setVisibility(View.VISIBLE);
            }
        }
        loader(false);
    }

    /**
     * Moves the selection to the date after the current one and requests its slots, which starts
     * another slots reply. Given three dates where the first two are empty, it walks from the
     * first to the second to the third, and if the third is empty it shows the no-slot state.
     */
    private void findSlotsForNextDate()
    {
        try
        {
            if (selectedDate != null && !getDates().isEmpty())
            {
                if (!selectedDate.getDate().equals(getDates().get(getDates().size() - 1)))
                {
                    boolean isLastDateMove = false;
                    // Finds the current date by its date string. A match at the last index does
                    // not move, so the loop ends with isLastDateMove false.
                    for (int i = 0; i < getDates().size(); ++i)
                    {
                        AppointmentDate date = getDates().get(i);
                        if (date.getDate().equals(selectedDate.getDate()) && i != getDates().size() - 1)
                        {
                            isLastDateMove = true;
                            date.setSelected(false);
                            date = getDates().get(i + 1);
                            date.setSelected(true);
                            // The toast about the skipped date is shown only when App reports a
                            // saved address.
                            if (App.getInstance().isSavedAddress())
                            {
                                Dialogs.showToast(getContext(), "No slot is available");
                            }
                            datesAdapter.notifyDataSetChanged();
                            onClickDate(date);
                            break;
                        }
                    }
                    // If no later date exists, or the current date is not in the list, the screen
                    // shows the no-slot state and the loader stops.
                    if (!isLastDateMove) slotsFound(false);
                    if (!isLastDateMove)
                    {
                        loader(false);
                    }
                    return;
                }
            }
            slotsFound(false);
            loader(false);
        }
        catch (Exception e)
        {
            Log.exception(e);
            slotsFound(false);
            loader(false);
        }
    }

    /**
     * Replaces the contents of the shared slot list in place, so the adapter's reference stays
     * valid.
     */
    private void setSlots(List<SlotTimingApi.Slot> slots)
    {
        getSlotss().clear();
        getSlotss().addAll(slots);
    }

    /**
     * Hides the slot list, checkout bar, no-slot message and contact section while the request
     * runs, then posts the date's slot request. If mSp is null the exception is logged and the
     * loader is turned off.
     */
    public void fetchSlots(String selectedDate)
    {
        try
        {
            vCheckoutContainer.setVisibility(View.GONE);
            vSlots.setVisibility(View.GONE);
            vNoSlot.setVisibility(View.GONE);
            vContainerCallOrWhatsApp.setVisibility(View.GONE);
            HashMap<String, Object> data = ApiHelper.getBasicParams(getContext());

            // The hub, user, date and order values are each sent under more than one key.
            data.put("categoryId", mCategoryId);
            data.put("hubIdOnAddressChange", mHubId);
            data.put("hubId", mHubId);
            data.put("hubid", mHubId);
            data.put("userid", User.INSTANCE.getId());
            data.put("userId", User.INSTANCE.getId());
            data.put("addressId", mAddressId);
            data.put("isServiceType", mSp.getIsService());
            data.put("id", mSp.getServiceTypeId());
            data.put("booking_date", selectedDate);
            data.put("order_id", mOrderId);
            data.put("date", selectedDate);
            data.put("oid", mOrderId);
            data.put("change", true);
            callApiByPost("/v1/slots/for-reschedule-order", data, null);
        }
        catch (Exception e)
        {
            Log.exception(e);
            loader(false);
        }
    }

    /**
     * Posts the reschedule using the date and time fields plus the slot sid and hour stored on App
     * by onClickSlot. onClickSlot must therefore have run for the current slot before this is
     * called.
     */
    public void rescheduleOrder(String orderId)
    {
        try
        {
            int spid = App.getInstance().getSlotSid();
            int slotHour = App.getInstance().getSlotHour();

            HashMap<String, Object> data = ApiHelper.getBasicParams(getContext());

            data.put("order_id", orderId);
            data.put("sid", spid);
            data.put("sTypeId", mSp.getServiceTypeId());
            data.put("sType", mSp.getIsService());
            data.put("hour", slotHour);

            // Throws if no time or date has been chosen yet. The catch logs it, turns the loader
            // off and tells the user.
            data.put("booking_time", selectedTime.getSlot());
            data.put("booking_date", selectedDate.getDate());
            data.put("utf1", "");
            data.put("user_id", User.INSTANCE.getId());
            callApiByPost("userapi/order/reschedule/new", data, null);
        }
        catch (Exception e)
        {
            Log.exception(e);
            loader(false);
            Dialogs.showToast(getContext(), "Please select a time slot");
        }
    }

    /**
     * An empty or null tag posts without a tag. The replies come back to this activity's
     * onApiResult.
     */
    private void callApiByPost(String url, HashMap<String, Object> data, String tag)
    {
        if (TextUtils.isEmpty(tag))
        {
            new Api().post(url, data, this);
        }
        else
        {
            new Api().setTag(tag).post(url, data, this);
        }
    }

}
