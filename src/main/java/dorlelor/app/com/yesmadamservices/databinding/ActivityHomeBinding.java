/*
 * Exposes the views of activity_home: the DrawerLayout root, a bottom navigation bar, and three
 * FrameLayout containers for fragments, video and a menu. The static inflate and bind overloads
 * all resolve to R.layout.activity_home through ViewDataBinding. Overloads without a component
 * fall back to DataBindingUtil.getDefaultComponent(). The containers are plain FrameLayouts, so
 * what they hold is decided by whoever adds children to them.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout menuContainer;

  @NonNull
  public final BottomNavigationView vBottomNavigation;

  @NonNull
  public final FrameLayout vFragmentContainer;

  @NonNull
  public final FrameLayout vVideoContainer;

  /**
   * Receives views that a subclass has already looked up. Three of them share the FrameLayout
   * type, so a swapped argument would compile but leave fields on the wrong container.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout menuContainer,
      BottomNavigationView vBottomNavigation, FrameLayout vFragmentContainer,
      FrameLayout vVideoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.menuContainer = menuContainer;
    this.vBottomNavigation = vBottomNavigation;
    this.vFragmentContainer = vFragmentContainer;
    this.vVideoContainer = vVideoContainer;
  }

  @NonNull
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component goes unchanged to inflateInternal, and the result is cast to this type.
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * The view must be the DrawerLayout root of an inflated activity_home layout.
   */
  public static ActivityHomeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(View view, Object component) {
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
