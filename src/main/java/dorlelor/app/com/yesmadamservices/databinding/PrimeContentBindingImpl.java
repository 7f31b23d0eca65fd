/*
 * Finds the eight views of the prime content layout once and passes them to PrimeContentBinding,
 * then tracks only a dirty flag, as there are no bound expressions. mapBindings fills a 9-slot
 * array whose slot 0 is the tagged NestedScrollView root and whose slots 1 to 8 come from
 * sViewsWithIds. invalidateAll sets mDirtyFlags to 1 and executeBindings clears it to 0.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class PrimeContentBindingImpl extends PrimeContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with all bits set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final NestedScrollView mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vBanners, 1);
        sViewsWithIds.put(R.id.vPlans, 2);
        sViewsWithIds.put(R.id.note, 3);
        sViewsWithIds.put(R.id.estimatedSavings, 4);
        sViewsWithIds.put(R.id.estimatedServices, 5);
        sViewsWithIds.put(R.id.faqLabel, 6);
        sViewsWithIds.put(R.id.faq, 7);
        sViewsWithIds.put(R.id.footerBanners, 8);
    }


    public PrimeContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the largest slot, 8 for R.id.footerBanners.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PrimeContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows PrimeContentBinding's parameters: estimatedSavings comes first and is slot
        // 4, while vBanners and vPlans come last and are slots 1 and 2.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Drops the marker tag used to find the root before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
