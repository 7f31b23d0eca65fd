/*
 * Exposes the thanks_order_track layout's root LinearLayout and its three booking text views as
 * final fields. Each static bind and inflate overload resolves to a deprecated variant that passes
 * R.layout.thanks_order_track to ViewDataBinding and casts the result. The undeprecated overloads
 * fill in DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the protected
 * constructor, which a subclass calls after locating the views.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ThanksOrderTrackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView vBookingDateAndTime;

  @NonNull
  public final AppCompatTextView vBookingId;

  @NonNull
  public final AppCompatTextView vServiceTime;

  /**
   * Parameters follow alphabetical field order (container, vBookingDateAndTime, vBookingId,
   * vServiceTime), so callers must match views by field, not by position in the layout.
   */
  protected ThanksOrderTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView vBookingDateAndTime, AppCompatTextView vBookingId,
      AppCompatTextView vServiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.vBookingDateAndTime = vBookingDateAndTime;
    this.vBookingId = vBookingId;
    this.vServiceTime = vServiceTime;
  }

  @NonNull
  public static ThanksOrderTrackBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The deprecated overloads accept an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the returned root view is not yet inside root and the caller must add
   * it.
   */
  @NonNull
  public static ThanksOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets its layout parameters only when it is later added to
   * one.
   */
  @NonNull
  public static ThanksOrderTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThanksOrderTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksOrderTrackBinding)bind(component, view, R.layout.thanks_order_track);
  }

  @Deprecated
  @NonNull
  public static ThanksOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThanksOrderTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_order_track, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThanksOrderTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return (ThanksOrderTrackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_order_track, null, false, component);
  }
}
