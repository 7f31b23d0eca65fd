/*
 * Debounces typing in the search box, geocodes the text once it settles on a worker thread, saves
 * every match with its coordinates in the local google_address table and lists the match strings.
 * afterTextChanged stores the trimmed text in mQuery and reschedules mSearch on the main handler.
 * When mSearch fires it reads mQuery, and the worker thread posts its results back to the same
 * handler, where they are shown only if mQuery still holds that text. A tap on a row cancels any
 * waiting search, hides the list and keyboard, and passes the chosen string to the callback.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.content.Context;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.core.logger.Log;

/**
 * The search box of the map screen. Typed text is looked up with the Geocoder after a short pause;
 * the addresses found are listed and kept with their points in the google_address cache, where
 * AddressManager finds the one picked. Hidden while a location is being shared.
 */
public class SearchManager implements TextWatcher, SearchAdapter.Callback {

    /**
     * Trimmed text shorter than this hides the list and starts no search: "ab" hides it, "abc" is
     * looked up.
     */
    private static final int MIN_LENGTH = 3;
    /**
     * Wait after the last edit before searching; each edit inside the wait restarts it.
     */
    private static final long DELAY_MS = 500;
    /**
     * Most matches asked from the Geocoder per query.
     */
    private static final int MAX_RESULTS = 5;

    private final Context mContext;
    private final Callback mCallback;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final EditText vSearch;
    private final ListView vSearchResults;
    private final SearchAdapter mAdapter;
    /**
     * Latest trimmed text, written only on the main thread; mSearch reads it when it fires, and
     * the result post compares against it.
     */
    private String mQuery = "";

    /**
     * Kept as one instance so removeCallbacks can cancel the waiting search by identity.
     */
    private final Runnable mSearch = new Runnable() {
        @Override
        public void run() {
            search(mQuery);
        }
    };

    public SearchManager(AddAddressActivity activity, Callback callback) {
        mContext = activity;
        mCallback = callback;
        vSearch = activity.findViewById(R.id.vSearch);
        vSearchResults = activity.findViewById(R.id.vSearchResults);
        mAdapter = new SearchAdapter(this);
        vSearchResults.setAdapter(mAdapter);
        vSearchResults.setVisibility(View.GONE);

        // In share mode the whole search container is hidden and no text listener is attached, so
        // no search can ever start.
        if (callback.isFetchLocationToShare()) {
            activity.findViewById(R.id.vSearchContainer).setVisibility(View.GONE);
            return;
        }
        vSearch.addTextChangedListener(this);
    }

    private void search(String query) {
        // Geocoding and the inserts run off the main thread. Each search starts its own thread, so
        // replies for different queries can come back in any order.
        new Thread(() -> {
            ArrayList<String> addresses = new ArrayList<>();
            try {
                @SuppressWarnings("deprecation")
                List<android.location.Address> found = new Geocoder(mContext, Locale.getDefault()).getFromLocationName(query, MAX_RESULTS);
                if (found != null) {
                    GoogleAddressesDao dao = AppDatabase.getDatabase(mContext).googleAddressesDao();
                    for (android.location.Address address : found) {
                        List<String> lines = new ArrayList<>();
                        // Lines run from index 0 through getMaxAddressLineIndex inclusive and are
                        // joined with ", ": lines "12 Park Road" and "Pune" give "12 Park Road,
                        // Pune".
                        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                            lines.add(address.getAddressLine(i));
                        }
                        String text = String.join(", ", lines);
                        GoogleAddressTable table = new GoogleAddressTable();
                        table.setAddress(text);
                        table.setLatitude(String.valueOf(address.getLatitude()));
                        table.setLongitude(String.valueOf(address.getLongitude()));
                        // The stored text is exactly the string added to the list, so a tapped row
                        // can be matched back to its saved coordinates by that string.
                        dao.insert(table);
                        addresses.add(text);
                    }
                }
            } catch (Exception e) {
                Log.exception(e);
            }
            // Results go back to the main thread because the adapter and list view are touched
            // there.
            mHandler.post(() -> {
                // A reply for older text is dropped.
                if (!query.equals(mQuery)) return;
                mAdapter.update(addresses);
                // An empty reply hides the list instead of showing an empty one.
                vSearchResults.setVisibility(addresses.isEmpty() ? View.GONE : View.VISIBLE);
            });
        }).start();
    }

    @Override
    public void onClickAddress(String address) {
        // A search still waiting out the delay is cancelled so it doesn't run after the pick.
        mHandler.removeCallbacks(mSearch);
        vSearchResults.setVisibility(View.GONE);
        vSearch.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // If the system service is unavailable, the keyboard is left as it is.
        if (imm != null) imm.hideSoftInputFromWindow(vSearch.getWindowToken(), 0);
        mCallback.onClickSearchedAddress(address);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed before the length check, so "  ab " counts as two characters and searches
        // nothing.
        mQuery = s.toString().trim();
        // Each edit cancels the waiting search, even when the new text is too short to search.
        mHandler.removeCallbacks(mSearch);
        if (mQuery.length() < MIN_LENGTH) {
            vSearchResults.setVisibility(View.GONE);
            return;
        }
        // Restarts the wait; only the text present when it ends is searched, through mQuery.
        mHandler.postDelayed(mSearch, DELAY_MS);
    }

    public interface Callback {
        boolean isFetchLocationToShare();

        void onClickSearchedAddress(String address);
    }
}
