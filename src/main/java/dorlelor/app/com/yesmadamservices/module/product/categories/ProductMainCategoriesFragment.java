/*
 * Builds a product landing screen with a swipeable banner carousel, a three-column category grid
 * and a footer banner list. Loading runs as a chain from fetchBanners to fetchCategories to
 * fetchFooterBanners. Each step starts the next from both its success and error callbacks, so a
 * failed section is hidden without stopping the rest. The loader is switched off only inside the
 * footer step. Adapters read data through callbacks into the fragment's lazily created lists.
 * Banner clicks go through DeepLink, and a category click opens ProductsActivity with the category
 * id.
 */
package dorlelor.app.com.yesmadamservices.module.product.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration;
import dorlelor.app.com.yesmadamservices.module.product.CategoriesApi.Category;
import dorlelor.app.com.yesmadamservices.module.product.ProductsActivity;
import dorlelor.app.com.yesmadamservices.module.product.Repository;
import dorlelor.app.com.yesmadamservices.module.Banner;
import dorlelor.app.com.yesmadamservices.module.home.footerbanners.FooterBannersApi.ObjectBean;
import dorlelor.app.com.yesmadamservices.module.product.BannersAdapter;
import dorlelor.app.com.yesmadamservices.module.product.CategoriesAdapter;

public class ProductMainCategoriesFragment extends BaseFragmentOld {
  private List<Banner> mBanners;
  private BannersAdapter mBannersAdapter;
  private List<Category> mCategories;
  private CategoriesAdapter mCategoriesAdapter;
  private List<ObjectBean> mFooterBanners;
  private FooterBannerAdapter mFooterBannersAdapter;
  private View mView;
  private RecyclerView vBanners;
  private RecyclerView vCategories;
  private View vCategoriesContainer;
  private RecyclerView vFooterBanners;

  private void fetchBanners() {
    loader(true);
    Repository repository = new Repository(new Repository.Callback() {
      @Override
      public void onError(String error) {
        // On failure the carousel is hidden and the chain continues; the loader stays on until the
        // footer step ends.
        super.onError(error);
        fetchCategories();
        vBanners.setVisibility(View.GONE);
      }

      @Override
      public void onFetchCategoriesBanners(List<Banner> banners) {
        super.onFetchCategoriesBanners(banners);
        if (banners.isEmpty()) {
          vBanners.setVisibility(View.GONE);
        } else {
          // Fills the same list the adapter reads through its callback, then notifies it.
          getBanners().clear();
          getBanners().addAll(banners);
          vBanners.setVisibility(View.VISIBLE);
          mBannersAdapter.notifyDataSetChanged();
        }

        fetchCategories();
      }
    });

    repository.getCategoriesBanners();
  }

  private void fetchCategories() {
    Repository repository = new Repository(new Repository.Callback() {
      @Override
      public void onError(String error) {
        super.onError(error);
        dialog(error);
        vCategoriesContainer.setVisibility(View.GONE);
        fetchFooterBanners();
      }

      @Override
      public void onFetchCategories(List<Category> categories) {
        super.onFetchCategories(categories);
        // Replaces the reference, but the adapter reads through getCategories on each access, so
        // after the notify it sees the new list.
        mCategories = categories;
        mCategoriesAdapter.notifyDataSetChanged();

        if (categories.isEmpty()) {
          vCategoriesContainer.setVisibility(View.GONE);
        } else {
          vCategoriesContainer.setVisibility(View.VISIBLE);
        }

        fetchFooterBanners();
      }
    });

    repository.getCategories();
  }

  private void fetchFooterBanners() {
    // Both callbacks end with loader(false), which closes the loader opened in fetchBanners.
    loader(true);
    Repository repository = new Repository(new Repository.Callback() {
      @Override
      public void onError(String error) {
        vFooterBanners.setVisibility(View.GONE);
        loader(false);
      }

      @Override
      public void onFetchFooterBanners(List<ObjectBean> beans) {
        super.onFetchFooterBanners(beans);
        if (beans.isEmpty()) {
          vFooterBanners.setVisibility(View.GONE);
        } else {
          getFooterBanners().clear();
          getFooterBanners().addAll(beans);
          // A new adapter is attached on each success instead of notifying an existing one.
          setFooterBannersAdapter();
          vFooterBanners.setVisibility(View.VISIBLE);
        }

        loader(false);
      }
    });

    repository.getCategoriesFooterBanners();
  }

  private List<Category> getCategories() {
    if (mCategories == null) {
      mCategories = new ArrayList<>();
    }
    return mCategories;
  }

