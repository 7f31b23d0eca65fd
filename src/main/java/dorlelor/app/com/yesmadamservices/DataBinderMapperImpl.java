/*
 * Finds and builds the Android data binding object for this package's layouts, given a layout
 * resource id and the root view inflated from it. Two static tables drive it.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a small local number that picks a switch case
 * in getDataBinder. InnerLayoutIdLookup turns a root view's tag string back into a resource id for
 * getLayoutId. Each case checks that the root view carries the exact tag string for its layout
 * before building the binding, and throws if it does not. An unknown layout id gives null, so a
 * caller that combines several mappers, such as those listed by collectDependencies, can try the
 * others.
 */
package dorlelor.app.com.yesmadamservices;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.databinding.AcitivtyFaqBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityAboutUsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityDynamicTabsDrawerBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityHomeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityLoginBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityOtpBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityPaymentBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityPrimeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityProductsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityProfileBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityReferBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityRegistrationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityRescheduleBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityServicesBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivitySlotsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivitySpLocationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivitySplashBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityThankyouBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityTieUpFormBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityVoucherAddressBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityVouchersBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityWalletBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ActivityWelcomeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.AppointmentBookingAndPriceDetailsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ConsultationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ContentPaymentBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DelayPamperingSessionBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DelayPamperingSessionOnAppointmentDetailsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogAppointmentDelayBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogCancellationInfoBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogPrimeProductsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogPrimeSuccessBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogUserConsentBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.DialogWalletRedemptionPolicyBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentPrimeHistoryBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentPrimePlansBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentReferAndRewardsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentReferBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentRewardsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.FragmentServiceCategoriesBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.InfoConvenienceFeeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.LayoutMenuBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.LoginBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.OtpInputBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.PrimeContentBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.QuantityManagementBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowActivePlanBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowAppointmentDetailBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowBenefitBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowEstimatedServiceBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowFaqBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowPaymentModeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowPrimePlanBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowPrimeProductsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductBannerBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductCategoriesBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductCategoryDetailBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductSubCategoryBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductsContentBannersBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowProductsContentCategoriesBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowReferProfessionalBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowRewardBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowThanksCarouselBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowTipBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowVouchersBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.RowWalletRedemptionPolicyAmountBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ServicePaymentRedeemWalletBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ServicePaymentSummaryBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ServicePaymentTipBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetAddProfessionalBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetCouponBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetLoginBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetPrimeBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetProductDetailsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetProductMenuBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetReferProfessionalBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SheetVoucherPaymentBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SignUpBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SlotsBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SnackUpdateBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.SpVaccinationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksAlertBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksBannersBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksConfirmationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksConsultationBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksDonateBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ThanksOrderTrackBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ToolbarBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ToolbarWithAppbarBindingImpl;
import dorlelor.app.com.yesmadamservices.databinding.ZeroProductBindingImpl;

