/*
 * Shows a centered, title-less info dialog built from the info_convenience_fee layout that closes
 * on its okay button, a back press or an outside tap.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.InfoConvenienceFeeBinding

class ConvenienceInfoSheet(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet) {

    private val binding: InfoConvenienceFeeBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.info_convenience_fee, null, false)

    init {
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The no-title feature has to be requested before setContentView adds the content,
        // otherwise the window rejects the request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)

        binding.okay.setOnClickListener { dismiss() }

    }
}
