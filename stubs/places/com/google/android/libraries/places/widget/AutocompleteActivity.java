package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Places' autocomplete screen: the user types an address, Android's Geocoder
 * finds matching places, and the one tapped is returned with RESULT_OK. Only the fields the
 * request asked for are filled. Back returns RESULT_CANCELED.
 */
public class AutocompleteActivity extends Activity {

    private final List<Place> places = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private List<String> fields;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fields = getIntent().getStringArrayListExtra(Autocomplete.EXTRA_FIELDS);
        EditText query = new EditText(this);
        query.setHint(android.R.string.search_go);
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search(v.getText().toString());
            return true;
        });
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, Autocomplete.toResultIntent(places.get(position)));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(query);
        root.addView(list);
        setContentView(root);
    }

    /**
     * Geocodes the text off the main thread, then lists the places found.
     */
    @SuppressWarnings("deprecation")
    private void search(String text) {
        Geocoder geocoder = new Geocoder(this);
        new Thread(() -> {
            List<Place> found = new ArrayList<>();
            List<String> lines = new ArrayList<>();
            try {
                List<Address> addresses = geocoder.getFromLocationName(text, 5);
                if (addresses != null) {
                    for (Address address : addresses) {
                        found.add(toPlace(address));
                        lines.add(addressLine(address));
                    }
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder service, or no text: nothing found.
            }
            runOnUiThread(() -> {
                places.clear();
                places.addAll(found);
                adapter.clear();
                adapter.addAll(lines);
            });
        }).start();
    }

    private static String addressLine(Address address) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            line.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
        }
        return line.toString();
    }

    private Place toPlace(Address address) {
        // The id is always null here, even when the request asks for Place.Field.ID; Google Places
        // fills in the place's id when that field is requested.
        return new Place(null,
                wants("NAME") ? address.getFeatureName() : null,
                wants("ADDRESS") ? addressLine(address) : null,
                wants("LAT_LNG") && address.hasLatitude() && address.hasLongitude()
                        ? new LatLng(address.getLatitude(), address.getLongitude()) : null);
    }

    private boolean wants(String field) {
        return fields == null || fields.contains(field);
    }
}
