/*
 * Gives typed access to the views of the service_payment_summary layout through fifty-eight public
 * final fields of five view types. The constructor takes three base arguments for ViewDataBinding
 * and then one view per field, in field declaration order. The static factories either inflate the
 * layout or bind a view already inflated from it, and each overload without a component passes
 * DataBindingUtil's default component on to the deprecated overload that takes one. Those
 * deprecated overloads give the layout id to ViewDataBinding, which picks the concrete subclass
 * that fills these fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ServicePaymentSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cashbackAmount;

  @NonNull
  public final AppCompatTextView cashbackLabel;

  /**
   * Most container fields are plain LinearLayout, so code that walks them can treat them as one
   * type, except for the two LinearLayoutCompat fields further down.
   */
  @NonNull
  public final LinearLayout cashbackSummaryContainer;

  @NonNull
  public final AppCompatTextView centralAndStateTax;

  @NonNull
  public final LinearLayout centralAndStateTaxContainer;

  @NonNull
  public final LinearLayout containerSummary;

  @NonNull
  public final AppCompatTextView convenienceFee;

  @NonNull
  public final AppCompatTextView convenienceInfo;

  @NonNull
  public final AppCompatTextView labelConvenienceFee;

  @NonNull
  public final AppCompatTextView savedConvenienceFee;

  @NonNull
  public final AppCompatTextView stealDealAmount;

  @NonNull
  public final LinearLayout stealDealContainer;

  @NonNull
  public final LinearLayout summaryConvenienceFee;

  @NonNull
  public final AppCompatTextView summaryCouponDiscount;

  @NonNull
  public final LinearLayout summaryCouponDiscountContainer;

  @NonNull
  public final LinearLayout summaryDisposableCharges;

  @NonNull
  public final AppCompatTextView summaryPremiumCharges;

  @NonNull
  public final LinearLayout summaryPremiumChargesContainer;

  @NonNull
  public final LinearLayout summaryPrimetimeCharges;

  @NonNull
  public final LinearLayout summaryProductCost;

  @NonNull
  public final LinearLayout summaryRedeemWallet;

  @NonNull
  public final LinearLayout summaryServiceCharge;

  @NonNull
  public final LinearLayout summaryTip;

  @NonNull
  public final LinearLayout summaryTotal;

  @NonNull
  public final LinearLayout summaryTransportCharges;

  /**
   * The numbered label fields are separate views; code using one of them must pick it by name,
   * since nothing here links a label to its value view.
   */
  @NonNull
  public final AppCompatTextView textLabel2;

  @NonNull
  public final AppCompatTextView textLabel3;

  @NonNull
  public final AppCompatTextView textLabel5;

  @NonNull
  public final AppCompatTextView textLabel6;

  @NonNull
  public final AppCompatTextView textLabelPrimeTimeCharges;

  @NonNull
  public final AppCompatTextView textLabelProductCost;

  @NonNull
  public final AppCompatTextView textLabelServiceCharge;

  @NonNull
  public final AppCompatTextView textLabelTransportCharges;

  @NonNull
  public final AppCompatTextView textvalueDisposableCharges;

  @NonNull
  public final AppCompatTextView textvaluePrimeTimeCharges;

  @NonNull
  public final AppCompatTextView textvalueProductCost;

  @NonNull
  public final AppCompatTextView textvalueRedeemWallet;

  @NonNull
  public final AppCompatTextView textvalueServiceCharge;

  @NonNull
  public final AppCompatTextView textvalueTransportCharges;

  @NonNull
  public final AppCompatTextView tipAmount;

  /**
   * totalInfo is an AppCompatImageView, not a text view, so setText is not available on it;
   * content must be set through image methods.
   */
  @NonNull
  public final AppCompatImageView totalInfo;

  @NonNull
  public final AppCompatTextView txtSummary;

  @NonNull
  public final AppCompatTextView vCashback;

  @NonNull
  public final LinearLayout vCashbackContainer;

  /**
   * Image view like totalInfo; it sits beside vConsultationDetails but is a separate field, so
   * changing one view does not change the other.
   */
  @NonNull
  public final AppCompatImageView vConsultationDetailArrow;

  /**
   * Typed as LinearLayoutCompat, which extends ViewGroup rather than LinearLayout, so it cannot be
   * assigned to a LinearLayout variable together with the other containers; use ViewGroup or View
   * as the shared type.
   */
  @NonNull
  public final LinearLayoutCompat vConsultationDetails;

  @NonNull
  public final AppCompatTextView vConsultationDiscount;

  @NonNull
  public final AppCompatTextView vConsultationDiscountInRectangle;

  @NonNull
  public final AppCompatTextView vConsultationOfferLabel;

  @NonNull
  public final AppCompatTextView vConsultationPrice;

  /**
   * Also LinearLayoutCompat, with the same type restriction as vConsultationDetails.
   */
  @NonNull
  public final LinearLayoutCompat vConsultationPriceContainer;

  @NonNull
  public final AppCompatTextView vCovidSelfTestAmount;

  /**
   * The only AppCompatCheckBox in the binding; as a CompoundButton it keeps its own checked state,
   * which the user can toggle, and a checked-change listener set on it sees those toggles.
   */
  @NonNull
  public final AppCompatCheckBox vCovidSelfTestCheckbox;

  @NonNull
  public final LinearLayout vCovidSelfTestContainer;

  @NonNull
  public final AppCompatTextView vPrimeSafetyAndHygieneLabel;

  @NonNull
  public final AppCompatTextView vSubscriptionPrice;

  @NonNull
  public final LinearLayout vSummarySubscription;

  @NonNull
  public final AppCompatTextView vTotal;

  /**
   * After the three base arguments come all fifty-eight views, in field order. Runs of
   * neighbouring parameters share AppCompatTextView or LinearLayout, so a reordering in a subclass
   * call would still compile and quietly bind the wrong view to a field.
   */
  protected ServicePaymentSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView cashbackAmount, AppCompatTextView cashbackLabel,
      LinearLayout cashbackSummaryContainer, AppCompatTextView centralAndStateTax,
      LinearLayout centralAndStateTaxContainer, LinearLayout containerSummary,
      AppCompatTextView convenienceFee, AppCompatTextView convenienceInfo,
      AppCompatTextView labelConvenienceFee, AppCompatTextView savedConvenienceFee,
      AppCompatTextView stealDealAmount, LinearLayout stealDealContainer,
      LinearLayout summaryConvenienceFee, AppCompatTextView summaryCouponDiscount,
      LinearLayout summaryCouponDiscountContainer, LinearLayout summaryDisposableCharges,
      AppCompatTextView summaryPremiumCharges, LinearLayout summaryPremiumChargesContainer,
      LinearLayout summaryPrimetimeCharges, LinearLayout summaryProductCost,
      LinearLayout summaryRedeemWallet, LinearLayout summaryServiceCharge, LinearLayout summaryTip,
      LinearLayout summaryTotal, LinearLayout summaryTransportCharges,
      AppCompatTextView textLabel2, AppCompatTextView textLabel3, AppCompatTextView textLabel5,
      AppCompatTextView textLabel6, AppCompatTextView textLabelPrimeTimeCharges,
      AppCompatTextView textLabelProductCost, AppCompatTextView textLabelServiceCharge,
      AppCompatTextView textLabelTransportCharges, AppCompatTextView textvalueDisposableCharges,
      AppCompatTextView textvaluePrimeTimeCharges, AppCompatTextView textvalueProductCost,
      AppCompatTextView textvalueRedeemWallet, AppCompatTextView textvalueServiceCharge,
      AppCompatTextView textvalueTransportCharges, AppCompatTextView tipAmount,
      AppCompatImageView totalInfo, AppCompatTextView txtSummary, AppCompatTextView vCashback,
      LinearLayout vCashbackContainer, AppCompatImageView vConsultationDetailArrow,
      LinearLayoutCompat vConsultationDetails, AppCompatTextView vConsultationDiscount,
      AppCompatTextView vConsultationDiscountInRectangle,
      AppCompatTextView vConsultationOfferLabel, AppCompatTextView vConsultationPrice,
      LinearLayoutCompat vConsultationPriceContainer, AppCompatTextView vCovidSelfTestAmount,
      AppCompatCheckBox vCovidSelfTestCheckbox, LinearLayout vCovidSelfTestContainer,
      AppCompatTextView vPrimeSafetyAndHygieneLabel, AppCompatTextView vSubscriptionPrice,
      LinearLayout vSummarySubscription, AppCompatTextView vTotal) {
    // _localFieldCount sizes the base class's table of observed fields, so it must be set before
    // any field is observed; here the view fields are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cashbackAmount = cashbackAmount;
    this.cashbackLabel = cashbackLabel;
    this.cashbackSummaryContainer = cashbackSummaryContainer;
    this.centralAndStateTax = centralAndStateTax;
    this.centralAndStateTaxContainer = centralAndStateTaxContainer;
    this.containerSummary = containerSummary;
    this.convenienceFee = convenienceFee;
    this.convenienceInfo = convenienceInfo;
    this.labelConvenienceFee = labelConvenienceFee;
    this.savedConvenienceFee = savedConvenienceFee;
    this.stealDealAmount = stealDealAmount;
    this.stealDealContainer = stealDealContainer;
    this.summaryConvenienceFee = summaryConvenienceFee;
    this.summaryCouponDiscount = summaryCouponDiscount;
    this.summaryCouponDiscountContainer = summaryCouponDiscountContainer;
    this.summaryDisposableCharges = summaryDisposableCharges;
    this.summaryPremiumCharges = summaryPremiumCharges;
    this.summaryPremiumChargesContainer = summaryPremiumChargesContainer;
    this.summaryPrimetimeCharges = summaryPrimetimeCharges;
    this.summaryProductCost = summaryProductCost;
    this.summaryRedeemWallet = summaryRedeemWallet;
    this.summaryServiceCharge = summaryServiceCharge;
    this.summaryTip = summaryTip;
    this.summaryTotal = summaryTotal;
    this.summaryTransportCharges = summaryTransportCharges;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.textLabel5 = textLabel5;
    this.textLabel6 = textLabel6;
    this.textLabelPrimeTimeCharges = textLabelPrimeTimeCharges;
    this.textLabelProductCost = textLabelProductCost;
    this.textLabelServiceCharge = textLabelServiceCharge;
    this.textLabelTransportCharges = textLabelTransportCharges;
    this.textvalueDisposableCharges = textvalueDisposableCharges;
    this.textvaluePrimeTimeCharges = textvaluePrimeTimeCharges;
    this.textvalueProductCost = textvalueProductCost;
    this.textvalueRedeemWallet = textvalueRedeemWallet;
    this.textvalueServiceCharge = textvalueServiceCharge;
    this.textvalueTransportCharges = textvalueTransportCharges;
    this.tipAmount = tipAmount;
    this.totalInfo = totalInfo;
    this.txtSummary = txtSummary;
    this.vCashback = vCashback;
    this.vCashbackContainer = vCashbackContainer;
    this.vConsultationDetailArrow = vConsultationDetailArrow;
    this.vConsultationDetails = vConsultationDetails;
    this.vConsultationDiscount = vConsultationDiscount;
    this.vConsultationDiscountInRectangle = vConsultationDiscountInRectangle;
    this.vConsultationOfferLabel = vConsultationOfferLabel;
    this.vConsultationPrice = vConsultationPrice;
    this.vConsultationPriceContainer = vConsultationPriceContainer;
    this.vCovidSelfTestAmount = vCovidSelfTestAmount;
    this.vCovidSelfTestCheckbox = vCovidSelfTestCheckbox;
    this.vCovidSelfTestContainer = vCovidSelfTestContainer;
    this.vPrimeSafetyAndHygieneLabel = vPrimeSafetyAndHygieneLabel;
    this.vSubscriptionPrice = vSubscriptionPrice;
    this.vSummarySubscription = vSummarySubscription;
    this.vTotal = vTotal;
  }

  @NonNull
  public static ServicePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller must add the
    // returned root view to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ServicePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters have no parent to apply them until
    // the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ServicePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.service_payment_summary and returns the binding for it;
    // the component is passed through as Object.
    return ViewDataBinding.<ServicePaymentSummaryBinding>inflateInternal(inflater, R.layout.service_payment_summary, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ServicePaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<ServicePaymentSummaryBinding>inflateInternal(inflater, R.layout.service_payment_summary, null, false, component);
  }

  public static ServicePaymentSummaryBinding bind(@NonNull View view) {
    // For a view already inflated from service_payment_summary, such as one found inside a larger
    // hierarchy; it does not inflate anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ServicePaymentSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the view, and the result is cast
    // to this abstract type.
    return (ServicePaymentSummaryBinding)bind(component, view, R.layout.service_payment_summary);
  }
}
