/*
 * Gives typed access to the views of the fragment_rewards layout: two LinearLayouts, a
 * RecyclerView and an AppCompatTextView, each held in a final field that the constructor sets
 * once. The static bind and inflate methods pass R.layout.fragment_rewards to ViewDataBinding,
 * which builds the concrete subclass for that layout from the view tree. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads, so every path ends in ViewDataBinding.bind or inflateInternal.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class FragmentRewardsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noRewards;

  @NonNull
  public final RecyclerView rewards;

  @NonNull
  public final LinearLayout totalContainer;

  @NonNull
  public final AppCompatTextView totalCredit;

  /**
   * Subclasses must pass the views in this exact order. noRewards and totalContainer are both
   * LinearLayout, so swapping them still compiles but points each field at the other view.
   */
  protected FragmentRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
       @NonNull LinearLayout noRewards, @NonNull RecyclerView rewards,
       @NonNull LinearLayout totalContainer, @NonNull AppCompatTextView totalCredit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noRewards = noRewards;
    this.rewards = rewards;
    this.totalContainer = totalContainer;
    this.totalCredit = totalCredit;
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View view) {
    // Binds to a view already inflated from fragment_rewards instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRewardsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_rewards);
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rewards, null, false, component);
  }
}
