/*
 * Gives typed access to the one view with an id in the info_convenience_fee layout, an
 * AppCompatTextView named okay, set once by the constructor. The static bind and inflate methods
 * pass R.layout.info_convenience_fee to ViewDataBinding, which builds the concrete subclass from
 * the view tree. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class InfoConvenienceFeeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView okay;

  protected InfoConvenienceFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatTextView okay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okay = okay;
  }

  @NonNull
  public static InfoConvenienceFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InfoConvenienceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoConvenienceFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // Needs a view inflated from info_convenience_fee, since the layout id tells ViewDataBinding
    // which binding class to build.
    return (InfoConvenienceFeeBinding)ViewDataBinding.bind(component, view, R.layout.info_convenience_fee);
  }

  @NonNull
  @Deprecated
  public static InfoConvenienceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.info_convenience_fee, root, attachToRoot, component);
  }

  @NonNull
  public static InfoConvenienceFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoConvenienceFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the caller must attach the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.info_convenience_fee, null, false, component);
  }
}
