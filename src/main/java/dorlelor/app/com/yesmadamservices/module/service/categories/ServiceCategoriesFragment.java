/*
 * Shows a main category's category strip, subcategory grid, top banner carousel, slider banners
 * and footer banners, and loads them as a chain. fetchCategories selects the first category, whose
 * onClickCategory calls fetchSubCategories, then fetchBanners, then fetchFooterBanners; each step
 * moves on to the next from both its success and error callbacks. The last step sets view
 * visibility, turns the loader off and may auto-scroll. Every list is created on first use and
 * kept as one object that the adapters read live through callbacks, so a list is changed by
 * clear/addAll and then its adapter is notified. The host activity supplies the main category id
 * and back-button choice through Callback, and the static isRefresh flag decides when onStart
 * starts the chain.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.databinding.FragmentServiceCategoriesBinding;
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.home.HorizontalBannersApi;
import dorlelor.app.com.yesmadamservices.module.home.SliderBannersAdapter;
import dorlelor.app.com.yesmadamservices.module.home.categories.Category;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesActivity;
import dorlelor.app.com.yesmadamservices.module.service.services.SubCategory;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ServiceCategoriesFragment extends BaseFragmentOld {
    /**
     * Static, so one flag is shared by every instance: onViewCreated sets it, and onStart clears
     * it after starting one fetchCategories.
     */
    private static boolean isRefresh;
    private View mView;
    private View vBannersContainer;
    private View vSliderBannersContainer;
    private RecyclerView vBanners;
    private RecyclerView vCategories;
    private RecyclerView vSliderBanners;
    private List<CategoriesTopBannersApi.Banner> mBanners;
    private BannersAdapter mBannersAdapter;
    private List<Category> mCategories;
    private CategoriesAdapter mCategoriesAdapter;
    private List<HorizontalBannersApi.Banner> mHorizontalBanners;
    private SliderBannersAdapter mHorizontalBannersAdapter;
    private FragmentServiceCategoriesBinding binding;
    private String mCategoryId;
    private List<SubCategory> mSubCategories;
    private SubCategoriesAdapter mSubCategoriesAdapter;
    private View vSubcategoriesContainer;
    private List<FooterBannersApi.ObjectBean> mFooterBanners;
    private FooterBannersAdapter mFooterBannersAdapter;
    private RecyclerView vFooterBanners;
    /**
     * Counts category selections and stops at 2. The automatic first selection in fetchCategories
     * brings it to 1, so auto-scroll (which needs 2) only starts from the next selection, normally
     * a user click.
     */
    private int subCategoriesScrollFlag;
    private NestedScrollView vNestedScrollView;
    private Handler mHandler;
    /**
     * Copied from the selected category in onClickCategory and read when a subcategory is clicked,
     * together with isOnlyConsultancy.
     */
    private boolean isConsultation;
    private LoginSheet mLoginDialog;
    /**
     * Subcategory clicked while logged out, kept so it can be replayed through onClickSubCategory
     * after OTP verification.
     */
    private SubCategory mPendingSubCategory;
    private boolean isOnlyConsultancy;

    /**
     * Second step of the chain, for the current category and hub. If it fails, the banners from
     * the previous category stay in the list, and fetchFooterBanners still runs, so the loader is
     * switched off in the end.
     */
    private void fetchBanners() {
        loader(true);
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String error) {
                fetchFooterBanners();
            }

            @Override
            public void onFetchBanners(List<CategoriesTopBannersApi.Banner> banners) {
                super.onFetchBanners(banners);
                // Clear and add, not reassign, because the adapter callback reads this same list
                // object.
                getBanners().clear();
                getBanners().addAll(banners);
                mBannersAdapter.notifyDataSetChanged();

                fetchFooterBanners();
            }
        }).fetchBanners(getCategoryId(), getHubId());
    }

    /**
     * Final step of the chain. New adapters are built only when the returned lists are non-empty.
     * When a list comes back empty it is only cleared, and manageDataVisibility then hides its
     * view.
     */
    private void fetchFooterBanners() {
        loader(true);
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String error) {
                manageDataVisibility();
                loader(false);
            }

            @Override
            public void onFetchFooterBanners(List<FooterBannersApi.ObjectBean> footerBanners, List<HorizontalBannersApi.Banner> banners) {
                super.onFetchFooterBanners(footerBanners, banners);
                getFooterBanners().clear();
                if (!footerBanners.isEmpty()) {
                    getFooterBanners().addAll(footerBanners);
                    setFooterBannersAdapter();
                }
                getSliderBanners().clear();
                if (!banners.isEmpty()) {
                    getSliderBanners().addAll(banners);
                    setSliderBannersAdapter();
                }
                manageDataVisibility();
                loader(false);
                // Runs after the visibility update so the scroll target has its final position.
                scrollToSubCategories();
            }
        }).fetchFooterBanners(mCategoryId, getHubId());
    }

    /**
     * First step after a category is chosen. On success the first subcategory is marked selected
     * before the list is replaced. On error the grid is emptied. Either way the chain continues
     * with fetchBanners.
     */
    private void fetchSubCategories(String categoryId) {
        loader(true);
        new Repository(new Repository.Callback() {
            @Override
            public void onError(String error) {
                fetchBanners();

                getSubCategories().clear();
                mSubCategoriesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFetchSubCategories(List<SubCategory> subCategories) {
                super.onFetchSubCategories(subCategories);
                if (!subCategories.isEmpty()) {
                    subCategories.get(0).setSelected(true);
                }
                getSubCategories().clear();
                getSubCategories().addAll(subCategories);
                mSubCategoriesAdapter.notifyDataSetChanged();

                fetchBanners();
            }
        }).fetchSubCategories(categoryId);
    }

    /**
     * A host activity that does not implement Callback makes the cast throw, which is caught, so
     * null means "no host callback". Every caller checks for that.
     */
    private Callback getCallback() {
        try {
            return (Callback) getActivity();
        } catch (Exception e) {
            return null;
        }
    }

    private List<Category> getCategories() {
        if (mCategories == null)
            mCategories = new ArrayList<>();
        return mCategories;
    }

    /**
     * Kept as a string. fetchCategories parses it to an int for the request.
     */
    private String getHubId() {
        return App.getInstance().getHubId();
    }

    private List<HorizontalBannersApi.Banner> getSliderBanners() {
        if (mHorizontalBanners == null)
            mHorizontalBanners = new ArrayList<>();
        return mHorizontalBanners;
    }

    private List<SubCategory> getSubCategories() {
        if (mSubCategories == null)
            mSubCategories = new ArrayList<>();
        return mSubCategories;
    }

    /**
     * Top banner carousel. The container stays hidden until manageDataVisibility finds banners.
     * The indicator reads the live banner count for its dots, and PagerSnapHelper makes each swipe
     * stop on one banner.
     */
    private void initBanners() {
        vBannersContainer = findViewById(R.id.vAppBar);
        vBanners = findViewById(R.id.banners);
        vBannersContainer.setVisibility(View.GONE);
        mBannersAdapter = new BannersAdapter(new BannersAdapter.Callback() {
            @Override
            public List<CategoriesTopBannersApi.Banner> getBanners() {
                return ServiceCategoriesFragment.this.getBanners();
            }

            @Override
            public void onClickBanner(CategoriesTopBannersApi.Banner banner) {
                if (getActivity() == null)
                    return;
                DeepLink deepLink = new DeepLink(getActivity());
                deepLink.process(banner);
            }
        });
        vBanners.setAdapter(mBannersAdapter);
        CirclePagerIndicatorDecoration circlePagerIndicatorDecoration = new CirclePagerIndicatorDecoration();
        circlePagerIndicatorDecoration.setInfinite(true, () -> getBanners().size());
        vBanners.addItemDecoration(circlePagerIndicatorDecoration);
        new PagerSnapHelper().attachToRecyclerView(vBanners);
    }

    /**
     * Hidden at first. manageDataVisibility shows it only once there is more than one category to
     * choose from.
     */
    private void initCategories() {
        vCategories = findViewById(R.id.categories);
        vCategories.setVisibility(View.GONE);
        mCategoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.Callback() {
            @Override
            public List<Category> getCategories() {
                return ServiceCategoriesFragment.this.getCategories();
            }

            @Override
            public void onClickCategory(Category category) {
                ServiceCategoriesFragment.this.onClickCategory(category);
            }
        });
        vCategories.setAdapter(mCategoriesAdapter);
    }

    /**
     * Nested scrolling is off so the outer NestedScrollView does all the scrolling. The adapter is
     * attached later by setFooterBannersAdapter.
     */
    private void initFooterBanners() {
        vFooterBanners = findViewById(R.id.vFooterBanners);
        vFooterBanners.setVisibility(View.GONE);
        vFooterBanners.setHasFixedSize(true);
        vFooterBanners.setNestedScrollingEnabled(false);
    }

    private void initScroll() {
        Animation topToBottom = AnimationUtils.loadAnimation(getContext(), R.anim.top_to_bottom);
        Animation bottomToTop = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_to_top);
        View vArrowCategories = findViewById(R.id.vArrowCategories);
        vArrowCategories.setVisibility(View.GONE);
        vNestedScrollView = findViewById(R.id.vNestedScrollView);
        // Show the "back to categories" arrow once scrolled down far enough
        vNestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            // The visibility checks mean each animation starts only when the arrow changes state,
            // not on every scroll event past the 222-pixel threshold.
            if (y > 222) {
                if (vArrowCategories.getVisibility() != View.VISIBLE) {
                    vArrowCategories.startAnimation(topToBottom);
                    vArrowCategories.setVisibility(View.VISIBLE);
                }
            } else if (vArrowCategories.getVisibility() != View.GONE) {
                vArrowCategories.startAnimation(bottomToTop);
                vArrowCategories.setVisibility(View.GONE);
            }
        });

        vArrowCategories.setOnClickListener((l) -> {
            // Brings the category strip back to the top of the scroll view.
            vNestedScrollView.smoothScrollTo(0, vCategories.getTop());
        });
    }

    private void initSliderBanners() {
        vSliderBannersContainer = findViewById(R.id.vHorizontalBannersContainer);
        vSliderBannersContainer.setVisibility(View.GONE);
        vSliderBanners = findViewById(R.id.vHorizontalBanners);
        vSliderBanners.addItemDecoration(new SpacesItemDecoration(8).horizontal().applySpaceOnStart());
    }

    private void initSubcategories() {
        vSubcategoriesContainer = findViewById(R.id.vSubcategoriesContainer);
        vSubcategoriesContainer.setVisibility(View.GONE);
        RecyclerView vSubcategories = findViewById(R.id.subcategories);
        // Forces three columns when the layout supplies a GridLayoutManager. Without one, the span
        // count is left alone.
        GridLayoutManager layoutManager = (GridLayoutManager) vSubcategories.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.setSpanCount(3);
        }
        mSubCategoriesAdapter = new SubCategoriesAdapter(new SubCategoriesAdapter.Callback() {
            @Override
            public List<SubCategory> getSubCategories() {
                return ServiceCategoriesFragment.this.getSubCategories();
            }

            // Consultation categories need a logged-in user. The login sheet is created once and
            // reused, and a verified OTP re-runs the most recent click.
            @Override
            public void onClickSubCategory(SubCategory subCategory) {
                Intent intent = new Intent();
                if (isConsultation) {
                    if (!User.INSTANCE.isLoggedIn()) {
                        if (mLoginDialog == null) {
                            mLoginDialog = new LoginSheet(getActivity(), new LoginSheet.Callback() {
                                @Override
                                public void onClose() {

                                }

                                @Override
                                public void onOtpVerified() {
                                    onClickSubCategory(mPendingSubCategory);
                                }

                                @Override
                                public void onShow() {

                                }
                            });
                        }
                        // Set before every show, so a reused login sheet replays the latest tap
                        // and not the one that created it.
                        mPendingSubCategory = subCategory;
                        mLoginDialog.show();
                        return;
                    }
                    intent.setClass(getContext(), ConsultationActivity.class);
                } else {
                    // Non-consultation categories replace the empty intent with one aimed at
                    // ServicesActivity.
                    intent = new Intent(getContext(), ServicesActivity.class);
                }
                // The main category id is added only when the host implements Callback.
                if (getCallback() != null)
                    intent.putExtra("MAIN_CATEGORY_ID", getCallback().getMainCategoryId());
                // The same category id goes under both "catId" and "CATID".
                intent.putExtra("catId", getCategoryId());
                intent.putExtra("CATID", getCategoryId());
                intent.putExtra("subCatId", subCategory.getId());
                intent.putExtra("KEY_IS_DEEP_LINKED", true);
                intent.putExtra(ConsultationActivity.IS_CONSULTATION, isConsultation);
                intent.putExtra("IS_ONLY_CONSULTATION", isOnlyConsultancy);

                startActivity(intent);
            }
        });
        vSubcategories.setAdapter(mSubCategoriesAdapter);
    }

    /**
     * The back button stays hidden unless the host asks for it. Tapping it finishes the host
     * activity, with double taps blocked.
     */
    private void initToolbar() {
        Callback callback = getCallback();
        View vBack = findViewById(R.id.vBack);
        vBack.setVisibility(View.GONE);
        if (callback != null && callback.showBack()) {
            vBack.setVisibility(View.VISIBLE);
            vBack.setOnClickListener((l) -> {
                Utility.disableDoubleClick(l);
                if (getActivity() != null)
                    getActivity().finish();
            });
        }
    }

    /**
     * The "no data" state needs banners, categories and footer banners all to be empty.
     * Subcategories and slider banners do not count toward it. Each section's own visibility
     * follows its list.
     */
    private void manageDataVisibility() {
        boolean isDataNotFound = getBanners().isEmpty() && getCategories().isEmpty() && getFooterBanners().isEmpty();
        noDataFound(isDataNotFound);

        if (getBanners().isEmpty())
            vBannersContainer.setVisibility(View.GONE);
        else
            vBannersContainer.setVisibility(View.VISIBLE);

        // With exactly one category there is nothing to switch to, so the strip is shown only for
        // two or more.
        if (getCategories().isEmpty() || getCategories().size() <= 1)
            vCategories.setVisibility(View.GONE);
        else
            vCategories.setVisibility(View.VISIBLE);

        if (getSubCategories().isEmpty())
            vSubcategoriesContainer.setVisibility(View.GONE);
        else
            vSubcategoriesContainer.setVisibility(View.VISIBLE);

        if (getSliderBanners().isEmpty())
            vSliderBannersContainer.setVisibility(View.GONE);
        else
            vSliderBannersContainer.setVisibility(View.VISIBLE);

        if (getFooterBanners().isEmpty())
            vFooterBanners.setVisibility(View.GONE);
        else
            vFooterBanners.setVisibility(View.VISIBLE);
    }

    public static ServiceCategoriesFragment newInstance() {
        ServiceCategoriesFragment fragment = new ServiceCategoriesFragment();
        return fragment;
    }

    /**
     * Updates all state tied to the chosen category before reloading: the app-wide category name
     * (only while attached), mCategoryId, both consultation flags, and the static
     * Cart.MINIMUM_SERVICE_MINUTES. It then marks the selection by id; for example, with ids "3"
     * and "5", choosing "5" leaves only "5" selected.
     */
    private void onClickCategory(Category category) {
        if (subCategoriesScrollFlag < 2) {
            subCategoriesScrollFlag++;
        }
        if (getContext() != null)
            App.getInstance().setSelectedCategoryName(category.getCategory());
        mCategoryId = category.getId();
        this.isConsultation = category.isConsultation_required();
        this.isOnlyConsultancy = category.isOnlyConsultancy();
        Cart.MINIMUM_SERVICE_MINUTES = category.getMinCheckoutMin();
        for (Category category1 : getCategories()) {
            category1.setSelected(false);
            if (category1.getId().equals(category.getId()))
                category1.setSelected(true);
        }
        mCategoriesAdapter.notifyDataSetChanged();
        loader(true);
        fetchSubCategories(category.getId());
    }

    /**
     * Waits 400 ms so the sections just made visible are laid out, then scrolls to the bottom of
     * the category strip, where the subcategories begin. It does nothing until the second
     * selection.
     */
    private void scrollToSubCategories() {
        if (subCategoriesScrollFlag < 2) return;
        if (mHandler == null)
            mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                vNestedScrollView.smoothScrollTo(0, vCategories.getBottom());
            }
        }, 400);
    }

    /**
     * Builds a new adapter on every non-empty footer load.
     */
    private void setFooterBannersAdapter() {
        mFooterBannersAdapter = null;
        mFooterBannersAdapter = new FooterBannersAdapter(
                new FooterBannersAdapter.Callback() {
                    @Override
                    public List<FooterBannersApi.ObjectBean> getFooterBanners() {
                        return ServiceCategoriesFragment.this.getFooterBanners();
                    }

                    @Override
                    public void onClickFooterBanner(FooterBannersApi.ObjectBean banner) {
                        if (getActivity() == null)
                            return;
                        DeepLink deepLink = new DeepLink(getActivity());
                        deepLink.process(banner);
                        // Track "consult expert" clicks that open WhatsApp
                        try {
                            // The deep link has already been processed at this point. Any
                            // exception from the tracking check, such as a null callback or URL,
                            // is swallowed, so navigation is not affected.
                            if (getCallback().getMainCategoryId() == 15 && banner.getDeeplinkCode() == 7 && banner.getOutboundUrl().contains("https://api.whatsapp.com/send")) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("Main Category", App.getInstance().getSelectedMainCategoryName());
                                map.put("Action", "Consult expert");
                                map.put("mcid", getCallback().getMainCategoryId());
                                Analytics.getInstance().trackEvent("SERVICE_CATEGORIES_SCREEN", map);
                            }
                        } catch (Exception ignored) {
                        }

                    }
                });
        vFooterBanners.setAdapter(mFooterBannersAdapter);
    }

    public static void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }

    private void setSliderBannersAdapter() {
        mHorizontalBannersAdapter = new SliderBannersAdapter(new SliderBannersAdapter.Callback() {
            @Override
            public List<HorizontalBannersApi.Banner> getBanners() {
                return ServiceCategoriesFragment.this.getSliderBanners();
            }

            @Override
            public void onClickBanner(HorizontalBannersApi.Banner banner) {
                if (getActivity() == null)
                    return;
                DeepLink deepLink = new DeepLink(getActivity());
                deepLink.process(banner);
            }
        });
        vSliderBanners.setAdapter(mHorizontalBannersAdapter);
    }

    /**
     * Looks up views under mView, so this works only after onViewCreated has stored the root.
     */
    public <T extends View> T findViewById(int id) {
        return mView.findViewById(id);
    }

    /**
     * Starts the load chain. Without a host callback, with main category id 0 or with an empty hub
     * id, it turns the loader off and stops. On error only the loader is turned off, and
     * visibility is not recomputed.
     */
    public void fetchCategories() {
        loader(true);
        if (getCallback() == null || getCallback().getMainCategoryId() == 0 || TextUtils.isEmpty(getHubId())) {
            loader(false);
            return;
        }
        new dorlelor.app.com.yesmadamservices.module.home.Repository(new dorlelor.app.com.yesmadamservices.module.home.Repository.Callback() {
            @Override
            public void onError(String error) {
                super.onError(error);
                loader(false);
            }

            @Override
            public void onFetchCategories(List<Category> categories) {
                super.onFetchCategories(categories);
                getCategories().clear();
                getCategories().addAll(categories);
                mCategoriesAdapter.notifyDataSetChanged();

                // An empty result ends the chain here. Otherwise the first category is selected
                // and onClickCategory runs the remaining steps.
                if (categories.isEmpty()) {
                    loader(false);
                    manageDataVisibility();
                } else {
                    Category category = categories.get(0);
                    category.setSelected(true);
                    onClickCategory(category);
                }
            }
        }).getCategories(Integer.parseInt(getHubId()), getCallback().getMainCategoryId());
    }

    public List<CategoriesTopBannersApi.Banner> getBanners() {
        if (mBanners == null)
            mBanners = new ArrayList<>();
        return mBanners;
    }

    /**
     * Turns a null id into "" so callers always get a string.
     */
    public String getCategoryId() {
        if (mCategoryId == null)
            mCategoryId = "";
        return mCategoryId;
    }

    public List<FooterBannersApi.ObjectBean> getFooterBanners() {
        if (mFooterBanners == null)
            mFooterBanners = new ArrayList<>();
        return mFooterBanners;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_service_categories;
    }

    /**
     * Passes results on to the login sheet, which needs them for its login flow. Results are
     * dropped if no sheet has been created yet.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mLoginDialog != null)
            mLoginDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept, but views are looked up through findViewById on its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_categories, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The "Open" analytics event is sent only when the fragment is visible and the host
        // implements Callback.
        if (isVisible() && getCallback() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("Main Category", App.getInstance().getSelectedMainCategoryName());
            map.put("Action", "Open");
            map.put("mcid", getCallback().getMainCategoryId());
            Analytics.getInstance().trackEvent("SERVICE_CATEGORIES_SCREEN", map);
        }
        // Loads only when the flag is set, then clears it, so later starts reuse the data unless
        // setRefresh(true) is called again.
        if (isRefresh) {
            fetchCategories();
            isRefresh = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;
        // Set here so that the next onStart loads data for this new view.
        setRefresh(true);
        // Every init must run before a fetch, because the fetch callbacks use the adapters and
        // views created here.
        initToolbar();
        initBanners();
        initCategories();
        initSubcategories();
        initSliderBanners();
        initFooterBanners();
        initScroll();
    }

    /**
     * Overwritten whenever a category is selected in onClickCategory.
     */
    public void setCategoryId(String categoryId) {
        mCategoryId = categoryId;
    }

    /**
     * Implemented by the host activity. A main category id of 0 stops fetchCategories from
     * loading.
     */
    public interface Callback {
        int getMainCategoryId();

        boolean showBack();
    }
}
