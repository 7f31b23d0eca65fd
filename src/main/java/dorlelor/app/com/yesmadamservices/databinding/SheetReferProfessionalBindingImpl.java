/*
 * Connects an inflated view tree with a NestedScrollView root to the four view fields of
 * SheetReferProfessionalBinding. The public constructor collects the views in one pass with
 * mapBindings. The private constructor casts them into the parent's fields, tags the root and
 * calls invalidateAll. Because no variables or observed fields exist, the rebind cycle only sets
 * and clears mDirtyFlags, and hasPendingBindings reports whether that flag is still nonzero.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class SheetReferProfessionalBindingImpl extends SheetReferProfessionalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs take slots 1 to 4 in the same order as the parent's constructor parameters. Slot
        // 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vClose, 1);
        sViewsWithIds.put(R.id.vProfessionals, 2);
        sViewsWithIds.put(R.id.vReferContainer, 3);
        sViewsWithIds.put(R.id.vWhatsAppImage, 4);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SheetReferProfessionalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetReferProfessionalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fourth argument is 0 because no observable fields are tracked, so onFieldChange
        // never has anything to react to.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag value 0x1 makes hasPendingBindings return true until executeBindings
                // runs after requestRebind.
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
        // Returns true for any id and discards the value, because this class has no variable
        // fields to assign.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is reset under the same lock that invalidateAll and hasPendingBindings use, so
        // a pending rebind is never reported after this returns.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
