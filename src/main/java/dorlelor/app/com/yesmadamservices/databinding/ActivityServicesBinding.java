/*
 * Holds typed references to the services screen's views, plus static factories that build such a
 * holder from the activity_services layout. A subclass passes views it has already located to the
 * protected constructor, which stores them in public final fields that never change afterwards.
 * consultation is the binding of an included layout, not a plain view. The three undeprecated
 * factories delegate to the deprecated ones, which call ViewDataBinding and cast the result to
 * this type.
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

public abstract class ActivityServicesBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView cartItemCount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView cashKaro;

    /**
     * Binding for an included layout; the concrete subclass observes it as local field 0.
     */
    @NonNull
    public final ConsultationBinding consultation;

    @NonNull
    public final android.widget.FrameLayout containerCart;

    @NonNull
    public final android.widget.FrameLayout containerFragment;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filter;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vCheckout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vCheckoutCondition;

    @NonNull
    public final android.widget.LinearLayout vCheckoutContainer;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView vSubcategories;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vTotalAmount;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vTotalItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vTotalTime;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Each parameter is matched by position, so this field order and the argument order in the
     * subclass's super call must agree.
     */
    protected ActivityServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cartItemCount
        , androidx.appcompat.widget.AppCompatImageView cashKaro
        , ConsultationBinding consultation
        , android.widget.FrameLayout containerCart
        , android.widget.FrameLayout containerFragment
        , androidx.appcompat.widget.AppCompatImageView filter
        , androidx.appcompat.widget.Toolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
        , androidx.appcompat.widget.AppCompatTextView vCheckout
        , androidx.appcompat.widget.AppCompatTextView vCheckoutCondition
        , android.widget.LinearLayout vCheckoutContainer
        , androidx.recyclerview.widget.RecyclerView vSubcategories
        , androidx.appcompat.widget.AppCompatTextView vTotalAmount
        , androidx.appcompat.widget.AppCompatTextView vTotalItem
        , androidx.appcompat.widget.AppCompatTextView vTotalTime
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartItemCount = cartItemCount;
        this.cashKaro = cashKaro;
        this.consultation = consultation;
        this.containerCart = containerCart;
        this.containerFragment = containerFragment;
        this.filter = filter;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.vCheckout = vCheckout;
        this.vCheckoutCondition = vCheckoutCondition;
        this.vCheckoutContainer = vCheckoutContainer;
        this.vSubcategories = vSubcategories;
        this.vTotalAmount = vTotalAmount;
        this.vTotalItem = vTotalItem;
        this.vTotalTime = vTotalTime;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityServicesBinding bind(@NonNull View view) {
        // The view must belong to an activity_services layout, because the result of
        // ViewDataBinding.bind is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // If root is null, attachToRoot is ignored and no parent is used to size the layout root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServicesBinding bind(@NonNull View view, @Nullable Object component) {
        // The deprecated overloads take the component as a plain Object; the others pass DataBindingUtil.getDefaultComponent()
        // for it.
        return (ActivityServicesBinding) ViewDataBinding.bind(component, view, R.layout.activity_services);
    }

    @NonNull
    @Deprecated
    public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call, using the component the caller supplies.
        return (ActivityServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_services, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component; the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityServicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null root and false for attachment, so the caller must add the returned root
        // view to a hierarchy itself.
        return (ActivityServicesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_services, null, false, component);
    }
}
