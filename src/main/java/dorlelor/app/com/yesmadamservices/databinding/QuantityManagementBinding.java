/*
 * Holds direct references to the four views of the quantity management layout and offers static
 * factories that inflate R.layout.quantity_management or attach to an already inflated view.
 * Factories without a component forward DataBindingUtil's default component to their deprecated
 * twins, which call ViewDataBinding.inflateInternal or bind and cast the result to this type.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class QuantityManagementBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerQuantity;
    @NonNull
    public final FrameLayout decrease;
    @NonNull
    public final FrameLayout increase;
    @NonNull
    public final AppCompatTextView quantity;

    /**
     * Fields are final and set once from views the subclass has located, so the binding stays tied
     * to one inflated tree; the superclass receives _localFieldCount for its observable-field
     * tracking.
     */
    protected QuantityManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout containerQuantity, FrameLayout decrease, FrameLayout increase,
            AppCompatTextView quantity) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerQuantity = containerQuantity;
        this.decrease = decrease;
        this.increase = increase;
        this.quantity = quantity;
    }

    @NonNull
    public static QuantityManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuantityManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the view is added to root; a given root also supplies its
        // layout params.
        return (QuantityManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quantity_management, root, attachToRoot, component);
    }

    @NonNull
    public static QuantityManagementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static QuantityManagementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and false, so the view is returned detached.
        return (QuantityManagementBinding) ViewDataBinding.inflateInternal(inflater, R.layout.quantity_management, null, false, component);
    }

    public static QuantityManagementBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuantityManagementBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated quantity_management layout; the cast assumes
        // the mapper returns the matching subclass.
        return (QuantityManagementBinding)bind(component, view, R.layout.quantity_management);
    }
}
