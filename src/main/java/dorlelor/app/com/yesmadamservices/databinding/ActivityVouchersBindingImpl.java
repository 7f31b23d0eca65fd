/*
 * Fills the voucher list binding's four view fields from a 5-slot array built by mapBindings. Slot
 * 0 is the root LinearLayout and slots 1 to 4 are the views in the id table. With no includes,
 * variables or observed fields, one dirty bit is the only state: invalidateAll sets it and asks
 * for a rebind, and executeBindings only clears it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityVouchersBindingImpl extends ActivityVouchersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id slots differ from the parent's argument order; for example pay is slot 4 but the
     * second argument, and vouchers is slot 2 but the last.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.vouchers, 2);
        sViewsWithIds.put(R.id.pay_container, 3);
        sViewsWithIds.put(R.id.pay, 4);
    }

    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityVouchersBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots hold the root plus four id views; sIncludes is null because there are no include
        // tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVouchersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppBarLayout) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag, and it marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work, since no views depend on variables.
            mDirtyFlags = 0;
        }
    }
}
