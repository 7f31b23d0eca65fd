/*
 * Concrete binding for fragment_service_categories, with no variables or observed fields. The
 * public constructor has ViewDataBinding.mapBindings fill an eleven-slot array from the view tree,
 * using the id table from the static block for slots 2 to 10. The private constructor casts those
 * slots into the base class fields. Slots 0 and 1 have no id entry; they are kept in the private
 * fields mboundView0 and mboundView1. The constructor's invalidateAll sets one dirty bit and
 * requests a rebind, and executeBindings only clears that bit.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public class FragmentServiceCategoriesBindingImpl extends FragmentServiceCategoriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at slot 2 because slots 0 and 1 are taken by the two LinearLayouts held in
        // mboundView0 and mboundView1. For example, R.id.vAppBar maps to 2, and bindings[2]
        // becomes vAppBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAppBar, 2);
        sViewsWithIds.put(R.id.banners, 3);
        sViewsWithIds.put(R.id.vBack, 4);
        sViewsWithIds.put(R.id.vNestedScrollView, 5);
        sViewsWithIds.put(R.id.categories, 6);
        sViewsWithIds.put(R.id.vSubcategoriesContainer, 7);
        sViewsWithIds.put(R.id.subcategories, 8);
        sViewsWithIds.put(R.id.vFooterBanners, 9);
        sViewsWithIds.put(R.id.vArrowCategories, 10);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public FragmentServiceCategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // 11 is the slot count: the two bound LinearLayouts plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentServiceCategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the table above. Here bindings[3] is banners and bindings[10] is
        // vArrowCategories, in the base constructor's parameter order rather than slot order.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[8]
            , (AppBarLayout) bindings[2]
            , (LinearLayout) bindings[10]
            , (AppCompatImageView) bindings[4]
            , (RecyclerView) bindings[9]
            , (NestedScrollView) bindings[5]
            , (LinearLayout) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings read to find slots 0 and 1; the same is done for
        // mboundView1 below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the whole binding, since there is nothing to update
                // piecemeal.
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
        // Accepts any id and value without storing either; the result is true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
