/*
 * Both findAddress overloads leave the chosen point in mLatLng and its reverse-geocode result in
 * mResult, and save reads those two fields, so save only goes on after a successful find and
 * otherwise reports an error. save writes the preferences first. It then either ends at once for a
 * temporary address or goes to the repository, which adds a new address and then makes it the
 * default, or updates an existing one. onSaveAddress fires once that chain succeeds. A lookup by
 * name runs on its own thread and hands its result back through the main-thread handler.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.utitlity.GeoCodeUtils;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

/**
 * Resolves the location picked on the map or searched by name, and saves it: into preferences for
 * a temporary address, and also on the server (added and made the default, or updated) for a
 * stored one.
 */
public class AddressManager {

    private final Callback mCallback;
    /**
     * Bound to the main looper, so the name lookup, which runs on its own thread, reports to the
     * callback and sets mLatLng and mResult on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Set only by a successful findAddress; while it is null, save writes nothing and reports an
     * error instead.
     */
    private LatLng mLatLng;
    /**
     * Reverse-geocode result for mLatLng; for a searched address it stays null until that lookup
     * returns, and a save before then stores an empty place id, city, state and pincode.
     */
    private GeoCodedAddress.ResultsBean mResult;

    public AddressManager(Callback callback) {
        mCallback = callback;
    }

    private static Context getContext() {
        return Core.getAppContext();
    }

    /**
     * Null when either value is empty or not a number.
     */
    public static LatLng convertToLatLng(String lat, String lng) {
        // The broad catch turns every parse failure into null: a null string throws
        // NullPointerException and "abc" or "" throws NumberFormatException, while "12.97" and
        // "77.59" give a point.
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverse geocodes the point and reports the address found there.
     */
    public void findAddress(LatLng latLng) {
        // Both fields are set only inside the reply, so a save made before it arrives still uses
        // the previous point.
        GeoCodeUtils.getInstance(result -> {
            mLatLng = latLng;
            mResult = result;
            mCallback.onAddressFound(result.getFormatted_address(), latLng);
        }).reverseGeoCode(latLng.latitude, latLng.longitude);
    }

    /**
     * Finds the point of a searched address: from the google_address cache that the search filled,
     * else with the Geocoder. The address text is reported as it was searched.
     */
    public void findAddress(String address) {
        new Thread(() -> {
            LatLng latLng = null;
            try {
                // The database and Geocoder calls block, so they run here on the new thread rather
                // than on the main one.
                GoogleAddressesDao dao = AppDatabase.getDatabase(getContext()).googleAddressesDao();
                GoogleAddressTable cached = dao.retrieve(address);
                if (cached != null) {
                    // A cached row whose coordinates do not parse gives null here, so the Geocoder
                    // is asked next as if nothing were cached.
                    latLng = convertToLatLng(cached.getLatitude(), cached.getLongitude());
                }
                if (latLng == null) {
                    @SuppressWarnings("deprecation")
                    List<android.location.Address> found = new Geocoder(getContext(), Locale.getDefault()).getFromLocationName(address, 1);
                    if (found != null && !found.isEmpty()) {
                        latLng = new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude());
                        // The match is cached under the exact searched text, so the same search
                        // next time is answered from the table; the REPLACE insert overwrites an
                        // older row for that text.
                        GoogleAddressTable table = new GoogleAddressTable();
                        table.setAddress(address);
                        table.setLatitude(String.valueOf(latLng.latitude));
                        table.setLongitude(String.valueOf(latLng.longitude));
                        dao.insert(table);
                    }
                }
            } catch (Exception e) {
                // A failure anywhere above is only logged; the null point then becomes the error
                // message below.
                Log.exception(e);
            }
            // Copied to a final local so the lambda posted to the main thread can capture it.
            final LatLng point = latLng;
            mHandler.post(() -> {
                if (point == null) {
                    mCallback.onError("Unable to find this address. Please pick it on the map");
                    return;
                }
                mLatLng = point;
                // Cleared so a result from an earlier point is not saved with this one.
                mResult = null;
                // The city, state and pincode of the point are filled in when its reverse geocode
                // returns.
                GeoCodeUtils.getInstance(result -> mResult = result).reverseGeoCode(point.latitude, point.longitude);
                mCallback.onAddressFound(address, point);
            });
        }).start();
    }

