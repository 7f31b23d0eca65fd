/*
 * Runs phone-number login inside a bottom sheet with three mutually exclusive steps: mobile entry,
 * a signup form, and four-digit OTP entry. Login results come from the activity-scoped
 * UserViewModel's result LiveData. A success with code 400 opens signup, and any other success
 * opens OTP. Registration observes viewModel.registered and moves to OTP on "success". The OTP
 * step can be filled from an SMS reader, submits itself once all four digits are present, and
 * gates resends through a timer and a LiveData retry counter. TrueCaller is a separate path that
 * ends in the same otpVerified call, which notifies the callback and dismisses the sheet.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlinx.coroutines.launch

import java.util.regex.Pattern

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.Result
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.databinding.SheetLoginBinding
import dorlelor.app.com.yesmadamservices.misc.Sms
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment
import dorlelor.app.com.yesmadamservices.utitlity.CountDown
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * The host receives onShow, onClose and onOtpVerified through callback, and must forward its
 * activity results to onActivityResult so the TrueCaller flow can finish.
 */
class LoginSheet(val activity: FragmentActivity, val callback: Callback) :
    BottomSheetDialog(activity, R.style.bottom_sheet), View.OnClickListener {
    /**
     * Starts true, so register passes the terms check unless the user unticks the checkbox.
     */
    private var termsAndConditionsChecked: Boolean = true
    private val binding: SheetLoginBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.sheet_login, null, false)
    /**
     * Resolved lazily from the activity, so this sheet shares the ViewModel instance and its
     * LiveData with anything else scoped to that activity.
     */
    private val viewModel: UserViewModel by activity.viewModels()
    private var mTrueCaller: TrueCaller? = null
    private var loader: Dialog? = null
    private var loginObserver: Observer<Result>? = null
    private var smsReader: Sms? = null
    /**
     * Counts resend taps. onClick increments it, and the observer set in initOtp allows a resend
     * only while the value is at most 3. From null, taps one to three resend and the fourth shows
     * the limit dialog.
     */
    private val retry: MutableLiveData<Int> = MutableLiveData<Int>()
    /**
     * LiveData replays its last value to a new observer, so this flag makes the login observer
     * ignore any result that arrives before the user actually submits a number.
     */
    private var loginRequested: Boolean = false
    /**
     * Keeps repeated initOtp calls from attaching a second set of watchers to the digit fields,
     * which would run verifyOtp twice per change.
     */
    private var otpWatcherAdded: Boolean = false
    private var registeredObserver: Observer<String?>? = null
    /**
     * The number last submitted from login or signup. It is sent with resend and verify requests,
     * so it must be set before the OTP step appears.
     */
    private var otpMobile: String = ""

    init {
        window?.setGravity(Gravity.CENTER)

        // On API 30 and above the window is laid out edge to edge. Older versions resize the
        // window for the soft keyboard instead.
        if (Build.VERSION.SDK_INT >= 30) {
            window?.let { WindowCompat.setDecorFitsSystemWindows(it, false) }
        } else {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Window features must be requested before content is added, so this call has to precede
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        // The login observer is registered at construction, so the sheet reacts to results even
        // before show is called; loginRequested filters these.
        initLogin()
        initTrueCaller()
    }

    private fun hideKeyboard() {
        try {
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        } catch (e: Exception) {
        }
    }

    /**
     * Hides all three step containers, then shows only the one passed in, so exactly one step is
     * visible after each call.
     */
    private fun setVisible(visible: View) {
        binding.login.loginContainer.visibility = View.GONE
        binding.otp.otpContainer.visibility = View.GONE
        binding.signup.signUpContainer.visibility = View.GONE
        visible.visibility = View.VISIBLE
    }

    private fun initLogin() {
        setVisible(binding.login.loginContainer)
        loginObserver = Observer { result ->
            if (!loginRequested) return@Observer
            loader(result.loading)
            when {
                // Failures and unsuccessful results show a dialog only when they carry a non-empty
                // message. Otherwise only the loader state changes.
                result.success -> if (result.code == 400) initSignup() else initOtp()
                !TextUtils.isEmpty(result.message) -> dialog(result.message)
            }
        }
        // Bound to the activity lifecycle, not the sheet's, so the observer would outlive the
        // sheet if dismiss did not remove it.
        viewModel.result.observe(activity, loginObserver!!)
        binding.login.close.setOnClickListener(this)
        binding.login.login.setOnClickListener(this)
        // Returns true only when it handles Done or Enter. Exceptions are swallowed and the event
        // is left to the default handler.
        binding.login.mobile.setOnEditorActionListener { _, actionId, event ->
            var enterPressed = false
            try {
                enterPressed = (event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER)
                if ((actionId == EditorInfo.IME_ACTION_DONE) || enterPressed) {
                    login()
                    return@setOnEditorActionListener true
                }
            } catch (e: Exception) {
            }
            false
        }

        binding.login.mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Submits automatically once the field reaches ten characters. Every further
                // change also calls login again, and validation decides whether a request is sent.
                if (s != null && s.length >= 10) {
                    login()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun initSignup() {
        setVisible(binding.signup.signUpContainer)
        binding.signup.close.setOnClickListener(this)
        binding.signup.register.setOnClickListener(this)
        // Carries the number typed on the login step into the signup form.
        binding.signup.vMobile.setText(binding.login.mobile.text)
        binding.signup.vReferrerCoupon.setText(App.getInstance().referrer)
        initTermsAndConditions()
    }

    private fun initTermsAndConditions() {
        val terms = findViewById<TextView>(R.id.terms_and_cond)
        val text = context.getString(R.string.terms_and_conditions)

        val ss = SpannableString(text)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openPrivacyPolicy(widget.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                val color = context.resources.getColor(R.color.colorAccent)
                ds.color = color
            }
        }
        // The span covers fixed character offsets 11 to 29 of the string resource. A translation
        // shorter than 29 characters makes setSpan throw.
        ss.setSpan(clickableSpan, 11, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        terms!!.text = ss
        terms.movementMethod = LinkMovementMethod.getInstance()
        terms.highlightColor = Color.TRANSPARENT
        // Toggles both the drawable and the flag together, so the image always matches what
        // register checks.
        binding.signup.checkBox.setOnClickListener {
            termsAndConditionsChecked = if (termsAndConditionsChecked) {
                binding.signup.checkBox.setImageResource(R.drawable.checkbox_unchecked)
                false
            } else {
                binding.signup.checkBox.setImageResource(R.drawable.checkbox_checked)
                true
            }
        }
    }

    private fun initOtp() {
        // Starts listening for the OTP SMS before the step is shown, so an early message can still
        // fill the digits.
        readOtp()
        loader(false)
        hideKeyboard()
        binding.otp.vResendOtp.setOnClickListener(this)
        // Clears the earlier retry observer so repeated entries into the OTP step do not stack
        // observers on the same counter.
        this.retry.removeObservers(activity)
        this.retry.observe(activity, { integer ->
            if (integer <= 3) {
                setRetryTimer()
                resendOtp()
            } else dialog("You have reached maximum number of retry attempts! Retry after some time.")
        })

        // Starts the first countdown, which keeps Resend disabled until it finishes.
        setRetryTimer()
        // The +91 prefix is for display only. Resend and verify send the number last submitted
        // for login or registration.
        binding.otp.vMobile.text = "+91" + otpMobile
        setVisible(binding.otp.otpContainer)
        binding.otp.close.setOnClickListener(this)
        binding.otp.digit1.isFocusableInTouchMode = true

        // On delete in an empty digit field, move focus back to the previous field
        val keyListener = View.OnKeyListener { v, keyCode, _ ->
            val editText = v as TextView
            val length = editText.length()
            when (keyCode) {
                KeyEvent.KEYCODE_DEL -> {
                    // Handles only backward movement: deleting in an empty field moves focus to
                    // the previous one. verifyOtp handles forward movement.
                    if (editText === binding.otp.digit2 && length == 0) binding.otp.digit1.requestFocus() else if (editText === binding.otp.digit3 && length == 0) binding.otp.digit2.requestFocus() else if (editText === binding.otp.digit4 && length == 0) binding.otp.digit3.requestFocus()
                }
            }
            // Returning false lets the delete key still reach the field itself.
            false
        }

        binding.otp.digit2.setOnKeyListener(keyListener)
        binding.otp.digit3.setOnKeyListener(keyListener)
        binding.otp.digit4.setOnKeyListener(keyListener)

        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every digit change runs verifyOtp, which advances focus and submits only when
                // all four fields are filled.
                verifyOtp()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }

        if (!otpWatcherAdded) {
            otpWatcherAdded = true
            binding.otp.digit1.addTextChangedListener(watcher)
            binding.otp.digit2.addTextChangedListener(watcher)
            binding.otp.digit3.addTextChangedListener(watcher)
            binding.otp.digit4.addTextChangedListener(watcher)
        }

        // Done or Enter on the last digit retries verification, which still does nothing unless
        // every field has a digit.
        binding.otp.digit4.setOnEditorActionListener { _, actionId, event ->
            val enterPressed = (event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
            if ((actionId == EditorInfo.IME_ACTION_DONE) || enterPressed) {
                verifyOtp()
                true
            } else false
        }
    }

    private fun dialog(message: String) {
        Utility.getAppDialog(context, message).show()
    }

    /**
     * The loader dialog is created once and reused. Any exception from showing or dismissing it is
     * ignored.
     */
    private fun loader(show: Boolean) {
        try {
            if (show) {
                if (loader == null) loader = Dialogs.getLoader(context)
                if (loader?.isShowing != true) loader?.show()
                return
            }
            if (loader != null && loader!!.isShowing) loader!!.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * Launched on the activity's lifecycleScope, so the request continues after the sheet is
     * dismissed, as long as the activity lives. The server message is shown whatever the outcome,
     * and an empty message falls back to the generic error string.
     */
    private fun resendOtp() {
        readOtp()
        activity.lifecycleScope.launch {
            loader(true)
            val api: UserApi = viewModel.resendOtp(otpMobile.trim())
            val message: String = api.message
            if (TextUtils.isEmpty(message)) {
                dialog(activity.getString(R.string.something_went_wrong))
            } else {
                dialog(message)
            }
            loader(false)
        }
    }

    /**
     * Stores otpMobile and sets loginRequested before the request, so the observer accepts the
     * result and the OTP step has the right number.
     */
    private fun login() {
        val mobile = binding.login.mobile.text.toString()
        if (!Utility.isValidMobile(mobile)) {
            Dialogs.showToast(context, "Please enter valid mobile number")
            return
        }
        hideKeyboard()
        otpMobile = mobile
        loginRequested = true
        loader(true)
        viewModel.login(mobile)
    }

    /**
     * Checks run in order: name, mobile, optional email, then terms. The first failure shows a
     * toast and stops. Gender is sent as "Male" unless vFemale is checked, including when nothing
     * is selected.
     */
    private fun register() {
        val name = binding.signup.vName.text.toString().trim()
        val mobile = binding.signup.vMobile.text.toString().trim()
        val email = binding.signup.vEmail.text.toString().trim()
        if (!Utility.isValidName(name)) {
            Dialogs.showToast(context, "Invalid Name")
            return
        }
        if (!Utility.isValidMobile(mobile)) {
            Dialogs.showToast(context, "Invalid Mobile Number")
            return
        }
        if (!TextUtils.isEmpty(email) && !Utility.isValidEmail(email)) {
            Dialogs.showToast(context, "Invalid Email!")
            return
        }
        if (!termsAndConditionsChecked) {
            Dialogs.showToast(
                context,
                context.resources.getString(R.string.message_termscondtion)
            )
            return
        }
        otpMobile = mobile
        readOtp()
        // Replaces any earlier observer so repeated Register taps react to a result only once.
        registeredObserver?.let { viewModel.registered.removeObserver(it) }
        registeredObserver = Observer<String?> { value ->
            if (value != null) {
                if (value == "success") {
                    initOtp()
                } else {
                    dialog(value)
                }
            }
            loader(false)
        }
        viewModel.registered.observe(activity, registeredObserver!!)
        viewModel.register(
            name,
            mobile,
            email,
            if (binding.signup.vGenderGroup.checkedRadioButtonId == R.id.vFemale) "Female" else "Male",
            binding.signup.vReferrerCoupon.text.toString()
        )
    }

    /**
     * Creates the SMS reader only on the first call, then restarts reading on every call. dismiss
     * unregisters it.
     */
    private fun readOtp() {
        if (smsReader == null) smsReader = Sms(context, object : Sms.Callback {
            override fun onReceiveOtp(codes: String) {
                // The empty-or-start group matches nothing itself, so this finds the first run of
                // four digits. "Your code 4821" gives 4821, and "123456" gives 1234.
                val p = Pattern.compile("(|^)\\d{4}")
                val m = p.matcher(codes)
                if (m.find()) {
                    val otp = m.group().toCharArray()
                    if (otp != null) {
                        setOtp(otp[0], otp[1], otp[2], otp[3])
                    }
                }
            }

            override fun onTimeOut() {
            }
        })
        smsReader?.readOtp()
    }

    /**
     * Fills the digits in order, so each watcher runs verifyOtp, and the full code is submitted
     * once the last field is set.
     */
    private fun setOtp(one: Char, two: Char, three: Char, four: Char) {
        binding.otp.digit1.setText(one.toString())
        binding.otp.digit2.setText(two.toString())
        binding.otp.digit3.setText(three.toString())
        binding.otp.digit4.setText(four.toString())
    }

    /**
     * TrueCaller drives the shared loader. Its success skips OTP entirely and goes straight to
     * otpVerified.
     */
    private fun initTrueCaller() {
        binding.login.vTrueCaller.setOnClickListener(this)
        mTrueCaller = TrueCaller(activity, object : TrueCaller.Callback {
            override fun showLoader(show: Boolean) {
                loader(show)
            }

            override fun onSuccess() {
                otpVerified()
            }

            override fun onError(message: String) {
                // The "Use another number" message is suppressed. Every other error is shown as a
                // toast.
                if (message != "Use another number") {
                    Dialogs.showToast(context, message)
                }
            }

            override fun onTrueCallerNotInstalled(message: String?) {
                Dialogs.showToast(context, message)
            }
        })
    }

    /**
     * Focus moves to the field after the last filled one. For example, with digits 1 and 2 filled
     * and 3 empty, digit2 then digit3 request focus, and digit3 keeps it.
     */
    private fun verifyOtp() {
        val one = binding.otp.digit1.text.toString()
        val two = binding.otp.digit2.text.toString()
        val three = binding.otp.digit3.text.toString()
        val four = binding.otp.digit4.text.toString()
        if (one.isNotEmpty()) binding.otp.digit2.requestFocus()
        if (two.isNotEmpty()) binding.otp.digit3.requestFocus()
        if (three.isNotEmpty()) binding.otp.digit4.requestFocus()
        if (one.isNotEmpty() && two.isNotEmpty() && three.isNotEmpty() && four.isNotEmpty()) {
            val otp = String.format("%s%s%s%s", one, two, three, four)
            activity.lifecycle.coroutineScope.launch {
                hideKeyboard()
                loader(true)
                val api: UserApi = viewModel.verifyOtp(otp, otpMobile)
                loader(false)
                // Metadata is fetched only after a successful verification. Any other status shows
                // the server message, and the sheet stays on the OTP step.
                if (api.status == "success") {
                    viewModel.fetchMetaData()
                    otpVerified()
                } else {
                    dialog(api.message)
                }
            }
        }
    }

    /**
     * The callback is notified before the dialog appears. The keyboard is hidden afterwards so it
     * does not open over the sheet.
     */
    override fun show() {
        callback.onShow()
        super.show()
        hideKeyboard()
    }

    /**
     * Identifies the user for analytics, marks the home screen for refresh, notifies the host,
     * then closes the sheet.
     */
    private fun otpVerified() {
        Analytics.getInstance().identifyUser()
        HomeFragment.setRefresh(true)
        callback.onOtpVerified()
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun setRetryTimer() {
        binding.otp.vResendOtp.isEnabled = false
        // Assigning the flag directly replaces all paint flags, which clears the underline added
        // when the previous countdown finished.
        binding.otp.vResendOtp.paintFlags = Paint.DEV_KERN_TEXT_FLAG
        // Each tick rewrites the label with the remaining time. On finish the button is
        // re-enabled, underlined and relabelled for the next resend.
        object : CountDown(1) {
            override fun onTickSecond(timer: String?) {
                binding.otp.vResendOtp.text = "Didn't receive the OTP? Retry in $timer"
            }

            override fun onTimerFinish() {
                super.onTimerFinish()
                binding.otp.vResendOtp.isEnabled = true
                binding.otp.vResendOtp.paintFlags =
                    binding.otp.vResendOtp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.otp.vResendOtp.text = "Resend OTP"
            }
        }.start()
    }

    /**
     * Releases TrueCaller, both ViewModel observers and the SMS receiver, then notifies the host.
     * super.dismiss runs only while the decor view is still attached.
     */
    override fun dismiss() {
        mTrueCaller?.onDestroy()
        // The login and registered observers are removed here. The retry observer stays bound
        // to the activity lifecycle.
        loginObserver?.let { viewModel.result.removeObserver(it) }
        registeredObserver?.let { viewModel.registered.removeObserver(it) }
        smsReader?.unregisterReceiver()
        callback.onClose()
        if (window?.decorView?.parent != null) super.dismiss()
    }

    /**
     * Only forwards the result. The host activity has to call this for TrueCaller verification to
     * complete.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activity?.let { mTrueCaller?.onActivityResult(it, requestCode, resultCode, data) }
    }

    override fun onClick(v: View?) {
        // Called first so a quick second tap on the same view is handled by Utility before any
        // action runs.
        Utility.disableDoubleClick(v)
        if (v === binding.login.close || v === binding.otp.close || v === binding.signup.close) {
            dismiss()
        } else if (v === binding.login.vTrueCaller) {
            mTrueCaller?.verify(false)
        } else if (v === binding.login.login) {
            login()
        } else if (v === binding.signup.register) {
            register()
        } else if (v === binding.otp.vResendOtp) {
            // A null counter is treated as 0. Each tap only increments the counter, and the retry
            // observer decides whether to resend.
            val current = if (retry.value == null) 0 else retry.value
            retry.value = current?.plus(1)
        }
    }

    /**
     * Implemented by the host to follow the sheet's lifecycle and learn when verification has
     * succeeded.
     */
    interface Callback {
        fun onOtpVerified()
        fun onShow()
        fun onClose()
    }
}
