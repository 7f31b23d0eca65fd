package com.google.android.libraries.places.widget.model;

/**
 * Stand-in for Google Places' AutocompleteActivityMode: how the search screen is shown.
 */
public enum AutocompleteActivityMode {
    FULLSCREEN
}
