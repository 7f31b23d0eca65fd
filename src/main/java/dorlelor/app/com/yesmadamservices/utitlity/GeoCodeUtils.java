/*
 * reverseGeoCode starts a new thread for each call and asks Geocoder for at most one address.
 * toResult reshapes that address into a GeoCodedAddress.ResultsBean: a formatted address joined
 * from its lines, the point's location, and components tagged with reverse-geocode type names. The
 * result is posted back through a main-looper handler. Exceptions are logged and dropped, so a
 * failure, like an empty answer, ends without a callback. Each instance holds only its callback,
 * and getInstance builds a new one every time.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.address.GeoCodedAddress;

/**
 * Reverse geocoding with Android's Geocoder, off the main thread. The best address for the point
 * reaches the callback on the main thread, in the shape of a reverse-geocode response; when none
 * is found the callback is not called.
 */
public class GeoCodeUtils {

    private final Callback mCallback;

    private GeoCodeUtils(Callback callback) {
        mCallback = callback;
    }

    public static GeoCodeUtils getInstance(Callback callback) {
        return new GeoCodeUtils(callback);
    }

    /**
     * getFromLocation blocks while it looks up the address, which is why the work runs on its own
     * thread.
     */
    @SuppressWarnings("deprecation")
    public void reverseGeoCode(final double lat, final double lng) {
        // Built on the main looper whatever thread calls this, so the callback always runs on the
        // main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                List<Address> addresses = new Geocoder(Core.getAppContext(), Locale.getDefault())
                        .getFromLocation(lat, lng, 1);
                if (addresses != null && !addresses.isEmpty()) {
                    final GeoCodedAddress.ResultsBean result = toResult(addresses.get(0), lat, lng);
                    handler.post(() -> mCallback.onReverseGeoCode(result));
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }).start();
    }

    private static GeoCodedAddress.ResultsBean toResult(Address address, double lat, double lng) {
        GeoCodedAddress.ResultsBean result = new GeoCodedAddress.ResultsBean();
        List<String> lines = new ArrayList<>();
        // getMaxAddressLineIndex is -1 when the address has no lines, so the loop runs zero times
        // and the formatted address is empty. Two lines "12 Main St" and "Pune" give "12 Main St,
        // Pune".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            lines.add(address.getAddressLine(i));
        }
        result.setFormatted_address(String.join(", ", lines));
        // Geocoder has no place ids.
        result.setPlace_id("");

        GeoCodedAddress.ResultsBean.GeometryBean.LocationBean location = new GeoCodedAddress.ResultsBean.GeometryBean.LocationBean();
        // Falls back to the requested point for any coordinate the address does not carry.
        location.setLat(address.hasLatitude() ? address.getLatitude() : lat);
        location.setLng(address.hasLongitude() ? address.getLongitude() : lng);
        GeoCodedAddress.ResultsBean.GeometryBean geometry = new GeoCodedAddress.ResultsBean.GeometryBean();
        geometry.setLocation(location);
        result.setGeometry(geometry);

        // Components follow this fixed order, from route down to postal code. Null fields are
        // skipped, so the list may be shorter or empty.
        List<GeoCodedAddress.ResultsBean.AddressComponentsBean> components = new ArrayList<>();
        addComponent(components, address.getThoroughfare(), "route");
        addComponent(components, address.getSubLocality(), "sublocality", "political");
        addComponent(components, address.getLocality(), "locality", "political");
        addComponent(components, address.getSubAdminArea(), "administrative_area_level_2", "political");
        addComponent(components, address.getAdminArea(), "administrative_area_level_1", "political");
        addComponent(components, address.getCountryName(), "country", "political");
        addComponent(components, address.getPostalCode(), "postal_code");
        result.setAddress_components(components);
        return result;
    }

    private static void addComponent(List<GeoCodedAddress.ResultsBean.AddressComponentsBean> components,
                                     String name, String... types) {
        // Only null is skipped; an empty name is still added.
        if (name == null) return;
        GeoCodedAddress.ResultsBean.AddressComponentsBean component = new GeoCodedAddress.ResultsBean.AddressComponentsBean();
        component.setLong_name(name);
        component.setTypes(Arrays.asList(types));
        components.add(component);
    }

    public interface Callback {
        void onReverseGeoCode(GeoCodedAddress.ResultsBean result);
    }
}
