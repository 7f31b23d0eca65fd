/*
 * Runs a one-time-password screen with four single-digit fields. Typing in a field moves focus
 * forward, backspace in an empty field moves it back, and every edit calls verifyOtp, which sends
 * the code only when all four fields are filled; a "success" status opens HomeActivity. An SMS
 * reader can fill the fields automatically. Taps on the resend link are counted in the retry
 * LiveData, whose observer resends and restarts the countdown for the first three taps and blocks
 * further retries after that. The countdown and resend paths share the timerFinished flag so that
 * only one countdown starts at a time.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.databinding.ActivityOtpBinding
import dorlelor.app.com.yesmadamservices.misc.Sms
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.CountDown
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class OtpActivity : BaseActivity<ActivityOtpBinding>(R.layout.activity_otp) {

    /**
     * Read from the "mobile" extra; when it is null, verifyOtp and resendOtp skip the network call
     * because mobile?.run yields null.
     */
    private var mobile: String? = null
    /**
     * Starts true so the first setRetryTimer call runs; set false on each tick and true again when
     * the countdown finishes.
     */
    private var timerFinished: Boolean = true
    /**
     * Created once by readOtp and reused on each resend; onDestroy unregisters its receiver.
     */
    private var smsReader: Sms? = null
    private val viewModel: UserViewModel by viewModels()

    /**
     * On a backspace press in an empty field, moves focus to the previous field. digit1 has no
     * earlier field, so it has no branch. Returning false lets the field still handle the key
     * itself.
     */
    private val keyListener = View.OnKeyListener { v, keyCode, event ->
        val view = v as TextView
        val length = view.length()
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (view == binding.digit2) {
                if (length == 0) {
                    binding.digit1.requestFocus()
                }
            } else if (view == binding.digit3) {
                if (length == 0) {
                    binding.digit2.requestFocus()
                }
            } else if (view == binding.digit4) {
                if (length == 0) {
                    binding.digit3.requestFocus()
                }
            }
        }
        false
    }

    /**
     * Number of resend taps; null until the first tap. Taps 1 to 3 resend, and the 4th shows the
     * limit message.
     */
    private val retry = MutableLiveData<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mobile = intent?.getStringExtra("mobile")
        mobile?.let {
            binding.mobile.text = "Enter the OTP\nSent To $it"
        }

        binding.digit1.setOnKeyListener(keyListener)
        binding.digit2.setOnKeyListener(keyListener)
        binding.digit3.setOnKeyListener(keyListener)
        binding.digit4.setOnKeyListener(keyListener)
        // Allows digit1 to take focus from code so typing can start without a tap.
        binding.digit1.isFocusableInTouchMode = true
        binding.digit1.requestFocus()


        binding.digit1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Enables and focuses the next field once this one holds a character. verifyOtp runs
            // on every change, including deletions, and returns early unless all four fields are
            // filled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.digit1.text.toString().isNotEmpty()) {
                    binding.digit2.isEnabled = true
                    binding.digit2.requestFocus()
                }
                verifyOtp()
            }
        })

        binding.digit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.digit2.text.toString().isNotEmpty()) {
                    binding.digit3.isEnabled = true
                    binding.digit3.requestFocus()
                }
                verifyOtp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.digit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (binding.digit3.text.toString().isNotEmpty()) {
                    binding.digit4.isEnabled = true
                    binding.digit4.requestFocus()
                }
                verifyOtp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.digit4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // digit4 has no next field, so it only tries to verify.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                verifyOtp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // The Done action or an Enter key verifies. Returning false for other actions leaves them
        // to the default handling.
        binding.digit4.setOnEditorActionListener { v, actionId, event ->
            val isEnterKeyPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            if ((actionId == EditorInfo.IME_ACTION_DONE) || isEnterKeyPressed) {
                Utility.disableDoubleClick(v)
                verifyOtp()
            } else {
                return@setOnEditorActionListener false
            }
            true
        }
        // Starts the first countdown so the resend link stays hidden at first, and starts
        // listening for the SMS.
        setRetryTimer()
        readOtp()

        // Each tap raises the count; once it passes 3, the resend controls are removed and only
        // the limit message stays.
        retry.observe(this) {
            if (it <= 3) {
                setRetryTimer()
                resendOtp()
            } else {
                binding.message.visibility = View.VISIBLE
                binding.message.text = "You have reached maximum number of retry attempts! Retry after some time."
                binding.resendOtp.isEnabled = false
                binding.resendOtp.visibility = View.INVISIBLE
                binding.didNotReceiveLabel.visibility = View.GONE
                binding.retryTimer.visibility = View.GONE
                binding.resendOtp.visibility = View.GONE
            }
        }
        binding.resendOtp.paintFlags = binding.resendOtp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.resendOtp.setOnClickListener {
            Utility.disableDoubleClick(it)
            // Example: null becomes 1 on the first tap; the fourth tap sets 4 and triggers the
            // limit branch.
            retry.value = (retry.value ?: 0) + 1
        }

    }

    /**
     * Clears the flag for fetching the address locally, then starts HomeActivity as a new task
     * with the old one cleared, so Back cannot return to this screen.
     */
    private fun goToHome() {
        App.getInstance().setFetchAddressLocally(false)
        val intent = Intent(this, HomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    private fun readOtp() {

        // The callback writes all four fields. Each setText fires that field's watcher, so
        // verification runs as soon as every field is non-empty, at the latest after digit4.
        if (smsReader == null) smsReader = Sms(this, object : Sms.Callback {
            override fun onReceiveOtp(digit1: String?, digit2: String?, digit3: String?, digit4: String?) {
                binding.digit1.setText(digit1)
                binding.digit2.setText(digit2)
                binding.digit3.setText(digit3)
                binding.digit4.setText(digit4)
            }
        })
        smsReader?.readOtp()

    }

    override fun onDestroy() {
        super.onDestroy()
        smsReader?.unregisterReceiver()
    }

    /**
     * Re-arms the SMS reader, then asks the view model to resend. A non-null message is shown, or
     * a fallback string when it is empty.
     */
    private fun resendOtp() {
        readOtp()
        lifecycleScope.launch {
            loader(true)
            val otpResponse = mobile?.run { viewModel.resendOtp(this) }
            otpResponse?.message?.let {
                binding.message.visibility = View.VISIBLE
                binding.message.text = if (TextUtils.isEmpty(it)) getString(R.string.something_went_wrong) else it
                binding.retryTimer.visibility = View.GONE
                // Returns at once if a countdown is already running, because timerFinished is
                // still false.
                setRetryTimer()
            }
            loader(false)
        }
    }

    /**
     * Does nothing while retry is null, which leaves the visibility set by onTimerFinish.
     * Otherwise it shows the resend controls for counts up to 3 and hides them above 3.
     */
    private fun setResendVisibility() {
        retry.value?.let {
            if (it <= 3) {
                binding.resendOtp.visibility = View.VISIBLE
                binding.didNotReceiveLabel.visibility = View.VISIBLE
            } else {
                binding.resendOtp.visibility = View.GONE
                binding.didNotReceiveLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the message and the resend link, then runs a countdown. Each tick shows the "Retry in"
     * text, and when it ends the link comes back.
     */
    private fun setRetryTimer() {
        if (!timerFinished) return

        binding.message.visibility = View.GONE
        binding.resendOtp.visibility = View.GONE
        val timerSeconds = 1
        val timer = object : CountDown(timerSeconds) {
            override fun onTickSecond(minutes: String) {
                binding.retryTimer.text = "Retry in $minutes"
                binding.retryTimer.visibility = View.VISIBLE
                binding.didNotReceiveLabel.visibility = View.VISIBLE
                binding.resendOtp.visibility = View.GONE
                timerFinished = false
            }

            override fun onTimerFinish() {
                super.onTimerFinish()
                timerFinished = true
                binding.retryTimer.visibility = View.GONE
                // Shows the link only when no message is visible. setResendVisibility then applies
                // the retry limit.
                if (binding.message.visibility == View.GONE) binding.resendOtp.visibility = View.VISIBLE
                setResendVisibility()
            }
        }
        timer.start()
    }

    /**
     * Joins the fields in order. For example, 1, 2, 3 and 4 give "1234".
     */
    private fun verifyOtp() {
        if (binding.digit4.text.toString().isNotEmpty() && binding.digit3.text.toString().isNotEmpty() && binding.digit2.text.toString().isNotEmpty() && binding.digit1.text.toString().isNotEmpty()) {
            val otp = String.format("%s%s%s%s", binding.digit1.text.toString(), binding.digit2.text.toString(), binding.digit3.text.toString(), binding.digit4.text.toString())
            Utility.hideKeyBoard(this)
            lifecycleScope.launch {
                loader(true)
                val response = mobile?.run { viewModel.verifyOtp(otp, this) }
                // The loader is hidden before the result is handled. On any status other than
                // "success", the server message replaces the countdown text.
                loader(false)
                response?.let {
                    if (it.status == "success") goToHome()
                    else {
                        binding.message.text = it.message.toString()
                        binding.message.visibility = View.VISIBLE
                        binding.retryTimer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Hides the soft keyboard each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        Utility.hideKeyBoard(this)
    }
}
