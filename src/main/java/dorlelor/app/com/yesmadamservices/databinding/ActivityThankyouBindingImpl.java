/*
 * Connects the thank-you screen's view tree to typed fields and keeps six nested layout bindings
 * in step with this one. The static include table and id table tell mapBindings which slots of an
 * 11-entry array hold which views. The private constructor hands those slots to the parent class
 * and registers each nested binding as contained by this one. mDirtyFlags uses bits 0x1 to 0x20
 * for one nested binding each and 0x40 for a full invalidate. Invalidation, pending checks, the
 * lifecycle owner and execution are each passed on to all six nested bindings, and no variables
 * are bound here.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class ActivityThankyouBindingImpl extends ActivityThankyouBinding {

    /**
     * Slot 1, a LinearLayoutCompat, hosts the confirmation include in slot 3. Slot 2 hosts the
     * donate, order-track, consultation, alert and banners includes in slots 4 to 8, in that
     * order.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the two plain views with ids to slots 9 and 10; these reach the parent constructor as
     * the back image and the checkAppointment text.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayoutCompat mboundView0;
    private final LinearLayoutCompat mboundView1;
    private final LinearLayoutCompat mboundView2;
    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll sets it to 0x40.
     */
    private long mDirtyFlags = -1L;

    static {
        // The size 11 must equal the count passed to mapBindings in the public constructor, or the
        // slot indices used below would not fit.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, new String[]{"thanks_confirmation"}, new int[]{3}, new int[]{R.layout.thanks_confirmation});
        sIncludes.setIncludes(2, new String[]{"thanks_donate", "thanks_order_track", "thanks_consultation", "thanks_alert", "thanks_banners"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.thanks_donate, R.layout.thanks_order_track, R.layout.thanks_consultation, R.layout.thanks_alert, R.layout.thanks_banners});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 9);
        sViewsWithIds.put(R.id.checkAppointment, 10);
    }

    public ActivityThankyouBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree and fills an 11-slot array using the two tables,
        // which the private constructor then reads by index.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private ActivityThankyouBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the local field count, one per nested binding; these are the localFieldId
        // values 0 to 5 that onFieldChange handles. Arguments follow the parent's parameter order,
        // not slot order; for example alert comes from slot 7 and banners from slot 8.
        super(bindingComponent, root, 6,
                (ThanksAlertBinding) bindings[7],
                (AppCompatImageView) bindings[9],
                (ThanksBannersBinding) bindings[8],
                (AppCompatTextView) bindings[10],
                (ThanksConfirmationBinding) bindings[3],
                (ThanksConsultationBinding) bindings[6],
                (ThanksDonateBinding) bindings[4],
                (ThanksOrderTrackBinding) bindings[5]);
        // Each nested binding is registered with this binding as its container; track is
        // registered further down, after the root views are read.
        setContainedBinding(this.alert);
        setContainedBinding(this.banners);
        setContainedBinding(this.confirmed);
        setContainedBinding(this.consultation);
        setContainedBinding(this.donate);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to find this view, and does the same for the other
        // two root layouts.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.track);
        // Links this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);

        // Marks everything dirty and asks for the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 rather than OR-ing it drops any pending child bits, because a full
            // rebind covers them; the six children are then invalidated one by one.
            mDirtyFlags = 0x40L;
        }
        confirmed.invalidateAll();
        donate.invalidateAll();
        track.invalidateAll();
        consultation.invalidateAll();
        alert.invalidateAll();
        banners.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first and each child after that; the first dirty one ends the
            // search with true, and false means all seven are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (confirmed.hasPendingBindings()) {
            return true;
        }
        if (donate.hasPendingBindings()) {
            return true;
        }
        if (track.hasPendingBindings()) {
            return true;
        }
        if (consultation.hasPendingBindings()) {
            return true;
        }
        if (alert.hasPendingBindings()) {
            return true;
        }
        if (banners.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything, because executeBindings reads no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the nested binding and its dirty bit: 0 is alert (0x1), 1 banners
        // (0x2), 2 consultation (0x4), 3 donate (0x8), 4 confirmed (0x10), 5 track (0x20). Any
        // other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAlert((ThanksAlertBinding) object, fieldId);
            case 1:
                return onChangeBanners((ThanksBannersBinding) object, fieldId);
            case 2:
                return onChangeConsultation((ThanksConsultationBinding) object, fieldId);
            case 3:
                return onChangeDonate((ThanksDonateBinding) object, fieldId);
            case 4:
                return onChangeConfirmed((ThanksConfirmationBinding) object, fieldId);
            case 5:
                return onChangeTrack((ThanksOrderTrackBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAlert(ThanksAlertBinding Alert, int fieldId) {
        // fieldId 0 stands for a change to the whole observed binding; any other field id is
        // ignored and returns false. The five handlers below follow the same pattern with their
        // own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBanners(ThanksBannersBinding Banners, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConsultation(ThanksConsultationBinding Consultation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDonate(ThanksDonateBinding Donate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirmed(ThanksConfirmationBinding Confirmed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTrack(ThanksOrderTrackBinding Track, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is set on this binding first and then on each of the six nested bindings, so
        // LiveData in any of them sees the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        confirmed.setLifecycleOwner(lifecycleOwner);
        donate.setLifecycleOwner(lifecycleOwner);
        track.setLifecycleOwner(lifecycleOwner);
        consultation.setLifecycleOwner(lifecycleOwner);
        alert.setLifecycleOwner(lifecycleOwner);
        banners.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change that comes in while they
            // execute sets a bit again and is not lost.
            mDirtyFlags = 0;
        }
        // Runs each nested binding's pending bindings now, in the same order that invalidateAll
        // uses.
        ViewDataBinding.executeBindingsOn(confirmed);
        ViewDataBinding.executeBindingsOn(donate);
        ViewDataBinding.executeBindingsOn(track);
        ViewDataBinding.executeBindingsOn(consultation);
        ViewDataBinding.executeBindingsOn(alert);
        ViewDataBinding.executeBindingsOn(banners);
    }
}
