/*
 * Shows the customer's product order history and lets them cancel an order. onCreate attaches
 * ProductsHistoryAdapter to the RecyclerView, and the adapter reads the list through getOrders();
 * then the first fetch starts. Each response comes back through onApiResult and is handled by the
 * path it was sent to. A successful order list is sorted and copied into the shared list in place
 * before the adapter is notified. A successful cancel shows the server's message and fetches the
 * list again once the user taps OK.
 */
package dorlelor.app.com.yesmadamservices.module.product.history;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ProductsHistoryActivity extends BaseActivityOld implements ProductsHistoryAdapter.Callback {

    /**
     * Assigned in onCreate before the first fetch starts, so onApiResult can notify it.
     */
    private ProductsHistoryAdapter historyAdapter;
    /**
     * Created lazily and only changed through clear and addAll, so the instance that getOrders
     * hands to the adapter stays the same one.
     */
    private List<HistoryApi.Order> orders;

    private void fetchOrders() {
        loader(true);
        get("/product-sell-to-customer/my-order", "");
    }

    /**
     * Called after the user confirms a successful cancellation, so the list shows the order's new
     * state.
     */
    private void refresh() {
        fetchOrders();
    }

    /**
     * Never returns null, so the empty-state checks in onApiResult work even before any fetch has
     * succeeded.
     */
    @Override
    public List<HistoryApi.Order> getOrders() {
        if (orders == null) {
            orders = new ArrayList<>();
        }
        return orders;
    }

    @Override
    public void onApiResult(String path, String jsonString, String error, Object extra) {
        super.onApiResult(path, jsonString, error, extra);
        loader(false);

        // An empty body is handled the same way for either path, and the no-data state is shown
        // only when no orders are loaded.
        if (TextUtils.isEmpty(jsonString)) {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            noDataFound(getOrders().isEmpty());
            return;
        }

        // Paths must match the strings passed to get() exactly, because each one selects how the
        // body is parsed.
        if (path.equals("/product-sell-to-customer/my-order")) {
            HistoryApi orderApi = new Gson().fromJson(jsonString, HistoryApi.class);
            // Only the exact lowercase "success" counts here, while the cancel branch ignores
            // case.
            if (orderApi.getStatus().equals("success")) {

                final List<HistoryApi.Order> orderList = orderApi.getOrders();
                // Newest orders first
                Collections.sort(orderList, new Comparator<HistoryApi.Order>() {
                    // The arguments are swapped so the order is descending: an order created at
                    // time 2000 compared with one at 1000 gives Long.compare(2000, 1000) = 1 for
                    // (older, newer), so the newer order comes first.
                    @Override
                    public int compare(HistoryApi.Order o1, HistoryApi.Order o2) {
                        // If Date(String) cannot parse a created_at value, that order sorts as
                        // oldest instead of aborting the sort.
                        return Long.compare(createdTime(o2), createdTime(o1));
                    }
                });

                // Clearing first means a repeat fetch replaces the old orders instead of adding
                // duplicates.
                getOrders().clear();
                getOrders().addAll(orderList);
                historyAdapter.notifyDataSetChanged();
                noDataFound(getOrders().isEmpty());
            } else {
                // On a non-success status the server's message is shown and the empty state is
                // forced, even if orders were loaded earlier.
                Utility.getAppDialog(getContext(), orderApi.getMessage()).show();
                noDataFound(true);
            }

        } else if (path.equals("/product-sell-to-customer/cancel")) {
            try {
                loader(false);
                // optString returns an empty string for a missing key, so a body without "status"
                // takes the failure branch and shows an empty message.
                JSONObject rootObject = new JSONObject(jsonString);
                String message = rootObject.optString("message");
                String status = rootObject.optString("status");
                if (status.equalsIgnoreCase("success")) {

                    HashMap<String, Object> properties = new HashMap<>();
                    properties.put("Action", "Order Canceled");
                    // The cancel analytics event is sent only after the server confirms success.
                    Analytics.getInstance().trackEvent("PRODUCT_HISTORY_SCREEN", properties);

                    Utility.getAppDialog(getContext(), message).setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();
                            refresh();
                        }
                    }).show();
                } else {
                    Utility.getAppDialog(getContext(), message).show();
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    /**
     * Long.MIN_VALUE would overflow a comparator that subtracts, which is why the sort uses
     * Long.compare.
     */
    private static long createdTime(HistoryApi.Order order) {
        try {
            return new Date(order.getCreated_at()).getTime();
        } catch (Exception e) {
            return Long.MIN_VALUE;
        }
    }

    @Override
    public void onClickCancelOrder(final HistoryApi.Order order) {
        // A two-button dialog; the cancel request is sent only from the positive button.
        Utility.getAppDialog(getContext(), "Do you want to cancel this order?").setNoOfBtn(2).setCallback(new AppDialog.Callback() {
            @Override
            public void onClickPositive() {
                super.onClickPositive();
                loader(true);
                get("/product-sell-to-customer/cancel", "?oid=" + order.getOid());
            }
        }).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products_history);

        setUpActionBar(R.drawable.toolbar_back);

        RecyclerView vOrders = findViewById(R.id.vOrders);
        vOrders.addItemDecoration(new SpacesItemDecoration(12));
        // The activity passes itself as the adapter's callback, which gives the adapter the order
        // list and the cancel action.
        vOrders.setAdapter(historyAdapter = new ProductsHistoryAdapter(this));
        fetchOrders();

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Action", "Open");
        Analytics.getInstance().trackEvent("PRODUCT_HISTORY_SCREEN", properties);
    }
}
