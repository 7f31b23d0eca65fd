/*
 * Wraps the row_products_content_categories layout and exposes its RecyclerView as categories. The
 * overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads that take one. Those pass R.layout.row_products_content_categories to
 * ViewDataBinding. A subclass provides the view through the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductsContentCategoriesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView categories;

  /**
   * The single view is stored once in a final field; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected RowProductsContentCategoriesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView categories) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
  }

  @NonNull
  public static RowProductsContentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the row comes back unattached.
    return ViewDataBinding.<RowProductsContentCategoriesBinding>inflateInternal(inflater, R.layout.row_products_content_categories, null, false, component);
  }

  @NonNull
  public static RowProductsContentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null only when attachToRoot is false.
    return ViewDataBinding.<RowProductsContentCategoriesBinding>inflateInternal(inflater, R.layout.row_products_content_categories, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductsContentCategoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentCategoriesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires a view inflated from row_products_content_categories; the library reuses a
    // binding already stored on the view or makes a new one.
    return (RowProductsContentCategoriesBinding)bind(component, view, R.layout.row_products_content_categories);
  }
}
