/*
 * Gives typed access to 33 views of the appointment_booking_and_price_details layout. Twenty are
 * AppCompatTextView fields, twelve are LinearLayout fields whose names end in Container, and one,
 * vJoinMeeting, is a LinearLayoutCompat. The constructor takes the views in field-name order and
 * stores each one once. The static inflate and bind methods fix
 * R.layout.appointment_booking_and_price_details and cast the result. No variables or observed
 * data are declared here.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class AppointmentBookingAndPriceDetailsBinding extends ViewDataBinding {
  /**
   * A plain text view reference. Like every view field here it is final, and it is non-null as
   * annotated.
   */
  @NonNull
  public final AppCompatTextView orderId;

  @NonNull
  public final AppCompatTextView primeTimeCharges;

  /**
   * Like every LinearLayout field here, this is the platform LinearLayout. The implementation
   * casts its slot to that class, so the layout element must stay a LinearLayout or a subclass of
   * it, or the cast fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout primeTimeChargesContainer;

  @NonNull
  public final AppCompatTextView stealDealAmount;

  @NonNull
  public final LinearLayout stealDealContainer;

  /**
   * vBookingDate, vBookingTime and vBookingType are separate text views with no container field of
   * their own.
   */
  @NonNull
  public final AppCompatTextView vBookingDate;

  @NonNull
  public final AppCompatTextView vBookingTime;

  @NonNull
  public final AppCompatTextView vBookingType;

  @NonNull
  public final AppCompatTextView vConvenienceFee;

  @NonNull
  public final AppCompatTextView vCouponDiscountAmount;

  @NonNull
  public final LinearLayout vCouponDiscountAmountContainer;

  @NonNull
  public final AppCompatTextView vCovidSelfTestAmount;

  @NonNull
  public final LinearLayout vCovidSelfTestContainer;

  @NonNull
  public final AppCompatTextView vCustomerAddress;

  @NonNull
  public final AppCompatTextView vCustomerName;

  @NonNull
  public final AppCompatTextView vDisposableCharges;

  @NonNull
  public final LinearLayout vDisposableChargesContainer;

  /**
   * This is the only LinearLayoutCompat field. The implementation casts slot 33 to it, so changing
   * the element type in the layout needs a matching change to this field and that cast.
   */
  @NonNull
  public final LinearLayoutCompat vJoinMeeting;

  @NonNull
  public final AppCompatTextView vPaymentMedium;

  /**
   * This is the one container that has no text field sharing its name stem. The text field
   * vConvenienceFee takes the next slot, 15 after this container's 14.
   */
  @NonNull
  public final LinearLayout vSafetyAndHygieneFeeContainer;

  @NonNull
  public final AppCompatTextView vSpecialDiscount;

  @NonNull
  public final LinearLayout vSpecialDiscountContainer;

  @NonNull
  public final AppCompatTextView vSubscription;

  @NonNull
  public final LinearLayout vSubscriptionContainer;

  @NonNull
  public final AppCompatTextView vTotalAmount;

  @NonNull
  public final AppCompatTextView vTotalProductCharge;

  /**
   * The name stem here is TotalProductCost, while the text field is vTotalProductCharge. Each is
   * looked up by its own id, slots 10 and 11.
   */
  @NonNull
  public final LinearLayout vTotalProductCostContainer;

  @NonNull
  public final AppCompatTextView vTotalServiceCharge;

  @NonNull
  public final LinearLayout vTotalServiceChargeContainer;

  @NonNull
  public final AppCompatTextView vTransportCharge;

  @NonNull
  public final LinearLayout vTransportChargeContainer;

  @NonNull
  public final AppCompatTextView vWalletRedeemAmount;

  @NonNull
  public final LinearLayout vWalletRedeemAmountContainer;

  /**
   * The parameters follow the alphabetical order of the field names, not the layout order. The
   * implementation passes 0 as _localFieldCount and picks each view from its slot, for example
   * orderId from slot 3 and vCustomerName from slot 1.
   */
  protected AppointmentBookingAndPriceDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView orderId, AppCompatTextView primeTimeCharges,
      LinearLayout primeTimeChargesContainer, AppCompatTextView stealDealAmount,
      LinearLayout stealDealContainer, AppCompatTextView vBookingDate, AppCompatTextView vBookingTime,
      AppCompatTextView vBookingType, AppCompatTextView vConvenienceFee,
      AppCompatTextView vCouponDiscountAmount, LinearLayout vCouponDiscountAmountContainer,
      AppCompatTextView vCovidSelfTestAmount, LinearLayout vCovidSelfTestContainer,
      AppCompatTextView vCustomerAddress, AppCompatTextView vCustomerName,
      AppCompatTextView vDisposableCharges, LinearLayout vDisposableChargesContainer,
      LinearLayoutCompat vJoinMeeting, AppCompatTextView vPaymentMedium,
      LinearLayout vSafetyAndHygieneFeeContainer, AppCompatTextView vSpecialDiscount,
      LinearLayout vSpecialDiscountContainer, AppCompatTextView vSubscription,
      LinearLayout vSubscriptionContainer, AppCompatTextView vTotalAmount,
      AppCompatTextView vTotalProductCharge, LinearLayout vTotalProductCostContainer,
      AppCompatTextView vTotalServiceCharge, LinearLayout vTotalServiceChargeContainer,
      AppCompatTextView vTransportCharge, LinearLayout vTransportChargeContainer,
      AppCompatTextView vWalletRedeemAmount, LinearLayout vWalletRedeemAmountContainer) {
    // The parent constructor has to run first, so every view field below is still unset while
    // ViewDataBinding initialises.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderId = orderId;
    this.primeTimeCharges = primeTimeCharges;
    this.primeTimeChargesContainer = primeTimeChargesContainer;
    this.stealDealAmount = stealDealAmount;
    this.stealDealContainer = stealDealContainer;
    this.vBookingDate = vBookingDate;
    this.vBookingTime = vBookingTime;
    this.vBookingType = vBookingType;
    this.vConvenienceFee = vConvenienceFee;
    this.vCouponDiscountAmount = vCouponDiscountAmount;
    this.vCouponDiscountAmountContainer = vCouponDiscountAmountContainer;
    this.vCovidSelfTestAmount = vCovidSelfTestAmount;
    this.vCovidSelfTestContainer = vCovidSelfTestContainer;
    this.vCustomerAddress = vCustomerAddress;
    this.vCustomerName = vCustomerName;
    this.vDisposableCharges = vDisposableCharges;
    this.vDisposableChargesContainer = vDisposableChargesContainer;
    this.vJoinMeeting = vJoinMeeting;
    this.vPaymentMedium = vPaymentMedium;
    this.vSafetyAndHygieneFeeContainer = vSafetyAndHygieneFeeContainer;
    this.vSpecialDiscount = vSpecialDiscount;
    this.vSpecialDiscountContainer = vSpecialDiscountContainer;
    this.vSubscription = vSubscription;
    this.vSubscriptionContainer = vSubscriptionContainer;
    this.vTotalAmount = vTotalAmount;
    this.vTotalProductCharge = vTotalProductCharge;
    this.vTotalProductCostContainer = vTotalProductCostContainer;
    this.vTotalServiceCharge = vTotalServiceCharge;
    this.vTotalServiceChargeContainer = vTotalServiceChargeContainer;
    this.vTransportCharge = vTransportCharge;
    this.vTransportChargeContainer = vTransportChargeContainer;
    this.vWalletRedeemAmount = vWalletRedeemAmount;
    this.vWalletRedeemAmountContainer = vWalletRedeemAmountContainer;
  }

  @NonNull
  public static AppointmentBookingAndPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated overloads pass the component from DataBindingUtil.getDefaultComponent() to the deprecated ones, so the
    // layout id and the cast appear only there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentBookingAndPriceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so inflateInternal receives null and false; the tree comes back
    // unattached, and no parent's layout parameters are applied to its root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller chooses the parent and the attachment. With a non-null root and attachToRoot true,
   * the inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static AppointmentBookingAndPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AppointmentBookingAndPriceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appointment_booking_and_price_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AppointmentBookingAndPriceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (AppointmentBookingAndPriceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.appointment_booking_and_price_details, null, false, component);
  }

  /**
   * Binds a view that already exists, using the default component; nothing is inflated.
   */
  public static AppointmentBookingAndPriceDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the result of ViewDataBinding.bind, which is looked up by the fixed layout id.
   */
  @Deprecated
  public static AppointmentBookingAndPriceDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AppointmentBookingAndPriceDetailsBinding)bind(component, view, R.layout.appointment_booking_and_price_details);
  }
}
