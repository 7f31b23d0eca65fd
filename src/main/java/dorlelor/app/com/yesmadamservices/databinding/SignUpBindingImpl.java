/*
 * Maps an inflated sign_up view tree onto SignUpBinding's seventeen view fields. The public
 * constructor collects the views once with mapBindings. The private constructor casts each array
 * slot to the type the parent expects, tags the root and calls invalidateAll. Unlike a layout with
 * a separate root field, the root here is the public signUpContainer itself. With no variables or
 * observed fields, the rebind cycle only sets and clears mDirtyFlags.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class SignUpBindingImpl extends SignUpBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen IDs take slots 1 to 16. Slot 0 is not listed because mapBindings places the root
        // there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.vName, 2);
        sViewsWithIds.put(R.id.txt_mbnumber, 3);
        sViewsWithIds.put(R.id.vMobile, 4);
        sViewsWithIds.put(R.id.txt_mailid, 5);
        sViewsWithIds.put(R.id.vEmail, 6);
        sViewsWithIds.put(R.id.vGenderContainer, 7);
        sViewsWithIds.put(R.id.vGenderGroup, 8);
        sViewsWithIds.put(R.id.vFemale, 9);
        sViewsWithIds.put(R.id.vMale, 10);
        sViewsWithIds.put(R.id.txt_referid, 11);
        sViewsWithIds.put(R.id.vReferrerCoupon, 12);
        sViewsWithIds.put(R.id.termsLayout, 13);
        sViewsWithIds.put(R.id.check_box, 14);
        sViewsWithIds.put(R.id.terms_and_cond, 15);
        sViewsWithIds.put(R.id.register, 16);
    }

    public SignUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root plus the sixteen ID-mapped views. The highest index used below is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, checkBox
        // reads slot 14, close reads slot 1, and signUpContainer reads slot 0, the root. A slot
        // paired with the wrong cast would throw ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.RadioButton) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            );
        // The root is reached through signUpContainer; its tag is cleared before setRootTag stores
        // this binding on the root view.
        this.signUpContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x1 makes hasPendingBindings true until the scheduled executeBindings
                // resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use when
            // writing it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id and keeps nothing, because this class has no variable fields.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (the local field count is 0), so there is no field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
