/*
 * Holds direct references to the nine views of the OTP input layout, among them four separate
 * digit fields, and offers static factories that inflate R.layout.otp_input or attach to an
 * already inflated view. Factories without a component forward DataBindingUtil's default component
 * to their deprecated twins. Those call ViewDataBinding.inflateInternal or bind and cast the
 * result, and the concrete subclass's constructor fills the final fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class OtpInputBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView close;
    @NonNull
    public final AppCompatEditText digit1;
    @NonNull
    public final AppCompatEditText digit2;
    @NonNull
    public final AppCompatEditText digit3;
    @NonNull
    public final AppCompatEditText digit4;
    @NonNull
    public final FrameLayout otpContainer;
    @NonNull
    public final LinearLayout otpTextLayout;
    @NonNull
    public final AppCompatTextView vMobile;
    @NonNull
    public final AppCompatTextView vResendOtp;

    /**
     * Each view is assigned once and the fields are final, so a binding stays tied to the one tree
     * it was built from; digit1 to digit4 are separate fields with no array over them.
     */
    protected OtpInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView close, AppCompatEditText digit1, AppCompatEditText digit2,
            AppCompatEditText digit3, AppCompatEditText digit4, FrameLayout otpContainer,
            LinearLayout otpTextLayout, AppCompatTextView vMobile,
            AppCompatTextView vResendOtp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.otpContainer = otpContainer;
        this.otpTextLayout = otpTextLayout;
        this.vMobile = vMobile;
        this.vResendOtp = vResendOtp;
    }

    @NonNull
    public static OtpInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtpInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root; root, when given,
        // supplies layout params.
        return (OtpInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.otp_input, root, attachToRoot, component);
    }

    @NonNull
    public static OtpInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static OtpInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and false, so the view is returned detached for the caller to place.
        return (OtpInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.otp_input, null, false, component);
    }

    public static OtpInputBinding bind(@NonNull View view) {
        // Uses the default component, so a component set globally through DataBindingUtil applies
        // here as well.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated otp_input layout; the cast relies on the mapper
        // returning the matching subclass.
        return (OtpInputBinding)bind(component, view, R.layout.otp_input);
    }
}
