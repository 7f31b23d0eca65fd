/*
 * Binds a row_products_content_banners tree whose root is the banners RecyclerView. mapBindings
 * receives no id map and a count of 1, so slot 0 holds the root, which the constructor passes on
 * as banners. The only state is a dirty-flag word, set by invalidateAll and cleared by
 * executeBindings. No view is changed during binding.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RowProductsContentBannersBindingImpl extends RowProductsContentBannersBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * The root is the only referenced view and always takes slot 0, so no id entries are needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public RowProductsContentBannersBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private RowProductsContentBannersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[0]
            );
        // banners is the root; its tag is cleared before setRootTag stores this binding on it.
        this.banners.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
