/*
 * Binds the toolbar_with_appbar view tree to ToolbarWithAppbarBinding. One mapBindings pass,
 * driven by sViewsWithIds, puts the root AppBarLayout in slot 0, the Toolbar in 1, title in 2 and
 * back in 3. The private constructor passes these in the superclass's field order. mDirtyFlags is
 * kept under this object's lock: invalidateAll raises it, hasPendingBindings reads it and
 * executeBindings, which sets no view values, resets it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public class ToolbarWithAppbarBindingImpl extends ToolbarWithAppbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.back, 3);
    }
    private long mDirtyFlags = -1L;

    public ToolbarWithAppbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ToolbarWithAppbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field order appBar, back, title, toolbar maps to slots 0, 3, 2, 1.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (Toolbar) bindings[1]
            );
        // appBar is the root view, so this clears the root's tag after mapBindings has read it.
        this.appBar.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id; no value is kept.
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
}
