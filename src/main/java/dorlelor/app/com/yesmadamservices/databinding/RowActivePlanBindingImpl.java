/*
 * Wires the active-plan row to the fields declared in RowActivePlanBinding. The id table sends
 * eight views to slots 1 to 8, and mapBindings fills a nine-slot array with the root in slot 0.
 * The private constructor then casts each slot into its superclass field. There are no variables,
 * so the binding work is one dirty flag that invalidateAll sets and executeBindings clears.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class RowActivePlanBindingImpl extends RowActivePlanBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must agree with the casts below. For example, totalSaving maps to 7,
        // and bindings[7] is the eighth view argument, the totalSaving parameter.
        sViewsWithIds.put(R.id.timePeriod, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.zeroFeeLabel, 4);
        sViewsWithIds.put(R.id.timeLeft, 5);
        sViewsWithIds.put(R.id.savingsContainer, 6);
        sViewsWithIds.put(R.id.totalSaving, 7);
        sViewsWithIds.put(R.id.servicesAvailed, 8);
    }

    // ViewDataBinding constructor
    public RowActivePlanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    @SuppressLint("VisibleForTests")
    private RowActivePlanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[4]
            );
        // The root's tag is cleared, and setRootTag then records this binding on the root view so
        // it can be looked up from that view later.
        this.mainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This layout declares no variables, so every id is reported as accepted and nothing is
        // stored.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
