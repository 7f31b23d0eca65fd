package com.truecaller.android.sdk;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the Truecaller SDK's TruecallerSDK. Sign-in with Truecaller can't be used here:
 * isUsable() is false, and a profile request fails, so the app falls back to its own login.
 */
public class TruecallerSDK {

    /**
     * Error type for a request the Truecaller app could not start.
     */
    private static final int ERROR_TYPE_APP_NOT_STARTED = 15;

    private static TruecallerSDK instance;

    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static synchronized void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static synchronized TruecallerSDK getInstance() {
        if (instance == null) {
            throw new IllegalStateException("TruecallerSDK.init has not been called");
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    /**
     * No Truecaller app can share a profile here.
     */
    public boolean isUsable() {
        return false;
    }

    /**
     * Reports on the main thread that the Truecaller app could not be started.
     */
    public void getUserProfile(FragmentActivity activity) {
        new Handler(Looper.getMainLooper()).post(() ->
                scope.callback.onFailureProfileShared(new TrueError(ERROR_TYPE_APP_NOT_STARTED)));
    }

    /**
     * No Truecaller screen is ever started here, so no result is the SDK's to handle.
     */
    public boolean onActivityResultObtained(FragmentActivity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
