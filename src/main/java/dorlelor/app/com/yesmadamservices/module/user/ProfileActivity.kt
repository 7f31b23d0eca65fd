/*
 * Shows and edits the user's profile, filling read-only summary labels and edit inputs from the
 * User object and sending changes, photo uploads and photo deletion through UserViewModel.
 * onCreate wires the click handler, fills the screen once from User, then observes
 * viewModel.profile (which reruns setProfile) and viewModel.photo (which reruns the completion
 * percentage), and finally starts loading the photo and the profile. Tapping edit switches to edit
 * mode, and setProfile switches back to summary mode. The fields gender, maritalStatus,
 * dateOfBirth and anniversaryDate carry the edit state between setProfile, the chip and picker
 * clicks, validate and updateProfile. Photo capture runs through ImageUtils and onActivityResult,
 * and runtime permissions gate it first.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.DatePickerSheet
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.databinding.ActivityProfileBinding
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.ImageUtils
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * One onClick handler serves every tappable view, and it branches on the view that was passed in.
 */
class ProfileActivity : BaseActivity<ActivityProfileBinding>(R.layout.activity_profile), View.OnClickListener {

    /**
     * This is MALE, FEMALE or null. setProfile sets it only on an exact match with User.gender,
     * and validate rejects it when empty.
     */
    private var gender: String? = null
    /**
     * This is SINGLE, MARRIED or null. validate treats null as "not selected".
     */
    private var maritalStatus: String? = null
    /**
     * The photo observer sets this to true when it receives a non-empty value, and deletion clears
     * it. It decides whether the delete menu item is visible, and it is worth 12 points of the
     * completion percentage.
     */
    var profilePicUploaded = false

    /**
     * setProfile stores these in dd-MM-yyyy form, converted from User's yyyy-MM-dd. The picker
     * callbacks store the picked string as it is.
     */
    private var dateOfBirth: String? = ""
    private var anniversaryDate: String? = ""

    private val viewModel: UserViewModel by viewModels()

    /**
     * This is created against this activity at construction time and released in onDestroy.
     */
    private val photo = ImageUtils(this)

    companion object {

        // onRequestPermissionsResult matches on this request code.
        private const val REQUEST_PERMISSIONS = 1

        // All three permissions are requested together whenever the camera and write-storage check
        // in onClick fails.
        private val PERMISSIONS = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )

        // setProfile compares against these exactly when it sets maritalStatus, but ignores case
        // when it picks which chip to highlight.
        private const val SINGLE = "Single"
        private const val MARRIED = "Married"

