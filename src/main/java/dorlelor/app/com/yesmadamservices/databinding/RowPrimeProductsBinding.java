/*
 * Holds the image, name and mrp views of the row_prime_products layout and offers static ways to
 * inflate that layout or bind to an existing copy. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass R.layout.row_prime_products to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library returns the concrete subclass, whose constructor feeds the three views into the
 * protected constructor here.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowPrimeProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView mrp;

  @NonNull
  public final AppCompatTextView name;

  /**
   * mrp and name are both AppCompatTextView, so swapping them at a call site would compile;
   * parameters are in field-name order.
   */
  protected RowPrimeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView mrp, AppCompatTextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.mrp = mrp;
    this.name = name;
  }

  @NonNull
  public static RowPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. This is otherwise identical to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attaching, so the returned row is detached and lacks parent layout params.
   */
  @NonNull
  public static RowPrimeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view that was already inflated from row_prime_products.
   */
  @NonNull
  public static RowPrimeProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated row joins root only when attachToRoot is true; the binding is returned either
    // way.
    return ViewDataBinding.<RowPrimeProductsBinding>inflateInternal(inflater, R.layout.row_prime_products, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPrimeProductsBinding>inflateInternal(inflater, R.layout.row_prime_products, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowPrimeProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding result to this type.
    return (RowPrimeProductsBinding)bind(component, view, R.layout.row_prime_products);
  }
}
