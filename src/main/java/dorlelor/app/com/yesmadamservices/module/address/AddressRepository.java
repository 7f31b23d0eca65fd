package dorlelor.app.com.yesmadamservices.module.address;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The user's addresses on the server: list, default, add, update and the service eligibility of a
 * location. Each getInstance call gives a repository bound to its own callback; the last fetched
 * list is shared by all of them until an address changes or the user logs out.
 *
 * An address is stored as address (house or building), address1 (street or landmark typed by the
 * user) and landmark (the location picked on the map), with its coordinates.
 */
public class AddressRepository implements Api.Callback {

    private static final String URL_ADDRESSES = "/userapi/address/all";
    private static final String URL_SET_DEFAULT = "/userapi/address/default";
    private static final String URL_ADD = "/userapi/address/add";
    private static final String URL_UPDATE = "/userapi/address/update";
    private static final String URL_ELIGIBILITY = "eligible/address/validate";

    private static final String TAG_ALL = "all";
    private static final String TAG_DEFAULT = "default";
    private static final String TAG_DEFAULT_OR_NOT_FOUND = "defaultOrNotFound";

    private static final String SERVER_ERROR = "Servers may be temporarily down. Please try after some time";

    private static List<Address> sAddresses;

    private final Callback mCallback;

    private AddressRepository(Callback callback) {
        mCallback = callback;
    }

    public static AddressRepository getInstance(Callback callback) {
        return new AddressRepository(callback);
    }

    private static Context getContext() {
        return Core.getAppContext();
    }

