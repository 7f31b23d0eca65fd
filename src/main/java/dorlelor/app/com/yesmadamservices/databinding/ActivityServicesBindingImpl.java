/*
 * Concrete binding for the services screen: it finds each view by id or by tag, hands them to the
 * parent's fields, and ties the included consultation binding to its own rebind cycle. mapBindings
 * fills an 18-slot array from the id table and the include record, which places the consultation
 * binding at slot 3 inside the LinearLayout at slot 1. That child is observed as local field 0, so
 * a full change in it sets a dirty bit here. Invalidation, pending checks, the lifecycle owner and
 * binding execution are all passed down to it.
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

public class ActivityServicesBindingImpl extends ActivityServicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 18 slots: the root FrameLayout at 0, the LinearLayout at 1, vCheckoutContainer at 2,
        // consultation at 3, and the id-mapped views at 4 to 17.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 1 is the view that encloses the include; the consultation layout's binding lands in
        // slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"consultation"},
            new int[] {3},
            new int[] {R.layout.consultation});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.container_cart, 6);
        sViewsWithIds.put(R.id.cart_item_count, 7);
        sViewsWithIds.put(R.id.filter, 8);
        sViewsWithIds.put(R.id.vSubcategories, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.container_fragment, 11);
        sViewsWithIds.put(R.id.cash_karo, 12);
        sViewsWithIds.put(R.id.vTotalAmount, 13);
        sViewsWithIds.put(R.id.vTotalItem, 14);
        sViewsWithIds.put(R.id.vTotalTime, 15);
        sViewsWithIds.put(R.id.vCheckout, 16);
        sViewsWithIds.put(R.id.vCheckoutCondition, 17);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityServicesBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 18 covers the highest slot in the tables, which is 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityServicesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, for consultation. Each index must agree with the tables
        // above; for example, slot 7 (R.id.cart_item_count) is the first view argument.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (ConsultationBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            );
        // Registers consultation as a contained binding, so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.consultation);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Slots 0, 1 and 2 have no entries in sViewsWithIds and were located by tag; their tags
        // are reset to null once the views are captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.vCheckoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; bit 0 is left for onChangeConsultation.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation so the child binding is rebound as well.
        consultation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Without this check, a pending change inside consultation would be hidden from callers
        // that check this binding.
        if (consultation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: every call returns true and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 is registered; any other id returns false.
                return onChangeConsultation((ConsultationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConsultation(ConsultationBinding consultation, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: with flags at 0 this makes them 0x1; the true result lets the
                    // framework request a rebind.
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
        // The super call sets the owner on this binding only; the child needs the same owner.
        consultation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding sets no values itself; it only runs consultation's pending bindings.
        executeBindingsOn(consultation);
    }
    // dirty flag; bit 0: consultation changed, bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
