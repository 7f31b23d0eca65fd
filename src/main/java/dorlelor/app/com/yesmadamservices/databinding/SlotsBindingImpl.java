/*
 * Fills SlotsBinding's seven view fields from a tree whose root is a LinearLayout, kept privately
 * as mboundView0. mapBindings walks the tree once. The private constructor casts each slot into
 * the parent's fields, tags the root and calls invalidateAll. With no variables or observed
 * fields, the rebind cycle only sets and clears mDirtyFlags under a lock on this object, and
 * hasPendingBindings reports that flag.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class SlotsBindingImpl extends SlotsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 7 hold the ID-tagged views, starting with vMonthYear at 1 and ending with
        // vSlots at 7. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vMonthYear, 1);
        sViewsWithIds.put(R.id.vDates, 2);
        sViewsWithIds.put(R.id.cancellationFeeContainer, 3);
        sViewsWithIds.put(R.id.cancellationFeeLabel, 4);
        sViewsWithIds.put(R.id.cancellationInfo, 5);
        sViewsWithIds.put(R.id.cancellationSubHeading, 6);
        sViewsWithIds.put(R.id.vSlots, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public SlotsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SlotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slots are read as 3, 4, 5, 6, 2,
        // 1, 7. For example, vDates gets slot 2 and vMonthYear gets slot 1, and swapping those two
        // would fail the RecyclerView cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 makes hasPendingBindings true, and requestRebind schedules the
                // executeBindings call that clears it.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id and discards the value, because this class has no variable fields to
        // store it in.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so resetting the flag under the lock is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
