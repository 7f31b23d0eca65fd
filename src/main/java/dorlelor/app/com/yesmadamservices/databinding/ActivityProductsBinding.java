/*
 * Holds typed references to the products screen's views: a RecyclerView list, a floating menu
 * button, checkout controls and total labels. Instances come from layout activity_products through
 * the static inflate overloads or from an existing view through bind; the forms without a
 * component argument pass the default component to the deprecated forms, which call into
 * ViewDataBinding. Fields are final and set once by the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityProductsBinding extends ViewDataBinding {

    /**
     * Views arrive in alphabetical order of field name; a subclass must map each looked-up view to
     * the matching position, since a swap of two AppCompatTextViews such as totalAmount and
     * totalItem would still compile.
     */
    protected ActivityProductsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back, AppCompatTextView checkout, LinearLayout checkoutContainer, RecyclerView content, FloatingActionButton menu, AppCompatTextView totalAmount, AppCompatTextView totalItem, AppCompatTextView vCheckoutCondition) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.checkout = checkout;
        this.checkoutContainer = checkoutContainer;
        this.content = content;
        this.menu = menu;
        this.totalAmount = totalAmount;
        this.totalItem = totalItem;
        this.vCheckoutCondition = vCheckoutCondition;
    }

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatTextView checkout;

    @NonNull
    public final LinearLayout checkoutContainer;

    /**
     * content is the list view, not a layout container; its adapter is not set here.
     */
    @NonNull
    public final RecyclerView content;

    @NonNull
    public final FloatingActionButton menu;

    @NonNull
    public final AppCompatTextView totalAmount;

    @NonNull
    public final AppCompatTextView totalItem;

    @NonNull
    public final AppCompatTextView vCheckoutCondition;

    /**
     * With attachToRoot false the inflated tree is only sized against root and not added to it.
     */
    @NonNull
    public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_products, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attachment.
     */
    @NonNull
    @Deprecated
    public static ActivityProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityProductsBinding>inflateInternal(inflater, R.layout.activity_products, null, false, component);
    }

    public static ActivityProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base result, so the view must have been inflated from activity_products.
     */
    @Deprecated
    public static ActivityProductsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProductsBinding) ViewDataBinding.bind(component, view, R.layout.activity_products);
    }
}
