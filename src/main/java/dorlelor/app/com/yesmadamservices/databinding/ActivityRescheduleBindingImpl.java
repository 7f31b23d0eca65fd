/*
 * Concrete binding for the reschedule screen: it locates its views and one included layout, then
 * keeps that included binding in step with its own lifecycle. A static table gives each view id a
 * slot in a 20-entry array. sIncludes records that slot 1 holds the slots_ layout, whose binding
 * goes to slot 3. The included binding is registered as local field 0, so its change events reach
 * onFieldChange and set a dirty bit. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all forward to it as well.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityRescheduleBindingImpl extends ActivityRescheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 20 slots: the root at 0, the two id-less containers at 1 and 2, the included binding at
        // 3, and the id-mapped views at 4 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // Index 1 is the parent view that holds the include. The three arrays pair one entry each:
        // the layout name, its destination slot 3 and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"slots_"},
            new int[] {3},
            new int[] {R.layout.slots_});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbar_title, 6);
        sViewsWithIds.put(R.id.vNestedScrollView, 7);
        sViewsWithIds.put(R.id.vCashbackContainer, 8);
        sViewsWithIds.put(R.id.vHeading1, 9);
        sViewsWithIds.put(R.id.vHeading2, 10);
        sViewsWithIds.put(R.id.vBeauticianContainer, 11);
        sViewsWithIds.put(R.id.vRatingLabelBackground, 12);
        sViewsWithIds.put(R.id.vBeauticians, 13);
        sViewsWithIds.put(R.id.vRatingLabel, 14);
        sViewsWithIds.put(R.id.note1, 15);
        sViewsWithIds.put(R.id.note2, 16);
        sViewsWithIds.put(R.id.vDate, 17);
        sViewsWithIds.put(R.id.vTime, 18);
        sViewsWithIds.put(R.id.vSave, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRescheduleBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRescheduleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included slots binding.
        // vCheckoutContainer takes slot 2 and vSlotsContainer takes slot 1; these are the two
        // views with no id entry.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (SlotsBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers slots as a contained binding, so its changes come back here as local field 0
        // and its rebind requests pass through this binding.
        setContainedBinding(this.slots);
        // Slots 1 and 2 were found by tag rather than by id; as with the root, their tags are
        // reset to null once the views are captured.
        this.vCheckoutContainer.setTag(null);
        this.vSlotsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; bit 0, for slots, is set only by onChangeSlots.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views rebind in the same pass.
        slots.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (slots.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both the id and the value and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Case 0 is the slots binding registered through setContainedBinding; any other
                // local field id is unknown and returns false.
                return onChangeSlots((SlotsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSlots(SlotsBinding slots, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: flags at 0 become 0x1, so hasPendingBindings turns true; returning
                    // true lets the framework request a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A specific field id leaves the flags untouched.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The super call sets the owner on this binding only; forwarding it here gives the
        // included binding the same owner.
        slots.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of slots after clearing this object's flags; this binding sets
        // no view values of its own.
        executeBindingsOn(slots);
    }
    // dirty flag; bit 0: slots changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
