/*
 * Shows one appointment's services and lets the user reschedule or cancel it. Each onStart
 * disables both action links and requests the details endpoint for the order id from the launch
 * intent. onApiResult parses the reply, enables the links from server flags, builds a new list
 * adapter and caches the order's hub, category, sp, address, date, time and cost values.
 * reschedule() forwards those cached values, so it relies on a successful reply having arrived
 * first. Cancelling opens CancelAppointmentActivity for a result, and an OK result closes this
 * screen. When the screen is launched from history or feedback, the action row is hidden.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDetailsAdapter;
import dorlelor.app.com.yesmadamservices.module.appointment.CancelAppointmentActivity;
import dorlelor.app.com.yesmadamservices.module.appointment.Detail;
import dorlelor.app.com.yesmadamservices.module.appointment.Objectlist;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderService;
import dorlelor.app.com.yesmadamservices.module.appointment.ViewOrder;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class AppointmentDetailsActivity extends BaseActivityOld implements Api.Callback, View.OnClickListener {

    /**
     * Intent extra key naming the launching screen; the values history and FeedbackActivity hide
     * the reschedule and cancel row.
     */
    public static final String SOURCE = "screen";
    public static final String KEY_IS_CONSULTATION = "KEY_IS_CONSULTATION";
    /**
     * Intent extra key for a meeting link that the adapter reads back through its callback.
     */
    public static final String MEETING_URL = "MEETING_URL";

    /**
     * Request codes keep the permission result and the cancel-screen result apart.
     */
    private static final int REQUEST_PERMISSIONS = 1;
    private static final int REQUEST_CANCEL_APPOINTMENT = 2;
    private Context mContext;
    private String mOrderId;
    private String mMeetingUrl;
    private String mFileUrl;

    private LinearLayoutManager layoutManager;

    public TextView orderDate;
    public TextView vOrderId;
    private RecyclerView recyclerView;
    private AppointmentDetailsAdapter adapter;
    private List<OrderService> appointmentServices;
    private AppCompatTextView vRescheduleAppointment;
    private AppCompatTextView vCancelAppointment;
    /**
     * Set from the SOURCE extra and null when the extra is absent, which isHistoryScreen treats as
     * not history.
     */
    String screen = "";
    /**
     * These cached values stay null until a successful details reply fills them, and reschedule()
     * passes them on unchanged.
     */
    private String mHubId;
    private String mCategoryId;
    private String mSpId;
    private String mAddressId;
    private String mBookingDate;
    private String mBookingTime;
    private String mTotalAmount;
    private String mTotalMinutes;
    private String mPerMinCharge;
    /**
     * Decided once from the launch intent's status code, then read by the adapter through its
     * callback.
     */
    private boolean showVoiceRecorder;
    private View vContainerRescheduleCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        setUpActionBar(R.drawable.toolbar_back, "Appointment Details");
        // initialize() must run before the enable calls below, because those calls use the link
        // views it looks up.
        initialize();
        // Looked up before the enable calls, because in history mode they hide this container.
        vContainerRescheduleCancel = findViewById(R.id.container_reschedule_cancel);
        mContext = AppointmentDetailsActivity.this;
        mOrderId = getIntent().getStringExtra("KEY_ORDER_ID");
        mMeetingUrl = getIntent().getStringExtra(AppointmentDetailsActivity.MEETING_URL);

        // The voice recorder is hidden for these order status codes
        int status = getIntent().getIntExtra("KEY_ORDER_STATUS_CODE", 0);
        // Example: a status code of 13 gives false, and a missing extra defaults to 0, which gives
        // true.
        showVoiceRecorder = !(status == 5 ||
                status == 6 ||
                status == 13 ||
                status == 14 ||
                status == 15 ||
                status == 16
        );

        // screen has to be read before the two enable calls, so that a history launch hides the
        // row from the start.
        screen = getIntent().getStringExtra(SOURCE);
        enableCancelAppointment(false);
        enableRescheduleAppointment(false);
    }

    /**
     * In history mode the enable flag is ignored and the whole row is hidden; otherwise the link
     * is enabled in maroon or disabled in grey.
     */
    private void enableCancelAppointment(boolean enable) {
        if (isHistoryScreen()) {
            hideRescheduleAndCancel(true);
            return;
        }
        vCancelAppointment.setEnabled(enable);
        if (enable) {
            vCancelAppointment.setTextColor(getResources().getColor(R.color.maroon));
        } else {
            vCancelAppointment.setTextColor(getResources().getColor(R.color.grey_light));
        }
    }

    /**
     * A null or empty source counts as not history; the history match ignores case, while the
     * FeedbackActivity match is exact.
     */
    private boolean isHistoryScreen() {
        return !TextUtils.isEmpty(screen) && (screen.equalsIgnoreCase("history")
                || screen.equals(FeedbackActivity.class.getSimpleName()));
    }

    private void hideRescheduleAndCancel(boolean isHistory) {
        if (isHistory) {
            vContainerRescheduleCancel.setVisibility(View.GONE);
        } else {
            vContainerRescheduleCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Follows the same rules as enableCancelAppointment, applied to the reschedule link.
     */
    private void enableRescheduleAppointment(boolean enable) {
        if (isHistoryScreen() )
        {
            hideRescheduleAndCancel(true);
            return;
        }
        vRescheduleAppointment.setEnabled(enable);
        if (enable) {
            vRescheduleAppointment.setTextColor(getResources().getColor(R.color.maroon));
        } else {
            vRescheduleAppointment.setTextColor(getResources().getColor(R.color.grey_light));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed cancellation closes this screen; any other result keeps the details visible.
        if (requestCode == REQUEST_CANCEL_APPOINTMENT && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSIONS: {
                // If request is cancelled, the result arrays are empty.
                boolean granted = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                // An empty grantResults array leaves granted true because the loop never runs, so
                // this length check is what turns a cancelled request into a refusal.
                if (grantResults.length > 0 && granted) {
                    downloadFile(mFileUrl);

                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (String permission : permissions) {
                            // permanently denied
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Both links are disabled on every return to the screen, so the user cannot act on the
        // previous reply's flags while a new one loads.
        enableCancelAppointment(false);
        enableRescheduleAppointment(false);
        getAppointmentDetails();
    }

    @Override
    public void onApiResult(String url, String result, String errorMessage, Object context) {
        super.onApiResult(url, result, errorMessage, context);
        loader(false);
        // An empty reply shows the no-data state and a server-down toast.
        if (TextUtils.isEmpty(result)) {
            noDataFound(true);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
        } else {
            // The url argument is the path passed to get() in getAppointmentDetails, which is how
            // this reply is recognised.
            if (url.equalsIgnoreCase("/userapi/myappointments/details")) {
                try {
                    loader(false);
                    if (result != null) {
                        Gson gson = new Gson();
                        Detail vh = gson.fromJson(result, Detail.class);
                        // The status is compared without regard to case. A reply with no status
                        // would throw here and be logged by the catch below.
                        if (vh != null && vh.getStatus().equalsIgnoreCase("success")) {
                            Objectlist objectlist = vh.getObjectlist();
                            ViewOrder order = objectlist.getViewOrder();
                            enableRescheduleAppointment(order.isRescheduleAvailable());
                            enableCancelAppointment(objectlist.isCancellationAvailable());
                            // The shared list is cleared and refilled, so repeated onStart fetches
                            // do not duplicate services.
                            if (appointmentServices != null) {
                                appointmentServices.clear();
                            }
                            if (objectlist.getOrderServices() != null) {
                                for (int i = 0; i < objectlist.getOrderServices().size(); i++) {
                                    appointmentServices.add(objectlist.getOrderServices().get(i));
                                }
                            }
                            if (appointmentServices != null) {
                                // A new layout manager and adapter are built for each reply rather
                                // than updating the old adapter.
                                layoutManager = new LinearLayoutManager(mContext);
                                recyclerView.setLayoutManager(layoutManager);
                                adapter = new AppointmentDetailsAdapter(appointmentServices, order, objectlist, new AppointmentDetailsAdapter.Callback() {
                                    @Override
                                    public Activity getActivity() {
                                        return AppointmentDetailsActivity.this;
                                    }

                                    @Override
                                    public String getMeetingUrl() {
                                        return mMeetingUrl;
                                    }

                                    @Override
                                    public void onClickDownloadCertificate(String url) {
                                        downloadFile(url);
                                    }

                                    @Override
                                    public boolean showVoiceRecorder() {
                                        return showVoiceRecorder;
                                    }

                                    @Override
                                    public void onClickAppointmentDelay(final String orderId, boolean approveFlag) {
                                        // Sends the user's answer to a delay request for the given
                                        // order and shows the server's message in a dialog.
                                        loader(true);
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("oid", orderId);
                                        map.put("approveFlg", approveFlag);
                                        String baseUrl;
                                        // The staging endpoint is chosen only when the build is
                                        // not production and the configured base URL contains the
                                        // staging base string; every other case uses the
                                        // production endpoint.
                                        if (Core.isProduction() || !App.getInstance().getBaseUrl().contains(getString(R.string.BASE_URL_STAGING))) {
                                            baseUrl = "https://empapi.salonapp.example/v2/job/reschedule-user-response";
                                        } else {
                                            baseUrl = "http://api-stage-aws.salonapp.example/empapi/job/reschedule-user-response";
                                        }
                                        new Api().setContext(getContext()).setBaseUrl(baseUrl).post("", map, new Api.Callback() {
                                            @Override
                                            public void onApiResult(String url, String result, String errorMessage, Object context) {
                                                loader(false);
                                                if (TextUtils.isEmpty(result)) {
                                                    Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
                                                } else {
                                                    try {
                                                        // Only a non-empty message field is shown, and a
                                                        // reply that is not valid JSON is ignored without a
                                                        // dialog.
                                                        JSONObject jsonObject = new JSONObject(result);
                                                        String message = jsonObject.optString("message");
                                                        if (!TextUtils.isEmpty(message)) {
                                                            Dialogs.appDialog(getContext(), message).show();
                                                        }
                                                    } catch (Exception e) {
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });

                                recyclerView.setAdapter(adapter);

                                noDataFound(false);

                                // These values are kept for reschedule(), which reads them when
                                // the user taps the reschedule link.
                                mHubId = objectlist.getViewOrder().getHubId();
                                mCategoryId = objectlist.getViewOrder().getCategoryid();
                                mSpId = objectlist.getSpid();
                                mAddressId = objectlist.getUserAddressId();
                                mBookingDate = objectlist.getViewOrder().getBookingDate();
                                mBookingTime = objectlist.getViewOrder().getBookingTime();
                                mTotalAmount = objectlist.getViewOrder().getTotal();
                                mTotalMinutes = objectlist.getViewOrder().getTotalMinutes();
                                mPerMinCharge = objectlist.getPerMinCharge();

                            } else {
                                if (appointmentServices != null) {
                                    appointmentServices.clear();
                                }
                                adapter.notifyDataSetChanged();
                                noDataFound(true);
                            }
                        } else if (vh != null) {
                            // A parsed reply whose status is not success shows the server's
                            // message instead of changing the list.
                            Utility.getAppDialog(mContext, vh.getMessage()).show();
                        }
                    }
                } catch (Exception e) {
                    // Parsing failures are only logged; the loader has already been turned off
                    // above.
                    Log.exception(e);
                }
            }
        }
    }

    public void initialize() {
        // The list is created once here and reused by every reply, which is why onApiResult can
        // add to it directly.
        appointmentServices = new ArrayList<>();
        recyclerView = findViewById(R.id.list);
        vRescheduleAppointment = findViewById(R.id.reschedule_appointment);
        // The paint flags are combined with a bitwise OR, so underlining keeps the view's existing
        // flags.
        vRescheduleAppointment.setPaintFlags(vRescheduleAppointment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vCancelAppointment = findViewById(R.id.cancel_appointment);
        vCancelAppointment.setPaintFlags(vCancelAppointment.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        orderDate = findViewById(R.id.orderDate);
        vOrderId = findViewById(R.id.orderId);
        vRescheduleAppointment.setOnClickListener(this);
        vCancelAppointment.setOnClickListener(this);
    }

    private void cancelAppointment() {
        Intent intent = new Intent(getContext(), CancelAppointmentActivity.class);
        intent.putExtra("ORDER_ID", mOrderId);
        // Started for a result, so onActivityResult can close this screen once the cancellation
        // succeeds.
        startActivityForResult(intent, REQUEST_CANCEL_APPOINTMENT);
    }

    private void reschedule() {
        Intent intent = new Intent(this, RescheduleActivity.class);
        intent.putExtra("KEY_ORDER_ID", mOrderId);
        intent.putExtra("KEY_HUB_ID", mHubId);
        intent.putExtra("KEY_CATEGORY_ID", mCategoryId);
        intent.putExtra("KEY_ADDRESS_ID", mAddressId);
        intent.putExtra("KEY_SP_ID", mSpId);
        try {
            // The server's date is reordered for the next screen; if parseDate fails it returns
            // null and the extra is null.
            intent.putExtra("KEY_BOOKING_DATE", parseDate(mBookingDate));
        } catch (Exception e) {

        }
        intent.putExtra("KEY_BOOKING_TIME", mBookingTime);
        intent.putExtra("KEY_TOTAL_AMOUNT", mTotalAmount);
        intent.putExtra("KEY_TOTAL_MINUTES", mTotalMinutes);
        intent.putExtra("KEY_PER_MIN_CHARGE", mPerMinCharge);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == vRescheduleAppointment) {
            reschedule();
        } else if (v == vCancelAppointment) {
            cancelAppointment();
        }
    }

    /**
     * Reorders a yyyy-MM-dd string into dd-MM-yyyy, moving the year from first to last with the
     * same dashes. A null or unparseable input is caught and yields null.
     */
    public String parseDate(String inputDate) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public void getAppointmentDetails() {
        // Without an order id no request is made, and the links stay disabled.
        if (TextUtils.isEmpty(mOrderId)) {
            return;
        }
        loader(true);
        get("/userapi/myappointments/details", "?orderId=" + mOrderId);
    }

    /**
     * An empty URL only shows a toast; any other URL is shown in a DoseCertificate dialog built
     * with this context and URL.
     */
    public void downloadFile(String fileUrl) {

        if (TextUtils.isEmpty(fileUrl)) {
            Dialogs.showToast(getContext(), "File does not exists!");
            return;
        }

        List<String> urls = new ArrayList<>();
        urls.add(fileUrl);
        DoseCertificate doseCertificate = new DoseCertificate(getContext(), fileUrl);
        doseCertificate.show();
    }

}
