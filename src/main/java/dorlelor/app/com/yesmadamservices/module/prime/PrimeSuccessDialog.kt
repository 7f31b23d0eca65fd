/*
 * Shows a centred confirmation dialog with the purchased plan's period, its price and a zero-fee
 * label; the user can leave it only through its close button.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.DialogPrimeSuccessBinding

class PrimeSuccessDialog(context: Context, timePeriod: String, amount: Int) : Dialog(context, R.style.dialog) {

    val binding = DataBindingUtil
            .inflate<DialogPrimeSuccessBinding>(LayoutInflater.from(context),
                    R.layout.dialog_prime_success, null, false)

    init {
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps are both disabled, so the close listener below is the only
        // way to dismiss the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        setContentView(binding.root)

        with(binding) {
            // The left side is the binding's timePeriod view and the right side is the constructor
            // parameter of the same name.
            this.timePeriod.text = timePeriod
            // An amount of 999 renders as the rupee-symbol string followed directly by 999.
            price.text = context.getString(R.string.rs_symbol) + "$amount"
            zeroFeeLabel.text = Html.fromHtml(context.getString(R.string.rs0_safety_and_hygiene_fee))

            close.setOnClickListener {
                dismiss()
            }

        }
    }
}
