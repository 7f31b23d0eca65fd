/*
 * Gives typed access to the row_thanks_carousel layout and its image view. Inflating builds a new
 * tree and binding wraps an existing one; the overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones, which call into the library for the subclass instance.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for row_thanks_carousel: one banner image.
 */
public abstract class RowThanksCarouselBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  /**
   * image is set once here; RowThanksCarouselBindingImpl passes slot 1 of its mapped array.
   */
  protected RowThanksCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static RowThanksCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new row to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThanksCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowThanksCarouselBinding>inflateInternal(inflater, R.layout.row_thanks_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static RowThanksCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the row is neither attached nor given parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowThanksCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowThanksCarouselBinding>inflateInternal(inflater, R.layout.row_thanks_carousel, null, false, component);
  }

  public static RowThanksCarouselBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from row_thanks_carousel.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowThanksCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowThanksCarouselBinding)bind(component, view, R.layout.row_thanks_carousel);
  }
}
