/*
 * Abstract binding for the activity_slots layout. It exposes the binding of the included slots_
 * layout, and ActivitySlotsBindingImpl maps the actual views. Every inflate and bind variant ends
 * in ViewDataBinding with the activity_slots layout id. The variants that take no component pass
 * DataBindingUtil's default component.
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
 * Binding for activity_slots. The dates, slot times and cancellation fee sit in the included
 * slots_ layout; the managers of the slots screen find the other views by id.
 */
public abstract class ActivitySlotsBinding extends ViewDataBinding {
  /**
   * The included layout's views are reached through this binding, for example binding.slots,
   * rather than through fields of their own.
   */
  @NonNull
  public final SlotsBinding slots;

  protected ActivitySlotsBinding(Object _bindingComponent, View _root, int _localFieldCount, SlotsBinding slots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slots = slots;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the returned view is not
   * added to it.
   */
  @NonNull
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySlotsBinding>inflateInternal(inflater, R.layout.activity_slots, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySlotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySlotsBinding>inflateInternal(inflater, R.layout.activity_slots, null, false, component);
  }

  /**
   * The view must come from an activity_slots layout, either its root or one bound earlier.
   */
  public static ActivitySlotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySlotsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySlotsBinding)bind(component, view, R.layout.activity_slots);
  }
}
