/*
 * Gives typed access to the views of the service_payment_redeem_wallet layout through eleven final
 * view fields, filled once by a subclass constructor, plus static factories that either inflate
 * that layout or bind a view already inflated from it. Each overload without a component passes
 * DataBindingUtil's default component to the deprecated overload that takes one. Those overloads
 * hand the layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library
 * picks the concrete subclass from that id.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ServicePaymentRedeemWalletBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView checkBox;

  @NonNull
  public final LinearLayout containerRedeemWallet;

  @NonNull
  public final LinearLayout redeemWalletCheckboxContainer;

  @NonNull
  public final AppCompatImageView vInfo;

  @NonNull
  public final AppCompatTextView vWalletExpiry;

  @NonNull
  public final AppCompatTextView vWalletExpiryLabel;

  @NonNull
  public final AppCompatTextView vWalletRedeemLabel;

  @NonNull
  public final AppCompatImageView walletBalanceArrow;

  @NonNull
  public final LinearLayout walletBalanceContainer;

  @NonNull
  public final AppCompatTextView walletLabel;

  @NonNull
  public final AppCompatTextView walletbalance;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields. The
   * view parameters must line up with the subclass's casts: several neighbours share a type, so a
   * swapped pair would still compile and bind the wrong view.
   */
  protected ServicePaymentRedeemWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView checkBox, LinearLayout containerRedeemWallet,
      LinearLayout redeemWalletCheckboxContainer, AppCompatImageView vInfo,
      AppCompatTextView vWalletExpiry, AppCompatTextView vWalletExpiryLabel,
      AppCompatTextView vWalletRedeemLabel, AppCompatImageView walletBalanceArrow,
      LinearLayout walletBalanceContainer, AppCompatTextView walletLabel,
      AppCompatTextView walletbalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.containerRedeemWallet = containerRedeemWallet;
    this.redeemWalletCheckboxContainer = redeemWalletCheckboxContainer;
    this.vInfo = vInfo;
    this.vWalletExpiry = vWalletExpiry;
    this.vWalletExpiryLabel = vWalletExpiryLabel;
    this.vWalletRedeemLabel = vWalletRedeemLabel;
    this.walletBalanceArrow = walletBalanceArrow;
    this.walletBalanceContainer = walletBalanceContainer;
    this.walletLabel = walletLabel;
    this.walletbalance = walletbalance;
  }

  @NonNull
  public static ServicePaymentRedeemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePaymentRedeemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters have no parent to apply them
    // until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicePaymentRedeemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here and passed through unchanged with the layout id.
    return ViewDataBinding.<ServicePaymentRedeemWalletBinding>inflateInternal(inflater, R.layout.service_payment_redeem_wallet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServicePaymentRedeemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ServicePaymentRedeemWalletBinding>inflateInternal(inflater, R.layout.service_payment_redeem_wallet, null, false, component);
  }

  /**
   * For a view that was already inflated from service_payment_redeem_wallet, such as one taken
   * from a larger hierarchy.
   */
  public static ServicePaymentRedeemWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePaymentRedeemWalletBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ServicePaymentRedeemWalletBinding)bind(component, view, R.layout.service_payment_redeem_wallet);
  }
}
