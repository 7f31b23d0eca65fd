/*
 * Binds the prime layout, which nests a prime_content include, and forwards lifecycle and
 * rebinding work to it. Ten slots come from the include table and id table; the constructor casts
 * them into the parent's fields, clears tags on the three container views that have no id entry
 * and marks itself as the include's container. Dirty state lives in mDirtyFlags, with bit 0x1 for
 * a change reported by primeContent and 0x2 for a full invalidation; invalidateAll,
 * hasPendingBindings and setLifecycleOwner handle this binding first and primeContent second.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityPrimeBindingImpl extends ActivityPrimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final CoordinatorLayout mboundView1;
    private final LinearLayout mboundView2;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits in slot 1's CoordinatorLayout and its binding fills slot 3; slots 0 to
        // 2 are the outer containers and 4 to 9 the views with ids.
        sIncludes.setIncludes(1
            , new String[] {"prime_content"}
            , new int[] {3}
            , new int[] {dorlelor.app.com.yesmadamservices.R.layout.prime_content});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.back, 5);
        sViewsWithIds.put(R.id.vAmount, 6);
        sViewsWithIds.put(R.id.vContinue, 7);
        sViewsWithIds.put(R.id.vPayNow, 8);
        sViewsWithIds.put(R.id.vSkip, 9);
    }

    public ActivityPrimeBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPrimeBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots map out of order to the parent's parameters, e.g. back is slot 5 and primeContent
        // slot 3; keep these indices matched to the table above.
        super(bindingComponent, view, 1, (AppCompatImageView) bindings[5], (PrimeContentBinding) bindings[3], (Toolbar) bindings[4], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (CoordinatorLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        setContainedBinding(this.primeContent);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating the include too means its views are rebuilt on the next rebind, not only
        // this binding's.
        primeContent.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (primeContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        primeContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePrimeContent((PrimeContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-object change, sets bit 0x1 and returns true to request a rebind.
     */
    private boolean onChangePrimeContent(PrimeContentBinding PrimeContent, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(primeContent);
    }
}
