/*
 * Concrete binding for activity_slots. It finds the root layout, an inner layout and the included
 * slots_ binding, and keeps the included binding in step with its own. It has no variables or
 * expressions, so binding here only means passing rebinds on to the included layout. Two
 * dirty-flag bits record pending work: 0x1 marks a change reported by the included binding and 0x2
 * a full invalidation. executeBindings clears both before running the included binding.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.BR;
import dorlelor.app.com.yesmadamservices.R;

public class ActivitySlotsBindingImpl extends ActivitySlotsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. Index 1, the inner layout, holds the include, and the include's
        // binding lands at index 2 under the slots_ layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, new String[] {"slots_"}, new int[] {2}, new int[] {R.layout.slots_});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    // ViewDataBinding constructor
    public ActivitySlotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a three-entry array: index 0 is the root
        // LinearLayout, 1 is the inner one and 2 is the slots_ binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySlotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (SlotsBinding) bindings[2]
            );
        // Registers the included binding as contained in this one, so its rebinds are driven from
        // here.
        setContainedBinding(this.slots);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidation cascades to the included binding, so one call marks both bindings for
        // rebinding.
        slots.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (slots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * There is nothing to store, and every variable id is answered with true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        slots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSlots((SlotsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlots(SlotsBinding Slots, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(slots);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): slots
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
