/*
 * Holds typed references to the sixteen views of the activity_registration layout and provides
 * static factories that inflate or bind it. The constructor only stores the views handed to it, in
 * parameter order, so a subclass decides which view fills each field. The public inflate and bind
 * shortcuts pass the default component to the deprecated overloads, which call the library with
 * the layout id fixed.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView applyReferralCode;

  @NonNull
  public final AppCompatCheckBox checkTermsAndConditions;

  @NonNull
  public final TextInputEditText email;

  /**
   * Female and male each come as a card, icon and label trio, so a caller toggling one option has
   * three views to update for it.
   */
  @NonNull
  public final CardView femaleContainer;

  @NonNull
  public final AppCompatImageView femaleIcon;

  @NonNull
  public final AppCompatTextView femaleLabel;

  @NonNull
  public final AppCompatImageView loaderReferralCode;

  @NonNull
  public final CardView maleContainer;

  @NonNull
  public final AppCompatImageView maleIcon;

  @NonNull
  public final AppCompatTextView maleLabel;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatEditText referralCode;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  /**
   * Parameters follow the fields' alphabetical order. The five AppCompatTextView views, such as
   * skip and applyReferralCode, can be swapped without a type error, so the caller must keep this
   * exact order.
   */
  protected ActivityRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView applyReferralCode,
      AppCompatCheckBox checkTermsAndConditions, TextInputEditText email, CardView femaleContainer,
      AppCompatImageView femaleIcon, AppCompatTextView femaleLabel,
      AppCompatImageView loaderReferralCode, CardView maleContainer, AppCompatImageView maleIcon,
      AppCompatTextView maleLabel, TextInputEditText mobile, TextInputEditText name,
      AppCompatImageView next, AppCompatEditText referralCode, AppCompatTextView skip,
      AppCompatTextView termsAndConditions) {
    // The local field count from the subclass tells the base class how many observable fields to
    // watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyReferralCode = applyReferralCode;
    this.checkTermsAndConditions = checkTermsAndConditions;
    this.email = email;
    this.femaleContainer = femaleContainer;
    this.femaleIcon = femaleIcon;
    this.femaleLabel = femaleLabel;
    this.loaderReferralCode = loaderReferralCode;
    this.maleContainer = maleContainer;
    this.maleIcon = maleIcon;
    this.maleLabel = maleLabel;
    this.mobile = mobile;
    this.name = name;
    this.next = next;
    this.referralCode = referralCode;
    this.skip = skip;
    this.termsAndConditions = termsAndConditions;
  }

  /**
   * Forwards with the default component to the four-argument overload.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so layout parameters on the root are not resolved
   * against a container.
   */
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing root view of activity_registration rather than inflating a new one.
   */
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent during inflation; the result is typed by the
    // fixed layout id.
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRegistrationBinding>inflateInternal(inflater, R.layout.activity_registration, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The component is passed through untyped as an Object, and the result is cast to this class.
    return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
  }
}
