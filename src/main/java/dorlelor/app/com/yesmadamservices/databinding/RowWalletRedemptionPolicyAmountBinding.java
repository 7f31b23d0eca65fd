/*
 * Gives typed access to the row_wallet_redemption_policy_amount layout's two text views. The
 * inflate overloads create a tree and the bind overloads wrap one already inflated; the overloads
 * without a component pass DataBindingUtil's default component on to the deprecated ones, and the
 * library builds the concrete subclass, which sets bookingAmount and walletAmount once through the
 * protected constructor.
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
 * Binding for row_wallet_redemption_policy_amount: one booking amount and the wallet amount
 * usable on it.
 */
public abstract class RowWalletRedemptionPolicyAmountBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView bookingAmount;

  @NonNull
  public final AppCompatTextView walletAmount;

  /**
   * Takes bookingAmount before walletAmount; a subclass must pass them in this order.
   */
  protected RowWalletRedemptionPolicyAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView bookingAmount, AppCompatTextView walletAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookingAmount = bookingAmount;
    this.walletAmount = walletAmount;
  }

  @NonNull
  public static RowWalletRedemptionPolicyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletRedemptionPolicyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; the type argument fixes the return type.
    return ViewDataBinding.<RowWalletRedemptionPolicyAmountBinding>inflateInternal(inflater, R.layout.row_wallet_redemption_policy_amount, root, attachToRoot, component);
  }

  @NonNull
  public static RowWalletRedemptionPolicyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowWalletRedemptionPolicyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowWalletRedemptionPolicyAmountBinding>inflateInternal(inflater, R.layout.row_wallet_redemption_policy_amount, null, false, component);
  }

  public static RowWalletRedemptionPolicyAmountBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowWalletRedemptionPolicyAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from row_wallet_redemption_policy_amount.
    return (RowWalletRedemptionPolicyAmountBinding)bind(component, view, R.layout.row_wallet_redemption_policy_amount);
  }
}
