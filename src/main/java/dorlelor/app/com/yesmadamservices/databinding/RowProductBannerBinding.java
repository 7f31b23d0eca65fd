/*
 * Wraps the row_product_banner layout, whose only exposed view is a single AppCompatImageView in
 * the field image. Static factories inflate that layout or bind to an existing copy of it. The
 * forms without a component argument add DataBindingUtil.getDefaultComponent() and call the
 * deprecated forms, which go through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_product_banner.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * The image reference is fixed once here for the binding's lifetime.
   */
  protected RowProductBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static RowProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Otherwise this is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached: null parent, attachToRoot false, no parent layout params on the root.
   */
  @NonNull
  public static RowProductBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to a view already inflated from row_product_banner.
   */
  @NonNull
  public static RowProductBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; the binding is returned either way.
    return ViewDataBinding.<RowProductBannerBinding>inflateInternal(inflater, R.layout.row_product_banner, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowProductBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowProductBannerBinding>inflateInternal(inflater, R.layout.row_product_banner, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowProductBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result down to this type.
    return (RowProductBannerBinding)bind(component, view, R.layout.row_product_banner);
  }
}
