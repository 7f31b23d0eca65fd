/*
 * Holds direct references to the heading, sub-heading and close-icon views of
 * dialog_cancellation_info, so callers can set text and listeners on them directly. Each static
 * bind or inflate overload ends in the base class's bind(component, view, layoutId) or
 * inflateInternal with that layout id. The overloads that lack a component argument use
 * DataBindingUtil.getDefaultComponent(). Instances come from the concrete subclass, which maps the
 * views and passes them to the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DialogCancellationInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView subHeading;

  @NonNull
  public final AppCompatImageView vClose;

  /**
   * The parameter order here (heading, subHeading, vClose) differs from the slot order in the
   * subclass, which maps vClose to slot 1, heading to 2 and subHeading to 3.
   */
  protected DialogCancellationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView heading, AppCompatTextView subHeading, AppCompatImageView vClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heading = heading;
    this.subHeading = subHeading;
    this.vClose = vClose;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. The two-argument bind casts on the assumption that the view
   * came from dialog_cancellation_info.
   */
  public static DialogCancellationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancellationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; attachToRoot decides whether the new view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancellationInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogCancellationInfoBinding)bind(component, view, R.layout.dialog_cancellation_info);
  }

  @NonNull
  @Deprecated
  public static DialogCancellationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCancellationInfoBinding)inflateInternal(inflater, R.layout.dialog_cancellation_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancellationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancellationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and attachToRoot false.
    return (DialogCancellationInfoBinding)inflateInternal(inflater, R.layout.dialog_cancellation_info, null, false, component);
  }
}
