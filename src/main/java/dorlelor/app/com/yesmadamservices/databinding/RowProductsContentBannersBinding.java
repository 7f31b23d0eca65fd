/*
 * Wraps the row_products_content_banners layout, exposing its single RecyclerView as banners.
 * Overloads without a component fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated component overloads, which give the layout id to ViewDataBinding's inflate and bind
 * helpers. The concrete view comes from a subclass through the protected constructor.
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

public abstract class RowProductsContentBannersBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView banners;

  /**
   * Stores the list in a final field, so it cannot be replaced after construction.
   */
  protected RowProductsContentBannersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView banners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banners = banners;
  }

  @NonNull
  public static RowProductsContentBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<RowProductsContentBannersBinding>inflateInternal(inflater, R.layout.row_products_content_banners, null, false, component);
  }

  @NonNull
  public static RowProductsContentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot requires a non-null root.
    return ViewDataBinding.<RowProductsContentBannersBinding>inflateInternal(inflater, R.layout.row_products_content_banners, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductsContentBannersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductsContentBannersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from row_products_content_banners; the library
    // returns an existing binding or creates one.
    return (RowProductsContentBannersBinding)bind(component, view, R.layout.row_products_content_banners);
  }
}
