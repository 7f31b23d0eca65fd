/*
 * Connects the menu layout's views to the LayoutMenuBinding fields once, when the binding is
 * built, and then keeps only a dirty flag, because it has no variables or expressions to evaluate.
 * The public constructor calls mapBindings to walk the inflated tree into a 41-slot array. The
 * private constructor hands each slot, cast to its widget type, to the superclass in that class's
 * parameter order, then marks everything invalid. invalidateAll, hasPendingBindings and
 * executeBindings share mDirtyFlags: it is set to 1 on invalidation, reported as pending while
 * nonzero, and cleared when the rebind runs.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import dorlelor.app.com.yesmadamservices.R;

public class LayoutMenuBindingImpl extends LayoutMenuBinding {
    /**
     * Null, so mapBindings maps no included layouts into the array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; it is filled once in the static block,
     * before any instance can be built.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slots 0 and 1 have no entry in sViewsWithIds, so mapBindings finds them by their marker
     * tags; they are kept here so those tags can be cleared.
     */
    private final LinearLayoutCompat mboundView0;
    private final LinearLayoutCompat mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 2 because 0 and 1 are taken by the tagged views. Each slot number must
        // match a cast in the private constructor: for example, R.id.back goes to slot 2 and is
        // passed as the AppCompatImageView argument.
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.sign_up_container, 3);
        sViewsWithIds.put(R.id.login_container, 4);
        sViewsWithIds.put(R.id.profile_container, 5);
        sViewsWithIds.put(R.id.profile_pic, 6);
        sViewsWithIds.put(R.id.user_name, 7);
        sViewsWithIds.put(R.id.profile, 8);
        sViewsWithIds.put(R.id.scroll, 9);
        sViewsWithIds.put(R.id.join_prime_container, 10);
        sViewsWithIds.put(R.id.join_prime, 11);
        sViewsWithIds.put(R.id.cart, 12);
        sViewsWithIds.put(R.id.refer, 13);
        sViewsWithIds.put(R.id.blog, 14);
        sViewsWithIds.put(R.id.product_container, 15);
        sViewsWithIds.put(R.id.product_sub_menu, 16);
        sViewsWithIds.put(R.id.product_sub_menu_arrow, 17);
        sViewsWithIds.put(R.id.product_sub_menu_items_container, 18);
        sViewsWithIds.put(R.id.product, 19);
        sViewsWithIds.put(R.id.product_history, 20);
        sViewsWithIds.put(R.id.remedies, 21);
        sViewsWithIds.put(R.id.tie_up, 22);
        sViewsWithIds.put(R.id.franchise, 23);
        sViewsWithIds.put(R.id.privacy_policy, 24);
        sViewsWithIds.put(R.id.about_us, 25);
        sViewsWithIds.put(R.id.gift_vouchers, 26);
        sViewsWithIds.put(R.id.faq, 27);
        sViewsWithIds.put(R.id.share, 28);
        sViewsWithIds.put(R.id.contact_us, 29);
        sViewsWithIds.put(R.id.settings, 30);
        sViewsWithIds.put(R.id.logout_divider, 31);
        sViewsWithIds.put(R.id.logout, 32);
        sViewsWithIds.put(R.id.feedback_container, 33);
        sViewsWithIds.put(R.id.send_feedback, 34);
        sViewsWithIds.put(R.id.version_code, 35);
        sViewsWithIds.put(R.id.user_data_container, 36);
        sViewsWithIds.put(R.id.appointments, 37);
        sViewsWithIds.put(R.id.address, 38);
        sViewsWithIds.put(R.id.wallet, 39);
        sViewsWithIds.put(R.id.subscription, 40);
    }


    public LayoutMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 41 is one more than the largest slot, 40 for R.id.subscription, so adding a view needs
        // both a new entry and a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private LayoutMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields are registered. Arguments follow the superclass
        // parameter order, not slot order: the first is slot 25 (R.id.about_us) and the second is
        // slot 38 (R.id.address). A view of another type under one of these ids makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[38]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[37]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[29]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[33]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[32]
            , (android.view.View) bindings[31]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[20]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[30]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[40]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[39]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Removes the marker tags mapBindings used to find slots 0 and 1; setRootTag then stores
        // this binding on the root so DataBindingUtil.getBinding can find it from the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Called outside the lock; it schedules executeBindings to run later instead of running it
        // here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variable fields, so nothing is stored and true is reported for any id.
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
            // With nothing to evaluate, resetting the flag is the whole rebind, and it makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
