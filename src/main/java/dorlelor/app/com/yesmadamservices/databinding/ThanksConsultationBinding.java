/*
 * Gives typed access to the views of the thanks_consultation layout: a root LinearLayout and four
 * text views. Every static bind and inflate overload ends in a deprecated one. That one hands the
 * layout id to ViewDataBinding's bind or inflateInternal and casts the result. The non-deprecated
 * overloads only add DataBindingUtil.getDefaultComponent() as the component. A subclass fills the
 * final view fields through the protected constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ThanksConsultationBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView doctorName;

  @NonNull
  public final AppCompatTextView link;

  @NonNull
  public final AppCompatTextView linkDate;

  /**
   * The view arguments come in alphabetical field order, not layout order, so a subclass must pass
   * each view in the slot that matches its field.
   */
  protected ThanksConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatTextView date, AppCompatTextView doctorName,
      AppCompatTextView link, AppCompatTextView linkDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.date = date;
    this.doctorName = doctorName;
    this.link = link;
    this.linkDate = linkDate;
  }

  @NonNull
  public static ThanksConsultationBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The deprecated overload below lets a caller supply its own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static ThanksConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view has no parent-derived layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static ThanksConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThanksConsultationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksConsultationBinding)bind(component, view, R.layout.thanks_consultation);
  }

  @Deprecated
  @NonNull
  public static ThanksConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThanksConsultationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_consultation, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ThanksConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ThanksConsultationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_consultation, null, false, component);
  }
}
