/*
 * Builds ThanksOrderTrackBinding from an inflated thanks_order_track tree. One mapBindings pass,
 * keyed by sViewsWithIds, puts the root in slot 0 and the three booking text views in slots 1 to
 * 3. The private constructor hands these slots to the superclass by field. mDirtyFlags sits under
 * this object's lock: invalidateAll sets it, hasPendingBindings checks it and executeBindings,
 * which assigns nothing to the views, zeroes it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class ThanksOrderTrackBindingImpl extends ThanksOrderTrackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // vBookingId takes slot 1 and vBookingDateAndTime slot 2, so the constructor passes
        // bindings[2] before bindings[1] to keep field order.
        sViewsWithIds.put(R.id.vBookingId, 1);
        sViewsWithIds.put(R.id.vBookingDateAndTime, 2);
        sViewsWithIds.put(R.id.vServiceTime, 3);
    }
    private long mDirtyFlags = -1L;

    public ThanksOrderTrackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThanksOrderTrackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[3]
            );
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is scheduled only after the fields and the root tag are
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing.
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
}
