/*
 * Exposes the note text, products RecyclerView and totalSavings text of dialog_prime_products as
 * typed fields. The static bind and inflate overloads all reach either bind(component, view,
 * layoutId) or inflateInternal with this layout's id. The ones without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates the views and hands them to
 * the protected constructor. Nothing here gives the products list an adapter or layout manager.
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
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DialogPrimeProductsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView note;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final AppCompatTextView totalSavings;

  /**
   * The argument order is note, products, totalSavings; the subclass passes slots 3, 2 and 1
   * respectively.
   */
  protected DialogPrimeProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView note, RecyclerView products, AppCompatTextView totalSavings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.note = note;
    this.products = products;
    this.totalSavings = totalSavings;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. The cast in the two-argument bind assumes a
   * dialog_prime_products view.
   */
  public static DialogPrimeProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which is deprecated but is still the one that does
    // the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrimeProductsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrimeProductsBinding)bind(component, view, R.layout.dialog_prime_products);
  }

  @NonNull
  @Deprecated
  public static DialogPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPrimeProductsBinding)inflateInternal(inflater, R.layout.dialog_prime_products, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrimeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent: root is null and attachToRoot is false.
    return (DialogPrimeProductsBinding)inflateInternal(inflater, R.layout.dialog_prime_products, null, false, component);
  }
}