        const val FEMALE = "Female"
        const val MALE = "Male"

    }

    /**
     * The positive button is labelled "No" and the negative one "Yes", so the deletion runs from
     * onClickNegative.
     */
    private fun deleteProfilePic() {
        Utility.getAppDialog(context, "Do you want to delete your profile picture?").setNoOfBtn(2)
            .setTextBtnPositive("No").setTextBtnNegative("Yes").setCallback(object : AppDialog.Callback() {
                override fun onClickNegative() {
                    super.onClickNegative()
                    // The coroutine is tied to the activity lifecycle. Once the suspended delete
                    // returns, the placeholder icon and the flag are reset, and setProfile
                    // recomputes the percentage without the photo's 12 points.
                    lifecycle.coroutineScope.launch {
                        loader(true)
                        viewModel.deleteProfilePic()
                        binding.profilePic.setImageResource(R.drawable.ic_user)
                        profilePicUploaded = false
                        loader(false)
                        setProfile()
                    }
                }
            }).show()
    }

    /**
     * Parses dd-MM-yyyy into a Date so a picker can start on it. For example, "05-03-1990" becomes
     * 5 March 1990. It returns null for empty input, for the literal "null", and for a parse
     * failure, which is logged.
     */
    private fun getDate(str: String?): Date? {
        var date: (Date)? = null
        if (TextUtils.isEmpty(str) || "null".equals(str, ignoreCase = true)) return date
        try {
            date = SimpleDateFormat(
                "dd-MM-yyyy", Locale.getDefault()
            ).parse(
                str!!
            )
        } catch (e: Exception) {
            Log.exception(e)
        }
        return date
    }

    /**
     * Converts the server form yyyy-MM-dd to dd-MM-yyyy. For example, "1990-03-05" becomes
     * "05-03-1990". Empty input and "null" come back unchanged, and so does any string that fails
     * to parse.
     */
    private fun getFormattedDate(str: String?): String? {
        var str = str
        if (TextUtils.isEmpty(str) || "null".equals(str, ignoreCase = true)) return str

        try {
            val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(str!!)
            str = SimpleDateFormat(
                "dd-MM-yyyy", Locale.getDefault()
            ).format(date)
        } catch (e: Exception) {
            Log.exception(e)
        }

        return str
    }

    /**
     * Converts dd-MM-yyyy to the display form dd MMM yyyy. For example, "05-03-1990" becomes "05
     * Mar 1990" in an English locale, because the month name follows the default locale. Input
     * that fails to parse is returned as given.
     */
    private fun getFormattedDateToDisplay(str: String?): String? {
        var str = str
        if (TextUtils.isEmpty(str) || "null".equals(str, ignoreCase = true)) return str

        try {
            val date = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(str!!)
            str = SimpleDateFormat(
                "dd MMM yyyy", Locale.getDefault()
            ).format(date)
        } catch (e: Exception) {
            Log.exception(e)
        }

        return str
    }

    private fun getProfile() {
        lifecycle.coroutineScope.launch {
            loader(true)
            // The root view stays hidden while the suspended load runs, so the screen never shows
            // half-filled fields.
            binding.root.visibility = View.GONE
            viewModel.getProfile()
            binding.root.visibility = View.VISIBLE
            loader(false)
        }
    }

    /**
     * No loader is shown here. The result only reaches the screen through the viewModel.photo
     * observer.
     */
    private fun getProfilePic() {
        lifecycle.coroutineScope.launch {
            viewModel.getProfilePic()
        }
    }

    private fun initTermsAndConditions() {
        val spannableString = SpannableString(getString(R.string.terms_and_conditions))
        // The clickable span covers characters 15 up to, but not including, 33 of the terms
        // string. If that string resource changes, these offsets must change with it, and setSpan
        // throws when the end offset is past the string's length.
        spannableString.setSpan(object : ClickableSpan() {

            override fun onClick(textView: View) {
                Utils.openPrivacyPolicy(context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.color = ContextCompat.getColor(context, R.color.maroon)
            }
        }, 15, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsAndConditionsLabel.setText(spannableString)
        // ClickableSpan only receives taps with LinkMovementMethod set, and the transparent
        // highlight stops a press background from showing.
        binding.termsAndConditionsLabel.movementMethod = LinkMovementMethod.getInstance()
        binding.termsAndConditionsLabel.highlightColor = Color.TRANSPARENT
    }


    /**
     * Sets the icon, then the card and text colours for the selected or unselected state. Callers
     * always pass a pair of cards, one enabled and one disabled.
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

    /**
     * Resets the screen to summary mode and fills it from User. It is called on create, after each
     * profile update and after a photo deletion.
     */
    internal fun setProfile() {

        binding.save.visibility = View.GONE
        binding.termsAndConditionsContainer.visibility = View.GONE
        binding.editProfileContainer.visibility = View.GONE
        binding.editProfileLabel.visibility = View.GONE
        binding.topDetailsContainer.visibility = View.VISIBLE
        binding.profileContainer.visibility = View.VISIBLE

        // The "+91" prefix added here is stripped again by validate and updateProfile.
        binding.mobileLabel.text = "+91" + User.mobile
        binding.nameLabel.text = User.name
        binding.name.setText(User.name)
        binding.emailLabel.text = User.email
        binding.email.setText(User.email)

        // The field keeps dd-MM-yyyy, while the label and input show dd MMM yyyy.
        dateOfBirth = getFormattedDate(User.dateOfBirth)
        binding.dateOfBirthLabel.text =
            if (dateOfBirth.isNullOrEmpty()) "" else getFormattedDateToDisplay(dateOfBirth)
        binding.dateOfBirth.setText(getFormattedDateToDisplay(dateOfBirth))

        binding.genderLabel.text = if (User.gender.isNullOrEmpty()) "" else User.gender

        // Only an exact "Male" or "Female" sets the field, but the chip highlight below ignores
        // case.
        gender = if (User.gender == MALE || User.gender == FEMALE) User.gender else null

        if (User.gender.equals(FEMALE, true)) {
            select(binding.femaleContainer, binding.femaleIcon, R.drawable.ic_profile_female_maroon, binding.femaleLabel, true)
            select(binding.maleContainer, binding.maleIcon, R.drawable.ic_profile_male_white, binding.maleLabel, false)
        } else if (User.gender.equals(MALE, true)) {
            select(binding.femaleContainer, binding.femaleIcon, R.drawable.ic_profile_female_white, binding.femaleLabel, false)
            select(binding.maleContainer, binding.maleIcon, R.drawable.ic_profile_male_maroon, binding.maleLabel, true)
        } else {
            select(binding.femaleContainer, binding.femaleIcon, R.drawable.ic_profile_female_white, binding.femaleLabel, false)
            select(binding.maleContainer, binding.maleIcon, R.drawable.ic_profile_male_white, binding.maleLabel, false)
        }

        maritalStatus = if (User.maritalStatus == SINGLE || User.maritalStatus == MARRIED) User.maritalStatus else null
        if (User.maritalStatus.equals(SINGLE, true)) {
            binding.maritalStatusLabel.text = SINGLE
            select(binding.singleContainer, binding.singleIcon, R.drawable.ic_profile_single_maroon, binding.singleLabel, true)
            select(binding.marriedContainer, binding.marriedIcon, R.drawable.ic_profile_married_white, binding.marriedLabel, false)
        } else if (User.maritalStatus.equals(MARRIED, true)) {
            binding.maritalStatusLabel.text = MARRIED
            select(binding.singleContainer, binding.singleIcon, R.drawable.ic_profile_single_white, binding.singleLabel, false)
            select(binding.marriedContainer, binding.marriedIcon, R.drawable.ic_profile_married_maroon, binding.marriedLabel, true)
        } else {
            binding.maritalStatusLabel.text = ""
            select(binding.singleContainer, binding.singleIcon, R.drawable.ic_profile_single_white, binding.singleLabel, false)
            select(binding.marriedContainer, binding.marriedIcon, R.drawable.ic_profile_married_white, binding.marriedLabel, false)
        }

        anniversaryDate = getFormattedDate(User.anniversaryDate)
        binding.anniversaryDateLabel.text = if (anniversaryDate.isNullOrEmpty()) "" else getFormattedDateToDisplay(anniversaryDate)
        binding.anniversaryDate.setText(getFormattedDateToDisplay(anniversaryDate))

        // The anniversary rows appear only for a married user whose stored anniversary date is
        // non-empty.
        if (User.maritalStatus.equals(MARRIED, true) && !User.anniversaryDate.isNullOrEmpty()) {
            binding.anniversaryDateContainer.visibility = View.VISIBLE
            binding.anniversaryDateLabelContainer.visibility = View.VISIBLE
        } else {
            binding.anniversaryDateContainer.visibility = View.GONE
            binding.anniversaryDateLabelContainer.visibility = View.GONE
        }
        setProfileCompletePercentage()
    }

    /**
     * Seven items are each worth 12 points, which makes 84. Marital status can add 16 more: Single
     * gets all 16 at once, and Married gets 8 plus another 8 once an anniversary date exists. For
     * example, name, mobile, email and gender give 48, Married adds 12 + 8 to reach 68, and 100
     * needs every field present.
     */
    private fun setProfileCompletePercentage() {
        var percentage = if (profilePicUploaded) 12 else 0
        if (!User.name.isNullOrEmpty()) percentage += 12
        if (!User.mobile.isNullOrEmpty()) percentage += 12
        if (!User.email.isNullOrEmpty()) percentage += 12
        if (!User.dateOfBirth.isNullOrEmpty()) percentage += 12
        if (!User.gender.isNullOrEmpty()) percentage += 12
        if (!User.maritalStatus.isNullOrEmpty()) {
            percentage += 12
            // single profiles need no anniversary date, so they get its share right away
            if (User.maritalStatus == SINGLE) percentage += 16
            if (User.maritalStatus == MARRIED) {
                percentage += 8
                if (!User.anniversaryDate.isNullOrEmpty()) percentage += 8
            }
        }
        // At exactly 100 the progress bar, gift and percentage text are hidden, and the edit
        // labels change wording.
        percentage.run {
            binding.profileCompletePercentage.text = "Profile $this% Completed"
            binding.profileProgress.progress = this
            binding.gift.visibility = if (this == 100) View.GONE else View.VISIBLE
            binding.profileCompletePercentage.visibility = if (this == 100) View.GONE else View.VISIBLE
            binding.profileProgress.visibility = if (this == 100) View.GONE else View.VISIBLE
            binding.edit.text = if (this == 100) "EDIT PROFILE" else "COMPLETE PROFILE"
            binding.editProfileLabel.text = if (this == 100) "Edit\nYour Profile" else "Complete\nYour Profile"
        }
    }

    private fun updateProfile() {
        lifecycle.coroutineScope.launch {
            loader(true)
            // Sends the typed name and email, the mobile with "+91" stripped, and the held date,
            // gender and status fields. The save path calls validate before this.
            viewModel.updateProfile(
                binding.name.text.toString(),
                binding.mobileLabel.text.toString().replace("+91", ""),
                binding.email.text.toString(),
                dateOfBirth,
                gender,
                maritalStatus,
                anniversaryDate
            )
            loader(false)
        }
    }

    /**
     * Runs the checks in order, and the first failure shows a toast and returns false. Email may
     * be empty. The date of birth is checked through the input's text, not the dateOfBirth field.
     */
    private fun validate(): Boolean {
        if (!Utility.isValidName(binding.name.text.toString())) {
            Dialogs.showToast(context, "Invalid Name")
            return false
        }

        // Restores the prefix if it is missing, then validates the number without it.
        if (!binding.mobileLabel.text.toString().startsWith("+91")) binding.mobileLabel.text = "+91" + binding.mobileLabel.text.toString()
        if (!Utility.isValidMobile(binding.mobileLabel.text.toString().replace("+91", ""))) {
            Dialogs.showToast(context, "Invalid Mobile Number")
            return false
        }

        if (!TextUtils.isEmpty(binding.email.text.toString()) && !Utility.isValidEmail(binding.email.text.toString())) {
            Dialogs.showToast(context, "Invalid Email!")
            return false
        }

        if (TextUtils.isEmpty(binding.dateOfBirth.text.toString())) {
            Dialogs.showToast(context, "Please enter your date of birth!")
            return false
        }

        if (TextUtils.isEmpty(gender)) {
            Dialogs.showToast(context, "Select Gender")
            return false
        }

        if (maritalStatus == null) {
            Dialogs.showToast(context, "Please select marital status!")
            return false
        }

        // Married requires the anniversaryDate field, which setProfile may already have filled
        // from User.
        if (maritalStatus == MARRIED && TextUtils.isEmpty(anniversaryDate)) {
            Dialogs.showToast(context, "Please enter your anniversary date!")
            return false
        }

        if (!binding.termsAndConditionsCheck.isChecked) {
            Dialogs.showToast(context, "Please agree to the terms & conditions to proceed.")
            return false
        }

        return true
    }

    // start
    // photos capture & crop
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A non-null result means ImageUtils produced an image. If compression returns null, the
        // upload is skipped but the loader still closes.
        photo.onActivityResult(requestCode, resultCode, data)?.let {
            lifecycle.coroutineScope.launch {
                loader(true)
                photo.compress(it)?.let { photo ->
                    viewModel.uploadProfilePic(photo)
                }
                loader(false)
            }
        }

    }
    // end
    // photos capture & crop

    override fun onClick(view: View) {
        // This is the only path into edit mode, and setProfile reverses each of these visibility
        // changes.
        if (view == binding.edit) {

            binding.profileContainer.visibility = View.GONE
            binding.editProfileContainer.visibility = View.VISIBLE
            binding.save.visibility = View.VISIBLE
            binding.termsAndConditionsContainer.visibility = View.VISIBLE
            binding.editProfileLabel.visibility = View.VISIBLE
            binding.topDetailsContainer.visibility = View.GONE
        } else if (view == binding.save) {
            if (validate()) updateProfile()
        } else if (view == binding.dateOfBirth) {
            // The picker opens only once viewModel.profile holds a value. Its start date runs
            // through yyyy-MM-dd to dd-MM-yyyy to Date.
            viewModel.profile.value?.let {
                DatePickerSheet(context, getDate(getFormattedDate(it.dob)),
                    object : DatePickerSheet.Callback {
                        override fun onPick(date: String) {
                            dateOfBirth = date
                            binding.dateOfBirth.setText(date)
                        }
                    }).apply {
                    // Caps the picker at today minus 12 years, so a user must be at least 12.
                    datePicker.maxDate = Calendar.getInstance().let { it.add(Calendar.YEAR, -12); it }.time.time
                    show()
                }
            }
        } else if (view == binding.maleContainer) {
            gender = MALE
            select(binding.maleContainer, binding.maleIcon, R.drawable.ic_profile_male_maroon, binding.maleLabel, true)
            select(binding.femaleContainer, binding.femaleIcon, R.drawable.ic_profile_female_white, binding.femaleLabel, false)
        } else if (view == binding.femaleContainer) {
            gender = FEMALE
            select(binding.maleContainer, binding.maleIcon, R.drawable.ic_profile_male_white, binding.maleLabel, false)
            select(binding.femaleContainer, binding.femaleIcon, R.drawable.ic_profile_female_maroon, binding.femaleLabel, true)
        } else if (view == binding.singleContainer) {
            // Choosing Single hides the anniversary input and resets its text to the profile's
            // stored value, but the anniversaryDate field keeps its current value.
            maritalStatus = SINGLE
            select(binding.singleContainer, binding.singleIcon, R.drawable.ic_profile_single_maroon, binding.singleLabel, true)
            select(binding.marriedContainer, binding.marriedIcon, R.drawable.ic_profile_married_white, binding.marriedLabel, false)
            binding.anniversaryDateContainer.visibility = View.GONE
            binding.anniversaryDate.setText(viewModel.profile.value?.anniversaryDate)
        } else if (view == binding.marriedContainer) {
            maritalStatus = MARRIED
            select(binding.singleContainer, binding.singleIcon, R.drawable.ic_profile_single_white, binding.singleLabel, false)
            select(binding.marriedContainer, binding.marriedIcon, R.drawable.ic_profile_married_maroon, binding.marriedLabel, true)
            binding.anniversaryDateContainer.visibility = View.VISIBLE
        } else if (view == binding.anniversaryDate) {
            viewModel.profile.value?.let {
                DatePickerSheet(context, getDate(getFormattedDate(it.anniversaryDate)),
                    object : DatePickerSheet.Callback {
                        override fun onPick(date: String) {
                            anniversaryDate = date
                            // The picked string is shown through getFormattedDateToDisplay, which
                            // expects dd-MM-yyyy.
                            binding.anniversaryDate.setText(getFormattedDateToDisplay(date))
                        }
                    }).apply {
                    // Adding 0 years leaves the calendar at now, so the latest date that can be
                    // picked is today.
                    datePicker.maxDate = Calendar.getInstance().let { it.add(Calendar.YEAR, 0); it }.time.time
                    show()
                }
            }
        } else if (view == binding.profilePic) {
            // Only camera and write-storage are checked here. If either is missing, the whole
            // PERMISSIONS array is requested.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                PopupMenu(view.context, view).apply {
                    menuInflater.inflate(R.menu.menu_profile_pic, menu)
                    // The delete option appears only when a photo is present.
                    menu.findItem(R.id.delete).isVisible = profilePicUploaded
                    setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                        override fun onMenuItemClick(item: MenuItem): Boolean {
                            when (item.itemId) {
                                R.id.camera -> {
                                    photo.pickFromCamera()
                                }
                                R.id.gallery -> {
                                    photo.pickFromGallery()
                                }
                                R.id.delete -> {
                                    deleteProfilePic()
                                }
                                else -> {
                                    return onMenuItemClick(item)
                                }
                            }
                            return true
                        }
                    })
                    show()
                }
            } else {
                // The outcome arrives in onRequestPermissionsResult, which reopens this menu once
                // everything is granted.
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.save.setOnClickListener(this)
        binding.profilePic.setOnClickListener(this)
        binding.edit.setOnClickListener(this)
        binding.dateOfBirth.setOnClickListener(this)
        binding.maleContainer.setOnClickListener(this)
        binding.femaleContainer.setOnClickListener(this)
        binding.singleContainer.setOnClickListener(this)
        binding.marriedContainer.setOnClickListener(this)
        binding.anniversaryDate.setOnClickListener(this)

        // Fills the screen from the User values already held, before the observers and the network
        // loads run.
        setProfile()

        initTermsAndConditions()

        viewModel.profile.observe(this) {
            setProfile()
        }

        viewModel.photo.observe(this) {
            // Null or empty means there is no photo. The placeholder gets 32 px of padding, and
            // the real photo gets none.
            profilePicUploaded = !it.isNullOrEmpty()
            if (profilePicUploaded) {
                binding.profilePic.setPadding(0, 0, 0, 0)
                Utility.setImage(it, binding.profilePic, true, false)
            } else {
                binding.profilePic.setPadding(4 * 8, 4 * 8, 4 * 8, 4 * 8)
                Utility.setImage(R.drawable.ic_user, binding.profilePic, true)
            }
            // Recomputed because the photo is worth 12 points.
            setProfileCompletePercentage()
        }

        // Both calls launch separate coroutines, so their results may arrive in either order
        // through the observers.
        getProfilePic()
        getProfile()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases ImageUtils together with the activity.
        photo.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSIONS) {
            // allowed stays true only if every result is granted. An empty grantResults, as after
            // a cancelled request, counts as denied.
            var allowed = true
            for (grantResult in grantResults) {
                allowed = allowed && grantResult == PackageManager.PERMISSION_GRANTED
            }
            if (grantResults.isNotEmpty() && allowed) {
                // Re-clicking the picture runs the permission check again, and this time the photo
                // menu opens.
                binding.profilePic.performClick()
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for (permission in permissions) {
                        if (shouldShowRequestPermissionRationale(permission)) {
                            break
                        }
                    }
                }
            }
        }
    }


}