  private void initBanners() {
    vBanners = findViewById(R.id.banners);
    // Banner data comes through getBanners, so changes to mBanners show after a notify.
    mBannersAdapter = new BannersAdapter(new BannersAdapter.Callback() {
      @Override
      public List<Banner> getBanners() {
        return ProductMainCategoriesFragment.this.getBanners();
      }

      @Override
      public void onClickBanner(Banner banner) {
        if (getActivity() == null) {
          return;
        }

        new DeepLink(getActivity()).process(banner);
      }
    });

    vBanners.setAdapter(mBannersAdapter);

    CirclePagerIndicatorDecoration indicatorItemDecoration =
        new CirclePagerIndicatorDecoration();
    // In infinite mode the indicator counts dots from the current banner list size.
    indicatorItemDecoration.setInfinite(true, new CirclePagerIndicatorDecoration.Callback() {
      @Override
      public int getItemCount() {
        return getBanners().size();
      }
    });

    vBanners.addItemDecoration(indicatorItemDecoration);

    // Snapping makes each swipe settle on exactly one banner.
    PagerSnapHelper rAttachHelper = new PagerSnapHelper();
    rAttachHelper.attachToRecyclerView(vBanners);
  }

  private void initCategories() {
    vCategoriesContainer = findViewById(R.id.vCategoriesContainer);
    vCategoriesContainer.setVisibility(View.GONE);

    vCategories = findViewById(R.id.categories);

    // The layout must supply a GridLayoutManager for this cast; the grid is set to three columns.
    GridLayoutManager layoutManager = (GridLayoutManager) vCategories.getLayoutManager();
    layoutManager.setSpanCount(3);

    mCategoriesAdapter = new CategoriesAdapter(new CategoriesAdapter.Callback() {
      @Override
      public List<Category> getCategories() {
        return ProductMainCategoriesFragment.this.getCategories();
      }

      @Override
      public void onClickCategory(Category category, int pos) {
        Intent intent = new Intent(getContext(), ProductsActivity.class);
        // The category id travels under productCategoryId for ProductsActivity.
        intent.putExtra("productCategoryId", category.getId());
        startActivity(intent);
      }
    });

    vCategories.setAdapter(mCategoriesAdapter);
  }

  private void initFooterBanners() {
    vFooterBanners = findViewById(R.id.vFooterBanners);
    vFooterBanners.setVisibility(View.GONE);
    vFooterBanners.setHasFixedSize(true);
    vFooterBanners.setNestedScrollingEnabled(false);
  }

  private void initToolbar() {
    View vToolbar = findViewById(R.id.toolbar);
    vToolbar.setVisibility(View.GONE);

    // The host activity is cast to Callback without a check. The toolbar and back button appear
    // only when it returns true from showBack; a null activity keeps the toolbar hidden.
    ProductMainCategoriesFragment.Callback callback =
        (ProductMainCategoriesFragment.Callback) getActivity();
    if (callback == null || !callback.showBack()) {
      return;
    }
    vToolbar.setVisibility(View.VISIBLE);

    View vBack = findViewById(R.id.back);
    vBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() != null) {
          getActivity().finish();
        }
      }
    });
  }

  public static ProductMainCategoriesFragment newInstance() {
    return new ProductMainCategoriesFragment();
  }

  /**
   * Called only from the footer fetch success path, after the list has been refilled.
   */
  private void setFooterBannersAdapter() {
    mFooterBannersAdapter = null;
    mFooterBannersAdapter = new FooterBannerAdapter(new FooterBannerAdapter.Callback() {
      @Override
      public List<ObjectBean> getFooterBanners() {
        return ProductMainCategoriesFragment.this.getFooterBanners();
      }

      @Override
      public void onClickFooterBanner(ObjectBean bean) {
        if (getActivity() == null) {
          return;
        }

        new DeepLink(getActivity()).process(bean);
      }
    });
    vFooterBanners.setAdapter(mFooterBannersAdapter);
  }

  /**
   * Resolves views inside mView, so it works only after onViewCreated has stored mView.
   */
  public <T extends View> T findViewById(int id) {
    return mView.findViewById(id);
  }

  public List<Banner> getBanners() {
    if (mBanners == null) {
      mBanners = new ArrayList<>();
    }
    return mBanners;
  }

  public List<ObjectBean> getFooterBanners() {
    if (mFooterBanners == null) {
      mFooterBanners = new ArrayList<>();
    }
    return mFooterBanners;
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_product_main_categories;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mView = view;

    // All views and adapters are set up before fetchBanners, because every fetch callback touches
    // them.
    initToolbar();
    initBanners();
    initCategories();
    initFooterBanners();

    fetchBanners();
  }

  /**
   * Implemented by the host activity to decide whether the back toolbar is shown.
   */
  public interface Callback {
    boolean showBack();
  }
}
