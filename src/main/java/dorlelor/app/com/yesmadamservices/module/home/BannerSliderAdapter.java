/*
 * Feeds a ViewPager one banner page per string in its list, inflating a row layout and handing the
 * string to Utility.setImage for the page's image view. update replaces the whole list. Because
 * every page reports POSITION_NONE, the pager rebuilds all pages after each change rather than
 * keeping stale ones.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BannerSliderAdapter extends PagerAdapter {
    private final List<String> sliders = new ArrayList<>();

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return sliders.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated view itself is returned as the page key, which isViewFromObject relies on.
        String slider = sliders.get(position);
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(R.layout.row_home_banner, container, false);
        ImageView vBannerImage = view.findViewById(R.id.image_display);
        Utility.setImage(slider, vBannerImage);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void update(List<String> data) {
        // A null list leaves the current banners in place, while an empty list clears them.
        if (data == null) return;
        sliders.clear();
        sliders.addAll(data);
        notifyDataSetChanged();
    }
}
