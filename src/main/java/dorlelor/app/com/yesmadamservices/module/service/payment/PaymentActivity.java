/*
 * Checkout screen that prices a service order on the server, shows the itemised bill and places
 * the order, directly for pay-after-service modes or after a Paytm payment. onCreate wires the
 * views and requests a summary. Each server reply arrives in onApiResult, which dispatches on the
 * request URL, updates state and then calls manageSummaryVisibilities to redraw every bill row.
 * Tip, coupon, wallet, steal-deal, covid test and subscription choices live in fields that
 * getOrderParams writes into a shared params map before each summary or order request. Wallet
 * redemption, the steal-deal fetch and first-time tracking read orderSummaryApi, so they depend on
 * a summary having arrived first.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jinatonic.confetti.CommonConfetti;
import com.github.jinatonic.confetti.ConfettiSource;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;
import com.paytm.pgsdk.TransactionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppInputSheet;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics;
import dorlelor.app.com.yesmadamservices.core.api.Api;
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.misc.PayTmPayment;
import dorlelor.app.com.yesmadamservices.core.misc.UpiPayment;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivityPaymentBinding;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.appointment.VoiceInstructionPlayer;
import dorlelor.app.com.yesmadamservices.module.prime.Plan;
import dorlelor.app.com.yesmadamservices.module.prime.PrimeSheet;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.service.Service;
import dorlelor.app.com.yesmadamservices.module.service.consultation.ConsultationActivity;
import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceProduct;
import dorlelor.app.com.yesmadamservices.module.service.thanks.ThankYouActivity;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.module.user.UserApi;
import dorlelor.app.com.yesmadamservices.utitlity.Constants;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The activity is both the API callback and the click listener for several views. onClick tells
 * its sources apart by comparing the clicked view against the view fields, so those fields must be
 * assigned in onCreate before any listener can fire.
 */
public class PaymentActivity extends BaseActivityOld implements Api.Callback, View.OnClickListener {

