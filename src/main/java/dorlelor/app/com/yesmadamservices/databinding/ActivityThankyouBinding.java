/*
 * Exposes the thank-you screen as final fields: two plain views and six bindings of included
 * layouts. The concrete subclass casts each of them from its mapped slots and passes them into the
 * constructor. Every static inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.activity_thankyou. The bind overloads wrap a view already inflated from that layout.
 * Callers reach an included card's own views through its binding field, for example track or
 * donate.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for activity_thankyou: the booking confirmation and, below it, the included cards
 * (donate, order track, consultation, alert, banners).
 */
public abstract class ActivityThankyouBinding extends ViewDataBinding {
  /**
   * Holds a binding, not a View, so code that needs the alert card's root must call getRoot() on
   * it.
   */
  @NonNull
  public final ThanksAlertBinding alert;

  /**
   * A plain image view; this binding attaches no click handling to it.
   */
  @NonNull
  public final AppCompatImageView back;

  /**
   * Binding of the included banners layout; its views are reached through it.
   */
  @NonNull
  public final ThanksBannersBinding banners;

  /**
   * A plain text view, kept apart from the included cards; any listener on it is set by the
   * caller.
   */
  @NonNull
  public final AppCompatTextView checkAppointment;

  /**
   * Binding of the included confirmation layout shown at the top of the screen.
   */
  @NonNull
  public final ThanksConfirmationBinding confirmed;

  @NonNull
  public final ThanksConsultationBinding consultation;

  @NonNull
  public final ThanksDonateBinding donate;

  @NonNull
  public final ThanksOrderTrackBinding track;

  /**
   * The subclass must pass its mapped objects in this parameter order. Several parameters share a
   * type, so a swapped argument still compiles but puts the wrong view into a field.
   */
  protected ActivityThankyouBinding(Object _bindingComponent, View _root, int _localFieldCount, ThanksAlertBinding alert, AppCompatImageView back, ThanksBannersBinding banners, AppCompatTextView checkAppointment, ThanksConfirmationBinding confirmed, ThanksConsultationBinding consultation, ThanksDonateBinding donate, ThanksOrderTrackBinding track) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.back = back;
    this.banners = banners;
    this.checkAppointment = checkAppointment;
    this.confirmed = confirmed;
    this.consultation = consultation;
    this.donate = donate;
    this.track = track;
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on the default component, which stays null unless the app sets one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the root to root only when attachToRoot is true; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityThankyouBinding>inflateInternal(inflater, R.layout.activity_thankyou, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThankyouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThankyouBinding>inflateInternal(inflater, R.layout.activity_thankyou, null, false, component);
  }

  public static ActivityThankyouBinding bind(@NonNull View view) {
    // Expects the root view of an inflated activity_thankyou layout, because DataBindingUtil picks
    // the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThankyouBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThankyouBinding)bind(component, view, R.layout.activity_thankyou);
  }
}
