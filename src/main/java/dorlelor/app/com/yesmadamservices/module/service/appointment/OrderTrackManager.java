/*
 * Builds the step-by-step progress list for one appointment and lets the user show or hide it. The
 * constructor parses the order's status code and looks up its views inside the given container. It
 * then attaches a new OrderTracksAdapter to the RecyclerView and fills it at once through
 * getTracks. getTracks starts from the fixed steps of getDefinedSteps, rewrites each step's text
 * from the order's tracker data, marks which steps are enabled for the current status and picks
 * the large success or cancel badge. toggle later flips the list container's visibility and turns
 * the arrow to match.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.module.appointment.Objectappointment;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderTrackApiModel;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderTracker;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderTracksAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.AnimationHelper;

public class OrderTrackManager {

    /**
     * Status codes from the order's status field. Step ids reuse them, so a step's id can be
     * compared directly with status. The values don't follow step order: the completion step (5)
     * comes after journey (7) and job start (8).
     */
    public final static int ORDER_PLACED = 1;

    public final static int ORDER_ASSIGNED = 3;

    public final static int JOURNEY_STARTED = 7;

    public final static int JOB_STARTED = 8;

    public final static int ORDER_COMPLETED_R1 = 5;

    /**
     * R2 is never used as a step id; a status of 6 enables the same steps as 5.
     */
    public final static int ORDER_COMPLETED_R2 = 6;

    /**
     * Any of the four cancel codes adds one cancel step, and that step always carries R1's value
     * 13 as its id.
     */
    public final static int ORDER_CANCELED_R1 = 13;

    public final static int ORDER_CANCELED_R2 = 14;
    public final static int ORDER_CANCELED_R3 = 15;
    public final static int ORDER_CANCELED_R4 = 16;

    private final Objectappointment order;
    private final int status;
    private final FrameLayout vTrackContainer;
    private final AppCompatImageView vTrackOrderArrow;
    private final RecyclerView vTracks;
    private final ImageView vStatus;
    private final View mContainer;
    private final OrderTracksAdapter mOrderTracksAdapter;

    /**
     * Generic lookup scoped to the container passed in, so the result is typed as whatever view
     * the caller assigns it to. It returns null when the id isn't inside that container.
     */
    public <T extends View> T findViewById(int id) {
        return mContainer.findViewById(id);
    }

    public OrderTrackManager(View container, Objectappointment order) {
        this.order = order;
        this.mContainer = container;
        // Integer.valueOf throws NumberFormatException on a null or non-numeric code, so
        // construction fails for such an order.
        status = Integer.valueOf(order.getOrderStatusCode());

        vTrackContainer = findViewById(R.id.vTrackContainer);
        vTrackOrderArrow = findViewById(R.id.vTrackOrderArrow);
        vTracks = findViewById(R.id.vTracks);
        vStatus = findViewById(R.id.status);

        // The adapter must be attached before getTracks runs, because getTracks ends by pushing
        // the steps into it.
        mOrderTracksAdapter = new OrderTracksAdapter();
        vTracks.setAdapter(mOrderTracksAdapter);

        getTracks();
    }

    /**
     * Returns five steps in display order with placeholder text: placed, assigned, journey, job
     * start, completion. A sixth cancel step is added only when status is 13 to 16. getTracks
     * addresses the first five by position, so reordering here changes which tracker data lands on
     * which step.
     */
    private ArrayList<OrderTrackApiModel.OrderTrack> getDefinedSteps() {
        ArrayList<OrderTrackApiModel.OrderTrack> steps = new ArrayList<>();

        OrderTrackApiModel.OrderTrack orderPlaced = new OrderTrackApiModel.OrderTrack();
        orderPlaced.setTitle("Booking Confirmed");
        orderPlaced.setId(ORDER_PLACED);
        steps.add(orderPlaced);

        OrderTrackApiModel.OrderTrack serviceProviderAssigned = new OrderTrackApiModel.OrderTrack();
        serviceProviderAssigned.setTitle("A service provider will be appointed");
        serviceProviderAssigned.setDetails("to you soon!");
        serviceProviderAssigned.setId(ORDER_ASSIGNED);
        steps.add(serviceProviderAssigned);

        OrderTrackApiModel.OrderTrack journeyStarted = new OrderTrackApiModel.OrderTrack();
        journeyStarted.setTitle("Service Provider");
        journeyStarted.setDetails("is on the way!");
        journeyStarted.setId(JOURNEY_STARTED);
        steps.add(journeyStarted);

        OrderTrackApiModel.OrderTrack serviceStarted = new OrderTrackApiModel.OrderTrack();
        serviceStarted.setTitle("Service will start on");
        serviceStarted.setId(JOB_STARTED);
        steps.add(serviceStarted);

        OrderTrackApiModel.OrderTrack serviceFinished = new OrderTrackApiModel.OrderTrack();
        serviceFinished.setTitle("Service will be complete");
        serviceFinished.setId(ORDER_COMPLETED_R1);
        steps.add(serviceFinished);

        if (status == ORDER_CANCELED_R1
                || status == ORDER_CANCELED_R2
                || status == ORDER_CANCELED_R3
                || status == ORDER_CANCELED_R4) {

            OrderTrackApiModel.OrderTrack orderCanceled = new OrderTrackApiModel.OrderTrack();
            orderCanceled.setTitle("Booking Canceled");
            orderCanceled.setId(ORDER_CANCELED_R1);
            orderCanceled.setCanceled(true);
            steps.add(orderCanceled);
        }

        return steps;
    }

    /**
     * Requires the order to have a tracker, because it is read for the first step without a null
     * check. The badge is hidden first and shown again only for completed or canceled statuses, so
     * an in-progress order shows none.
     */
    private void getTracks() {

        vStatus.setVisibility(View.GONE);

        // raw tracker
        OrderTracker orderTracker = order.getOrderTracker();

        // processed tracks
        ArrayList<OrderTrackApiModel.OrderTrack> definedSteps = getDefinedSteps();

        // process all tracks
        for (int i = 0; i < definedSteps.size(); i++) {
            OrderTrackApiModel.OrderTrack track = definedSteps.get(i);

            // Indices 0 to 4 match the order built in getDefinedSteps. The cancel step at index 5
            // keeps its own title and gets no details.
            if (i == 0) {
                if (!TextUtils.isEmpty(orderTracker.getDoid())) {
                    track.setDetails("Booking Id: " + orderTracker.getDoid());
                }

            } else if (i == 1) {
                String beauticianName = orderTracker.getBeauticianName();
                // Without a beautician name the step keeps its "will be appointed" placeholder.
                if (!TextUtils.isEmpty(beauticianName)) {
                    track.setTitle("Service provider assigned");
                    track.setDetails("Name: " + beauticianName);
                    track.setBeauticianMobile(orderTracker.getBeauticianMobile());
                }
            } else if (i == 2) {
                String startTime = orderTracker.getStartTime();
                // Once a journey start time exists, the customer address and its geo code are read
                // as well, so both must be present on the tracker whenever startTime is set.
                if (!TextUtils.isEmpty(startTime)) {
                    track.setTitle("Service provider is on the way!");
                    track.setDetails("Started journey: " + startTime);
                    track.setSpName(orderTracker.getBeauticianName());
                    track.setBeauticianMobile(orderTracker.getBeauticianMobile());
                    track.setSpImageUrl(orderTracker.getSpImageUrl());
                    track.setOtp(order.getOtp());
                    track.setCustomerAddress(orderTracker.getCustomerAddress().getLandmark());
                    track.setCustomerLatitude(orderTracker.getCustomerAddress().getGeoCode().getLat());
                    track.setCustomerLongitude(orderTracker.getCustomerAddress().getGeoCode().getLng());
                    track.setOrderid(orderTracker.getOrderId());
                }
            } else if (i == 3) {
                String jobStartTime = orderTracker.getJobStartTime();
                if (!TextUtils.isEmpty(jobStartTime)) {
                    track.setTitle("Service started");
                    track.setDetails("Time: " + jobStartTime);
                } else {
                    track.setTitle("Service will start on");
                    track.setDetails(order.getBookingDate() + ", " + order.getBookingTime());
                }
            } else if (i == 4) {
                String jobCompleteTime = orderTracker.getJobCompleteTime();
                if (!TextUtils.isEmpty(jobCompleteTime)) {
                    track.setTitle("Service Completed");
                    track.setDetails("Time: " + jobCompleteTime);
                } else {
                    track.setTitle("Service will complete");
                    // Before completion the estimate comes from the order's total minutes; for
                    // example, 90 gives "in 90 minutes".
                    track.setDetails("in " + order.getTotalMinutes() + " minutes");
                }
            }

            // Enabling is cumulative along the journey. For example, status 7 enables placed,
            // assigned and journey, and leaves job start and completion disabled. A status outside
            // the listed codes never calls setEnabled, so the steps keep whatever enabled value
            // OrderTrack starts with.
            if (status == ORDER_PLACED) {
                track.setEnabled(track.getId() == ORDER_PLACED);
            } else if (status == ORDER_ASSIGNED) {
                track.setEnabled(track.getId() == ORDER_PLACED || track.getId() == ORDER_ASSIGNED);
            } else if (status == JOURNEY_STARTED) {
                track.setEnabled(track.getId() == ORDER_PLACED || track.getId() == ORDER_ASSIGNED
                        || track.getId() == JOURNEY_STARTED);
            } else if (status == JOB_STARTED) {
                track.setEnabled(track.getId() == ORDER_PLACED || track.getId() == ORDER_ASSIGNED
                        || track.getId() == JOURNEY_STARTED || track.getId() == JOB_STARTED);
            } else if (status == ORDER_COMPLETED_R1 || status == ORDER_COMPLETED_R2) {
                track.setEnabled(track.getId() == ORDER_PLACED || track.getId() == ORDER_ASSIGNED
                        || track.getId() == JOURNEY_STARTED || track.getId() == JOB_STARTED
                        || track.getId() == ORDER_COMPLETED_R1);
                vStatus.setVisibility(View.VISIBLE);
                vStatus.setImageResource(R.drawable.order_success_large);
            } else if (status == ORDER_CANCELED_R1
                    || status == ORDER_CANCELED_R2
                    || status == ORDER_CANCELED_R3
                    || status == ORDER_CANCELED_R4) {
                // On cancel only the cancel step is enabled, and all five earlier steps are
                // disabled whatever progress the tracker shows.
                track.setEnabled(track.getId() == ORDER_CANCELED_R1);
                vStatus.setVisibility(View.VISIBLE);
                vStatus.setImageResource(R.drawable.order_cancel_large);
            }
        }

        // The adapter receives the whole list, cancel step included.
        mOrderTracksAdapter.update(definedSteps);
    }

    /**
     * Returns this so a caller can chain it after construction. Visibility is read from the
     * container's current state, so each call flips whatever is shown.
     */
    public OrderTrackManager toggle() {
        mOrderTracksAdapter.notifyDataSetChanged();
        if (vTrackContainer.getVisibility() == View.VISIBLE) {
            vTrackContainer.setVisibility(View.GONE);
            // The arrow image is swapped in the rotation's end callback rather than immediately.
            new AnimationHelper()
                    .setCallback(new AnimationHelper.Callback() {
                        @Override
                        public void onAnimationEnd() {
                            vTrackOrderArrow.setImageResource(R.drawable.arrow_down);
                        }
                    })
                    .rotate180(vTrackOrderArrow);
        } else {
            new AnimationHelper()
                    .setCallback(new AnimationHelper.Callback() {
                        @Override
                        public void onAnimationEnd() {
                            vTrackOrderArrow.setImageResource(R.drawable.arrow_up);
                        }
                    })
                    .rotate180(vTrackOrderArrow);
            LinearLayout Layout = findViewById(R.id.firstLayout_rl);
            new AnimationHelper().changeBounds(Layout);
            vTrackContainer.setVisibility(View.VISIBLE);
        }
        return this;
    }
}
