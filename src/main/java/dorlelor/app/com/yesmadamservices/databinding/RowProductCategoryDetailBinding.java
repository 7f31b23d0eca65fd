/*
 * Holds typed references to a name label and two RecyclerViews, products and subCategories, from
 * the row_product_category_detail layout. The plain inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component overloads, which
 * pass the layout id to ViewDataBinding. A subclass supplies the three views through the protected
 * constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductCategoryDetailBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final RecyclerView subCategories;

  /**
   * Both lists share the RecyclerView type, so a subclass that swapped products and subCategories
   * would still compile yet bind each field to the other list.
   */
  protected RowProductCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView name, RecyclerView products,
      RecyclerView subCategories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
    this.products = products;
    this.subCategories = subCategories;
  }

  @NonNull
  public static RowProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the row detached.
    return ViewDataBinding.<RowProductCategoryDetailBinding>inflateInternal(inflater, R.layout.row_product_category_detail, null, false, component);
  }

  @NonNull
  public static RowProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null.
    return ViewDataBinding.<RowProductCategoryDetailBinding>inflateInternal(inflater, R.layout.row_product_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from row_product_category_detail.
    return (RowProductCategoryDetailBinding)bind(component, view, R.layout.row_product_category_detail);
  }
}
