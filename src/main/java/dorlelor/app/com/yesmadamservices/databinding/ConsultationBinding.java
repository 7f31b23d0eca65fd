/*
 * Exposes the consultation layout's close icon, label and root FrameLayout as typed fields, so
 * callers do not need view lookups. Each inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.consultation. The bind overloads wrap a view already inflated from that layout.
 * Both paths return a concrete subclass that fills the three final fields once, in its
 * constructor.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ConsultationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeConsultation;

  @NonNull
  public final FrameLayout consultContainer;

  @NonNull
  public final AppCompatTextView consultLabel;

  /**
   * Stores the views the subclass resolved. The fields are final, so they refer to one inflated
   * view tree for the binding's whole life.
   */
  protected ConsultationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeConsultation, FrameLayout consultContainer,
      AppCompatTextView consultLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeConsultation = closeConsultation;
    this.consultContainer = consultContainer;
    this.consultLabel = consultLabel;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component. The view is attached to root only when attachToRoot is true.
   */
  @NonNull
  public static ConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed through unchanged; the overload without a component
    // supplies the default one here.
    return ViewDataBinding.<ConsultationBinding>inflateInternal(inflater, R.layout.consultation, root, attachToRoot, component);
  }

  @NonNull
  public static ConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout parameters from a parent
    // and stays detached until the caller adds it.
    return ViewDataBinding.<ConsultationBinding>inflateInternal(inflater, R.layout.consultation, null, false, component);
  }

  public static ConsultationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsultationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from R.layout.consultation, because the base result is cast
    // to this type.
    return (ConsultationBinding)bind(component, view, R.layout.consultation);
  }
}
