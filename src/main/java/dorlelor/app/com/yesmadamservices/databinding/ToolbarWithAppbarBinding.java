/*
 * Holds the views of the toolbar_with_appbar layout: an AppBarLayout, its Toolbar, a back image
 * and a title text. The static bind and inflate overloads all reach a deprecated variant that
 * hands R.layout.toolbar_with_appbar to ViewDataBinding and casts the result. The plain overloads
 * fill in DataBindingUtil.getDefaultComponent() as the component. The four final fields are set
 * once, by the protected constructor, which a subclass calls after it has found the views.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ToolbarWithAppbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the field order appBar, back, title, toolbar, whatever their place in the
   * view tree.
   */
  protected ToolbarWithAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView back, AppCompatTextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.title = title;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithAppbarBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The deprecated overload below accepts an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, the returned root view is not added to root, which only supplies
   * layout parameters.
   */
  @NonNull
  public static ToolbarWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ToolbarWithAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolbarWithAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolbarWithAppbarBinding)bind(component, view, R.layout.toolbar_with_appbar);
  }

  @Deprecated
  @NonNull
  public static ToolbarWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ToolbarWithAppbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_appbar, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolbarWithAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return (ToolbarWithAppbarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.toolbar_with_appbar, null, false, component);
  }
}
