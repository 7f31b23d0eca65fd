/*
 * Requests high-accuracy location updates from the fused provider and hands the caller one LatLng
 * built from the first result that carries a location. fetchCurrentLocation checks permission,
 * creates the client on first use and registers mLocationCallback. That callback removes itself
 * through stopLocationUpdates before reporting, so each fetch yields at most one onLocationFound.
 * The caller supplies the Activity used for the permission check and for creating the client, and
 * can call stopLocationUpdates itself to cancel a request that is still waiting.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;
import com.google.android.gms.maps.model.LatLng;

import dorlelor.app.com.yesmadamservices.core.logger.Log;

/**
 * Finds the device's current location with the fused location provider. The first fix is reported
 * once and the updates stop; without the location permission, or when the request fails, the
 * callback is told the location failed.
 */
public class LocationManager {

    /**
     * Update interval in milliseconds for the LocationRequest; only the first usable result is
     * kept.
     */
    private static final long INTERVAL_MS = 5000;

    private final Callback mCallback;
    /**
     * Stays null until a fetch passes the permission check, then is reused by later fetches;
     * stopLocationUpdates relies on that null.
     */
    private FusedLocationProviderClient mClient;

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            // A result with no location is ignored, and the updates keep running until one
            // arrives.
            if (location == null) return;
            // Updates are removed before reporting, so later results for the same request don't
            // call onLocationFound again.
            stopLocationUpdates();
            mCallback.onLocationFound(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    };

    public LocationManager(Callback callback) {
        mCallback = callback;
    }

    @SuppressLint("MissingPermission")
    public void fetchCurrentLocation() {
        Activity activity = mCallback.getActivity();
        // Either fine or coarse permission is enough; the fetch fails at once only when both are
        // missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            mCallback.onLocationFail();
            return;
        }
        try {
            if (mClient == null) {
                mClient = LocationServices.getFusedLocationProviderClient(activity);
            }
            LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MS).build();
            // Results are delivered on the main looper, so onLocationFound runs on the UI thread.
            // Only a failed registration reaches the failure listener; a registered request that
            // never yields a location produces no callback at all.
            mClient.requestLocationUpdates(request, mLocationCallback, Looper.getMainLooper())
                    .addOnFailureListener(e -> {
                        Log.exception(e);
                        mCallback.onLocationFail();
                    });
        } catch (Exception e) {
            Log.exception(e);
            mCallback.onLocationFail();
        }
    }

    /**
     * Does nothing before the first successful fetch has created the client.
     */
    public void stopLocationUpdates() {
        if (mClient != null) {
            mClient.removeLocationUpdates(mLocationCallback);
        }
    }

    public interface Callback {
        Activity getActivity();

        void onLocationFail();

        void onLocationFound(LatLng latLng);
    }
}
