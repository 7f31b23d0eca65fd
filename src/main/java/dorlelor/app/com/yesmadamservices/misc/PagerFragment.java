package dorlelor.app.com.yesmadamservices.misc;

import androidx.fragment.app.Fragment;

/**
 * A page of a CustomPagerAdapter: the fragment and the title of its tab.
 */
public class PagerFragment {

    private final Fragment fragment;
    private final String title;

    public PagerFragment(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
