/*
 * Exposes the Prime history fragment's four views as final fields: three RecyclerViews and one
 * text view. The concrete subclass supplies them through the constructor after mapping them. The
 * inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.fragment_prime_history. The bind overloads wrap a root already inflated from that
 * layout. Callers attach adapters to the lists through these fields, because this binding does not
 * set any.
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
import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;

/**
 * Binding for fragment_prime_history: the user's Prime plans, the FAQ and the footer banners.
 */
public abstract class FragmentPrimeHistoryBinding extends ViewDataBinding {
  /**
   * A list view with no adapter set here, so it shows nothing until the caller attaches one.
   */
  @NonNull
  public final RecyclerView activePlans;

  @NonNull
  public final RecyclerView faq;

  /**
   * Text view placed above the faq list; its text is set by the layout or the caller.
   */
  @NonNull
  public final AppCompatTextView faqLabel;

  @NonNull
  public final RecyclerView footerBanners;

  /**
   * Three arguments share the RecyclerView type, so the subclass's cast order alone decides which
   * list lands in which field.
   */
  protected FragmentPrimeHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView activePlans, RecyclerView faq, AppCompatTextView faqLabel, RecyclerView footerBanners) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activePlans = activePlans;
    this.faq = faq;
    this.faqLabel = faqLabel;
    this.footerBanners = footerBanners;
  }

  @NonNull
  public static FragmentPrimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimeHistoryBinding>inflateInternal(inflater, R.layout.fragment_prime_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrimeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent is given, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimeHistoryBinding>inflateInternal(inflater, R.layout.fragment_prime_history, null, false, component);
  }

  public static FragmentPrimeHistoryBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_prime_history layout, because DataBindingUtil
    // matches the binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimeHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPrimeHistoryBinding)bind(component, view, R.layout.fragment_prime_history);
  }
}
