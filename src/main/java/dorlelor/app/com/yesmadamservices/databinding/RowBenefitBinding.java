/*
 * Declares the benefit row, an image beside two text views, and the static ways to obtain its
 * binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.row_benefit, and every bind overload ends in ViewDataBinding.bind with that id.
 * DataBindingUtil.getDefaultComponent() fills in the component when none is given.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowBenefitBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  /**
   * Views are stored exactly as passed. text1 and text2 share a type, so a subclass that swaps
   * them still compiles.
   */
  protected RowBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView text1, AppCompatTextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static RowBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_benefit, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, the same as the parent form with a null root and attachToRoot
   * false.
   */
  @NonNull
  public static RowBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_benefit, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_benefit.
   */
  public static RowBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowBenefitBinding)bind(component, view, R.layout.row_benefit);
  }
}
