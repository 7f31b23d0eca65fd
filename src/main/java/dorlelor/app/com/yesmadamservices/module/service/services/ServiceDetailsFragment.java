/*
 * Takes the Service from the arguments in onViewCreated and fills the header views at once. It
 * then requests /userapi/description with the service id. The reply shows the banner if there is
 * one and fills the bullet-point adapter created earlier. Without a service argument, nothing is
 * bound and no request is sent.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.Utils;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.module.service.Description;
import dorlelor.app.com.yesmadamservices.module.service.Objectdes;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.ServiceDetailsAdapter;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The body of the service details screen: name, short description, time and price of the service
 * it is given, then its description (banner and titled bullet points) from /userapi/description.
 */
public class ServiceDetailsFragment extends BaseFragmentOld {

    private static final String SERVICE = "SERVICE";
    private static final String URL = "/userapi/description";

    private Service mService;
    private ImageView vBanner;
    private ServiceDetailsAdapter mAdapter;

    /**
     * The service is passed as a Serializable argument because fragment arguments are kept when
     * the system recreates the fragment, which constructor parameters are not.
     */
    public static ServiceDetailsFragment newInstance(Service service) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(SERVICE, service);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_service_details;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Null arguments or a missing key both give null, and the early return below leaves the
        // layout unbound.
        mService = getArguments() == null ? null : (Service) getArguments().getSerializable(SERVICE);
        if (mService == null) return;

        TextView vName = view.findViewById(R.id.vName);
        TextView vShortDesc = view.findViewById(R.id.vShortDesc);
        TextView vTime = view.findViewById(R.id.vTime);
        TextView vPrice = view.findViewById(R.id.vPrice);
        vBanner = view.findViewById(R.id.vBanner);
        // Hidden until a reply confirms both the banner flag and a non-empty URL.
        vBanner.setVisibility(View.GONE);
        RecyclerView vDetails = view.findViewById(R.id.vDetails);
        // Created empty; onApiResult fills it through update once the description arrives.
        mAdapter = new ServiceDetailsAdapter();
        vDetails.setAdapter(mAdapter);

        vName.setText(mService.getName());
        vShortDesc.setText(mService.getShortDesc());
        // Hidden when the short description is null or empty, so it leaves no blank gap.
        vShortDesc.setVisibility(TextUtils.isEmpty(mService.getShortDesc()) ? View.GONE : View.VISIBLE);
        // Time and price share one try. If approxTime or perMinCharge is not a whole number, both
        // views are hidden, even after the time text was already set.
        try {
            vTime.setText(Utils.getFormattedServiceTime(mService.getApproxTime()));
            // Price = minutes × per-minute charge, e.g. 30 × 10 = 300.
            int price = Integer.parseInt(mService.getApproxTime()) * Integer.parseInt(mService.getPerMinCharge());
            vPrice.setText(getString(R.string.rs_symbol) + price);
        } catch (Exception e) {
            vTime.setVisibility(View.GONE);
            vPrice.setVisibility(View.GONE);
        }

        get(URL, "?serviceid=" + mService.getId());
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        // The base class handles the reply first; this method then applies only the parts for this
        // screen.
        super.onApiResult(url, response, error, tag);
        // Only the description reply is used. An empty response, or one that arrives after the
        // fragment is detached, is dropped before any view is touched.
        if (!URL.equals(url) || TextUtils.isEmpty(response) || !isAdded()) return;
        try {
            Description description = new Gson().fromJson(response, Description.class);
            // A non-success status or a missing object leaves the banner hidden and the list
            // empty, with no message shown.
            if (!"success".equalsIgnoreCase(description.getStatus()) || description.getObjectdes() == null) {
                return;
            }
            Objectdes details = description.getObjectdes();
            if (details.isBanner() && !TextUtils.isEmpty(details.getBannerUrl())) {
                vBanner.setVisibility(View.VISIBLE);
                Utility.setImage(details.getBannerUrl(), vBanner);
            }
            mAdapter.update(details.getBulletPoints());
        } catch (Exception e) {
            // Parse failures are only logged; the header filled in onViewCreated stays as it is.
            Log.exception(e);
        }
    }
}
