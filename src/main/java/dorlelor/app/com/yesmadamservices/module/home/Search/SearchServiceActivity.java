/*
 * Lets the user search services as they type. Text of three or more characters is debounced
 * through a Handler that posts taskSearch, while submitting the query searches at once. search()
 * shows the loader, requests services/search with the encoded text and the hub id read in
 * onCreate, and logs an analytics event. onApiResult parses the reply into SearchApiModel and
 * either fills SearchAdapter or shows the no-data state. searchQuery is shared by all of these:
 * the text listener writes it, taskSearch reads it when it fires, and onApiResult checks it to
 * drop replies that arrive after the box was cleared.
 */
package dorlelor.app.com.yesmadamservices.module.home.Search;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.HashMap;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;

public class SearchServiceActivity extends BaseActivityOld implements SearchAdapter.Callback {

    /**
     * Debounce delay in milliseconds. Typing "sal" then "salo" within 800 ms sends one request,
     * 800 ms after the last keystroke, for "salo".
     */
    private static final long TIME_LAP_SEARCH = 800;
    private Handler handler;
    /**
     * Reads searchQuery when it runs, not when it is posted, so a rescheduled task searches the
     * latest text.
     */
    private final Runnable taskSearch = new Runnable() {
        @Override
        public void run() {
            SearchServiceActivity.this.search(SearchServiceActivity.this.searchQuery);
        }
    };
    private SearchAdapter mSearchAdapter;
    private RecyclerView vRecycler;

    private SearchView vSearchView;

    private String searchQuery;

    private String mHubId;

    /**
     * Each call issues a new request, and replies are matched only by tag. With overlapping
     * requests, each reply updates the screen as it arrives.
     */
    private void search(String query) {

        loader(true);

        get("services/search", "?text=" + Uri.encode(query) + "&hubid=" + mHubId);

        HashMap<String, Object> eventProps = new HashMap<>();
        eventProps.put("search_query", query);

        Analytics.getInstance().trackEvent("SEARCH_SERVICE", eventProps);
    }

    @Override
    public void onApiResult(String tag, String result, String name, Object data) {
        super.onApiResult(tag, result, name, data);

        // Any exception while parsing or reading the model is logged, and the loader is still
        // hidden below. Examples are a reply Gson cannot map or a missing status.
        try {
            if (tag.equals("services/search")) {

                SearchApiModel model = new Gson().fromJson(result, SearchApiModel.class);

                if (model.getStatus().equals("success")) {

                    // A late response is dropped once onQueryTextChange has emptied searchQuery, so it
                    // cannot refill a list that onQueryTextChange already cleared.
                    if (TextUtils.isEmpty(searchQuery)) {
                        loader(false);
                        return;
                    }

                    // An empty result switches to the no-data state without passing anything to
                    // the adapter.
                    if (model.getServices().isEmpty()) {
                        noDataFound(true);
                    } else {
                        noDataFound(false);
                        mSearchAdapter.update(model.getServices());
                    }

                } else {
                    dialog(model.getMessage());
                }
            }
        } catch (Exception e) {
            Log.exception(e);
        }

        // Reached on every path except the early return, which hides the loader itself, so the
        // loader is hidden after every reply.
        loader(false);
    }

    @Override
    public void onClickService(SearchApiModel.Service service) {

        // The service carries this deeplink code into DeepLink.process, so it has to be set before
        // that call.
        service.setDeeplinkCode(1);

        new DeepLink(getActivityContext())
                .process(service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_search_service);

        setUpActionBar(R.drawable.toolbar_back);

        // Created on the main thread in onCreate, so taskSearch runs on the main looper, where it
        // may touch views.
        handler = new Handler();

        // Read once here and sent with every search, so a hub change made while this screen is
        // open is not seen.
        mHubId = PreferenceHandler.readString(this, "hub_id", "");

        vSearchView = findViewById(R.id.search_view);
        vRecycler = findViewById(R.id.recycler_view);

        vRecycler.addItemDecoration(new SpacesItemDecoration(
                8));

        mSearchAdapter = new SearchAdapter(this);

        vRecycler.setAdapter(mSearchAdapter);

        // Expands the search view at once so the user can type without tapping it first.
        vSearchView.onActionViewExpanded();

        vSearchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Submit skips both the length check and the delay, so one or two
                        // characters are searched immediately. Returning false leaves SearchView's
                        // default submit handling in place.
                        searchQuery = query;
                        search(query);
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {

                        // Three or more characters reschedule the debounced search. Removing the
                        // pending task first keeps at most one queued.
                        if (query.length() > 2) {
                            searchQuery = query;
                            handler.removeCallbacks(taskSearch);
                            handler.postDelayed(taskSearch, TIME_LAP_SEARCH);
                        } else {
                            // Two or fewer characters cancel the pending search and clear the
                            // results. Nulling searchQuery makes onApiResult drop any reply still
                            // in flight.
                            handler.removeCallbacks(taskSearch);
                            searchQuery = null;
                            mSearchAdapter.clear();
                        }

                        return false;
                    }
                });
    }
}
