/*
 * Offers typed fields for the agree, consent and notNow text views of dialog_user_consent. Each
 * bind and inflate overload funnels into the base class's bind(component, view, layoutId) or
 * inflateInternal with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass maps the views and calls the
 * protected constructor, leaving click handling and text to callers.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class DialogUserConsentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final AppCompatTextView consent;

  @NonNull
  public final AppCompatTextView notNow;

  /**
   * The parameter order agree, consent, notNow is matched in the subclass by slots 2, 1 and 3.
   */
  protected DialogUserConsentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agree, AppCompatTextView consent, AppCompatTextView notNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agree = agree;
    this.consent = consent;
    this.notNow = notNow;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. The cast in the two-argument bind assumes a dialog_user_consent
   * view.
   */
  public static DialogUserConsentBinding bind(@NonNull View view) {
    // Delegates to the deprecated two-argument bind, which does the lookup and cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserConsentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserConsentBinding)bind(component, view, R.layout.dialog_user_consent);
  }

  @NonNull
  @Deprecated
  public static DialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return (DialogUserConsentBinding)inflateInternal(inflater, R.layout.dialog_user_consent, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogUserConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with no parent.
    return (DialogUserConsentBinding)inflateInternal(inflater, R.layout.dialog_user_consent, null, false, component);
  }
}
