/*
 * Exposes the single FrameLayout of the activity_refer layout and gives factories to inflate or
 * bind that layout. The three public shortcuts supply the default component and forward to the
 * deprecated overloads, which call the library with R.layout.activity_refer.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityReferBinding extends ViewDataBinding {
  /**
   * The only view exposed here; the root of the layout is kept by the subclass.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected ActivityReferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent and no attach, the returned root is detached and its layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReferBinding>inflateInternal(inflater, R.layout.activity_refer, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReferBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of activity_refer; the component is passed through
    // untyped.
    return (ActivityReferBinding)bind(component, view, R.layout.activity_refer);
  }
}
