/*
 * Gives code typed, final handles on the voucher list screen's back button, pay button, pay bar
 * and RecyclerView, plus static factories for R.layout.activity_vouchers. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the matching deprecated
 * overload, which inflates the layout or binds an existing view through ViewDataBinding. The
 * concrete subclass supplies the views to the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityVouchersBinding extends ViewDataBinding {

  public final AppCompatImageView back;
  public final AppCompatTextView pay;
  public final AppBarLayout payContainer;
  public final RecyclerView vouchers;

  /**
   * Parameters follow alphabetical field order; the subclass must pass views in that order, not in
   * layout order.
   */
  protected ActivityVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, AppCompatTextView pay, AppBarLayout payContainer,
      RecyclerView vouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.pay = pay;
    this.payContainer = payContainer;
    this.vouchers = vouchers;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or only uses its layout
   * parameters.
   */
  public static ActivityVouchersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVouchersBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ActivityVouchersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vouchers, root, attachToRoot, component);
  }

  public static ActivityVouchersBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVouchersBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent means no parent layout parameters are applied.
    return (ActivityVouchersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_vouchers, null, false, component);
  }

  public static ActivityVouchersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVouchersBinding bind(View view, Object component) {
    // The layout id tells the lookup which binding class to build.
    return (ActivityVouchersBinding)bind(component, view, R.layout.activity_vouchers);
  }
}
