/*
 * Declares the binding type for the sheet_product_menu layout. It exposes a RecyclerView and a
 * close image view, which a subclass sets through the protected constructor. The static inflate
 * overloads inflate that layout with or without a parent, and bind wraps a view already inflated
 * from it. The overloads without a component fall back to DataBindingUtil's default component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetProductMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView categories;

  @NonNull
  public final AppCompatImageView close;

  protected SheetProductMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categories, AppCompatImageView close) {
    // The views arrive already looked up, so the constructor only stores them after the base class
    // is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.close = close;
  }

  @NonNull
  public static SheetProductMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so that both overloads reach inflateInternal with the same
    // arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sheet_product_menu under root. With attachToRoot false, root only
    // provides layout parameters.
    return ViewDataBinding.<SheetProductMenuBinding>inflateInternal(inflater, R.layout.sheet_product_menu, root, attachToRoot, component);
  }

  @NonNull
  public static SheetProductMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetProductMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view itself.
    return ViewDataBinding.<SheetProductMenuBinding>inflateInternal(inflater, R.layout.sheet_product_menu, null, false, component);
  }

  public static SheetProductMenuBinding bind(@NonNull View view) {
    // Delegates with the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetProductMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from sheet_product_menu.
    return (SheetProductMenuBinding)bind(component, view, R.layout.sheet_product_menu);
  }
}
