/*
 * Drives the service-provider picker on a booking screen. Construction binds views from the host
 * activity, fills the provider list through BeauticiansAdapter and posts a provider request built
 * from the cart and the host's category and hub. Every API reply comes back to onApiResult, which
 * routes by URL. The provider-list reply picks the initial selection, tells the host, and sets the
 * rating label, refer button, cashback banner and recommended services. The refer reply opens a
 * sheet. Taps in the list reach onClickBeautician, which moves the selection, stores preferences,
 * asks the host for the extra charge and may show a dialog. The host callback must be usable
 * before init, because the constructor already fetches.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot;
import dorlelor.app.com.yesmadamservices.module.service.slots.ServiceProviderApi;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Constants;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Acts as the API result receiver, the adapter's data source, the recommended-services host and
 * the click handler for the refer and add-professional views.
 */
public class BeauticianManager implements Api.Callback, BeauticiansAdapter.Callback, RecommendedServicesManager.Callback, View.OnClickListener {

    /**
     * The host supplies the category and hub ids sent with every request and shows or hides the
     * loader. onChangeBeautician returns a charge whose sign is dropped by the caller.
     * onBeauticianFound receives the initially selected provider.
     */
    public interface Callback {
        String getCategoryId();
        String getHubId();
        void onLoader(boolean showLoader);
        int onChangeBeautician(Objectslot objectslot);
        void onBeauticianFound(Objectslot objectslot);
        void refresh();
    }

    private final BaseActivityOld mActivity;
    private final Callback callback;
    /**
     * Id of the provider to preselect when the list arrives; when it is null, empty or matches
     * nothing, the first provider is selected instead.
     */
    private final String mAlreadySelectedSpId;

    private final BeauticiansAdapter beauticiansAdapter;
    private RecommendedServicesManager recommendedServicesManager;
    /**
     * Stays null until a provider-list reply or the first getBeauticians call, and is replaced
     * wholesale by each successful provider-list reply.
     */
    private List<Objectslot> beauticians;

    private final View vCashbackContainer;
    private final AppCompatTextView vCashbackHeading1;
    private final AppCompatTextView vCashbackHeading2;
    private final AppCompatTextView vRatingLabel;
    private final View vRatingLabelBackground;
    /**
     * Set only through enableRatingLabel; it gates the scroll listener and is exposed to the
     * adapter through isShowRating.
     */
    private boolean showRating;
    /**
     * These three views are optional, so every later use checks them for null.
     */
    private View verticalDivider;
    private View vReferSp;
    private View vAddProfessionalContainer;
    /**
     * Filled during onClickBeautician with the item that was selected before the tap, and used as
     * the baseline for the upgrade and downgrade checks.
     */
    private Objectslot previouslySelectedBeautician;

