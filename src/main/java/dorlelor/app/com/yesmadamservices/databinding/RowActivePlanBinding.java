/*
 * Declares the view fields of the active-plan row and the static ways to get a binding for it. All
 * four inflate overloads end in ViewDataBinding.inflateInternal with R.layout.row_active_plan.
 * Both bind overloads pass an existing view to ViewDataBinding.bind with the same layout id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the views it is given, so a subclass must find them in the inflated tree
 * first.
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

public abstract class RowActivePlanBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final LinearLayout savingsContainer;

  @NonNull
  public final AppCompatTextView servicesAvailed;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView timeLeft;

  @NonNull
  public final AppCompatTextView timePeriod;

  @NonNull
  public final AppCompatTextView totalSaving;

  @NonNull
  public final AppCompatTextView zeroFeeLabel;

  /**
   * Parameters are positional, so a subclass must pass each view in exactly this order. Most of
   * them share the AppCompatTextView type, so a swapped pair would still compile but show data in
   * the wrong view.
   */
  protected RowActivePlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainContainer, AppCompatTextView price, LinearLayout savingsContainer,
      AppCompatTextView servicesAvailed, AppCompatTextView status, AppCompatTextView timeLeft,
      AppCompatTextView timePeriod, AppCompatTextView totalSaving, AppCompatTextView zeroFeeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainContainer = mainContainer;
    this.price = price;
    this.savingsContainer = savingsContainer;
    this.servicesAvailed = servicesAvailed;
    this.status = status;
    this.timeLeft = timeLeft;
    this.timePeriod = timePeriod;
    this.totalSaving = totalSaving;
    this.zeroFeeLabel = zeroFeeLabel;
  }

  /**
   * As with LayoutInflater, attachToRoot true adds the row to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static RowActivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowActivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_active_plan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row has no parent layout parameters until it is added to a
   * container.
   */
  @NonNull
  public static RowActivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowActivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_active_plan, null, false, component);
  }

  /**
   * Wraps a view already inflated from row_active_plan instead of inflating a new one.
   */
  public static RowActivePlanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowActivePlanBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowActivePlanBinding)bind(component, view, R.layout.row_active_plan);
  }
}
