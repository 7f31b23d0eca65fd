/*
 * Exposes typed, final references to seventeen views of R.layout.sign_up and provides the bind and
 * inflate factories for it. The views are the name, mobile, email and referrer-coupon inputs with
 * their wrapping layouts, the gender radio controls, a terms row and a register button. A subclass
 * casts the views and passes them to the constructor, which only stores them. The non-deprecated
 * factories add DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
 * Those overloads call the base bind or inflateInternal with this layout ID and cast the result.
 */
package dorlelor.app.com.yesmadamservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dorlelor.app.com.yesmadamservices.R;

public abstract class SignUpBinding extends ViewDataBinding {


    /**
     * checkBox is an AppCompatImageView, not a CheckBox, so it holds no checked state of its own.
     */
    public final AppCompatImageView checkBox;
    public final AppCompatImageView close;
    public final AppCompatTextView register;
    /**
     * In SignUpBindingImpl this field receives slot 0, so it is the layout's root view and not a
     * child of it.
     */
    public final LinearLayout signUpContainer;
    public final AppCompatTextView termsAndCond;
    public final LinearLayout termsLayout;
    /**
     * The txt fields are the TextInputLayout wrappers, where hints and errors are shown; the typed
     * text lives in the matching TextInputEditText fields such as vEmail.
     */
    public final TextInputLayout txtMailid;
    public final TextInputLayout txtMbnumber;
    public final TextInputLayout txtReferid;
    public final TextInputEditText vEmail;
    public final RadioButton vFemale;
    public final LinearLayout vGenderContainer;
    /**
     * vGenderGroup is declared separately from the two RadioButton fields;
     * RadioGroup.getCheckedRadioButtonId returns a view ID, which can be compared with the IDs of
     * vFemale and vMale.
     */
    public final RadioGroup vGenderGroup;
    public final RadioButton vMale;
    public final TextInputEditText vMobile;
    public final TextInputEditText vName;
    public final TextInputEditText vReferrerCoupon;

    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView checkBox
        , AppCompatImageView close
        , AppCompatTextView register
        , LinearLayout signUpContainer
        , AppCompatTextView termsAndCond
        , LinearLayout termsLayout
        , TextInputLayout txtMailid
        , TextInputLayout txtMbnumber
        , TextInputLayout txtReferid
        , TextInputEditText vEmail
        , RadioButton vFemale
        , LinearLayout vGenderContainer
        , RadioGroup vGenderGroup
        , RadioButton vMale
        , TextInputEditText vMobile
        , TextInputEditText vName
        , TextInputEditText vReferrerCoupon
        ) {
        // The base class is set up first; the seventeen view fields are assigned after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.close = close;
        this.register = register;
        this.signUpContainer = signUpContainer;
        this.termsAndCond = termsAndCond;
        this.termsLayout = termsLayout;
        this.txtMailid = txtMailid;
        this.txtMbnumber = txtMbnumber;
        this.txtReferid = txtReferid;
        this.vEmail = vEmail;
        this.vFemale = vFemale;
        this.vGenderContainer = vGenderContainer;
        this.vGenderGroup = vGenderGroup;
        this.vMale = vMale;
        this.vMobile = vMobile;
        this.vName = vName;
        this.vReferrerCoupon = vReferrerCoupon;
    }


    public static SignUpBinding bind(View view) {
        // The default binding component is used, and the deprecated overload does the layout
        // lookup.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignUpBinding bind(View view, Object bindingComponent) {
        // The cast is needed because the base bind returns ViewDataBinding; the concrete type
        // comes from R.layout.sign_up.
        return (SignUpBinding)bind(bindingComponent, view, R.layout.sign_up);
    }

    @Deprecated
    public static SignUpBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Passes the caller's component through to inflateInternal, which builds the concrete
        // binding for R.layout.sign_up.
        return (SignUpBinding)inflateInternal(inflater, R.layout.sign_up, root, attachToRoot, bindingComponent);
    }

    public static SignUpBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SignUpBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned root carries no
        // container layout params.
        return (SignUpBinding)inflateInternal(inflater, R.layout.sign_up, null, false, bindingComponent);
    }
}
