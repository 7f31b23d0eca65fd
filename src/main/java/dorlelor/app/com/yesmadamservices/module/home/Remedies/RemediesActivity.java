/*
 * Shows remedy categories as a selectable list kept in step with a pager that holds one
 * RemediesFragment page per category. onCreate wires the list adapter and the pager, installs a
 * pager adapter built from the still-empty list, and requests the categories. onApiResult fills
 * the shared category list, selects the first entry, rebuilds the pager and applies a category
 * deep link from the intent. Tapping a list item moves the pager, and changing the pager page
 * updates the selected flags and scrolls the list, so both views depend on the same Category
 * objects and their selected flag.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.CustomPagerAdapter;
import dorlelor.app.com.yesmadamservices.misc.PagerFragment;

public class RemediesActivity extends BaseActivityOld
{
    /**
     * Shared by the list adapter, through its callback, and by getFragments; read it through
     * getCategories so it is never null.
     */
    private ArrayList<CategoriesApi.Category> mCategories;

    private RecyclerView vCategories;
    private CategoriesAdapter mCategoriesAdapter;

    private ViewPager vViewPager;

    // Fetch categories...
    private void fetchCategories()
    {
        // The loader is hidden again by the error, empty and unparsable branches of onApiResult.
        loader(true);
        get("/remedies/categories", "");
    }

    @Override
    public void onApiResult(String url, String response, String errorMessage, Object state)
    {
        super.onApiResult(url, response, errorMessage, state);
        // Any empty or null response, whatever the url, shows the error dialog and stops before
        // Gson parses anything.
        if(TextUtils.isEmpty(response))
        {
            dialog("Servers may be temporarily down. Please try after some time");
            loader(false);
            return;
        }
        if(url.equals("/remedies/categories"))
        {
            CategoriesApi categoriesApi = new Gson().fromJson(response, CategoriesApi.class);
            // A null parse result or a missing categories field is handled the same way as an
            // empty list, through the else branch below.
            if(categoriesApi != null && categoriesApi.getCategories() != null)
            {
                // Clearing and refilling keeps the same list object, which the adapter callback
                // keeps returning, instead of replacing it.
                getCategories().clear();
                getCategories().addAll(categoriesApi.getCategories());
                if(getCategories().isEmpty())
                {
                    noDataFound(true);
                    loader(false);
                    return;
                }
                noDataFound(false);
                // Only the first category starts selected, matching pager page 0.
                getCategories().get(0).setSelected(true);
                // getFragments builds its pages from the list as it is at call time; the adapter
                // set in onCreate was built while the list was still empty, so it has to be
                // rebuilt here.
                vViewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), getFragments()));
                mCategoriesAdapter.notifyDataSetChanged();
                // Runs after the pager has its pages, so the matching index it jumps to exists.
                processDeepLink();
            }
            else
            {
                noDataFound(true);
                loader(false);
            }
        }
    }

    /**
     * Creates the list on first use, so callers never see null, even before any response arrives.
     */
    private List<CategoriesApi.Category> getCategories()
    {
        if(mCategories == null)
        {
            mCategories = new ArrayList<>();
        }
        return mCategories;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remedies);
        setUpActionBar(R.drawable.toolbar_back);

        vCategories = findViewById(R.id.vCategories);
        mCategoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.Callback()
        {
            @Override
            public List<CategoriesApi.Category> getCategories()
            {
                return RemediesActivity.this.getCategories();
            }

            @Override
            public void onClickCategory(CategoriesApi.Category category)
            {
                // i starts at -1 and is incremented before each check, so it holds the current
                // index; a match on the third category moves the pager to page 2.
                int i = -1;
                try
                {
                    for(CategoriesApi.Category _category : getCategories())
                    {
                        i++;
                        // Every category is visited, so the previous selection is cleared in the
                        // same pass that sets the new one.
                        if(_category.getId() == category.getId())
                        {
                            // Moving the pager also triggers onPageSelected, which sets the same
                            // flags again and scrolls the list to this position.
                            vViewPager.setCurrentItem(i, true);
                            _category.setSelected(true);
                        }
                        else
                        {
                            _category.setSelected(false);
                        }
                    }
                    mCategoriesAdapter.notifyDataSetChanged();
                }
                catch(Exception ex)
                {
                    Log.exception(ex);
                }
            }
        });
        vCategories.setAdapter(mCategoriesAdapter);

        vViewPager = findViewById(R.id.viewPager);
        vViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                try
                {
                    int i = 0;
                    for(CategoriesApi.Category _category : getCategories())
                    {
                        // The comparison uses i before it is incremented, so only the category at
                        // the pager position is selected; position 1 selects the second category.
                        _category.setSelected(i++ == position);
                    }
                    // The list is refreshed and then scrolled so the selected category is visible;
                    // the cast requires a LinearLayoutManager, and a missing manager throws a
                    // NullPointerException that is caught and logged below.
                    mCategoriesAdapter.notifyDataSetChanged();
                    ((LinearLayoutManager) vCategories.getLayoutManager()).scrollToPosition(position);
                }
                catch(ArrayIndexOutOfBoundsException | NullPointerException ex)
                {
                    Log.exception(ex);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
        // Initialize the view pager.
        vViewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), getFragments()));

        // Requested after the pager is set up, because the response handler relies on vViewPager
        // and mCategoriesAdapter already existing.
        fetchCategories();

        // A screen-open event is sent every time onCreate runs, including when the activity is
        // recreated.
        HashMap<String, Object> params = new HashMap<>();
        params.put("Action", "Open");
        Analytics.getInstance().trackEvent("HOME_REMEDIES_SCREEN", params);
    }

    /**
     * Builds one page per category in list order, titled with the category name, so page index
     * equals category index; an empty list gives a pager with no pages.
     */
    private ArrayList<PagerFragment> getFragments()
    {
        final ArrayList<PagerFragment> fragments = new ArrayList<>();
        fragments.clear();
        for(CategoriesApi.Category category : getCategories())
        {
            fragments.add(new PagerFragment(RemediesFragment.newInstance(category), category.getName()));
        }
        return fragments;
    }

    // Process deep link...
    private void processDeepLink()
    {
        if(getIntent() == null)
        {
            return;
        }
        final Intent intent = getIntent();
        // getIntExtra returns 0 when the extra is absent, so 0 means no category deep link.
        final Integer categoryId = intent.getIntExtra("remediesCategoryId", 0);
        if(categoryId == 0)
        {
            return;
        }
        // Jumps without animation to the first category with a matching id; with no match the
        // pager stays on page 0.
        for(int i = 0; i < getCategories().size(); i++)
        {
            final CategoriesApi.Category category = getCategories().get(i);
            if(category.getId() == categoryId)
            {
                vViewPager.setCurrentItem(i);
                break;
            }
        }
    }
}
