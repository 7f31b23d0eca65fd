/*
 * Concrete binding for the add-professional sheet. mapBindings fills a 12-slot array, and the
 * constructor hands slots 1 to 11 to the parent's fields while keeping the root NestedScrollView
 * at slot 0 in its own field. It then clears tags and schedules a first pass. The layout has no
 * variables, so executeBindings only clears the dirty flag.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlelor.app.com.yesmadamservices.R;

public class SheetAddProfessionalBindingImpl extends SheetAddProfessionalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The table starts at slot 2. Slot 0 is the root, and slot 1, vProfessionalContainer, has
        // no entry, so mapBindings locates it by its tag in the layout rather than by id.
        sViewsWithIds.put(R.id.vClose, 2);
        sViewsWithIds.put(R.id.vInputCode, 3);
        sViewsWithIds.put(R.id.vVerify, 4);
        sViewsWithIds.put(R.id.vLoader, 5);
        sViewsWithIds.put(R.id.vError, 6);
        sViewsWithIds.put(R.id.vImage, 7);
        sViewsWithIds.put(R.id.vName, 8);
        sViewsWithIds.put(R.id.vCategory, 9);
        sViewsWithIds.put(R.id.vStatus, 10);
        sViewsWithIds.put(R.id.vAdd, 11);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public SheetAddProfessionalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 covers the root, the tagged container at slot 1 and the ten ids at slots
        // 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SheetAddProfessionalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor's parameters, not slot numbers: slot 11 (vAdd)
        // comes first, and slot 1 feeds vProfessionalContainer.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The root is not among the parent's fields, so it is kept here as mboundView0 so that its
        // tag can be cleared.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings used to find this container, as with the root above.
        this.vProfessionalContainer.setTag(null);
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
        // Returns true for any id without storing a value; the layout declares no variables.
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
            // Clears the flag; no view is written because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
