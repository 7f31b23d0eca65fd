/*
 * Gives typed access to three views of the activity_welcome layout: a RecyclerView, an
 * AppCompatImageView and an AppCompatTextView. Instances come from the static inflate and bind
 * methods, which fix R.layout.activity_welcome and cast the result. They can also come from a
 * subclass constructor that passes in views it has already looked up. Apart from the three final
 * view references, the class declares no state.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView benefits;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatTextView welcomeLabel;

  /**
   * Each field is assigned only here. The welcome implementation passes a local field count of 0
   * and takes the views from slots 1, 3 and 2, in that parameter order.
   */
  protected ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView benefits, AppCompatImageView next, AppCompatTextView welcomeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefits = benefits;
    this.next = next;
    this.welcomeLabel = welcomeLabel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated overloads pass the component from DataBindingUtil.getDefaultComponent() to the deprecated ones. That
    // keeps the layout id and the cast in a single place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so inflateInternal receives null and false, and the inflated tree comes back
   * unattached.
   */
  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Together with the other deprecated inflate, this is where the layout id is named; component
   * may be null, as its annotation allows.
   */
  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityWelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  /**
   * Attaches to a view tree that is already inflated rather than creating one; the default
   * component is filled in the same way as for inflate.
   */
  public static ActivityWelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for this view under R.layout.activity_welcome being of
    // this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
