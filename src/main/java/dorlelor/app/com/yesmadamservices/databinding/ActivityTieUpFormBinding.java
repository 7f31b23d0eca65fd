/*
 * Gives code typed, final handles on fifteen views of the tie-up form layout, plus static
 * factories that inflate R.layout.activity_tie_up_form or bind an existing view of it. Each
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() on to the
 * matching deprecated overload, which does the work through ViewDataBinding. The fields are set
 * once in the protected constructor, which the concrete subclass calls with views it has already
 * looked up. Nothing here binds data; the class only exposes views and builds instances.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.misc.CirclePageIndicator;

/**
 * Abstract so that each instance is created through inflateInternal or bind, which pick the
 * concrete class for this layout.
 */
public abstract class ActivityTieUpFormBinding extends ViewDataBinding {

  public final TextInputEditText comments;
  public final TextInputEditText companyName;
  public final CirclePageIndicator indicator;
  public final TextInputEditText instagramProfileLink;
  public final TextInputLayout instagramProfileLinkContainer;
  public final LinearLayout layDots;
  public final TextInputEditText mobile;
  public final TextInputEditText name;
  public final AppCompatTextView submit;
  public final TextInputEditText time;
  public final Toolbar toolbar;
  public final TextInputEditText type;
  public final AppCompatImageView vBack;
  public final AppCompatTextView vToolbarTitle;
  public final ViewPager viewPager;

  /**
   * Parameters follow the fields' alphabetical order, not their order in the layout; a subclass
   * must pass each view in the matching position, because every parameter has a view type and a
   * swapped pair of TextInputEditTexts would still compile. _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected ActivityTieUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText comments, TextInputEditText companyName, CirclePageIndicator indicator, TextInputEditText instagramProfileLink, TextInputLayout instagramProfileLinkContainer, LinearLayout layDots, TextInputEditText mobile, TextInputEditText name, AppCompatTextView submit, TextInputEditText time, Toolbar toolbar, TextInputEditText type, AppCompatImageView vBack, AppCompatTextView vToolbarTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comments = comments;
    this.companyName = companyName;
    this.indicator = indicator;
    this.instagramProfileLink = instagramProfileLink;
    this.instagramProfileLinkContainer = instagramProfileLinkContainer;
    this.layDots = layDots;
    this.mobile = mobile;
    this.name = name;
    this.submit = submit;
    this.time = time;
    this.toolbar = toolbar;
    this.type = type;
    this.vBack = vBack;
    this.vToolbarTitle = vToolbarTitle;
    this.viewPager = viewPager;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; when false, root only supplies
   * layout parameters.
   */
  public static ActivityTieUpFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTieUpFormBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the layout id resolving to a binding of this type.
    return (ActivityTieUpFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tie_up_form, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result is not attached anywhere.
   */
  public static ActivityTieUpFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTieUpFormBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false means no parent layout parameters are applied to the
    // root view.
    return (ActivityTieUpFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_tie_up_form, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content.
   */
  public static ActivityTieUpFormBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTieUpFormBinding bind(View view, Object component) {
    // The layout id tells the lookup which binding class to build for the view.
    return (ActivityTieUpFormBinding)bind(component, view, R.layout.activity_tie_up_form);
  }
}
