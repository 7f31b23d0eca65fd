/*
 * Shows the user's ongoing appointments (status 1) as a paged list and handles actions from each
 * appointment card. getAppointments posts /userapi/myappointments one page at a time, and the
 * serverCall flag keeps a single request in flight. When a page-0 request arrives during that
 * time, reloadPending queues a reload instead. onApiResult appends each page, marks the last one
 * and runs any pending reload. An endless scroll listener asks for further pages until eof is set,
 * and onStart and pull-to-refresh restart from page 0. Starting a job posts a status change whose
 * success reloads the list.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.address.SpLocationActivity;
import dorlelor.app.com.yesmadamservices.module.appointment.Appointment;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentAdapter;
import dorlelor.app.com.yesmadamservices.module.appointment.Objectappointment;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;
import dorlelor.app.com.yesmadamservices.utitlity.recyclerview_helper.EndlessRecyclerOnScrollListener;

public class OngoingOrdersFragment extends BaseFragmentOld implements Api.Callback, AppointmentAdapter.Callback {
    public static final int REQUEST_LOCATION_TO_SHARE = 1011;
    /**
     * This flag allows only one /userapi/myappointments request at a time. It is cleared before
     * posting and set back to true when a response for that url arrives, with or without data.
     */
    protected Boolean serverCall = true;
    /**
     * Backing list shared with the adapter and created in onViewCreated; each page is appended to
     * it, and it is cleared whenever page 0 is requested.
     */
    private List<Objectappointment> mAppointments;
    private RecyclerView recyclerView;
    private EndlessRecyclerOnScrollListener recyclerOnScrollListener;
    private LinearLayoutManager layoutManager;
    private AppointmentAdapter adapter;
    /**
     * Set when a page returns fewer than 10 items; it stops the scroll listener from asking for
     * more pages and is reset on each page-0 request.
     */
    private boolean eof = false;
    /**
     * Records a page-0 request made while another myappointments call was still pending. The
     * response handler then drops that older reply and starts the reload.
     */
    private boolean reloadPending = false;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Objectappointment sharedOrder;

    private static final String ARG_COLUMN_COUNT = "column-count";

    public OngoingOrdersFragment() {
    }

    private void initializeValues(View view) {
        mAppointments = new ArrayList<>();
    }

    public static OngoingOrdersFragment newInstance(int columnCount) {
        OngoingOrdersFragment fragment = new OngoingOrdersFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces any earlier scroll listener with a new one so its page count starts over.
     * onLoadMore subtracts one from currentPage to get the server page, so a currentPage of 2
     * requests page 1.
     */
    private void setUpListener() {
        try {
            if (recyclerOnScrollListener != null) {
                recyclerView.removeOnScrollListener(recyclerOnScrollListener);
            }
            recyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int currentPage, int totalItemsCount) {
                    if (!eof) {
                        getAppointments(totalItemsCount, currentPage - 1, true);
                    }
                }
            };
            recyclerView.addOnScrollListener(recyclerOnScrollListener);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a status-1 request for one page of the user's appointments; the loader argument
     * decides whether the progress indicator shows.
     */
    public void getAppointments(int lastResultCount, int page, boolean loader) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getActivity());
        params.put("userId", User.INSTANCE.getId());
        params.put("status", "1");
        params.put("page", String.valueOf(page));

        // Page 0 means a full reload: the list is emptied, the scroll listener is recreated and
        // eof is cleared before the request, so the results are appended to an empty list.
        if (page == 0) {
            try {
                if (mAppointments != null) {
                    mAppointments.clear();
                }
                adapter.notifyDataSetChanged();
                setUpListener();
            } catch (Exception e) {
            }
            eof = false;
        }
        // While a request is in flight, a page-0 call still clears the list and resets eof, and the
        // reload is posted once the pending response arrives.
        if (serverCall) {
            serverCall = false;
            loader(loader);
            post("/userapi/myappointments", params);
        } else if (page == 0) {
            reloadPending = true;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_new_order;
    }

    /**
     * Routes by url to the job status change, the location share reply or the appointments page. A
     * null body for an appointments request releases the guard and runs any pending reload before
     * showing the server-down toast.
     */
    @Override
    public void onApiResult(String url, String data, String lastApiFormedURL, Object responseObj) {
        super.onApiResult(url, data, lastApiFormedURL, responseObj);
        if (data == null) {
            if ("/userapi/myappointments".equalsIgnoreCase(url)) {
                serverCall = true;
                if (reloadPending) {
                    reloadPending = false;
                    getAppointments(0, 0, false);
                }
            }
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
        } else {
            try {
                if (!url.equalsIgnoreCase("/order/change-order-status")) {
                    if (url.equalsIgnoreCase("order/share-current-loaction-for-order")) {
                        try {
                            JSONObject jobj = new JSONObject(data);
                            String status = jobj.optString("status");
                            String message = jobj.optString("message");
                            Utility.getAppDialog(getContext(), message).show();
                        } catch (Exception e) {
                            Log.exception(e);
                        }
                    } else {
                        if (url.equalsIgnoreCase("/userapi/myappointments")) {
                            try {
                                if (swipeRefreshLayout != null)
                                    swipeRefreshLayout.setRefreshing(false);
                            } catch (Exception ignored) {
                            }
                            loader(false);
                            // The guard is released before reloadPending is checked, so the reload
                            // can post at once; the older page in this reply is dropped without
                            // touching the list.
                            serverCall = true;
                            if (reloadPending) {
                                reloadPending = false;
                                getAppointments(0, 0, false);
                                return;
                            }
                            // Only a success status appends items; any other status in a parsed
                            // reply shows its message in a dialog and leaves the list as it was.
                            Appointment appointment = (new Gson()).fromJson(data, Appointment.class);
                            if (appointment != null && appointment.getStatus().equalsIgnoreCase("success")) {
                                List<Objectappointment> appointments = appointment.getObjectappointment();
                                if (appointments != null) {
                                    mAppointments.addAll(appointments);
                                }
                                if (mAppointments != null && mAppointments.size() > 0) {
                                    if (appointments != null) {
                                        // The inserted range starts at the old size: with 10 items
                                        // shown and 7 new ones, the size becomes 17, so positions
                                        // 10 to 16 are announced.
                                        adapter.notifyItemRangeInserted(mAppointments.size() - appointments.size(), appointments.size());
                                    }
                                    noDataFound(false);
                                    // A page with fewer than 10 items counts as the last, so a
                                    // final page of exactly 10 needs one more empty reply before
                                    // eof is set.
                                    if (appointments != null && appointments.size() < 10) {
                                        eof = true;
                                    }
                                } else {
                                    // Reached when the list is still empty after appending, as
                                    // with a page 0 that has no items; the adapter is refreshed
                                    // and the no-data state shown.
                                    if (mAppointments != null) {
                                        mAppointments.clear();
                                    }
                                    adapter.notifyDataSetChanged();
                                    noDataFound(true);
                                }
                            } else if (appointment != null) {
                                Utility.getAppDialog(getContext(), appointment.getMessage()).show();
                            }
                        }
                    }
                } else {
                    try {
                        JSONObject jobj = new JSONObject(data);
                        String status = jobj.optString("status");
                        String message = jobj.optString("message");
                        // After a successful status change the list reloads from page 0 with the
                        // loader; the server's message is shown in either case.
                        if (status.equalsIgnoreCase("success")) {
                            getAppointments(0, 0, true);
                        }
                        Utility.getAppDialog(getContext(), message).show();
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    @Override
    public void onClickBookAgain(Objectappointment appointment) {

    }

    @Override
    public void onClickReferSp(Objectappointment appointment) {

    }

    @Override
    public void onClickStartJob(Objectappointment appointment) {
        // Sends the card's current order status code with the order and user ids; the reply is
        // handled in onApiResult.
        HashMap<String, Object> params = ApiHelper.getBasicParams();
        params.put("userId", "" + User.INSTANCE.getId());
        params.put("orderId", "" + appointment.getOrderId());
        params.put("orderStatusCode", "" + appointment.getOrderStatusCode());
        params.put("from", User.INSTANCE.getId());

        post("/order/change-order-status", params);

        // Writes a Status built from "app" and true to orders/<orderId>/sp in Firebase Realtime
        // Database, replacing that node's value right after posting, without waiting for the
        // server's answer.
        SpLocationActivity.Status status = new SpLocationActivity.Status("app", true);
        FirebaseDatabase.getInstance().getReference("orders/" + appointment.getOrderId() + "/sp").setValue(status);
    }

    @Override
    public void onRequireFeedback(Objectappointment appointment) {

    }

    /**
     * Keeps the order and opens AddAddressActivity in location-share mode with the order id; it
     * uses startActivity, so no result comes back to this fragment.
     */
    @Override
    public void onShareLocation(Objectappointment appointment) {
        if (null == appointment) {
            return;
        }
        sharedOrder = appointment;
        Intent intent2 = new Intent(getContext(), AddAddressActivity.class);
        intent2.putExtra("FETCH_LOCATION_TO_SHARE", true);
        intent2.putExtra("ORDER_ID_WITH_LOCATION_SHARE", appointment.getOrderId());
        startActivity(intent2);
    }

    /**
     * Reloads page 0 each time the fragment starts. The loader shows only when the parent fragment
     * is visible, and a missing parent is logged and treated as not visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        boolean isVisible = false;
        try {
            isVisible = getParentFragment().isVisible();
        } catch (NullPointerException e) {
            Log.exception(e);
        }
        getAppointments(0, 0, isVisible);
    }

    /**
     * Sets up the list, adapter and scroll listener, then wires pull-to-refresh. A refresh reloads
     * page 0 without the loader, and the refresh spinner is stopped when the appointments reply
     * arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeValues(view);

        try {
            mAppointments = new ArrayList<>();
            swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
            recyclerView = view.findViewById(R.id.list);
            layoutManager = new LinearLayoutManager(view.getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new SpacesItemDecoration(12));
            adapter = new AppointmentAdapter(this, mAppointments, "ongoing");
            adapter.setCallback(this);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
        }
        setUpListener();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getAppointments(0, 0, false);
            }
        });
    }
}
