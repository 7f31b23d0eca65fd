/*
 * Concrete binding for the appointment-details delay layout. A four-slot array holds the root
 * container and three text views found by id. The constructor passes these to the parent, clears
 * the root's tag and marks a rebind. executeBindings completes that rebind by clearing the flag,
 * since nothing is bound.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class DelayPamperingSessionOnAppointmentDetailsBindingImpl extends DelayPamperingSessionOnAppointmentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 1 to 3; slot 0 is the root.
        sViewsWithIds.put(R.id.delayTime, 1);
        sViewsWithIds.put(R.id.reject, 2);
        sViewsWithIds.put(R.id.approve, 3);
    }

    public DelayPamperingSessionOnAppointmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DelayPamperingSessionOnAppointmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is approve, container, delayTime, reject, so slots 3, 0, 1 and 2 are
        // passed in that sequence.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // container is the root, so its mapping tag is cleared here.
        this.container.setTag(null);
        setRootTag(root);
        // Replaces the all-bits-set initial flag value with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 keeps hasPendingBindings true until executeBindings resets the flags
                // to 0.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId, and no variable is stored.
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
