/*
 * Exposes the refer and rewards fragment's views as final fields: a back image, a TabLayout and a
 * ViewPager. The concrete subclass provides them through the constructor. The inflate overloads
 * all call ViewDataBinding.inflateInternal with R.layout.fragment_refer_and_rewards. The bind
 * overloads wrap a root already inflated from that layout. This binding does not link the tabs to
 * the pager or set a pager adapter, so callers must do both.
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
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for fragment_refer_and_rewards: the refer and rewards tabs over one pager.
 */
public abstract class FragmentReferAndRewardsBinding extends ViewDataBinding {
  /**
   * A plain image view; any click handling is added by the caller.
   */
  @NonNull
  public final AppCompatImageView back;

  /**
   * Holds no tabs of its own until the caller adds them or links it to viewPager.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * A pager with no adapter set here; it stays empty until one is attached.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The subclass must pass its mapped views in this order, because each one goes straight into the
   * field with the same position.
   */
  protected FragmentReferAndRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView back, TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentReferAndRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which DataBindingUtil leaves null unless the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAndRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAndRewardsBinding>inflateInternal(inflater, R.layout.fragment_refer_and_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReferAndRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent when returned.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReferAndRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentReferAndRewardsBinding>inflateInternal(inflater, R.layout.fragment_refer_and_rewards, null, false, component);
  }

  public static FragmentReferAndRewardsBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_refer_and_rewards layout, because the layout id
    // tells DataBindingUtil which binding to create.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReferAndRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentReferAndRewardsBinding)bind(component, view, R.layout.fragment_refer_and_rewards);
  }
}
