/*
 * Declares the view fields of the tip layout and the static bind and inflate entry points that
 * create its concrete binding. Every entry point ends in the library's bind or inflateInternal
 * with R.layout.service_payment_tip and a component. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the result is cast back to this type.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ServicePaymentTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox addTipAutomatically;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextInputEditText customTipAmount;

  @NonNull
  public final RecyclerView tips;

  /**
   * Called by the concrete binding with views already found in the inflated tree. Each field is
   * final and assigned once, so the references never change after construction.
   */
  protected ServicePaymentTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox addTipAutomatically, LinearLayout container,
      TextInputEditText customTipAmount, RecyclerView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addTipAutomatically = addTipAutomatically;
    this.container = container;
    this.customTipAmount = customTipAmount;
    this.tips = tips;
  }

  @NonNull
  public static ServicePaymentTipBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads take the component explicitly
    // instead.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePaymentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicePaymentTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view tree of this layout instead of inflating a new
    // one.
    return (ServicePaymentTipBinding)bind(component, view, R.layout.service_payment_tip);
  }

  @Deprecated
  @NonNull
  public static ServicePaymentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ServicePaymentTipBinding)inflateInternal(inflater, R.layout.service_payment_tip, root, attachToRoot, component);
  }

  @NonNull
  public static ServicePaymentTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ServicePaymentTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add container to a parent
    // itself.
    return (ServicePaymentTipBinding)inflateInternal(inflater, R.layout.service_payment_tip, null, false, component);
  }
}
