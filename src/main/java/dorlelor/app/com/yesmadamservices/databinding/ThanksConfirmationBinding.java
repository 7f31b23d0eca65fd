/*
 * Offers static factories to inflate the thanks_confirmation layout or bind an existing tree, with
 * no view fields of its own. Every path goes through ViewDataBinding, and overloads without a
 * component use DataBindingUtil's default.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for thanks_confirmation. The layout has no views that the code reads.
 */
public abstract class ThanksConfirmationBinding extends ViewDataBinding {
  /**
   * Takes no views, so the subclass passes only the component, root and field count.
   */
  protected ThanksConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ThanksConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, attaching the returned view is up to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThanksConfirmationBinding>inflateInternal(inflater, R.layout.thanks_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static ThanksConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the XML root's layout params apply only once the view is
    // added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThanksConfirmationBinding>inflateInternal(inflater, R.layout.thanks_confirmation, null, false, component);
  }

  /**
   * The view must come from thanks_confirmation, or the cast in the overload below fails.
   */
  public static ThanksConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThanksConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksConfirmationBinding)bind(component, view, R.layout.thanks_confirmation);
  }
}
