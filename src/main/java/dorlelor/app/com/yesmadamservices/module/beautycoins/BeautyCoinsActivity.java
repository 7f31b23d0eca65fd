/*
 * Hosts the beauty-coin screens as tabs in a ViewPager, with a cart badge and a redeem button.
 * onCreate builds the tab list, where the history tab exists only for logged-in users, and links
 * the TabLayout to the pager. It then passes its own launch intent to onNewIntent, so
 * KEY_TAB_INDEX picks the starting tab both on first launch and when a new intent is delivered to
 * the running activity. The cart opens the payment screen and redeem opens the products screen.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.CustomPagerAdapter;
import dorlelor.app.com.yesmadamservices.misc.PagerFragment;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BeautyCoinsActivity extends BaseActivityOld implements View.OnClickListener {
    /**
     * Int extra holding the zero-based tab position to open; it defaults to 0, the first tab.
     */
    public static final String KEY_TAB_INDEX = "KEY_TAB_INDEX";
    private View vContainerCart, vRedeem;
    private TextView vCartItemCount;
    private Animation mCartItemAnim;
    private ViewPager vViewPager;

    @Override
    public void onClick(View view) {
        // Guards against a quick second tap launching the same screen twice.
        Utility.disableDoubleClick(view);
        if (view == vContainerCart) {
            startActivity(new Intent(this, BeautyCoinsPaymentActivity.class));

        } else if (view == vRedeem) {
            startActivity(new Intent(this, BeautyCoinsProductsActivity.class));

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_coins);
        setUpActionBar(R.drawable.toolbar_back);
        // Logged-out users see neither the coin amount nor the history tab.
        if (!User.INSTANCE.isLoggedIn()) {
            findViewById(R.id.vBeautyAmountContainer).setVisibility(View.GONE);
        }
        vRedeem = findViewById(R.id.redeem);
        vRedeem.setOnClickListener(this);

        TabLayout tab_layout = findViewById(R.id.tab_layout);
        vViewPager = findViewById(R.id.view_pager);
        vViewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(),
                getFragments()));
        tab_layout.setupWithViewPager(vViewPager);

        vContainerCart = findViewById(R.id.container_cart);
        vCartItemCount = findViewById(R.id.cart_item_count);
        mCartItemAnim = AnimationUtils.loadAnimation(this, R.anim.cart_item);
        vContainerCart.setOnClickListener(BeautyCoinsActivity.this);

        // Must run after the pager and its adapter are set, because onNewIntent selects a tab on
        // vViewPager.
        onNewIntent(getIntent());
        setCart(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            // ViewPager clamps an out-of-range index to the last page, so index 1 for a logged-out
            // user, who has only one tab, lands on the first tab; any other exception is only
            // logged.
            vViewPager.setCurrentItem(intent.getIntExtra(KEY_TAB_INDEX, 0));
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * List order sets the tab indexes used by KEY_TAB_INDEX: 0 is how it works and 1 is history,
     * which is present only when logged in.
     */
    private ArrayList<PagerFragment> getFragments() {
        ArrayList<PagerFragment> list = new ArrayList<>();
        list.add(new PagerFragment(BeautyCoinsHowItWorksFragment.newInstance(), "HOW IT WORKS"));
        if (User.INSTANCE.isLoggedIn()) {
            list.add(new PagerFragment(BeautyCoinsHistoryFragment.newInstance(), "History"));
        }
        return list;
    }

    /**
     * Each call replaces the badge number and replays the badge animation, even when the count is
     * unchanged.
     */
    public void setCart(int items) {
        vCartItemCount.setText(String.valueOf(items));
        vCartItemCount.startAnimation(mCartItemAnim);
    }
}
