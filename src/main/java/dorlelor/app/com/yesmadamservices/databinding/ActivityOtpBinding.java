/*
 * Holds typed references to the OTP screen's views and builds them from layout activity_otp. The
 * inflate overloads without a component argument pass the default binding component to the
 * deprecated overloads, which call inflateInternal; bind works the same way for an already
 * inflated view and casts the result. Field values arrive through the protected constructor, which
 * a concrete subclass calls once with views already looked up, so the fields never change after
 * construction.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityOtpBinding extends ViewDataBinding {

    /**
     * Parameters are in alphabetical order of field name rather than screen order, so callers must
     * pass views by that position; digit1 to digit4 are the four editable digit fields.
     */
    protected ActivityOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView didNotReceiveLabel, AppCompatEditText digit1, AppCompatEditText digit2, AppCompatEditText digit3, AppCompatEditText digit4, AppCompatTextView message, AppCompatTextView mobile, AppCompatTextView resendOtp, AppCompatTextView retryTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.didNotReceiveLabel = didNotReceiveLabel;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.message = message;
        this.mobile = mobile;
        this.resendOtp = resendOtp;
        this.retryTimer = retryTimer;
    }

    @NonNull
    public final AppCompatTextView didNotReceiveLabel;

    @NonNull
    public final AppCompatEditText digit1;

    @NonNull
    public final AppCompatEditText digit2;

    @NonNull
    public final AppCompatEditText digit3;

    @NonNull
    public final AppCompatEditText digit4;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatTextView mobile;

    @NonNull
    public final AppCompatTextView resendOtp;

    @NonNull
    public final AppCompatTextView retryTimer;

    /**
     * root and attachToRoot are passed through to inflation unchanged.
     */
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_otp, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, the same as passing null and false to the
     * overload above.
     */
    @NonNull
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityOtpBinding>inflateInternal(inflater, R.layout.activity_otp, null, false, component);
    }

    /**
     * For a view already inflated from activity_otp; the cast assumes the base class returned a
     * binding of that layout.
     */
    public static ActivityOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityOtpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityOtpBinding) ViewDataBinding.bind(component, view, R.layout.activity_otp);
    }
}
