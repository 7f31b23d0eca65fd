/*
 * Declares the estimated-service row, whose only bound view is the text view number, and the
 * static inflate and bind routes for R.layout.row_estimated_service. The overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and defer to the deprecated forms, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class RowEstimatedServiceBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView number;

  /**
   * The subclass passes the layout's root here, because the text view is the whole layout.
   */
  protected RowEstimatedServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView number) {
    super(_bindingComponent, _root, _localFieldCount);
    this.number = number;
  }

  @NonNull
  public static RowEstimatedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the row to root. False leaves it detached while still using root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEstimatedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_estimated_service, root, attachToRoot, component);
  }

  @NonNull
  public static RowEstimatedServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowEstimatedServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.row_estimated_service, null, false, component);
  }

  public static RowEstimatedServiceBinding bind(@NonNull View view) {
    // Wraps a view already inflated from row_estimated_service.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowEstimatedServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowEstimatedServiceBinding)bind(component, view, R.layout.row_estimated_service);
  }
}
