/*
 * Exposes the thanks_alert layout's arrow image, container and description text as typed fields,
 * along with static ways to inflate it or bind an existing tree. Inflation and binding go through
 * ViewDataBinding, which constructs a concrete subclass and feeds the found views into the
 * protected constructor. Calls without a component fall back to DataBindingUtil's default.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for thanks_alert: a heading row that expands or collapses the description.
 */
public abstract class ThanksAlertBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned.
   */
  @NonNull
  public final AppCompatImageView alertArrow;

  @NonNull
  public final LinearLayoutCompat alertContainer;

  @NonNull
  public final AppCompatTextView alertDescription;

  /**
   * Argument order must stay in step with the order the subclass passes its slots: image,
   * container, then text.
   */
  protected ThanksAlertBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView alertArrow, LinearLayoutCompat alertContainer, AppCompatTextView alertDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertArrow = alertArrow;
    this.alertContainer = alertContainer;
    this.alertDescription = alertDescription;
  }

  @NonNull
  public static ThanksAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only provides layout params, and attaching the result is
    // left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.thanks_alert tells the library which binding class to construct.
    return ViewDataBinding.<ThanksAlertBinding>inflateInternal(inflater, R.layout.thanks_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ThanksAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the XML root's layout params wait until the view is added to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThanksAlertBinding>inflateInternal(inflater, R.layout.thanks_alert, null, false, component);
  }

  /**
   * Expects the root of a tree inflated from thanks_alert; the cast relies on the library
   * returning a binding for that layout.
   */
  public static ThanksAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThanksAlertBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksAlertBinding)bind(component, view, R.layout.thanks_alert);
  }
}
