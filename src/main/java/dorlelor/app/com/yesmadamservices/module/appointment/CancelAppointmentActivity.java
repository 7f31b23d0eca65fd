/*
 * Lets the user cancel one order. It reads the order id from the launching intent, fetches the
 * cancellation reasons from the server, shows them as a single-choice list, and posts the chosen
 * reason with an optional comment. Both requests go through the base activity's get and post
 * helpers, and both come back in onApiResult, which tells them apart by the requested path. The
 * reasons list is shared with the adapter through the callback methods. A successful cancel logs
 * an analytics event and, once the user taps OK, finishes with RESULT_OK.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The adapter is built with this activity as its callback, and getReasons and checkReasonAt are
 * that callback's methods.
 */
public class CancelAppointmentActivity extends BaseActivityOld implements AppointmentCancelReasonsAdapter.Callback, View.OnClickListener
{

    /**
     * Intent extra key for the order id. A caller must supply a non-empty value or the screen
     * closes at once.
     */
    public static final String ORDER_ID = "ORDER_ID";
    private TextInputEditText vComments;
    private View vSubmit;
    private String mOrderId;
    private AppointmentCancelReasonsAdapter mReasonsAdapter;
    /**
     * Created lazily by getReasons, so read it through that method rather than directly.
     */
    private List<AppointmentCancelReason> reasons;
    private RecyclerView vCancelAppointmentRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_appointment);
        setUpActionBar(R.drawable.toolbar_back);
        if (getIntent() != null)
        {
            mOrderId = getIntent().getStringExtra(ORDER_ID);
        }
        // A missing extra or an empty id ends the screen before any view is bound or any request
        // is sent. The return stops the rest of onCreate from running on a finishing activity.
        if (TextUtils.isEmpty(mOrderId))
        {
            finish();
            return;
        }
        AppCompatTextView vSorryToGo = findViewById(R.id.vSorryToGo);
        // 0x1F615 is above 0xFFFF, so the appended code point becomes a two-char surrogate pair.
        vSorryToGo.setText(vSorryToGo.getText() + getEmojiByUnicode(0x1F615));
        vCancelAppointmentRecycler = findViewById(R.id.cancel_appointment_recycler);
        vComments = findViewById(R.id.comments);
        // Stays hidden until a reason whose text is exactly Others is checked.
        vComments.setVisibility(View.GONE);
        vSubmit = findViewById(R.id.submit);
        mReasonsAdapter = new AppointmentCancelReasonsAdapter(this);
        vCancelAppointmentRecycler.setAdapter(mReasonsAdapter);
        vSubmit.setOnClickListener(this);
        // Reasons arrive asynchronously in onApiResult. Until then the list is empty, and Submit
        // reports that no reason is selected.
        getReasonsForCancellation();
    }

    private void cancelAppointment(AppointmentCancelReason reason)
    {
        // Starts from the shared basic params and adds the order id, the reason text and the
        // comment box text. The comment is sent even when the box is hidden, possibly as an empty
        // string.
        HashMap<String, Object> params = ApiHelper.getBasicParams(this);
        params.put("oid", mOrderId);
        params.put("reason", reason.getReason());
        params.put("comment", vComments.getText().toString());
        post("order/cancel", params);
    }

    private void getReasonsForCancellation()
    {
        // The loader is switched off at the top of onApiResult for any response, including an
        // empty one.
        loader(true);
        get("order/cancel-reasons", "");
    }

    private void uncheckAllReasons()
    {
        for (AppointmentCancelReason reason : getReasons())
        {
            reason.setChecked(false);
        }
    }

    /**
     * All reasons are unchecked first, so the toggle always sets the chosen one to true and
     * exactly one reason ends up checked. An out-of-range position throws after the unchecking;
     * the exception is only logged and every reason is left unchecked.
     */
    @Override
    public synchronized void checkReasonAt(int position)
    {
        try
        {
            uncheckAllReasons();
            AppointmentCancelReason state = getReasons().get(position);
            state.setChecked(!state.isChecked());
            // The match is exact, so "Other" or "others" keeps the box hidden.
            if (state.getReason().equals("Others"))
            {
                vComments.setVisibility(View.VISIBLE);
            }
            else
            {
                vComments.setVisibility(View.GONE);
            }
            // A full refresh covers both rows that changed: the previously checked one and the new
            // one.
            mReasonsAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            Log.exception(e);
        }
    }

    /**
     * Returns the first checked reason, or null when none is checked or the list is still empty.
     */
    public AppointmentCancelReason getCheckedReason()
    {
        for (AppointmentCancelReason reason : getReasons())
        {
            if (reason.isChecked())
                return reason;
        }
        return null;
    }

    /**
     * Character.toChars accepts any valid code point and throws IllegalArgumentException for an
     * invalid one.
     */
    public String getEmojiByUnicode(int unicode)
    {
        return new String(Character.toChars(unicode));
    }

    /**
     * The same list instance is kept and refilled in place, so any holder of it sees later
     * updates.
     */
    @Override
    public List<AppointmentCancelReason> getReasons()
    {
        if (reasons == null)
        {
            reasons = new ArrayList<>();
        }
        return reasons;
    }

    @Override
    public void onApiResult(String requestedUrl, String header, String response, Object request)
    {
        super.onApiResult(requestedUrl, header, response, request);
        loader(false);
        // An empty body counts as a server failure for either request. It shows the no-data state
        // and a toast, and nothing else is handled.
        if (TextUtils.isEmpty(header))
        {
            noDataFound(true);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        if (requestedUrl.equalsIgnoreCase("order/cancel-reasons"))
        {
            try
            {
                Gson gson = new Gson();
                // The response body arrives in header. A null status makes equals throw, and the
                // catch only logs it.
                AppointmentCancelReasonsApi cancelReasonsApi = gson.fromJson(header, AppointmentCancelReasonsApi.class);
                if (cancelReasonsApi.getStatus().equals("success"))
                {
                    List<AppointmentCancelReason> temp = new ArrayList<>();
                    temp.clear();
                    // Wraps each entry of the response's object list in an
                    // AppointmentCancelReason. The old list is replaced only when the new one is
                    // non-empty.
                    for (int i = 0; i < cancelReasonsApi.getObject().size(); i++)
                    {
                        temp.add(new AppointmentCancelReason(cancelReasonsApi.getObject().get(i)));
                    }
                    if (!temp.isEmpty())
                    {
                        getReasons().clear();
                        getReasons().addAll(temp);
                        // Preselects the first reason, which also sets the comment box visibility.
                        // For example, if the first reason is Others, the box opens at once.
                        checkReasonAt(0);
                    }
                    else
                    {
                        Utility.getAppDialog(this, cancelReasonsApi.getMessage()).show();
                    }
                }
                else
                {
                    Utility.getAppDialog(this, cancelReasonsApi.getMessage()).show();
                }
            }
            catch (Exception e)
            {
                Log.exception(e);
            }
        }
        else if(requestedUrl.equalsIgnoreCase("order/cancel"))
        {
            try
            {
                // Both message and status are required. getString throws JSONException if either
                // is missing, and because the catch only logs it, no dialog appears.
                JSONObject jsonObject = new JSONObject(header);
                String displayMessage = jsonObject.getString("message");
                if (jsonObject.getString("status").equals("success"))
                {
                    HashMap<String,Object> attributes = new HashMap<>();
                    attributes.put("source", App.getInstance().getMediaSource());
                    attributes.put("installSource", App.getInstance().getInstallSource());
                    attributes.put("orderId", mOrderId);
                    Analytics.getInstance().trackEvent("APPOINTMENT_CANCELLED", attributes);
                    AppDialog appDialog = Utility.getAppDialog(this, displayMessage);
                    // Not cancelable, so OK is the only way out, and OK sets the result and
                    // finishes.
                    appDialog.setCancelable(false);
                    appDialog.setCallback(new AppDialog.Callback()
                    {
                        @Override
                        public void onClickOk()
                        {
                            super.onClickOk();
                            CancelAppointmentActivity.this.setResult(Activity.RESULT_OK);
                            CancelAppointmentActivity.this.finish();
                        }
                    }).show();
                }
                else
                {
                    // On failure the screen stays open, so the user can pick again and resubmit.
                    Utility.getAppDialog(this, displayMessage).show();
                }
            }
            catch (Exception e)
            {
                Log.exception(e);
            }
        }
    }

    @Override
    public void onClick(View view)
    {
        if (view == vSubmit)
        {
            // Checks run in order: a reason must be selected, and for Others the comment needs at
            // least 5 characters. For example, "late" (4) is rejected and "moved" (5) passes. Any
            // other reason ignores the comment box.
            if (getCheckedReason() == null)
            {
                Dialogs.showSnack(view, "Please select reason for cancellation");
                return;
            }
            if (getCheckedReason()
                    .getReason()
                    .equals("Others") && (TextUtils.isEmpty(vComments.getText()
                                                                     .toString()) || vComments.getText()
                                                                                              .toString()
                                                                                              .length() < 5))
            {
                Dialogs.showSnack(view, "Please specify a reason");
                return;
            }
            cancelAppointment(getCheckedReason());
        }
    }
}
