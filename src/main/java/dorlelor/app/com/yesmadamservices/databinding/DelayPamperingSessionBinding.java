/*
 * Exposes the two text views of the delay-session layout, approve and reject, as typed final
 * fields. The inflate overloads use R.layout.delay_pampering_session through ViewDataBinding, and
 * bind wraps a view already inflated from that layout. Both return a subclass that assigns the
 * fields once.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DelayPamperingSessionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView approve;

  @NonNull
  public final AppCompatTextView reject;

  /**
   * Both fields are final and are set once from the views the subclass resolved.
   */
  protected DelayPamperingSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView approve, AppCompatTextView reject) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approve = approve;
    this.reject = reject;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. root receives the view only when attachToRoot is true.
   */
  @NonNull
  public static DelayPamperingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelayPamperingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged, together with this layout id.
    return ViewDataBinding.<DelayPamperingSessionBinding>inflateInternal(inflater, R.layout.delay_pampering_session, root, attachToRoot, component);
  }

  @NonNull
  public static DelayPamperingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DelayPamperingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root is returned detached and has no
    // parent layout parameters.
    return ViewDataBinding.<DelayPamperingSessionBinding>inflateInternal(inflater, R.layout.delay_pampering_session, null, false, component);
  }

  public static DelayPamperingSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DelayPamperingSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from delay_pampering_session, because the base result is cast to this
    // type.
    return (DelayPamperingSessionBinding)bind(component, view, R.layout.delay_pampering_session);
  }
}
