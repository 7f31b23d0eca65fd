/*
 * The constructor builds a high-accuracy request with a 5-second interval. begin checks the
 * settings against that request and sends the outcome to the callback. When the failure can be
 * resolved, the callback decides whether the system dialog is launched, and the hosting activity
 * must pass its results to onActivityResult for the answer to come back. startLocationUpdate arms
 * a 30-second time-out that the first fix cancels. The settings listeners are bound to the
 * activity, so they are dropped when it stops.
 */
package dorlelor.app.com.yesmadamservices.utitlity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.Priority;

/**
 * Fused location for a screen: begin() checks that the location settings allow a high-accuracy
 * fix (asking the user to turn on GPS when they don't), then startLocationUpdate() delivers fixes
 * until stopLocationUpdate(), or reports a time-out when none comes.
 */
public class LocationHelper {

    /**
     * The hosting activity's onActivityResult receives this code with the GPS dialog's answer and
     * must pass it on here.
     */
    public static final int REQUEST_CHECK_SETTINGS = 2001;
    private static final long INTERVAL_MS = 5000;
    private static final long TIME_OUT_MS = 30000;

    private final Activity mActivity;
    private final Callback mCallback;
    private final FusedLocationProviderClient mClient;
    private final LocationRequest mRequest;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set when the dialog is first launched and never reset, so later checks can tell the callback
     * it was shown before.
     */
    private boolean mGpsDialogShown;

    private final LocationCallback mLocationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            // Every fix cancels the time-out, and nothing re-arms it, so after the first fix
            // updates run with no time-out until stopLocationUpdate.
            mHandler.removeCallbacks(mTimeOut);
            mCallback.onLocationUpdate(result);
        }
    };

    private final Runnable mTimeOut = new Runnable() {
        @Override
        public void run() {
            // Updates are removed before the callback hears of the time-out, so no fix can follow
            // the time-out report.
            stopLocationUpdate();
            mCallback.onLocationTimeOut();
        }
    };

    public LocationHelper(Activity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;
        mClient = LocationServices.getFusedLocationProviderClient(activity);
        mRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, INTERVAL_MS).build();
    }

    /** Checks the location settings; a resolvable failure may show the system's GPS dialog. */
    public void begin() {
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
                .addLocationRequest(mRequest).setAlwaysShow(true).build();
        LocationServices.getSettingsClient(mActivity).checkLocationSettings(settingsRequest)
                .addOnSuccessListener(mActivity, mCallback::onGpsSettingsSuccess)
                .addOnFailureListener(mActivity, e -> {
                    if (e instanceof ResolvableApiException) {
                        // Read before the flag is set below, so the callback sees whether an
                        // earlier attempt showed the dialog. If the callback returns false, no
                        // further callback is made for this check.
                        boolean alreadyShown = mGpsDialogShown;
                        if (mCallback.resolveGpsDialog(alreadyShown)) {
                            try {
                                // Set before launching, so a launch that throws still counts as
                                // shown.
                                mGpsDialogShown = true;
                                ((ResolvableApiException) e).startResolutionForResult(mActivity, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException ex) {
                                mCallback.onException(ex);
                                mCallback.onGpsDialogFailure();
                            }
                        }
                    } else {
                        mCallback.onException(e);
                        mCallback.onGoogleApiClientError();
                    }
                });
    }

    public boolean isGpsEnabled() {
        LocationManager manager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // Reads only the GPS provider, apart from the settings check in begin.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /** Starts fixes; when none arrives in 30 seconds, updates stop and the callback is told. */
    @SuppressLint("MissingPermission")
    public void startLocationUpdate() {
        try {
            // Location permission is not checked here. If it is missing, the SecurityException
            // skips the lines below, so no time-out is armed and only onException is called.
            mClient.requestLocationUpdates(mRequest, mLocationCallback, Looper.getMainLooper());
            // Removing before posting makes a repeated start restart the 30-second window instead
            // of adding a second time-out.
            mHandler.removeCallbacks(mTimeOut);
            mHandler.postDelayed(mTimeOut, TIME_OUT_MS);
        } catch (SecurityException e) {
            mCallback.onException(e);
        }
    }

    public void stopLocationUpdate() {
        mHandler.removeCallbacks(mTimeOut);
        mClient.removeLocationUpdates(mLocationCallback);
    }

    /** Takes the answer to the GPS dialog. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the activity can pass every result through.
        if (requestCode != REQUEST_CHECK_SETTINGS) return;
        if (resultCode == Activity.RESULT_OK) {
            mCallback.onGpsDialogSuccess();
        } else {
            // Any result other than RESULT_OK, including the user cancelling, counts as failure.
            mCallback.onGpsDialogFailure();
        }
    }

    public interface Callback {
        void onException(Exception exception);

        void onGoogleApiClientError();

        void onGpsDialogFailure();

        void onGpsDialogSuccess();

        void onGpsSettingsSuccess(LocationSettingsResponse locationSettingsResponse);

        void onLocationTimeOut();

        void onLocationUpdate(LocationResult result);

        /** isAlreadyShown: the GPS dialog was shown before; return true to show it (again). */
        boolean resolveGpsDialog(boolean isAlreadyShown);
    }
}
