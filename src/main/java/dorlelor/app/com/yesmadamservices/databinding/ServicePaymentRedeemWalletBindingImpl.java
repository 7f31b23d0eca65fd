/*
 * Concrete binding for service_payment_redeem_wallet. The static table gives each of ten child ids
 * an array slot, the public constructor has mapBindings walk the root and fill an eleven-slot
 * array, and the private constructor casts those slots into the superclass's view fields, with the
 * root in slot 0 serving as containerRedeemWallet. No variables or observed fields exist, so the
 * dirty-flag methods only mark and clear one bit and executeBindings writes nothing to the views.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlelor.app.com.yesmadamservices.R;

public class ServicePaymentRedeemWalletBindingImpl extends ServicePaymentRedeemWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 to 10, and slot 0 is left for the root. For example, R.id.check_box
        // maps to 9, and bindings[9] is the first view argument below, which becomes checkBox.
        sViewsWithIds.put(R.id.wallet_balance_container, 1);
        sViewsWithIds.put(R.id.walletLabel, 2);
        sViewsWithIds.put(R.id.vInfo, 3);
        sViewsWithIds.put(R.id.wallet_balance_arrow, 4);
        sViewsWithIds.put(R.id.redeem_wallet_checkbox_container, 5);
        sViewsWithIds.put(R.id.walletbalance, 6);
        sViewsWithIds.put(R.id.vWalletExpiryLabel, 7);
        sViewsWithIds.put(R.id.vWalletExpiry, 8);
        sViewsWithIds.put(R.id.check_box, 9);
        sViewsWithIds.put(R.id.vWalletRedeemLabel, 10);
    }

    public ServicePaymentRedeemWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten table entries; a new view with an id needs both an entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ServicePaymentRedeemWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: bindings[9] becomes
        // checkBox, bindings[0] becomes containerRedeemWallet, and bindings[6] becomes
        // walletbalance.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The root is also the containerRedeemWallet field, so its tag is cleared through that
        // field before setRootTag stores this binding on the root view.
        this.containerRedeemWallet.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; executeBindings clears it after requestRebind schedules
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, so setting a variable leaves the views
        // unchanged.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
