/*
 * Runs the sign-up form: onCreate fills the fields and wires every click to onClick, which routes
 * the gender cards to selectGender, Next to register, the terms link to the privacy page, and Skip
 * to the home screen. register checks the form and hands it to the view model. The observer of
 * viewModel.registered hides the loader and either moves on with goToOtp or shows the server's
 * message in a dialog. The chosen gender is kept in one field, and selectGender repaints both
 * cards from it.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.databinding.ActivityRegistrationBinding
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * Sign-up for a mobile number the server does not know yet (LoginActivity sends the user here).
 * The form is prefilled from the extras NAME, EMAIL and USER_NAME (the mobile number) and the
 * stored referrer. A successful registration sends an OTP, which OtpActivity verifies.
 */
class RegistrationActivity :
    BaseActivity<ActivityRegistrationBinding>(R.layout.activity_registration),
    View.OnClickListener {

    private val viewModel: UserViewModel by viewModels()

    /**
     * Null until the user picks one; registering needs it.
     */
    private var gender: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.name.setText(intent.getStringExtra("NAME"))
        binding.email.setText(intent.getStringExtra("EMAIL"))
        binding.mobile.setText(intent.getStringExtra("USER_NAME"))
        binding.referralCode.setText(App.getInstance().referrer)

        // Starts with no gender chosen and paints both cards in the unselected style, so the user
        // must tap one before register accepts the form.
        selectGender(null)
        binding.maleContainer.setOnClickListener(this)
        binding.femaleContainer.setOnClickListener(this)
        binding.next.setOnClickListener(this)
        binding.skip.setOnClickListener(this)
        // ORs in the underline flag so the flags already set on the text's paint are kept.
        binding.termsAndConditions.paintFlags =
            binding.termsAndConditions.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.termsAndConditions.setOnClickListener(this)

        // "success" means the OTP was sent; anything else is the server's message.
        viewModel.registered.observe(this) { value ->
            loader(false)
            if (value == "success") {
                // Reads the mobile field at the time of the answer, not at the time of the
                // request.
                goToOtp(binding.mobile.text.toString().trim())
            } else if (!TextUtils.isEmpty(value)) {
                // TextUtils.isEmpty is true for null, so value is non-null on this branch.
                dialog(value!!)
            } else {
                dialog(getString(R.string.something_went_wrong))
            }
        }
    }

    override fun onClick(v: View?) {
        Utility.disableDoubleClick(v)
        when (v) {
            binding.maleContainer -> selectGender(MALE)
            binding.femaleContainer -> selectGender(FEMALE)
            binding.next -> register()
            binding.termsAndConditions -> Utils.openPrivacyPolicy(context)
            binding.skip -> {
                val intent = Intent(context, HomeActivity::class.java)
                // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back from the home
                // screen does not return to this form.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    private fun register() {
        val name = binding.name.text.toString().trim()
        val mobile = binding.mobile.text.toString().trim()
        val email = binding.email.text.toString().trim()
        // Checks run in this order and stop at the first failure, with one toast each. For
        // example, a valid name and mobile, an empty email and no gender gives only "Please select
        // your gender". Email is optional: an empty one passes, and a non-empty one must be valid.
        if (!Utility.isValidName(name)) {
            Dialogs.showToast(context, "Invalid Name")
            return
        }
        if (!Utility.isValidMobile(mobile)) {
            Dialogs.showToast(context, "Invalid Mobile Number!")
            return
        }
        if (!TextUtils.isEmpty(email) && !Utility.isValidEmail(email)) {
            Dialogs.showToast(context, "Invalid Email!")
            return
        }
        if (gender == null) {
            Dialogs.showToast(context, "Please select your gender")
            return
        }
        if (!binding.checkTermsAndConditions.isChecked) {
            Dialogs.showToast(context, getString(R.string.message_termscondtion))
            return
        }
        // The observer in onCreate hides this loader whatever the result.
        loader(true)
        // gender!! holds after the null check above. The referral code is trimmed and may be
        // empty.
        viewModel.register(name, mobile, email, gender!!, binding.referralCode.text.toString().trim())
    }

    private fun goToOtp(mobile: String) {
        val intent = Intent(this, OtpActivity::class.java)
        // Passes the launching action on, as LoginActivity does.
        if (!TextUtils.isEmpty(getIntent().action)) {
            intent.action = getIntent().action
        }
        intent.putExtra("SOURCE", "registration")
        intent.putExtra("mobile", mobile)
        startActivity(intent)
        finish()
    }

    /**
     * Saves the choice and repaints both cards. A card shows as selected only when its constant
     * matches, so null leaves both unselected.
     */
    private fun selectGender(gender: String?) {
        this.gender = gender
        select(binding.maleContainer, binding.maleIcon,
            if (gender == MALE) R.drawable.ic_profile_male_maroon else R.drawable.ic_profile_male_white,
            binding.maleLabel, gender == MALE)
        select(binding.femaleContainer, binding.femaleIcon,
            if (gender == FEMALE) R.drawable.ic_profile_female_maroon else R.drawable.ic_profile_female_white,
            binding.femaleLabel, gender == FEMALE)
    }

    /**
     * The caller picks the icon. enable gives a maroon card with a white label, and otherwise the
     * card is light grey with a maroon label.
     */
    private fun select(
        cardView: CardView,
        imageView: AppCompatImageView,
        resource: Int,
        textView: AppCompatTextView,
        enable: Boolean,
    ) {
        imageView.setImageResource(resource)
        if (enable) {
            cardView.setCardBackgroundColor(getColor(R.color.maroon))
            textView.setTextColor(getColor(R.color.white))
        } else {
            cardView.setCardBackgroundColor(Color.parseColor("#F4F4F4"))
            textView.setTextColor(getColor(R.color.maroon))
        }
    }

    companion object {
        /**
         * These strings are what selectGender compares against and what register sends as the
         * gender.
         */
        const val FEMALE = "Female"
        const val MALE = "Male"
    }
}
