/*
 * Gives typed access to the thanks_donate layout's share text view, video card and
 * YouTubePlayerView. Every static factory funnels into a deprecated overload that passes
 * R.layout.thanks_donate to ViewDataBinding and casts the result. The plain overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. A subclass calls the protected
 * constructor, which sets the three final fields.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ThanksDonateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView shareOnWhatsApp;

  @NonNull
  public final CardView videoContainer;

  @NonNull
  public final YouTubePlayerView youtube;

  /**
   * The root view is not among the view arguments; it reaches ViewDataBinding as _root and has no
   * field of its own here.
   */
  protected ThanksDonateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView shareOnWhatsApp, CardView videoContainer, YouTubePlayerView youtube) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareOnWhatsApp = shareOnWhatsApp;
    this.videoContainer = videoContainer;
    this.youtube = youtube;
  }

  @NonNull
  public static ThanksDonateBinding bind(@NonNull View view) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The deprecated overload below takes an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only lends
   * layout parameters.
   */
  @NonNull
  public static ThanksDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static ThanksDonateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ThanksDonateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ThanksDonateBinding)bind(component, view, R.layout.thanks_donate);
  }

  @Deprecated
  @NonNull
  public static ThanksDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ThanksDonateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_donate, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ThanksDonateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view of the returned binding is reached through getRoot() rather than through a
    // field.
    return (ThanksDonateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.thanks_donate, null, false, component);
  }
}
