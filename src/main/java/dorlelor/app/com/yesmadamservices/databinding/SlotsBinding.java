/*
 * Holds typed, final references to the seven ID-tagged views of R.layout.slots_: two RecyclerViews
 * for dates and slots, a month-year label, and a cancellation-fee container with its label, info
 * icon and sub-heading. The class also provides the bind and inflate factories. The factories
 * without a component pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those
 * overloads call the base bind or inflateInternal with R.layout.slots_ and cast the result. The
 * constructor stores views that a subclass has already cast.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SlotsBinding extends ViewDataBinding {


    /**
     * The four cancellation fields are separate references, so each can be changed on its own: the
     * container, its label, the info icon and the sub-heading.
     */
    public final LinearLayout cancellationFeeContainer;
    public final AppCompatTextView cancellationFeeLabel;
    public final AppCompatImageView cancellationInfo;
    public final AppCompatTextView cancellationSubHeading;
    /**
     * vDates and vSlots are both RecyclerViews; each needs its own adapter and layout manager from
     * the caller before it shows anything.
     */
    public final RecyclerView vDates;
    public final AppCompatTextView vMonthYear;
    public final RecyclerView vSlots;

    protected SlotsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cancellationFeeContainer
        , AppCompatTextView cancellationFeeLabel
        , AppCompatImageView cancellationInfo
        , AppCompatTextView cancellationSubHeading
        , RecyclerView vDates
        , AppCompatTextView vMonthYear
        , RecyclerView vSlots
        ) {
        // The base class receives the root and field count before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancellationFeeContainer = cancellationFeeContainer;
        this.cancellationFeeLabel = cancellationFeeLabel;
        this.cancellationInfo = cancellationInfo;
        this.cancellationSubHeading = cancellationSubHeading;
        this.vDates = vDates;
        this.vMonthYear = vMonthYear;
        this.vSlots = vSlots;
    }


    public static SlotsBinding bind(View view) {
        // Wraps a view already inflated from R.layout.slots_ using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SlotsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root. When it is false, root only supplies layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlotsBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the base bind returns ViewDataBinding; the concrete class is
        // selected by R.layout.slots_.
        return (SlotsBinding)bind(bindingComponent, view, R.layout.slots_);
    }

    @Deprecated
    public static SlotsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The caller's component is passed to inflateInternal along with the parent and attach
        // choice.
        return (SlotsBinding)inflateInternal(inflater, R.layout.slots_, root, attachToRoot, bindingComponent);
    }

    public static SlotsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SlotsBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must add the returned root to a
        // container.
        return (SlotsBinding)inflateInternal(inflater, R.layout.slots_, null, false, bindingComponent);
    }
}
