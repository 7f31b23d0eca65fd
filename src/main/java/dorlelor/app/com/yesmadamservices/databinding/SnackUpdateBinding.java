/*
 * Gives typed access to the snack_update layout's message, action and close text views. inflate
 * builds a new tree and bind wraps an existing one; the overloads without a component use
 * DataBindingUtil's default component, and the library returns the concrete subclass, which sets
 * the three fields once.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for snack_update: the in-app update snack bar's message, action and close.
 */
public abstract class SnackUpdateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView action;

  @NonNull
  public final AppCompatTextView close;

  @NonNull
  public final AppCompatTextView message;

  /**
   * Views come in the order action, close, message; a subclass must pass them in that order.
   */
  protected SnackUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView action, AppCompatTextView close, AppCompatTextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.close = close;
    this.message = message;
  }

  @NonNull
  public static SnackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnackUpdateBinding>inflateInternal(inflater, R.layout.snack_update, root, attachToRoot, component);
  }

  @NonNull
  public static SnackUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the view is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnackUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SnackUpdateBinding>inflateInternal(inflater, R.layout.snack_update, null, false, component);
  }

  public static SnackUpdateBinding bind(@NonNull View view) {
    // view must be the root of a snack_update tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SnackUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from snack_update.
    return (SnackUpdateBinding)bind(component, view, R.layout.snack_update);
  }
}
