/*
 * Holds references to the back image and the FAQ RecyclerView of the acitivty_faq layout, plus
 * static factories that either inflate that layout or attach to a view tree that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.acitivty_faq, so the concrete subclass that comes back is picked by the data binding
 * library. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class AcitivtyFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final RecyclerView faq;

  /**
   * Receives views that a subclass has already looked up. Both fields are final, so each reference
   * stays fixed for the life of the binding.
   */
  protected AcitivtyFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView back, RecyclerView faq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.faq = faq;
  }

  @NonNull
  public static AcitivtyFaqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static AcitivtyFaqBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcitivtyFaqBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (AcitivtyFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acitivty_faq, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcitivtyFaqBinding inflate(LayoutInflater inflater, Object component) {
    return (AcitivtyFaqBinding)ViewDataBinding.inflateInternal(inflater, R.layout.acitivty_faq, null, false, component);
  }

  /**
   * The view must be the root of an inflated acitivty_faq layout. The cast in the two-argument
   * form depends on the library returning this binding type for that layout.
   */
  public static AcitivtyFaqBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcitivtyFaqBinding bind(View view, Object component) {
    return (AcitivtyFaqBinding)bind(component, view, R.layout.acitivty_faq);
  }
}
