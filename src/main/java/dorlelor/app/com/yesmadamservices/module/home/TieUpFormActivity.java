/*
 * Shows a tie-up request form with an auto-advancing banner pager above it. onCreate binds the
 * views, wires the type popup and the date-then-time picker, and requests the banner images.
 * onApiResult either fills the pager and starts the slide timer, or shows the submit result in a
 * dialog. A shared Handler and the stopSliding flag coordinate the repeating slide task with touch
 * drags and with onDestroy, which cancels every pending post. Submit checks the fields in a fixed
 * order and sends the form only when all checks pass.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivityTieUpFormBinding;
import dorlelor.app.com.yesmadamservices.misc.CirclePageIndicator;
import dorlelor.app.com.yesmadamservices.module.user.MobilesPopupAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;
import dorlelor.app.com.yesmadamservices.utitlity.Validator;

public class TieUpFormActivity extends BaseActivityOld implements View.OnClickListener {

    /**
     * Delay between automatic banner advances, in milliseconds (5 s).
     */
    private static final long TIME_INTERVAL_SLIDER = 5000L;
    private ActivityTieUpFormBinding binding;
    private View vBack;
    private TextInputEditText vType;
    private TextInputEditText vName;
    private TextInputEditText vMobile;
    private TextInputEditText vCompanyName;
    private TextInputEditText vTime;
    private TextInputEditText vComments;
    private TextView vSubmit;

    private ViewPager vPager;
    private CirclePageIndicator mIndicator;
    /**
     * Images from the last banner response; null until it arrives, which the touch handler checks
     * before it resumes sliding.
     */
    private List<String> sliders;
    private BannerSliderAdapter sliderAdapter;
    private Handler handler;
    /**
     * True while the user is dragging and after onDestroy; the slide task checks it before each
     * advance, so no further posts are made while it is set.
     */
    private boolean stopSliding;

    /**
     * Self-rescheduling slide task: each run advances one page and posts itself again after the
     * interval, so a single post keeps the loop going until the handler's callbacks are removed.
     */
    private final Runnable taskSlideImage = new Runnable() {

        @Override
        public void run() {

            if (!stopSliding) {

                int cur_item = vPager.getCurrentItem();

                // At the last page, it stays for one more interval and
                // then jumps back to 0. That page is held for about 10 s before the loop restarts.
                if (cur_item == vPager.getAdapter().getCount() - 1) {
                    vPager.setCurrentItem(cur_item);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            vPager.setCurrentItem(0);
                            handler.postDelayed(taskSlideImage, TIME_INTERVAL_SLIDER);
                        }
                    }, TIME_INTERVAL_SLIDER);
                } else {
                    // For example, with 3 banners showing page 1, this moves to page 2 and the
                    // next run comes 5 s later.
                    vPager.setCurrentItem(cur_item + 1);
                    handler.postDelayed(taskSlideImage, TIME_INTERVAL_SLIDER);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tie_up_form);

        // Created on the main thread in onCreate, so posted slide tasks run on the UI thread,
        // where the pager may be changed.
        handler = new Handler();

        vBack = findViewById(R.id.vBack);
        vBack.setOnClickListener(this);
        vPager = findViewById(R.id.view_pager);
        mIndicator =  findViewById(R.id.indicator);
        vType = findViewById(R.id.type);
        vName = findViewById(R.id.name);
        vMobile = findViewById(R.id.mobile);
        vCompanyName = findViewById(R.id.company_name);
        vTime = findViewById(R.id.time);
        vComments = findViewById(R.id.comments);
        vSubmit = findViewById(R.id.submit);
        vSubmit.setOnClickListener(this);

        vTime.setOnClickListener(this);

        vPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {

                // Keeps parent containers from intercepting the gesture, so the pager gets the
                // whole swipe.
                view.getParent().requestDisallowInterceptTouchEvent(true);

                switch (event.getAction()) {

                    case MotionEvent.ACTION_MOVE:

                        if (handler != null && !stopSliding) {
                            stopSliding = true;
                            // Passing null removes every pending post on this handler, including
                            // the delayed jump back to page 0.
                            handler.removeCallbacksAndMessages(null);
                        }
                        break;

                    // Auto-sliding restarts on release only after a drag paused it and when banners
                    // have loaded, so an empty pager is never scheduled.
                    case MotionEvent.ACTION_UP:

                        if (stopSliding && sliders != null && !sliders.isEmpty()) {
                            stopSliding = false;
                            handler.postDelayed(taskSlideImage, TIME_INTERVAL_SLIDER);
                        }
                        break;
                }
                // Returning false lets the pager still handle the event, so manual swiping keeps
                // working.
                return false;
            }
        });


        sliderAdapter = new BannerSliderAdapter();
        vPager.setAdapter(sliderAdapter);

        // One popup is reused for every tap, while its adapter and item listener are rebuilt on
        // each tap.
        final ListPopupWindow listPopupWindow = new ListPopupWindow(this);
        vType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                listPopupWindow.setAnchorView(vType);
                final MobilesPopupAdapter adapter = new MobilesPopupAdapter();
                adapter.setIsTieUpTypes(true);
                listPopupWindow.setAdapter(adapter);
                listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        String mobile = (String) adapterView.getItemAtPosition(i);
                        // The Instagram profile link field is shown only for the Instagram type;
                        // submit requires it only while it is visible.
                        if(mobile.equalsIgnoreCase("Instagram collaborator"))
                            binding.instagramProfileLinkContainer.setVisibility(View.VISIBLE);
                        else
                            binding.instagramProfileLinkContainer.setVisibility(View.GONE);
                        vType.setText(mobile);
                        listPopupWindow.dismiss();
                    }
                });

                ArrayList<String> types = new ArrayList<>();
                types.add("Instagram collaborator");
                types.add("Corporate Tie Up");

                adapter.update(types);
                listPopupWindow.show();
            }
        });


        // The response comes back through onApiResult under the name "corporate/banner-images".
        getSlider();

    }

    @Override
    public void onApiResult(String apiName, String json, String message, Object input) {

        super.onApiResult(apiName, json, message, input);

        try {

            // Both responses must carry "status" and "message"; if either is missing, getString
            // throws, the catch logs it, and no dialog or banner update happens.
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.getString("status");
            message = jsonObject.getString("message");

            if (apiName.equals("corporate")) {

                AppDialog dialog = Utility.getAppDialog(this, message);

                dialog.setCallback(new AppDialog.Callback() {
                    @Override
                    public void onClickOk() {
                        super.onClickOk();
                        // The activity closes only after the user acknowledges a successful
                        // submission; on any other status the form stays open with its values.
                        if (status.equals("success"))
                            finish();
                    }
                });

                dialog.show();

            } else if (apiName.equals("corporate/banner-images")) {

                sliders = new Gson().fromJson(json, TieUpSliderApiModel.class).getImages();

                if (sliders.isEmpty())
                    vPager.setVisibility(View.GONE);
                else {
                    vPager.setVisibility(View.VISIBLE);
                    sliderAdapter.update(sliders);
                    // The indicator is attached after the adapter has its data, so it picks up the
                    // loaded page count.
                    mIndicator.setViewPager(vPager);
                    handler.postDelayed(taskSlideImage, TIME_INTERVAL_SLIDER);
                }
            }

        } catch (Exception e) {
            Log.exception(e);
        }

    }

    private void getSlider() {
        get("corporate/banner-images", "");
    }

    @Override
    protected void onDestroy() {
        // Setting the flag and clearing the handler stops the slide loop so it never touches the
        // pager after destruction.
        stopSliding = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.submit:

                // Values are read as typed; the checks below run in order, and only the first
                // failure is shown as a snackbar.
                String name = vName.getText().toString();
                String mobile = vMobile.getText().toString();
                String companyName = vCompanyName.getText().toString();
                String timeForCall = vTime.getText().toString();
                String comments = vComments.getText().toString();

                if (TextUtils.isEmpty(name)) {
                    Dialogs.showSnack(view, "Name required!");
                } else if (!Validator.isValidMobile(mobile)) {
                    Dialogs.showSnack(view, "Valid contact number required!");
                } else if (TextUtils.isEmpty(companyName)) {
                    Dialogs.showSnack(view, "Company name required!");
                } else if (TextUtils.isEmpty(timeForCall)) {
                    Dialogs.showSnack(view, "Time required!");
                } else if (binding.instagramProfileLinkContainer.getVisibility() == View.VISIBLE && TextUtils.isEmpty(binding.instagramProfileLink.getText().toString())) {
                    Dialogs.showSnack(view, "Instagram profile link required!");
                }  else {

                    // Request body sent as written, key names included; the type comes from
                    // whatever the popup set.
                    HashMap<String, Object> input = new HashMap<>();
                    input.put("type", vType.getText().toString());
                    input.put("name", name);
                    input.put("mobile", mobile);
                    input.put("companyName", companyName);
                    input.put("timeForCall", timeForCall);
                    input.put("commants", comments);
                    input.put("event", "");
                    input.put("instagramProfileLink", binding.instagramProfileLink.getText().toString().trim());
                    input.put("id", 0);

                    // The reply returns to onApiResult under the name "corporate".
                    post("corporate", input);
                }

                break;

            case R.id.time:

                // Picking a date opens a time picker; once both are chosen, the field holds the
                // date and time joined by a space.
                DatePickerDialog datePicker = Dialogs.getDatePicker(this, new Dialogs.DatePickerCallback() {
                    @Override
                    public void onPickDate(final String date) {

                        Dialogs.getTimePicker(TieUpFormActivity.this, new Dialogs.TimerPickerCallback() {
                            @Override
                            public void onPickTime(String time) {
                                vTime.setText(date + " " + time);
                            }
                        }).show();
                    }
                });

                Date d = new Date();

                // The selectable range runs from now to 14 days ahead; for example, opened on the
                // 1st, the last day offered is the 15th.
                datePicker.getDatePicker().setMinDate(d.getTime());

                Calendar c = Calendar.getInstance();
                c.setTime(d);
                // Calendar.add with DAY_OF_WEEK moves the date by whole days, so 2 * 7 adds 14
                // days.
                c.add(Calendar.DAY_OF_WEEK, 2 * 7);

                datePicker.getDatePicker().setMaxDate(c.getTimeInMillis());

                datePicker.show();

                break;


            case R.id.vBack:
                finish();
                break;
        }
    }
}
