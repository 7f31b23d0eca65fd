/*
 * Concrete binding for row_prime_plan, rooted at a FrameLayout. Its public constructor asks
 * mapBindings for a ten-slot array built from sViewsWithIds. The private constructor casts those
 * slots into the nine base fields, keeps the root in mboundView0 and tags it with this binding. It
 * then calls invalidateAll, which sets the dirty flag and requests a rebind. executeBindings
 * writes nothing to the views and only clears that flag. mDirtyFlags is the one piece of mutable
 * state; every access to it holds the instance lock.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class RowPrimePlanBindingImpl extends RowPrimePlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 9 to the nine view ids; slot 0 stays for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.timePeriod, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.mrp, 3);
        sViewsWithIds.put(R.id.discountLabel, 4);
        sViewsWithIds.put(R.id.discount, 5);
        sViewsWithIds.put(R.id.tick, 6);
        sViewsWithIds.put(R.id.bullets, 7);
        sViewsWithIds.put(R.id.productDetails, 8);
        sViewsWithIds.put(R.id.recommended, 9);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public RowPrimePlanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is the root plus the nine mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RowPrimePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, so slots read 7, 5, 4, 3, 2, 8, 9, 6, 1: for
        // example timePeriod is last in the parameters but slot 1 because its id was mapped first.
        // Local field count 0 matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending for hasPendingBindings.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ignores both arguments and returns true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so the rebind consists only of this reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
