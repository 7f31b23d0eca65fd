/*
 * Concrete binding for dialog_appointment_delay: it locates the CardView root and the included
 * delay_pampering_session binding, then keeps a 64-bit dirty mask. In that mask, bit 0 marks a
 * change reported by the child and bit 1 marks a full invalidation. invalidateAll and
 * onChangeContent set bits, hasPendingBindings reads them and also asks the child, and
 * executeBindings clears them and forwards the rebind to the child. The layout declares no
 * variables, so nothing else is bound.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class DialogAppointmentDelayBindingImpl extends DialogAppointmentDelayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots in total: the root sits at 0 and the include at 1. The include is declared
        // under view index 0, meaning it lives inside the root, and its binding lands in
        // bindings[1].
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(
            0, new String[] {"delay_pampering_session"}, new int[] {1}, new int[] {R.layout.delay_pampering_session});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public DialogAppointmentDelayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 2-element array using sIncludes; sViewsWithIds is
        // null because no view is located by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogAppointmentDelayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single observed field is the child binding, tracked
        // as localFieldId 0.
        super(bindingComponent, root, 1
            , (DelayPamperingSessionBinding) bindings[1]
            );
        // Registers the child so that its changes come back through onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.content);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which has no variable behind it, so it forces a full pass; the
                // child is invalidated separately on the next line.
                mDirtyFlags = 0x2L;
        }
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts even when this binding's own mask is 0.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any variableId as set without storing anything.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((DelayPamperingSessionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(DelayPamperingSessionBinding Content, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id is ignored.
        if (fieldId == 0) {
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
            // The mask is cleared before delegating, so a change raised during the child's rebind
            // sets a fresh bit and schedules another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): null
    flag mapping end*/
}
