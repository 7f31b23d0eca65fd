/*
 * Declares the login sheet's binding type, which holds three nested bindings for the login, OTP
 * and sign-up sections; a subclass supplies them through the protected constructor. Every static
 * inflate and bind method resolves to R.layout.sheet_login. When no binding component is given,
 * they use the one from DataBindingUtil.getDefaultComponent(). The overloads differ only in
 * whether a parent and an attach flag are passed.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SheetLoginBinding extends ViewDataBinding {
  @NonNull
  public final LoginBinding login;

  @NonNull
  public final OtpInputBinding otp;

  @NonNull
  public final SignUpBinding signup;

  protected SheetLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoginBinding login, OtpInputBinding otp, SignUpBinding signup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.login = login;
    this.otp = otp;
    this.signup = signup;
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths end in
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates sheet_login under root and returns the binding made for it. When
    // attachToRoot is false, root only supplies layout parameters.
    return ViewDataBinding.<SheetLoginBinding>inflateInternal(inflater, R.layout.sheet_login, root, attachToRoot, component);
  }

  @NonNull
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SheetLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the caller gets an unattached tree and must add its root view
    // to a container itself.
    return ViewDataBinding.<SheetLoginBinding>inflateInternal(inflater, R.layout.sheet_login, null, false, component);
  }

  public static SheetLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SheetLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from sheet_login; the cast holds only for that layout.
    return (SheetLoginBinding)bind(component, view, R.layout.sheet_login);
  }
}