/**
 * Holds no instance fields; every method reads only the static tables, so separate instances
 * behave the same. The single-view getDataBinder builds bindings, getLayoutId maps tags to ids,
 * convertBrIdToString maps binding ids to names, and collectDependencies lists further mappers to
 * consult.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, never 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as "not one of this mapper's layouts". A constant set to 0
   * would make its layout unreachable. Beyond being distinct and positive, the values only select
   * a switch case, so their order has no other effect.
   */
  private static final int LAYOUT_ACITIVTYFAQ = 1;

  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  private static final int LAYOUT_ACTIVITYDYNAMICTABSDRAWER = 3;

  /**
   * The value 4 is what INTERNAL_LAYOUT_ID_LOOKUP returns for R.layout.activity_home, and it sends
   * getDataBinder to the case that checks for the tag "layout/activity_home_0".
   */
  private static final int LAYOUT_ACTIVITYHOME = 4;

  /**
   * Distinct from LAYOUT_LOGIN (43) and LAYOUT_SHEETLOGIN (73); each of the three resources has
   * its own local number, its own case and its own expected tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYOTP = 6;

  private static final int LAYOUT_ACTIVITYPAYMENT = 7;

  private static final int LAYOUT_ACTIVITYPRIME = 8;

  private static final int LAYOUT_ACTIVITYPRODUCTS = 9;

  private static final int LAYOUT_ACTIVITYPROFILE = 10;

  private static final int LAYOUT_ACTIVITYREFER = 11;

  private static final int LAYOUT_ACTIVITYREGISTRATION = 12;

  private static final int LAYOUT_ACTIVITYRESCHEDULE = 13;

  private static final int LAYOUT_ACTIVITYSERVICES = 14;

  /**
   * Distinct from LAYOUT_SLOTS (80), which belongs to the resource named slots_, not to
   * activity_slots.
   */
  private static final int LAYOUT_ACTIVITYSLOTS = 15;

  private static final int LAYOUT_ACTIVITYSPLOCATION = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYTHANKYOU = 18;

  private static final int LAYOUT_ACTIVITYTIEUPFORM = 19;

  private static final int LAYOUT_ACTIVITYVOUCHERADDRESS = 20;

  private static final int LAYOUT_ACTIVITYVOUCHERS = 21;

  private static final int LAYOUT_ACTIVITYWALLET = 22;

  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  private static final int LAYOUT_APPOINTMENTBOOKINGANDPRICEDETAILS = 24;

  private static final int LAYOUT_CONSULTATION = 25;

  private static final int LAYOUT_CONTENTPAYMENT = 26;

  /**
   * The two delay_pampering_session layouts get separate numbers (27 and 28), even though one
   * resource name begins with the other.
   */
  private static final int LAYOUT_DELAYPAMPERINGSESSION = 27;

  private static final int LAYOUT_DELAYPAMPERINGSESSIONONAPPOINTMENTDETAILS = 28;

  private static final int LAYOUT_DIALOGAPPOINTMENTDELAY = 29;

  private static final int LAYOUT_DIALOGCANCELLATIONINFO = 30;

  private static final int LAYOUT_DIALOGPRIMEPRODUCTS = 31;

  private static final int LAYOUT_DIALOGPRIMESUCCESS = 32;

  private static final int LAYOUT_DIALOGUSERCONSENT = 33;

  private static final int LAYOUT_DIALOGWALLETREDEMPTIONPOLICY = 34;

  private static final int LAYOUT_FRAGMENTPRIMEHISTORY = 35;

  private static final int LAYOUT_FRAGMENTPRIMEPLANS = 36;

  /**
   * LAYOUT_FRAGMENTREFER is 37 and LAYOUT_FRAGMENTREFERANDREWARDS is 38, although the imports list
   * the two binding classes the other way round; only uniqueness matters, not order.
   */
  private static final int LAYOUT_FRAGMENTREFER = 37;

  private static final int LAYOUT_FRAGMENTREFERANDREWARDS = 38;

  private static final int LAYOUT_FRAGMENTREWARDS = 39;

  private static final int LAYOUT_FRAGMENTSERVICECATEGORIES = 40;

  private static final int LAYOUT_INFOCONVENIENCEFEE = 41;

  private static final int LAYOUT_LAYOUTMENU = 42;

  /**
   * Belongs to the resource named login, whose expected tag is "layout/login_0", not to
   * activity_login or sheet_login.
   */
  private static final int LAYOUT_LOGIN = 43;

  private static final int LAYOUT_OTPINPUT = 44;

  private static final int LAYOUT_PRIMECONTENT = 45;

  private static final int LAYOUT_QUANTITYMANAGEMENT = 46;

  private static final int LAYOUT_ROWACTIVEPLAN = 47;

  private static final int LAYOUT_ROWAPPOINTMENTDETAIL = 48;

  private static final int LAYOUT_ROWBENEFIT = 49;

  private static final int LAYOUT_ROWESTIMATEDSERVICE = 50;

  private static final int LAYOUT_ROWFAQ = 51;

  private static final int LAYOUT_ROWPAYMENTMODE = 52;

  private static final int LAYOUT_ROWPRIMEPLAN = 53;

  private static final int LAYOUT_ROWPRIMEPRODUCTS = 54;

  /**
   * Numbered 55, ahead of LAYOUT_ROWPRODUCTBANNER (56); the imports order these two the other way
   * round, which is harmless since the numbers are only switch keys.
   */
  private static final int LAYOUT_ROWPRODUCT = 55;

  private static final int LAYOUT_ROWPRODUCTBANNER = 56;

  private static final int LAYOUT_ROWPRODUCTCATEGORIES = 57;

  private static final int LAYOUT_ROWPRODUCTCATEGORYDETAIL = 58;

  private static final int LAYOUT_ROWPRODUCTSUBCATEGORY = 59;

  private static final int LAYOUT_ROWPRODUCTSCONTENTBANNERS = 60;

  private static final int LAYOUT_ROWPRODUCTSCONTENTCATEGORIES = 61;

  private static final int LAYOUT_ROWREFERPROFESSIONAL = 62;

  private static final int LAYOUT_ROWREWARD = 63;

  private static final int LAYOUT_ROWTHANKSCAROUSEL = 64;

  private static final int LAYOUT_ROWTIP = 65;

  private static final int LAYOUT_ROWVOUCHERS = 66;

  private static final int LAYOUT_ROWWALLETREDEMPTIONPOLICYAMOUNT = 67;

  private static final int LAYOUT_SERVICEPAYMENTREDEEMWALLET = 68;

  private static final int LAYOUT_SERVICEPAYMENTSUMMARY = 69;

  private static final int LAYOUT_SERVICEPAYMENTTIP = 70;

  private static final int LAYOUT_SHEETADDPROFESSIONAL = 71;

  private static final int LAYOUT_SHEETCOUPON = 72;

  private static final int LAYOUT_SHEETLOGIN = 73;

  private static final int LAYOUT_SHEETPRIME = 74;

  private static final int LAYOUT_SHEETPRODUCTDETAILS = 75;

  private static final int LAYOUT_SHEETPRODUCTMENU = 76;

  private static final int LAYOUT_SHEETREFERPROFESSIONAL = 77;

  private static final int LAYOUT_SHEETVOUCHERPAYMENT = 78;

  private static final int LAYOUT_SIGNUP = 79;

  /**
   * Belongs to the resource named slots_ with its trailing underscore, so its expected tag,
   * "layout/slots__0", has two underscores before the 0.
   */
  private static final int LAYOUT_SLOTS = 80;

  private static final int LAYOUT_SNACKUPDATE = 81;

  private static final int LAYOUT_SPVACCINATION = 82;

  private static final int LAYOUT_THANKSALERT = 83;

  private static final int LAYOUT_THANKSBANNERS = 84;

  private static final int LAYOUT_THANKSCONFIRMATION = 85;

  private static final int LAYOUT_THANKSCONSULTATION = 86;

  private static final int LAYOUT_THANKSDONATE = 87;

  private static final int LAYOUT_THANKSORDERTRACK = 88;

  /**
   * LAYOUT_TOOLBAR and LAYOUT_TOOLBARWITHAPPBAR (89 and 90) are separate entries; a root tagged
   * for one layout is rejected by the other's case.
   */
  private static final int LAYOUT_TOOLBAR = 89;

  private static final int LAYOUT_TOOLBARWITHAPPBAR = 90;

  /**
   * The highest local number, 91, matches the count of constants, the initial capacity of both
   * lookup tables and the number of put calls in each static block.
   */
  private static final int LAYOUT_ZEROPRODUCT = 91;

  /**
   * Keys are R.layout resource ids, and values are the local numbers 1 to 91 above. Its capacity
   * of 91 matches the 91 put calls in the static block below. A resource id that is missing here
   * reads as 0, and getDataBinder returns null for it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(91);

  static {
    // Runs once when the class is initialized, so the table is full before any method can read it.
    // Each local number appears in exactly one put here and exactly one switch case. A layout
    // added here but given no case falls out of the switch and yields null; one given a case but
    // not added here is never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.acitivty_faq, LAYOUT_ACITIVTYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_dynamic_tabs_drawer, LAYOUT_ACTIVITYDYNAMICTABSDRAWER);
    // After this put, INTERNAL_LAYOUT_ID_LOOKUP.get(R.layout.activity_home) returns 4
    // (LAYOUT_ACTIVITYHOME), which is the worked path through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_otp, LAYOUT_ACTIVITYOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_prime, LAYOUT_ACTIVITYPRIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_products, LAYOUT_ACTIVITYPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_profile, LAYOUT_ACTIVITYPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_refer, LAYOUT_ACTIVITYREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_registration, LAYOUT_ACTIVITYREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_reschedule, LAYOUT_ACTIVITYRESCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_services, LAYOUT_ACTIVITYSERVICES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_slots, LAYOUT_ACTIVITYSLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_sp_location, LAYOUT_ACTIVITYSPLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_thankyou, LAYOUT_ACTIVITYTHANKYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_tie_up_form, LAYOUT_ACTIVITYTIEUPFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_voucher_address, LAYOUT_ACTIVITYVOUCHERADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_vouchers, LAYOUT_ACTIVITYVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_wallet, LAYOUT_ACTIVITYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.appointment_booking_and_price_details, LAYOUT_APPOINTMENTBOOKINGANDPRICEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.consultation, LAYOUT_CONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.content_payment, LAYOUT_CONTENTPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.delay_pampering_session, LAYOUT_DELAYPAMPERINGSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.delay_pampering_session_on_appointment_details, LAYOUT_DELAYPAMPERINGSESSIONONAPPOINTMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_appointment_delay, LAYOUT_DIALOGAPPOINTMENTDELAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_cancellation_info, LAYOUT_DIALOGCANCELLATIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_prime_products, LAYOUT_DIALOGPRIMEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_prime_success, LAYOUT_DIALOGPRIMESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_user_consent, LAYOUT_DIALOGUSERCONSENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.dialog_wallet_redemption_policy, LAYOUT_DIALOGWALLETREDEMPTIONPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_prime_history, LAYOUT_FRAGMENTPRIMEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_prime_plans, LAYOUT_FRAGMENTPRIMEPLANS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_refer, LAYOUT_FRAGMENTREFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_refer_and_rewards, LAYOUT_FRAGMENTREFERANDREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_rewards, LAYOUT_FRAGMENTREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.fragment_service_categories, LAYOUT_FRAGMENTSERVICECATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.info_convenience_fee, LAYOUT_INFOCONVENIENCEFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.layout_menu, LAYOUT_LAYOUTMENU);
    // The plain login resource is registered separately from activity_login, registered earlier,
    // and sheet_login, registered later; all three ids are different keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.login, LAYOUT_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.otp_input, LAYOUT_OTPINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.prime_content, LAYOUT_PRIMECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.quantity_management, LAYOUT_QUANTITYMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_active_plan, LAYOUT_ROWACTIVEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_appointment_detail, LAYOUT_ROWAPPOINTMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_benefit, LAYOUT_ROWBENEFIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_estimated_service, LAYOUT_ROWESTIMATEDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_faq, LAYOUT_ROWFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_payment_mode, LAYOUT_ROWPAYMENTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_prime_plan, LAYOUT_ROWPRIMEPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_prime_products, LAYOUT_ROWPRIMEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_product, LAYOUT_ROWPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_product_banner, LAYOUT_ROWPRODUCTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_product_categories, LAYOUT_ROWPRODUCTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_product_category_detail, LAYOUT_ROWPRODUCTCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_product_sub_category, LAYOUT_ROWPRODUCTSUBCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_products_content_banners, LAYOUT_ROWPRODUCTSCONTENTBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_products_content_categories, LAYOUT_ROWPRODUCTSCONTENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_refer_professional, LAYOUT_ROWREFERPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_reward, LAYOUT_ROWREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_thanks_carousel, LAYOUT_ROWTHANKSCAROUSEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_tip, LAYOUT_ROWTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_vouchers, LAYOUT_ROWVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.row_wallet_redemption_policy_amount, LAYOUT_ROWWALLETREDEMPTIONPOLICYAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.service_payment_redeem_wallet, LAYOUT_SERVICEPAYMENTREDEEMWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.service_payment_summary, LAYOUT_SERVICEPAYMENTSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.service_payment_tip, LAYOUT_SERVICEPAYMENTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_add_professional, LAYOUT_SHEETADDPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_coupon, LAYOUT_SHEETCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_login, LAYOUT_SHEETLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_prime, LAYOUT_SHEETPRIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_product_details, LAYOUT_SHEETPRODUCTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_product_menu, LAYOUT_SHEETPRODUCTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_refer_professional, LAYOUT_SHEETREFERPROFESSIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sheet_voucher_payment, LAYOUT_SHEETVOUCHERPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sign_up, LAYOUT_SIGNUP);
    // The resource field is named slots_ with a trailing underscore, and LAYOUT_SLOTS is keyed on
    // it as it stands.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.slots_, LAYOUT_SLOTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.snack_update, LAYOUT_SNACKUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.sp_vaccination, LAYOUT_SPVACCINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_alert, LAYOUT_THANKSALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_banners, LAYOUT_THANKSBANNERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_confirmation, LAYOUT_THANKSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_consultation, LAYOUT_THANKSCONSULTATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_donate, LAYOUT_THANKSDONATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.thanks_order_track, LAYOUT_THANKSORDERTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.toolbar, LAYOUT_TOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.toolbar_with_appbar, LAYOUT_TOOLBARWITHAPPBAR);
    // The last of the 91 puts; it fills the table to the capacity given at its construction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(dorlelor.app.com.yesmadamservices.R.layout.zero_product, LAYOUT_ZEROPRODUCT);
  }

  /**
   * Builds a binding for one root view. It maps layoutId to a local number, rejects a root view
   * with no tag, then checks the tag against the single string expected for that layout. Example:
   * for R.layout.row_tip the lookup gives 65, the LAYOUT_ROWTIP case runs, and a root tagged
   * "layout/row_tip_0" yields a new RowTipBindingImpl. Any other tag throws
   * IllegalArgumentException. A layout id not in the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper does not know comes back as the SparseIntArray default of 0, not as an
    // exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are this mapper's layouts; 0 skips straight to returning null, so
    // views from unknown layouts need no tag at all.
    if(localizedLayoutId > 0) {
      // Read only after the layout is known; the value is compared as an Object, so a tag of any
      // type can reach the checks below.
      final Object tag = view.getTag();
      // A missing tag throws a plain RuntimeException rather than IllegalArgumentException, so a
      // caller that catches only IllegalArgumentException does not catch this case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has no default branch; every case either returns a new binding or throws, so control
      // leaves the switch only when no case matches.
      switch(localizedLayoutId) {
        // In every case, equals is called on the string literal, not on the tag, so a tag that is
        // not a String just fails the test and leads to the exception. Here the tag must be
        // exactly "layout/acitivty_faq_0", spelled as the resource is.
        case  LAYOUT_ACITIVTYFAQ: {
          if ("layout/acitivty_faq_0".equals(tag)) {
            return new AcitivtyFaqBindingImpl(component, view);
          }
          // The message is built by string concatenation, so it shows the received tag's toString
          // result, which helps tell a wrongly tagged root from a mismatched layoutId.
          throw new IllegalArgumentException("The tag for acitivty_faq is invalid. Received: " + tag);
        }
        // Reached when the lookup gives 2, that is, when layoutId was R.layout.activity_about_us;
        // the root must then carry "layout/activity_about_us_0".
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDYNAMICTABSDRAWER: {
          if ("layout/activity_dynamic_tabs_drawer_0".equals(tag)) {
            return new ActivityDynamicTabsDrawerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dynamic_tabs_drawer is invalid. Received: " + tag);
        }
        // Equality is exact and case-sensitive, so a tag such as "layout/Activity_home_0" or
        // "layout/activity_home_1" is rejected here with IllegalArgumentException.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        // If layoutId names activity_login but the view was inflated from login, its tag
        // "layout/login_0" fails this test and the call throws, rather than building the wrong
        // binding class.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTP: {
          if ("layout/activity_otp_0".equals(tag)) {
            return new ActivityOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp is invalid. Received: " + tag);
        }
        // activity_payment, content_payment and sheet_voucher_payment are matched by separate
        // cases; a root from one is never bound with another's binding class.
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIME: {
          if ("layout/activity_prime_0".equals(tag)) {
            return new ActivityPrimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_prime is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTS: {
          if ("layout/activity_products_0".equals(tag)) {
            return new ActivityProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILE: {
          if ("layout/activity_profile_0".equals(tag)) {
            return new ActivityProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
        }
        // activity_refer, fragment_refer and fragment_refer_and_rewards each have their own case;
        // the tag decides which class is built only within the case that layoutId already chose.
        case  LAYOUT_ACTIVITYREFER: {
          if ("layout/activity_refer_0".equals(tag)) {
            return new ActivityReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTRATION: {
          if ("layout/activity_registration_0".equals(tag)) {
            return new ActivityRegistrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_registration is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESCHEDULE: {
          if ("layout/activity_reschedule_0".equals(tag)) {
            return new ActivityRescheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reschedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICES: {
          if ("layout/activity_services_0".equals(tag)) {
            return new ActivityServicesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_services is invalid. Received: " + tag);
        }
        // The tag "layout/activity_slots_0" differs from the "layout/slots__0" expected by the
        // LAYOUT_SLOTS case, so each resource is bound only by its own case.
        case  LAYOUT_ACTIVITYSLOTS: {
          if ("layout/activity_slots_0".equals(tag)) {
            return new ActivitySlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slots is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLOCATION: {
          if ("layout/activity_sp_location_0".equals(tag)) {
            return new ActivitySpLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sp_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHANKYOU: {
          if ("layout/activity_thankyou_0".equals(tag)) {
            return new ActivityThankyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thankyou is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTIEUPFORM: {
          if ("layout/activity_tie_up_form_0".equals(tag)) {
            return new ActivityTieUpFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tie_up_form is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERADDRESS: {
          if ("layout/activity_voucher_address_0".equals(tag)) {
            return new ActivityVoucherAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVOUCHERS: {
          if ("layout/activity_vouchers_0".equals(tag)) {
            return new ActivityVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWALLET: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // Even for long resource names, the tag is compared whole; any difference in a single
        // character leads to the exception below.
        case  LAYOUT_APPOINTMENTBOOKINGANDPRICEDETAILS: {
          if ("layout/appointment_booking_and_price_details_0".equals(tag)) {
            return new AppointmentBookingAndPriceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for appointment_booking_and_price_details is invalid. Received: " + tag);
        }
        case  LAYOUT_CONSULTATION: {
          if ("layout/consultation_0".equals(tag)) {
            return new ConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTPAYMENT: {
          if ("layout/content_payment_0".equals(tag)) {
            return new ContentPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DELAYPAMPERINGSESSION: {
          if ("layout/delay_pampering_session_0".equals(tag)) {
            return new DelayPamperingSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delay_pampering_session is invalid. Received: " + tag);
        }
        // The tag test is full equality, not a prefix test, so the shorter
        // "layout/delay_pampering_session_0" handled in the case above does not satisfy this case,
        // and the reverse holds too.
        case  LAYOUT_DELAYPAMPERINGSESSIONONAPPOINTMENTDETAILS: {
          if ("layout/delay_pampering_session_on_appointment_details_0".equals(tag)) {
            return new DelayPamperingSessionOnAppointmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for delay_pampering_session_on_appointment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAPPOINTMENTDELAY: {
          if ("layout/dialog_appointment_delay_0".equals(tag)) {
            return new DialogAppointmentDelayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_appointment_delay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELLATIONINFO: {
          if ("layout/dialog_cancellation_info_0".equals(tag)) {
            return new DialogCancellationInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancellation_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIMEPRODUCTS: {
          if ("layout/dialog_prime_products_0".equals(tag)) {
            return new DialogPrimeProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prime_products is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIMESUCCESS: {
          if ("layout/dialog_prime_success_0".equals(tag)) {
            return new DialogPrimeSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_prime_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSERCONSENT: {
          if ("layout/dialog_user_consent_0".equals(tag)) {
            return new DialogUserConsentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_user_consent is invalid. Received: " + tag);
        }
        // dialog_wallet_redemption_policy and row_wallet_redemption_policy_amount are distinct
        // resources with distinct tags and binding classes.
        case  LAYOUT_DIALOGWALLETREDEMPTIONPOLICY: {
          if ("layout/dialog_wallet_redemption_policy_0".equals(tag)) {
            return new DialogWalletRedemptionPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wallet_redemption_policy is invalid. Received: " + tag);
        }
        // Reached with local number 35; the two prime fragments, history and plans, are told apart
        // by layoutId first and then confirmed by their tags.
        case  LAYOUT_FRAGMENTPRIMEHISTORY: {
          if ("layout/fragment_prime_history_0".equals(tag)) {
            return new FragmentPrimeHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIMEPLANS: {
          if ("layout/fragment_prime_plans_0".equals(tag)) {
            return new FragmentPrimePlansBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_prime_plans is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFER: {
          if ("layout/fragment_refer_0".equals(tag)) {
            return new FragmentReferBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERANDREWARDS: {
          if ("layout/fragment_refer_and_rewards_0".equals(tag)) {
            return new FragmentReferAndRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_and_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREWARDS: {
          if ("layout/fragment_rewards_0".equals(tag)) {
            return new FragmentRewardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rewards is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICECATEGORIES: {
          if ("layout/fragment_service_categories_0".equals(tag)) {
            return new FragmentServiceCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOCONVENIENCEFEE: {
          if ("layout/info_convenience_fee_0".equals(tag)) {
            return new InfoConvenienceFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_convenience_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMENU: {
          if ("layout/layout_menu_0".equals(tag)) {
            return new LayoutMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_menu is invalid. Received: " + tag);
        }
        // Expects "layout/login_0"; a root inflated from activity_login or sheet_login carries a
        // different tag and makes this case throw.
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        case  LAYOUT_OTPINPUT: {
          if ("layout/otp_input_0".equals(tag)) {
            return new OtpInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for otp_input is invalid. Received: " + tag);
        }
        // prime_content, activity_prime, sheet_prime and the other prime layouts each map to their
        // own number, so this case sees only R.layout.prime_content.
        case  LAYOUT_PRIMECONTENT: {
          if ("layout/prime_content_0".equals(tag)) {
            return new PrimeContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_content is invalid. Received: " + tag);
        }
        case  LAYOUT_QUANTITYMANAGEMENT: {
          if ("layout/quantity_management_0".equals(tag)) {
            return new QuantityManagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for quantity_management is invalid. Received: " + tag);
        }
        // Starts the run of row_ layouts, numbered 47 to 67; the prefix has no meaning to the
        // code, which handles them exactly like every other case.
        case  LAYOUT_ROWACTIVEPLAN: {
          if ("layout/row_active_plan_0".equals(tag)) {
            return new RowActivePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_active_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWAPPOINTMENTDETAIL: {
          if ("layout/row_appointment_detail_0".equals(tag)) {
            return new RowAppointmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_appointment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBENEFIT: {
          if ("layout/row_benefit_0".equals(tag)) {
            return new RowBenefitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_benefit is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWESTIMATEDSERVICE: {
          if ("layout/row_estimated_service_0".equals(tag)) {
            return new RowEstimatedServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_estimated_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQ: {
          if ("layout/row_faq_0".equals(tag)) {
            return new RowFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPAYMENTMODE: {
          if ("layout/row_payment_mode_0".equals(tag)) {
            return new RowPaymentModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_payment_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRIMEPLAN: {
          if ("layout/row_prime_plan_0".equals(tag)) {
            return new RowPrimePlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_prime_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRIMEPRODUCTS: {
          if ("layout/row_prime_products_0".equals(tag)) {
            return new RowPrimeProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_prime_products is invalid. Received: " + tag);
        }
        // row_product and row_product_banner are separate cases; because the test is exact
        // equality, "layout/row_product_banner_0" is rejected here.
        case  LAYOUT_ROWPRODUCT: {
          if ("layout/row_product_0".equals(tag)) {
            return new RowProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTBANNER: {
          if ("layout/row_product_banner_0".equals(tag)) {
            return new RowProductBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTCATEGORIES: {
          if ("layout/row_product_categories_0".equals(tag)) {
            return new RowProductCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTCATEGORYDETAIL: {
          if ("layout/row_product_category_detail_0".equals(tag)) {
            return new RowProductCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_category_detail is invalid. Received: " + tag);
        }
        // row_product_sub_category and row_products_content_banners differ by more than a suffix,
        // but each still needs its own exact tag.
        case  LAYOUT_ROWPRODUCTSUBCATEGORY: {
          if ("layout/row_product_sub_category_0".equals(tag)) {
            return new RowProductSubCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_product_sub_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTSCONTENTBANNERS: {
          if ("layout/row_products_content_banners_0".equals(tag)) {
            return new RowProductsContentBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_products_content_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWPRODUCTSCONTENTCATEGORIES: {
          if ("layout/row_products_content_categories_0".equals(tag)) {
            return new RowProductsContentCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_products_content_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREFERPROFESSIONAL: {
          if ("layout/row_refer_professional_0".equals(tag)) {
            return new RowReferProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_refer_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWREWARD: {
          if ("layout/row_reward_0".equals(tag)) {
            return new RowRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWTHANKSCAROUSEL: {
          if ("layout/row_thanks_carousel_0".equals(tag)) {
            return new RowThanksCarouselBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_thanks_carousel is invalid. Received: " + tag);
        }
        // Worked path from the method comment: local number 65 lands here, and only the tag
        // "layout/row_tip_0" produces a RowTipBindingImpl.
        case  LAYOUT_ROWTIP: {
          if ("layout/row_tip_0".equals(tag)) {
            return new RowTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWVOUCHERS: {
          if ("layout/row_vouchers_0".equals(tag)) {
            return new RowVouchersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_vouchers is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWALLETREDEMPTIONPOLICYAMOUNT: {
          if ("layout/row_wallet_redemption_policy_amount_0".equals(tag)) {
            return new RowWalletRedemptionPolicyAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_wallet_redemption_policy_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPAYMENTREDEEMWALLET: {
          if ("layout/service_payment_redeem_wallet_0".equals(tag)) {
            return new ServicePaymentRedeemWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_payment_redeem_wallet is invalid. Received: " + tag);
        }
        // One of the three service_payment_ layouts (summary, redeem_wallet, tip); each has its
        // own case, tag and binding class.
        case  LAYOUT_SERVICEPAYMENTSUMMARY: {
          if ("layout/service_payment_summary_0".equals(tag)) {
            return new ServicePaymentSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_payment_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPAYMENTTIP: {
          if ("layout/service_payment_tip_0".equals(tag)) {
            return new ServicePaymentTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for service_payment_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETADDPROFESSIONAL: {
          if ("layout/sheet_add_professional_0".equals(tag)) {
            return new SheetAddProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_add_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETCOUPON: {
          if ("layout/sheet_coupon_0".equals(tag)) {
            return new SheetCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETLOGIN: {
          if ("layout/sheet_login_0".equals(tag)) {
            return new SheetLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_login is invalid. Received: " + tag);
        }
        // sheet_prime sits among the sheet_ layouts numbered 71 to 78, each handled by its own
        // case with its own tag.
        case  LAYOUT_SHEETPRIME: {
          if ("layout/sheet_prime_0".equals(tag)) {
            return new SheetPrimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_prime is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPRODUCTDETAILS: {
          if ("layout/sheet_product_details_0".equals(tag)) {
            return new SheetProductDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_product_details is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETPRODUCTMENU: {
          if ("layout/sheet_product_menu_0".equals(tag)) {
            return new SheetProductMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_product_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETREFERPROFESSIONAL: {
          if ("layout/sheet_refer_professional_0".equals(tag)) {
            return new SheetReferProfessionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_refer_professional is invalid. Received: " + tag);
        }
        case  LAYOUT_SHEETVOUCHERPAYMENT: {
          if ("layout/sheet_voucher_payment_0".equals(tag)) {
            return new SheetVoucherPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sheet_voucher_payment is invalid. Received: " + tag);
        }
        // The resource name is sign_up, so the expected tag keeps the underscore:
        // "layout/sign_up_0".
        case  LAYOUT_SIGNUP: {
          if ("layout/sign_up_0".equals(tag)) {
            return new SignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_up is invalid. Received: " + tag);
        }
        // The resource slots_ ends in an underscore, and the tag adds "_0" after it, giving the
        // double underscore in "layout/slots__0"; a tag written "layout/slots_0" fails and throws.
        case  LAYOUT_SLOTS: {
          if ("layout/slots__0".equals(tag)) {
            return new SlotsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slots_ is invalid. Received: " + tag);
        }
        case  LAYOUT_SNACKUPDATE: {
          if ("layout/snack_update_0".equals(tag)) {
            return new SnackUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for snack_update is invalid. Received: " + tag);
        }
        case  LAYOUT_SPVACCINATION: {
          if ("layout/sp_vaccination_0".equals(tag)) {
            return new SpVaccinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sp_vaccination is invalid. Received: " + tag);
        }
        // Starts the thanks_ layouts, numbered 83 to 88; like all others, each is checked for its
        // exact tag before its binding is built.
        case  LAYOUT_THANKSALERT: {
          if ("layout/thanks_alert_0".equals(tag)) {
            return new ThanksAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKSBANNERS: {
          if ("layout/thanks_banners_0".equals(tag)) {
            return new ThanksBannersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_banners is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKSCONFIRMATION: {
          if ("layout/thanks_confirmation_0".equals(tag)) {
            return new ThanksConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKSCONSULTATION: {
          if ("layout/thanks_consultation_0".equals(tag)) {
            return new ThanksConsultationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_consultation is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKSDONATE: {
          if ("layout/thanks_donate_0".equals(tag)) {
            return new ThanksDonateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_donate is invalid. Received: " + tag);
        }
        case  LAYOUT_THANKSORDERTRACK: {
          if ("layout/thanks_order_track_0".equals(tag)) {
            return new ThanksOrderTrackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for thanks_order_track is invalid. Received: " + tag);
        }
        // "layout/toolbar_0" is not a prefix of, and not equal to, "layout/toolbar_with_appbar_0",
        // so the two toolbar layouts cannot be confused here.
        case  LAYOUT_TOOLBAR: {
          if ("layout/toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARWITHAPPBAR: {
          if ("layout/toolbar_with_appbar_0".equals(tag)) {
            return new ToolbarWithAppbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_with_appbar is invalid. Received: " + tag);
        }
        // The last case, for local number 91; it is the highest value the lookup can return.
        case  LAYOUT_ZEROPRODUCT: {
          if ("layout/zero_product_0".equals(tag)) {
            return new ZeroProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_product is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every local number from 1 to 91 has a case that
    // returns or throws. The null tells the caller this mapper has no binding for the id.
    return null;
  }

  /**
   * Handles a layout whose inflation produced several root views. For a known layout it still
   * returns null after the tag check, so the caller never gets a binding object from this
   * overload. A known layout whose first root view has no tag raises RuntimeException instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here uses merge bindings; only the tag of the first view is checked
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a resource id unknown there is also
    // unknown here and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on the other root views have no effect on the outcome.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned whether or not the layout was known, once no exception has been thrown.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder. Example: "layout/row_tip_0" maps to
   * R.layout.row_tip, while "layout/row_tip_1" or any unlisted string gives 0. The table lives in
   * InnerLayoutIdLookup, which Java initializes on the first access to sKeys, so it is built on
   * the first call here, not when this class loads.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Held as an Integer so that a missing key stays null and can be told apart from a real id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so an unknown tag yields 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup. Only id 0 is listed, giving
   * "_all"; SparseArray.get returns null for any other id, so for example 3 yields null. The
   * holder class is initialized on the first call.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list with two new mapper instances on every call, so callers may keep or change
   * the list without affecting later calls. The list order is the order in which the mappers were
   * added: the library's base adapters mapper first, then the second package's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper supplied by the data binding library's baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper supplied by a separate library package; it is listed after the base adapters mapper.
    result.add(new paytm.assist.easypay.easypay.appinvoke.DataBinderMapperImpl());
    return result;
  }

  /**
   * Lazy holder for the binding variable id names read by convertBrIdToString; it is initialized
   * on the first access to sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put in the static block.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only key; every other id is absent and reads back as null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Inverse of the tag tests in getDataBinder. Its keys are the same exact strings that the switch
   * cases compare against, and its values are the R.layout ids used as keys in
   * INTERNAL_LAYOUT_ID_LOOKUP. If a string here differs from the one in its case, getLayoutId and
   * getDataBinder disagree about which tag a layout carries.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for 91 entries, one per layout, the same count as INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(91);

    static {
      // Example: getLayoutId("layout/acitivty_faq_0") returns R.layout.acitivty_faq. Passing that
      // id back to getDataBinder gives local number 1, whose case expects this same tag.
      sKeys.put("layout/acitivty_faq_0", dorlelor.app.com.yesmadamservices.R.layout.acitivty_faq);
      sKeys.put("layout/activity_about_us_0", dorlelor.app.com.yesmadamservices.R.layout.activity_about_us);
      sKeys.put("layout/activity_dynamic_tabs_drawer_0", dorlelor.app.com.yesmadamservices.R.layout.activity_dynamic_tabs_drawer);
      // Pairs with the LAYOUT_ACTIVITYHOME case: this string is both the key here and the exact
      // tag that case accepts.
      sKeys.put("layout/activity_home_0", dorlelor.app.com.yesmadamservices.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", dorlelor.app.com.yesmadamservices.R.layout.activity_login);
      sKeys.put("layout/activity_otp_0", dorlelor.app.com.yesmadamservices.R.layout.activity_otp);
      sKeys.put("layout/activity_payment_0", dorlelor.app.com.yesmadamservices.R.layout.activity_payment);
      sKeys.put("layout/activity_prime_0", dorlelor.app.com.yesmadamservices.R.layout.activity_prime);
      sKeys.put("layout/activity_products_0", dorlelor.app.com.yesmadamservices.R.layout.activity_products);
      sKeys.put("layout/activity_profile_0", dorlelor.app.com.yesmadamservices.R.layout.activity_profile);
      sKeys.put("layout/activity_refer_0", dorlelor.app.com.yesmadamservices.R.layout.activity_refer);
      sKeys.put("layout/activity_registration_0", dorlelor.app.com.yesmadamservices.R.layout.activity_registration);
      sKeys.put("layout/activity_reschedule_0", dorlelor.app.com.yesmadamservices.R.layout.activity_reschedule);
      sKeys.put("layout/activity_services_0", dorlelor.app.com.yesmadamservices.R.layout.activity_services);
      sKeys.put("layout/activity_slots_0", dorlelor.app.com.yesmadamservices.R.layout.activity_slots);
      sKeys.put("layout/activity_sp_location_0", dorlelor.app.com.yesmadamservices.R.layout.activity_sp_location);
      sKeys.put("layout/activity_splash_0", dorlelor.app.com.yesmadamservices.R.layout.activity_splash);
      sKeys.put("layout/activity_thankyou_0", dorlelor.app.com.yesmadamservices.R.layout.activity_thankyou);
      sKeys.put("layout/activity_tie_up_form_0", dorlelor.app.com.yesmadamservices.R.layout.activity_tie_up_form);
      sKeys.put("layout/activity_voucher_address_0", dorlelor.app.com.yesmadamservices.R.layout.activity_voucher_address);
      sKeys.put("layout/activity_vouchers_0", dorlelor.app.com.yesmadamservices.R.layout.activity_vouchers);
      sKeys.put("layout/activity_wallet_0", dorlelor.app.com.yesmadamservices.R.layout.activity_wallet);
      sKeys.put("layout/activity_welcome_0", dorlelor.app.com.yesmadamservices.R.layout.activity_welcome);
      sKeys.put("layout/appointment_booking_and_price_details_0", dorlelor.app.com.yesmadamservices.R.layout.appointment_booking_and_price_details);
      sKeys.put("layout/consultation_0", dorlelor.app.com.yesmadamservices.R.layout.consultation);
      sKeys.put("layout/content_payment_0", dorlelor.app.com.yesmadamservices.R.layout.content_payment);
      sKeys.put("layout/delay_pampering_session_0", dorlelor.app.com.yesmadamservices.R.layout.delay_pampering_session);
      // The longer delay_pampering_session key sits beside the shorter one above; HashMap lookup
      // needs the whole string, so neither can match the other.
      sKeys.put("layout/delay_pampering_session_on_appointment_details_0", dorlelor.app.com.yesmadamservices.R.layout.delay_pampering_session_on_appointment_details);
      sKeys.put("layout/dialog_appointment_delay_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_appointment_delay);
      sKeys.put("layout/dialog_cancellation_info_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_cancellation_info);
      sKeys.put("layout/dialog_prime_products_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_prime_products);
      sKeys.put("layout/dialog_prime_success_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_prime_success);
      sKeys.put("layout/dialog_user_consent_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_user_consent);
      sKeys.put("layout/dialog_wallet_redemption_policy_0", dorlelor.app.com.yesmadamservices.R.layout.dialog_wallet_redemption_policy);
      sKeys.put("layout/fragment_prime_history_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_prime_history);
      sKeys.put("layout/fragment_prime_plans_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_prime_plans);
      sKeys.put("layout/fragment_refer_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_refer);
      sKeys.put("layout/fragment_refer_and_rewards_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_refer_and_rewards);
      sKeys.put("layout/fragment_rewards_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_rewards);
      sKeys.put("layout/fragment_service_categories_0", dorlelor.app.com.yesmadamservices.R.layout.fragment_service_categories);
      sKeys.put("layout/info_convenience_fee_0", dorlelor.app.com.yesmadamservices.R.layout.info_convenience_fee);
      sKeys.put("layout/layout_menu_0", dorlelor.app.com.yesmadamservices.R.layout.layout_menu);
      // Keyed by "layout/login_0", the same string the LAYOUT_LOGIN case tests; activity_login and
      // sheet_login have their own keys.
      sKeys.put("layout/login_0", dorlelor.app.com.yesmadamservices.R.layout.login);
      sKeys.put("layout/otp_input_0", dorlelor.app.com.yesmadamservices.R.layout.otp_input);
      sKeys.put("layout/prime_content_0", dorlelor.app.com.yesmadamservices.R.layout.prime_content);
      sKeys.put("layout/quantity_management_0", dorlelor.app.com.yesmadamservices.R.layout.quantity_management);
      sKeys.put("layout/row_active_plan_0", dorlelor.app.com.yesmadamservices.R.layout.row_active_plan);
      sKeys.put("layout/row_appointment_detail_0", dorlelor.app.com.yesmadamservices.R.layout.row_appointment_detail);
      sKeys.put("layout/row_benefit_0", dorlelor.app.com.yesmadamservices.R.layout.row_benefit);
      sKeys.put("layout/row_estimated_service_0", dorlelor.app.com.yesmadamservices.R.layout.row_estimated_service);
      sKeys.put("layout/row_faq_0", dorlelor.app.com.yesmadamservices.R.layout.row_faq);
      sKeys.put("layout/row_payment_mode_0", dorlelor.app.com.yesmadamservices.R.layout.row_payment_mode);
      sKeys.put("layout/row_prime_plan_0", dorlelor.app.com.yesmadamservices.R.layout.row_prime_plan);
      sKeys.put("layout/row_prime_products_0", dorlelor.app.com.yesmadamservices.R.layout.row_prime_products);
      sKeys.put("layout/row_product_0", dorlelor.app.com.yesmadamservices.R.layout.row_product);
      sKeys.put("layout/row_product_banner_0", dorlelor.app.com.yesmadamservices.R.layout.row_product_banner);
      sKeys.put("layout/row_product_categories_0", dorlelor.app.com.yesmadamservices.R.layout.row_product_categories);
      sKeys.put("layout/row_product_category_detail_0", dorlelor.app.com.yesmadamservices.R.layout.row_product_category_detail);
      sKeys.put("layout/row_product_sub_category_0", dorlelor.app.com.yesmadamservices.R.layout.row_product_sub_category);
      sKeys.put("layout/row_products_content_banners_0", dorlelor.app.com.yesmadamservices.R.layout.row_products_content_banners);
      sKeys.put("layout/row_products_content_categories_0", dorlelor.app.com.yesmadamservices.R.layout.row_products_content_categories);
      sKeys.put("layout/row_refer_professional_0", dorlelor.app.com.yesmadamservices.R.layout.row_refer_professional);
      sKeys.put("layout/row_reward_0", dorlelor.app.com.yesmadamservices.R.layout.row_reward);
      sKeys.put("layout/row_thanks_carousel_0", dorlelor.app.com.yesmadamservices.R.layout.row_thanks_carousel);
      // Worked example from getLayoutId: this entry is what makes "layout/row_tip_0" resolve to
      // R.layout.row_tip.
      sKeys.put("layout/row_tip_0", dorlelor.app.com.yesmadamservices.R.layout.row_tip);
      sKeys.put("layout/row_vouchers_0", dorlelor.app.com.yesmadamservices.R.layout.row_vouchers);
      sKeys.put("layout/row_wallet_redemption_policy_amount_0", dorlelor.app.com.yesmadamservices.R.layout.row_wallet_redemption_policy_amount);
      sKeys.put("layout/service_payment_redeem_wallet_0", dorlelor.app.com.yesmadamservices.R.layout.service_payment_redeem_wallet);
      sKeys.put("layout/service_payment_summary_0", dorlelor.app.com.yesmadamservices.R.layout.service_payment_summary);
      sKeys.put("layout/service_payment_tip_0", dorlelor.app.com.yesmadamservices.R.layout.service_payment_tip);
      sKeys.put("layout/sheet_add_professional_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_add_professional);
      sKeys.put("layout/sheet_coupon_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_coupon);
      sKeys.put("layout/sheet_login_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_login);
      sKeys.put("layout/sheet_prime_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_prime);
      sKeys.put("layout/sheet_product_details_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_product_details);
      sKeys.put("layout/sheet_product_menu_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_product_menu);
      sKeys.put("layout/sheet_refer_professional_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_refer_professional);
      sKeys.put("layout/sheet_voucher_payment_0", dorlelor.app.com.yesmadamservices.R.layout.sheet_voucher_payment);
      sKeys.put("layout/sign_up_0", dorlelor.app.com.yesmadamservices.R.layout.sign_up);
      // The key keeps the double underscore from the resource name slots_ plus "_0", matching the
      // tag tested in the LAYOUT_SLOTS case.
      sKeys.put("layout/slots__0", dorlelor.app.com.yesmadamservices.R.layout.slots_);
      sKeys.put("layout/snack_update_0", dorlelor.app.com.yesmadamservices.R.layout.snack_update);
      sKeys.put("layout/sp_vaccination_0", dorlelor.app.com.yesmadamservices.R.layout.sp_vaccination);
      sKeys.put("layout/thanks_alert_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_alert);
      sKeys.put("layout/thanks_banners_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_banners);
      sKeys.put("layout/thanks_confirmation_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_confirmation);
      sKeys.put("layout/thanks_consultation_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_consultation);
      sKeys.put("layout/thanks_donate_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_donate);
      sKeys.put("layout/thanks_order_track_0", dorlelor.app.com.yesmadamservices.R.layout.thanks_order_track);
      // "layout/toolbar_0" and "layout/toolbar_with_appbar_0" are separate keys, so each resolves
      // to its own resource id.
      sKeys.put("layout/toolbar_0", dorlelor.app.com.yesmadamservices.R.layout.toolbar);
      sKeys.put("layout/toolbar_with_appbar_0", dorlelor.app.com.yesmadamservices.R.layout.toolbar_with_appbar);
      // The last of the 91 entries, mirroring the final put in INTERNAL_LAYOUT_ID_LOOKUP and the
      // final switch case.
      sKeys.put("layout/zero_product_0", dorlelor.app.com.yesmadamservices.R.layout.zero_product);
    }
  }
}
