/*
 * Shows a centred, cancellable bottom-sheet dialog with an HTML caution about zero products and a
 * button that closes it, with all setup in the init block.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.ZeroProductBinding

class ZeroProductSheet(context: Context) : BottomSheetDialog(context, R.style.bottom_sheet) {
  private val binding: ZeroProductBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context),
    R.layout.zero_product,
    null,
    false
  )

  init {
    window?.setGravity(Gravity.CENTER)
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    // The window feature is requested before setContentView, since Android rejects feature
    // requests once content is set.
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(true)
    setCanceledOnTouchOutside(true)

    setContentView(binding.root)

    // Html.fromHtml turns tags in the string resource into styled text.
    binding.caution.text = Html.fromHtml(String.format(this.context.getString(R.string.zero_product_caution)))
    binding.gotIt.setOnClickListener { dismiss() }
  }
}
