/*
 * Runs the mobile-number login screen. A number can be typed, picked from the saved-number popup
 * or filled in from the phone-number hint. login() checks it, adds it to the comma-separated saved
 * list and asks UserViewModel to log in, and the observer from initObserver then opens
 * registration or OTP entry. A TrueCaller helper is created and verified at the end of onCreate,
 * receives forwarded activity results, and opens a fresh home task on success; the skip button
 * does the same unless HIDE_SKIP hides it.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.widget.ListPopupWindow
import androidx.databinding.DataBindingUtil
import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest
import com.google.android.gms.auth.api.identity.Identity
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.databinding.ActivityLoginBinding
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class LoginActivity : BaseActivity<ActivityLoginBinding>(R.layout.activity_login),
    View.OnClickListener {


    private val viewModel: UserViewModel by viewModels()
    /**
     * Must be registered as a field initializer, before the activity starts, so it can later be
     * launched from the hint's success listener.
     */
    private val phoneNumberHintIntentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result: ActivityResult ->
        try {
            val credential = Identity.getSignInClient(this).getPhoneNumberFromIntent(result.data)
            // Strips "+91" and then one leading zero, so "+919876543210" becomes "9876543210". Any
            // failure, including a cancelled hint, is only logged and leaves the field untouched.
            var s = credential.replace("+91","")
            if (s.startsWith("0")){
                s = s.substring(1)
            }
            binding!!.mobile.setText(s)
        }catch (e: Exception){
            Log.debug("failed")
        }
    }

    private fun goToOtp(source: String, mobile: String){
        val intent = Intent(this, OtpActivity::class.java)
        // The launching intent's action is passed on to OtpActivity only when it is non-empty.
        if (getIntent() != null && !TextUtils.isEmpty(getIntent().getAction())){
            intent.action =getIntent().getAction()
        }
        intent.putExtra("SOURCE", source)
        intent.putExtra("mobile", mobile)
        startActivity(intent)
    }

    /**
     * The optional fields default to empty strings, and the typed mobile number is sent as
     * USER_NAME.
     */
    private fun goToRegistration(
        source: String,
        sourceId: String ="",
        name: String ="",
        email: String =""
    ) {
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("EMAIL", email)
        intent.putExtra("NAME", name)
        intent.putExtra("sourceId", sourceId)
        intent.putExtra("source", source)
        intent.putExtra("USER_NAME", binding!!.mobile.text.toString())
        startActivity(intent)
    }

    private fun initObserver() {
        // Each emission first shows or hides the loader. A success with code 400 opens
        // registration; any other success opens OTP entry with the current field text. A failure
        // shows a dialog only when it carries a message.
        viewModel!!.result.observe(this) {
            loader(it.loading)
            if (it.success) {

                if (it.code == 400) {
                    goToRegistration("mobile")
                } else {
                    goToOtp("login",binding!!.mobile.text.toString())
                }

            } else if (!TextUtils.isEmpty(it.message)) {
                dialog(it.message)
            }

        }
    }

    private var mTrueCaller: TrueCaller? = null

    /**
     * With no saved numbers, the dropdown is hidden and no popup is built. Otherwise a popup
     * anchored to the mobile field lists them, and picking one copies it into the field.
     */
    private fun initSavedNumbers() {
        run {
            if(MobilesPopupAdapter.getSavedNumbers(this).size == 0){
                binding!!.mobilesDropdown.visibility = View.GONE
            }
            else{
                binding!!.mobilesDropdown.visibility = View.VISIBLE
            }
        }
        if(binding!!.mobilesDropdown.visibility != View.VISIBLE){
            return
        }
        val window = ListPopupWindow(this)
        window.setAnchorView(binding!!.mobile)
        window.setAdapter(MobilesPopupAdapter().update(ArrayList<String>(MobilesPopupAdapter.getSavedNumbers(this))))
        window.setOnItemClickListener { viewParent, view, pos, l ->
            binding!!.mobile.setText(viewParent.getItemAtPosition(pos) as String)
            window.dismiss()
        }
        binding!!.mobilesDropdown.setOnClickListener { window.show() }
    }

    private fun initTrueCaller() {
        mTrueCaller = TrueCaller(this, object : TrueCaller.Callback {

            override fun onError(message: String?) {
                // A null message shows no dialog, and neither does a message that passes as the
                // excluded string in this check.
                if(message != null && message !== "Use another number"){
                    dialog(message)
                }
            }

            override fun onSuccess() {
                val intent = Intent(this@LoginActivity, HomeActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }

            override fun showLoader(show: Boolean) {
                loader(show)
            }

            override fun onTrueCallerNotInstalled(message: String?) {

            }
        })
        // Verification starts as soon as the helper is built, passing the WhatsApp opt-in state as
        // it is at creation.
        mTrueCaller!!.verify(
            binding!!.vWhatsAppOptIn.isChecked
        )
    }

    private fun login() {
        val mobile = binding!!.mobile.text.toString()

        // Invalid numbers stop here with a toast, so nothing is saved or sent.
        if (!Utility.isValidMobile(mobile)) {
            Dialogs.showToast(context, "Invalid Mobile Number!")
            return
        }
        val mobRead = MobilesPopupAdapter.getSavedNumbers(this)
        if(!mobRead.contains(mobile)) {
            val str = PreferenceHandler.readString(this, "KEY_SAVED_MOBILES", null)
            // New numbers are appended to the stored string, so saving "111" and then "222" gives
            // "111,222". A number already in the saved list is not added again.
            PreferenceHandler.writeString(this, "KEY_SAVED_MOBILES", if (str.isNullOrEmpty()) mobile else "$str,$mobile")
        }
        viewModel!!.login(mobile,binding!!.vWhatsAppOptIn.isChecked)
    }

    /**
     * The hint's pending intent is launched through phoneNumberHintIntentResultLauncher. Launch
     * failures are only logged, and no failure listener is attached to the request.
     */
    private fun showPhoneNumberHint() {
        val request = GetPhoneNumberHintIntentRequest.builder().build()
        Identity.getSignInClient(this)
            .getPhoneNumberHintIntent(request)
            .addOnSuccessListener { result: PendingIntent ->
                try {
                    phoneNumberHintIntentResultLauncher.launch(
                        IntentSenderRequest.Builder(result).build()
                    )
                } catch (e: java.lang.Exception) {
                    Log.debug("intent failed")
                }
            }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mTrueCaller != null) {
            // Results are forwarded only once initTrueCaller has created the helper.
            mTrueCaller!!.onActivityResult(this, requestCode, resultCode, data)
        }
    }


    override fun onClick(v: View?) {
        // Applied before the branch, so it is called for every click, including views that match
        // neither case.
        Utility.disableDoubleClick(v)
        if (v == binding!!.skip) {
            // CLEAR_TASK with NEW_TASK drops this screen and the rest of the back stack, so Back
            // from home does not return to login.
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
            finish()
        } else if ((v == binding!!.termsAndConditions || v == binding!!.termsAndConditionsLabel)) {
            Utils.openPrivacyPolicy(context)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration flag is reset each time this screen is created.
        SignUp.REGISTRATION_IN_PROGRESS = false
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        binding!!.skip.setOnClickListener(this)
        binding!!.termsAndConditions.paintFlags = binding!!.termsAndConditions.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding!!.termsAndConditions.setOnClickListener(this)
        binding!!.termsAndConditionsLabel.setOnClickListener(this)
        binding!!.skip.visibility =
            if (intent.getBooleanExtra(HIDE_SKIP, false)) View.GONE else View.VISIBLE

        // Done or Enter runs login() and consumes the event. Any exception inside makes the
        // listener return false.
        binding!!.mobile.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return try {
                    Utility.disableDoubleClick(v)
                    val enterPressed = event != null && event.keyCode == KeyEvent.KEYCODE_ENTER

                    if (actionId == EditorInfo.IME_ACTION_DONE || enterPressed) {
                        login()
                        return true
                    }
                    false
                } catch (ignore: Exception) {
                    false
                }
            }
        })

        binding!!.mobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every change that leaves 10 or more characters calls login(), so an eleventh
                // character triggers it again and login() validates each attempt.
                if (s != null && s.length >= 10) {
                    login()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        binding!!.whatsAppOptInText.setOnClickListener {
            binding!!.vWhatsAppOptIn.isChecked = !binding!!.vWhatsAppOptIn.isChecked
        }

        initObserver()
        initSavedNumbers()
        // Runs after initObserver, so the observer is attached before any TrueCaller callback can
        // start the login flow.
        initTrueCaller()

        binding!!.mobile.onFocusChangeListener =  View.OnFocusChangeListener { view, b ->
            if(b){
                // The hint is requested on every focus gain, not only the first.
                showPhoneNumberHint()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mTrueCaller != null) {
            mTrueCaller!!.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        // The container is top-aligned while paused and centred again in onResume.
        binding!!.container.gravity = Gravity.TOP
    }

    override fun onResume() {
        super.onResume()
        binding!!.container.gravity = Gravity.CENTER
    }

    companion object {
        const val HIDE_SKIP = "HIDE_SKIP"
    }
}
