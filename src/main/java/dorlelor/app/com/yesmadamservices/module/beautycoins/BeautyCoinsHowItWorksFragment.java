/*
 * Shows the how-it-works tab: a RecyclerView whose BeautyCoinsStepsAdapter pulls a fixed list of
 * four steps through the Callback getSteps. The list is built once per fragment instance, on first
 * request.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;

public class BeautyCoinsHowItWorksFragment extends BaseFragmentOld implements BeautyCoinsStepsAdapter.Callback {
    private BeautyCoinsStepsAdapter mAdapter;
    private List<BeautyCoinsStep> mSteps;

    public static Fragment newInstance() {
        return new BeautyCoinsHowItWorksFragment();
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_beauty_points_how_it_works;
    }

    @Override
    public List<BeautyCoinsStep> getSteps() {
        // Built lazily on first call and then reused. Fragment.getString throws if the fragment is
        // not attached to a context, so this must only be called while the fragment is attached,
        // as it is during adapter binding.
        if (mSteps == null) {
            mSteps = new ArrayList<>();
            mSteps.add(new BeautyCoinsStep("BOOK A SERVICE",
                    "Book a service with Yes Madam - Smart Salon At Home & Wellness App",
                    R.drawable.ic_book));
            mSteps.add(new BeautyCoinsStep("EARN BEAUTY POINTS",
                    "Earn 10 beauty coins for every " + getString(R.string.rs_symbol) + "100 spent on Yes Madam",
                    R.drawable.ic_beauty_coin));
            mSteps.add(new BeautyCoinsStep("REDEEM YOUR BEAUTY COINS",
                    "Redeem your beauty coins on any of our beauty products",
                    R.drawable.ic_bag_yellow));
            mSteps.add(new BeautyCoinsStep("BEAUTY PRODUCT WILL BE DELIVERED ON YOUR NEXT SERVICE",
                    "Beauty product will be delivered on your next service by the service provider",
                    R.drawable.ic_truck_yellow));
        }
        return mSteps;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Passing this lets the adapter fetch its rows through getSteps.
        mAdapter = new BeautyCoinsStepsAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }
}
