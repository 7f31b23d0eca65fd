/*
 * Provides typed fields for the amounts RecyclerView and the heading and sub-heading text views of
 * dialog_wallet_redemption_policy. Every static bind and inflate overload ends in bind(component,
 * view, layoutId) or inflateInternal with that layout id. DataBindingUtil.getDefaultComponent() is
 * used when no component is given. Instances come from a subclass, since the class is abstract and
 * the constructor protected. Nothing here sets an adapter or layout manager on amounts.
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
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DialogWalletRedemptionPolicyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView amounts;

  @NonNull
  public final AppCompatTextView heading;

  @NonNull
  public final AppCompatTextView subHeading;

  /**
   * Arguments arrive as amounts, heading, subHeading. The constructor does no checks, so a
   * subclass must pass views from this layout.
   */
  protected DialogWalletRedemptionPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView amounts, AppCompatTextView heading,
      AppCompatTextView subHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amounts = amounts;
    this.heading = heading;
    this.subHeading = subHeading;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. The two-argument bind casts on the assumption that the view is
   * from dialog_wallet_redemption_policy.
   */
  public static DialogWalletRedemptionPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWalletRedemptionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and delegates to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWalletRedemptionPolicyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogWalletRedemptionPolicyBinding)bind(component, view, R.layout.dialog_wallet_redemption_policy);
  }

  @NonNull
  @Deprecated
  public static DialogWalletRedemptionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; with attachToRoot true the new view is also added to it.
    return (DialogWalletRedemptionPolicyBinding)inflateInternal(inflater, R.layout.dialog_wallet_redemption_policy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWalletRedemptionPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWalletRedemptionPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must attach the returned root view.
    return (DialogWalletRedemptionPolicyBinding)inflateInternal(inflater, R.layout.dialog_wallet_redemption_policy, null, false, component);
  }
}
