/*
 * Shows product categories as tabs over a ViewPager with one ProductsFragment page per category,
 * and keeps a cart summary bar in step with the Cart singleton. In onViewCreated, mView is stored
 * first, the views are bound, and then the category fetch starts. Its callback builds the pager
 * adapter and then applies an optional deep-linked category id from the arguments. Cart and
 * checkout clicks are checked in this order: empty cart, then login through one of two LoginSheet
 * instances, then the summary screen. setCart refreshes the bar on resume and whenever a product
 * page reports a transaction.
 */
package dorlelor.app.com.yesmadamservices.module.product.categories;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld;
import dorlelor.app.com.yesmadamservices.misc.CustomPagerAdapter;
import dorlelor.app.com.yesmadamservices.misc.PagerFragment;
import dorlelor.app.com.yesmadamservices.module.product.Cart;
import dorlelor.app.com.yesmadamservices.module.product.CategoriesApi.Category;
import dorlelor.app.com.yesmadamservices.module.product.Repository;
import dorlelor.app.com.yesmadamservices.module.product.history.ProductsHistoryActivity;
import dorlelor.app.com.yesmadamservices.module.product.products.ProductsFragment;
import dorlelor.app.com.yesmadamservices.module.product.summary.ProductSummaryActivity;
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.ShareUtility;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class ProductCategoriesFragment extends BaseFragmentOld
    implements View.OnClickListener, ProductsFragment.Callback {
  /**
   * Sentinel meaning no category should be preselected; it is also the default read back by
   * processDeepLink when the argument is absent.
   */
  public static final int NO_DEEP_LINK = -1;
  private Animation mCartItemAnim;
  private List<Category> mCategories;
  private LoginSheet mLoginDialog;
  /**
   * Login sheet for cart and checkout clicks: it hides the checkout bar while shown, restores it
   * on close, and calls checkout again after OTP verification.
   */
  private LoginSheet mLoginDialog2;
  private View mView;
  private View vCartContainer;
  private TextView vCartItemCount;
  private View vCheckout;
  private View vCheckoutCondition;
  public View vCheckoutContainer;
  private View vCloseConsultation;
  private View vConsultationContainer;
  private View vHistory;
  private TabLayout vTabLayout;
  private TextView vTotalAmount;
  private TextView vTotalItem;
  private ViewPager vViewPager;

  /**
   * Stops with a toast when the cart total is zero or less, and stops silently when the checkout
   * button is hidden. A logged-out user gets the first login sheet, whose OTP callback opens the
   * summary. Otherwise the summary opens directly.
   */
  private void checkout() {
    if (Cart.getInstance().getTotalPrice() <= 0) {
      Dialogs.showToast(getContext(), "Amount must be greater than 0");
      return;
    }

    // setCart shows the checkout button only while the total is above zero, so a hidden button
    // means the bar is not offered.
    if (vCheckout.getVisibility() != View.VISIBLE
        || vCheckout.getVisibility() != View.VISIBLE) {
      return;
    }

    if (!User.INSTANCE.isLoggedIn()) {
      mLoginDialog.show();
      return;
    }

    goToSummary();
  }

  /**
   * Lazily creates the list and returns it at once, even while empty. Each call that finds it
   * empty shows the loader and starts a fetch. The callback later fills this same list instance,
   * so holders of the returned reference see the data.
   */
  private List<Category> getCategories() {
    if (mCategories == null) {
      mCategories = new ArrayList<>();
    }

    if (mCategories.isEmpty()) {
      loader(true);
      Repository repository = new Repository(new Repository.Callback() {
        @Override
        public void onError(String error) {
          super.onError(error);
          loader(false);
          dialog(error);
        }

        @Override
        public void onFetchCategories(List<Category> categories) {
          super.onFetchCategories(categories);
          // Clearing and refilling in place keeps the list reference that earlier callers hold.
          mCategories.clear();
          mCategories.addAll(categories);

          // The adapter is built only once data arrives, and processDeepLink runs after it so
          // there are pages to select.
          vViewPager.setAdapter(
              new CustomPagerAdapter(getChildFragmentManager(), getFragments(categories)));

          processDeepLink();
          loader(false);
        }
      });

      repository.getCategories();
    }
    return mCategories;
  }

  private ArrayList<PagerFragment> getFragments(List<Category> categories) {
    ArrayList<PagerFragment> list = new ArrayList<>();
    for (Category category : categories) {
      // Each page receives only the category id, and the category name becomes the tab title.
      list.add(new PagerFragment(ProductsFragment.newInstance(category.getId()), category.getName()));
    }
    return list;
  }

  private void goToHistory() {
    startActivity(new Intent(getContext(), ProductsHistoryActivity.class));
  }

  private void goToSummary() {
    startActivity(new Intent(getContext(), ProductSummaryActivity.class));
  }

  private void initCart() {
    vCartContainer = findViewById(R.id.container_cart);
    vCartItemCount = findViewById(R.id.cart_item_count);

    mCartItemAnim = AnimationUtils.loadAnimation(getContext(), R.anim.cart_item);

    vCartContainer.setOnClickListener(this);
  }

  private void initCategories() {
    vTabLayout = findViewById(R.id.tab_layout);
    vViewPager = findViewById(R.id.viewPager);

    // The tabs mirror whatever adapter the pager gets, so they appear once the fetch callback sets
    // it.
    vTabLayout.setupWithViewPager(vViewPager);
  }

  private void initCheckout() {
    vCheckoutContainer = findViewById(R.id.vCheckoutContainer);
    vTotalAmount = findViewById(R.id.vTotalAmount);
    vTotalItem = findViewById(R.id.vTotalItem);
    vCheckoutCondition = findViewById(R.id.vCheckoutCondition);
    // Both start hidden; setCart reveals the checkout button once the total is positive.
    vCheckoutCondition.setVisibility(View.GONE);
    vCheckout = findViewById(R.id.vCheckout);
    vCheckout.setVisibility(View.GONE);
    vCheckout.setOnClickListener(this);
  }

  /**
   * For i equal to NO_DEEP_LINK it returns a bare instance; otherwise it stores i under
   * productCategoryId. The instance built is a ProductMainCategoriesFragment.
   */
  public static Fragment newInstance(int i) {
    final Fragment fragment = new ProductMainCategoriesFragment();
    if (i != NO_DEEP_LINK) {
      final Bundle bundle = new Bundle();
      bundle.putInt("productCategoryId", i);
      fragment.setArguments(bundle);
    }
    return fragment;
  }

  /**
   * Selects the first tab whose category id matches the argument. Example: ids [4, 7, 9] with
   * argument 7 give setCurrentItem(1). When nothing matches, the current tab stays.
   */
  private void processDeepLink() {
    if (getArguments() != null) {
      Integer categoryId = getArguments().getInt("productCategoryId", NO_DEEP_LINK);
      if (categoryId == NO_DEEP_LINK) {
        return;
      }

      for (int i = 0; i < getCategories().size(); i++) {
        final Category category = getCategories().get(i);
        if (category.getId() == categoryId) {
          vViewPager.setCurrentItem(i);
          break;
        }
      }
    }
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.fragment_product_categories;
  }

  /**
   * Resolves views inside mView, so it must only run after onViewCreated has stored mView.
   */
  public <T extends View> T findViewById(int id) {
    return mView.findViewById(id);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both sheets are created in onViewCreated, so each is null-checked before the activity result
    // is forwarded to it.
    super.onActivityResult(requestCode, resultCode, data);

    if (mLoginDialog != null) {
      mLoginDialog.onActivityResult(requestCode, resultCode, data);
    }

    if (mLoginDialog2 != null) {
      mLoginDialog2.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View v) {
    Utility.disableDoubleClick(v);

    if (v == vCloseConsultation) {
      vConsultationContainer.setVisibility(View.GONE);
    } else if (v == vConsultationContainer) {
      ShareUtility.shareTextToMobile(
          getContext(),
          "Hi,\n"
              + " Kindly connect me to an expert. I want"
              + " to consult regarding the suitable product for my skin and hair.",
          "+910000000000");
    } else if (v == vCartContainer || v == vCheckout) {
      // An empty cart shows a dialog, and a logged-out user gets the second login sheet. checkout
      // then repeats its own total and visibility checks.
      if (Cart.getInstance().isEmpty()) {
        Utility.getAppDialog(getContext(),
            "Cart is empty. Add products in cart to proceed").show();
        return;
      }

      if (!User.INSTANCE.isLoggedIn()) {
        mLoginDialog2.show();
        return;
      }

      checkout();
    } else if (v == vHistory) {
      // History needs a logged-in user; otherwise the first login sheet is shown.
      if (!User.INSTANCE.isLoggedIn()) {
        mLoginDialog.show();
        return;
      }

      goToHistory();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the bar each time the screen returns, for example after the summary screen.
    setCart();
  }

  @Override
  public void onTransaction() {
    // Called by ProductsFragment after a cart change, so the count and total update while the
    // screen is visible.
    setCart();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Stored before any findViewById call below, since all of them resolve through mView.
    mView = view;

    vHistory = findViewById(R.id.vHistory);
    vHistory.setOnClickListener(this);

    vConsultationContainer = findViewById(R.id.vConsultationContainer);
    vConsultationContainer.setOnClickListener(this);

    vCloseConsultation = findViewById(R.id.vCloseConsultation);
    vCloseConsultation.setOnClickListener(this);

    mLoginDialog = new LoginSheet(getActivity(), new LoginSheet.Callback() {
      @Override
      public void onClose() {
      }

      @Override
      public void onOtpVerified() {
        goToSummary();
      }

      @Override
      public void onShow() {
      }
    });

    mLoginDialog2 = new LoginSheet(getActivity(), new LoginSheet.Callback() {
      @Override
      public void onClose() {
        if (getActivity() != null) {
          // Skipped when the fragment is detached; the visibility change is posted to the UI
          // thread.
          getActivity().runOnUiThread(() -> vCheckoutContainer.setVisibility(View.VISIBLE));
        }
      }

      @Override
      public void onOtpVerified() {
        checkout();
      }

      @Override
      public void onShow() {
        vCheckoutContainer.setVisibility(View.GONE);
      }
    });

    // Views are bound before the fetch because its callback uses vViewPager. setCart, run from
    // onResume, needs the views from initCheckout and initCart.
    initCheckout();
    initCart();
    initCategories();

    getCategories();
  }

  /**
   * Shows the count and total from Cart and replays the badge animation on every call. A total of
   * 450 displays the rupee string followed by 450 and shows the cart and checkout views. A total
   * of 0 hides both.
   */
  public void setCart() {
    int count = Cart.getInstance().getSize();
    vCartItemCount.setText(String.valueOf(count));
    vCartItemCount.startAnimation(mCartItemAnim);

    int total = Cart.getInstance().getTotalPrice();
    vTotalAmount.setText(getString(R.string.rs_symbol) + total);
    vTotalItem.setText(String.valueOf(count));

    if (total > 0) {
      vCartContainer.setVisibility(View.VISIBLE);
      vCheckout.setVisibility(View.VISIBLE);
    } else {
      vCartContainer.setVisibility(View.GONE);
      vCheckout.setVisibility(View.GONE);
    }
  }
}
