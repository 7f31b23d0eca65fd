/*
 * Gives typed access to the nine views of the row_prime_plan layout, among them the bullets
 * RecyclerView and the price, mrp and discount text views. Static factories either inflate
 * row_prime_plan or bind to a view already inflated from it. Each non-deprecated factory fills in
 * DataBindingUtil.getDefaultComponent() and calls a deprecated overload. That overload reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The library call
 * produces the concrete binding, whose constructor passes the nine views into the protected
 * constructor here. This class sets no adapter or layout manager on bullets and writes no text to
 * any view.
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
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class RowPrimePlanBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bullets;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView discountLabel;

  @NonNull
  public final AppCompatTextView mrp;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView productDetails;

  @NonNull
  public final AppCompatTextView recommended;

  @NonNull
  public final AppCompatImageView tick;

  @NonNull
  public final AppCompatTextView timePeriod;

  /**
   * Nine view parameters in field-name order; eight are text views and two share no distinguishing
   * type, so a caller must keep the order exact.
   */
  protected RowPrimePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bullets, AppCompatTextView discount, AppCompatTextView discountLabel,
      AppCompatTextView mrp, AppCompatTextView price, AppCompatTextView productDetails,
      AppCompatTextView recommended, AppCompatImageView tick, AppCompatTextView timePeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is assigned once to a final field and stays fixed for the binding's life.
    this.bullets = bullets;
    this.discount = discount;
    this.discountLabel = discountLabel;
    this.mrp = mrp;
    this.price = price;
    this.productDetails = productDetails;
    this.recommended = recommended;
    this.tick = tick;
    this.timePeriod = timePeriod;
  }

  @NonNull
  public static RowPrimePlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component argument. Apart from that, this form equals the
    // four-argument one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with null parent and attachToRoot false; the row is not added anywhere and receives
   * no parent layout params.
   */
  @NonNull
  public static RowPrimePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing row_prime_plan view rather than inflating another.
   */
  @NonNull
  public static RowPrimePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowPrimePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated row is added to root, yet the method still returns
    // the binding.
    return ViewDataBinding.<RowPrimePlanBinding>inflateInternal(inflater, R.layout.row_prime_plan, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static RowPrimePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<RowPrimePlanBinding>inflateInternal(inflater, R.layout.row_prime_plan, null, false, component);
  }

  @Deprecated
  @NonNull
  public static RowPrimePlanBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's ViewDataBinding result to this type.
    return (RowPrimePlanBinding)bind(component, view, R.layout.row_prime_plan);
  }
}