    /**
     * Intent extra key for a serialized Plan. onCreate reads it only when prime is enabled, and
     * uses it only when the user is not already prime.
     */
    public static final String PRIME_PLAN = "PRIME_PLAN";
    /**
     * Order request map shared with Constants.orderRequestParams. getOrderParams and
     * submitOnlineOrder write into this same object, and getOrderParams hands out a separate
     * HashMap filled from it, so entries added to that copy never come back here.
     */
    HashMap<String, Object> params;
    TextView txt_summary;
    /**
     * Becomes true only after a successful wallet-redeem reply that carries a redeem amount, and
     * false again when a coupon is applied. Both wallet controls request the negation of this
     * flag, so each tap toggles redemption.
     */
    public boolean walletRedeemedFlag = false;
    /**
     * Makes sure the server's default for the covid self-test checkbox is applied only once. Later
     * summaries therefore do not overwrite the user's own choice.
     */
    private boolean mCovidTestConfirmed;
    /**
     * couponDiscount holds whole rupees as text, and "0" or "" both mean no coupon.
     * redeemWalletApi parses it with Integer.valueOf, so a non-integer discount throws there and
     * the exception is only logged.
     */
    String STANDARD_PRICE = "", TRANSPORT = "", couponDiscount = "0", categoryId = "";
    /**
     * totalPrice is the service total from the server, without home-care products; redeemAmount is
     * the wallet amount applied. Coupon requests send their difference, e.g. 800 - 150 = 650.
     */
    int totalPrice = 0, redeemAmount = 0;
    /**
     * Holds a timestamp before a Paytm payment starts, then the payment order id once it succeeds,
     * and finally the "oid" returned by order creation.
     */
    String orderID = "";
    /**
     * Created once, the first time a summary arrives with tips. Its presence also signals that
     * tipAmount must no longer be seeded from the server.
     */
    private TipsAdapter tipsAdapter;
    /**
     * Disposable charge text, filled only by the values reply; it is sent unchanged as
     * "disposable" in the order params.
     */
    String disposable = "";
    TextView vDisposableCharges, vServiceCharge, vProductCost, vPrimeTimeCharges, vWalletbalance, vWalletExpiry, vWalletExpiryLabel, vTransportCharges, vRedeemWallet;
    AppCompatTextView vSuggestion;
    private AppCompatTextView vCovidSelfTestAmount;
    TextView vTotal, vSummaryCouponDiscount;
    private AppCompatCheckBox vCovidSelfTestCheckbox;
    /**
     * Request code passed to TransactionManager.startTransaction and matched again in
     * onActivityResult.
     */
    private static final int REQUEST_UPI_PAYMENT = 213789;
    /**
     * Created lazily on the first tap on the total info icon and reused after that, with fresh
     * data set each time.
     */
    private TaxDialog billBreakdownDialog;
    /**
     * Set just before an order-creation request and cleared when its reply arrives; it points at
     * the same map as params.
     */
    private Map<String, Object> tempCreateOrderApiParams;
    private boolean tempCanShowLoaderOnCreateOrderApi = false;
    /**
     * paymentModeCode, paymentModeSource and paymentMode are filled only by the
     * PaymentModesAdapter callback. Until a mode is reported, paymentMode is null and the
     * equalsIgnoreCase call in createOrder throws. mAutoCouponCode is the coupon the summary
     * suggests.
     */
    private String paymentMode, paymentModeCode, paymentModeSource, mUserId, campaign, mCouponCode = "", mAutoCouponCode, upiOrderId, categoryName;
    private String tipAmount, mainCategoryId;
    private LinearLayout vSummaryServiceCharge, vSummaryProductCost, vSummaryPrimetimeCharges, vSummaryTransportationCharges, vSummaryCouponDiscountContainer,
            vSummaryRedeemWallet, vSummaryDisposablecharge, vSummaryTotal;
    private AppCompatImageView vWalletRedeemCheckboxImage;
    private LinearLayout vWalletRedeemCheckboxContainer;
    private ImageView vWalletBalanceArrow;
    private View vWalletBalanceContainer;
    private ActivityPaymentBinding binding;
    private HomeCareProductsManager homeCareProductsManager;
    /**
     * couponAutoRedeemed becomes true once any coupon succeeds while the summary offers an
     * automatic code. After that, summaries stop re-applying the code and the coupon text is shown
     * blurred.
     */
    private boolean isConsultation, couponAutoRedeemed;
    /**
     * The latest parsed summary, replaced on every summary reply, including replies whose status
     * is not success. Most pricing reads go through it, so they fail until the first reply.
     */
    private OrderSummaryApi orderSummaryApi;
    /**
     * The last balance from the wallet reply or the referral reply. redeemWalletApi refuses to
     * redeem while it is 0 or less.
     */
    private int mWalletBalance;
    private TextView vConvenienceFee, vConvenienceInfo, vLabelConvenienceFee;
    private View vWalletRedeemCard;
    private AppCompatTextView vCouponCodeText;
    private View vCouponContainer;
    private View vTotalInfo;
    private UpiPayment upiPayment;
    /**
     * Service total plus the home-care cart total, computed in initiatePaytmUpi and sent to Paytm
     * as a string.
     */
    private int upiAmount;
    private View vConsultationPriceContainer;
    private AppCompatTextView vConsultationPrice, vConsultationOfferLabel;
    private View vCovidSelfTestContainer;
    private AppCompatTextView vConsultationDiscount;
    private AppCompatTextView vConsultationDiscountInRectangle;
    private View vConsultationDetailArrow, vWhatsAppOptInContainer;
    private View vConsultationDetails;
    private RecyclerView vPaymentModes;
    private VoiceInstructionPlayer mVoiceInstructionPlayer;
    private View vCashbackContainer;
    private AppCompatTextView vCashback;
    private TextView vLabelPrimeTime;
    private PaymentModesAdapter paymentModesAdapter;
    private View vPrimeContainer, vSummarySubscription;
    private AppCompatTextView vSubscriptionPrice;
    /**
     * When set, its id is sent as subscriptionId and the pay-after-service modes are turned off in
     * manageSummaryVisibilities.
     */
    private Plan mSelectedPrimePlan;
    private SwitchCompat vWhatsAppOptIn;
    private AppCompatTextView vSavedConvenienceFee, vPrimeSafetyAndHygieneLabel, vReferralCode, vCouponApplied, vRemoveCoupon, vCouponStrip;
    /**
     * Steal-deal service fetched on demand, reset to one person with no selected products. It is
     * null until the fetch succeeds; once set, ticking the box only re-prices the order.
     */
    private Service stealDeal;
    /**
     * Kept in a field so the steal-deal reply can detach it around its own setChecked call and
     * attach it again afterwards.
     */
    private CompoundButton.OnCheckedChangeListener stealDealCheckListener;
    private RelativeLayout vContainerContent;
    private View vPayMainContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment);
        setUpActionBar(R.drawable.toolbar_back);
        // The hint shows the currency symbol, 200 and an emoji as an example of a custom tip.
        binding.paymentContent.tip.customTipAmount.setHint(getString(R.string.rs_symbol) + "200" + Utility.getEmoji(0x1F44D));
        // Done or Enter commits the custom tip. The event is consumed only when processTipAmount
        // parsed the text as a number; any exception falls through to returning false.
        binding.paymentContent.tip.customTipAmount.setOnEditorActionListener((v, actionId, event) -> {
            try {
                Utility.disableDoubleClick(v);
                boolean enterPressed = false;
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    enterPressed = true;
                }
                if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                    return processTipAmount();
                }

            } catch (Exception ex) {

            }
            return false;
        });

        // The steal-deal block stays hidden until a summary marks the deal visible.
        binding.paymentContent.sheetMaskContainer.setVisibility(View.GONE);
        // Tapping the tip card also commits whatever custom amount is typed, through the same
        // parser as the keyboard action.
        binding.paymentContent.tip.container.setOnClickListener(v -> {
            processTipAmount();
        });
        binding.paymentContent.walletRedeemContainer.vInfo.setOnClickListener(v -> {
            Utility.disableDoubleClick(v);
            new WalletRedemptionPolicyDialog(PaymentActivity.this).show();
        });
        binding.paymentContent.walletRedeemContainer.vWalletRedeemLabel.setOnClickListener(v -> {
            Utility.disableDoubleClick(v);
            new WalletRedemptionPolicyDialog(PaymentActivity.this).show();
        });

        // The consultation flag decides the covid section, the consultation pricing block, which
        // payment modes are allowed, a transport charge of 0 and whether a consultForm is sent.
        isConsultation = getIntent() != null &&
                getIntent().getBooleanExtra(ConsultationActivity.IS_CONSULTATION, false);
        categoryName = PreferenceHandler.readString(this, "SELECTED_SERVICE_CATEGORY", "");
        mUserId = User.INSTANCE.getId();

        vContainerContent = binding.paymentContent.paymentContainer;
        // Used after the order is created, to upload voice instructions against the new order id;
        // onDestroy releases it.
        mVoiceInstructionPlayer = new VoiceInstructionPlayer(this, null);
        vWhatsAppOptInContainer = findViewById(R.id.vWhatsAppOptInContainer);
        // Hidden until the user-details reply shows that the user has not yet opted in.
        vWhatsAppOptInContainer.setVisibility(View.GONE);
        vWhatsAppOptIn = findViewById(R.id.vWhatsAppOptIn);


        vSavedConvenienceFee = findViewById(R.id.savedConvenienceFee);
        // The struck-through text shows the convenience fee the user is saving.
        vSavedConvenienceFee.setPaintFlags(vSavedConvenienceFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        vSummarySubscription = findViewById(R.id.vSummarySubscription);
        vSummarySubscription.setVisibility(View.GONE);
        vSubscriptionPrice = findViewById(R.id.vSubscriptionPrice);


        vPrimeSafetyAndHygieneLabel = findViewById(R.id.vPrimeSafetyAndHygieneLabel);
        vPrimeSafetyAndHygieneLabel.setText("Convenience fee " + getString(R.string.rs_symbol) + "0 due to Subscription");
        TextView vPrimeZeroRupeeLabel = findViewById(R.id.vPrimeZeroRupeeLabel);
        vPrimeZeroRupeeLabel.setText(getString(R.string.rs_symbol) + "99");
        vPrimeZeroRupeeLabel.setPaintFlags(vPrimeZeroRupeeLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vPrimeContainer = findViewById(R.id.vPrimeContainer);

        // With prime enabled, a plan passed in the intent is pre-selected only for non-prime
        // users. With prime disabled, both prime views are hidden.
        if (App.getInstance().isPrimeEnabled()) {
            Plan selectedPlan = (Plan) getIntent().getSerializableExtra(PRIME_PLAN);
            if (getIntent() != null && !User.INSTANCE.isPrime() && selectedPlan != null) {
                mSelectedPrimePlan = selectedPlan;
                vSubscriptionPrice.setText(getString(R.string.rs_symbol) + selectedPlan.getAmount());
                vSummarySubscription.setVisibility(View.VISIBLE);
            }
            // Choosing a plan in the sheet stores it and requests a new summary, so the server
            // prices the subscription. The price row is filled at once, before that reply arrives.
            vPrimeContainer.setOnClickListener(v -> new PrimeSheet(PaymentActivity.this, plan -> {
                mSelectedPrimePlan = plan;
                getSummary(true);//refresh summary
                vSubscriptionPrice.setText(getString(R.string.rs_symbol) + plan.getAmount());
                vSummarySubscription.setVisibility(View.VISIBLE);
            }).show());

            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Action", "Open");
            properties.put("Source", "Payment Screen");
            properties.put("Status", User.INSTANCE.isPrime() ? "Prime user" : "Not a prime user");
            Analytics.getInstance().trackEvent("PRIME_MEMBERSHIP", properties);
        } else {
            vPrimeContainer.setVisibility(View.GONE);
            vSummarySubscription.setVisibility(View.GONE);
        }

        vPaymentModes = findViewById(R.id.vPaymentMode);
        vPaymentModeNote = findViewById(R.id.vPaymentModeNote);
        vPaymentModeNote.setVisibility(View.GONE);
        vPaymentModes.addItemDecoration(new SpacesItemDecoration(10).applyAsGrid());
        // Each choice stores three values under crossed names. getCode goes out as payment_mode,
        // getSource as paymentMode, and getMode as payment_source.
        paymentModesAdapter = new PaymentModesAdapter(mode -> {
            paymentModeCode = mode.getCode();
            paymentModeSource = mode.getSource();
            paymentMode = mode.getMode();
        });
        vPaymentModes.setAdapter(paymentModesAdapter);

        vCashbackContainer = findViewById(R.id.vCashbackContainer);
        vCashbackContainer.setVisibility(View.GONE);
        vCashback = findViewById(R.id.vCashback);

        vConsultationPriceContainer = findViewById(R.id.vConsultationPriceContainer);
        vConsultationOfferLabel = findViewById(R.id.vConsultationOfferLabel);
        vConsultationPriceContainer.setVisibility(View.GONE);
        vConsultationDiscount = findViewById(R.id.vConsultationDiscount);
        vConsultationDiscount.setPaintFlags(vConsultationDiscount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        vConsultationPrice = findViewById(R.id.vConsultationPrice);
        vConsultationDiscountInRectangle = findViewById(R.id.vConsultationDiscountInRectangle);
        vConsultationDetailArrow = findViewById(R.id.vConsultationDetailArrow);
        vConsultationDetails = findViewById(R.id.vConsultationDetails);
        vSummaryServiceCharge = findViewById(R.id.summary_service_charge);
        vSummaryProductCost = findViewById(R.id.summary_product_cost);
        vSummaryPrimetimeCharges = findViewById(R.id.summary_primetime_charges);
        vSummaryTransportationCharges = findViewById(R.id.summary_transport_charges);
        vSummaryCouponDiscountContainer = findViewById(R.id.summary_coupon_discount_container);
        vSummaryRedeemWallet = findViewById(R.id.summary_redeem_wallet);
        // The wallet card comes from the binding, not findViewById. It stays hidden until the
        // wallet or redeem replies decide between wallet and coupon.
        vWalletRedeemCard = binding.paymentContent.walletRedeemContainer.containerRedeemWallet;
        vSummaryDisposablecharge = findViewById(R.id.summary_disposable_charges);
        vSummaryTotal = findViewById(R.id.summary_total);
        vReferralCode = findViewById(R.id.referral_code);
        vReferralCode.setVisibility(View.GONE);

        vConvenienceFee = findViewById(R.id.convenience_fee);
        vConvenienceInfo = findViewById(R.id.convenience_info);
        vConvenienceInfo.setText(Html.fromHtml(getString(R.string.info_underline)));
        vTotalInfo = findViewById(R.id.total_info);

        vCouponContainer = findViewById(R.id.vCouponContainer);
        vCouponStrip = findViewById(R.id.vCouponStrip);
        // The coupon strip, the applied-coupon label and the remove link all go to onClick, which
        // opens the coupon sheet or clears the coupon.
        vCouponStrip.setOnClickListener(this);
        vCouponDetailsContainer = findViewById(R.id.vCouponDetailsContainer);
        vCouponDetailsContainer.setVisibility(View.GONE);
        vCouponApplied = findViewById(R.id.vCouponApplied);
        vCouponApplied.setOnClickListener(this);
        vRemoveCoupon = findViewById(R.id.vRemoveCoupon);
        vRemoveCoupon.setPaintFlags(vRemoveCoupon.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vRemoveCoupon.setOnClickListener(this);
        vRemoveCoupon.setVisibility(View.GONE);

        vCouponCodeText = findViewById(R.id.vCouponText);
        vSummaryCouponDiscount = findViewById(R.id.summary_coupon_discount);
        vTotal = findViewById(R.id.vTotal);
        vTransportCharges = findViewById(R.id.textvalueTransportCharges);
        vRedeemWallet = findViewById(R.id.textvalueRedeemWallet);
        vDisposableCharges = findViewById(R.id.textvalueDisposableCharges);
        vServiceCharge = findViewById(R.id.textvalueServiceCharge);
        vProductCost = findViewById(R.id.textvalueProductCost);
        vPrimeTimeCharges = findViewById(R.id.textvaluePrimeTimeCharges);
        vWalletbalance = findViewById(R.id.walletbalance);
        vWalletExpiry = findViewById(R.id.vWalletExpiry);
        vWalletExpiryLabel = findViewById(R.id.vWalletExpiryLabel);
        vWalletExpiry.setVisibility(View.GONE);
        vWalletExpiryLabel.setVisibility(View.GONE);
        vSuggestion = findViewById(R.id.suggestion);
        txt_summary = findViewById(R.id.txt_summary);
        vLabelPrimeTime = findViewById(R.id.textLabelPrimeTimeCharges);
        vWalletRedeemCheckboxImage = findViewById(R.id.check_box);
        vWalletBalanceContainer = findViewById(R.id.wallet_balance_container);
        vWalletBalanceArrow = findViewById(R.id.wallet_balance_arrow);
        vWalletRedeemCheckboxContainer = findViewById(R.id.redeem_wallet_checkbox_container);
        vWalletRedeemCheckboxContainer.setVisibility(View.GONE);
        vConvenienceInfo.setOnClickListener(this);
        vSuggestion.setOnClickListener(this);
        vReferralCode.setOnClickListener(this);
        vTotalInfo.setOnClickListener(this);
        // The summary, the content and the pay area stay hidden until the first successful summary
        // reply reveals them.
        binding.paymentContent.summary.containerSummary.setVisibility(View.GONE);
        vContainerContent.setVisibility(View.GONE);
        vWalletRedeemCard.setVisibility(View.GONE);
        vCouponContainer.setVisibility(View.GONE);
        vTotalInfo.setVisibility(View.GONE);

        try {
            // This is plain reference assignment, so params and Constants.orderRequestParams are
            // the same map object from here on.
            params = Constants.orderRequestParams;
        } catch (Exception ex) {
            Log.exception(ex);
        }

        try {
            categoryId = getIntent().getStringExtra("catId");
            mainCategoryId = getIntent().getStringExtra("MAIN_CATEGORY_ID");
            campaign = getIntent().getStringExtra("campaign");
            // Runs inside the try, so a failure while reading extras or binding the steal-deal
            // listener is logged and onCreate carries on.
            initStealDeal();
        } catch (Exception ex) {
            Log.exception(ex);
        }

        vLabelConvenienceFee = findViewById(R.id.label_convenience_fee);
        // The format suffix is empty here; manageSummaryVisibilities switches it to "(Limited
        // Offer)" when the fee is waived.
        String convenienceFeeString = String.format(getString(R.string.convenience_fee_amp_taxes), "");
        vLabelConvenienceFee.setText(Html.fromHtml(convenienceFeeString));

        String isPremium = PreferenceHandler.readString(PaymentActivity.this, "servicetype", "0");

        // The "servicetype" preference set to "1" labels the summary as premium; any other value,
        // including the default "0", labels it standard.
        if (isPremium.equalsIgnoreCase("1")) {
            txt_summary.setText("(Premium Services)");
        } else {
            txt_summary.setText("(Standard Services)");
        }

        // Shows a provisional total built from preferences until the server summary replaces it.
        setDefaultValues();
        vPayMainContainer = findViewById(R.id.vPayMainContainer);
        vPayMainContainer.setVisibility(View.GONE);
        vPayContainer = findViewById(R.id.vPayContainer);
        // The button is disabled before the order starts, so a second tap cannot create a
        // duplicate order. Error paths in createOrder and onApiResult enable it again.
        vPayContainer.setOnClickListener(v -> {
            enablePay(false);
            createOrder();
        });

        vPay = findViewById(R.id.vPay);
        vWalletBalanceContainer.setOnClickListener(this);
        // The checkbox image and the label both ask the server for the opposite of the current
        // redemption state.
        vWalletRedeemCheckboxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.disableDoubleClick(v);
                redeemWalletApi(!walletRedeemedFlag);
            }
        });
        findViewById(R.id.vWalletRedeemLabel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utility.disableDoubleClick(v);
                redeemWalletApi(!walletRedeemedFlag);
            }
        });

        // Must run before getSummary, because getOrderParams reads the covid container's
        // visibility and the checkbox state.
        initCovidSelfTest();

        homeCareProductsManager = HomeCareProductsManager.init(this);

        loader(true);

        // Returns immediately at this point, because orderSummaryApi is still null; the real
        // redraw happens after the summary reply.
        manageSummaryVisibilities();
        getSummary(true);
        getReferCodeStatus();

        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Main Category", App.getInstance().getSelectedMainCategoryName());
        properties.put("Service Category", App.getInstance().getSelectedCategoryName());
        properties.put("Action", "Open");
        properties.put("cid", categoryId);
        properties.put("mcid", mainCategoryId);

        Analytics.getInstance().trackEvent("PAYMENT_SCREEN", properties);

        Utility.disableDoubleClick(vPay);
        // A pending coupon is applied only when its category is "0", meaning any category, or
        // equals this screen's categoryId. For example, "12" applies only when categoryId is "12".
        if (!TextUtils.isEmpty(App.getInstance().getCoupon())) {
            String catId = App.getInstance().getCouponCatId();
            if (!TextUtils.isEmpty(catId) && (catId.equals(categoryId) || catId.equals("0"))) {
                couponCode(App.getInstance().getCoupon());
            }
        }

        getUserDetails();
    }

    /**
     * Posts the code together with the category and the amount still payable. The reply goes
     * through handleCouponCodeResult, which re-prices the order on success. The local params map
     * here hides the field of the same name.
     */
    public void couponCode(String currentCouponCode) {
        try {
            loader(true);
            HashMap<String, Object> params = ApiHelper.getBasicParams(PaymentActivity.this);
            params.put("couponCode", currentCouponCode);
            params.put("cat_id", categoryId);
            params.put("amount", totalPrice - redeemAmount);
            post("userapi/couponCode", params);
        } catch (Exception ex) {
            Log.exception(ex);
            loader(false);
        }


    }

    /**
     * The user-details reply is matched by exact URL and only decides whether the WhatsApp opt-in
     * switch is offered.
     */
    private void getUserDetails() {
        post("userapi/user/", new HashMap<>());
    }

    /**
     * Sends the opt-in only when the switch is both shown and on; it is called after an order
     * succeeds, just before the screen closes.
     */
    private void processWhatsAppOptIn() {
        if (vWhatsAppOptInContainer.getVisibility() == View.VISIBLE && vWhatsAppOptIn.isChecked()) {
            new Thread(() -> {
                HashMap<String, Object> params = ApiHelper.getBasicParams();
                params.put("userId", "" + User.INSTANCE.getId());
                loader(true);
                post("userapi/whatsapp-opt-in", params);
            }).start();
        }
    }

    /**
     * Integer.parseInt only validates the text. A non-number such as "abc" throws, and the method
     * returns false with nothing changed. A valid amount such as "50" clears the preset tips,
     * highlights the custom box, and then either saves the tip on the server (auto-tip on) or just
     * re-prices.
     */
    private boolean processTipAmount() {
        try {
            Integer.parseInt(binding.paymentContent.tip.customTipAmount.getText().toString());
            this.tipAmount = binding.paymentContent.tip.customTipAmount.getText().toString();
            binding.paymentContent.tip.addTipAutomatically.setVisibility(View.VISIBLE);
            if (tips != null) {
                for (OrderSummaryApi.ObjectBean.ExtraDetails.Tip t : tips) {
                    t.setSelected(false);
                }
                if (tipsAdapter != null) {
                    tipsAdapter.notifyDataSetChanged();
                    setCustomTipBackground(true);
                }
            }

            if (binding.paymentContent.tip.addTipAutomatically.isChecked()) {
                loader(true);
                // The third argument comes back as the reply's tag. true makes the tip reply post
                // the tip once more and then re-price.
                post("userapi/tip?amount=" + tipAmount, null, true);
            } else {
                getSummary(true);
            }

            return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Outside consultations the section starts visible and ticked. Any toggle re-prices, because
     * getOrderParams sends covidSelfTest.
     */
    private void initCovidSelfTest() {
        vCovidSelfTestContainer = findViewById(R.id.vCovidSelfTestContainer);
        vCovidSelfTestContainer.setVisibility(isConsultation ? View.GONE : View.VISIBLE);
        vCovidSelfTestCheckbox = findViewById(R.id.vCovidSelfTestCheckbox);
        vCovidSelfTestCheckbox.setChecked(!isConsultation);
        vCovidSelfTestCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> getSummary(true));
        vCovidSelfTestAmount = findViewById(R.id.vCovidSelfTestAmount);
    }

    private AppCompatTextView vPaymentModeNote;

    /**
     * Reads the deal's sid from the current summary, so it needs a parsed summary. Any exception,
     * such as no summary yet, skips the request silently. The reply is handled in the steal-deal
     * branch of onApiResult.
     */
    private void fetchStealDealService(boolean showLoader) {
        try {
            OrderSummaryApi.ObjectBean.ExtraDetails.StealDeal stealDeal = orderSummaryApi.getObject().getExtraDetails().getStealDeal();
            loader(showLoader);
            get("/service", "?serviceid=" + stealDeal.getSid());
        } catch (Exception ignored) {

        }
    }

    /**
     * Ticking with no fetched deal fetches it first, and that reply re-prices. Ticking with a deal
     * already held, or unticking, re-prices straight away.
     */
    private void initStealDeal() {
        binding.paymentContent.sheetMaskContainer.setVisibility(View.GONE);
        stealDealCheckListener = (buttonView, isChecked) -> {
            if (isChecked) {
                if (stealDeal != null) {
                    getSummary(true);
                } else {
                    fetchStealDealService(true);
                }
            } else {
                getSummary(true);
            }
        };
        binding.paymentContent.sheetMaskCheck.setOnCheckedChangeListener(stealDealCheckListener);
    }

    /**
     * The flag is set before anything can throw, so automatic selection is attempted at most once
     * per screen. The deal is fetched without a loader only when the summary marks it both
     * auto-select and visible.
     */
    private void autoSelectStealDeal() {
        try {
            autoSelectedInvoked = true;
            if (orderSummaryApi.getObject().getExtraDetails().getStealDeal().isStealDealAutoSelect()) {
                if (orderSummaryApi.getObject().getExtraDetails().getStealDeal().isVisible()) {
                    fetchStealDealService(false);
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * Captured from the first summary that has tips and never replaced. TipsAdapter reads it
     * through its callback, so changing a tip's selected flag here changes what the list shows.
     */
    private List<OrderSummaryApi.ObjectBean.ExtraDetails.Tip> tips;
    private boolean autoSelectedInvoked;

    /**
     * Redraws every bill row from orderSummaryApi and the local coupon, wallet, tip and steal-deal
     * state. Each section has its own try, so a missing nested object hides just that row. It
     * returns early until a summary exists.
     */
    private void manageSummaryVisibilities() {

        if (orderSummaryApi == null) return;
        if (orderSummaryApi.getObject() == null) return;

        String rupeesSymbol = getResources().getString(R.string.rs_symbol);
        //cashback
        try {
            // Cashback is shown only when the amount is above 0 and the cashback map is active; a
            // missing map hides it through the catch.
            if (orderSummaryApi.getObject().getExtraDetails().getCashback() > 0 && orderSummaryApi.getObject().getExtraDetails().getCashbackMap().isCashbackActive()) {
                binding.paymentContent.cashbackImage.setVisibility(View.VISIBLE);
                binding.paymentContent.summary.cashbackAmount.setText(rupeesSymbol + orderSummaryApi.getObject().getExtraDetails().getCashback());
                binding.paymentContent.summary.cashbackSummaryContainer.setVisibility(View.VISIBLE);
            } else {
                binding.paymentContent.cashbackImage.setVisibility(View.GONE);
                binding.paymentContent.summary.cashbackSummaryContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            binding.paymentContent.cashbackImage.setVisibility(View.GONE);
            binding.paymentContent.summary.cashbackSummaryContainer.setVisibility(View.GONE);
        }

        //steal deal
        try {
            if (orderSummaryApi.getObject().getExtraDetails().getStealDeal().isVisible()) {
                binding.paymentContent.sheetMaskContainer.setVisibility(View.VISIBLE);
            } else {
                binding.paymentContent.sheetMaskContainer.setVisibility(View.GONE);
            }
            // The deal row shows the deal's product amount only while the box is ticked and that
            // amount is positive. A non-numeric amount throws, and the catch hides the whole deal
            // block.
            if (stealDeal != null) {
                int stealDealServiceAmount = Integer.valueOf(stealDeal.getProductsAmount());
                if (stealDealServiceAmount > 0 && binding.paymentContent.sheetMaskCheck.isChecked()) {
                    binding.paymentContent.summary.stealDealAmount.setText(getString(R.string.rs_symbol) + stealDealServiceAmount);
                    binding.paymentContent.summary.stealDealContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.paymentContent.summary.stealDealContainer.setVisibility(View.GONE);
                }
            } else {
                binding.paymentContent.summary.stealDealContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            binding.paymentContent.sheetMaskContainer.setVisibility(View.GONE);
            binding.paymentContent.summary.stealDealContainer.setVisibility(View.GONE);
        }

        //tip amount
        try {
            // tipAmount is seeded from the server tip only before the adapter exists. The first
            // summary restores a saved tip, and later user changes are not overwritten.
            int tipAmountValue = orderSummaryApi.getObject().getTip();
            if (tipAmountValue > 0) {
                if (tipsAdapter == null) {
                    tipAmount = String.valueOf(tipAmountValue);
                }
                binding.paymentContent.summary.summaryTip.setVisibility(View.VISIBLE);

                binding.paymentContent.summary.tipAmount.setText(rupeesSymbol + tipAmountValue);
            } else {
                binding.paymentContent.summary.summaryTip.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            binding.paymentContent.summary.summaryTip.setVisibility(View.GONE);

        }

        //tip show/hide and adapter adding ->make sure we add adapter only one time
        try {
            if (tips == null) {
                tips = orderSummaryApi.getObject().getExtraDetails().getTips();
            }

            if (tips == null || tips.isEmpty()) {

                binding.paymentContent.tip.container.setVisibility(View.GONE);
            } else {

                if (tipsAdapter == null) {
                    // Pre-selects the first preset equal to the restored tip; for example,
                    // tipAmount "50" selects the preset worth 50. Presets of 0 are never matched.
                    if (!TextUtils.isEmpty(tipAmount)) {
                        binding.paymentContent.tip.addTipAutomatically.setVisibility(View.VISIBLE);
                        for (OrderSummaryApi.ObjectBean.ExtraDetails.Tip tip : tips) {
                            try {
                                if (tip.getAmount() > 0 && tip.getAmount() == Integer.valueOf(tipAmount)) {
                                    tip.setSelected(true);
                                    break;
                                }
                            } catch (Exception ignored) {

                            }
                        }
                    } else {
                        binding.paymentContent.tip.addTipAutomatically.setVisibility(View.GONE);
                    }
                    binding.paymentContent.tip.container.setVisibility(View.VISIBLE);
                    // With auto-tip on, tapping a preset saves it on the server, tagged so the
                    // reply re-prices. Otherwise tapping the preset already chosen clears the tip
                    // ("" and deselected), and any other preset replaces it; the summary is then
                    // re-requested.
                    tipsAdapter = new TipsAdapter(new TipsAdapter.Callback() {
                        @Override
                        public List<OrderSummaryApi.ObjectBean.ExtraDetails.Tip> getTips() {
                            return tips;
                        }

                        @Override
                        public void onClickTip(OrderSummaryApi.ObjectBean.ExtraDetails.Tip tip) {
                            setCustomTipBackground(false);
                            binding.paymentContent.tip.addTipAutomatically.setVisibility(View.VISIBLE);

                            if (binding.paymentContent.tip.addTipAutomatically.isChecked()) {
                                loader(true);
                                tipAmount = String.valueOf(tip.getAmount());
                                post("userapi/tip?amount=" + tipAmount, null, true);
                            } else {
                                //set tip within summary api
                                if (tipAmount != null && tipAmount.equals(String.valueOf(tip.getAmount()))) {
                                    tipAmount = "";
                                    tip.setSelected(false);
                                } else {
                                    tipAmount = String.valueOf(tip.getAmount());
                                }
                                getSummary(true);//refresh summary
                            }

                        }
                    });
                    binding.paymentContent.tip.tips.addItemDecoration(new SpacesItemDecoration(8).applyAsGrid());
                    binding.paymentContent.tip.tips.setAdapter(tipsAdapter);

                    //check for auto tip
                    try {
                        // The auto-tip box is ticked when the server already holds a tip above 0.
                        // This is done before setAutoTipListener attaches, so it does not post a
                        // tip.
                        int amount = orderSummaryApi.getObject().getTip();
                        binding.paymentContent.tip.addTipAutomatically.setChecked(amount > 0);
                    } catch (Exception ex) {
                        binding.paymentContent.tip.addTipAutomatically.setChecked(false);
                    }
                    setAutoTipListener();
                }
            }
        } catch (Exception ex) {
            binding.paymentContent.tip.container.setVisibility(View.GONE);
        }

        //Prime User
        try {
            // Prime users do not see the offer. For others, the subscription row shows the
            // server's fee and is hidden when the fee is 0 or less. Only NullPointerException is
            // caught here.
            if (App.getInstance().isPrimeEnabled()) {
                boolean isPrimeUser = orderSummaryApi.getObject().getConvenience().isPrimeUser();
                if (isPrimeUser) {
                    vPrimeContainer.setVisibility(View.GONE);
                } else {
                    vPrimeContainer.setVisibility(View.VISIBLE);

                    int subscriptionFee = orderSummaryApi.getObject().getSubscriptionFee();
                    if (subscriptionFee <= 0) {
                        vSummarySubscription.setVisibility(View.GONE);
                    } else {
                        vSubscriptionPrice.setText(String.valueOf(subscriptionFee));
                        vSummarySubscription.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                vPrimeContainer.setVisibility(View.GONE);
                vSummarySubscription.setVisibility(View.GONE);
            }
        } catch (NullPointerException ex) {
            vPrimeContainer.setVisibility(View.GONE);
            vSummarySubscription.setVisibility(View.GONE);
        }

        //covid self test
        try {
            // The section is shown only when the server says the test applies and this is not a
            // consultation. The checkbox takes the server's default on the first pass only.
            if (orderSummaryApi.getObject().isCovidSelfTestApplicable() && !isConsultation) {
                vCovidSelfTestContainer.setVisibility(View.VISIBLE);
                vCovidSelfTestAmount.setText(rupeesSymbol + orderSummaryApi.getObject().getCovidSelfTestAmount());
                if (!mCovidTestConfirmed) {
                    vCovidSelfTestCheckbox.setChecked(orderSummaryApi.getObject().isCovidSelfTest());
                    mCovidTestConfirmed = true;
                }

            } else {
                vCovidSelfTestContainer.setVisibility(View.GONE);
            }
        } catch (NullPointerException ex) {
            // When the summary lacks covid data on the first pass, the box is unticked and marked
            // settled, so later summaries do not tick it.
            if (!mCovidTestConfirmed) {
                vCovidSelfTestCheckbox.setChecked(false); //initial 1st time there was an exception
            }
            vCovidSelfTestContainer.setVisibility(View.GONE);
            mCovidTestConfirmed = true;
        }

        try {
            // The tax info icon appears only when the tax total is above 0.
            if (Double.valueOf(orderSummaryApi.getObject().getTaxTotal()) <= 0) {
                vTotalInfo.setVisibility(View.GONE);
            } else vTotalInfo.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            Log.exception(ex);
        }

        // The fee row is hidden when the fee is 0 or less, unless the user is prime with a
        // positive saving. For example, fee 0, prime, saving 49 shows the row with the saving; fee
        // 0 and not prime hides it.
        try {
            vConvenienceFee.setText("0");
            int Fee = 0;
            try {
                Fee = (int) orderSummaryApi.getObject().getConvenience().getFee();
            } catch (NullPointerException ignored) {
            }
            int primeSavingAmount = 0;
            try {
                primeSavingAmount = orderSummaryApi.getObject().getConvenience().getDisplayConvenienceFee();
            } catch (NullPointerException ignored) {
            }
            boolean isPrime = orderSummaryApi.getObject().getConvenience().isPrimeUser();

            if (Fee <= 0 && !(isPrime && primeSavingAmount > 0)) {
                findViewById(R.id.summary_convenience_fee).setVisibility(View.GONE);

            } else {

                findViewById(R.id.summary_convenience_fee).setVisibility(View.VISIBLE);

                // The displayed fee comes from the tax info amount, not from the convenience fee
                // read above.
                double orignalFee = orderSummaryApi.getObject().getTaxInfo().getAmount();

                //set convenience fee
                vConvenienceFee.setText(rupeesSymbol + Utility.show2DecimalPlaces(orignalFee));

                // When the fee applies, or the user is prime, the plain label is used. Otherwise
                // the fee is struck through and marked as a limited offer.
                if (orderSummaryApi.getObject().getConvenience().isApplicable() || isPrime) {

                    String convenienceFeeString = String.format(getString(R.string.convenience_fee_amp_taxes), "");
                    vLabelConvenienceFee.setText(Html.fromHtml(convenienceFeeString));
                } else {
                    //strike off main fee and print strike off amount
                    vConvenienceFee.setPaintFlags(vConvenienceFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    String convenienceFeeString = String.format(getString(R.string.convenience_fee_amp_taxes), "(Limited Offer)");
                    vLabelConvenienceFee.setText(Html.fromHtml(convenienceFeeString));
                }

                vPrimeSafetyAndHygieneLabel.setVisibility(isPrime ? View.VISIBLE : View.GONE);

                //show saving amount
                vSavedConvenienceFee.setVisibility(primeSavingAmount > 0 ? View.VISIBLE : View.GONE);
                vSavedConvenienceFee.setText(rupeesSymbol + primeSavingAmount);

                //show applicable tax amount
                try {
                    // The tax line is shown only for a positive tax, and is prefixed with "+ ".
                    double applicableTaxAmount = orderSummaryApi.getObject().getTaxInfo().getTaxAmount();
                    if (applicableTaxAmount > 0) {
                        binding.paymentContent.summary.centralAndStateTax.setText("+ " + rupeesSymbol + Utility.show2DecimalPlaces(applicableTaxAmount));
                        binding.paymentContent.summary.centralAndStateTaxContainer.setVisibility(View.VISIBLE);
                    } else {
                        binding.paymentContent.summary.centralAndStateTaxContainer.setVisibility(View.GONE);
                    }
                } catch (NullPointerException ignored) {
                    binding.paymentContent.summary.centralAndStateTaxContainer.setVisibility(View.GONE);
                }

                //strike off the fees when a saving amount is shown
                try {
                    // Once a saving is shown, both the tax and the original fee are struck
                    // through, so the user sees them as waived.
                    if (vSavedConvenienceFee.getVisibility() == View.VISIBLE) {
                        //strike off the tax amount
                        binding.paymentContent.summary.centralAndStateTax.setPaintFlags(binding.paymentContent.summary.centralAndStateTax.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        //strike off the original amount
                        vConvenienceFee.setPaintFlags(vConvenienceFee.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                } catch (Exception ex) {
                }

            }
        } catch (Exception e) {
            Log.exception(e);
            findViewById(R.id.summary_convenience_fee).setVisibility(View.GONE);
        }

        //first time cashback
        try {
            // The payment cashback message needs all of these: a first-time customer, a cashback
            // object, the fee marked applicable, and a cashback above 0.
            if (orderSummaryApi.getObject().getExtraDetails() != null && orderSummaryApi.getObject().getExtraDetails().isFirstTimeCustomer() && orderSummaryApi.getObject().getExtraDetails().getConvenienceFeeCashback() != null && orderSummaryApi.getObject().getExtraDetails().getConvenienceFeeCashback().isConvenienceApplicable() && orderSummaryApi.getObject().getExtraDetails().getConvenienceFeeCashback().getConvenienceFee() > 0) {
                //show cashback
                String CashbackString = String.format(getString(R.string.cashbackOnPayment), orderSummaryApi.getObject().getExtraDetails().getConvenienceFeeCashback().getConvenienceFee());
                vCashback.setText(Html.fromHtml(CashbackString));
                vCashbackContainer.setVisibility(View.VISIBLE);
            } else {
                vCashbackContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
        }

        int serviceCharge = 0;
        try {
            serviceCharge = orderSummaryApi.getObject().getServicecharge();

            //consultation part
            if (isConsultation) {
                vPrimeContainer.setVisibility(View.GONE);
                vSummaryServiceCharge.setVisibility(View.GONE);
                vConsultationPriceContainer.setVisibility(View.VISIBLE);
                findViewById(R.id.summary_convenience_fee).setVisibility(View.GONE);
                vConsultationPriceContainer.setVisibility(View.VISIBLE);
                vConsultationPrice.setText(rupeesSymbol + orderSummaryApi.getObject().getTotal());
                vConsultationDiscount.setText(rupeesSymbol + serviceCharge);
                vConsultationDiscountInRectangle.setText("Save   " + rupeesSymbol + couponDiscount);

                //amount 0 in case of consultation
                if (orderSummaryApi.getObject().getTotal() > 0) {
                    vConsultationOfferLabel.setText("Online consultation with our top doctors");
                    paymentModesAdapter.setMode(true, false);
                    vPaymentModeNote.setText("\"Cash After Service\" and \"Paytm After service\" unavailable!");
                } else {
                    vConsultationOfferLabel.setText("Free online consultation with our top doctors");
                    paymentModesAdapter.setMode(false, true);
                    vPaymentModeNote.setText("Online options unavailable for this transaction!");
                }
                vPaymentModeNote.setVisibility(View.VISIBLE);

            } else {
                vConsultationPriceContainer.setVisibility(View.GONE);
                // Buying a subscription turns off the pay-after-service modes; otherwise all modes
                // are allowed and the note is cleared.
                if (mSelectedPrimePlan != null) {
                    //disabling pay after service modes
                    paymentModesAdapter.setMode(true, false);
                    vPaymentModeNote.setText("\"Cash After Service\" and \"Paytm After service\" unavailable due to subscription purchase!");
                    vPaymentModeNote.setVisibility(View.VISIBLE);
                } else {
                    paymentModesAdapter.setMode(true, true);
                    vPaymentModeNote.setText("");
                    vPaymentModeNote.setVisibility(View.GONE);
                }
                vSummaryServiceCharge.setVisibility(View.VISIBLE);
                try {
                    if (serviceCharge > 0) {
                        vSummaryServiceCharge.setVisibility(View.VISIBLE);
                        vServiceCharge.setText(rupeesSymbol + serviceCharge);
                    } else {
                        vSummaryServiceCharge.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    vSummaryServiceCharge.setVisibility(View.GONE);
                }
            }
        } catch (Exception exception) {
            Log.exception(exception);
        }

        //productcost
        try {
            int productCost = orderSummaryApi.getObject().getProductcost();

            // While the deal is ticked, its product amount is taken out of the product cost, e.g.
            // 1200 - 300 shows 900. If the cost is smaller than the deal amount, it is shown
            // unchanged.
            if (binding.paymentContent.sheetMaskCheck.isChecked() && stealDeal != null && productCost > 0) {
                try {
                    int stealProductAmount = Integer.valueOf(stealDeal.getProductsAmount());
                    if (productCost >= stealProductAmount) {
                        productCost = productCost - stealProductAmount;
                    }
                } catch (Exception ignored) {

                }
            }

            if (productCost > 0) {
                vSummaryProductCost.setVisibility(View.VISIBLE);
                vProductCost.setText(rupeesSymbol + productCost);
            } else {
                vSummaryProductCost.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            vSummaryProductCost.setVisibility(View.GONE);
        }

        //primetimecharge
        try {
            int primetimecharge = orderSummaryApi.getObject().getPrimetimecharge();
            if (primetimecharge > 0) {
                vSummaryPrimetimeCharges.setVisibility(View.VISIBLE);
                vLabelPrimeTime.setText("Prime Time Charges");
                vPrimeTimeCharges.setText(rupeesSymbol + orderSummaryApi.getObject().getPrimetimecharge());
            } else {
                vSummaryPrimetimeCharges.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            vSummaryPrimetimeCharges.setVisibility(View.GONE);
        }

        //transportationcharge
        try {
            int transportationcharge = orderSummaryApi.getObject().getTranspotationcharge();

            if (transportationcharge > 0) {
                vSummaryTransportationCharges.setVisibility(View.VISIBLE);
                vTransportCharges.setText(rupeesSymbol + orderSummaryApi.getObject().getTranspotationcharge());
            } else {
                vSummaryTransportationCharges.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            vSummaryTransportationCharges.setVisibility(View.GONE);
        }

        //wallet
        if (redeemAmount <= 0) {
            vSummaryRedeemWallet.setVisibility(View.GONE);
        } else {
            vSummaryRedeemWallet.setVisibility(View.VISIBLE);
        }

        //coupons
        if (isConsultation) {
            vSummaryCouponDiscountContainer.setVisibility(View.GONE);
        } else {
            // A coupon shows its row, details and remove link only when the discount is neither
            // "0" nor "". Consultations never show the row, because the discount already appears
            // in their own block.
            if (!couponDiscount.equals("0") && !couponDiscount.equals("")) {
                vSummaryCouponDiscountContainer.setVisibility(View.VISIBLE);
                vCouponDetailsContainer.setVisibility(View.VISIBLE);
                vRemoveCoupon.setVisibility(View.VISIBLE);
            } else {
                vSummaryCouponDiscountContainer.setVisibility(View.GONE);
                vCouponDetailsContainer.setVisibility(View.GONE);
                vRemoveCoupon.setVisibility(View.GONE);
            }
        }

        //disposable charges

        try {
            int disposableCharges = orderSummaryApi.getObject().getDisposable();

            if (disposableCharges > 0) {
                vSummaryDisposablecharge.setVisibility(View.VISIBLE);
                vDisposableCharges.setText(rupeesSymbol + orderSummaryApi.getObject().getDisposable());
            } else {
                vSummaryDisposablecharge.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            vSummaryDisposablecharge.setVisibility(View.GONE);
        }


        try {
            int premiumCharges = orderSummaryApi.getObject().getPremiumcharges();
            if (premiumCharges > 0) {
                binding.paymentContent.summary.summaryPremiumCharges.setText(rupeesSymbol + premiumCharges);
                binding.paymentContent.summary.summaryPremiumChargesContainer.setVisibility(View.VISIBLE);
            } else {
                binding.paymentContent.summary.summaryPremiumChargesContainer.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            binding.paymentContent.summary.summaryPremiumChargesContainer.setVisibility(View.GONE);
        }

        //total amount
        try {
            // The local total is replaced by the server total on every redraw, which discards the
            // provisional and wallet-reply totals.
            totalPrice = orderSummaryApi.getObject().getTotal();
            setTotalPrice(totalPrice);
        } catch (Exception e) {
        }
    }

    private TextView vPay;
    private View vPayContainer;
    private View vCouponDetailsContainer;

    /**
     * The old listener is removed first, so listeners do not pile up. Every toggle, on or off,
     * posts the current tipAmount without a tag, and that reply triggers a single re-price.
     */
    private void setAutoTipListener() {
        binding.paymentContent.tip.addTipAutomatically.setOnCheckedChangeListener(null); // removing previous listener
        binding.paymentContent.tip.addTipAutomatically.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                loader(true);
                post("userapi/tip?amount=" + tipAmount, null);
            }
        });
    }

    /**
     * Recolours the custom tip box's GradientDrawable background in place: maroon with a 3 px
     * stroke when selected, white with a 2 px grey stroke otherwise. The cast assumes the
     * background is a GradientDrawable.
     */
    private void setCustomTipBackground(boolean isSelected) {
        GradientDrawable box = (GradientDrawable) binding.paymentContent.tip.customTipAmount.getBackground();
        if (isSelected) {
            binding.paymentContent.tip.customTipAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.maroon));
            box.setColor(ContextCompat.getColor(getContext(), R.color.maroon_transparent));
            box.setStroke(3, ContextCompat.getColor(getContext(), R.color.maroon));
        } else {
            binding.paymentContent.tip.customTipAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            box.setColor(ContextCompat.getColor(getContext(), R.color.white));
            box.setStroke(2, ContextCompat.getColor(getContext(), R.color.grey_light));
        }
    }

    private Snackbar mSnackBar;

    /**
     * The reply is matched on the URL "userapi" in onApiResult, which shows or hides the referral
     * code strip.
     */
    private void getReferCodeStatus() {
        get("userapi", "/" + User.INSTANCE.getId());
    }

    /**
     * Rains confetti from a point one confetti size above and to the left of the view, in the
     * accent and primary colours, with sideways velocity slowing down over time.
     */
    private CommonConfetti getCommonConfetti() {
        int confettiSize = getResources().getDimensionPixelSize(R.dimen.default_confetti_size);
        ConfettiSource confettiSource = new ConfettiSource(-confettiSize, -confettiSize);

        int[] colorsList = new int[2];
        colorsList[0] = getResources().getColor(R.color.colorAccent);
        colorsList[1] = getResources().getColor(R.color.colorPrimary);

        CommonConfetti confetti = CommonConfetti.rainingConfetti((ViewGroup) findViewById(R.id.confettiView), confettiSource, colorsList);

        final Resources resources = getResources();
        int slowVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_slow);
        int normalVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_normal);
        int fastVelocity = resources.getDimensionPixelOffset(R.dimen.default_velocity_fast);

        confetti.getConfettiManager()
                .setVelocityX(fastVelocity, normalVelocity)
                .setAccelerationX(-normalVelocity, slowVelocity)
                .setTargetVelocityX(0, slowVelocity / 2)
                .setVelocityY(normalVelocity, slowVelocity);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, 0);
        return confetti;
    }

    /**
     * Streams confetti for 3000 ms; it is used when a coupon or wallet redemption succeeds.
     */
    private void showParticleEffect() {
        getCommonConfetti().stream(3000);
    }

    /**
     * Turning redemption on needs a positive balance; turning it off is always sent. total_amount
     * is totalPrice minus the coupon, e.g. 1000 - 100 = 900. amount is premium + service + product
     * + prime-time, e.g. 0 + 700 + 200 + 100 = 1000. Before any summary exists the getters throw,
     * and the exception is only logged.
     */
    public void redeemWalletApi(final Boolean isCheckedStatus) {
        try {
            if (isCheckedStatus && mWalletBalance <= 0) {
                dialog("Insufficient wallet balance!");
                return;
            }
            int premiumCharges = orderSummaryApi.getObject().getPremiumcharges();
            int serviceCharge = orderSummaryApi.getObject().getServicecharge();
            int productcost = orderSummaryApi.getObject().getProductcost();
            int primetimecharge = orderSummaryApi.getObject().getPrimetimecharge();
            HashMap<String, Object> params = new HashMap<>();
            params.put("total_amount", totalPrice - Integer.valueOf(couponDiscount));
            params.put("coupan_discount", couponDiscount);
            params.put("amount", premiumCharges + serviceCharge + productcost + primetimecharge);
            params.put("transport_charge", orderSummaryApi.getObject().getTranspotationcharge());
            params.put("isChecked", isCheckedStatus);
            params.put("user_id", User.INSTANCE.getId());

            loader(true);
            post("/userapi/redeem-wallet", params);

        } catch (Exception ex) {
            Log.exception(ex);
        }
    }

    /**
     * Handles replies from both couponCode and CouponSheet. On success the discount and code are
     * stored, the wallet redemption is cleared and the wallet card hidden, which keeps coupon and
     * wallet apart, and the order is re-priced. On failure the loader is dropped and the message
     * shown.
     */
    private void handleCouponCodeResult(String responseString) {
        try {
            if (responseString != null) {
                JSONObject responseObject = new JSONObject(responseString);
                String statusCode = responseObject.optString("status");
                String message = responseObject.optString("message");
                if (statusCode.equalsIgnoreCase("success")) {
                    String object = responseObject.optString("object");
                    JSONObject objectJsonObject = new JSONObject(object);
                    String discountMessage = objectJsonObject.optString("message");
                    dialog(message);
                    couponDiscount = objectJsonObject.optString("discount");
                    String rupeesSymbol = getString(R.string.rs_symbol);
                    vSummaryCouponDiscount.setText(rupeesSymbol + couponDiscount);
                    String couponcode = objectJsonObject.optString("couponcode");
                    vCouponCodeText.setText("'" + couponcode + "'");

                    //firework on the summary screen text using particle
                    showParticleEffect();
                    mCouponCode = couponcode;//in case of application of automatic coupon code ,set the same value
                    if (couponDiscount.equals("0") || couponDiscount.equals("")) {
                        vSummaryCouponDiscountContainer.setVisibility(View.GONE);
                        walletRedeemedFlag = false;
                        vCouponDetailsContainer.setVisibility(View.GONE);
                        vRemoveCoupon.setVisibility(View.GONE);
                    } else {
                        vSummaryCouponDiscountContainer.setVisibility(View.VISIBLE);
                        vWalletRedeemCheckboxImage.setImageResource(R.drawable.ic_unselected);
                        walletRedeemedFlag = false;
                        redeemAmount = 0;
                        vCouponDetailsContainer.setVisibility(View.VISIBLE);
                        vRemoveCoupon.setVisibility(View.VISIBLE);
                    }
                    vWalletRedeemCard.setVisibility(View.GONE);
                    vCouponContainer.setVisibility(View.VISIBLE);

                    //mark coupon code has applied
                    if (!TextUtils.isEmpty(mAutoCouponCode)) {
                        couponAutoRedeemed = true;
                    }
                    getSummary(true);

                } else {
                    loader(false);
                    dialog(message);
                }
            }

            // Runs even for a null response. An auto-redeemed coupon keeps the wallet card hidden
            // and shows the coupon text blurred.
            if (couponAutoRedeemed) {
                vWalletRedeemCard.setVisibility(View.GONE);
                //disable code
                Utility.blur(vCouponCodeText, true);
            } else {
                Utility.blur(vCouponCodeText, false);
            }

        } catch (Exception ex) {
            Log.exception(ex);
            vCouponCodeText.setText("");
            loader(false);
        }
    }

    /**
     * On success, a redeemed amount is parsed, and non-numeric text becomes 0. The message, rows
     * and total are then updated from the reply, the order is re-priced, and the amount is
     * tracked. A non-success status just shows the message.
     */
    private void handleRedeemWalletResult(String responseString) {
        if (responseString == null) {
            return;
        }
        try {
            JSONObject responseObject = new JSONObject(responseString);
            String status_code = responseObject.optString("status_code");
            String status = responseObject.optString("status");
            String message = responseObject.optString("message");

            if (status.equalsIgnoreCase("success")) {
                String object = responseObject.optString("object");
                JSONObject objectjsonObject = new JSONObject(object);
                String amount = objectjsonObject.optString("amount");
                String coupon_discount = objectjsonObject.optString("coupan_discount");
                String transport_charge = objectjsonObject.optString("transport_charge");
                String total_amount = objectjsonObject.optString("total_amount");
                boolean is_wallet_redeem = objectjsonObject.optBoolean("is_wallet_redeem");
                String wallet_redeem_amount = objectjsonObject.optString("wallet_redeem_amount");
                boolean is_insufficient = objectjsonObject.optBoolean("is_insufficient");


                dialog(message);
                if (is_wallet_redeem) {
                    try {
                        redeemAmount = Integer.valueOf(wallet_redeem_amount);
                    } catch (NullPointerException | NumberFormatException ex) {
                        redeemAmount = 0;
                    }
                    if (wallet_redeem_amount == null) {
                        vWalletRedeemCheckboxImage.setImageResource(R.drawable.ic_unselected);
                        walletRedeemedFlag = false;
                        redeemAmount = 0;
                    } else {
                        vWalletRedeemCheckboxImage.setImageResource(R.drawable.ic_selected);
                        walletRedeemedFlag = true;
                        // When the wallet covers the order, the coupon is cleared and confetti
                        // shown. This keeps wallet and coupon apart, mirroring
                        // handleCouponCodeResult.
                        if (!is_insufficient) {
                            vCouponCodeText.setText("");
                            mCouponCode = "";
                            couponDiscount = "0";
                            showParticleEffect();

                        }
                    }
                    // After a redemption reply the wallet card is shown and the coupon entry
                    // hidden.
                    vWalletRedeemCard.setVisibility(View.VISIBLE);
                    vCouponContainer.setVisibility(View.GONE);

                } else {
                    vWalletRedeemCheckboxImage.setImageResource(R.drawable.ic_unselected);
                    walletRedeemedFlag = false;
                    redeemAmount = 0;
                }
                String rupeesSymbol = getString(R.string.rs_symbol);
                vSummaryCouponDiscount.setText(rupeesSymbol + coupon_discount);
                vTransportCharges.setText(rupeesSymbol + transport_charge);

                vRedeemWallet.setText(rupeesSymbol + redeemAmount);
                try {
                    // A non-numeric total is logged, and the previous total stays until the next
                    // summary.
                    totalPrice = Integer.valueOf(total_amount);
                    setTotalPrice(totalPrice);

                } catch (NumberFormatException ex) {
                    Log.exception(ex);
                }


                if (redeemAmount <= 0) {
                    vSummaryRedeemWallet.setVisibility(View.GONE);
                } else {
                    vSummaryRedeemWallet.setVisibility(View.VISIBLE);

                }
                getSummary(true);//refresh the summary section
                sendWalletRedeemEvent(redeemAmount);
            } else {
                loader(false);
                dialog(message);

            }
        } catch (Exception ex) {
            Log.exception(ex);
            loader(false);
        }
    }


    /**
     * Its reply updates the balance and expiry, decides whether the wallet card, the coupon entry
     * or both are shown, and ends the loader.
     */
    public void getBalance() {
        HashMap<String, Object> params = ApiHelper.getBasicParams(PaymentActivity.this);
        params.put("userId", User.INSTANCE.getId());
        post("userapi/user/wallet", params);
    }

    /**
     * Builds a provisional total from the "standardprice" and "transportCharges" preferences, e.g.
     * "500" + "100" = 600. A non-numeric preference throws after redeemAmount is reset, leaving
     * the total unchanged, and the exception is logged.
     */
    public void setDefaultValues() {
        try {
            redeemAmount = 0;
            STANDARD_PRICE = PreferenceHandler.readString(PaymentActivity.this, "standardprice", "");
            TRANSPORT = PreferenceHandler.readString(PaymentActivity.this, "transportCharges", "0");
            vTransportCharges.setText(" " + TRANSPORT);
            int transportPrice = !TextUtils.isEmpty(TRANSPORT) ? Integer.parseInt(TRANSPORT) : 0;
            int standardPriceNumber = !TextUtils.isEmpty(STANDARD_PRICE) ? Integer.parseInt(STANDARD_PRICE) : 0;
            int couponDiscountNumber = !TextUtils.isEmpty(couponDiscount) ? Integer.parseInt(couponDiscount) : 0;

            String rupeesSymbol = getString(R.string.rs_symbol);
            vSummaryCouponDiscount.setText(rupeesSymbol + couponDiscountNumber);
            vRedeemWallet.setText(rupeesSymbol + redeemAmount);
            totalPrice = transportPrice + standardPriceNumber;
            setTotalPrice(totalPrice);
        } catch (Exception ex) {
            Log.exception(ex);

        }
    }

    /**
     * The loader is dropped first, and the result is forwarded to upiPayment if one exists. For
     * the Paytm request code, the "response" extra is parsed as JSON. TXN_SUCCESS submits the
     * order after 100 ms; any other status, or unparsable JSON, shows a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        loader(false);

        if (upiPayment != null) {
            upiPayment.onActivityResult(requestCode, resultCode, intent);
        }

        if (requestCode == REQUEST_UPI_PAYMENT && intent != null && intent.getExtras() != null) {
            String responseData = String.valueOf(intent.getExtras().get("response"));

            JSONObject jsonObject = null;
            String status = null;
            try {
                jsonObject = new JSONObject(responseData);
                status = jsonObject.getString("STATUS");
            } catch (JSONException jsonE) {
            }

            if (status != null && status.equalsIgnoreCase("TXN_SUCCESS")) {
                //payment successful and go to our order
                try {
                    String paymentOrderId = jsonObject.getString("ORDERID");
                    String txnId = jsonObject.getString("TXNID");
                    String txnDate = jsonObject.getString("TXNDATE");
                    String paymentMode = jsonObject.getString("PAYMENTMODE");
                    vPay.postDelayed(() -> {
                        loader(true);
                        submitOnlineOrder(paymentOrderId, txnId, txnDate);
                    }, 100);
                } catch (Exception e) {
                }
            } else {
                Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
            }
        }

    }

    /**
     * The amount includes the home-care cart, e.g. 900 + 250 = 1150, and the current time in
     * milliseconds serves as the order id. The checksum reply yields a txnToken, which onApiResult
     * passes to processUpiPayment with these same fields.
     */
    public void initiatePaytmUpi() {
        upiAmount = Integer.valueOf(totalPrice) + HomeCareProductsCart.getInstance().getTotalPrice();
        upiOrderId = String.valueOf(Calendar.getInstance().getTimeInMillis());
        HashMap<String, Object> validateParams = new HashMap<>();
        validateParams.put("userId", mUserId);
        validateParams.put("email", User.INSTANCE.getEmail());
        validateParams.put("mobile", User.INSTANCE.getMobile());
        validateParams.put("orderId", upiOrderId);
        validateParams.put("finalAmount", upiAmount);
        validateParams.put("amount", upiAmount);
        validateParams.put("oid", upiOrderId);
        validateParams.put("spid", mUserId);
        post("paytm/checksum/generate/upi", validateParams);

    }

    /**
     * For Paytm or UPI, the payment is taken first for the service total plus the home-care total,
     * and the order is created only once it succeeds. Every other mode creates the order straight
     * away from params.
     */
    public void createOrder() {
        enablePay(false);
        Analytics.getInstance().trackPurchaseInitiate(orderID, Cart.getServicesAsList(categoryId),
                orderSummaryApi);

        try {

            if (paymentMode.equalsIgnoreCase("paytm") || paymentMode.equalsIgnoreCase("upi")) {
                orderID = String.valueOf(Calendar.getInstance().getTimeInMillis());
                // On success the payment order id becomes orderID and the order is submitted after
                // 100 ms. On error the pay button is enabled again and the message is shown after
                // 100 ms.
                new PayTmPayment(PaymentActivity.this).of(totalPrice
                        + HomeCareProductsCart.getInstance().getTotalPrice())
                        .begin(new PayTmPayment.Callback() {
                            @Override
                            public void onPayTmError(String message) {
                                loader(false);
                                enablePay(true);
                                vPay.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        PaymentActivity.this.dialog(message);
                                        enablePay(true);
                                    }
                                }, 100);
                            }

                            @Override
                            public void onPayTmSuccess(String paymentOrderId,
                                                       String txnId, String txnDate,
                                                       int transactionAmount) {
                                vPay.postDelayed(() -> {
                                    loader(true);
                                    orderID = paymentOrderId;
                                    submitOnlineOrder(paymentOrderId, txnId, txnDate);
                                }, 100);
                            }
                        });
            } else {
                // Pay-after-service orders skip payment, so params holds no payment ids and order
                // creation sends the txnid that getOrderParams resets to "".
                tempCanShowLoaderOnCreateOrderApi = true;
                tempCreateOrderApiParams = params;
                trackIfFirstTimeUser();
                callCreateOrderApi(tempCreateOrderApiParams, tempCanShowLoaderOnCreateOrderApi);
            }
        } catch (Exception ex) {
            Log.exception(ex);
            enablePay(true);
        }
    }

    private void callCreateOrderApi(Map<String, Object> paramsMap, Boolean canShowLoader) {
        loader(canShowLoader);
        // The body is built fresh by getOrderParams() when the request is sent, keeping the
        // transaction id already written into paramsMap.
        Object txnId = paramsMap != null ? paramsMap.get("payment_source_txnid") : null;
        // paramsMap is the same object as params, and getOrderParams overwrites
        // payment_source_txnid there with "". The id must therefore be read before this call.
        // Other fields written by submitOnlineOrder, such as payment_source_id, survive in params
        // and are copied along.
        HashMap<String, Object> orderParams = getOrderParams();
        if (txnId != null) {
            orderParams.put("payment_source_txnid", txnId);
        }
        post("/userapi/create-order", orderParams);

    }

    /**
     * The enabled state and the green or grey background always change together, so the button's
     * look matches whether it can be pressed.
     */
    private void enablePay(boolean enable) {
        vPayContainer.setEnabled(enable);
        if (enable) {
            vPayContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rectangle_solid_green_round_4dp));
        } else {
            vPayContainer.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_rectangle_solid_grey_round_4dp));
        }
    }

    /**
     * Chooses the staging or production gateway host and merchant id from the build and base URL.
     * The callback URL is built from the host and order id. The transaction starts only when the
     * merchant id, order id, token and amount are all non-empty.
     */
    public void processUpiPayment(String orderId, String txnToken, String amount) {

        String host = "https://securegw.paytm.in/";
        String mId = "";

        if (!Core.isProduction() && !App.getInstance().getBaseUrl().equals(getResources().getString(R.string.BASE_URL_PRODUCTION))) {
            host = "https://securegw-stage.paytm.in/";
            mId = "YOUR_STAGING_MID";
        } else {
            host = "https://securegw.paytm.in/";
            mId = "YOUR_PRODUCTION_MID";
        }


        String callBackUrl = host + "theia/paytmCallback?ORDER_ID=" + orderId;


        String errorMessage = "";
        if (mId.equalsIgnoreCase("")) {
            errorMessage += "Enter valid MID here\n";
        }
        if (upiOrderId.equalsIgnoreCase("")) {
            errorMessage += "Enter valid Order ID here\n";
        }
        if (txnToken.equalsIgnoreCase("")) {
            errorMessage += "Enter valid Txn Token here\n";
        }
        if (amount.equalsIgnoreCase("")) {
            errorMessage += "Enter valid Amount here\n";
        }
        if (errorMessage.equalsIgnoreCase("")) {


            // startTransaction gets REQUEST_UPI_PAYMENT, so a result can arrive through
            // onActivityResult as well as through onTransactionResponse; both submit the order on
            // TXN_SUCCESS.
            PaytmOrder order = new PaytmOrder(orderId, mId, txnToken, amount, callBackUrl);
            TransactionManager transactionManager = new TransactionManager(order, new PaytmPaymentTransactionCallback() {
                @Override
                public void onTransactionResponse(Bundle bundle) {
                    if (bundle != null) {
                        try {
                            // A bundle without STATUS throws a NullPointerException here, which
                            // the outer catch swallows without any message.
                            if (bundle.getString("STATUS").equalsIgnoreCase("TXN_SUCCESS")) {
                                try {
                                    String paymentOrderId = bundle.getString("ORDERID");
                                    String txnId = bundle.getString("TXNID");
                                    String txnDate = bundle.getString("TXNDATE");
                                    String paymentMode = bundle.getString("PAYMENTMODE");
                                    vPay.postDelayed(() -> {
                                        loader(true);
                                        submitOnlineOrder(paymentOrderId, txnId, txnDate);
                                    }, 100);
                                } catch (Exception e) {
                                }
                            } else {
                                Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
                            }
                        } catch (NullPointerException e) {
                        }
                    }
                }

                @Override
                public void networkNotAvailable() {
                }

                @Override
                public void clientAuthenticationFailed(String s) {
                }

                @Override
                public void someUIErrorOccurred(String s) {
                }

                @Override
                public void onErrorLoadingWebPage(int iniErrorCode, String inErrorMessage, String inFailingUrl) {
                }

                @Override
                public void onBackPressedCancelTransaction() {
                    Dialogs.showToast(getContext(), "Transaction Cancelled!");
                }

                @Override
                public void onTransactionCancel(String inErrorMessage, Bundle inResponse) {
                }

                @Override
                public void onErrorProceed(String s) {
                    Dialogs.showToast(getContext(), getString(R.string.something_went_wrong));
                }
            });
            transactionManager.setShowPaymentUrl(host + "theia/api/v1/showPaymentPage");
            transactionManager.startTransaction(this, REQUEST_UPI_PAYMENT);
        }
    }

    /**
     * An empty result drops the loader, shows the error or a generic message, enables pay again
     * and returns without a redraw. Every other reply is dispatched on its URL, and most branches
     * end with the redraw at the bottom.
     */
    @Override
    public void onApiResult(String url, String result, String errorMessage, Object tag) {
        super.onApiResult(url, result, errorMessage, tag);
        if (TextUtils.isEmpty(result)) {
            loader(false);
            if (!TextUtils.isEmpty(errorMessage)) {
                Dialogs.showToast(getContext(), errorMessage);
            } else {
                Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            }
            enablePay(true);
            return;
        }
        // Digs the txnToken out of the nested response body. A parse failure is ignored, and no
        // payment starts.
        if (url.contains("paytm/checksum/generate/upi")) {
            try {
                JSONObject initialObject = new JSONObject(result);
                JSONObject paytmObject = initialObject.optJSONObject("object");
                String response = paytmObject.optString("response");
                JSONObject object = new JSONObject(response);
                JSONObject body = object.optJSONObject("body");
                String txt = body.optString("txnToken");
                processUpiPayment(upiOrderId, txt, String.valueOf(upiAmount));
            } catch (JSONException e) {

            }
        }
        // The listener is detached, so ticking the box here does not trigger another fetch. A
        // found service is normalized to one person with no products and then ticked. On failure a
        // toast appears only if the box was not ticked, and the box is unticked. The order is
        // re-priced either way.
        if (url.contains("/service")) {
            try {
                binding.paymentContent.sheetMaskCheck.setOnCheckedChangeListener(null);
                HiddenServiceApi serviceApi = new Gson().fromJson(result, HiddenServiceApi.class);
                if (serviceApi.getStatus().equalsIgnoreCase("success")) {
                    Service service = serviceApi.getObject().getServices();
                    if (service != null) {
                        service.removeAllSelectedProductList();
                        service.setQuantity(1);
                        service.addDuplicateServiceProduct();
                        stealDeal = service;
                        binding.paymentContent.sheetMaskCheck.setChecked(true);
                    }
                } else {
                    if (!binding.paymentContent.sheetMaskCheck.isChecked()) {
                        Dialogs.showToast(getContext(), "Can't add the deal at this moment!");
                    }
                    binding.paymentContent.sheetMaskCheck.setChecked(false);
                }
                binding.paymentContent.sheetMaskCheck.setOnCheckedChangeListener(stealDealCheckListener);
            } catch (Exception ignored) {

            }
            getSummary(true);
        } else if (url.contains("userapi/tip")) {
            try {
                // A true tag means the tip was posted from a tap with auto-tip on. The tip is
                // posted once more without a tag, and that second reply re-prices.
                boolean postAgain = tag != null && (boolean) tag;
                if (postAgain) {
                    post("userapi/tip?amount=" + tipAmount, null);
                } else {
                    getSummary(true);
                }
            } catch (Exception ignored) {
                getSummary(true);
            }
        } else if (url.equalsIgnoreCase("userapi/user/")) {
            try {
                UserApi userApi = new Gson().fromJson(result, UserApi.class);
                if (userApi != null && userApi.getUser() != null) {
                    // Users not yet opted in get the switch shown and pre-ticked.
                    if (userApi.getUser().getWhatsAppOptIn()) {
                        vWhatsAppOptInContainer.setVisibility(View.GONE);
                    } else {
                        vWhatsAppOptInContainer.setVisibility(View.VISIBLE);
                        vWhatsAppOptIn.setChecked(true);
                    }
                }
            } catch (Exception ignored) {
            }
        }else if(url.equals("order/convenience-fee-break-up")){
            // On success, builds "Amount" and "Tax(x%)" rows from the break-up and opens the
            // convenience info sheet. Otherwise the server message is shown; a parse failure shows
            // a generic message.
            try {
                ConvenienceInfoApiModel convenienceInfoApiModel = new Gson().fromJson(result, ConvenienceInfoApiModel.class);
                if(convenienceInfoApiModel.getStatus().equals("success")){
                    double totalAmount=convenienceInfoApiModel.getObject().getFinalAmount();
                    double standardAmount = convenienceInfoApiModel.getObject().getAmount();
                    double taxesAmount = convenienceInfoApiModel.getObject().getTaxAmount();
                    double tax=convenienceInfoApiModel.getObject().getTax();
                    List<ConvenienceInfoApiModel.Info> infoList=new ArrayList<>();

                    ConvenienceInfoApiModel.Info info= new ConvenienceInfoApiModel.Info();
                    info.setText("Amount");
                    info.setPrice(standardAmount);
                    infoList.add(info);
                    ConvenienceInfoApiModel.Info info2= new ConvenienceInfoApiModel.Info();
                    info2.setText("Tax("+tax+"%)");
                    info2.setPrice(taxesAmount);
                    infoList.add(info2);
                    new ConvenienceInfoSheet(PaymentActivity.this).show();
                }else{
                    Utility.getAppDialog(this, convenienceInfoApiModel.getMessage()).show();
                }
            }catch (Exception ex){
                Log.exception(ex);
                Utility.getAppDialog(this, "Something went wrong !").show();
            }
        } else if (url.equalsIgnoreCase("userapi/check-and-update-refercode")) {
            try {
                loader(false);
                if (result == null) {
                    return;
                }
                JSONObject responseObject = new JSONObject(result);
                String statusCode = responseObject.optString("status");
                String message = responseObject.optString("message");
                if (statusCode.equalsIgnoreCase("success")) {
                    JSONObject object2 = responseObject.getJSONObject("object");
                    int walletBalance = object2.optInt("newBalance");
                    mWalletBalance = walletBalance;
                    vWalletbalance.setText(String.valueOf(walletBalance));
                    if (walletBalance > 0) {
                        vWalletRedeemCheckboxImage.setImageResource(R.drawable.ic_selected);

                    }
                } else {
                    setStrip(vReferralCode, "");
                }

                Utility.getAppDialog(this, message).show();
            } catch (Exception ex) {
                Log.exception(ex);
                setStrip(vReferralCode, "");
            }
        } else if (url.equalsIgnoreCase("userapi")) {
            try {
                if (result == null) {
                    return;
                }
                JSONObject responseObject = new JSONObject(result);
                String statusCode = responseObject.optString("status");
                String message = responseObject.optString("message");
                if (statusCode.equalsIgnoreCase("success")) {
                    JSONObject jsonObject = responseObject.getJSONObject("object");
                    boolean isReferralCodeApplied = jsonObject.optBoolean("isReferCodeExist");
                    if (isReferralCodeApplied) {
                        vReferralCode.setVisibility(View.GONE);
                    } else {
                        String code = App.getInstance().getReferrer();
                        vReferralCode.setText(code);
                        vReferralCode.setVisibility(View.VISIBLE);
                    }

                }
            } catch (Exception ex) {
                Log.exception(ex);
            }
        } else if (url.equalsIgnoreCase("/order/summary-new")) {
            // On success the content is revealed. An offered coupon that is not yet redeemed is
            // applied right away, after a redraw. Otherwise the wallet balance is fetched, or the
            // loader is simply dropped once the coupon was redeemed. A failed status shows the
            // message, hides the content and returns before the final redraw.
            orderSummaryApi = new Gson().fromJson(result, OrderSummaryApi.class);
            if (orderSummaryApi.getStatus().equals("success")) {
                binding.paymentContent.summary.containerSummary.setVisibility(View.VISIBLE);
                vContainerContent.setVisibility(View.VISIBLE);
                vPayMainContainer.setVisibility(View.VISIBLE);
                homeCareProductsManager.manageVisibility();
                try {
                    mAutoCouponCode = orderSummaryApi.getObject().getCcode();
                    if (couponAutoRedeemed || TextUtils.isEmpty(mAutoCouponCode)) {
                        if (couponAutoRedeemed) {
                            loader(false);
                        } else {
                            //get the balance
                            getBalance();
                        }
                    } else {
                        manageSummaryVisibilities();
                        couponCode(mAutoCouponCode);
                    }
                } catch (NullPointerException ex) {
                    getBalance();
                }
                // Steal-deal auto-selection runs once, after the first successful summary.
                if (!autoSelectedInvoked) {
                    autoSelectStealDeal();
                }
            } else {
                loader(false);
                Utility.getAppDialog(this, orderSummaryApi.getMessage()).show();
                binding.paymentContent.summary.containerSummary.setVisibility(View.INVISIBLE);
                vContainerContent.setVisibility(View.INVISIBLE);
                vPayMainContainer.setVisibility(View.GONE);
                return;
            }
        } else if (url.equalsIgnoreCase("/userapi/create-order")) {
            // On success the stored referrer, SP referral code and coupon are cleared, purchase
            // analytics are sent, and the thank-you screen opens with every original extra plus
            // the order details. Voice instructions are then uploaded and this screen finishes. On
            // failure the message is shown and pay is enabled again.
            try {
                tempCreateOrderApiParams = null;
                tempCanShowLoaderOnCreateOrderApi = false;

                loader(false);
                if (result == null) {
                    return;
                }
                JSONObject responseObject = new JSONObject(result);
                String statusCode = responseObject.optString("status_code");
                String status = responseObject.optString("status");
                String message = responseObject.optString("message");

                if (status.equalsIgnoreCase("success")) {
                    try {
                        App.getInstance().setReferrer("");
                        App.getInstance().setSpReferCode("");
                        App.getInstance().setCoupon(null);
                        JSONObject object = responseObject.optJSONObject("object");
                        orderID = object.optString("oid");
                        String serviceOrderId = object.optString("doid");
                        if (orderID == null) {
                            orderID = "";
                        }
                        String spName = object.optString("spname");
                        String joinUrl = object.optString("joinurl");
                        String date = object.optString("date");

                        Analytics.getInstance().trackPurchase(orderID, getStock(), orderSummaryApi,
                                mCouponCode, couponDiscount, vReferralCode.getText().toString(), redeemAmount);

                        StringBuilder serviceMarketingTagStringBuilder = new StringBuilder();
                        for (Service service : Cart.getServicesAsList(categoryId)) {
                            if (!TextUtils.isEmpty(service.getMarketing_tag()))
                                serviceMarketingTagStringBuilder.append(service.getMarketing_tag() + ",");
                        }
                        if (serviceMarketingTagStringBuilder.length() > 0) {
                            // Removes the trailing separator, turning "a,b," into "a,b"; when no
                            // service has a tag the builder stays empty.
                            serviceMarketingTagStringBuilder.deleteCharAt(serviceMarketingTagStringBuilder.lastIndexOf(","));
                        }
                        HashMap<String, Object> properties = new HashMap<>();
                        properties.put("Service Marketing Tags", serviceMarketingTagStringBuilder.toString());
                        properties.put("Campaign", !TextUtils.isEmpty(campaign) ? campaign : "");
                        Analytics.getInstance().trackEvent("PAYMENT_SCREEN", properties);
                        Intent i = new Intent(PaymentActivity.this, ThankYouActivity.class);
                        i.putExtras(getIntent());
                        i.putExtra("DOCTOR_NAME", spName);
                        i.putExtra("MEET_LINK", joinUrl);
                        i.putExtra("CATEGORY_ID", categoryId);
                        i.putExtra("MAIN_CATEGORY_ID", mainCategoryId);
                        i.putExtra("ORDER_ID", serviceOrderId);
                        // The server's booking date takes priority; when it is empty, the date
                        // passed into this screen is used.
                        if (TextUtils.isEmpty(date)) {
                            i.putExtra("BOOKING_DATE_AND_TIME", getIntent().getStringExtra("BOOKING_DATE_AND_TIME"));
                        } else {
                            i.putExtra("BOOKING_DATE_AND_TIME", date);
                        }
                        i.putExtra("TOTAL_SERVICES_TIME", Cart.getInstance().getTotalServiceTime(categoryId));

                        processWhatsAppOptIn();

                        startActivity(i);
                        /*save the orderid within the voice instructions*/
                        new Thread(() -> mVoiceInstructionPlayer.uploadVoiceInstructions(getContext(), orderID)).start();
                        finish();
                    } catch (Exception ex) {
                        Log.exception(ex);
                        enablePay(true);
                    }
                } else {
                    dialog(message);
                    enablePay(true);
                }
            } catch (Exception ex) {
                Log.exception(ex);
                enablePay(true);
            }
        } else if (url.equalsIgnoreCase("userapi/couponCode")) {
            handleCouponCodeResult(result);
        } else if (url.equalsIgnoreCase("/userapi/redeem-wallet")) {
            handleRedeemWalletResult(result);
        } else if (url.equalsIgnoreCase("userapi/user/wallet")) {
            // "object" is the balance as text and "object2" holds the expiry. The shown balance
            // deducts any redemption, e.g. 500 - 150 shows 350. Expiry is shown only for a
            // non-empty date and a positive balance.
            try {
                if (result == null) {
                    return;
                }
                JSONObject responseObject = new JSONObject(result);
                String statusCode = responseObject.optString("status_code");
                String status = responseObject.optString("status");
                String message = responseObject.optString("message");

                if (status.equalsIgnoreCase("success")) {
                    try {
                        String object = responseObject.optString("object");
                        JSONObject object1 = responseObject.optJSONObject("object2");
                        String expiryText = object1.optString("expireAt");
                        try {
                            int walletbalance = Integer.valueOf(object);
                            mWalletBalance = walletbalance;
                            vWalletbalance.setText(getString(R.string.rs_symbol) + (walletbalance - redeemAmount));
                            if (TextUtils.isEmpty(expiryText) || walletbalance <= 0) {
                                //hide
                                vWalletExpiry.setVisibility(View.GONE);
                                vWalletExpiryLabel.setVisibility(View.GONE);
                            } else {
                                vWalletExpiry.setText(expiryText);
                                vWalletExpiry.setVisibility(View.VISIBLE);
                                vWalletExpiryLabel.setVisibility(View.VISIBLE);
                            }
                            // A redeemed wallet shows only the wallet card, an applied coupon
                            // shows only the coupon entry, and with neither both are offered.
                            if (walletRedeemedFlag) {
                                //hide coupon code
                                vWalletRedeemCard.setVisibility(View.VISIBLE);
                                vCouponContainer.setVisibility(View.GONE);
                                vCouponCodeText.setText("");
                            } else if (!TextUtils.isEmpty(mCouponCode)) {
                                //hide wallet code
                                vWalletRedeemCard.setVisibility(View.GONE);
                                vCouponContainer.setVisibility(View.VISIBLE);
                            } else {
                                vWalletRedeemCard.setVisibility(View.VISIBLE);
                                vCouponContainer.setVisibility(View.VISIBLE);
                            }

                        } catch (Exception ex) {
                            Log.exception(ex);
                        }
                    } catch (Exception ex) {
                        Log.exception(ex);
                    }
                } else {
                    dialog(message);
                }

                Utility.blur(vCouponCodeText, couponAutoRedeemed);
            } catch (Exception ex) {
                Log.exception(ex);
            }

            // Runs for every wallet reply, including failures and parse errors, so the loader
            // started before getBalance always ends.
            loader(false);

        } else if (url.equalsIgnoreCase("/userapi/values")) {
            if (result == null) {
                return;
            }
            try {
                JSONObject responseObject = new JSONObject(result);
                String statusCode = responseObject.optString("status_code");
                String status = responseObject.optString("status");
                String message = responseObject.optString("message");

                if (status.equalsIgnoreCase("success")) {
                    try {
                        String object = responseObject.optString("object");
                        JSONObject object1 = new JSONObject(object);
                        disposable = object1.optString("disposable");
                        if (disposable != null && disposable.length() > 0) {
                            int disposableCharges = Integer.parseInt(disposable);
                            // The disposable charge is added on top of the current total, e.g. 900
                            // + 50 = 950, and shown in its row.
                            totalPrice = totalPrice + disposableCharges;
                            setTotalPrice(totalPrice);
                            vDisposableCharges.setText(" " + disposableCharges);
                        }
                    } catch (Exception ex) {
                        Log.exception(ex);
                    }
                } else {
                    dialog(message);
                }

            } catch (Exception ex) {
                Log.exception(ex);
            }
        }
        // Reached by every branch that did not return, so each reply redraws the bill rows.
        manageSummaryVisibilities();
    }

    /**
     * Sent after every successful redeem reply, including when redemption is turned off with an
     * amount of 0.
     */
    private void sendWalletRedeemEvent(int redeemedAmount) {
        HashMap<String, Object> properties = new HashMap<>();
        properties.put("Main Category", App.getInstance().getSelectedMainCategoryName());
        properties.put("Service Category", App.getInstance().getSelectedCategoryName());
        properties.put("cid", categoryId);
        properties.put("mcid", mainCategoryId);
        properties.put("Action", "Wallet Redeem");
        properties.put("Redeem Amount", redeemedAmount);

        Analytics.getInstance().trackEvent("PAYMENT_SCREEN", properties);
    }

    /**
     * Every state change funnels through here: the current choices go to the summary endpoint
     * through getOrderParams, and the reply redraws the bill and drives the coupon, wallet and
     * steal-deal follow-ups.
     */
    private void getSummary(boolean showLoader) {
        loader(showLoader);
        Utility.disableDoubleClick(vPay);
        post("/order/summary-new", getOrderParams());
    }

    /**
     * vTotal shows the service total alone, while the pay button adds the home-care cart, e.g. 900
     * + 250 shows "PAY  " plus the symbol and 1150.
     */
    private void setTotalPrice(int totalPrice) {
        String rupeesSymbol = getResources().getString(R.string.rs_symbol);
        vTotal.setText(rupeesSymbol + totalPrice);
        int homeCareTotalPrice = HomeCareProductsCart.getInstance().getTotalPrice();
        vPay.setText("PAY  " + rupeesSymbol + (totalPrice + homeCareTotalPrice));
    }

    private void setStrip(AppCompatTextView targetView, String text) {
        targetView.setText(text);
    }

    /**
     * Reads the first-time flag from the current summary; without a summary, the
     * NullPointerException is swallowed and nothing is tracked.
     */
    private void trackIfFirstTimeUser() {
        try {
            if (orderSummaryApi.getObject().getExtraDetails().isFirstTimeCustomer()) {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("Main Category", App.getInstance().getSelectedMainCategoryName());
                properties.put("Service Category", App.getInstance().getSelectedCategoryName());
                properties.put("Action", "First Time User");
                properties.put("cid", categoryId);
                properties.put("mcid", mainCategoryId);

                Analytics.getInstance().trackEvent("PAYMENT_SCREEN", properties);
            }
        } catch (NullPointerException ex) {

        }
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        // collapse the redeem checkbox unless the wallet balance row itself toggles it
        if (v != vWalletBalanceContainer) {
            vWalletRedeemCheckboxContainer.setVisibility(View.GONE);
            vWalletBalanceArrow.setVisibility(View.VISIBLE);
        }
        if (v == vWalletBalanceContainer) {
            if (vWalletRedeemCheckboxContainer.getVisibility() == View.GONE) {
                vWalletRedeemCheckboxContainer.setVisibility(View.VISIBLE);
                vWalletBalanceArrow.setVisibility(View.GONE);
            } else {
                vWalletRedeemCheckboxContainer.setVisibility(View.GONE);
                vWalletBalanceArrow.setVisibility(View.VISIBLE);

            }
        } else if (v == vTotalInfo) {
            // The breakdown opens only after a summary exists, and the same dialog is refilled
            // with the latest summary each time.
            if (orderSummaryApi != null) {
                if (billBreakdownDialog == null) {
                    billBreakdownDialog = new TaxDialog(PaymentActivity.this);
                }
                billBreakdownDialog.setData(this.orderSummaryApi).show();
            }
        } else if (v == vConvenienceInfo) {
            new ConvenienceInfoSheet(PaymentActivity.this).show();
        } else if (v == vSuggestion) {
            // The suggestion text entered here is sent as additionalComment in every later order
            // request; reopening the sheet pre-fills the earlier text.
            AppInputSheet sheet = new AppInputSheet(v.getContext(), new AppInputSheet.Callback() {
                @Override
                public void onSubmit(String text) {
                    setStrip(vSuggestion, text);
                }
            }).setTitle("Suggestion").requireLargeInput(true).setInputInstructions("Please add your instructions...").setDescription("We will follow your instructions on the best effort basis");
            String oldText = vSuggestion.getText().toString();
            if (!TextUtils.isEmpty(oldText)) {
                sheet.setInputText(oldText);
            }
            sheet.show();
        } else if ((v == vCouponStrip || v == vCouponApplied)) {
            // The sheet works from the amount still payable, totalPrice - redeemAmount. Its
            // applied response goes through the same handler as couponCode.
            new CouponSheet(this, mCouponCode, couponAutoRedeemed, categoryId, new CouponSheet.Callback() {
                @Override
                public int getAmount() {
                    return totalPrice - redeemAmount;
                }

                @Override
                public void onCouponApplied(String response) {
                    handleCouponCodeResult(response);
                }

                @Override
                public void onRemoveCoupon() {
                    // Removing from inside the sheet reuses the remove link's click path, so both
                    // clear the coupon the same way.
                    vRemoveCoupon.performClick();
                }
            }).show();
        } else if (v == vRemoveCoupon) {
            // Clears the coupon locally and re-prices; the summary reply then hides the coupon
            // rows because the discount is "0".
            mCouponCode = "";
            couponDiscount = "0";
            getSummary(true);
        } else if (v == vReferralCode) {
            // Submitting shows the code at once and sends it to the server; the reply updates the
            // wallet or clears the strip.
            AppInputSheet sheet = new AppInputSheet(v.getContext(), new AppInputSheet.Callback() {
                @Override
                public void onSubmit(String text) {
                    setStrip(vReferralCode, text);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("referCode", text);
                    params.put("userId", mUserId);
                    loader(true);
                    post("userapi/check-and-update-refercode", params);
                }
            }).setTitle("Referral Code").setInputInstructions("Please input the referral code...");

            String oldText = vReferralCode.getText().toString();
            if (!TextUtils.isEmpty(oldText)) {
                sheet.setInputText(oldText);
            }
            sheet.show();
        }

    }

    /**
     * Supplies the purchase analytics with the cart services for this category.
     */
    private LinkedHashMap<String, Service> getStock() {
        return Cart.getServices(categoryId);
    }

    /**
     * Called after any successful online payment. A Paytm selection with code "0" and source "1"
     * is sent as "prepaid". The payment ids are written into the shared params before the order is
     * created, where callCreateOrderApi carries the txnid across getOrderParams.
     */
    public void submitOnlineOrder(String paymentOrderId, String txnId, String txnDate) {
        try {
            if (paymentModeCode.equals("0") && paymentModeSource.equals("1") && paymentMode.equals("paytm")) {
                /*means PAYTM UPI option is selected*/
                paymentMode = "prepaid";
            }
            params.put("coupon_added", mCouponCode);
            params.put("payment_mode", paymentModeCode);
            params.put("transportCharges", TRANSPORT);
            params.put("couponDiscount", couponDiscount);
            params.put("disposable", disposable);
            params.put("payment_source", paymentMode);
            params.put("paymentMode", paymentModeSource);
            params.put("order_from", "Android App");
            params.put("isWalletRedeem", walletRedeemedFlag);
            params.put("walletRedeemAmount", redeemAmount);
            params.put("additionalComment", vSuggestion.getText().toString());
            params.put("payment_source_id", paymentOrderId);
            params.put("payment_source_txnid", txnId);
            params.put("payment_source_txndate", txnDate);
            tempCanShowLoaderOnCreateOrderApi = true;
            tempCreateOrderApiParams = params;
            trackIfFirstTimeUser();
            callCreateOrderApi(tempCreateOrderApiParams, tempCanShowLoaderOnCreateOrderApi);
        } catch (Exception ex) {
            Log.exception(ex);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVoiceInstructionPlayer != null) {
            mVoiceInstructionPlayer.onDestroy();
        }
    }

    /**
     * Builds the orderServiceRequests list from this category's cart services, with the steal deal
     * added under its own id. A service with selected product lists gets one entry per person, and
     * persons beyond the lists get product_quantity "0". For example, quantity 3 with 2 lists
     * yields two entries with ids and one empty entry. Any exception returns null.
     */
    public JSONArray getServiceParamWithStealDeal() {
        try {
            JSONArray serviceRequiredArray = new JSONArray();
            LinkedHashMap<String, Service> stock = Cart.getServices(categoryId);
            stock.put(stealDeal.getId(), stealDeal);
            for (Map.Entry<String, Service> entry : stock.entrySet()) {
                Service selectedService = entry.getValue();
                List<ServiceProduct> products = selectedService.getServiceProducts();

                if (products != null && products.size() > 0) { // Products are available
                    List<List<ServiceProduct>> selectedProducts = selectedService.getSelectedProducts();
                    if (selectedProducts == null || selectedProducts.isEmpty()) {
                        JSONObject serviceJSon = new JSONObject();

                        JSONArray productsIdsJson = new JSONArray();

                        // Services with no selections, or with no products at all, become a single
                        // entry with persons set to the quantity and an empty productids list.
                        serviceJSon.put("persons", String.valueOf(selectedService.getQuantity()));
                        serviceJSon.put("product_quantity", String.valueOf(selectedService.getSelectedProducts().size()));
                        serviceJSon.put("service_id", selectedService.getId());
                        serviceJSon.put("productids", productsIdsJson);
                        serviceRequiredArray.put(serviceJSon);

                    } else {
                        for (int i = 0; i < selectedService.getQuantity(); i++) {
                            JSONObject serviceJSon = new JSONObject();
                            serviceJSon.put("persons", "1");
                            serviceJSon.put("service_id", selectedService.getId());
                            try {
                                List<ServiceProduct> productsList = selectedProducts.get(i);
                                serviceJSon.put("product_quantity", "1");
                                JSONArray productsIdsJson = new JSONArray();
                                for (ServiceProduct serviceProduct : productsList) {
                                    productsIdsJson.put(serviceProduct.getProductid());
                                }
                                serviceJSon.put("productids", productsIdsJson);
                            } catch (IndexOutOfBoundsException ex) {
                                serviceJSon.put("product_quantity", "0");
                                serviceJSon.put("productids", new JSONArray());
                            }
                            serviceRequiredArray.put(serviceJSon);
                        }
                    }
                } else { // Products are not available
                    JSONObject serviceJSon = new JSONObject();

                    JSONArray productsIdsJson = new JSONArray();

                    serviceJSon.put("persons", String.valueOf(selectedService.getQuantity()));
                    serviceJSon.put("product_quantity", String.valueOf(selectedService.getSelectedProducts().size()));
                    serviceJSon.put("service_id", selectedService.getId());
                    serviceJSon.put("productids", productsIdsJson);
                    serviceRequiredArray.put(serviceJSon);
                }

            }
            return serviceRequiredArray;
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Writes the current screen state into the shared params, then returns a new HashMap filled
     * from it. orderServiceRequests is added only to that copy, and only while a fetched deal is
     * ticked, so params itself never holds the list. Any exception is logged and an empty map is
     * returned.
     */
    private HashMap<String, Object> getOrderParams() {
        try {
            if (params == null) {
                params = Constants.orderRequestParams;
            }
            // The covid test is sent as false whenever its section is hidden, whatever the
            // checkbox state.
            if (vCovidSelfTestContainer.getVisibility() == View.VISIBLE) {
                params.put("covidSelfTest", vCovidSelfTestCheckbox.isChecked());
            } else {
                params.put("covidSelfTest", false);
            }
            params.put("stealDeal", binding.paymentContent.sheetMaskCheck.isChecked());
            params.put("campaign", TextUtils.isEmpty(campaign) ? "" : campaign);
            // subscriptionId and tip are sent as "" when no plan or tip is chosen.
            params.put("subscriptionId", mSelectedPrimePlan != null ? String.valueOf(mSelectedPrimePlan.getId()) : "");
            params.put("tip", TextUtils.isEmpty(tipAmount) ? "" : tipAmount);
            params.put("consult", isConsultation);
            params.put("fromHomeCare", true);
            params.put("i_accepted", "1");
            params.put("coupon_added", mCouponCode);
            params.put("utf4", vReferralCode.getText().toString());
            params.put("spReferCode", App.getInstance().getSpReferCode());
            if (isConsultation) {
                // Consultations send a transport charge of 0; other orders send the preference
                // value read in setDefaultValues.
                params.put("transportCharges", 0);
            } else {
                params.put("transportCharges", TRANSPORT);
            }
            params.put("couponDiscount", couponDiscount);
            params.put("disposable", disposable);
            params.put("payment_source", paymentMode);
            params.put("payment_mode", paymentModeCode);
            params.put("paymentMode", paymentModeSource);
            params.put("order_from", "Android App");
            params.put("isWalletRedeem", walletRedeemedFlag);
            params.put("walletRedeemAmount", redeemAmount);
            params.put("additionalComment", vSuggestion.getText().toString());
            // Reset to "" on every call; callCreateOrderApi puts back a transaction id written by
            // submitOnlineOrder.
            params.put("payment_source_txnid", "");
            String initialServiceType = PreferenceHandler.readString(this, "serviceid", "");
            params.put("initialServiceType", initialServiceType);
            try {
                params.put("isConvenienceApplicable", orderSummaryApi.getObject().getConvenience().isApplicable());
            } catch (NullPointerException ex) {
                Log.info(ex);
            }

            String serviceCode = PreferenceHandler.readString(PaymentActivity.this, "servicecode", "0");
            String rating = PreferenceHandler.readString(PaymentActivity.this, "servicerating", "0");
            String serviceid = PreferenceHandler.readString(PaymentActivity.this, "serviceid", "");
            int spid = App.getInstance().getSlotSid();
            int slotStartHour = App.getInstance().getSlotHour();

            params.put("serviceProviderRating", rating);
            params.put("service_type_code", serviceCode);
            params.put("service_type_id", serviceid);
            params.put("slotStartHour", slotStartHour);
            params.put("spid", spid);
            // Home-care products are nested as their own request map only when that cart has
            // items.
            if (getHomeCareProductsOrderParams() != null) {
                params.put("customerProductPurchaseRequest", getHomeCareProductsOrderParams());
            }

            // Consultations attach the patient details from the intent as a JSON form; missing
            // numbers default to 0.
            if (isConsultation) {
                String name = getIntent().getStringExtra("KEY_NAME");
                int age = getIntent().getIntExtra("KEY_AGE", 0);
                int weight = getIntent().getIntExtra("KEY_WEIGHT", 0);
                String height = getIntent().getStringExtra("KEY_HEIGHT");
                double bmi = getIntent().getDoubleExtra("KEY_BMI", 0);
                String gender = getIntent().getStringExtra("KEY_GENDER");
                String concern = getIntent().getStringExtra("KEY_CONCERN");
                String comment = getIntent().getStringExtra("KEY_COMMENT");
                String history = getIntent().getStringExtra("KEY_DISEASE_HISTORY");
                String medication = getIntent().getStringExtra("KEY_MEDICATION");
                String allergy = getIntent().getStringExtra("KEY_ALLERGY");

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("name", name);
                jsonObject.put("age", age);
                jsonObject.put("weight", weight);
                jsonObject.put("height", height);
                jsonObject.put("bmi", bmi);
                jsonObject.put("gender", gender);
                jsonObject.put("concern", concern);
                jsonObject.put("comments", comment);
                jsonObject.put("history", history);
                jsonObject.put("medication", medication);
                jsonObject.put("allergy", allergy);
                params.put("consultForm", jsonObject);
            }
            HashMap<String, Object> stealDealMapMap = new HashMap<>();
            stealDealMapMap.putAll(params);

            if (stealDeal != null && binding.paymentContent.sheetMaskCheck.isChecked()) {
                JSONArray array = getServiceParamWithStealDeal();
                stealDealMapMap.put("orderServiceRequests", array);
            }
            return stealDealMapMap;
        } catch (Exception ex) {
            Log.exception(ex);
        }
        return new HashMap<>();

    }

    /**
     * Returns null when the home-care cart is empty. Otherwise it returns basic params, the chosen
     * payment fields and a "prods" array of pid and pQntity pairs. A JSON error is logged and the
     * map is returned without "prods".
     */
    private HashMap<String, Object> getHomeCareProductsOrderParams() {
        if (HomeCareProductsCart.getInstance().getProductsAsList().isEmpty()) {
            return null;
        }
        HashMap<String, Object> params = ApiHelper.getBasicParams(getContext());
        params.put("order_from", "Android App");
        params.put("payment_mode", paymentModeCode);
        params.put("payment_source", String.valueOf(paymentMode));

        try {
            JSONArray jsonArray = new JSONArray();
            for (HomeCareApi.Product product : HomeCareProductsCart.getInstance().getProductsAsList()) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("pid", product.getPid());
                jsonObject.put("pQntity", product.getQuantity());
                jsonArray.put(jsonObject);
            }
            params.put("prods", jsonArray);
        } catch (JSONException ex) {
            Log.exception(ex);
        }

        return params;
    }
}
