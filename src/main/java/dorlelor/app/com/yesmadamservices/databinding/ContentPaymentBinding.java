/*
 * Exposes the payment content layout as typed fields: several text views, a check box, a switch,
 * an image, frame and linear containers, and the root RelativeLayout. It also holds three nested
 * bindings, for the included summary, tip and wallet-redeem layouts. Callers reach each plain view
 * through a public final field and reach the included layouts' views through those nested binding
 * objects. The inflate and bind overloads all route to ViewDataBinding with
 * R.layout.content_payment. They return a subclass that resolves every field once, in its
 * constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ContentPaymentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cashbackImage;

  @NonNull
  public final FrameLayout confettiView;

  @NonNull
  public final RelativeLayout paymentContainer;

  @NonNull
  public final AppCompatTextView referralCode;

  @NonNull
  public final AppCompatCheckBox sheetMaskCheck;

  @NonNull
  public final FrameLayout sheetMaskContainer;

  @NonNull
  public final AppCompatTextView suggestion;

  /**
   * Nested binding for an included layout, not a plain view. Its views are reached through it, and
   * the concrete subclass runs its pending bindings from executeBindings.
   */
  @NonNull
  public final ServicePaymentSummaryBinding summary;

  /**
   * Second nested binding for an included layout, handled the same way as summary.
   */
  @NonNull
  public final ServicePaymentTipBinding tip;

  @NonNull
  public final AppCompatTextView vCouponApplied;

  @NonNull
  public final LinearLayout vCouponContainer;

  @NonNull
  public final LinearLayoutCompat vCouponDetailsContainer;

  @NonNull
  public final AppCompatTextView vCouponStrip;

  @NonNull
  public final AppCompatTextView vCouponText;

  /**
   * Typed only as View, so using anything beyond View methods needs a cast.
   */
  @NonNull
  public final View vPlayRecordingContainer;

  @NonNull
  public final AppCompatTextView vRemoveCoupon;

  @NonNull
  public final AppCompatTextView vVoiceInstructions;

  @NonNull
  public final SwitchCompat vWhatsAppOptIn;

  @NonNull
  public final LinearLayout vWhatsAppOptInContainer;

  /**
   * Third nested binding, invalidated, checked and executed together with summary and tip.
   */
  @NonNull
  public final ServicePaymentRedeemWalletBinding walletRedeemContainer;

  /**
   * The subclass passes views in this exact parameter order. Swapping two same-typed arguments,
   * such as the many AppCompatTextView ones, would still compile but would wire the wrong views.
   */
  protected ContentPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cashbackImage, FrameLayout confettiView,
      RelativeLayout paymentContainer, AppCompatTextView referralCode,
      AppCompatCheckBox sheetMaskCheck, FrameLayout sheetMaskContainer,
      AppCompatTextView suggestion, ServicePaymentSummaryBinding summary,
      ServicePaymentTipBinding tip, AppCompatTextView vCouponApplied, LinearLayout vCouponContainer,
      LinearLayoutCompat vCouponDetailsContainer, AppCompatTextView vCouponStrip,
      AppCompatTextView vCouponText, View vPlayRecordingContainer, AppCompatTextView vRemoveCoupon,
      AppCompatTextView vVoiceInstructions, SwitchCompat vWhatsAppOptIn,
      LinearLayout vWhatsAppOptInContainer,
      ServicePaymentRedeemWalletBinding walletRedeemContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashbackImage = cashbackImage;
    this.confettiView = confettiView;
    this.paymentContainer = paymentContainer;
    this.referralCode = referralCode;
    this.sheetMaskCheck = sheetMaskCheck;
    this.sheetMaskContainer = sheetMaskContainer;
    this.suggestion = suggestion;
    this.summary = summary;
    this.tip = tip;
    this.vCouponApplied = vCouponApplied;
    this.vCouponContainer = vCouponContainer;
    this.vCouponDetailsContainer = vCouponDetailsContainer;
    this.vCouponStrip = vCouponStrip;
    this.vCouponText = vCouponText;
    this.vPlayRecordingContainer = vPlayRecordingContainer;
    this.vRemoveCoupon = vRemoveCoupon;
    this.vVoiceInstructions = vVoiceInstructions;
    this.vWhatsAppOptIn = vWhatsAppOptIn;
    this.vWhatsAppOptInContainer = vWhatsAppOptInContainer;
    this.walletRedeemContainer = walletRedeemContainer;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true the view is added to root. Otherwise
   * root only supplies layout parameters.
   */
  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component goes straight through, together with the content_payment layout id.
    return ViewDataBinding.<ContentPaymentBinding>inflateInternal(inflater, R.layout.content_payment, root, attachToRoot, component);
  }

  @NonNull
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached and has no parent
    // layout parameters.
    return ViewDataBinding.<ContentPaymentBinding>inflateInternal(inflater, R.layout.content_payment, null, false, component);
  }

  public static ContentPaymentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentPaymentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a content_payment inflation, because the base result is cast to
    // this type.
    return (ContentPaymentBinding)bind(component, view, R.layout.content_payment);
  }
}
