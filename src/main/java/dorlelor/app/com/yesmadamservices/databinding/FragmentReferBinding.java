/*
 * Exposes the referral fragment's seven views as final fields. They are a container and a code
 * text view, four step texts and a refer-now text. The concrete subclass passes them in after
 * mapping. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_refer. The bind overloads wrap a root already inflated from that layout. This
 * binding sets no text and no listeners; callers fill the code and handle the refer-now tap.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for fragment_refer: the referral code, the four steps and the refer button.
 */
public abstract class FragmentReferBinding extends ViewDataBinding {
  /**
   * Container around the referral code; it is kept separately so the whole block can be handled
   * apart from the text.
   */
  @NonNull
  public final LinearLayoutCompat referCodeContainer;

  /**
   * Text view for the referral code; this binding never sets its text.
   */
  @NonNull
  public final AppCompatTextView referralCode;

  /**
   * The four step texts arrive in order text1 to text4, matching slots 3 to 6 in the concrete
   * subclass.
   */
  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  /**
   * Text view used as the refer button; this binding attaches no click handling, so a listener
   * must come from the caller.
   */
  @NonNull
  public final AppCompatTextView vReferNow;

  /**
   * Six arguments share AppCompatTextView, so the argument order alone decides which text view
   * each field gets.
   */
  protected FragmentReferBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat referCodeContainer, AppCompatTextView referralCode, AppCompatTextView text1, AppCompatTextView text2, AppCompatTextView text3, AppCompatTextView text4, AppCompatTextView vReferNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.referCodeContainer = referCodeContainer;
    this.referralCode = referralCode;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.vReferNow = vReferNow;
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferBinding>inflateInternal(inflater, R.layout.fragment_refer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated detached and not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferBinding>inflateInternal(inflater, R.layout.fragment_refer, null, false, component);
  }

  public static FragmentReferBinding bind(@NonNull View view) {
    // Only the root of an inflated fragment_refer layout is valid here, because the layout id
    // selects the binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferBinding)bind(component, view, R.layout.fragment_refer);
  }
}