    /**
     * address is the location found on the map; houseNo and landmark are typed by the user. They
     * are kept in preferences, where the home screen and the address requests read them.
     */
    public void save(String address, String houseNo, String landmark) {
        if (mLatLng == null) {
            mCallback.onError("Please pick your location on the map");
            return;
        }
        // Written before the server call, so preferences keep the new location even if the request
        // fails; add and update read the coordinates, city, state and pincode back from them
        // through getAddressParams.
        saveInPreferences(address, houseNo, landmark);

        if (mCallback.isTemporaryAddress()) {
            mCallback.onSaveAddress();
            return;
        }

        String addressId = mCallback.getAddressId();
        AddressRepository.Callback repositoryCallback = new AddressRepository.Callback() {
            @Override
            public void onError(String message) {
                mCallback.onError(message);
            }

            @Override
            public void onAdd(JSONObject response) {
                JSONObject object = response.optJSONObject("object");
                // A reply without an object gives an empty id, which is still passed to
                // setDefault.
                String newId = object != null ? object.optString("address_id") : "";
                // Reuses this same callback, so the set-default reply arrives in onDefaultAddress
                // below, which completes the save; a reply whose object has address_id 42 makes 42
                // the default.
                AddressRepository.getInstance(this).setDefault(newId);
            }

            @Override
            public void onDefaultAddress(Address address) {
                mCallback.onSaveAddress();
            }

            @Override
            public void onUpdate(JSONObject response) {
                mCallback.onSaveAddress();
            }
        };
        // Both null and "" take the add path; any other id updates that address.
        if (TextUtils.isEmpty(addressId)) {
            AddressRepository.getInstance(repositoryCallback).add(houseNo, landmark, address);
        } else {
            AddressRepository.getInstance(repositoryCallback).update(addressId, houseNo, landmark, address);
        }
    }

    private void saveInPreferences(String address, String houseNo, String landmark) {
        Context context = getContext();
        // Stored as decimal text, so 12.9716 becomes "12.9716", the form convertToLatLng reads
        // back.
        String lat = String.valueOf(mLatLng.latitude);
        String lng = String.valueOf(mLatLng.longitude);
        PreferenceHandler.writeString(context, "lat", lat);
        PreferenceHandler.writeString(context, "lng", lng);
        PreferenceHandler.writeString(context, "location", address);
        PreferenceHandler.writeString(context, "address", address);
        PreferenceHandler.writeString(context, "landmark", address);
        PreferenceHandler.writeString(context, "BUILDING_NAME", houseNo);
        PreferenceHandler.writeString(context, "STREET_COLONY", landmark);
        PreferenceHandler.writeString(context, "PLACE_ID", mResult != null ? mResult.getPlace_id() : "");

        String city = "", state = "", pincode = "";
        // Each component is tested against the three types in turn: a later component of the same
        // kind overwrites an earlier value, and a component tagged with both locality and
        // postal_code counts only as the city.
        if (mResult != null && mResult.getAddress_components() != null) {
            for (GeoCodedAddress.ResultsBean.AddressComponentsBean component : mResult.getAddress_components()) {
                List<String> types = component.getTypes();
                if (types.contains("locality")) {
                    city = component.getLong_name();
                } else if (types.contains("administrative_area_level_1")) {
                    state = component.getLong_name();
                } else if (types.contains("postal_code")) {
                    pincode = component.getLong_name();
                }
            }
        }
        // Each value is written under two keys; of these, getAddressParams reads loc_city,
        // loc_state and postalcode.
        PreferenceHandler.writeString(context, "loc_city", city);
        PreferenceHandler.writeString(context, "city", city);
        PreferenceHandler.writeString(context, "loc_state", state);
        PreferenceHandler.writeString(context, "state", state);
        PreferenceHandler.writeString(context, "postalcode", pincode);
        PreferenceHandler.writeString(context, "pincode", pincode);
    }

    /**
     * getAddressId and isTemporaryAddress choose the save path, and the on-methods receive
     * results; those after findAddress(String) are called on the main thread.
     */
    public interface Callback {
        String getAddressId();

        boolean isTemporaryAddress();

        void onAddressFound(String address, LatLng latLng);

        void onError(String message);

        void onSaveAddress();
    }
}