    /**
     * The location kept in preferences (by the home screen, the map picker or Truecaller login), as
     * sent with a new user or a new address.
     */
    public static HashMap<String, Object> getAddressParams() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("address", PreferenceHandler.readString(getContext(), "BUILDING_NAME", ""));
        params.put("address1", PreferenceHandler.readString(getContext(), "STREET_COLONY", ""));
        params.put("landmark", PreferenceHandler.readString(getContext(), "landmark", ""));
        params.put("location", PreferenceHandler.readString(getContext(), "location", ""));
        params.put("city", PreferenceHandler.readString(getContext(), "loc_city", ""));
        params.put("state", PreferenceHandler.readString(getContext(), "loc_state", ""));
        params.put("pincode", PreferenceHandler.readString(getContext(), "postalcode", ""));
        params.put("country", "India");
        params.put("latitude", PreferenceHandler.readString(getContext(), "lat", ""));
        params.put("longitude", PreferenceHandler.readString(getContext(), "lng", ""));
        params.put("placeId", PreferenceHandler.readString(getContext(), "PLACE_ID", ""));
        return params;
    }

    private void get(String url, String tag) {
        new Api().setRequestTag(Utility.getCallingClassName()).setTag(tag).get(url, "", this);
    }

    private void post(String url, HashMap<String, Object> params) {
        new Api().setRequestTag(Utility.getCallingClassName()).post(url, params, this);
    }

    /**
     * Forgets the fetched addresses, e.g. on logout.
     */
    public void ClearAll() {
        sAddresses = null;
    }

    public void getAddresses() {
        get(URL_ADDRESSES, TAG_ALL);
    }

    /**
     * Fetches the addresses and reports the default one, or null when there is none.
     */
    public void fetchDefault() {
        get(URL_ADDRESSES, TAG_DEFAULT);
    }

    /**
     * Reports the default address from the fetched list, fetching it when there is none yet;
     * onAddressNotFound when no address is the default.
     */
    public void getDefaultAddress() {
        if (sAddresses != null) {
            reportDefault(sAddresses, true);
            return;
        }
        get(URL_ADDRESSES, TAG_DEFAULT_OR_NOT_FOUND);
    }

    public void setDefault(String addressId) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("addressId", addressId);
        post(URL_SET_DEFAULT, params);
    }

    /**
     * Adds an address at the location kept in preferences. onAdd gets the server's reply, whose
     * object holds the new address_id.
     */
    public void add(String address, String address1, String landmark) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.putAll(getAddressParams());
        params.put("address", address);
        params.put("address1", address1);
        params.put("landmark", landmark);
        post(URL_ADD, params);
    }

    public void update(String addressId, String address, String address1, String landmark) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.putAll(getAddressParams());
        params.put("addressId", addressId);
        params.put("address", address);
        params.put("address1", address1);
        params.put("landmark", landmark);
        post(URL_UPDATE, params);
    }

    /**
     * Asks whether the location is served for the category. onEligibility gets every parsed reply,
     * eligible or not, with the hub id of an eligible one.
     */
    public void isEligible(String address, String catId, String addressId, String landmark, String lat, String lng, String placeId, String isLocationChanged) {
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("address", address);
        params.put("categoryId", catId);
        params.put("addressId", addressId);
        params.put("landmark", landmark);
        params.put("latitude", lat);
        params.put("longitude", lng);
        params.put("placeId", placeId);
        params.put("isLocationChanged", isLocationChanged);
        post(URL_ELIGIBILITY, params);
    }

    private void reportDefault(List<Address> addresses, boolean reportNotFound) {
        for (Address address : addresses) {
            if (address != null && address.isIsDefault()) {
                mCallback.onDefaultAddress(address);
                return;
            }
        }
        if (reportNotFound) mCallback.onAddressNotFound();
        else mCallback.onDefaultAddress(null);
    }

    @Override
    public void onApiResult(String url, String response, String error, Object tag) {
        if (TextUtils.isEmpty(response)) {
            mCallback.onError(SERVER_ERROR);
            return;
        }
        try {
            switch (url) {
                case URL_ADDRESSES: {
                    AddressesApi api = new Gson().fromJson(response, AddressesApi.class);
                    if (!"success".equalsIgnoreCase(api.getStatus())) {
                        mCallback.onError(api.getMessage());
                        return;
                    }
                    List<Address> addresses = api.getAddresses() == null ? new ArrayList<>() : api.getAddresses();
                    sAddresses = addresses;
                    if (TAG_ALL.equals(tag)) {
                        if (addresses.isEmpty()) mCallback.onAddressNotFound();
                        else mCallback.onGetAddresses(addresses);
                    } else {
                        reportDefault(addresses, TAG_DEFAULT_OR_NOT_FOUND.equals(tag));
                    }
                    break;
                }
                case URL_SET_DEFAULT: {
                    JSONObject json = new JSONObject(response);
                    if (!"success".equalsIgnoreCase(json.optString("status"))) {
                        mCallback.onError(json.optString("message"));
                        return;
                    }
                    sAddresses = null;
                    Address address = new Gson().fromJson(json.getJSONObject("object").toString(), Address.class);
                    mCallback.onDefaultAddress(address);
                    break;
                }
                case URL_ADD:
                case URL_UPDATE: {
                    JSONObject json = new JSONObject(response);
                    if (!"success".equalsIgnoreCase(json.optString("status"))) {
                        mCallback.onError(json.optString("message"));
                        return;
                    }
                    sAddresses = null;
                    if (URL_ADD.equals(url)) mCallback.onAdd(json);
                    else mCallback.onUpdate(json);
                    break;
                }
                case URL_ELIGIBILITY: {
                    JSONObject json = new JSONObject(response);
                    JSONObject object = json.optJSONObject("object");
                    String hubId = object != null ? object.optString("hubid") : "";
                    mCallback.onEligibility(hubId, json);
                    break;
                }
            }
        } catch (Exception e) {
            Log.exception(e);
            mCallback.onError("Something went wrong! Please try after some time");
        }
    }

    /**
     * onError is the only reply every caller must take; each overrides the others it asks for.
     */
    public static abstract class Callback {
        public abstract void onError(String message);

        public void onDefaultAddress(Address address) {
        }

        public void onGetAddresses(List<Address> addresses) {
        }

        public void onAddressNotFound() {
        }

        public void onEligibility(String hubId, JSONObject response) {
        }

        public void onAdd(JSONObject response) {
        }

        public void onUpdate(JSONObject response) {
        }
    }
}
