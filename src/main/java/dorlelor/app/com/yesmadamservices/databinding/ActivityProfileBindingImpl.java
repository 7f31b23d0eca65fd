/*
 * Maps the activity_profile layout onto the parent's forty view fields. The public constructor
 * walks the root with mapBindings using an id-to-slot table, and the private one casts each slot
 * and passes the slots on in the parent's alphabetical parameter order. With no variables or
 * observable fields, the binding cycle only tracks a dirty flag: construction marks it,
 * requestRebind schedules executeBindings, and that call clears it.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is kept for the root, and the ids take slots 1 to 40. For example,
        // R.id.anniversary_date is slot 37, yet it is the first view the constructor passes,
        // because the parent sorts its parameters by name.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.save, 2);
        sViewsWithIds.put(R.id.edit_profile_label, 3);
        sViewsWithIds.put(R.id.top_details_container, 4);
        sViewsWithIds.put(R.id.profile_pic, 5);
        sViewsWithIds.put(R.id.name_label, 6);
        sViewsWithIds.put(R.id.profile_progress, 7);
        sViewsWithIds.put(R.id.profile_complete_percentage, 8);
        sViewsWithIds.put(R.id.edit, 9);
        sViewsWithIds.put(R.id.profile_container, 10);
        sViewsWithIds.put(R.id.mobile_label, 11);
        sViewsWithIds.put(R.id.email_label, 12);
        sViewsWithIds.put(R.id.gender_label, 13);
        sViewsWithIds.put(R.id.date_of_birth_label, 14);
        sViewsWithIds.put(R.id.marital_status_label, 15);
        sViewsWithIds.put(R.id.anniversary_date_label_container, 16);
        sViewsWithIds.put(R.id.anniversary_date_label, 17);
        sViewsWithIds.put(R.id.gift, 18);
        sViewsWithIds.put(R.id.edit_profile_container, 19);
        sViewsWithIds.put(R.id.name, 20);
        sViewsWithIds.put(R.id.email, 21);
        sViewsWithIds.put(R.id.date_of_birth_container, 22);
        sViewsWithIds.put(R.id.date_of_birth, 23);
        sViewsWithIds.put(R.id.male_container, 24);
        sViewsWithIds.put(R.id.male_icon, 25);
        sViewsWithIds.put(R.id.male_label, 26);
        sViewsWithIds.put(R.id.female_container, 27);
        sViewsWithIds.put(R.id.female_icon, 28);
        sViewsWithIds.put(R.id.female_label, 29);
        sViewsWithIds.put(R.id.single_container, 30);
        sViewsWithIds.put(R.id.single_icon, 31);
        sViewsWithIds.put(R.id.single_label, 32);
        sViewsWithIds.put(R.id.married_container, 33);
        sViewsWithIds.put(R.id.married_icon, 34);
        sViewsWithIds.put(R.id.married_label, 35);
        sViewsWithIds.put(R.id.anniversary_date_container, 36);
        sViewsWithIds.put(R.id.anniversary_date, 37);
        sViewsWithIds.put(R.id.terms_and_conditions_container, 38);
        sViewsWithIds.put(R.id.terms_and_conditions_check, 39);
        sViewsWithIds.put(R.id.terms_and_conditions_label, 40);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the highest slot, 40, plus one, so the root and all forty ids fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to watch, which is why
        // onFieldChange below never has work to do.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (android.widget.FrameLayout) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (android.widget.FrameLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[30]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[39]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            );
        // The root is the only view not exposed through the parent. Its tag is cleared after
        // mapping, and setRootTag then records this binding on the root so the binding can be
        // found from that view later.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here makes one pass of executeBindings follow construction,
        // even though nothing is bound.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock before scheduling, so hasPendingBindings reports true
     * until executeBindings has run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock as the writers; any nonzero value, including the initial
     * -1, counts as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist for this layout, so any id is accepted and the value is ignored; the true
     * result reports the call as handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    /**
     * Returning false means no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0; with no expressions there are no views to update, so
     * hasPendingBindings turns false after this.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
