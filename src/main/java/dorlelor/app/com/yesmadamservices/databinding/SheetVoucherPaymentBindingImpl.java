/*
 * Fills SheetVoucherPaymentBinding's view fields from a tree whose root is a NestedScrollView. The
 * public constructor runs mapBindings once over the tree. The private constructor casts the
 * resulting array slots into the parent's fields, tags the root and schedules a first rebind.
 * Without variables or observed fields, binding work is limited to setting and clearing
 * mDirtyFlags under a lock on this object.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class SheetVoucherPaymentBindingImpl extends SheetVoucherPaymentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers differ from the parent's field order: price is 1, close 2, description
        // 3, pay_container 4 and pay 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price, 1);
        sViewsWithIds.put(R.id.close, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.pay_container, 4);
        sViewsWithIds.put(R.id.pay, 5);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SheetVoucherPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SheetVoucherPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes close, description, pay, payContainer and price in that order, so the
        // slots are read as 2, 3, 5, 4, 1. Swapping any two would fail a cast or assign a view to
        // the wrong field; for example, slot 1 holds the price text view, not the close image.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit marks the binding dirty for hasPendingBindings until the scheduled
                // executeBindings clears it.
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
        // Accepts any id and discards the value; there is no variable field here to store it in.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view expressions exist, so the only work is resetting the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
