/*
 * Concrete binding for info_convenience_fee. mapBindings fills a two-slot array: slot 0 is the
 * NestedScrollView root and slot 1 is the okay text view from the id table. The private
 * constructor passes slot 1 to the base class and keeps slot 0 in mboundView0. No variables or
 * observed fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear one dirty bit.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class InfoConvenienceFeeBindingImpl extends InfoConvenienceFeeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.okay, 1);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public InfoConvenienceFeeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 covers the root plus the single id entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private InfoConvenienceFeeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root NestedScrollView.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; for this layout that rebind only resets
        // the flag.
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
                // Stays true from construction until executeBindings first runs.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id and value are accepted without being stored; the result is true in every
            // case.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is written; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
