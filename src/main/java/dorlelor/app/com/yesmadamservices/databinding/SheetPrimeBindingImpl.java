/*
 * Implements the sheet_prime binding. mapBindings fills eight slots: the LinearLayout root at 0, a
 * CoordinatorLayout at 1 that holds the prime_content include at 2, and five id-mapped views at 3
 * to 7. The one child binding is linked as contained, and changes to it arrive as local field 0.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * that child. mDirtyFlags uses bit 0x1 for child changes and bit 0x2 for the binding itself.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public class SheetPrimeBindingImpl extends SheetPrimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // setIncludes(1, ...) says the prime_content include sits inside slot 1 and that its
        // binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"prime_content"},
            new int[] {2},
            new int[] { R.layout.prime_content});
        sViewsWithIds = new SparseIntArray();
        // Ids 3 to 7 continue after the include's slot, so no index collides with 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.close, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.timePriod, 6);
        sViewsWithIds.put(R.id.addMembership, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView1;

    public SheetPrimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SheetPrimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // The casts follow the superclass's alphabetical parameter order, so slot 7
        // (addMembership) comes first and slot 3 (toolbar) last.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (dorlelor.app.com.yesmadamservices.databinding.PrimeContentBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Linking the child means its rebind requests go through this binding.
        setContainedBinding(this.primeContent);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, because primeContent.invalidateAll below marks the
                // child itself.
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
        // Pending work in the include counts as pending here, so the parent never reports clean
        // while the child is dirty.
        if (primeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id returns true and nothing is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down keeps the include on the same lifecycle as the sheet.
        primeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is defined; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimeContent((dorlelor.app.com.yesmadamservices.databinding.PrimeContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimeContent(dorlelor.app.com.yesmadamservices.databinding.PrimeContentBinding PrimeContent, int fieldId) {
        // fieldId 0 is a whole-object change. It sets bit 0x1 (for example, flags at 0 become 1),
        // and returning true tells the base class to schedule a rebind.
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
            // Clearing first means that a child change during the pass below sets its bit again
            // instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings now, as part of this pass.
        executeBindingsOn(primeContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primeContent
        flag 1 (0x2L): null
    flag mapping end*/
}
