/*
 * Fills the voucher address binding's six view fields from an 8-slot array built by mapBindings.
 * Slots 0 and 1 are two LinearLayouts that have no ids and are held only privately. Slots 2 to 7
 * are the views listed in the id table. No includes, variables or observed fields exist, so one
 * dirty bit tracks whether the first bind is still pending, and executeBindings just clears it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityVoucherAddressBindingImpl extends ActivityVoucherAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 2 to 7; slots 0 and 1 are left for the two tagged layouts without ids.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.building, 3);
        sViewsWithIds.put(R.id.locality, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.location_container, 6);
        sViewsWithIds.put(R.id.proceed, 7);
    }

    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * All bits start set until the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityVoucherAddressBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 8 slots hold two tagged layouts and six id views; sIncludes is null because the layout
        // has no include tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityVoucherAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange never marks the
        // binding dirty.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[4]
                , (TextInputEditText) bindings[5]
                , (CardView) bindings[6]
                , (AppCompatTextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Like slot 0, slot 1 has its lookup tag cleared once it has been read.
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses, and it means a full rebind is due.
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
            // Clearing the flag completes the bind, because no view takes a value from a variable.
            mDirtyFlags = 0;
        }
    }
}
