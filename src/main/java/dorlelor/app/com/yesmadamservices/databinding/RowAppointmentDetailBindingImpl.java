/*
 * Wires the appointment-detail row, including three nested bindings for its included layouts, and
 * keeps them in step with this binding. The include table puts the booking and delay layouts
 * inside slot 1 and the prime plan layout inside slot 3, so mapBindings returns seven slots.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to all
 * three children. onFieldChange turns a change reported by a child into a dirty bit here.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import dorlelor.app.com.yesmadamservices.R;

public class RowAppointmentDetailBindingImpl extends RowAppointmentDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the containers and 4 to 6 are the included
        // bindings. For example, the first call says that inside slot 1 the booking layout fills
        // slot 4 and the delay layout fills slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(
            1
            , new String[] {"appointment_booking_and_price_details", "delay_pampering_session_on_appointment_details"}
            , new int[] {4, 5}
            , new int[] {R.layout.appointment_booking_and_price_details, R.layout.delay_pampering_session_on_appointment_details});
        sIncludes.setIncludes(
            3
            , new String[] {"row_prime_plan"}
            , new int[] {6}
            , new int[] {R.layout.row_prime_plan});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    // ViewDataBinding constructor
    public RowAppointmentDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    @SuppressLint("VisibleForTests")
    private RowAppointmentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, one per child binding, matching ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (AppointmentBookingAndPriceDetailsBinding) bindings[4]
            , (DelayPamperingSessionOnAppointmentDetailsBinding) bindings[5]
            , (LinearLayoutCompat) bindings[3]
            , (RowPrimePlanBinding) bindings[6]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[1]
            );
        // Makes this binding the child's parent, so rebind requests from the child go through this
        // binding.
        setContainedBinding(this.bookingDetails);
        setContainedBinding(this.delayAppointment);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primeContainer.setTag(null);
        setContainedBinding(this.primePlan);
        this.referMainContainer.setTag(null);
        this.vBookingAndPriceDetailsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no field behind it and is used only for a full invalidation.
                // Each child is invalidated as well, so it also refreshes.
                mDirtyFlags = 0x8L;
        }
        bookingDetails.invalidateAll();
        delayAppointment.invalidateAll();
        primePlan.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts, so even with no flags of its own set, this checks each
        // of the three children in turn.
        if (bookingDetails.hasPendingBindings()) {
            return true;
        }
        if (delayAppointment.hasPendingBindings()) {
            return true;
        }
        if (primePlan.hasPendingBindings()) {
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
        // The owner is passed to each child, so observation in the included layouts follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        bookingDetails.setLifecycleOwner(lifecycleOwner);
        delayAppointment.setLifecycleOwner(lifecycleOwner);
        primePlan.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map as 0 to primePlan, 1 to bookingDetails and 2 to delayAppointment, which
        // set bits 0x1, 0x2 and 0x4. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePrimePlan((RowPrimePlanBinding) object, fieldId);
            case 1 :
                return onChangeBookingDetails((AppointmentBookingAndPriceDetailsBinding) object, fieldId);
            case 2 :
                return onChangeDelayAppointment((DelayPamperingSessionOnAppointmentDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimePlan(RowPrimePlanBinding ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object and is the only case that marks this
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBookingDetails(AppointmentBookingAndPriceDetailsBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDelayAppointment(DelayPamperingSessionOnAppointmentDetailsBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has no expressions of its own, so after clearing its flags it only runs
            // each child's pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(bookingDetails);
        executeBindingsOn(delayAppointment);
        executeBindingsOn(primePlan);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): primePlan
        flag 1 (0x2L): bookingDetails
        flag 2 (0x4L): delayAppointment
        flag 3 (0x8L): null
    flag mapping end*/
}
