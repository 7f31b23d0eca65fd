/*
 * Exposes the thirteen views of the activity_about_us layout: the back image, a description text,
 * and three groups. The started and apart groups each have a row, an arrow and a label. The
 * beliefs group has a row, an arrow, a FrameLayout container and two point containers. The static
 * inflate and bind overloads all resolve to R.layout.activity_about_us through ViewDataBinding.
 * Overloads that take no component substitute DataBindingUtil.getDefaultComponent(). Callers reach
 * the views through the public final fields after inflating or binding.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat apart;

  @NonNull
  public final AppCompatImageView apartArrow;

  @NonNull
  public final AppCompatTextView apartLabel;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat beliefs;

  @NonNull
  public final AppCompatImageView beliefsArrow;

  /**
   * Declared as a FrameLayout, unlike the other LinearLayoutCompat containers, so only FrameLayout
   * child placement applies to it.
   */
  @NonNull
  public final FrameLayout beliefsContainer;

  @NonNull
  public final LinearLayoutCompat beliefsPointsContainer1;

  @NonNull
  public final LinearLayoutCompat beliefsPointsContainer2;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayoutCompat started;

  @NonNull
  public final AppCompatImageView startedArrow;

  @NonNull
  public final AppCompatTextView startedLabel;

  /**
   * Parameters come in alphabetical order by field name, not in layout order. A subclass must pass
   * each view in this exact position, because a same-typed swap, such as apart with started, would
   * compile and silently point fields at the wrong rows.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat apart, AppCompatImageView apartArrow, AppCompatTextView apartLabel,
      AppCompatImageView back, LinearLayoutCompat beliefs, AppCompatImageView beliefsArrow,
      FrameLayout beliefsContainer, LinearLayoutCompat beliefsPointsContainer1,
      LinearLayoutCompat beliefsPointsContainer2, AppCompatTextView description,
      LinearLayoutCompat started, AppCompatImageView startedArrow, AppCompatTextView startedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apart = apart;
    this.apartArrow = apartArrow;
    this.apartLabel = apartLabel;
    this.back = back;
    this.beliefs = beliefs;
    this.beliefsArrow = beliefsArrow;
    this.beliefsContainer = beliefsContainer;
    this.beliefsPointsContainer1 = beliefsPointsContainer1;
    this.beliefsPointsContainer2 = beliefsPointsContainer2;
    this.description = description;
    this.started = started;
    this.startedArrow = startedArrow;
    this.startedLabel = startedLabel;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates unattached with no parent. The caller adds the returned root to a window or
   * container.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed unchanged to inflateInternal. The cast is valid because
   * activity_about_us resolves to a subclass of this type.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_about_us layout. The binding is created over
   * the existing views rather than by inflating new ones.
   */
  public static ActivityAboutUsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(View view, Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
