/*
 * Implements the appointment details binding. mapBindings walks the inflated tree into 34 slots.
 * The constructor passes slots 1 to 33 to the parent in field-name order and keeps slot 0, the
 * root LinearLayout, for itself. Nothing is observed and no variable is held, so the rebind cycle
 * comes down to one dirty bit. invalidateAll sets 0x1 and requests a rebind, hasPendingBindings
 * reports it, and executeBindings only clears it. A change to the layout's ids or element types
 * has to be matched in the id map, the slot count and the casts.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class AppointmentBookingAndPriceDetailsBindingImpl extends AppointmentBookingAndPriceDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are handed to mapBindings.
        sIncludes = null;
        // Each id gets one slot from 1 to 33, with no gaps and no repeats, so together with root
        // slot 0 the array needs exactly the 34 entries requested below. Example: R.id.orderId
        // goes to slot 3, which the constructor passes as its first view, filling orderId.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vCustomerName, 1);
        sViewsWithIds.put(R.id.vCustomerAddress, 2);
        sViewsWithIds.put(R.id.orderId, 3);
        sViewsWithIds.put(R.id.vBookingDate, 4);
        sViewsWithIds.put(R.id.vBookingTime, 5);
        sViewsWithIds.put(R.id.vBookingType, 6);
        sViewsWithIds.put(R.id.vPaymentMedium, 7);
        sViewsWithIds.put(R.id.vTotalServiceChargeContainer, 8);
        sViewsWithIds.put(R.id.vTotalServiceCharge, 9);
        sViewsWithIds.put(R.id.vTotalProductCostContainer, 10);
        sViewsWithIds.put(R.id.vTotalProductCharge, 11);
        sViewsWithIds.put(R.id.vTransportChargeContainer, 12);
        sViewsWithIds.put(R.id.vTransportCharge, 13);
        sViewsWithIds.put(R.id.vSafetyAndHygieneFeeContainer, 14);
        sViewsWithIds.put(R.id.vConvenienceFee, 15);
        sViewsWithIds.put(R.id.vCovidSelfTestContainer, 16);
        sViewsWithIds.put(R.id.vCovidSelfTestAmount, 17);
        sViewsWithIds.put(R.id.vWalletRedeemAmountContainer, 18);
        sViewsWithIds.put(R.id.vWalletRedeemAmount, 19);
        sViewsWithIds.put(R.id.vCouponDiscountAmountContainer, 20);
        sViewsWithIds.put(R.id.vCouponDiscountAmount, 21);
        sViewsWithIds.put(R.id.vDisposableChargesContainer, 22);
        sViewsWithIds.put(R.id.vDisposableCharges, 23);
        sViewsWithIds.put(R.id.vSpecialDiscountContainer, 24);
        sViewsWithIds.put(R.id.vSpecialDiscount, 25);
        sViewsWithIds.put(R.id.stealDealContainer, 26);
        sViewsWithIds.put(R.id.stealDealAmount, 27);
        sViewsWithIds.put(R.id.vSubscriptionContainer, 28);
        sViewsWithIds.put(R.id.vSubscription, 29);
        // These two ids use underscores, unlike the camel-case ids around them. They still fill
        // primeTimeChargesContainer and primeTimeCharges, from slots 30 and 31.
        sViewsWithIds.put(R.id.prime_time_charges_container, 30);
        sViewsWithIds.put(R.id.prime_time_charges, 31);
        sViewsWithIds.put(R.id.vTotalAmount, 32);
        sViewsWithIds.put(R.id.vJoinMeeting, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set at creation, so the binding counts as pending until the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AppointmentBookingAndPriceDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the slot count: the 33 mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private AppointmentBookingAndPriceDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed. Slots are read out of numeric order because
        // the parameters run in field-name order. For instance, slot 31 feeds primeTimeCharges and
        // slot 30 its container, while slot 33 is cast to LinearLayoutCompat for vJoinMeeting.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the root is held in a field, before setRootTag tags the root
        // for this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction by marking the binding dirty and requesting a first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists to set; every id is accepted, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with zero local fields nothing can be marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written, so clearing the flag under the lock is the whole pass; a later
        // invalidateAll sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
