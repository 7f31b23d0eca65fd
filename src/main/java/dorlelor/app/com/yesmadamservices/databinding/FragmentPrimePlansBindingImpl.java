/*
 * Binds fragment_prime_plans and keeps the included prime_content binding in step with it. The
 * constructor maps four slots, registers the included binding with setContainedBinding and then
 * invalidates. Invalidation, pending checks, the lifecycle owner and binding execution are each
 * passed on to primeContent. So one executePendingBindings on this binding also runs the included
 * one. Dirty bit 0x1 marks a change reported by primeContent, and bit 0x2 marks a full rebind.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.BR;
import dorlelor.app.com.yesmadamservices.R;

public class FragmentPrimePlansBindingImpl extends FragmentPrimePlansBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots. setIncludes says the view in slot 0 includes prime_content and
        // that its binding goes in slot 1. mapBindings therefore builds a PrimeContentBinding
        // there instead of storing a plain View.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"prime_content"}, new int[] {1}, new int[] {R.layout.prime_content});
        sViewsWithIds = new SparseIntArray();
        // Only the two text views are looked up by id; the included layout gets its slot from
        // sIncludes.
        sViewsWithIds.put(R.id.vAmount, 2);
        sViewsWithIds.put(R.id.vPayNow, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // ViewDataBinding constructor
    public FragmentPrimePlansBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Traced slot by slot: 0 is the root LinearLayout, 1 is the PrimeContentBinding, 2 is
        // vAmount and 3 is vPayNow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPrimePlansBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for primeContent.
        super(bindingComponent, root, 1
            , (PrimeContentBinding) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            );
        // Must follow super, because the parent constructor assigns this.primeContent. Without
        // this call, changes inside the included binding would not mark this one dirty.
        setContainedBinding(this.primeContent);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit 0x2 and invalidates primeContent as well, so both are
                // redrawn on the next pass.
                mDirtyFlags = 0x2L;
        }
        primeContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding's own flags first and then the included one, so a pending change in
        // either returns true.
        if (primeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the included binding follows the same lifecycle when it schedules its own
        // rebinds.
        super.setLifecycleOwner(lifecycleOwner);
        primeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only observed field; any other id returns false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangePrimeContent((PrimeContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimeContent(PrimeContentBinding PrimeContent, int fieldId) {
        // Only a whole-binding notice (BR._all) sets bit 0x1 and returns true. A notice for any
        // single field id returns false and leaves the flags unchanged.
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
            // Flags are reset first. executeBindingsOn then runs primeContent's pending bindings,
            // because this binding has no view expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(primeContent);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primeContent
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
