/*
 * Declares the eleven view fields of the sheet_coupon layout and the static bind and inflate entry
 * points. Each non-deprecated overload forwards to a deprecated one with
 * DataBindingUtil.getDefaultComponent(). Those call the library's bind or inflateInternal with
 * R.layout.sheet_coupon and cast the returned ViewDataBinding to this type. The concrete
 * subclass's constructor fills the fields once.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Abstract and holding only view references, with no variables or setters, so callers read the
 * fields and set view state directly.
 */
public abstract class SheetCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView couponApplied;

  @NonNull
  public final LinearLayoutCompat couponDetailsContainer;

  @NonNull
  public final AppCompatTextView couponText;

  @NonNull
  public final AppCompatTextView error;

  @NonNull
  public final AppCompatTextView infoRemove;

  @NonNull
  public final AppCompatEditText input;

  @NonNull
  public final AppCompatTextView inputLabel;

  @NonNull
  public final AppCompatTextView removeCoupon;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final AppCompatImageView vLoader;

  /**
   * Parameters come in alphabetical order of field name, and the concrete binding must pass views
   * in this order. Swapping two of the same type, such as error and submit, would compile but wire
   * the wrong view.
   */
  protected SheetCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView couponApplied, LinearLayoutCompat couponDetailsContainer,
      AppCompatTextView couponText, AppCompatTextView error, AppCompatTextView infoRemove,
      AppCompatEditText input, AppCompatTextView inputLabel, AppCompatTextView removeCoupon,
      AppCompatTextView submit, AppCompatImageView vClose, AppCompatImageView vLoader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponApplied = couponApplied;
    this.couponDetailsContainer = couponDetailsContainer;
    this.couponText = couponText;
    this.error = error;
    this.infoRemove = infoRemove;
    this.input = input;
    this.inputLabel = inputLabel;
    this.removeCoupon = removeCoupon;
    this.submit = submit;
    this.vClose = vClose;
    this.vLoader = vLoader;
  }

  @NonNull
  public static SheetCouponBinding bind(@NonNull View view) {
    // Binds with DataBindingUtil.getDefaultComponent() as the component. The deprecated overload takes the component explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach flag through; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from R.layout.sheet_coupon, returning its binding instead
    // of creating a new tree.
    return (SheetCouponBinding)bind(component, view, R.layout.sheet_coupon);
  }

  @Deprecated
  @NonNull
  public static SheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the new view and does not
    // receive it as a child.
    return (SheetCouponBinding)inflateInternal(inflater, R.layout.sheet_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static SheetCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout attributes on the XML root are not turned into layout params
    // until the caller adds the view to a container.
    return (SheetCouponBinding)inflateInternal(inflater, R.layout.sheet_coupon, null, false, component);
  }
}
