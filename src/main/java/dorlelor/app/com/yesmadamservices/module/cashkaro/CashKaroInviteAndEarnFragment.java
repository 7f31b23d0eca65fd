/*
 * Shows the user's invite codes as a refreshable list and runs the server calls behind them.
 * onViewCreated builds the adapter and calls getInvites, and every response comes back through
 * onApiResult, which picks its branch by comparing the URL with the invite path or with paths
 * rebuilt from mOrderId and mSavePaytmNumberParams, so those fields must be set before the
 * matching post is sent. Tapping a gift row goes through fetchCashKaroAmount, the scratch-card
 * response and showScratchCard. Scratching the card or saving a mobile number reloads the list.
 * The adapter reads the data only through getShareCodes, which sorts it on each call.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class CashKaroInviteAndEarnFragment extends BaseFragmentOld implements Api.Callback, View.OnClickListener,
        CashKaroInvitesAdapter.Callback {
    private SwipeRefreshLayout vSwipeRefresh;
    /**
     * Owned by this fragment and read by the adapter through getShareCodes. It is created lazily
     * and refilled in place, never replaced, so the adapter always sees the same list object.
     */
    private List<CashKaroReferCodesApi.ObjectBean> mShareCodes;
    private CashKaroInvitesAdapter mCodesAdapter;
    /**
     * Hold the query string and order id of the latest save and scratch-card requests. onApiResult
     * rebuilds the request URLs from them to recognise the responses, so each new request
     * overwrites what the previous one left.
     */
    private String mSavePaytmNumberParams, mOrderId;

    public static CashKaroInviteAndEarnFragment newInstance() {
        CashKaroInviteAndEarnFragment fragment = new CashKaroInviteAndEarnFragment();

        return fragment;
    }

    /**
     * The dialog cannot be cancelled. Its callbacks send an entered number to savePaytmNumber and
     * reload the list after a scratch.
     */
    private void showScratchCard(int amount, String orderId) {
        CashKaroScratchCardDialog dialog = new CashKaroScratchCardDialog(getContext(),
                amount,
                new CashKaroScratchCardDialog.Callback() {
                    @Override
                    public void onSavePaytmNumber(String mobileNumber, String orderId) {
                        savePaytmNumber(mobileNumber, orderId);
                    }

                    @Override
                    public void onScratch() {
                        getInvites();
                    }
                });

        dialog.setCancelable(false);
        dialog.setOrderId(orderId)
                .show();
    }

    private void fetchCashKaroAmount(String orderId) {
        // Must be set before the post, because onApiResult matches
        // "/cashkro/scratch-card-response?oid=" + mOrderId to find this response.
        mOrderId = orderId;

        String url = "/cashkro/scratch-card-response?oid=" + orderId;

        // The order id travels in the query string, so the body is an empty map.
        post(url, new HashMap());
    }

    /**
     * An invalid number only shows a toast: no request is sent and both fields keep their old
     * values. For example, mobile "9876543210" and order "42" post to
     * "/cashkro/add-paytm-number?mnumber=9876543210&oid=42", and onApiResult must rebuild that
     * same string to match the reply.
     */
    private void savePaytmNumber(String mobileNumber, String orderId) {
        if (!Utility.isValidMobile(mobileNumber)) {
            Dialogs.showToast(getContext(), "Please enter valid mobile number");

            return;
        }

        mOrderId = orderId;
        mSavePaytmNumberParams = "?mnumber=" + mobileNumber + "&oid=" + orderId;

        String url = "/cashkro/add-paytm-number" + mSavePaytmNumberParams;

        post(url, new HashMap());
    }

    private void getInvites() {
        // The loader is switched off in the invite branch of onApiResult.
        loader(true);

        String url = "/cashkro/invite-and-earn";
        String param = "";

        get(url, param);
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_cash_karo_invite_and_earn;
    }

    @Override
    public List<CashKaroReferCodesApi.ObjectBean> getShareCodes() {
        // Lazy creation lets the adapter's getItemCount return 0 before any response has arrived.
        if (null == mShareCodes) {
            mShareCodes = new ArrayList<>();
        }

        if (!mShareCodes.isEmpty()) {
            // Sorts in place on every call, and the adapter calls this for each count, type and
            // bind. Order ids are compared as integers, largest first: "7", "12", "3" become 12,
            // 7, 3. If either id in a pair fails to parse, that pair compares as equal.
            Collections.sort(mShareCodes, new Comparator<CashKaroReferCodesApi.ObjectBean>() {
                @Override
                public int compare(CashKaroReferCodesApi.ObjectBean o1,
                                   CashKaroReferCodesApi.ObjectBean o2) {
                    try {
                        Integer oid1 = Integer.valueOf(o1.getOid());
                        Integer oid2 = Integer.valueOf(o2.getOid());

                        return oid2.compareTo(oid1);
                    } catch (Exception exception) {
                        return 0;
                    }
                }
            });
        }

        return mShareCodes;
    }

    @Override
    public void onApiResult(String url, String response, String throwable, Object cached) {
        // The three branches below compare URLs case-insensitively. A response whose URL matches
        // none of them is left to the base class.
        super.onApiResult(url, response, throwable, cached);

        if (url.equalsIgnoreCase("/cashkro/invite-and-earn")) {
            loader(false);

            CashKaroReferCodesApi api = new Gson().fromJson(response, CashKaroReferCodesApi.class);

            // A null parse result skips the list update and shows no dialog.
            if (null != api && api.getStatus().equals("success")) {
                List<CashKaroReferCodesApi.ObjectBean> objects = api.getObject();

                // An empty or missing list only shows the no-data state, and the rows already
                // shown stay in place.
                if (null == objects || objects.isEmpty()) {
                    noDataFound(true);
                } else {
                    noDataFound(false);

                    // Clearing and refilling the same list keeps the adapter's view of the data
                    // current. The next getShareCodes call sorts the new rows.
                    getShareCodes().clear();
                    getShareCodes().addAll(api.getObject());
                    mCodesAdapter.notifyDataSetChanged();
                }
            } else {
                if (null != api) {
                    Utility.getAppDialog(getContext(), api.getMessage())
                            .show();
                }
            }
        } else if (url.equalsIgnoreCase("/cashkro/add-paytm-number" + mSavePaytmNumberParams)) {
            CashKaroSavePaytmNumberApi api = new Gson().fromJson(response, CashKaroSavePaytmNumberApi.class);

            if (null == api) {
                Dialogs.showToast(getContext(), "Unable to save mobile number, please try again");

                return;
            }

            // On success the list is reloaded, so the row shows the saved number instead of the
            // input. The server message is shown in both outcomes.
            if (api.getStatus().equals("success")) {
                getInvites();

                Utility.getAppDialog(getContext(), api.getMessage())
                        .show();
            } else {
                Utility.getAppDialog(getContext(), api.getMessage())
                        .show();
            }
        } else if (url.equalsIgnoreCase("/cashkro/scratch-card-response?oid=" + mOrderId)) {
            // A parse failure or a missing details object is only logged, and no dialog appears.
            try {
                ScratchAmountApi api = new Gson().fromJson(response, ScratchAmountApi.class);

                if (null != api && api.getStatus().equals("success")) {
                    // The winning amount from the details goes to the dialog together with the
                    // order id this response was matched on.
                    showScratchCard(api.getDetails().getWamount(), mOrderId);
                } else {
                    if (null != api) {
                        Utility.getAppDialog(getContext(), api.getMessage())
                                .show();
                    }
                }
            } catch (Exception exception) {
                Log.exception(exception);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only guards against double taps. This fragment registers no views of its own for clicks.
        Utility.disableDoubleClick(view);
    }

    @Override
    public void onClickGiftCard(String orderId) {
        fetchCashKaroAmount(orderId);
    }

    @Override
    public void onClickShareViaWhatsApp(String code) {
        // A logged-in user shares a text with the code embedded. Anyone else is sent to
        // LoginActivity with "screen" set to "home".
        if(User.INSTANCE.isLoggedIn()) {
            String message="\n" +
                    "Hi Friends,\n" +
                    "I called a beautician at my home from *GLOWNEST BEAUTY.*\n" +
                    "\n" +
                    "The *pricing* was very affordable and the *quality of service* was simply superb.\n" +
                    "\n" +
                    "In the beginning beautician gave me *ONE TIME DISPOSABLE PACK* (containing Gown,Bed-sheet etc) which were used during my services.\n" +
                    "\n" +
                    "They are even using a PPE SAFETY KIT which consists of Mask for both service provider and customer, Gloves, Sanitizer, disinfectant and shoe cover.\n" +
                    "\n" +
                    "Beautician used *mono sachets* of *O3+,Lotus,VLCC,Vedic Line* for hygiene & *authenticity* of products.\n" +
                    "\n" +
                    "Also after the services , she handed over the *left over products* to me  (for next time use).I was really impressed by the same.\n" +
                    "\n" +
                    "All luxurious *Facials, Mani-Pedi,Rica Waxing etc are very affordable.*\n" +
                    "\n" +
                    "I really *love the services & recommend* all to avail the services at least once.\n" +
                    "\n" +
                    "Use my code ' *" + code + "* ' and get *Rs 100* off on your first booking.\n" +
                    "\n" +
                    "Download Glownest app now -  http://glownest.example/download";
            ShareUtility.shareText(getContext(), message);
        }else{
            Intent profile=new Intent(getContext(), LoginActivity.class);

            profile.putExtra("screen","home");

            startActivity(profile);
        }



    }

    @Override
    public void onSavePaytmNumber(String mobileNumber, String orderId) {
        savePaytmNumber(mobileNumber, orderId);
    }

    @Override
    public void onDestroyView() {
        // Stops the rows' countdown timers before the base teardown, so their per-second ticks end
        // with the view.
        mCodesAdapter.cancelTimers();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView vTakeThisService = view.findViewById(R.id.take_this_service);

        // Renders the resource's HTML markup as styled text.
        vTakeThisService.setText(Html.fromHtml(String.format(view.getContext().getString(R.string.cash_karo_take_services_free_of_cost))));

        RecyclerView vRecyclerView = view.findViewById(R.id.recyclerView);

        // Stored in the field because onApiResult and onDestroyView use the adapter after this
        // method returns.
        vRecyclerView.setAdapter(mCodesAdapter = new CashKaroInvitesAdapter(this));

        LinearLayoutManager layoutManager = (LinearLayoutManager) vRecyclerView.getLayoutManager();

        vRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // When the user starts a drag, rows that show the mobile input are rebound through
                // removeFocus.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    mCodesAdapter.removeFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        vSwipeRefresh = view.findViewById(R.id.swipeRefresh);

        vSwipeRefresh.setOnRefreshListener(() -> {
            // The swipe spinner stops at once, and the loader from getInvites shows progress
            // instead.
            vSwipeRefresh.setRefreshing(false);

            getInvites();
        });

        getInvites();
    }
}
