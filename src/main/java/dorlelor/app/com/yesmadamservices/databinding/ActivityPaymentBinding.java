/*
 * Holds typed references to the payment screen's views, including paymentContent, the binding
 * object of an included layout rather than a plain view. Static inflate and bind overloads build
 * an instance from layout activity_payment; the forms without a component argument fetch the
 * default component and forward to the deprecated forms, which call into ViewDataBinding. All
 * fields are set once by the protected constructor and stay fixed.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observed fields the subclass tracks; the concrete subclass
     * passes 1 so the included binding can report changes.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount, ContentPaymentBinding paymentContent, Toolbar toolbar, AppCompatTextView toolbarTitle, AppCompatTextView vPay, LinearLayout vPayContainer, LinearLayout vPayMainContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paymentContent = paymentContent;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.vPay = vPay;
        this.vPayContainer = vPayContainer;
        this.vPayMainContainer = vPayMainContainer;
    }

    /**
     * The included layout's views are reached through this binding's own fields, not through the
     * outer one.
     */
    @NonNull
    public final ContentPaymentBinding paymentContent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @NonNull
    public final AppCompatTextView vPay;

    @NonNull
    public final LinearLayout vPayContainer;

    @NonNull
    public final LinearLayout vPayMainContainer;

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated in favour of the overload above, which supplies the default component.
     */
    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }

    /**
     * Expects a view inflated from activity_payment; the result is cast to this type.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPaymentBinding) ViewDataBinding.bind(component, view, R.layout.activity_payment);
    }
}
