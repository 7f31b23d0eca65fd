/*
 * Gives typed access to the dialog_appointment_delay layout, whose only exposed member is the
 * nested binding for an included delay_pampering_session layout. Every static factory ends in
 * either the base class's bind(component, view, layoutId) or inflateInternal, always with the
 * dialog_appointment_delay id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass builds the instance and passes the
 * child binding up to the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DialogAppointmentDelayBinding extends ViewDataBinding {
  @NonNull
  public final DelayPamperingSessionBinding content;

  protected DialogAppointmentDelayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DelayPamperingSessionBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  /**
   * Binds an already inflated view, passing DataBindingUtil.getDefaultComponent() as the component.
   */
  public static DialogAppointmentDelayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppointmentDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAppointmentDelayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the result is cast to this type.
    return (DialogAppointmentDelayBinding)bind(component, view, R.layout.dialog_appointment_delay);
  }

  @NonNull
  @Deprecated
  public static DialogAppointmentDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogAppointmentDelayBinding)inflateInternal(inflater, R.layout.dialog_appointment_delay, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAppointmentDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAppointmentDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, passing a null root and attachToRoot false, so the caller must add
    // the returned root view itself.
    return (DialogAppointmentDelayBinding)inflateInternal(inflater, R.layout.dialog_appointment_delay, null, false, component);
  }
}
