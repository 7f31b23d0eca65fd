/*
 * Fills the tie-up form binding's view fields from a 16-slot array built by mapBindings. Slot 0 is
 * the root LinearLayout and slots 1 to 15 are the views with ids in the table. The layout has no
 * includes, no variables and no observed fields, so the dirty state is a single bit. invalidateAll
 * sets that bit, and executeBindings only clears it again, because no expressions are evaluated.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.misc.CirclePageIndicator;

public class ActivityTieUpFormBindingImpl extends ActivityTieUpFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 to 15, and the constructor reads them in the parent's alphabetical order;
     * for example comments is slot 14 and viewPager slot 4.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.vBack, 2);
        sViewsWithIds.put(R.id.vToolbarTitle, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.layDots, 5);
        sViewsWithIds.put(R.id.indicator, 6);
        sViewsWithIds.put(R.id.type, 7);
        sViewsWithIds.put(R.id.name, 8);
        sViewsWithIds.put(R.id.mobile, 9);
        sViewsWithIds.put(R.id.instagram_profile_link_container, 10);
        sViewsWithIds.put(R.id.instagram_profile_link, 11);
        sViewsWithIds.put(R.id.company_name, 12);
        sViewsWithIds.put(R.id.time, 13);
        sViewsWithIds.put(R.id.comments, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }

    public ActivityTieUpFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 16 is one root slot plus fifteen id slots; sIncludes is null because the layout contains
        // no include tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTieUpFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
                , (TextInputEditText) bindings[14]
                , (TextInputEditText) bindings[12]
                , (CirclePageIndicator) bindings[6]
                , (TextInputEditText) bindings[11]
                , (TextInputLayout) bindings[10]
                , (LinearLayout) bindings[5]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[8]
                , (AppCompatTextView) bindings[15]
                , (TextInputEditText) bindings[13]
                , (Toolbar) bindings[1]
                , (TextInputEditText) bindings[7]
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (ViewPager) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root layout.
        this.mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this binding uses, and it marks a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind step, since no views depend on variables.
            mDirtyFlags = 0;
        }
    }
}
