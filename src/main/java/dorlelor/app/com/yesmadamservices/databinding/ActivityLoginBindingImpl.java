/*
 * Binds the login layout to fixed view references, with no variables or expressions to evaluate.
 * The static id table gives each named view a slot, mapBindings fills a nine-slot array from the
 * inflated tree, and the private constructor casts those slots into the parent's fields.
 * mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot per view id; slot 0 holds the root, so ids take 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, with every bit set, so the binding counts as dirty even before the
     * constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.skip, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.mobile, 3);
        sViewsWithIds.put(R.id.mobiles_dropdown, 4);
        sViewsWithIds.put(R.id.vWhatsAppOptIn, 5);
        sViewsWithIds.put(R.id.whatsAppOptInText, 6);
        sViewsWithIds.put(R.id.terms_and_conditions_label, 7);
        sViewsWithIds.put(R.id.terms_and_conditions, 8);
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order: container is slot 2,
        // skip is slot 1, and so on; a changed id table must keep these indices matched.
        super(bindingComponent, view, 0, (LinearLayoutCompat) bindings[2], (AutoCompleteTextView) bindings[3], (AppCompatImageButton) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[7], (AppCompatCheckBox) bindings[5], (AppCompatTextView) bindings[6]);
        mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            return true;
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
