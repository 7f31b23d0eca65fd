/*
 * Binds the OTP layout's ten slots to view references for ActivityOtpBinding, with no variables or
 * expressions. mapBindings walks the inflated tree using the id table below, and the private
 * constructor casts each slot into the parent's fields before invalidateAll marks the binding
 * dirty and requests a rebind. The only work executeBindings then does is clear mDirtyFlags, which
 * hasPendingBindings reads.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityOtpBindingImpl extends ActivityOtpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll narrows it to 0x1; any non-zero value counts as pending.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mobile, 1);
        sViewsWithIds.put(R.id.digit_1, 2);
        sViewsWithIds.put(R.id.digit_2, 3);
        sViewsWithIds.put(R.id.digit_3, 4);
        sViewsWithIds.put(R.id.digit_4, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.did_not_receive_label, 7);
        sViewsWithIds.put(R.id.retry_timer, 8);
        sViewsWithIds.put(R.id.resend_otp, 9);
    }

    public ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityOtpBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are reordered to the parent's alphabetical parameters, e.g. didNotReceiveLabel
        // comes from slot 7 and mobile from slot 1; resendOtp is slot 9 and retryTimer slot 8, the
        // reverse of their names' order.
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[7], (AppCompatEditText) bindings[2], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8]);
        mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clearing the root's tag removes the layout marker mapBindings used to find it.
        mboundView0.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, Object variable) {
            return true;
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
}
