/*
 * Declares the appointment-detail row: three containers plus child bindings for three included
 * layouts (booking and price details, delay options and a prime plan row). Callers reach the
 * included content through those child bindings. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.row_appointment_detail. Each bind overload passes
 * a view to ViewDataBinding.bind with that id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowAppointmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppointmentBookingAndPriceDetailsBinding bookingDetails;

  @NonNull
  public final DelayPamperingSessionOnAppointmentDetailsBinding delayAppointment;

  @NonNull
  public final LinearLayoutCompat primeContainer;

  @NonNull
  public final RowPrimePlanBinding primePlan;

  @NonNull
  public final FrameLayout referMainContainer;

  @NonNull
  public final LinearLayout vBookingAndPriceDetailsContainer;

  /**
   * The child bindings arrive already built, so the subclass must map the included layouts before
   * calling this. Views and bindings are stored in this parameter order.
   */
  protected RowAppointmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppointmentBookingAndPriceDetailsBinding bookingDetails,
      DelayPamperingSessionOnAppointmentDetailsBinding delayAppointment,
      LinearLayoutCompat primeContainer, RowPrimePlanBinding primePlan,
      FrameLayout referMainContainer, LinearLayout vBookingAndPriceDetailsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingDetails = bookingDetails;
    this.delayAppointment = delayAppointment;
    this.primeContainer = primeContainer;
    this.primePlan = primePlan;
    this.referMainContainer = referMainContainer;
    this.vBookingAndPriceDetailsContainer = vBookingAndPriceDetailsContainer;
  }

  @NonNull
  public static RowAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component form is marked deprecated. The three-argument overload above is the route that
   * supplies the default component.
   */
  @NonNull
  @Deprecated
  public static RowAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_appointment_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RowAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowAppointmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_appointment_detail, null, false, component);
  }

  /**
   * Binds a view already inflated from row_appointment_detail, so its included children are mapped
   * rather than inflated again.
   */
  public static RowAppointmentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowAppointmentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowAppointmentDetailBinding)bind(component, view, R.layout.row_appointment_detail);
  }
}
