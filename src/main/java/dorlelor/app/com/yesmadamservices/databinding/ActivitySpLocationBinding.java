/*
 * Abstract binding for the activity_sp_location layout. Six views from the layout are exposed as
 * final fields, each set once by the constructor. Every inflate and bind variant goes through
 * ViewDataBinding with this layout's id. The variants without a component use DataBindingUtil's
 * default component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for activity_sp_location: the professional's card over the tracking map.
 */
public abstract class ActivitySpLocationBinding extends ViewDataBinding {
  /**
   * Annotated non-null. ActivitySpLocationBindingImpl passes in the view it found under the
   * matching id.
   */
  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final AppCompatTextView distanceAndTime;

  @NonNull
  public final AppCompatTextView otp;

  @NonNull
  public final AppCompatImageView spImage;

  @NonNull
  public final AppCompatTextView spName;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views must
   * arrive in the same order as the fields above.
   */
  protected ActivitySpLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView call, AppCompatTextView distanceAndTime, AppCompatTextView otp, AppCompatImageView spImage, AppCompatTextView spName, AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.call = call;
    this.distanceAndTime = distanceAndTime;
    this.otp = otp;
    this.spImage = spImage;
    this.spName = spName;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivitySpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated in favour of the variants without a component. The given component is passed
   * to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ActivitySpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySpLocationBinding>inflateInternal(inflater, R.layout.activity_sp_location, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpLocationBinding>inflateInternal(inflater, R.layout.activity_sp_location, null, false, component);
  }

  /**
   * The view must be the root of an activity_sp_location layout.
   */
  public static ActivitySpLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpLocationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySpLocationBinding)bind(component, view, R.layout.activity_sp_location);
  }
}
