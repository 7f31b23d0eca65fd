/*
 * Gives typed access to the row_reward layout's three text views. The inflate overloads build a
 * new tree and the bind overloads wrap one already built; the overloads without a component supply
 * DataBindingUtil's default component and delegate, and the library returns the concrete subclass,
 * which fills the view fields through the protected constructor.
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
 * Binding for row_reward: one referral reward.
 */
public abstract class RowRewardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amountPending;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Views arrive in the order amountPending, name, title, matching slots 1, 2 and 3 of
   * RowRewardBindingImpl's mapped array; each field is set once here.
   */
  protected RowRewardBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView amountPending, AppCompatTextView name, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountPending = amountPending;
    this.name = name;
    this.title = title;
  }

  @NonNull
  public static RowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; when false root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowRewardBinding>inflateInternal(inflater, R.layout.row_reward, root, attachToRoot, component);
  }

  @NonNull
  public static RowRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowRewardBinding>inflateInternal(inflater, R.layout.row_reward, null, false, component);
  }

  public static RowRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowRewardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_reward tree for the cast to hold.
    return (RowRewardBinding)bind(component, view, R.layout.row_reward);
  }
}
