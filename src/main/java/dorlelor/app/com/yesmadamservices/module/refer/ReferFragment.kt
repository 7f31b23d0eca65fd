/*
 * Presents the invite screen: four HTML-formatted texts, the user's referral code, a share action
 * and tap-to-copy for the code. Logged-out users are sent to login when the view is created and
 * again when they tap share. The code is re-read on every resume, so a value that changed while
 * the screen was in the background shows on return.
 */
package dorlelor.app.com.yesmadamservices.module.refer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.analytics.AppsFlyer
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragment
import dorlelor.app.com.yesmadamservices.databinding.FragmentReferBinding
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.User

class ReferFragment : BaseFragment<FragmentReferBinding>(R.layout.fragment_refer) {

    override fun onResume() {
        super.onResume()
        binding.referralCode.setText(User.referCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val text1 = context!!.getString(R.string.refer_text_1)
        // Formatting with no arguments only resolves escapes such as %% in the resource text. A
        // specifier that needs an argument would throw.
        val refer_text_1 = String.format(text1)
        val text2 = context!!.getString(R.string.refer_text_2)
        val refer_text_2 = String.format(text2)
        val text3 = context!!.getString(R.string.refer_text_3)
        val refer_text_3 = String.format(text3)
        val text4 = context!!.getString(R.string.refer_text_4)
        val refer_text_4 = String.format(text4)

        // Html.fromHtml renders the tags in each resource string as styled text.
        binding.text1.text = Html.fromHtml(refer_text_1)
        binding.text2.text = Html.fromHtml(refer_text_2)
        binding.text3.text = Html.fromHtml(refer_text_3)
        binding.text4.text = Html.fromHtml(refer_text_4)

        // Opens login without finishing this fragment, so the user comes back here afterwards.
        if (!User.isLoggedIn) {
            startActivity(Intent(context, LoginActivity::class.java))
        }

        binding.vReferNow.setOnClickListener {
            context?.let {
                if (!User.isLoggedIn) {
                    startActivity(Intent(it, LoginActivity::class.java))
                    return@setOnClickListener
                }
                // Runs only for a logged-in user with an attached context, and shares the refer
                // message taken from the App instance.
                AppsFlyer.getInstance()
                    .refer(it, null, App.getInstance().getReferMessage())
            }
        }

        binding.referCodeContainer.setOnClickListener {
            context?.let {
                val clipboard: ClipboardManager =
                    it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the current referral code as plain text labelled "Refer Code", then
                // confirms with a toast.
                val clipData: ClipData = ClipData.newPlainText("Refer Code", User.referCode)
                clipboard.setPrimaryClip(clipData)
                toast("Copied!")
            }
        }
    }
}
