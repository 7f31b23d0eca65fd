/*
 * Declares the binding type for the sheet_product_details layout. It has fourteen final view
 * fields (image, text, FrameLayout and LinearLayout views), each set once by a subclass through
 * the protected constructor. The static inflate overloads inflate sheet_product_details, with or
 * without a parent, and bind wraps a view already inflated from it. The overloads without a
 * component use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addToCart;

  @NonNull
  public final AppCompatImageView close;

  /**
   * containerAddRemove, decrease and increase are typed as FrameLayout, so code that uses them
   * sees plain containers rather than text or image views.
   */
  @NonNull
  public final FrameLayout containerAddRemove;

  @NonNull
  public final FrameLayout decrease;

  @NonNull
  public final AppCompatTextView description;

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

  /**
   * The only LinearLayout field; the quantity views are stored separately in decrease, quantity
   * and increase.
   */
  @NonNull
  public final LinearLayout quantityContainer;

  protected SheetProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addToCart, AppCompatImageView close, FrameLayout containerAddRemove,
      FrameLayout decrease, AppCompatTextView description, AppCompatTextView discount,
      AppCompatImageView image, FrameLayout increase, AppCompatTextView mrp, AppCompatTextView name,
      AppCompatTextView outOfStock, AppCompatTextView price, AppCompatTextView quantity,
      LinearLayout quantityContainer) {
    // The base class tracks _localFieldCount observed fields. The subclass passes 0, because
    // nothing in this layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCart = addToCart;
    this.close = close;
    this.containerAddRemove = containerAddRemove;
    this.decrease = decrease;
    this.description = description;
    this.discount = discount;
    this.image = image;
    this.increase = increase;
    this.mrp = mrp;
    this.name = name;
    this.outOfStock = outOfStock;
    this.price = price;
    this.quantity = quantity;
    this.quantityContainer = quantityContainer;
  }

  @NonNull
  public static SheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that this form and the deprecated one build the same kind of
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sheet_product_details under root. If attachToRoot is false, root
    // only provides layout parameters, and the returned binding's root is left detached.
    return ViewDataBinding.<SheetProductDetailsBinding>inflateInternal(inflater, R.layout.sheet_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static SheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent layout parameters until the
    // caller adds it somewhere.
    return ViewDataBinding.<SheetProductDetailsBinding>inflateInternal(inflater, R.layout.sheet_product_details, null, false, component);
  }

  public static SheetProductDetailsBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sheet_product_details; the cast holds only for views from
    // that layout.
    return (SheetProductDetailsBinding)bind(component, view, R.layout.sheet_product_details);
  }
}
