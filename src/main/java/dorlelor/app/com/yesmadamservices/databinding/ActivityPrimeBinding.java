/*
 * Holds typed references to the prime screen's views plus primeContent, the binding of an included
 * layout. The inflate overloads build an instance from layout activity_prime and bind wraps an
 * existing view; those without a component argument supply the default component and forward to
 * the deprecated ones. Every field is final and assigned once in the protected constructor, so
 * references stay valid for the binding's lifetime.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityPrimeBinding extends ViewDataBinding {

    /**
     * The concrete subclass passes 1 for _localFieldCount, one observed slot for the included
     * binding; views are given in alphabetical field order.
     */
    protected ActivityPrimeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back, PrimeContentBinding primeContent, Toolbar toolbar, AppCompatTextView vAmount, AppCompatTextView vContinue, AppCompatTextView vPayNow, AppCompatTextView vSkip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.primeContent = primeContent;
        this.toolbar = toolbar;
        this.vAmount = vAmount;
        this.vContinue = vContinue;
        this.vPayNow = vPayNow;
        this.vSkip = vSkip;
    }

    @NonNull
    public final AppCompatImageView back;

    /**
     * A nested binding, not a view; its own fields reach the included layout's views.
     */
    @NonNull
    public final PrimeContentBinding primeContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView vAmount;

    @NonNull
    public final AppCompatTextView vContinue;

    @NonNull
    public final AppCompatTextView vPayNow;

    @NonNull
    public final AppCompatTextView vSkip;

    @NonNull
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both root and attachToRoot are handed to inflation unchanged; passing false keeps the new
     * tree out of root.
     */
    @NonNull
    @Deprecated
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_prime, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPrimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPrimeBinding>inflateInternal(inflater, R.layout.activity_prime, null, false, component);
    }

    public static ActivityPrimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base result, so the view must come from activity_prime.
     */
    @Deprecated
    public static ActivityPrimeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPrimeBinding) ViewDataBinding.bind(component, view, R.layout.activity_prime);
    }
}
