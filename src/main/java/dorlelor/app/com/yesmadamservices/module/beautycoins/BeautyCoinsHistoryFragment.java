/*
 * Shows the history tab: a RecyclerView with the history adapter and spacing, plus
 * swipe-to-refresh. The fragment is the adapter's Callback, supplying a lazily created history
 * list and handling know-more taps by opening a BeautyCoinsStepsDialog with two fixed steps.
 * fetchHistory runs when the view is created and again on each pull-to-refresh.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;

public class BeautyCoinsHistoryFragment extends BaseFragmentOld implements BeautyCoinsHistoryAdapter.Callback {
    private BeautyCoinsHistoryAdapter historyAdapter;
    private List<BeautyCoinsHistoryItem> history;
    private SwipeRefreshLayout vSwipeRefresh;

    /**
     * Factory used when BeautyCoinsActivity builds its tab list.
     */
    public static Fragment newInstance() {
        return new BeautyCoinsHistoryFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_beauty_points_history;
    }

    private void fetchHistory() {

    }

    @Override
    public List<BeautyCoinsHistoryItem> getHistory() {
        // Created on first request, so callers always get a list and never null.
        if (history == null) {
            history = new ArrayList<>();
        }
        return history;
    }

    @Override
    public void onClickKnowMore() {
        // The second step has a null subtitle, so the dialog must handle steps without one.
        List<BeautyCoinsStep> items = new ArrayList<>();
        items.add(new BeautyCoinsStep("You used 50 Beauty Coins for order Biotanica Brightening Face Sheet Mask",
                "Product Code: 000001\nOrder ID: 004577\n20 - 02 - 2020  06:00PM",
                R.drawable.ic_book));
        items.add(new BeautyCoinsStep("Beauty product will be delivered on your next service by beautician",
                null,
                R.drawable.ic_truck_yellow));
        BeautyCoinsStepsDialog dialog = new BeautyCoinsStepsDialog(getContext(), items);
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // The fragment itself is the callback, so know-more taps come back to onClickKnowMore.
        historyAdapter = new BeautyCoinsHistoryAdapter(BeautyCoinsHistoryFragment.this);
        recyclerView.addItemDecoration(new SpacesItemDecoration(12));
        recyclerView.setAdapter(historyAdapter);

        vSwipeRefresh = view.findViewById(R.id.swipeRefresh);
        vSwipeRefresh.setOnRefreshListener(() -> {
            // The spinner is cleared straight away, before fetchHistory runs, so it never stays on
            // the screen.
            vSwipeRefresh.setRefreshing(false);
            fetchHistory();
        });

        // Initial load when the view is first created.
        fetchHistory();
    }
}
