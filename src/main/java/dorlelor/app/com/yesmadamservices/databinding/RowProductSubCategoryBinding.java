/*
 * Wraps the row_product_sub_category layout, whose only referenced view is the name text view. The
 * inflate and bind overloads that omit a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one. Those pass R.layout.row_product_sub_category
 * to ViewDataBinding's inflate and bind helpers.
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

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductSubCategoryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView name;

  /**
   * _localFieldCount is forwarded to ViewDataBinding unchanged; the shown subclass passes 0.
   */
  protected RowProductSubCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static RowProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the returned view is standalone.
    return ViewDataBinding.<RowProductSubCategoryBinding>inflateInternal(inflater, R.layout.row_product_sub_category, null, false, component);
  }

  @NonNull
  public static RowProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductSubCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot true cannot work, as there is nothing to add the view to.
    return ViewDataBinding.<RowProductSubCategoryBinding>inflateInternal(inflater, R.layout.row_product_sub_category, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductSubCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductSubCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from row_product_sub_category; the library returns or creates its
    // binding, and the cast narrows it.
    return (RowProductSubCategoryBinding)bind(component, view, R.layout.row_product_sub_category);
  }
}
