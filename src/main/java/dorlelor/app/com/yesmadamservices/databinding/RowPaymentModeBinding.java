/*
 * Exposes the five views of the row_payment_mode layout as public final fields and supplies static
 * factories to inflate that layout or bind to an existing instance of it. The non-deprecated
 * factories only add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.row_payment_mode, and the library call creates the concrete binding. The view
 * references come in through the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowPaymentModeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final LinearLayoutCompat divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView tick;

  /**
   * Parameters are in field-name order; a subclass must pass each view under the matching name,
   * since container and divider share a type and the compiler would not catch a swap.
   */
  protected RowPaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, LinearLayoutCompat divider, AppCompatImageView icon,
      AppCompatTextView name, AppCompatImageView tick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
    this.tick = tick;
  }

  @NonNull
  public static RowPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Otherwise this matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent: null root and attachToRoot false, so the row comes back unattached
   * and without parent layout params.
   */
  @NonNull
  public static RowPaymentModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses a view already inflated from row_payment_mode instead of creating one.
   */
  @NonNull
  public static RowPaymentModeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new row is added to root; the return value is the binding
    // in both cases.
    return ViewDataBinding.<RowPaymentModeBinding>inflateInternal(inflater, R.layout.row_payment_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPaymentModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowPaymentModeBinding>inflateInternal(inflater, R.layout.row_payment_mode, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowPaymentModeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding returned by the library to this type.
    return (RowPaymentModeBinding)bind(component, view, R.layout.row_payment_mode);
  }
}
