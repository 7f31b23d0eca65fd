/*
 * Declares the binding type for the sheet_prime layout. It exposes a toolbar, a close image view,
 * the amount, timePriod and addMembership text views, and a nested PrimeContentBinding, all set by
 * a subclass through the protected constructor. Callers get an instance from the static inflate
 * methods, which inflate sheet_prime, or from bind, which wraps a view already inflated from it.
 * The overloads without a component use DataBindingUtil's default.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetPrimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView addMembership;

  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatImageView close;

  /**
   * This field is a binding for the included prime_content layout, not a plain view; the views
   * inside that layout are reached through it.
   */
  @NonNull
  public final PrimeContentBinding primeContent;

  @NonNull
  public final AppCompatTextView timePriod;

  @NonNull
  public final Toolbar toolbar;

  protected SheetPrimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView addMembership, AppCompatTextView amount, AppCompatImageView close,
      PrimeContentBinding primeContent, AppCompatTextView timePriod, Toolbar toolbar) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass passes 1,
    // which covers primeContent.
    super(_bindingComponent, _root, _localFieldCount);
    this.addMembership = addMembership;
    this.amount = amount;
    this.close = close;
    this.primeContent = primeContent;
    this.timePriod = timePriod;
    this.toolbar = toolbar;
  }

  @NonNull
  public static SheetPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes to the four-argument overload so that the default component reaches inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPrimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties the result to sheet_prime. When attachToRoot is false, root only provides
    // layout parameters.
    return ViewDataBinding.<SheetPrimeBinding>inflateInternal(inflater, R.layout.sheet_prime, root, attachToRoot, component);
  }

  @NonNull
  public static SheetPrimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload so that the default component is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<SheetPrimeBinding>inflateInternal(inflater, R.layout.sheet_prime, null, false, component);
  }

  public static SheetPrimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetPrimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from sheet_prime.
    return (SheetPrimeBinding)bind(component, view, R.layout.sheet_prime);
  }
}