    private BeauticianManager(BaseActivityOld activity, String alreadySelectedSpId, Callback callback) {
        mActivity = activity;
        this.callback = callback;
        mAlreadySelectedSpId = alreadySelectedSpId;

        // Unlike the views inside the try block, the cashback and rating views are dereferenced
        // with no guard, so the layout must contain them.
        vCashbackContainer = findViewById(R.id.vCashbackContainer);
        vCashbackContainer.setVisibility(View.GONE);
        vCashbackHeading1 = findViewById(R.id.vHeading1);
        vCashbackHeading2 = findViewById(R.id.vHeading2);
        vRatingLabel = findViewById(R.id.vRatingLabel);
        vRatingLabel.setVisibility(View.GONE);
        vRatingLabelBackground = findViewById(R.id.vRatingLabelBackground);
        vRatingLabelBackground.setVisibility(View.GONE);

        // When verticalDivider is missing, findViewById returns null and the next line throws. The
        // catch then skips the rest of the block, so vReferSp stays null and
        // vAddProfessionalContainer gets no listener.
        try {
            verticalDivider = findViewById(R.id.verticalDivider);
            verticalDivider.setVisibility(View.GONE);

            vReferSp = findViewById(R.id.vReferSp);
            if (vReferSp != null) {
                vReferSp.setVisibility(View.GONE);
            }
            if (vReferSp != null) {
                vReferSp.setOnClickListener(this);
            }

            vAddProfessionalContainer = findViewById(R.id.vAddProfessionalContainer);
            vAddProfessionalContainer.setOnClickListener(this);
        } catch (Exception e) {
            // these views are optional in some layouts
        }


        // The scroll listener casts the layout manager to LinearLayoutManager. Any other manager
        // makes it throw, and that is only logged.
        final RecyclerView beauticianList = findViewById(R.id.vBeauticians);
        final Animation animFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        final Animation animFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
        beauticianList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // The rating label shows only while the first item is visible. Scrolling so
                    // that position 1 is first fades it out, and returning to 0 fades it back in.
                    // Visibility is checked before it is set, so each animation plays only on a
                    // change, not on every scroll event.
                    if (showRating) {
                        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        final int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisibleItemPosition >= 1) {
                            if (vRatingLabel.getVisibility() == View.VISIBLE) {
                                vRatingLabel.startAnimation(animFadeOut);
                            }
                            vRatingLabel.setVisibility(View.INVISIBLE);
                        } else {
                            if (vRatingLabel.getVisibility() == View.INVISIBLE) {
                                vRatingLabel.startAnimation(animFadeIn);
                            }
                            vRatingLabel.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        });
        beauticianList.addItemDecoration(new SpacesItemDecoration(20).applySpaceOnStart().horizontal());
        // The adapter reads its list through getBeauticians and reports taps back through
        // onClickBeautician.
        beauticiansAdapter = new BeauticiansAdapter(this);
        beauticianList.setAdapter(beauticiansAdapter);

        // Recommended services exist only on SummaryActivity. Elsewhere the manager stays null,
        // and every use checks for that.
        if (activity instanceof SummaryActivity) {
            recommendedServicesManager = RecommendedServicesManager.init(activity, this);
        }

