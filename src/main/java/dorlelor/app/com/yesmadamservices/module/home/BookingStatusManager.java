/*
 * Drives a booking status panel that lives inside a given root view.
 * processServiceOtpAndLastBooking starts a chain: if the user is logged in and services were
 * marked available, it requests the last active order. A successful reply fills a status card
 * chosen by the order's status code. A failed or unreadable reply falls back to requesting the
 * last completed order, shown as a rebook card with name, price, MRP and image. The ids these
 * replies leave behind feed the click handler, which opens location sharing or appointments, or
 * rebooks through BookingManager.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;

import java.util.Locale;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.AppointmentsActivity;
import dorlelor.app.com.yesmadamservices.module.service.appointment.BookingManager;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BookingStatusManager implements Api.Callback, View.OnClickListener {
    private final View mView;
    private final BaseActivityOld mActivity;
    private final View vMainContainer;
    private final View vLastServiceContainer;
    private final View vServiceOtpContainer;
    private final AppCompatTextView vStatus;
    private final View vShareLocation;
    private final AppCompatTextView vLabel;
    private final AppCompatTextView vOtp;

    private final AppCompatImageView vLastServiceImage;
    private final AppCompatTextView vLastServiceName;
    private final AppCompatTextView vPrice;
    private final AppCompatTextView vMrp;
    private final AppCompatTextView vHistory;

    private final BookingManager mBookingManager;

    /**
     * Order id of the last active order; it stays 0 until one loads, and share location refuses
     * ids below 1.
     */
    private int serviceOtpOrderId;
    /**
     * Last completed booking used for rebooking on tap; null until that reply succeeds.
     */
    private LastBookingApi.Booking mLastBooking;
    /**
     * Starts false, so the panel stays hidden unless servicesAvailable(true) is called before
     * processServiceOtpAndLastBooking.
     */
    private boolean servicesAvailable;


    public BookingStatusManager(View root, BaseActivityOld activity) {
        mView = root;
        mActivity = activity;
        vMainContainer = findViewById(R.id.vServiceStatusContainer);
        // Optional parts start hidden and are shown only once a reply decides what to display.
        vMainContainer.setVisibility(View.GONE);
        vLastServiceContainer = findViewById(R.id.vLastServiceContainer);
        vLastServiceContainer.setOnClickListener(this);
        vServiceOtpContainer = findViewById(R.id.vServiceOtpContainer);
        vServiceOtpContainer.setOnClickListener(this);
        vStatus = findViewById(R.id.vStatus);
        vShareLocation = findViewById(R.id.share_location);
        vShareLocation.setVisibility(View.GONE);
        vShareLocation.setOnClickListener(this);
        vLabel = findViewById(R.id.label);
        vLabel.setVisibility(View.GONE);
        vOtp = findViewById(R.id.otp);
        vOtp.setVisibility(View.GONE);

        vLastServiceImage = findViewById(R.id.vLastServiceImage);
        vLastServiceName = findViewById(R.id.vLastServiceName);
        vPrice = findViewById(R.id.vPrice);
        vMrp = findViewById(R.id.vMrp);
        vHistory = findViewById(R.id.vHistory);
        // ORs the underline into the existing paint flags so other flags stay set.
        vHistory.setPaintFlags(vHistory.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vHistory.setOnClickListener(this);

        // BookingManager gets the host activity as its context and shows or hides the activity's
        // loader.
        mBookingManager = new BookingManager(new BookingManager.Callback() {
            @Override
            public FragmentActivity getContext() {
                return mActivity;
            }

            @Override
            public void showLoader(boolean show) {
                mActivity.loader(show);
            }
        });
    }

    /**
     * Each request is tagged with the calling class name and reports back to this object's
     * onApiResult, which tells replies apart by comparing its first argument with these paths.
     */
    public void callApiByGet(String url, String tag) {
        Api api = new Api();
        String code = Utility.getCallingClassName();
        api.setRequestTag(code).setContext(mView.getContext()).get(url, tag, this);
    }

    /**
     * Searches only inside the root view given to the constructor, not the whole activity.
     */
    public <T extends View> T findViewById(int r) {
        return mView.findViewById(r);
    }

    /**
     * Takes effect only when the host activity forwards its own onActivityResult here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mBookingManager != null) {
            mBookingManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint({"SetTextI18n", "RestrictedApi"})
    @Override
    public void onApiResult(String requestUrl, String response, String extraInfo, Object responseObject) {
        // An empty or null response leaves the panel unchanged.
        if (TextUtils.isEmpty(response)) return;
        if (requestUrl.equalsIgnoreCase("/order/last-active-order")) {

            try {
                Gson gson = new Gson();
                LastBookingApi result = gson.fromJson(response, LastBookingApi.class);
                // Status must equal "success" exactly; any other value takes the fallback branch.
                if (result.getStatus().equals("success")) {

                    LastBookingApi.Booking mBooking = result.getBooking();
                    serviceOtpOrderId = result.getBooking().getOrder_id();
                    // Every part is reset first, so views shown for an earlier status do not
                    // linger when the code changes.
                    vMainContainer.setVisibility(View.VISIBLE);
                    vLastServiceContainer.setVisibility(View.GONE);
                    vServiceOtpContainer.setVisibility(View.VISIBLE);
                    vStatus.setVisibility(View.VISIBLE);
                    vLabel.setVisibility(View.GONE);
                    vShareLocation.setVisibility(View.GONE);
                    vOtp.setVisibility(View.GONE);
                    int orderStatusCode = result.getBooking().getOrder_status_code();
                    // Codes pick the text: 1 and 3 show the scheduled time with a label, and 3
                    // adds share location; 7 shows share location and the start OTP; 8 shows the
                    // start time; 5 or 6 show the end time. Any other code leaves vStatus with its
                    // previous text.
                    if (orderStatusCode == 1) {
                        vStatus.setText("Your Service is scheduled for " + mBooking.getOrderScheduleTime());
                        vLabel.setText("Service provider will be appointed to you soon.");
                        vLabel.setVisibility(View.VISIBLE);
                    } else if (orderStatusCode == 3) {
                        vStatus.setText("Your Service is scheduled for " + mBooking.getOrderScheduleTime());
                        vLabel.setText("Service provider has been appointed to you!");
                        vLabel.setVisibility(View.VISIBLE);
                        vShareLocation.setVisibility(View.VISIBLE);
                    } else if (orderStatusCode == 7) {
                        vStatus.setText("Service provider is on the way!");
                        vShareLocation.setVisibility(View.VISIBLE);
                        vOtp.setText("OTP: " + result.getBooking().getOtpForStartJob());
                        vOtp.setVisibility(View.VISIBLE);
                    } else if (orderStatusCode == 8) {
                        vStatus.setText("Service Started at " + mBooking.getOrderStartTime());
                    } else if (orderStatusCode == 5 || orderStatusCode == 6) {
                        vStatus.setText("Service completed on " + mBooking.getOrder_end_time());
                    }

                } else {
                    // With no active order, the OTP card is hidden and the last completed order is
                    // requested instead.
                    vServiceOtpContainer.setVisibility(View.GONE);
                    callApiByGet("/order/last-completed-order-service", "");
                }
            } catch (Exception e) {
                // Any failure while parsing or filling views, such as a missing booking, falls
                // back the same way.
                Log.exception(e);
                vServiceOtpContainer.setVisibility(View.GONE);
                callApiByGet("/order/last-completed-order-service", "");
            }


        } else if (requestUrl.equalsIgnoreCase("/order/last-completed-order-service")) {
            try {
                Gson gson = new Gson();
                LastBookingApi result = gson.fromJson(response, LastBookingApi.class);

                // A reply that is not success leaves the panel as it was.
                if (result.getStatus().equals("success")) {
                    vMainContainer.setVisibility(View.VISIBLE);
                    vLastServiceContainer.setVisibility(View.VISIBLE);
                    vServiceOtpContainer.setVisibility(View.GONE);

                    mLastBooking = result.getBooking();
                    String categoryName = result.getBooking().getCatName();
                    // A blank or literal "null" category is dropped; otherwise it prefixes the
                    // name, so "Facial" and "Gold" give "Facial | Gold".
                    if (TextUtils.isEmpty(categoryName) || "null".equalsIgnoreCase(categoryName)) {
                        categoryName = "";
                    } else {
                        categoryName += " | ";
                    }
                    vLastServiceName.setText(categoryName + result.getBooking().getName());

                    // The final cost arrives as a string; "%1s" pads it to at least one character,
                    // so "499" renders as a small rupee sign followed by 499.
                    String finalTotal = result.getBooking().getFinalTotalCost();
                    if (TextUtils.isEmpty(finalTotal) || "null".equalsIgnoreCase(finalTotal)) {
                        vPrice.setVisibility(View.GONE);
                    } else {
                        String price = "<small>\u20B9</small>" + "%1s";
                        price = String.format(Locale.getDefault(), price, finalTotal);
                        vPrice.setText(Html.fromHtml(price));
                        vPrice.setVisibility(View.VISIBLE);
                    }

                    // The MRP is drawn struck through as the crossed-out price; a value of 0 or
                    // less hides it.
                    int maxRetailPrice = result.getBooking().getMrp();
                    if (maxRetailPrice > 0) {
                        String mrp = "<small>\u20B9</small>" + "%1d";
                        mrp = String.format(Locale.getDefault(), mrp, maxRetailPrice);
                        vMrp.setText(Html.fromHtml(mrp));
                        vMrp.setPaintFlags(vMrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        vMrp.setVisibility(View.VISIBLE);
                    } else {
                        vMrp.setVisibility(View.GONE);
                    }

                    String imgPath = result.getBooking().getImg_path();
                    // Without an image path the image view is hidden rather than left showing an
                    // earlier image.
                    if (TextUtils.isEmpty(imgPath)) {
                        vLastServiceImage.setVisibility(View.GONE);
                    } else {
                        vLastServiceImage.setVisibility(View.VISIBLE);
                        Utility.setImage(imgPath, vLastServiceImage, true, true);
                    }
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Guards every tap against a rapid second tap.
        Utility.disableDoubleClick(view);
        if (view == vShareLocation) {
            // With no active order id, the share button hides itself instead of opening the
            // address screen.
            if (serviceOtpOrderId < 1) {
                view.setVisibility(View.GONE);
                return;
            }
            // The two extras open the address screen in location-fetch mode for this order id.
            Intent intent = new Intent(view.getContext(), AddAddressActivity.class);
            intent.putExtra("FETCH_LOCATION_TO_SHARE", true);
            intent.putExtra("ORDER_ID_WITH_LOCATION_SHARE", serviceOtpOrderId);
            view.getContext().startActivity(intent);
        } else if (view == vServiceOtpContainer) {
            // Opens appointments on the ONGOING tab, while the history link opens it with no tab
            // extra.
            Intent intent = new Intent(view.getContext(), AppointmentsActivity.class);
            intent.putExtra("TAB_SELECTION", "ONGOING");
            view.getContext().startActivity(intent);
        } else if (view == vHistory) {
            Intent intent = new Intent(view.getContext(), AppointmentsActivity.class);
            view.getContext().startActivity(intent);
        } else if (view == vLastServiceContainer) {
            // Rebooking needs a completed booking from an earlier reply; before that arrives, the
            // tap does nothing.
            if (mLastBooking != null && mActivity != null) {
                mBookingManager.book(mLastBooking.getCat_id(), mLastBooking.getSub_cat_id(), mLastBooking.getId());
            }
        }
    }

    /**
     * Entry point of the reply chain; a logged-out user or unavailable services only hide the
     * panel.
     */
    public void processServiceOtpAndLastBooking() {
        if (User.INSTANCE.isLoggedIn() && servicesAvailable) {
            callApiByGet("/order/last-active-order", "");
        } else {
            vMainContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag, which takes effect on the next processServiceOtpAndLastBooking call.
     */
    public void servicesAvailable(boolean servicesAvailable) {
        this.servicesAvailable = servicesAvailable;
    }
}
