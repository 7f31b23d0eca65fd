/*
 * Exposes the appointment-details variant of the delay-session layout as typed fields: its root
 * LinearLayoutCompat as container, a delayTime text view, and approve and reject text views. The
 * inflate overloads route to ViewDataBinding with
 * R.layout.delay_pampering_session_on_appointment_details. bind wraps a view already inflated from
 * that layout. Either way, a subclass fills the four final fields once.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DelayPamperingSessionOnAppointmentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView approve;

  /**
   * The layout's root view; the subclass takes it from slot 0.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final AppCompatTextView delayTime;

  @NonNull
  public final AppCompatTextView reject;

  /**
   * The four views are resolved by the subclass. The three same-typed text view arguments must
   * keep this order, or the fields would point at the wrong views.
   */
  protected DelayPamperingSessionOnAppointmentDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView approve, LinearLayoutCompat container,
      AppCompatTextView delayTime, AppCompatTextView reject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approve = approve;
    this.container = container;
    this.delayTime = delayTime;
    this.reject = reject;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component and attaches the view to root only when attachToRoot is true.
   */
  @NonNull
  public static DelayPamperingSessionOnAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelayPamperingSessionOnAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The component is passed through unchanged, together with the appointment-details layout id.
    return ViewDataBinding.<DelayPamperingSessionOnAppointmentDetailsBinding>inflateInternal(inflater, R.layout.delay_pampering_session_on_appointment_details, root, attachToRoot, component);
  }

  @NonNull
  public static DelayPamperingSessionOnAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelayPamperingSessionOnAppointmentDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root is returned detached and has no parent layout
    // parameters.
    return ViewDataBinding.<DelayPamperingSessionOnAppointmentDetailsBinding>inflateInternal(inflater, R.layout.delay_pampering_session_on_appointment_details, null, false, component);
  }

  public static DelayPamperingSessionOnAppointmentDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelayPamperingSessionOnAppointmentDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, because the base result is cast to this type.
    return (DelayPamperingSessionOnAppointmentDetailsBinding)bind(component, view, R.layout.delay_pampering_session_on_appointment_details);
  }
}
