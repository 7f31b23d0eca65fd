/*
 * Collects feedback on one finished order (a service rating, a hygiene rating, selectable feedback
 * options and free-text fields) and posts it to the server. onCreate reads the order id and
 * beautician name from the intent, wires the rating bars to show or hide follow-up inputs, and
 * requests the option list. onApiResult fills the shared mOptions list that the adapter reads
 * through its callback. onClick checks both ratings, gathers the codes of selected options and
 * posts the feedback. The reply then decides whether the activity returns the service rating as
 * its result.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.AnimationHelper;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class FeedbackActivity extends BaseActivityOld implements View.OnClickListener {
    /**
     * Intent extras read in onCreate; an absent order id closes the activity at once, while a
     * missing or empty beautician name falls back to a generic phrase in the header text.
     */
    public static final String KEY_ORDER_ID = "KEY_ORDER_ID",
            KEY_BEAUTICIAN_NAME = "KEY_BEAUTICIAN_NAME";
    /**
     * Holds the float service rating put in the result intent, set only when the server replies
     * with a success status and the user presses OK on the dialog.
     */
    public static final String KEY_SERVICE_RATING = "KEY_SERVICE_RATING";    // returned as result

    private LinearLayoutCompat vHygieneContainer;
    private AppCompatEditText vHowToImproveHygiene;
    private RecyclerView vOptions;
    private AppCompatEditText vSuggestions;
    private AppCompatEditText vRemarks;
    private AppCompatRatingBar vServiceRating;
    private View vShareFeedback;
    private AppCompatRatingBar vHygieneRating;
    private FeedbackOptionsAdapter mOptionsAdapter;
    /**
     * Created lazily by getOptions and shared with mOptionsAdapter through its callback; it is
     * cleared and refilled in place, so the adapter always reads the same list object.
     */
    private ArrayList<FeedbackOptionsApi.Option> mOptions;
    private LinearLayoutCompat vServiceFeedbackQuestionContainer;
    private AppCompatTextView vServiceFeedbackQuestion;
    private LinearLayoutCompat vServiceRatingContainer;
    private String mOrderId, mBeauticianName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        if (getIntent() != null) {
            mOrderId = getIntent().getStringExtra(KEY_ORDER_ID);
            mBeauticianName = getIntent().getStringExtra(KEY_BEAUTICIAN_NAME);
        }
        // With no order id nothing can be submitted, so the user sees an error and the activity
        // finishes before any view is looked up or any request is sent.
        if (mOrderId == null) {
            Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
            finish();
            return;
        }
        vShareFeedback = findViewById(R.id.vShareFeedback);
        vShareFeedback.setOnClickListener(this);
        final AppCompatTextView vServiceProvider = findViewById(R.id.vServiceProvider);
        vServiceProvider.setText(String.format(getString(R.string.service_provider_feedback), TextUtils.isEmpty(mBeauticianName) ? "our service provider" : mBeauticianName));
        vServiceRatingContainer = findViewById(R.id.vServiceRatingContainer);
        vServiceFeedbackQuestionContainer = findViewById(R.id.vServiceFeedbackQuestionContainer);
        vServiceFeedbackQuestionContainer.setVisibility(View.GONE);
        vServiceFeedbackQuestion = findViewById(R.id.vServiceFeedbackQuestion);
        vOptions = findViewById(R.id.vOptions);
        // The adapter pulls options through this callback instead of keeping its own copy, so
        // refilling mOptions and notifying the adapter is enough to refresh the list.
        mOptionsAdapter = new FeedbackOptionsAdapter(new FeedbackOptionsAdapter.Callback() {
            @Override
            public List<FeedbackOptionsApi.Option> getOptions() {
                return FeedbackActivity.this.getOptions();
            }
        });
        vOptions.setAdapter(mOptionsAdapter);
        vHygieneContainer = findViewById(R.id.vHygieneContainer);
        vHowToImproveHygiene = findViewById(R.id.vHowToImproveHygiene);
        vHowToImproveHygiene.setVisibility(View.GONE);
        vRemarks = findViewById(R.id.vRemarks);
        vSuggestions = findViewById(R.id.vSuggestion);
        vServiceRating = findViewById(R.id.vServiceRating);
        // Picks the follow-up question from the star count: 4 or 5 asks what was enjoyed, 2 or 3
        // asks what to improve, and 1 asks what fell short. The question container shows for any
        // positive rating and hides at 0; the layout change is animated only when the visibility
        // actually flips.
        vServiceRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if(rating == 5 || rating ==4 ){
                vServiceFeedbackQuestion.setText("What did you enjoy about the service?");
            }else if(rating == 3 || rating ==2){
                vServiceFeedbackQuestion.setText("What can we improve the service?");
            }else if(rating == 1){
                vServiceFeedbackQuestion.setText("What was not up to the mark with the service?");
            }
            if (rating > 0) {
                if (vServiceFeedbackQuestionContainer.getVisibility() != View.VISIBLE) {
                    new AnimationHelper().changeBounds(vServiceRatingContainer);
                    vServiceFeedbackQuestionContainer.setVisibility(View.VISIBLE);
                }
            } else {
                if (vServiceFeedbackQuestionContainer.getVisibility() == View.VISIBLE) {
                    new AnimationHelper().changeBounds(vServiceRatingContainer);
                    vServiceFeedbackQuestionContainer.setVisibility(View.GONE);
                }
            }
        });
        vHygieneRating = findViewById(R.id.vHygieneRating);
        // The hygiene improvement field shows only for ratings above 0 and up to 3, so 2 shows it
        // while 4 or 0 hides it; its text is still sent on submit even when hidden.
        vHygieneRating.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> {
            if (rating <= 3 && rating > 0) {
                if (vHowToImproveHygiene.getVisibility() != View.VISIBLE) {
                    new AnimationHelper().changeBounds(vHygieneContainer);
                    vHowToImproveHygiene.setVisibility(View.VISIBLE);
                }
            } else {
                if (vHowToImproveHygiene.getVisibility() == View.VISIBLE) {
                    new AnimationHelper().changeBounds(vHygieneContainer);
                    vHowToImproveHygiene.setVisibility(View.GONE);
                }
            }
        });
        // Setting both bars to 5 after the listeners are attached fires them once. The question
        // therefore starts with the 5-star wording and its container is visible, while the hygiene
        // field stays hidden.
        vServiceRating.setRating(5);
        vHygieneRating.setRating(5);
        // fetch from server
        get("/userapi/implicit-feedbacks", "");
    }

    @Override
    public void onClick(View view) {
        // The button is hidden first so it cannot be tapped twice; both rating checks below, and
        // the response handling in onApiResult, make it visible again.
        vShareFeedback.setVisibility(View.GONE);
        if (view == vShareFeedback) {
            final float rating = vServiceRating.getRating();
            if (rating <= 0) {
                Dialogs.showToast(getContext(), "Service Rating required!");
                vShareFeedback.setVisibility(View.VISIBLE);
                return;
            }
            final float hygieneRating = vHygieneRating.getRating();
            if (hygieneRating <= 0) {
                Dialogs.showToast(getContext(), "Hygiene Rating required!");
                vShareFeedback.setVisibility(View.VISIBLE);
                return;
            }
            // Only the codes of selected options are sent; if none are selected, an empty array
            // goes out under implicitCodes.
            final JSONArray codes = new JSONArray();
            for (FeedbackOptionsApi.Option option : getOptions()) {
                if (option.isSelected()) {
                    codes.put(option.getCode());
                }
            }
            loader(true);
            final HashMap<String, Object> req = ApiHelper.getBasicParams(getContext());
            req.put("user_id", User.INSTANCE.getId());
            req.put("order_id", mOrderId);
            req.put("rating", rating);
            req.put("hygiene_rating", hygieneRating);
            req.put("comment", vRemarks.getText().toString());
            req.put("suggestion", vSuggestions.getText().toString());
            req.put("hygiene_improvement", vHowToImproveHygiene.getText().toString());
            // Sends the question text that the service rating listener set last, so it matches the
            // rating band being submitted.
            req.put("service_feedback_question", vServiceFeedbackQuestion.getText().toString());
            req.put("implicitCodes", codes);
            post("/userapi/feedback", req);
        }
    }

    /**
     * Returns the shared list and creates it on first use, so the adapter callback and onClick
     * never get null, even before any options arrive.
     */
    private List<FeedbackOptionsApi.Option> getOptions() {
        if (mOptions == null) {
            mOptions = new ArrayList<>();
        }
        return mOptions;
    }

    /**
     * Handles both requests by url; an empty or null body for either one restores the submit
     * button and shows a dialog saying the servers may be down.
     */
    @Override
    public void onApiResult(String url, String data, String lastApiFormedURL, Object requestObject) {
        super.onApiResult(url, data, lastApiFormedURL, requestObject);
        loader(false);
        if (TextUtils.isEmpty(data)) {
            vShareFeedback.setVisibility(View.VISIBLE);
            Utility.getAppDialog(getContext(), "Servers may be temporarily down. Please try after some time").show();
        } else {
            if (url.equals("/userapi/implicit-feedbacks")) {
                FeedbackOptionsApi res = new Gson().fromJson(data, FeedbackOptionsApi.class);
                // Without options the form cannot be filled in, so a null result or an empty
                // option list shows a toast and closes the activity.
                if (res == null || res.getOptions() == null || res.getOptions().isEmpty()) {
                    Dialogs.showToast(getContext(), "Something went wrong!. Please try after some time");
                    finish();
                    return;
                }
                final List<FeedbackOptionsApi.Option> options = res.getOptions();
                getOptions().clear();
                getOptions().addAll(options);
                mOptionsAdapter.notifyDataSetChanged();
            } else if (url.equals("/userapi/feedback")) {
                try {
                    vShareFeedback.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(data);
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    // The result is set only when the user presses OK on the dialog after a
                    // "success". The rating returned is the one on the bar at that moment.
                    Utility.getAppDialog(getContext(), message).setCallback(new AppDialog.Callback() {
                        @Override
                        public void onClickOk() {
                            super.onClickOk();
                            // A status other than success only dismisses the dialog and leaves the
                            // user on the form, with the submit button already visible again.
                            if (!status.equalsIgnoreCase("success")) {
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra(KEY_SERVICE_RATING, vServiceRating.getRating());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }).show();
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }
    }
}
