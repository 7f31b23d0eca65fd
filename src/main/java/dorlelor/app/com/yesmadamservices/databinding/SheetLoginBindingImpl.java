/*
 * Implements the login sheet binding by placing three included layouts (login, sign_up, otp_input)
 * in slots 2 to 4, inside the LinearLayout in slot 1. Each of them is linked to this binding as a
 * contained child. Change reports about the children set one bit each in mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through to
 * all three children, so the sheet and its includes rebind together. The parent has no variables
 * of its own, so a binding pass only clears its flags and runs the children's pending bindings.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public class SheetLoginBindingImpl extends SheetLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // setIncludes(1, ...) says that the three includes sit inside slot 1. Each include is
        // matched by its layout tag name to a slot (2, 3, 4) and to a layout resource, in the same
        // array order.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"login", "sign_up", "otp_input"},
            new int[] {2, 3, 4},
            new int[] { R.layout.login,
                R.layout.sign_up,
                R.layout.otp_input});
        // No plain views are looked up by id here, so the id map is null.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public SheetLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SheetLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // A local field count of 3 reserves field ids 0 to 2 for the children. The constructor
        // order is login, otp, signup, which takes slots 2, 4 and 3.
        super(bindingComponent, root, 3
            , (dorlelor.app.com.yesmadamservices.databinding.LoginBinding) bindings[2]
            , (dorlelor.app.com.yesmadamservices.databinding.OtpInputBinding) bindings[4]
            , (dorlelor.app.com.yesmadamservices.databinding.SignUpBinding) bindings[3]
            );
        // setContainedBinding links a child to this binding, so a rebind request from the child is
        // routed through this parent.
        setContainedBinding(this.login);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.otp);
        setContainedBinding(this.signup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is flag 3, this binding's own flag. The child bits 0x1 to 0x4 stay clear,
                // because the child invalidateAll calls below mark each child directly.
                mDirtyFlags = 0x8L;
        }
        login.invalidateAll();
        signup.invalidateAll();
        otp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending whenever any child is pending, so a check before
        // executePendingBindings also sees nested work.
        if (login.hasPendingBindings()) {
            return true;
        }
        if (signup.hasPendingBindings()) {
            return true;
        }
        if (otp.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so all three observe under the sheet's lifecycle.
        login.setLifecycleOwner(lifecycleOwner);
        signup.setLifecycleOwner(lifecycleOwner);
        otp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping: 0 is otp, 1 is signup and 2 is login. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOtp((dorlelor.app.com.yesmadamservices.databinding.OtpInputBinding) object, fieldId);
            case 1 :
                return onChangeSignup((dorlelor.app.com.yesmadamservices.databinding.SignUpBinding) object, fieldId);
            case 2 :
                return onChangeLogin((dorlelor.app.com.yesmadamservices.databinding.LoginBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtp(dorlelor.app.com.yesmadamservices.databinding.OtpInputBinding Otp, int fieldId) {
        // fieldId 0 means the whole child changed. In that case bit 0x1 is set, and returning true
        // asks the base class for a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSignup(dorlelor.app.com.yesmadamservices.databinding.SignUpBinding Signup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same pattern with bit 0x2. For example, starting from clean flags, a signup
                    // change leaves mDirtyFlags at 2.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLogin(dorlelor.app.com.yesmadamservices.databinding.LoginBinding Login, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same pattern with bit 0x4. A login change after an otp change gives 0x1 |
                    // 0x4 = 5.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run. A change raised during the
            // children's pass therefore sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings within this same pass.
        executeBindingsOn(login);
        executeBindingsOn(signup);
        executeBindingsOn(otp);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otp
        flag 1 (0x2L): signup
        flag 2 (0x4L): login
        flag 3 (0x8L): null
    flag mapping end*/
}
