/*
 * Gives typed access to the row_vouchers layout: a buy-now text, an image, a view-details text and
 * a voucher container. inflate builds a new tree and bind wraps an existing one; the overloads
 * without a component pass DataBindingUtil's default component to the deprecated ones, and the
 * library returns the subclass, which fills the four final fields through the protected
 * constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for row_vouchers: one voucher card.
 */
public abstract class RowVouchersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView buyNow;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView viewDetails;

  @NonNull
  public final LinearLayoutCompat voucherContainer;

  /**
   * The order buyNow, image, viewDetails, voucherContainer matches slots 1 to 4 of
   * RowVouchersBindingImpl's mapped array.
   */
  protected RowVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView buyNow, AppCompatImageView image, AppCompatTextView viewDetails, LinearLayoutCompat voucherContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyNow = buyNow;
    this.image = image;
    this.viewDetails = viewDetails;
    this.voucherContainer = voucherContainer;
  }

  @NonNull
  public static RowVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root; false lets root supply layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates row_vouchers by resource id; the type argument sets the return type.
    return ViewDataBinding.<RowVouchersBinding>inflateInternal(inflater, R.layout.row_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static RowVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowVouchersBinding>inflateInternal(inflater, R.layout.row_vouchers, null, false, component);
  }

  public static RowVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a row_vouchers tree, or the cast fails.
    return (RowVouchersBinding)bind(component, view, R.layout.row_vouchers);
  }
}
