/*
 * Gives typed, final references to the thirteen views of the row_product layout, either by
 * inflating that layout or by attaching to a view already inflated from it. Each inflate and bind
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to the deprecated overload that takes one. That overload hands R.layout.row_product to the
 * ViewDataBinding helpers. The abstract class only stores the views; a concrete subclass supplies
 * them through the protected constructor, in the fixed order of its parameters.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowProductBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView addToCart;

  @NonNull
  public final FrameLayout containerAddRemove;

  @NonNull
  public final FrameLayout decrease;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout increase;

  @NonNull
  public final AppCompatTextView mrp;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView outOfStock;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView quantity;

  @NonNull
  public final LinearLayout quantityContainer;

  @NonNull
  public final AppCompatTextView viewDetails;

  /**
   * Each view argument is stored in the same-named final field, so a subclass must pass them in
   * exactly this order; swapping two of the same type, such as decrease and increase, would still
   * compile but wire each field to the wrong view.
   */
  protected RowProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addToCart, FrameLayout containerAddRemove, FrameLayout decrease,
      AppCompatTextView discount, AppCompatImageView image, FrameLayout increase,
      AppCompatTextView mrp, AppCompatTextView name, AppCompatTextView outOfStock,
      AppCompatTextView price, AppCompatTextView quantity, LinearLayout quantityContainer,
      AppCompatTextView viewDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.containerAddRemove = containerAddRemove;
    this.decrease = decrease;
    this.discount = discount;
    this.image = image;
    this.increase = increase;
    this.mrp = mrp;
    this.name = name;
    this.outOfStock = outOfStock;
    this.price = price;
    this.quantity = quantity;
    this.quantityContainer = quantityContainer;
    this.viewDetails = viewDetails;
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component from DataBindingUtil.getDefaultComponent() and inflates with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row's root comes back detached, and layout
    // parameters that would need a parent are not applied.
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, null, false, component);
  }

  @NonNull
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must be non-null, since the inflated view is added to it; the
    // returned binding still refers to the row's own views.
    return ViewDataBinding.<RowProductBinding>inflateInternal(inflater, R.layout.row_product, root, attachToRoot, component);
  }

  @NonNull
  public static RowProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to come from row_product; the library looks up or creates the binding
    // for it, and the cast narrows the result to this type.
    return (RowProductBinding)bind(component, view, R.layout.row_product);
  }
}
