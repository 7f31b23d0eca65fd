/*
 * Shows a centred consent prompt that the back key and outside taps cannot close. It styles parts
 * of the consent text, including a link to the privacy policy, and records the user's choice. Both
 * buttons take the same path: set ad-ID tracking on the tracker, store the consent flag and the
 * shown flag on the app instance, then dismiss.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker
import dorlelor.app.com.yesmadamservices.databinding.DialogUserConsentBinding

class UserConsentDialog(context: Context) : Dialog(context, R.style.dialog) {

    private val binding: DialogUserConsentBinding

    init {
        this.binding = DataBindingUtil.inflate<DialogUserConsentBinding>(LayoutInflater.from(context), R.layout.dialog_user_consent, null, false)
        getWindow()?.setGravity(Gravity.CENTER)
        getWindow()?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The no-title feature has to be requested before setContentView below, or the platform
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.getRoot())
        setConsentSpan()

        binding.agree.setOnClickListener {
            MoEngageTracker.enableAdIdTracking(context, true)
            App.getInstance().setUserConsent(true)
            // The shown flag is set to true by both buttons, so only the consent flag tells agree
            // apart from not now.
            App.getInstance().setUserConsentShown(true)
            dismiss()
        }

        // OR-ing in the underline flag keeps whatever paint flags the view already has.
        binding.notNow.setPaintFlags(binding.notNow.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        binding.notNow.setOnClickListener {
            MoEngageTracker.enableAdIdTracking(context, false)
            App.getInstance().setUserConsent(false)
            App.getInstance().setUserConsentShown(true)
            dismiss()
        }
    }

    // Span offsets refer to fixed character ranges of R.string.consent.
    private fun setConsentSpan() {
        val string = SpannableString(getContext().getString(R.string.consent))
        val fClr = ForegroundColorSpan(0xff0000ff.toInt())
        // Colour, underline and the click span all cover the same range, so together they make
        // that text look and act as a link.
        string.setSpan(fClr, 285, 300, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val scsp = RelativeSizeSpan(1.01f)
        string.setSpan(scsp, 184, 198, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        string.setSpan(UnderlineSpan(), 285, 300, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                Utils.openPrivacyPolicy(getContext())
            }
        }
        string.setSpan(clickableSpan, 285, 300, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // setSpan throws IndexOutOfBoundsException if the consent string is shorter than the end
        // offset, so every offset must stay within the string's length.
        string.setSpan(StyleSpan(Typeface.BOLD), 412, 497, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        string.setSpan(StyleSpan(Typeface.BOLD), 626, 637, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.consent.setText(string)
        // Without LinkMovementMethod, taps on the text would not reach the click span.
        binding.consent.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Dismissal only goes ahead when the window exists and its decor view has a parent; otherwise
     * the call does nothing.
     */
    override fun dismiss() {
        val window = getWindow()
        if (window != null) {
            val view = getWindow()?.getDecorView()
            if (view != null && view.getParent() != null)
                super.dismiss()
        }

    }

}
