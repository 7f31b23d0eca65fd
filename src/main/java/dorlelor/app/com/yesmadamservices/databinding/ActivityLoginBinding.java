/*
 * Exposes the views of activity_login: a container, a mobile-number AutoCompleteTextView with a
 * dropdown button, a skip text, terms-and-conditions texts, and a WhatsApp opt-in checkbox with
 * its text. The static inflate and bind overloads all resolve to R.layout.activity_login through
 * ViewDataBinding. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * Callers read and wire these views only through the public final fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat container;

  /**
   * As an AutoCompleteTextView, it shows a suggestion list only after an adapter is set on it.
   */
  @NonNull
  public final AutoCompleteTextView mobile;

  @NonNull
  public final AppCompatImageButton mobilesDropdown;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView termsAndConditions;

  @NonNull
  public final AppCompatTextView termsAndConditionsLabel;

  /**
   * The checked state is read from the widget with isChecked, because this binding stores no copy
   * of it.
   */
  @NonNull
  public final AppCompatCheckBox vWhatsAppOptIn;

  @NonNull
  public final AppCompatTextView whatsAppOptInText;

  /**
   * Parameters follow alphabetical field order. Five of the eight views are AppCompatTextView or
   * related types, so a misplaced argument may compile and still bind the wrong view.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat container, AutoCompleteTextView mobile,
      AppCompatImageButton mobilesDropdown, AppCompatTextView skip,
      AppCompatTextView termsAndConditions, AppCompatTextView termsAndConditionsLabel,
      AppCompatCheckBox vWhatsAppOptIn, AppCompatTextView whatsAppOptInText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.mobile = mobile;
    this.mobilesDropdown = mobilesDropdown;
    this.skip = skip;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.vWhatsAppOptIn = vWhatsAppOptIn;
    this.whatsAppOptInText = whatsAppOptInText;
  }

  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to inflateInternal with R.layout.activity_login.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  /**
   * Equivalent to the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_login layout. Views are bound in place, not
   * re-inflated.
   */
  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning this binding type for R.layout.activity_login.
   */
  @Deprecated
  public static ActivityLoginBinding bind(View view, Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
