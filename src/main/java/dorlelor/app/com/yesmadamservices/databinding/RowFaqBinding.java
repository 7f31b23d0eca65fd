/*
 * Holds typed references to the four views of the row_faq layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. Every factory ends in
 * one of two ViewDataBinding calls, inflateInternal or bind, always with R.layout.row_faq as the
 * layout id. The forms without a component argument add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms that take one. The concrete instance comes from those library
 * calls, and the protected constructor only fills the fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView answer;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final AppCompatTextView question;

  @NonNull
  public final LinearLayoutCompat questionContainer;

  /**
   * Each view reference is stored once in a final field, so a binding keeps the same views for its
   * whole life; _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected RowFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView answer, AppCompatImageView arrow, AppCompatTextView question,
      LinearLayoutCompat questionContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answer = answer;
    this.arrow = arrow;
    this.question = question;
    this.questionContainer = questionContainer;
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. Otherwise this is the same as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root is returned detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to an existing view inflated from row_faq rather than inflating a new one.
   */
  @NonNull
  public static RowFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated row is added to root; either way the binding, not the
    // view, is returned.
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The library bind call returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (RowFaqBinding)bind(component, view, R.layout.row_faq);
  }
}
