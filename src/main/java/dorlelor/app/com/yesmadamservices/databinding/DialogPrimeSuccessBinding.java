/*
 * Gives typed fields for the close icon, price, time-period and zero-fee label views of
 * dialog_prime_success. The static bind and inflate overloads all end in bind(component, view,
 * layoutId) or inflateInternal with that layout's id. DataBindingUtil.getDefaultComponent() fills
 * in the component when none is passed. The concrete subclass finds the four views and calls the
 * protected constructor, so callers set the text and close handling through these fields.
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

public abstract class DialogPrimeSuccessBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView timePeriod;

  @NonNull
  public final AppCompatTextView zeroFeeLabel;

  /**
   * Parameters follow alphabetical field order (close, price, timePeriod, zeroFeeLabel), which the
   * subclass matches with slots 1, 3, 2 and 4.
   */
  protected DialogPrimeSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView close, AppCompatTextView price, AppCompatTextView timePeriod,
      AppCompatTextView zeroFeeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.price = price;
    this.timePeriod = timePeriod;
    this.zeroFeeLabel = zeroFeeLabel;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. The two-argument bind casts on the assumption that the view
   * is from dialog_prime_success.
   */
  public static DialogPrimeSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPrimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root is used for layout parameters and, when attachToRoot is true, as the parent the view is
    // added to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPrimeSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogPrimeSuccessBinding)bind(component, view, R.layout.dialog_prime_success);
  }

  @NonNull
  @Deprecated
  public static DialogPrimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPrimeSuccessBinding)inflateInternal(inflater, R.layout.dialog_prime_success, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPrimeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPrimeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and attachToRoot false.
    return (DialogPrimeSuccessBinding)inflateInternal(inflater, R.layout.dialog_prime_success, null, false, component);
  }
}
