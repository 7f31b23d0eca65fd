package dorlelor.app.com.yesmadamservices.misc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a fixed list of pages, each a fragment with its tab title.
 */
@SuppressWarnings("deprecation")
public class CustomPagerAdapter extends FragmentStatePagerAdapter {

    private final List<PagerFragment> pages;

    public CustomPagerAdapter(FragmentManager fragmentManager, List<PagerFragment> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
