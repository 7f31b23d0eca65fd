/*
 * Concrete binding for the payment content layout. The constructor fills a 22-slot array from the
 * root, the views found by id and three included layouts. It then passes the slots to the parent's
 * fields, keeps two LinearLayouts that have no id as private fields, and registers the included
 * bindings as contained. The layout binds no variables, so the class only keeps a dirty-flag word,
 * whose low three bits record changes in the children. Its overrides of invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings repeat each call on summary, tip and
 * walletRedeemContainer.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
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
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class ContentPaymentBindingImpl extends ContentPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the full slot count of 22.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The three includes sit inside the LinearLayout in slot 1 and occupy slots 4, 5 and 6.
        // The constructor casts those slots to the summary, tip and wallet binding types, in that
        // order.
        sIncludes.setIncludes(1, 
            new String[] {"service_payment_summary", "service_payment_tip", "service_payment_redeem_wallet"},
            new int[] {4, 5, 6},
            new int[] {R.layout.service_payment_summary, R.layout.service_payment_tip, R.layout.service_payment_redeem_wallet});
        sViewsWithIds = new SparseIntArray();
        // Views found by id take slots 3 and 7 to 21. Slots 0 to 2 hold the root and the two
        // LinearLayouts, and slots 4 to 6 hold the includes.
        sViewsWithIds.put(R.id.vPlayRecordingContainer, 3);
        sViewsWithIds.put(R.id.sheetMaskContainer, 7);
        sViewsWithIds.put(R.id.sheetMaskCheck, 8);
        sViewsWithIds.put(R.id.cashbackImage, 9);
        sViewsWithIds.put(R.id.vCouponContainer, 10);
        sViewsWithIds.put(R.id.vCouponStrip, 11);
        sViewsWithIds.put(R.id.vCouponDetailsContainer, 12);
        sViewsWithIds.put(R.id.vCouponText, 13);
        sViewsWithIds.put(R.id.vCouponApplied, 14);
        sViewsWithIds.put(R.id.vRemoveCoupon, 15);
        sViewsWithIds.put(R.id.referral_code, 16);
        sViewsWithIds.put(R.id.vVoiceInstructions, 17);
        sViewsWithIds.put(R.id.suggestion, 18);
        sViewsWithIds.put(R.id.vWhatsAppOptInContainer, 19);
        sViewsWithIds.put(R.id.vWhatsAppOptIn, 20);
        sViewsWithIds.put(R.id.confettiView, 21);
    }
    // views
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;

    public ContentPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ContentPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding. In onFieldChange, index 0 is tip, 1 is
        // walletRedeemContainer and 2 is summary.
        super(bindingComponent, root, 3
            , (AppCompatImageView) bindings[9]
            , (FrameLayout) bindings[21]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[16]
            , (AppCompatCheckBox) bindings[8]
            , (FrameLayout) bindings[7]
            , (AppCompatTextView) bindings[18]
            , (ServicePaymentSummaryBinding) bindings[4]
            , (ServicePaymentTipBinding) bindings[5]
            , (AppCompatTextView) bindings[14]
            , (LinearLayout) bindings[10]
            , (LinearLayoutCompat) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (View) bindings[3]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[17]
            , (SwitchCompat) bindings[20]
            , (LinearLayout) bindings[19]
            , (ServicePaymentRedeemWalletBinding) bindings[6]
            );
        // Slots 1 and 2 have no id and no public field, so these LinearLayouts are kept privately.
        this.mboundView1 = (LinearLayout) bindings[1];
        // Clears the mapping tags on these views once their slots are filled.
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.paymentContainer.setTag(null);
        // Registers each included binding as contained by this one, so their pending work runs
        // from this binding's executeBindings.
        setContainedBinding(this.summary);
        setContainedBinding(this.tip);
        setContainedBinding(this.walletRedeemContainer);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 is bit 3, above the three child bits of the flag mapping. Any nonzero value
                // keeps hasPendingBindings true, so this marks a full rebind.
                mDirtyFlags = 8L;
        }
        // The children keep their own flags, so each one must be invalidated separately.
        summary.invalidateAll();
        tip.invalidateAll();
        walletRedeemContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding report pending even when its own flags are
        // 0.
        if (summary.hasPendingBindings()) {
            return true;
        }
        if (tip.hasPendingBindings()) {
            return true;
        }
        if (walletRedeemContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed on so that the included layouts use the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
        tip.setLifecycleOwner(lifecycleOwner);
        walletRedeemContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: if tip reports fieldId 0, case 0 calls onChangeTip, which ORs in 0x1 and
        // returns true. An unknown localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTip((ServicePaymentTipBinding) object, fieldId);
            case 1 :
                return onChangeWalletRedeemContainer((ServicePaymentRedeemWalletBinding) object, fieldId);
            case 2 :
                return onChangeSummary((ServicePaymentSummaryBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole included binding changed
    private boolean onChangeTip(ServicePaymentTipBinding Tip, int fieldId) {
        // Other field ids leave the flags unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWalletRedeemContainer(ServicePaymentRedeemWalletBinding WalletRedeemContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(ServicePaymentSummaryBinding Summary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported during their
            // execution sets its bit again and stays pending.
            mDirtyFlags = 0;
        }
        // Runs the included bindings in the order summary, tip, wallet.
        executeBindingsOn(summary);
        executeBindingsOn(tip);
        executeBindingsOn(walletRedeemContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tip
        flag 1 (0x2L): walletRedeemContainer
        flag 2 (0x4L): summary
    flag mapping end*/
}
