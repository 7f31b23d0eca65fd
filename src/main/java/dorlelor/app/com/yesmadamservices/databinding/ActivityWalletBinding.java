/*
 * Gives typed access to the views of the activity_wallet layout: two AppCompatTextView fields, one
 * LinearLayoutCompat and a nested ToolbarBinding for an included layout. Each static inflate and
 * bind method fills in the component from DataBindingUtil.getDefaultComponent() when the caller
 * gives none. Each path ends in the four-argument inflate, the two-argument inflate or the
 * two-argument bind, which names R.layout.activity_wallet and casts the result to this type, so
 * callers need no cast of their own. The view fields are final and are set only by the
 * constructor, which a subclass calls with views it has already looked up.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView expiryDate;

  @NonNull
  public final LinearLayoutCompat refer;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView walletBalance;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass watches; the
   * wallet implementation passes 1, for the toolbar binding.
   */
  protected ActivityWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView expiryDate, LinearLayoutCompat refer, ToolbarBinding toolbar,
      AppCompatTextView walletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expiryDate = expiryDate;
    this.refer = refer;
    this.toolbar = toolbar;
    this.walletBalance = walletBalance;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflateInternal receives null and false; the tree comes back
    // unattached, and no parent's layout parameters are applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ActivityWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityWalletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_wallet, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating one; the layout id used for the
   * lookup is always R.layout.activity_wallet.
   */
  public static ActivityWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWalletBinding)bind(component, view, R.layout.activity_wallet);
  }
}
