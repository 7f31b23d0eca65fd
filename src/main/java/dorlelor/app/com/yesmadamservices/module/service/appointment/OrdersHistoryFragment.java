/*
 * Shows the signed-in user's past appointments (status 2) as a paged list and handles the actions
 * raised from each card. Pages come from /userapi/myappointments through getAppointments.
 * onApiResult appends each page to mAppointments, and an endless scroll listener asks for the next
 * page until a short page sets eof. serverCall and the appointmentsRequest counter keep at most
 * one load-more in flight and drop replies from requests that a page-0 reload has replaced.
 * onApiResult also routes replies for the refer-message, feedback-remaining and feedback
 * endpoints, while BookingManager handles book-again and receives every activity result.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.InAppReview;
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.appointment.Appointment;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentAdapter;
import dorlelor.app.com.yesmadamservices.module.appointment.Objectappointment;
import dorlelor.app.com.yesmadamservices.module.appointment.OrderFeedbackApiModel;
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity;
import dorlelor.app.com.yesmadamservices.module.service.summary.SpReferApi;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;
import dorlelor.app.com.yesmadamservices.utitlity.recyclerview_helper.EndlessRecyclerOnScrollListener;

public class OrdersHistoryFragment extends BaseFragmentOld
        implements
        Api.Callback,
        AppointmentAdapter.Callback {

    /**
     * Request code for FeedbackActivity; a RESULT_OK reply reloads the list from page 0.
     */
    private static final int REQUEST_FEEDBACK = 1;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * A RESULT_OK reply carrying this request code opens the refer screen.
     */
    private static final int REQUEST_LOGIN_FOR_REFER = 20;
    private final int startValue = 0;
    private final int flagDate = 0;
    /**
     * Allows only one load-more request at a time. It is cleared when a request is sent and set
     * again when the /userapi/myappointments response arrives; a page-0 reload always sends.
     */
    protected Boolean serverCall= true;
    /**
     * Sequence number of the latest list request, incremented on every send and passed as that
     * request's extras. Example: load-more #3 is pending when a pull-to-refresh sends #4; when
     * #3's reply arrives, it fails the equality check in onApiResult and is discarded.
     */
    private int appointmentsRequest;
    private TextView noProduct;
    private boolean isLoaded;
    private Dialog mLoader;
    private float feedbackRating;
    private SwipeRefreshLayout swipeRefreshLayout;
    private int mColumnCount = 1;
    private RecyclerView recyclerView;
    private AppointmentAdapter adapter;
    /**
     * Created in onViewCreated and handed to the adapter. After that, the code only clears or
     * appends to this same list object, each time followed by notifyDataSetChanged.
     */
    private List<Objectappointment> mAppointments;
    private LinearLayoutManager layoutManager;
    private EndlessRecyclerOnScrollListener recyclerOnScrollListener;
    private BookingManager mBookingManager;
    /**
     * Set once a page returns fewer than 10 records, and while it is true the scroll listener
     * requests nothing. Only a page-0 reload clears it.
     */
    private boolean eof = false;

    public OrdersHistoryFragment() {
    }

    public static OrdersHistoryFragment newInstance(int columnCount) {
        OrdersHistoryFragment fragment = new OrdersHistoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Removes any earlier scroll listener before adding a new one, so after a reload exactly one
     * listener fires onLoadMore.
     */
    private void setUpListener() {
        try {
            if (recyclerOnScrollListener != null) {
                recyclerView.removeOnScrollListener(recyclerOnScrollListener);
            }
            recyclerOnScrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int current_page, int total) {
                    if (!eof) {
                        // The listener's current_page minus one becomes the request's page
                        // parameter.
                        getAppointments(total, current_page - 1, true);
                    }
                }
            };
            recyclerView.addOnScrollListener(recyclerOnScrollListener);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    /**
     * When the review flow finishes, its callback opens the refer screen.
     */
    private void showInAppReview() {
        new InAppReview(getActivity(), () -> {
            showReferDialog(getContext());
        }).show();
    }

    /**
     * Takes the beautician name from the appointment's tracker when there is one, otherwise from
     * the feedback-check reply. With neither, the extra is sent as null. The result comes back
     * through onActivityResult under REQUEST_FEEDBACK.
     */
    private void showOrderFeedback(String orderId, Objectappointment appointment, OrderFeedbackApiModel model) {
        String beauticianName = null;

        if (appointment != null && appointment.getOrderTracker() != null) {
            beauticianName = appointment.getOrderTracker().getBeauticianName();
        } else if (model != null && model.getObject() != null) {
            beauticianName = model.getObject().getBeauticianName();
        }

        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        intent.putExtra("KEY_ORDER_ID", orderId);
        intent.putExtra("KEY_BEAUTICIAN_NAME", beauticianName);

        startActivityForResult(intent, REQUEST_FEEDBACK);
    }

    private void showReferDialog(Context context) {
        // A null context means the fragment is no longer attached, so nothing is launched.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ReferActivity.class);
        context.startActivity(intent);
    }


    /**
     * A page-0 call clears the list, re-adds the scroll listener and resets eof. Its request is
     * always sent, and replaces any request still pending.
     */
    public void getAppointments(int value, int page, boolean loadMore) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getActivity());
        params.put("userId", User.INSTANCE.getId());
        params.put("status", "2");
        params.put("page", String.valueOf(page));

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
            // Forcing the gate open is what lets a reload go out while a load-more is still
            // pending; the request counter then discards the older reply.
            serverCall = true;
        }

        if (serverCall) {
            serverCall = false;
            loader(loadMore);
            post("/userapi/myappointments", params, ++appointmentsRequest);
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_new_order;
    }

    @Override
    public void loader(boolean display) {
        // Returns without action when detached, since the loader dialog needs a context.
        if (getContext() == null) {
            return;
        }

        if (display) {
            // One dialog is created lazily and reused for every later show and dismiss.
            if (mLoader == null) {
                mLoader = Dialogs.getLoader(getContext());
            }

            if (!mLoader.isShowing()) {
                mLoader.show();
            }

        } else {
            if (mLoader != null && mLoader.isShowing()) {
                mLoader.dismiss();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN_FOR_REFER && resultCode == Activity.RESULT_OK) {
            showReferDialog(getContext());

        } else if (requestCode == REQUEST_FEEDBACK) {
            if (resultCode == Activity.RESULT_OK) {
                getAppointments(0, 0, true);
            }
        }

        // Every result, including the two handled above, is also passed to the booking manager.
        if (mBookingManager != null) {
            mBookingManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onApiResult(String url, String response, String method, Object extras) {
        super.onApiResult(url, response, method, extras);
        try {
            Gson gson = new Gson();
            // Replies are routed by URL, ignoring case. Each string here must match the exact path
            // passed to post, with or without a leading slash; the refer-message path has none.
            if (url.equalsIgnoreCase("userapi/myappointments/get-refer-message")) {

                try {
                    SpReferApi referApi = gson.fromJson(response, SpReferApi.class);
                    if (referApi.getStatus().equals("success")) {
                        String message = referApi.getObject().getWhatsAppMsg();
                        if(TextUtils.isEmpty(message)) {
                            Dialogs.appDialog(getContext(), getString(R.string.something_went_wrong)).show();
                        } else {
                            // fill the missing link into the share message
                            if(message.contains("Download Yes Madam app now - null") && extras!=null){
                                // extras here is the refer link generated in onClickReferSp and
                                // passed along as the post's extras.
                                message = message.replace("null", "\n" + extras);
                            }

                            AppsFlyer.getInstance().shareShortenReferLink(getContext(), message);
                        }

                    } else {
                        Dialogs.appDialog(getContext(), referApi.getMessage()).show();
                    }

                } catch (Exception e) {
                    // If even the error dialog can't be shown, the method returns before the
                    // loader is dismissed.
                    try {
                        Dialogs.appDialog(getContext(), getString(R.string.something_went_wrong)).show();
                    } catch (Exception d) {
                        return;
                    }
                }
                loader(false);

            } else if (url.equalsIgnoreCase("order/is-feedback-remaining")) {
                try {
                    OrderFeedbackApiModel model = new Gson().fromJson(response, OrderFeedbackApiModel.class);
                    // Opens feedback for the order named in the reply, with no appointment object,
                    // only when the server reports feedback still pending. Parse errors are logged
                    // without a dialog.
                    if (model.getObject().isIsFeedbackRemaining()) {
                        showOrderFeedback(String.valueOf(model.getObject().getOrderId()), null, model);
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }

            } else if (url.equalsIgnoreCase("/userapi/myappointments")) {
                // A reply from a superseded request is dropped before it touches the list, the
                // loader or the gate.
                if (extras instanceof Integer && (Integer) extras != appointmentsRequest) {
                    return;
                }
                try {
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } catch (Exception e) {}

                loader(false);
                // The gate reopens before parsing, so a later scroll can request again even if
                // this reply turns out to be a failure.
                serverCall = true;
                Appointment appointment = gson.fromJson(response, Appointment.class);
                if (appointment != null && appointment.getStatus().equalsIgnoreCase("success")) {
                    List<Objectappointment> objectappointmentList = appointment.getObjectappointment();
                    if (objectappointmentList != null) {
                        // Each page is appended; page 0 builds on the list emptied in
                        // getAppointments.
                        mAppointments.addAll(objectappointmentList);
                    }

                    if (mAppointments != null && mAppointments.size() > 0) {
                        adapter.notifyDataSetChanged();
                        isLoaded = true;
                        noDataFound(false);
                        // Example: a page of 7 records sets eof. A full page of 10 lets one more
                        // request go out, and an empty page after that ends paging. A null page
                        // list leaves eof unchanged.
                        if (objectappointmentList != null && objectappointmentList.size() < 10) {
                            // fewer than 10 records means there are no further pages to load
                            eof = true;
                        }

                    } else {
                        // Reached only when nothing has been loaded at all; the empty-state view
                        // is shown.
                        if(mAppointments!=null) {
                            mAppointments.clear();
                        }

                        adapter.notifyDataSetChanged();
                        noDataFound(true);
                    }

                } else if (appointment != null) {
                    // A non-success status shows the server's message, while a null parse result
                    // shows nothing.
                    AppDialog appDialog = Utility.getAppDialog(getContext(), appointment.getMessage());
                    appDialog.show();
                }

            } else if (url.equalsIgnoreCase("/userapi/feedback")) {
                loader(false);
                if (response != null) {
                    JSONObject jsonObject = new JSONObject(response);
                    String message = jsonObject.optString("message");
                    AppDialog appDialog = Utility.getAppDialog(getContext(), message);
                    appDialog.setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();

                            // Pressing OK reloads from page 0, and offers an in-app review when
                            // the stored rating is at least 4.
                            getAppointments(0, 0, true);
                            if (feedbackRating >= 4f) {
                                showInAppReview();
                            }
                        }
                    });
                    appDialog.show();
                }
            }
        } catch (Exception e) {
            // Any failure in the branches above, including a malformed JSON reply, is logged. A
            // generic error is shown only while a context exists.
            Log.exception(e);
            if (getContext() != null) {
                Dialogs.appDialog(getContext(), getString(R.string.something_went_wrong)).show();
            }
        }
    }

    @Override
    public void onClickBookAgain(Objectappointment appointment) {
        if(getBaseActivity() != null) {
            // Integer.valueOf throws NumberFormatException if the category id isn't numeric.
            // mBookingManager exists only after onViewCreated has run.
            mBookingManager.book(Integer.valueOf(appointment.getCategoryId()), appointment.getSubCategoryIds(), appointment.getServiceIds());
        }
    }

    @Override
    public void onClickStartJob(Objectappointment appointment) {
    }

    @Override
    public void onClickReferSp(Objectappointment appointment) {
        String referCode = appointment.getSpReferCode();
        // Without a refer code no link is requested.
        if (TextUtils.isEmpty(referCode)) {
            Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
            return;
        }

        AppsFlyer.getInstance().getReferLink(getContext(), referCode,
                new AppsFlyer.ReferCallback() {
                    @Override
                    public void onError(String message) {
                        Dialogs.showToast(getContext(), String.valueOf(message));
                    }

                    @Override
                    public void onLinkGenerated(String url) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("oid", appointment.getOrderId());
                        params.put("link", url);
                        // The generated link rides along as extras, so onApiResult can insert it
                        // into the share message.
                        post("userapi/myappointments/get-refer-message", params, url);
                    }
                });
    }

    @Override
    public void onShareLocation(Objectappointment appointmentList) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // mColumnCount stays at 1 when no arguments were set.
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public void onRequireFeedback(Objectappointment appointmentList) {
        // Failures while opening feedback are logged instead of being passed back to the adapter.
        try {
            showOrderFeedback(appointmentList.getOrderId(), appointmentList, null);
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //initialisation
        mAppointments = new ArrayList<>();
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh);
        recyclerView = view.findViewById(R.id.list);
        noProduct = view.findViewById(R.id.noProduct);

        //RecyclerView
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(12));
        adapter = new AppointmentAdapter(OrdersHistoryFragment.this, mAppointments, "history");
        recyclerView.setAdapter(adapter);
        adapter.setCallback(this);
        // Adds the first scroll listener; each later page-0 reload replaces it through the same
        // method.
        setUpListener();

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh is a page-0 reload, so it goes out even while a load-more is
                // pending.
                getAppointments(0, 0, true);
            }
        });

        // The booking manager gets the hosting activity and shares this fragment's loader dialog.
        mBookingManager = new BookingManager(new BookingManager.Callback() {
            @Override
            public FragmentActivity getContext() {
                return getBaseActivity();
            }

            @Override
            public void showLoader(boolean show) {
                loader(show);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loads only when the list is empty, so returning to the screen keeps pages already
        // loaded. An empty history is requested again on every resume.
        if(mAppointments==null || mAppointments.isEmpty()) {
            getAppointments(0, 0, true);

        }
    }
}
