/*
 * Gives typed access to the row_tip layout's amount and popular text views. The inflate overloads
 * create the tree and the bind overloads wrap an existing one; those without a component delegate
 * with DataBindingUtil's default component, and the library builds the subclass that fills both
 * fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for row_tip: a tip amount and its "popular" mark.
 */
public abstract class RowTipBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView amount;

  @NonNull
  public final AppCompatTextView popular;

  /**
   * amount then popular, matching slots 1 and 2 of RowTipBindingImpl; the fields are final and set
   * only here.
   */
  protected RowTipBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView amount, AppCompatTextView popular) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amount = amount;
    this.popular = popular;
  }

  @NonNull
  public static RowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row joins root; with false root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowTipBinding>inflateInternal(inflater, R.layout.row_tip, root, attachToRoot, component);
  }

  @NonNull
  public static RowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the row is not attached and gets no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowTipBinding>inflateInternal(inflater, R.layout.row_tip, null, false, component);
  }

  public static RowTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowTipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view that is the root of a row_tip tree.
    return (RowTipBinding)bind(component, view, R.layout.row_tip);
  }
}
