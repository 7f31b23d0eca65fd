/*
 * Binds the payment layout, which nests a content_payment include, and keeps the two bindings in
 * step. The include table and id table give mapBindings eight slots; the constructor casts them
 * into the parent's fields and marks itself as the container of the included binding.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each act on this
 * binding and then on paymentContent, and onFieldChange marks this binding dirty when the include
 * reports a whole-object change.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 marks a change reported by paymentContent and 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    private final CoordinatorLayout mboundView1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the CoordinatorLayout, holds one include tagged content_payment whose binding
        // goes to slot 3.
        sIncludes.setIncludes(1
            , new String[] {"content_payment"}
            , new int[] {3}
            , new int[] {dorlelor.app.com.yesmadamservices.R.layout.content_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.vPayContainer, 6);
        sViewsWithIds.put(R.id.vPay, 7);
    }

    public ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPaymentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2, vPayMainContainer, has no entry in the id table, so it is reached through the
        // tag it carries in the layout, which is cleared below.
        super(bindingComponent, view, 1, (ContentPaymentBinding) bindings[3], (Toolbar) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (LinearLayout) bindings[6], (LinearLayout) bindings[2]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (CoordinatorLayout) bindings[1];
        mboundView1.setTag(null);
        // Marks this binding as the container of paymentContent, so rebind requests from the
        // include are passed up to this binding.
        setContainedBinding(this.paymentContent);
        this.vPayMainContainer.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        paymentContent.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (paymentContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        paymentContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePaymentContent((ContentPaymentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePaymentContent(ContentPaymentBinding PaymentContent, int fieldId) {
        // Field id 0 means the whole included object changed; setting 0x1 and returning true asks
        // for a rebind, while any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(paymentContent);
    }
}
