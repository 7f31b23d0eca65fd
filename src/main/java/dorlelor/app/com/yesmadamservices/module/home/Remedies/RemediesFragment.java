/*
 * Shows the sub-categories of one category, and the remedies of the selected sub-category, as one
 * page of the categories pager. The category comes in as a parcelable argument. onViewCreated
 * builds both lists and requests the sub-categories. That response selects the first sub-category,
 * or a deep-linked one, and each selection requests its remedies. onApiResult tells the two
 * responses apart by url, and a remedies response can open RemedyDetailsActivity directly when the
 * host activity's intent names a remedy.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class RemediesFragment extends BaseFragmentOld
{
    public static final String KEY_CATEGORY = "KEY_CATEGORY";
    /**
     * Read from the arguments in onCreate; onViewCreated and fetchRemedies both call getId on it,
     * so it must be set by then.
     */
    private CategoriesApi.Category mCategory;
    /**
     * Created lazily by getSubCategories; the sub-category adapter reads it through its callback.
     */
    private List<SubCategoriesApi.SubCategory> mSubCategories;

    private RecyclerView vSubCategories;
    private SubCategoriesAdapter mSubCategoriesAdapter;

    /**
     * Created lazily by getRemedies and refilled in place, so the remedies adapter callback always
     * returns this same list.
     */
    private ArrayList<RemediesApi.Remedy> mRemedies;
    private View vSubCategoryImageContainer;
    private AppCompatImageView vSubCategoryImage;
    private RecyclerView vRemedies;
    private RemediesAdapter mRemediesAdapter;

    /**
     * The category is stored as a Parcelable under KEY_CATEGORY, and onCreate reads the same key
     * back.
     */
    public static Fragment newInstance(CategoriesApi.Category category)
    {
        final Fragment fragment = new RemediesFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CATEGORY, category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getFragmentLayout()
    {
        return R.layout.fragment_remedies;
    }

    // OnApiResult...
    @Override
    public void onApiResult(String url, String response, String errorMessage, Object state)
    {
        super.onApiResult(url, response, errorMessage, state);
        if(TextUtils.isEmpty(response))
        {
            dialog("Servers may be temporarily down. Please try after some time");
            loader(false);
            return;
        }
        if(url.equals("/remedies/sub-categories"))
        {
            final SubCategoriesApi subCategoriesApi = new Gson().fromJson(response, SubCategoriesApi.class);
            // With no sub-categories no remedies are requested, and only the no-data view and a
            // hidden loader remain.
            if(subCategoriesApi == null || subCategoriesApi.getSubCategories() == null || subCategoriesApi.getSubCategories().isEmpty())
            {
                noDataFound(true);
                loader(false);
                return;
            }
            noDataFound(false);
            getSubCategories().clear();
            getSubCategories().addAll(subCategoriesApi.getSubCategories());
            // Selecting the first sub-category also requests its remedies, so the loader stays
            // visible until the remedies response.
            onSelectSubCategory(getSubCategories().get(0));
            // When the intent names a sub-category that is in the list, it is selected too, which
            // starts a second remedies request after the first.
            processDeepLink();
        }
        else if(url.equals("/remedies"))
        {
            final RemediesApi remediesApi = new Gson().fromJson(response, RemediesApi.class);
            // A missing or empty list shows the no-data view and clears the previous remedies.
            if(remediesApi == null || remediesApi.getRemedies() == null || remediesApi.getRemedies().isEmpty())
            {
                getRemedies().clear();
                mRemediesAdapter.notifyDataSetChanged();
                noDataFound(true);
                loader(false);
                return;
            }
            noDataFound(false);
            // Cleared and refilled rather than replaced, so the adapter keeps reading the same
            // list object.
            getRemedies().clear();
            getRemedies().addAll(remediesApi.getRemedies());
            mRemediesAdapter.notifyDataSetChanged();
            loader(false);
            // Runs once the list is filled, so a found index matches the adapter position used for
            // scrolling.
            processRemedyDeepLink();
        }
    }

    // OnCreate...
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if(getArguments() != null)
        {
            // mCategory has to be set here, before onViewCreated calls fetchSubCategories.
            mCategory = getArguments().getParcelable(KEY_CATEGORY);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Initialize the sub categories.
        vSubCategories = view.findViewById(R.id.vSubCategories);
        mSubCategoriesAdapter = new SubCategoriesAdapter(new SubCategoriesAdapter.Callback()
        {
            @Override
            public List<SubCategoriesApi.SubCategory> getSubCategories()
            {
                return RemediesFragment.this.getSubCategories();
            }

            @Override
            public void onClickSubCategory(SubCategoriesApi.SubCategory subCategory)
            {
                onSelectSubCategory(subCategory);
            }
        });
        vSubCategories.setAdapter(mSubCategoriesAdapter);

        // Sub Category Image container...
        vSubCategoryImageContainer = view.findViewById(R.id.vSubCategoryImageContainer);
        // Hidden until the selected sub-category has a non-empty image url.
        vSubCategoryImageContainer.setVisibility(View.GONE);
        vSubCategoryImage = view.findViewById(R.id.vSubCategoryImage);

        // Remedies...
        vRemedies = view.findViewById(R.id.vRemedies);
        vRemedies.setHasFixedSize(true);
        vRemedies.setNestedScrollingEnabled(false);
        vRemedies.addItemDecoration(new SpacesItemDecoration(8));
        mRemediesAdapter = new RemediesAdapter(new RemediesAdapter.Callback()
        {
            @Override
            public List<RemediesApi.Remedy> getRemedies()
            {
                return RemediesFragment.this.getRemedies();
            }

            @Override
            public void onClickRemedy(RemediesApi.Remedy remedy)
            {
                // RemedyDetailsActivity reads this extra back with getSerializableExtra under the
                // same key.
                final Intent intent = new Intent(getContext(), RemedyDetailsActivity.class);
                intent.putExtra(RemedyDetailsActivity.KEY_REMEDY, remedy);
                startActivity(intent);
            }
        });
        vRemedies.setAdapter(mRemediesAdapter);

        // The view-related fields are all assigned above this point, so the response handler can
        // use them when the sub-categories arrive.
        fetchSubCategories(mCategory.getId());
    }

    // Fetch remedies...
    private void fetchRemedies(SubCategoriesApi.SubCategory subCategory)
    {
        // The query carries both ids; category 4 with sub-category 9 gives "?cid=4&scid=9".
        loader(true);
        get("/remedies", "?cid=" + mCategory.getId() + "&scid=" + subCategory.getId());
    }

    // On Select sub categories...
    private void onSelectSubCategory(SubCategoriesApi.SubCategory subCategory)
    {
        // Marks only the sub-category with the matching id as selected, shows the image header
        // when there is an url, and then requests remedies; any exception is logged and hides the
        // loader so it does not stay on screen.
        try
        {
            for(SubCategoriesApi.SubCategory _subCategory : getSubCategories())
            {
                _subCategory.setSelected(_subCategory.getId() == subCategory.getId());
            }
            mSubCategoriesAdapter.notifyDataSetChanged();
            if(!TextUtils.isEmpty(subCategory.getImageUrl()))
            {
                vSubCategoryImageContainer.setVisibility(View.VISIBLE);
                Utility.setImage(subCategory.getImageUrl(), vSubCategoryImage);
            }
            else
            {
                vSubCategoryImageContainer.setVisibility(View.GONE);
            }
            // Called for every selection, including a tap on the sub-category that is already
            // selected, so each call sends a new remedies request.
            fetchRemedies(subCategory);
        }
        catch(Exception ex)
        {
            Log.exception(ex);
            loader(false);
        }
    }

    /**
     * Lazily creates the list so the adapter callback and the response handler never get null.
     */
    private List<SubCategoriesApi.SubCategory> getSubCategories()
    {
        if(mSubCategories == null)
        {
            mSubCategories = new ArrayList<>();
        }
        return mSubCategories;
    }

    // Fetch sub categories...
    private void fetchSubCategories(int categoryId)
    {
        // A category id of 7, for example, sends "?cid=7".
        loader(true);
        get("/remedies/sub-categories", "?cid=" + categoryId);
    }

    private ArrayList<RemediesApi.Remedy> getRemedies()
    {
        if(mRemedies == null)
        {
            mRemedies = new ArrayList<>();
        }
        return mRemedies;
    }

    // Process deep link...
    private void processDeepLink()
    {
        if(getActivity() == null || getActivity().getIntent() == null)
        {
            return;
        }
        final Intent intent = getActivity().getIntent();
        // A missing extra gives 0, so the loop below then matches only a sub-category whose id is
        // 0.
        final int subCategoryId = intent.getIntExtra("remediesSubCategoryId", 0);
        try
        {
            // Stops at the first match; with no match the selection made in onApiResult stays.
            for(int i = 0; i < getSubCategories().size(); i++)
            {
                final SubCategoriesApi.SubCategory subCategory = getSubCategories().get(i);
                if(subCategory.getId() == subCategoryId)
                {
                    onSelectSubCategory(subCategory);
                    break;
                }
            }
        }
        catch(Exception ex)
        {
            Log.exception(ex);
        }
    }

    // Process remedy's deep link...
    private void processRemedyDeepLink()
    {
        // Nothing to match against without remedies, and no intent to read without a host
        // activity.
        if(getRemedies().isEmpty() || getActivity() == null || getActivity().getIntent() == null)
        {
            return;
        }
        final Intent intent = getActivity().getIntent();
        // 0 is the value returned for a missing extra and means no remedy deep link.
        final int remedyId = intent.getIntExtra("remedyId", 0);
        if(remedyId == 0)
        {
            return;
        }
        for(int i = 0; i < getRemedies().size(); i++)
        {
            final RemediesApi.Remedy remedy = getRemedies().get(i);
            if(remedy.getId() == remedyId)
            {
                // The list is scrolled to the linked remedy before its details screen opens over
                // it.
                vRemedies.smoothScrollToPosition(i);
                // Removing the extra from the activity intent keeps the same remedy from opening
                // again on a later remedies load, for example after another sub-category is
                // chosen.
                intent.removeExtra("remedyId");
                final Intent intent1 = new Intent(getContext(), RemedyDetailsActivity.class);
                intent1.putExtra(RemedyDetailsActivity.KEY_REMEDY, remedy);
                startActivity(intent1);
                return;
            }
        }
    }
}
