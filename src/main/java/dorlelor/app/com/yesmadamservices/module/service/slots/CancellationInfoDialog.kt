/*
 * A cancellable, untitled, centred dialog that inflates its layout through data binding and shows
 * the heading and sub-heading passed to the constructor; tapping outside or pressing back closes
 * it.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.DialogCancellationInfoBinding

class CancellationInfoDialog constructor(context: Context, heading: String, subHeading: String) :
    Dialog(context, R.style.dialog) {

    private val binding: DialogCancellationInfoBinding

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.dialog_cancellation_info,
            null,
            false
        )
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // This request has to come before setContentView, because Android does not accept window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        binding.heading.text = heading
        binding.subHeading.text = subHeading
    }
}
