/*
 * Gives typed access to the views of the layout_menu layout. Most fields are LinearLayoutCompat
 * rows, with some AppCompatTextView and AppCompatImageView fields, a plain View named
 * logoutDivider and the NestedScrollView scroll. Every field is final and is assigned once in the
 * constructor from the parameter of the same name. The static bind and inflate methods pass
 * R.layout.layout_menu to ViewDataBinding, which builds the concrete subclass from the view tree.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads that take an explicit component.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;

public abstract class LayoutMenuBinding extends ViewDataBinding {
  /**
   * Fields are listed in alphabetical order of their names, and the constructor parameters use
   * that same order.
   */
  @NonNull
  public final LinearLayoutCompat aboutUs;

  @NonNull
  public final LinearLayoutCompat address;

  @NonNull
  public final LinearLayoutCompat appointments;

  /**
   * back is one of only three AppCompatImageView fields, with productSubMenuArrow and profilePic,
   * so image calls such as setImageResource work on it without a cast.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayoutCompat blog;

  @NonNull
  public final LinearLayoutCompat cart;

  @NonNull
  public final LinearLayoutCompat contactUs;

  @NonNull
  public final LinearLayoutCompat faq;

  @NonNull
  public final LinearLayoutCompat feedbackContainer;

  @NonNull
  public final LinearLayoutCompat franchise;

  @NonNull
  public final LinearLayoutCompat giftVouchers;

  /**
   * joinPrime is a text view, while joinPrimeContainer below is a separate LinearLayoutCompat;
   * changing one does not change the other.
   */
  @NonNull
  public final AppCompatTextView joinPrime;

  @NonNull
  public final LinearLayoutCompat joinPrimeContainer;

  @NonNull
  public final LinearLayoutCompat loginContainer;

  @NonNull
  public final LinearLayoutCompat logout;

  /**
   * Declared only as View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View logoutDivider;

  @NonNull
  public final LinearLayoutCompat privacyPolicy;

  @NonNull
  public final LinearLayoutCompat product;

  @NonNull
  public final LinearLayoutCompat productContainer;

  @NonNull
  public final LinearLayoutCompat productHistory;

  @NonNull
  public final LinearLayoutCompat productSubMenu;

  @NonNull
  public final AppCompatImageView productSubMenuArrow;

  @NonNull
  public final LinearLayoutCompat productSubMenuItemsContainer;

  /**
   * profile holds a text view; profileContainer and profilePic are separate views of other types.
   */
  @NonNull
  public final AppCompatTextView profile;

  @NonNull
  public final LinearLayoutCompat profileContainer;

  @NonNull
  public final AppCompatImageView profilePic;

  @NonNull
  public final LinearLayoutCompat refer;

  @NonNull
  public final LinearLayoutCompat remedies;

  /**
   * The one NestedScrollView field, so scroll-position calls such as scrollTo or fullScroll can be
   * made on it directly.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final AppCompatTextView sendFeedback;

  @NonNull
  public final LinearLayoutCompat settings;

  @NonNull
  public final LinearLayoutCompat share;

  @NonNull
  public final LinearLayoutCompat signUpContainer;

  @NonNull
  public final LinearLayoutCompat subscription;

  @NonNull
  public final LinearLayoutCompat tieUp;

  @NonNull
  public final LinearLayoutCompat userDataContainer;

  /**
   * userName and versionCode are the text views at the end of the list, next to the wallet row.
   */
  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView versionCode;

  @NonNull
  public final LinearLayoutCompat wallet;

  /**
   * Takes 39 views after the three base arguments. 29 of them are LinearLayoutCompat, so callers
   * must keep this exact alphabetical order: swapping two of those arguments compiles but binds
   * each field to the other row.
   */
  protected LayoutMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayoutCompat aboutUs, @NonNull LinearLayoutCompat address,
      @NonNull LinearLayoutCompat appointments, @NonNull AppCompatImageView back,
      @NonNull LinearLayoutCompat blog, @NonNull LinearLayoutCompat cart,
      @NonNull LinearLayoutCompat contactUs, @NonNull LinearLayoutCompat faq,
      @NonNull LinearLayoutCompat feedbackContainer, @NonNull LinearLayoutCompat franchise,
      @NonNull LinearLayoutCompat giftVouchers, @NonNull AppCompatTextView joinPrime,
      @NonNull LinearLayoutCompat joinPrimeContainer, @NonNull LinearLayoutCompat loginContainer,
      @NonNull LinearLayoutCompat logout, @NonNull View logoutDivider,
      @NonNull LinearLayoutCompat privacyPolicy, @NonNull LinearLayoutCompat product,
      @NonNull LinearLayoutCompat productContainer, @NonNull LinearLayoutCompat productHistory,
      @NonNull LinearLayoutCompat productSubMenu, @NonNull AppCompatImageView productSubMenuArrow,
      @NonNull LinearLayoutCompat productSubMenuItemsContainer,
      @NonNull AppCompatTextView profile, @NonNull LinearLayoutCompat profileContainer,
      @NonNull AppCompatImageView profilePic, @NonNull LinearLayoutCompat refer,
      @NonNull LinearLayoutCompat remedies, @NonNull NestedScrollView scroll,
      @NonNull AppCompatTextView sendFeedback, @NonNull LinearLayoutCompat settings,
      @NonNull LinearLayoutCompat share, @NonNull LinearLayoutCompat signUpContainer,
      @NonNull LinearLayoutCompat subscription, @NonNull LinearLayoutCompat tieUp,
      @NonNull LinearLayoutCompat userDataContainer, @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView versionCode, @NonNull LinearLayoutCompat wallet) {
    // The base constructor runs first; the assignments below only store the view references passed
    // in.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUs = aboutUs;
    this.address = address;
    this.appointments = appointments;
    this.back = back;
    this.blog = blog;
    this.cart = cart;
    this.contactUs = contactUs;
    this.faq = faq;
    this.feedbackContainer = feedbackContainer;
    this.franchise = franchise;
    this.giftVouchers = giftVouchers;
    this.joinPrime = joinPrime;
    this.joinPrimeContainer = joinPrimeContainer;
    this.loginContainer = loginContainer;
    this.logout = logout;
    this.logoutDivider = logoutDivider;
    this.privacyPolicy = privacyPolicy;
    this.product = product;
    this.productContainer = productContainer;
    this.productHistory = productHistory;
    this.productSubMenu = productSubMenu;
    this.productSubMenuArrow = productSubMenuArrow;
    this.productSubMenuItemsContainer = productSubMenuItemsContainer;
    this.profile = profile;
    this.profileContainer = profileContainer;
    this.profilePic = profilePic;
    this.refer = refer;
    this.remedies = remedies;
    this.scroll = scroll;
    this.sendFeedback = sendFeedback;
    this.settings = settings;
    this.share = share;
    this.signUpContainer = signUpContainer;
    this.subscription = subscription;
    this.tieUp = tieUp;
    this.userDataContainer = userDataContainer;
    this.userName = userName;
    this.versionCode = versionCode;
    this.wallet = wallet;
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View view) {
    // For a view already inflated from layout_menu. The layout id passed on tells ViewDataBinding
    // which binding class to build.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated menu to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's result is cast to this abstract type; the concrete object is the subclass for
    // layout_menu.
    return (LayoutMenuBinding)ViewDataBinding.bind(component, view, R.layout.layout_menu);
  }

  @NonNull
  @Deprecated
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_menu and binds the new tree in one step, under the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root view to a
    // container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_menu, null, false, component);
  }
}
