/*
 * Finds the nine views of the OTP input layout once and passes them to OtpInputBinding, then
 * tracks only a dirty flag, since there are no bound expressions. mapBindings fills a 9-slot array
 * with the tagged root in slot 0 and the id-mapped views in slots 1 to 8. invalidateAll,
 * hasPendingBindings and executeBindings read or write mDirtyFlags under the instance lock.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class OtpInputBindingImpl extends OtpInputBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.vMobile, 2);
        sViewsWithIds.put(R.id.otpTextLayout, 3);
        // The ids digit_1 to digit_4 map to slots 4 to 7, which the constructor passes as digit1
        // to digit4.
        sViewsWithIds.put(R.id.digit_1, 4);
        sViewsWithIds.put(R.id.digit_2, 5);
        sViewsWithIds.put(R.id.digit_3, 6);
        sViewsWithIds.put(R.id.digit_4, 7);
        sViewsWithIds.put(R.id.vResendOtp, 8);
    }


    public OtpInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the largest slot, 8 for R.id.vResendOtp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OtpInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows OtpInputBinding's parameters: otpContainer is the root in slot 0, and
        // vMobile is slot 2 but is passed after otpTextLayout in slot 3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        // Drops the marker tag used to find the root before setRootTag attaches this binding to
        // it.
        this.otpContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
    public boolean setVariable(int variableId, Object variable) {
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
    private long mDirtyFlags = -1L;
}
