/*
 * Gives typed access to the views of the fragment_service_categories layout: four RecyclerViews,
 * an AppBarLayout, two LinearLayouts, an AppCompatImageView and a NestedScrollView, each held in a
 * final field that the constructor sets once. The static bind and inflate methods pass
 * R.layout.fragment_service_categories to ViewDataBinding, which returns the matching concrete
 * subclass built from the view tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take an explicit
 * component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public abstract class FragmentServiceCategoriesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView banners;

  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final RecyclerView subcategories;

  @NonNull
  public final AppBarLayout vAppBar;

  @NonNull
  public final LinearLayout vArrowCategories;

  @NonNull
  public final AppCompatImageView vBack;

  @NonNull
  public final RecyclerView vFooterBanners;

  @NonNull
  public final NestedScrollView vNestedScrollView;

  @NonNull
  public final LinearLayout vSubcategoriesContainer;

  /**
   * Arguments must arrive in this order. Four RecyclerView parameters share a type, and so do two
   * LinearLayout parameters, so a swap among them compiles yet binds, for example, categories to
   * the subcategories list.
   */
  protected FragmentServiceCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull RecyclerView banners, @NonNull RecyclerView categories,
      @NonNull RecyclerView subcategories, @NonNull AppBarLayout vAppBar,
      @NonNull LinearLayout vArrowCategories, @NonNull AppCompatImageView vBack,
      @NonNull RecyclerView vFooterBanners, @NonNull NestedScrollView vNestedScrollView,
      @NonNull LinearLayout vSubcategoriesContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
    this.categories = categories;
    this.subcategories = subcategories;
    this.vAppBar = vAppBar;
    this.vArrowCategories = vArrowCategories;
    this.vBack = vBack;
    this.vFooterBanners = vFooterBanners;
    this.vNestedScrollView = vNestedScrollView;
    this.vSubcategoriesContainer = vSubcategoriesContainer;
  }

  @NonNull
  public static FragmentServiceCategoriesBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_service_categories. The layout id passed on tells
    // ViewDataBinding which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this abstract type; the concrete object is the subclass for this
    // layout.
    return (FragmentServiceCategoriesBinding)ViewDataBinding.bind(component, view, R.layout.fragment_service_categories);
  }

  @NonNull
  @Deprecated
  public static FragmentServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_categories, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentServiceCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view gets no layout parameters from a container until the
    // caller adds it to one.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_service_categories, null, false, component);
  }
}
