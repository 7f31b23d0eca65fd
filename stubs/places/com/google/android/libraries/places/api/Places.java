package com.google.android.libraries.places.api;

import android.content.Context;

/**
 * Stand-in for Google Places' Places: keeps the API key it is initialised with. The place search
 * itself is the stand-in AutocompleteActivity, which asks Android's Geocoder.
 */
public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
