/*
 * Holds typed references to the views of the activity_profile layout and offers static factories
 * that inflate or bind that layout. The constructor only stores the views it is given, so the
 * subclass that maps the layout decides which view lands in which field. The factories call the
 * library's inflateInternal and bind with the layout id fixed. The three public shortcuts pass the
 * default component to the deprecated overloads, which do the actual work.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import dorlelor.app.com.yesmadamservices.R;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final, so it is set once in the constructor and refers to the same view for
   * the life of this object.
   */
  @NonNull
  public final TextInputEditText anniversaryDate;

  @NonNull
  public final FrameLayout anniversaryDateContainer;

  @NonNull
  public final AppCompatTextView anniversaryDateLabel;

  @NonNull
  public final LinearLayoutCompat anniversaryDateLabelContainer;

  /**
   * back and save are plain views here; this class attaches no listeners, so any click handling
   * comes from whoever owns the binding.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextInputEditText dateOfBirth;

  @NonNull
  public final FrameLayout dateOfBirthContainer;

  @NonNull
  public final AppCompatTextView dateOfBirthLabel;

  @NonNull
  public final AppCompatTextView edit;

  @NonNull
  public final LinearLayoutCompat editProfileContainer;

  @NonNull
  public final AppCompatTextView editProfileLabel;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final AppCompatTextView emailLabel;

  /**
   * Gender choice uses two parallel trios of card, icon and label, female here and male below; the
   * marital choice further down repeats the same shape with single and married.
   */
  @NonNull
  public final CardView femaleContainer;

  @NonNull
  public final AppCompatImageView femaleIcon;

  @NonNull
  public final AppCompatTextView femaleLabel;

  @NonNull
  public final AppCompatTextView genderLabel;

  @NonNull
  public final AppCompatTextView gift;

  @NonNull
  public final CardView maleContainer;

  @NonNull
  public final AppCompatImageView maleIcon;

  @NonNull
  public final AppCompatTextView maleLabel;

  @NonNull
  public final AppCompatTextView maritalStatusLabel;

  @NonNull
  public final CardView marriedContainer;

  @NonNull
  public final AppCompatImageView marriedIcon;

  @NonNull
  public final AppCompatTextView marriedLabel;

  @NonNull
  public final AppCompatTextView mobileLabel;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final AppCompatTextView nameLabel;

  @NonNull
  public final AppCompatTextView profileCompletePercentage;

  @NonNull
  public final LinearLayoutCompat profileContainer;

  @NonNull
  public final AppCompatImageView profilePic;

  @NonNull
  public final ProgressBar profileProgress;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final CardView singleContainer;

  @NonNull
  public final AppCompatImageView singleIcon;

  @NonNull
  public final AppCompatTextView singleLabel;

  @NonNull
  public final AppCompatCheckBox termsAndConditionsCheck;

  @NonNull
  public final LinearLayoutCompat termsAndConditionsContainer;

  @NonNull
  public final AppCompatTextView termsAndConditionsLabel;

  @NonNull
  public final LinearLayoutCompat topDetailsContainer;

  /**
   * Parameters come in the fields' alphabetical order, not layout order. A subclass must pass
   * views in exactly this sequence, because the types alone cannot catch a swap between two views
   * of the same class, such as two AppCompatTextView labels.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText anniversaryDate, FrameLayout anniversaryDateContainer,
      AppCompatTextView anniversaryDateLabel, LinearLayoutCompat anniversaryDateLabelContainer,
      AppCompatImageView back, TextInputEditText dateOfBirth,
      FrameLayout dateOfBirthContainer, AppCompatTextView dateOfBirthLabel,
      AppCompatTextView edit, LinearLayoutCompat editProfileContainer,
      AppCompatTextView editProfileLabel, TextInputEditText email, AppCompatTextView emailLabel,
      CardView femaleContainer, AppCompatImageView femaleIcon, AppCompatTextView femaleLabel,
      AppCompatTextView genderLabel, AppCompatTextView gift, CardView maleContainer,
      AppCompatImageView maleIcon, AppCompatTextView maleLabel,
      AppCompatTextView maritalStatusLabel, CardView marriedContainer,
      AppCompatImageView marriedIcon, AppCompatTextView marriedLabel,
      AppCompatTextView mobileLabel, TextInputEditText name, AppCompatTextView nameLabel,
      AppCompatTextView profileCompletePercentage, LinearLayoutCompat profileContainer,
      AppCompatImageView profilePic, ProgressBar profileProgress, AppCompatTextView save,
      CardView singleContainer, AppCompatImageView singleIcon, AppCompatTextView singleLabel,
      AppCompatCheckBox termsAndConditionsCheck,
      LinearLayoutCompat termsAndConditionsContainer, AppCompatTextView termsAndConditionsLabel,
      LinearLayoutCompat topDetailsContainer) {
    // _localFieldCount tells the base class how many observable fields to track; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.anniversaryDate = anniversaryDate;
    this.anniversaryDateContainer = anniversaryDateContainer;
    this.anniversaryDateLabel = anniversaryDateLabel;
    this.anniversaryDateLabelContainer = anniversaryDateLabelContainer;
    this.back = back;
    this.dateOfBirth = dateOfBirth;
    this.dateOfBirthContainer = dateOfBirthContainer;
    this.dateOfBirthLabel = dateOfBirthLabel;
    this.edit = edit;
    this.editProfileContainer = editProfileContainer;
    this.editProfileLabel = editProfileLabel;
    this.email = email;
    this.emailLabel = emailLabel;
    this.femaleContainer = femaleContainer;
    this.femaleIcon = femaleIcon;
    this.femaleLabel = femaleLabel;
    this.genderLabel = genderLabel;
    this.gift = gift;
    this.maleContainer = maleContainer;
    this.maleIcon = maleIcon;
    this.maleLabel = maleLabel;
    this.maritalStatusLabel = maritalStatusLabel;
    this.marriedContainer = marriedContainer;
    this.marriedIcon = marriedIcon;
    this.marriedLabel = marriedLabel;
    this.mobileLabel = mobileLabel;
    this.name = name;
    this.nameLabel = nameLabel;
    this.profileCompletePercentage = profileCompletePercentage;
    this.profileContainer = profileContainer;
    this.profilePic = profilePic;
    this.profileProgress = profileProgress;
    this.save = save;
    this.singleContainer = singleContainer;
    this.singleIcon = singleIcon;
    this.singleLabel = singleLabel;
    this.termsAndConditionsCheck = termsAndConditionsCheck;
    this.termsAndConditionsContainer = termsAndConditionsContainer;
    this.termsAndConditionsLabel = termsAndConditionsLabel;
    this.topDetailsContainer = topDetailsContainer;
  }

  /**
   * Delegates with the default component, so each public factory ends in one of the deprecated
   * overloads below.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters are not
   * resolved against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_profile instead of inflating a new one; the view
   * passed is expected to be that layout's root.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to R.layout.activity_profile, which lets the result be typed as this
    // class; passing attachToParent true adds the root to parent during inflation.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for R.layout.activity_profile; the
    // component is passed through untyped.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
