/*
 * Connects the thanks_donate view tree to ThanksDonateBinding. mapBindings walks the tree once
 * and, guided by sViewsWithIds, fills four slots: the root LinearLayoutCompat at 0 and the card,
 * player and share text at 1 to 3. The private constructor then routes the slots into fields.
 * mDirtyFlags is locked on this object: invalidateAll raises it, hasPendingBindings tests it and
 * executeBindings, which binds no values, drops it to 0.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import dorlelor.app.com.yesmadamservices.R;

public class ThanksDonateBindingImpl extends ThanksDonateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // share_on_whats_app is slot 3, but its field comes first in the superclass constructor,
        // so bindings[3] leads the argument list.
        sViewsWithIds.put(R.id.videoContainer, 1);
        sViewsWithIds.put(R.id.youtube, 2);
        sViewsWithIds.put(R.id.share_on_whats_app, 3);
    }
    /**
     * Kept here because the superclass has no field for the root view.
     */
    @NonNull
    private final LinearLayoutCompat mboundView0;
    /**
     * Starts at -1 so that hasPendingBindings reports true from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ThanksDonateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThanksDonateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (CardView) bindings[1]
            , (YouTubePlayerView) bindings[2]
            );
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the root view's tag after mapBindings has used it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
