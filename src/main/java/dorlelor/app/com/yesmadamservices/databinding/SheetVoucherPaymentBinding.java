/*
 * Holds typed, final references to the five ID-tagged views of R.layout.sheet_voucher_payment:
 * close icon, description, pay text, pay container and price. It also supplies the bind and
 * inflate factories. Each non-deprecated factory supplies DataBindingUtil.getDefaultComponent()
 * and delegates to a deprecated overload. That overload calls ViewDataBinding.bind or
 * inflateInternal with this layout ID and casts the result. A subclass must supply views already
 * cast to the declared types, and the constructor only stores them.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetVoucherPaymentBinding extends ViewDataBinding {


    public final AppCompatImageView close;
    public final AppCompatTextView description;
    public final AppCompatTextView pay;
    /**
     * The pay container is typed as the material AppBarLayout, so casts in the subclass must
     * produce that exact type.
     */
    public final AppBarLayout payContainer;
    public final AppCompatTextView price;

    protected SheetVoucherPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView close
        , AppCompatTextView description
        , AppCompatTextView pay
        , AppBarLayout payContainer
        , AppCompatTextView price
        ) {
        // The base class receives the root view and the observed-field count; the view fields are
        // assigned only after that call.
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.description = description;
        this.pay = pay;
        this.payContainer = payContainer;
        this.price = price;
    }


    /**
     * The non-deprecated entry point. The component comes from DataBindingUtil.getDefaultComponent() instead of from the caller.
     */
    public static SheetVoucherPaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SheetVoucherPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is used here; the deprecated overload with an explicit component
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetVoucherPaymentBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the base bind returns ViewDataBinding, and the concrete
        // object is chosen from R.layout.sheet_voucher_payment.
        return (SheetVoucherPaymentBinding)bind(bindingComponent, view, R.layout.sheet_voucher_payment);
    }

    @Deprecated
    public static SheetVoucherPaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root is used only for layout params, and the caller must add
        // the returned view itself.
        return (SheetVoucherPaymentBinding)inflateInternal(inflater, R.layout.sheet_voucher_payment, root, attachToRoot, bindingComponent);
    }

    public static SheetVoucherPaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SheetVoucherPaymentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with a null parent and no attaching, so the returned root has no container
        // layout params.
        return (SheetVoucherPaymentBinding)inflateInternal(inflater, R.layout.sheet_voucher_payment, null, false, bindingComponent);
    }
}
