/*
 * Shows a two-page pager of order history and ongoing orders, with a WhatsApp opt-in banner above
 * it. newInstance stores the requested tab in a static field, and onViewCreated reads it to
 * preselect the Ongoing page. Each onResume posts "userapi/user/", and onApiResult shows or hides
 * the banner from the user's opt-in flag. Switching the banner's toggle on posts
 * "userapi/whatsapp-opt-in". A success response hides the banner, and the server message is
 * toasted either way. The views must be looked up in onViewCreated before any result arrives,
 * since onApiResult touches the banner container directly.
 */
package dorlelor.app.com.yesmadamservices.module.service.appointment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.CustomPagerAdapter;
import dorlelor.app.com.yesmadamservices.misc.PagerFragment;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;

public class AppointmentsFragment extends BaseFragmentOld{

    private View mView;
    private SwitchCompat vWhatsAppOptIn;
    private View vWhatsAppOptInContainer;
    /**
     * Static, so the value from the latest newInstance call is shared by every instance until the
     * next call.
     */
    private static String mtab;

    /*Private------------------------------------------------------------------------------------*/
    private ArrayList<PagerFragment> getFragments() {
        ArrayList<PagerFragment> fragments = new ArrayList<>();
        // List order sets the page indices: History is 0 and Ongoing is 1, which the tab
        // preselection in onViewCreated relies on.
        PagerFragment fragment1 = new PagerFragment(new OrdersHistoryFragment(), "History");
        PagerFragment fragment2 = new PagerFragment(new OngoingOrdersFragment(), "Ongoing");
        fragments.add(fragment1);
        fragments.add(fragment2);
        return fragments;
    }

    private void getUserDetails() {
        HashMap<String, Object> params = new HashMap<>();
        // The response comes back through onApiResult, which routes it by comparing this same URL
        // string.
        post("userapi/user/", params);
    }
    /*Public-------------------------------------------------------------------------------------*/

    public static AppointmentsFragment newInstance(String tab){
        // The tab is kept in the static field rather than in fragment arguments, so no Bundle is
        // attached to the new instance.
        mtab = tab;
        return new AppointmentsFragment();
    }

    /**
     * Unchecked cast to whatever type the caller assigns to. It only works after onViewCreated has
     * set mView.
     */
    public <T extends View> T findViewById(int id){
        return (T) mView.findViewById(id);
    }

    /*Override-----------------------------------------------------------------------------------*/
    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_appointment;
    }

    @Override
    public void onApiResult(String url, String result, String error, Object object) {
        super.onApiResult(url, result, error, object);
        // A null result means the request produced no body. The loader is hidden and a generic
        // toast is shown. A non-null but unparsable body is swallowed by the catch blocks below.
        if (result == null) {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
        } else {
            try {
                if (url.equalsIgnoreCase("userapi/user/")) {
                    try {
                        UserApi userapi = new Gson().fromJson(result, UserApi.class);
                        if (userapi != null && userapi.getUser() != null) {
                            Boolean isWhatsAppOptIn = userapi.getUser().getWhatsAppOptIn();
                            // A null flag counts as not opted in, so the banner is shown.
                            if (isWhatsAppOptIn != null && isWhatsAppOptIn) {
                                vWhatsAppOptInContainer.setVisibility(View.GONE);
                            }else{
                                vWhatsAppOptInContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception ignored) {
                    }
                }

                if (url.equalsIgnoreCase("userapi/whatsapp-opt-in")) {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String status = jsonObject.optString("status");
                        String message = jsonObject.optString("message");
                        // optString returns "" for a missing key, so a response without a status
                        // never hides the banner. The message toast is still shown, possibly
                        // empty.
                        if (status.equalsIgnoreCase("success")) {
                            vWhatsAppOptInContainer.setVisibility(View.GONE);
                        }
                        Dialogs.showToast(getContext(), message);
                    } catch (Exception e) {
                        Log.exception(e);
                    }
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserDetails();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mView must be assigned before any lookup, because this class's findViewById reads it.
        mView  = view;
        super.onViewCreated(view, savedInstanceState);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager viewPager = findViewById(R.id.viewPager);
        // ViewPager raises limits below 1 to 1, so the neighbouring page is still created.
        viewPager.setOffscreenPageLimit(0);
        CustomPagerAdapter adapter = new CustomPagerAdapter(getChildFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Only "ONGOING", compared case-insensitively, selects page 1; any other or missing value
        // leaves History selected.
        if(!TextUtils.isEmpty(mtab) && mtab.equalsIgnoreCase(AppointmentsActivity.ONGOING)){
            viewPager.setCurrentItem(1);
        }

        vWhatsAppOptInContainer = findViewById(R.id.vWhatsAppOptInContainer);
        // Hidden until the user-details response says the user has not opted in.
        vWhatsAppOptInContainer.setVisibility(View.GONE);
        vWhatsAppOptIn = findViewById(R.id.vWhatsAppOptIn);
        vWhatsAppOptIn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only switching on sends a request. Switching off does nothing, and the switch
                // stays on if the request fails.
                if (isChecked) {
                    HashMap<String, Object> params = ApiHelper.getBasicParams();
                    params.put("userId", "" + User.INSTANCE.getId());
                    post("userapi/whatsapp-opt-in", params);
                }
            }
        });
    }
}
