/*
 * Concrete binding for the drawer layout that embeds activity_services as a child binding.
 * Invalidation, pending-binding checks, the lifecycle owner and rebinds are all forwarded to that
 * child. A change the child reports arrives through onFieldChange and is folded into this
 * binding's dirty flags. Bit 0x1 marks a services change and bit 0x2 marks a full invalidation.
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

public class ActivityDynamicTabsDrawerBindingImpl extends ActivityDynamicTabsDrawerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 3 to match the bindings array. Slot 0 (the drawer root) holds an include named
        // activity_services, whose binding goes into slot 2 and is inflated from
        // R.layout.activity_services.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"activity_services"}, new int[] {2}, new int[] {R.layout.activity_services});
        sViewsWithIds = null;
    }

    public ActivityDynamicTabsDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicTabsDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the included services binding at local field id 0, which is
        // the case onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (com.google.android.material.navigation.NavigationView) bindings[1]
            , (dorlelor.app.com.yesmadamservices.databinding.ActivityServicesBinding) bindings[2]
            );
        this.drawerLayout.setTag(null);
        this.navView.setTag(null);
        // Registers services as this binding's child, which is the path its changes take back into
        // onFieldChange.
        setContainedBinding(this.services);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit, then cascades so the included layout is
                // also marked dirty before the rebind request.
                mDirtyFlags = 0x2L;
        }
        services.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, even when this binding's own
        // flags are clear.
        if (services.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout follows the same lifecycle as the
        // drawer.
        services.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is not observed and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeServices((dorlelor.app.com.yesmadamservices.databinding.ActivityServicesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServices(dorlelor.app.com.yesmadamservices.databinding.ActivityServicesBinding Services, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, flags of 0 become 0x1. Returning true tells the caller a rebind
                    // is needed.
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
        // The nested binding's pending work runs in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(services);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): services
        flag 1 (0x2L): null
    flag mapping end*/
}
