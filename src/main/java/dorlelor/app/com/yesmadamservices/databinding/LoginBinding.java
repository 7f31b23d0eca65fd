/*
 * Holds direct references to the five views of the login layout and offers static factories that
 * either inflate R.layout.login or attach to an already inflated view. Each factory without a
 * component argument forwards the default component to its deprecated twin. That twin calls
 * ViewDataBinding.inflateInternal or bind and casts the result, and the concrete subclass's
 * constructor fills the final fields.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public abstract class LoginBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatTextView login;
    @NonNull
    public final LinearLayout loginContainer;
    @NonNull
    public final TextInputEditText mobile;
    @NonNull
    public final LinearLayoutCompat vTrueCaller;

    /**
     * Fields are assigned once here from views the subclass has already located, so they stay
     * fixed for the life of the binding; _localFieldCount goes to the superclass for its
     * observable-field tracking.
     */
    protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView close, AppCompatTextView login, LinearLayout loginContainer,
            TextInputEditText mobile, LinearLayoutCompat vTrueCaller) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.login = login;
        this.loginContainer = loginContainer;
        this.mobile = mobile;
        this.vTrueCaller = vTrueCaller;
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // When root is given it supplies layout params for the inflated root; attachToRoot decides
        // whether the view is also added to it.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login, root, attachToRoot, component);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes no parent and false, so the view comes back detached and the caller must add it
        // somewhere.
        return (LoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login, null, false, component);
    }

    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated login layout; the cast assumes the mapper
        // returns a LoginBinding for that layout id.
        return (LoginBinding)bind(component, view, R.layout.login);
    }
}
