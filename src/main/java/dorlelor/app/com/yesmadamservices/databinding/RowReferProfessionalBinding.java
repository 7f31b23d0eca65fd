/*
 * Gives typed entry points to the row_refer_professional layout: the inflate overloads build a new
 * view tree and the bind overloads attach to one already inflated. The overloads without a
 * component route through the deprecated ones with DataBindingUtil's default component, and each
 * path ends in the library, which returns the concrete subclass.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for row_refer_professional. Its one user inflates the row without the binding and
 * finds the views by id, so the binding holds none of them.
 */
public abstract class RowReferProfessionalBinding extends ViewDataBinding {
  /**
   * Holds no view fields, so the only state passed up is the component, the root and the
   * observed-field count.
   */
  protected RowReferProfessionalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RowReferProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new row is added to root; with false root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReferProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout by resource id; the type argument sets the return type.
    return ViewDataBinding.<RowReferProfessionalBinding>inflateInternal(inflater, R.layout.row_refer_professional, root, attachToRoot, component);
  }

  @NonNull
  public static RowReferProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowReferProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowReferProfessionalBinding>inflateInternal(inflater, R.layout.row_refer_professional, null, false, component);
  }

  public static RowReferProfessionalBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowReferProfessionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from row_refer_professional.
    return (RowReferProfessionalBinding)bind(component, view, R.layout.row_refer_professional);
  }
}
