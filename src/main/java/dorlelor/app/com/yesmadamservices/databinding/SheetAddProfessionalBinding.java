/*
 * Declares the eleven view fields of the sheet_add_professional layout and the static entry points
 * that produce its concrete binding. bind works on a view tree that is already inflated, while
 * inflate creates a new one from R.layout.sheet_add_professional. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil.getDefaultComponent(). Those call
 * the library and cast the result to this type.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Abstract, so only the concrete binding the library creates is instantiated; callers hold this
 * type and read its public final view fields.
 */
public abstract class SheetAddProfessionalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView vAdd;

  @NonNull
  public final AppCompatTextView vCategory;

  @NonNull
  public final AppCompatImageView vClose;

  @NonNull
  public final AppCompatTextView vError;

  @NonNull
  public final AppCompatImageView vImage;

  @NonNull
  public final TextInputEditText vInputCode;

  @NonNull
  public final AppCompatImageView vLoader;

  @NonNull
  public final AppCompatTextView vName;

  @NonNull
  public final LinearLayout vProfessionalContainer;

  @NonNull
  public final AppCompatTextView vStatus;

  @NonNull
  public final AppCompatTextView vVerify;

  /**
   * Receives views already cast by the concrete binding, in alphabetical field order. Each field
   * is final and assigned once, so no view reference changes after construction.
   */
  protected SheetAddProfessionalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView vAdd, AppCompatTextView vCategory, AppCompatImageView vClose,
      AppCompatTextView vError, AppCompatImageView vImage, TextInputEditText vInputCode,
      AppCompatImageView vLoader, AppCompatTextView vName, LinearLayout vProfessionalContainer,
      AppCompatTextView vStatus, AppCompatTextView vVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vAdd = vAdd;
    this.vCategory = vCategory;
    this.vClose = vClose;
    this.vError = vError;
    this.vImage = vImage;
    this.vInputCode = vInputCode;
    this.vLoader = vLoader;
    this.vName = vName;
    this.vProfessionalContainer = vProfessionalContainer;
    this.vStatus = vStatus;
    this.vVerify = vVerify;
  }

  @NonNull
  public static SheetAddProfessionalBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The overload that takes an explicit component is deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SheetAddProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies only the default component; parent and attach flag pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetAddProfessionalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout's tree; the library returns a ViewDataBinding that
    // is cast to this type.
    return (SheetAddProfessionalBinding)bind(component, view, R.layout.sheet_add_professional);
  }

  @Deprecated
  @NonNull
  public static SheetAddProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.sheet_add_professional and creates the binding; with
    // attachToRoot true, the new view is added to root.
    return (SheetAddProfessionalBinding)inflateInternal(inflater, R.layout.sheet_add_professional, root, attachToRoot, component);
  }

  @NonNull
  public static SheetAddProfessionalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the inflate overload below with DataBindingUtil.getDefaultComponent() as the component. The result has no parent
    // and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SheetAddProfessionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false skips any parent, so the caller adds the root view to a container
    // later.
    return (SheetAddProfessionalBinding)inflateInternal(inflater, R.layout.sheet_add_professional, null, false, component);
  }
}
