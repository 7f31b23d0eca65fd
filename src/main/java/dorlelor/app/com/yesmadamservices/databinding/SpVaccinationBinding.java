/*
 * Declares the typed view fields for the sp_vaccination layout and the static factories that
 * inflate it or bind an existing view tree. Every factory ends in the data-binding library, which
 * builds a concrete subclass and passes the looked-up views into the protected constructor. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for sp_vaccination: the professional's two vaccine doses and their certificates.
 */
public abstract class SpVaccinationBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor from the slot the subclass
   * looked up.
   */
  @NonNull
  public final AppCompatTextView dose1Date;

  @NonNull
  public final AppCompatTextView dose2Date;

  @NonNull
  public final AppCompatTextView vDose1Certificate;

  @NonNull
  public final LinearLayoutCompat vDose1Container;

  @NonNull
  public final AppCompatTextView vDose2Certificate;

  @NonNull
  public final LinearLayoutCompat vDose2Container;

  /**
   * Arguments arrive in the order the subclass passes its mapped slots. Swapping two arguments of
   * the same type would still compile but would point the fields at the wrong views.
   */
  protected SpVaccinationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView dose1Date, AppCompatTextView dose2Date, AppCompatTextView vDose1Certificate, LinearLayoutCompat vDose1Container, AppCompatTextView vDose2Certificate, LinearLayoutCompat vDose2Container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dose1Date = dose1Date;
    this.dose2Date = dose2Date;
    this.vDose1Certificate = vDose1Certificate;
    this.vDose1Container = vDose1Container;
    this.vDose2Certificate = vDose2Certificate;
    this.vDose2Container = vDose2Container;
  }

  @NonNull
  public static SpVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding class the library builds, and the generic parameter
    // casts the result.
    return ViewDataBinding.<SpVaccinationBinding>inflateInternal(inflater, R.layout.sp_vaccination, root, attachToRoot, component);
  }

  @NonNull
  public static SpVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SpVaccinationBinding>inflateInternal(inflater, R.layout.sp_vaccination, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from sp_vaccination; the cast assumes the library
   * returns a binding for that layout.
   */
  public static SpVaccinationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SpVaccinationBinding bind(@NonNull View view, @Nullable Object component) {
    return (SpVaccinationBinding)bind(component, view, R.layout.sp_vaccination);
  }
}
