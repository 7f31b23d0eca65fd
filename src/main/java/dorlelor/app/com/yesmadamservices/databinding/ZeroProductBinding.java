/*
 * Exposes the zero_product layout's caution and gotIt text views as final fields. All static bind
 * and inflate overloads end in a deprecated form that passes R.layout.zero_product to
 * ViewDataBinding and casts the result. The undeprecated forms add
 * DataBindingUtil.getDefaultComponent() as the component. The root view has no field and reaches
 * ViewDataBinding as _root.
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

public abstract class ZeroProductBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView caution;

  @NonNull
  public final AppCompatTextView gotIt;

  /**
   * A subclass passes the two views in field order: caution, then gotIt.
   */
  protected ZeroProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView caution, AppCompatTextView gotIt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caution = caution;
    this.gotIt = gotIt;
  }

  @NonNull
  public static ZeroProductBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The deprecated overload below takes an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller attaches the
   * view.
   */
  @NonNull
  public static ZeroProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ZeroProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZeroProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can build the binding for this layout.
    return (ZeroProductBinding)bind(component, view, R.layout.zero_product);
  }

  @Deprecated
  @NonNull
  public static ZeroProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ZeroProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zero_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ZeroProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return (ZeroProductBinding)ViewDataBinding.inflateInternal(inflater, R.layout.zero_product, null, false, component);
  }
}
