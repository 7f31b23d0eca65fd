/*
 * Holds typed references to the three views of the row_product_categories layout: its root
 * container, an image and a name. The inflate and bind overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that accept one. Those
 * pass R.layout.row_product_categories to the ViewDataBinding helpers. Subclasses provide the
 * views through the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductCategoriesBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayoutCompat categoryContainer;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Arguments land in the same-named final fields in parameter order, so a subclass must keep that
   * order.
   */
  protected RowProductCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat categoryContainer, AppCompatImageView image,
      AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryContainer = categoryContainer;
    this.image = image;
    this.name = name;
  }

  @NonNull
  public static RowProductCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the row is returned unattached.
    return ViewDataBinding.<RowProductCategoriesBinding>inflateInternal(inflater, R.layout.row_product_categories, null, false, component);
  }

  @NonNull
  public static RowProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot needs a non-null root to add the inflated view to.
    return ViewDataBinding.<RowProductCategoriesBinding>inflateInternal(inflater, R.layout.row_product_categories, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from row_product_categories.
    return (RowProductCategoriesBinding)bind(component, view, R.layout.row_product_categories);
  }
}
