/*
 * Gives code typed, final handles on the back button, three address text fields, the location card
 * and the proceed button of the voucher address layout. Static factories either inflate
 * R.layout.activity_voucher_address or bind a view already inflated from it. Each overload without
 * a component argument passes DataBindingUtil.getDefaultComponent() on to the matching deprecated
 * overload. The concrete subclass builds the instance and passes the views to the protected
 * constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityVoucherAddressBinding extends ViewDataBinding {

  public final AppCompatImageView back;
  public final TextInputEditText building;
  public final TextInputEditText locality;
  public final TextInputEditText location;
  public final CardView locationContainer;
  public final AppCompatTextView proceed;

  /**
   * View parameters are in alphabetical field order, so a subclass must match that order;
   * building, locality and location share one type, so a swap would still compile.
   */
  protected ActivityVoucherAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView back, TextInputEditText building,
      TextInputEditText locality, TextInputEditText location, CardView locationContainer,
      AppCompatTextView proceed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.building = building;
    this.locality = locality;
    this.location = location;
    this.locationContainer = locationContainer;
    this.proceed = proceed;
  }

  /**
   * attachToRoot decides whether the new tree is added to root or only takes its layout
   * parameters.
   */
  public static ActivityVoucherAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAddressBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on this layout id resolving to a binding of this type.
    return (ActivityVoucherAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_address, root, attachToRoot, component);
  }

  public static ActivityVoucherAddressBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAddressBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, no parent layout parameters reach the root view.
    return (ActivityVoucherAddressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_voucher_address, null, false, component);
  }

  public static ActivityVoucherAddressBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoucherAddressBinding bind(View view, Object component) {
    // The layout id selects which binding class is created for the existing view.
    return (ActivityVoucherAddressBinding)bind(component, view, R.layout.activity_voucher_address);
  }
}
