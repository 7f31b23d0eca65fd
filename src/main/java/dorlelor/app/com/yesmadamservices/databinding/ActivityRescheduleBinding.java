/*
 * Declares typed handles for the reschedule screen's views, plus static entry points that build
 * them from the activity_reschedule layout. Each public field is final and is set once by the
 * protected constructor, which a concrete subclass calls with views it has already located. slots
 * holds the binding of an included layout, not a plain View. Callers get an instance either by
 * binding an existing view tree or by inflating the layout, and the three undeprecated overloads
 * each delegate to a deprecated one.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityRescheduleBinding extends ViewDataBinding {

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView note1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView note2;

    /**
     * Binding object for an included layout rather than a View; the concrete subclass observes it
     * as local field 0.
     */
    @NonNull
    public final SlotsBinding slots;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    @NonNull
    public final android.widget.FrameLayout vBeauticianContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vBeauticians;

    @NonNull
    public final android.widget.LinearLayout vCashbackContainer;

    @NonNull
    public final android.widget.LinearLayout vCheckoutContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vDate;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vHeading1;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vHeading2;

    @NonNull
    public final androidx.core.widget.NestedScrollView vNestedScrollView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vRatingLabel;

    @NonNull
    public final android.view.View vRatingLabelBackground;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vSave;

    @NonNull
    public final android.widget.LinearLayout vSlotsContainer;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vTime;

    protected ActivityRescheduleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , androidx.appcompat.widget.AppCompatTextView note1
        , androidx.appcompat.widget.AppCompatTextView note2
        , SlotsBinding slots
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
        , android.widget.FrameLayout vBeauticianContainer
        , androidx.recyclerview.widget.RecyclerView vBeauticians
        , android.widget.LinearLayout vCashbackContainer
        , android.widget.LinearLayout vCheckoutContainer
        , androidx.appcompat.widget.AppCompatTextView vDate
        , androidx.appcompat.widget.AppCompatTextView vHeading1
        , androidx.appcompat.widget.AppCompatTextView vHeading2
        , androidx.core.widget.NestedScrollView vNestedScrollView
        , androidx.appcompat.widget.AppCompatTextView vRatingLabel
        , android.view.View vRatingLabelBackground
        , androidx.appcompat.widget.AppCompatTextView vSave
        , android.widget.LinearLayout vSlotsContainer
        , androidx.appcompat.widget.AppCompatTextView vTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.note1 = note1;
        this.note2 = note2;
        this.slots = slots;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.vBeauticianContainer = vBeauticianContainer;
        this.vBeauticians = vBeauticians;
        this.vCashbackContainer = vCashbackContainer;
        this.vCheckoutContainer = vCheckoutContainer;
        this.vDate = vDate;
        this.vHeading1 = vHeading1;
        this.vHeading2 = vHeading2;
        this.vNestedScrollView = vNestedScrollView;
        this.vRatingLabel = vRatingLabel;
        this.vRatingLabelBackground = vRatingLabelBackground;
        this.vSave = vSave;
        this.vSlotsContainer = vSlotsContainer;
        this.vTime = vTime;
    }

    @NonNull
    public static ActivityRescheduleBinding bind(@NonNull View view) {
        // ViewDataBinding.bind is given the activity_reschedule layout id, so the view must be the
        // root of that layout for the cast to this type to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: when true and root is not null, the inflated
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The result is cast to this type, so the view passed in must come from activity_reschedule; a
     * view from another layout does not yield this binding.
     */
    @NonNull
    @Deprecated
    public static ActivityRescheduleBinding bind(@NonNull View view, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object; the others pass DataBindingUtil.getDefaultComponent()
        // for it.
        return (ActivityRescheduleBinding) ViewDataBinding.bind(component, view, R.layout.activity_reschedule);
    }

    @NonNull
    @Deprecated
    public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_reschedule and binds it in one step. When root is null, LayoutInflater
        // ignores attachToRoot and has no parent to size the layout root against.
        return (ActivityRescheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reschedule, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // view hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRescheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, the same as the three-argument overload with no parent, but with
        // the caller's component.
        return (ActivityRescheduleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reschedule, null, false, component);
    }
}
