/*
 * Builds the concrete binding for the payment summary layout. A static table maps each view id to
 * a slot in a 58-entry array, the library's mapBindings fills that array from the inflated view
 * tree, and the private constructor hands each slot, cast to its widget type, to the abstract
 * parent's fields. The layout has no variables and no observed fields, so the binding cycle only
 * moves a dirty flag: the constructor sets it through invalidateAll, requestRebind schedules a
 * pass, and executeBindings clears it without touching any view. hasPendingBindings reports
 * whether that flag is still set.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Concrete subclass for this layout; callers keep using the parent type's fields, which this class
 * fills once in its constructor and never reassigns.
 */
public class ServicePaymentSummaryBindingImpl extends ServicePaymentSummaryBinding  {

    /**
     * Null because the layout pulls in no other bound layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its index in the bindings array. Slot 0 has no entry here; the
     * constructor reads the root container from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put fixes where one view lands. For example, R.id.vConsultationPrice goes to slot
        // 4, and the constructor reads bindings[4] into the matching AppCompatTextView parameter.
        // Changing a number here without changing the cast below hands the wrong view to a field.
        sViewsWithIds.put(R.id.txt_summary, 1);
        sViewsWithIds.put(R.id.vConsultationPriceContainer, 2);
        sViewsWithIds.put(R.id.vConsultationDiscount, 3);
        sViewsWithIds.put(R.id.vConsultationPrice, 4);
        sViewsWithIds.put(R.id.vConsultationDetailArrow, 5);
        sViewsWithIds.put(R.id.vConsultationDetails, 6);
        sViewsWithIds.put(R.id.vConsultationDiscountInRectangle, 7);
        sViewsWithIds.put(R.id.vConsultationOfferLabel, 8);
        sViewsWithIds.put(R.id.summary_service_charge, 9);
        sViewsWithIds.put(R.id.textLabelServiceCharge, 10);
        sViewsWithIds.put(R.id.textvalueServiceCharge, 11);
        sViewsWithIds.put(R.id.summary_product_cost, 12);
        sViewsWithIds.put(R.id.textLabelProductCost, 13);
        sViewsWithIds.put(R.id.textvalueProductCost, 14);
        sViewsWithIds.put(R.id.summary_primetime_charges, 15);
        sViewsWithIds.put(R.id.textLabelPrimeTimeCharges, 16);
        sViewsWithIds.put(R.id.textvaluePrimeTimeCharges, 17);
        sViewsWithIds.put(R.id.summary_transport_charges, 18);
        sViewsWithIds.put(R.id.textLabelTransportCharges, 19);
        sViewsWithIds.put(R.id.textvalueTransportCharges, 20);
        sViewsWithIds.put(R.id.summary_coupon_discount_container, 21);
        sViewsWithIds.put(R.id.textLabel2, 22);
        sViewsWithIds.put(R.id.summary_coupon_discount, 23);
        sViewsWithIds.put(R.id.summary_redeem_wallet, 24);
        sViewsWithIds.put(R.id.textLabel5, 25);
        sViewsWithIds.put(R.id.textvalueRedeemWallet, 26);
        sViewsWithIds.put(R.id.summary_disposable_charges, 27);
        sViewsWithIds.put(R.id.textLabel6, 28);
        sViewsWithIds.put(R.id.textvalueDisposableCharges, 29);
        sViewsWithIds.put(R.id.summary_premium_charges_container, 30);
        sViewsWithIds.put(R.id.summary_premium_charges, 31);
        sViewsWithIds.put(R.id.vSummarySubscription, 32);
        sViewsWithIds.put(R.id.vSubscriptionPrice, 33);
        sViewsWithIds.put(R.id.stealDealContainer, 34);
        sViewsWithIds.put(R.id.stealDealAmount, 35);
        sViewsWithIds.put(R.id.summaryTip, 36);
        sViewsWithIds.put(R.id.tipAmount, 37);
        sViewsWithIds.put(R.id.summary_convenience_fee, 38);
        sViewsWithIds.put(R.id.label_convenience_fee, 39);
        sViewsWithIds.put(R.id.convenience_info, 40);
        sViewsWithIds.put(R.id.savedConvenienceFee, 41);
        sViewsWithIds.put(R.id.convenience_fee, 42);
        sViewsWithIds.put(R.id.centralAndStateTaxContainer, 43);
        sViewsWithIds.put(R.id.centralAndStateTax, 44);
        sViewsWithIds.put(R.id.vPrimeSafetyAndHygieneLabel, 45);
        sViewsWithIds.put(R.id.vCovidSelfTestContainer, 46);
        sViewsWithIds.put(R.id.vCovidSelfTestCheckbox, 47);
        sViewsWithIds.put(R.id.vCovidSelfTestAmount, 48);
        sViewsWithIds.put(R.id.vCashbackContainer, 49);
        sViewsWithIds.put(R.id.vCashback, 50);
        sViewsWithIds.put(R.id.summary_total, 51);
        sViewsWithIds.put(R.id.textLabel3, 52);
        sViewsWithIds.put(R.id.total_info, 53);
        sViewsWithIds.put(R.id.vTotal, 54);
        sViewsWithIds.put(R.id.cashbackSummaryContainer, 55);
        sViewsWithIds.put(R.id.cashbackLabel, 56);
        sViewsWithIds.put(R.id.cashbackAmount, 57);
    }

    /**
     * Public entry point. It asks mapBindings for an array of 58 entries: the root at index 0 plus
     * the 57 ids in the table at indexes 1 to 57. It then delegates to the private constructor.
     */
    public ServicePaymentSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ServicePaymentSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing is observed. The views follow the
        // parameter order the parent constructor declares, not index order: the first argument is
        // bindings[57], and the root LinearLayout at bindings[0] is sixth. Each cast must match
        // the widget type in the layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[57]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
            , (android.widget.LinearLayout) bindings[55]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[52]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[53]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
            );
        // Clears the plain tag on the root container that was used to locate it. setRootTag then
        // stores this binding on the root, so a later lookup from the view returns this object.
        this.containerSummary.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a first pass, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, which stands for the whole layout; with no variables there is
                // nothing to give its own bit. This replaces the all-ones start value of the
                // field.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the synchronized block, so the lock is not held while
        // the library schedules the pass.
        requestRebind();
    }

    /**
     * Returns true from construction or invalidateAll until the next executeBindings; there are no
     * child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for every variable id, since the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change, so no field change ever triggers a rebind; with a local
     * field count of 0, no observers are registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flag to 0 under the lock. No view values are written, so each pass
     * just ends the pending state.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
