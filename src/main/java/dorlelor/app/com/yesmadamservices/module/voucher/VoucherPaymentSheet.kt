/*
 * Shows a voucher's price and short description in a non-cancellable bottom sheet with a close
 * button and a pay button. Tapping pay calls the caller's Callback.onClickPay and then dismisses
 * the sheet. Tapping close only dismisses it.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.databinding.SheetVoucherPaymentBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class VoucherPaymentSheet(val activity: BaseActivity<*>, voucher: VouchersApi.Voucher, callback: Callback) : BottomSheetDialog(activity, R.style.bottom_sheet) {
    private val binding = DataBindingUtil.inflate<SheetVoucherPaymentBinding>(LayoutInflater.from(context), R.layout.sheet_voucher_payment, null, false)
    override fun dismiss() {
        window?.decorView?.parent
        super.dismiss()
    }

    init {
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // The no-title feature must be requested before setContentView, because the platform
        // rejects feature requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
        // With both cancel options off, back presses and outside touches leave the sheet open, so
        // only close or pay dismiss it.
        this.setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.close.setOnClickListener { this.dismiss() }
        // Both texts join the currency symbol resource with voucher.value as it is, with no number
        // formatting.
        binding.price.text = "" + context.resources.getString(R.string.rs_symbol) + voucher.value
        binding.description.text = voucher.shortDesc
        binding.pay.text = "Pay " + context.resources.getString(R.string.rs_symbol) + voucher.value
        binding.pay.setOnClickListener { v: View ->
            Utility.disableDoubleClick(v)
            // The callback runs before dismiss, so the caller acts while the sheet is still
            // showing.
            callback.onClickPay()
            this.dismiss()
        }
    }

    interface Callback {
        fun onClickPay()
    }
}
