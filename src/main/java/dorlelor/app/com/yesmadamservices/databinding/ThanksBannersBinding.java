/*
 * Gives typed access to the thanks_banners layout's four RecyclerViews and offers static factories
 * to inflate it or bind an already inflated tree. The library creates the concrete subclass, which
 * passes the found views into the protected constructor in a fixed order. Overloads without a
 * component use DataBindingUtil's default component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for thanks_banners: three carousels and the footer banner list.
 */
public abstract class ThanksBannersBinding extends ViewDataBinding {
  /**
   * All four fields are RecyclerViews, set once in the constructor.
   */
  @NonNull
  public final RecyclerView carousel1;

  @NonNull
  public final RecyclerView carousel2;

  @NonNull
  public final RecyclerView carousel3;

  @NonNull
  public final RecyclerView footerBanners;

  /**
   * All parameters share a type, so only their order ties each field to the right view; it must
   * mirror the subclass's slot order.
   */
  protected ThanksBannersBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView carousel1, RecyclerView carousel2, RecyclerView carousel3, RecyclerView footerBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carousel1 = carousel1;
    this.carousel2 = carousel2;
    this.carousel3 = carousel3;
    this.footerBanners = footerBanners;
  }

  @NonNull
  public static ThanksBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false means the caller adds the returned view to a parent; root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library constructs.
    return ViewDataBinding.<ThanksBannersBinding>inflateInternal(inflater, R.layout.thanks_banners, root, attachToRoot, component);
  }

  @NonNull
  public static ThanksBannersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the XML root are ignored until the view is placed
    // in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThanksBannersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThanksBannersBinding>inflateInternal(inflater, R.layout.thanks_banners, null, false, component);
  }

  /**
   * The view must be a tree inflated from thanks_banners for the cast to hold.
   */
  public static ThanksBannersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThanksBannersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksBannersBinding)bind(component, view, R.layout.thanks_banners);
  }
}