        // Runs during construction, so callback.getCategoryId and getHubId must already return
        // usable values.
        fetchBeauticians();
    }

    /**
     * Each request uses a fresh Api object. The reply reaches onApiResult with the same url
     * string, which is how the two request kinds are told apart.
     */
    private void callApiByPost(String url, HashMap<String, Object> params) {
        new Api().post(url, params, this);
    }

    /**
     * Turns the label and its background on or off together and keeps showRating in step, so the
     * scroll listener and the adapter agree.
     */
    private void enableRatingLabel(boolean b) {
        if (b) {
            showRating = true;
            vRatingLabel.setVisibility(View.VISIBLE);
            vRatingLabelBackground.setVisibility(View.VISIBLE);
        } else {
            showRating = false;
            vRatingLabel.setVisibility(View.GONE);
            vRatingLabelBackground.setVisibility(View.GONE);
        }
    }

    private void fetchBeauticians() {
        callApiByPost("/userapi/serviceType", getSpParams());
        // The loader is hidden again in onApiResult on every path of this request.
        callback.onLoader(true);
    }

    private void fetchSpToRefer() {
        callback.onLoader(true);
        callApiByPost("sp-refers", getSpParams());
    }

    private Context getContext() {
        return getActivity();
    }

    /**
     * Both JSON arrays come from the cart services of the host's current category and are filled
     * in cart order. For example, two cart services give two main-subcategory ids and two
     * subcategory ids. A service whose ids throw while being added is skipped.
     */
    private HashMap<String, Object> getSpParams() {
        String userMobileNumber = User.INSTANCE.getMobile();
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());

        params.put("categoryId", callback.getCategoryId());

        final JSONArray serviceids = new JSONArray();
        final JSONArray subcatids = new JSONArray();
        List<Service> cartServices = Cart.getServicesAsList(getCategoryId());
        for (Service cartService : cartServices) {
            try {
                serviceids.put(cartService.getMainSubCategoryId());
                subcatids.put(cartService.getSubCatId());
            } catch (Exception e) {
                // skip services whose ids cannot be read
            }
        }
        params.put("mainSubCategoryIds", serviceids);
        params.put("subCategoryIds", subcatids);

        params.put("mobileNumber", userMobileNumber);
        params.put("hubId", callback.getHubId());

        return params;
    }

    /**
     * Creating the manager also starts the provider request, so the caller receives an instance
     * whose reply is still pending.
     */
    public static BeauticianManager init(BaseActivityOld activity, String alreadySelectedSpId, Callback callback) {
        return new BeauticianManager(activity, alreadySelectedSpId, callback);
    }

    private void showAlert(String message) {
        // The message is rendered as HTML and aligned left, which the premium-charge texts in
        // onClickBeautician rely on for their bold and line-break tags.
        Utility.getAppDialog(getActivity(), message).setMessageGravity(Gravity.LEFT).setIsHtml(true).show();
    }

    /**
     * The cast is unchecked, so the caller's target type must match the view. An id absent from
     * the host layout yields null.
     */
    public <T extends View> T findViewById(int id) {
        final View view = mActivity.findViewById(id);
        return (T) view;
    }

    public Context getActivity() {
        return mActivity;
    }

    /**
     * Creates the list lazily and empty, so the adapter can ask for its size before any reply has
     * arrived.
     */
    @Override
    public List<Objectslot> getBeauticians() {
        if (beauticians == null) {
            beauticians = new ArrayList<>();
        }
        return beauticians;
    }

    @Override
    public String getCategoryId() {
        return callback.getCategoryId();
    }

    @Override
    public boolean isShowRating() {
        return showRating;
    }

    @Override
    public void onApiResult(String url, String response, String err, Object reqObjErr) {
        // An empty reply to either request shows the same toast and hides the loader. A url
        // matching neither branch below does nothing.
        if (TextUtils.isEmpty(response)) {
            Dialogs.showToast(getActivity(), "Servers may be temporarily down. Please try after some time");
            callback.onLoader(false);
            return;
        }

        if (url.equalsIgnoreCase("sp-refers")) {
            final Gson gson = new Gson();
            try {
                final ServiceProviderApi serviceProviderApi = gson.fromJson(response, ServiceProviderApi.class);
                if (serviceProviderApi.getStatus().equalsIgnoreCase("success")) {
                    final List<Objectslot> objectslots = serviceProviderApi.getObjectslot();
                    // A success reply with no providers hides the loader here, because the early
                    // return skips the shared hide at the end of this branch.
                    if (objectslots == null || objectslots.isEmpty()) {
                        callback.onLoader(false);
                        Dialogs.showToast(getContext(), "No previous service provider found!");
                        return;
                    }
                    // The sheet receives the hub, the category and the list from the reply, so any
                    // refreshing is left to the sheet.
                    new ReferProfessionalSheet(mActivity, callback.getHubId(), callback.getCategoryId(), objectslots).show();
                } else {
                    Dialogs.appDialog(getContext(), serviceProviderApi.getMessage()).show();
                }
            } catch (Exception e) {
                Dialogs.appDialog(getContext(), getContext().getString(R.string.something_went_wrong)).show();
            }
            // Runs after success, failure status and parse errors alike.
            callback.onLoader(false);

        } else if (url.equalsIgnoreCase("/userapi/serviceType")) {
            try {
                final Gson gson = new Gson();
                final ServiceProviderApi serviceProviderApi = gson.fromJson(response, ServiceProviderApi.class);
                if (serviceProviderApi.getStatus().equalsIgnoreCase("success")) {
                    // Takes the reply's list as the new backing list. The adapter sees it at the
                    // notifyDataSetChanged call below.
                    beauticians = serviceProviderApi.getObjectslot();
                    if (beauticians != null && !beauticians.isEmpty()) {
                        boolean showRating = false;
                        Objectslot b2Select = null;
                        // One pass does two things. It turns on the rating label when any provider
                        // has a rating above zero, and it finds the preselect target. If several
                        // providers share the target id, the last one wins.
                        for (Objectslot beautician : beauticians) {
                            if (beautician.getRating() > 0) {
                                showRating = true;
                            }
                            if (!TextUtils.isEmpty(mAlreadySelectedSpId) && beautician.getId().equals(mAlreadySelectedSpId)) {
                                b2Select = beautician;
                            }
                        }
                        enableRatingLabel(showRating);
                        // Either the matched provider or the first one is marked selected, and its
                        // service type code becomes the INITIAL_SERVICE_TYPE preference.
                        if (b2Select != null) {
                            b2Select.setSelected(Boolean.TRUE);
                            PreferenceHandler.writeString(getContext(), "INITIAL_SERVICE_TYPE", b2Select.getServiceTypeCode());
                        } else {
                            beauticians.get(0).setSelected(Boolean.TRUE);
                            PreferenceHandler.writeString(getContext(), "INITIAL_SERVICE_TYPE", beauticians.get(0).getServiceTypeCode());
                        }
                        beauticiansAdapter.notifyDataSetChanged();
                        // Publishes the same list object through a static field, so later changes
                        // to selection flags are visible there as well.
                        Constants.objectslot = beauticians;

                        if (b2Select != null) {
                            callback.onBeauticianFound(b2Select);
                        } else {
                            callback.onBeauticianFound(beauticians.get(0));
                        }

                        if (vReferSp != null) {
                            // The refer button needs more than two providers. Three providers show
                            // it; two hide it.
                            if (beauticians.size() > 2) {
                                vReferSp.setVisibility(View.VISIBLE);
                            } else {
                                vReferSp.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        enableRatingLabel(false);
                        if (vReferSp != null) {
                            vReferSp.setVisibility(View.GONE);
                        }
                    }

                    // The cashback banner shows only when the offer is active. Each heading is
                    // shown only if it is non-empty, so a banner can appear with one heading or
                    // none.
                    if (serviceProviderApi.getAdditionalData() != null) {
                        if (serviceProviderApi.getAdditionalData().isExclusiveCashbackActive()) {
                            String heading1 = serviceProviderApi.getAdditionalData().getHeading1();
                            String heading2 = serviceProviderApi.getAdditionalData().getHeading2();

                            if (TextUtils.isEmpty(heading1)) {
                                vCashbackHeading1.setVisibility(View.GONE);
                            } else {
                                vCashbackHeading1.setText(heading1);
                                vCashbackHeading1.setVisibility(View.VISIBLE);
                            }

                            if (TextUtils.isEmpty(heading2)) {
                                vCashbackHeading2.setVisibility(View.GONE);
                            } else {
                                vCashbackHeading2.setText(heading2);
                                vCashbackHeading2.setVisibility(View.VISIBLE);
                            }

                            vCashbackContainer.setVisibility(View.VISIBLE);
                            if (verticalDivider != null) {
                                verticalDivider.setVisibility(View.VISIBLE);
                            }
                        } else {
                            vCashbackContainer.setVisibility(View.GONE);
                            if (verticalDivider != null) {
                                verticalDivider.setVisibility(View.GONE);
                            }
                        }

                        // An empty recommended list hides that section. A null list would throw
                        // here and land in the catch below.
                        if (serviceProviderApi.getAdditionalData().getRecommandedServices().isEmpty()) {
                            if (recommendedServicesManager != null) {
                                recommendedServicesManager.enableRecommendedServices(false);
                            }
                        } else {
                            if (recommendedServicesManager != null) {
                                recommendedServicesManager.setRecommendedServices(serviceProviderApi.getAdditionalData().getRecommandedServices());
                                recommendedServicesManager.enableRecommendedServices(true);
                            }
                        }
                    } else {
                        vCashbackContainer.setVisibility(View.GONE);
                        if (verticalDivider != null) {
                            verticalDivider.setVisibility(View.GONE);
                        }
                        if (recommendedServicesManager != null) {
                            recommendedServicesManager.enableRecommendedServices(false);
                        }
                    }

                } else {
                    // A non-success status turns off the rating label and the refer button, then
                    // shows the server's message. The current list and selection are left as they
                    // were.
                    enableRatingLabel(false);
                    if (vReferSp != null) {
                        vReferSp.setVisibility(View.GONE);
                    }
                    Utility.getAppDialog(getContext(), serviceProviderApi.getMessage()).show();
                }
            } catch (Exception e) {
                // A failed parse or a missing field only logs, turns off the label and hides the
                // refer button. The loader is still hidden below.
                Log.exception(e);
                enableRatingLabel(false);
                if (vReferSp != null) {
                    vReferSp.setVisibility(View.GONE);
                }
            }
            callback.onLoader(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Guards against repeated taps before either branch runs.
        Utility.disableDoubleClick(v);

        if (v == vAddProfessionalContainer) {
            if (mActivity != null) {
                // After a professional is added, the sheet asks for a reload. fetchBeauticians
                // then repeats the provider request, and the reply reselects and re-notifies the
                // host.
                new AddProfessionalSheet(mActivity, callback.getHubId(), callback.getCategoryId(), new AddProfessionalSheet.Callback() {
                    @Override
                    public void onRequireSpRefresh() {
                        callback.onLoader(true);
                        fetchBeauticians();
                    }
                }).show();
            }
        } else if (v == vReferSp) {
            // Shows the loader and posts the refer request. The reply is handled in the sp-refers
            // branch of onApiResult.
            fetchSpToRefer();
        }
    }

    @Override
    public void onClickBeautician(Objectslot beautician) {
        try {
            PreferenceHandler.writeString(getContext(), "INITIAL_SERVICE_TYPE", beautician.getServiceTypeCode());
            // Clears every item's flag and then sets it on the item whose id matches the tapped
            // one. Before clearing, the loop records the item that was selected, and if several
            // were, the last one wins.
            for (Objectslot item : getBeauticians()) {
                if (item.isSelected()) {
                    previouslySelectedBeautician = item;
                }
                item.setSelected(Boolean.FALSE);
                if (item.getId().equals(beautician.getId())) {
                    item.setSelected(Boolean.TRUE);
                }
            }
            beauticiansAdapter.notifyDataSetChanged();

            final String ServiceTypeCode = beautician.getServiceTypeCode();
            final Integer ServiceTypeCharge = beautician.getPerMinCharge();
            final String ServiceTypeId = beautician.getServiceTypeId();
            final boolean isService = beautician.getIsService();
            // The same service type code is written under three keys, alongside the service type
            // id and the app-wide services flag.
            PreferenceHandler.writeString(getContext(), "servicerating", ServiceTypeCode);
            PreferenceHandler.writeString(getContext(), "servicecode", ServiceTypeCode);
            PreferenceHandler.writeString(getContext(), "servicetype", beautician.getServiceTypeCode());
            PreferenceHandler.writeString(getContext(), "serviceid", ServiceTypeId);
            App.getInstance().setIsServices(isService);

            // Selection and preferences are already updated at this point. A non-numeric code, or
            // no earlier selection, throws here, and the catch at the end only logs it.
            final int newServiceTypeCode = Integer.parseInt(beautician.getServiceTypeCode());
            final int oldServiceTypeCode = Integer.parseInt(previouslySelectedBeautician.getServiceTypeCode());
            int additionalCharge = callback.onChangeBeautician(beautician);
            // The host's charge is made non-negative. For example, -150 becomes 150 and adds a
            // line asking for 150 extra. A charge of 0 leaves the snippet empty.
            additionalCharge = Math.abs(additionalCharge);
            final String additionalChargeSnippet = additionalCharge <= 0 ? "" : "<br>You have to pay <b>" + getContext().getString(R.string.rs_symbol) + additionalCharge + " </b>extra.";
            // There are four cases: a higher service type code, a lower one, equal codes that are
            // both zero, and equal codes that are not zero.
            if (newServiceTypeCode > oldServiceTypeCode) {
                if (beautician.getIsService() == false) {
                    String msg = "Premium Service Provider charges_" +
                            "Team Yes Madam will try their best to send the selected service provider as per the availability of the slots of the service provider.<br>" +
                            "Premium Service Provider charges of <b>Rs. " + beautician.getPerMinCharge() +
                            "/min </b>will be applicable for this Expert." +
                            additionalChargeSnippet + "<br><br>" +
                            "<b><u>Features of Premium Service Provider</u></b><br><br> 7 star rated premium service provider.<br><br>" +
                            "<b>Enjoy your pampering session with premium service provider</b><br><br>" +
                            "Do you want to proceed?";
                    // Ids are compared as integers, so tapping the provider that is already
                    // selected shows no dialog.
                    if (Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId())) {
                        showAlert(msg);
                    }
                } else if (beautician.getIsService() == true) {
                    // For providers flagged as a service, the premium dialog is skipped when there
                    // is no extra charge of at least 1.
                    if (additionalCharge < 1) {
                        return;
                    }
                    String msg = "Premium Service Provider charges_" +
                            "Premium Service Provider charges of <b>Rs. " + beautician.getPerMinCharge() +
                            "/min </b>will be applicable for this Expert." +
                            additionalChargeSnippet + "<br><br>" +
                            "<b><u>Features of Premium Service Provider</u></b><br><br> 7 star rated premium service provider.<br><br>" +
                            "<b>Enjoy your pampering session with premium service provider</b><br><br>" +
                            "Do you want to proceed?";
                    if (Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId())) {
                        showAlert(msg);
                    }
                }
            } else if (Integer.parseInt(beautician.getServiceTypeCode()) < Integer.parseInt(previouslySelectedBeautician.getServiceTypeCode())) {
                if (beautician.getIsService() == false && Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId())) {
                    Utility.getAppDialog(getActivity(), "" +
                            "Team Yes Madam will try their best to send the selected service provider as per the availability of the slots " +
                            "of the service provider.").show();
                }
            } else if (Integer.parseInt(beautician.getServiceTypeCode()) == 0) {
                if (Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId()) && beautician.getIsService() == false) {
                    Utility.getAppDialog(getActivity(), "" +
                            "Team Yes Madam will try their best to send the selected service provider as per the availability of the slots " +
                            "of the service provider.").show();
                }
            } else {
                if (beautician.getIsService() == false) {
                    String msg = "Premium Service Provider charges_" +
                            "Team Yes Madam will try their best to send the selected service provider as per the availability of the slots of the service provider.<br>" +
                            "Premium Service Provider charges of <b>Rs. " + beautician.getPerMinCharge() +
                            "/min </b>will be applicable for this Expert." +
                            additionalChargeSnippet + "<br><br>" +
                            "<b><u>Features of Premium Service Provider</u></b><br><br> 7 star rated premium service provider.<br><br>" +
                            "<b>Enjoy your pampering session with premium service provider</b><br><br>" +
                            "Do you want to proceed?";
                    if (Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId())) {
                        showAlert(msg);
                    }
                } else if (beautician.getIsService() == true) {
                    if (additionalCharge < 1) {
                        return;
                    }
                    String msg = "Premium Service Provider charges_" +
                            "Premium Service Provider charges of <b>Rs. " + beautician.getPerMinCharge() +
                            "/min </b>will be applicable for this Expert." +
                            additionalChargeSnippet + "<br><br>" +
                            "<b><u>Features of Premium Service Provider</u></b><br><br> 7 star rated premium service provider.<br><br>" +
                            "<b>Enjoy your pampering session with premium service provider</b><br><br>" +
                            "Do you want to proceed?";
                    if (Integer.parseInt(previouslySelectedBeautician.getId()) != Integer.parseInt(beautician.getId())) {
                        showAlert(msg);
                    }
                }
            }
        } catch (Exception e) {
            // Logs every failure above, including parse errors.
            Log.exception(e);
        }
    }

    @Override
    public void refresh() {
        // Forwards a refresh request from the recommended-services manager to the host.
        callback.refresh();
    }

    /**
     * Does nothing when the host is not a SummaryActivity, because no recommended-services manager
     * was created.
     */
    public void refreshRecommendedServices() {
        if (recommendedServicesManager != null) {
            recommendedServicesManager.refresh();
        }
    }
}
