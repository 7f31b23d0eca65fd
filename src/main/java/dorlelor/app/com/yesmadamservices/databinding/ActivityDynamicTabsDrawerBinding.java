/*
 * Binding for activity_dynamic_tabs_drawer. It pairs a DrawerLayout and a NavigationView with a
 * nested ActivityServicesBinding for the included services layout. The static inflate and bind
 * overloads all resolve to R.layout.activity_dynamic_tabs_drawer. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Views inside the included layout are reached through
 * services rather than through fields on this class.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityDynamicTabsDrawerBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  /**
   * This is a binding object rather than a view, and it gives access to the included layout's own
   * views. The subclass keeps its invalidation, pending state and lifecycle owner in step with
   * this binding.
   */
  @NonNull
  public final ActivityServicesBinding services;

  /**
   * A subclass must pass the nested services binding already built. Passing a plain view in its
   * place would fail at the cast in the subclass, not here.
   */
  protected ActivityDynamicTabsDrawerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout drawerLayout, NavigationView navView,
      ActivityServicesBinding services) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.navView = navView;
    this.services = services;
  }

  @NonNull
  public static ActivityDynamicTabsDrawerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ActivityDynamicTabsDrawerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicTabsDrawerBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityDynamicTabsDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_tabs_drawer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDynamicTabsDrawerBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityDynamicTabsDrawerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dynamic_tabs_drawer, null, false, component);
  }

  /**
   * The view must be the DrawerLayout root of an inflated activity_dynamic_tabs_drawer layout.
   */
  public static ActivityDynamicTabsDrawerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns this type by casting the library's result for R.layout.activity_dynamic_tabs_drawer.
   */
  @Deprecated
  public static ActivityDynamicTabsDrawerBinding bind(View view, Object component) {
    return (ActivityDynamicTabsDrawerBinding)bind(component, view, R.layout.activity_dynamic_tabs_drawer);
  }
}
