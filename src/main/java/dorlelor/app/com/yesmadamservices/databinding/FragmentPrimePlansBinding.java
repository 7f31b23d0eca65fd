/*
 * Exposes the Prime plans fragment: the binding of the included prime_content layout plus two text
 * views. The concrete subclass passes these into the constructor after mapping them. The inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.fragment_prime_plans. The bind
 * overloads wrap an already inflated root. The included layout's views are reached through
 * primeContent rather than directly from this binding.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for fragment_prime_plans: the included prime_content and the pay bar under it.
 */
public abstract class FragmentPrimePlansBinding extends ViewDataBinding {
  /**
   * Holds the included layout's binding, not a View; the subclass also registers it so that its
   * changes reach this binding.
   */
  @NonNull
  public final PrimeContentBinding primeContent;

  /**
   * Text view in the bar under the included content; its text is set by the caller.
   */
  @NonNull
  public final AppCompatTextView vAmount;

  @NonNull
  public final AppCompatTextView vPayNow;

  /**
   * Two arguments share a type, so their order is what separates vAmount from vPayNow.
   */
  protected FragmentPrimePlansBinding(Object _bindingComponent, View _root, int _localFieldCount, PrimeContentBinding primeContent, AppCompatTextView vAmount, AppCompatTextView vPayNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primeContent = primeContent;
    this.vAmount = vAmount;
    this.vPayNow = vPayNow;
  }

  @NonNull
  public static FragmentPrimePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimePlansBinding>inflateInternal(inflater, R.layout.fragment_prime_plans, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrimePlansBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimePlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimePlansBinding>inflateInternal(inflater, R.layout.fragment_prime_plans, null, false, component);
  }

  public static FragmentPrimePlansBinding bind(@NonNull View view) {
    // Expects the root of an inflated fragment_prime_plans layout; DataBindingUtil chooses the
    // binding from that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimePlansBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrimePlansBinding)bind(component, view, R.layout.fragment_prime_plans);
  }
}
