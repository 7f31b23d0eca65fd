/*
 * Bottom sheet, dismissible by back press or an outside tap, that lists a service provider's
 * vaccination dose dates with links to their certificates. Visibility is worked out once in init
 * from the covid_dose_1 and covid_dose_2 strings. Both certificate links are underlined. Tapping a
 * link passes the certificate path to the Callback, and the caller decides how to open it.
 */
package dorlelor.app.com.yesmadamservices.module.appointment

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.SpVaccinationBinding

class SpVaccinationSheet(
  context: Context,
  serviceProvider: ViewOrder.ServiceProvider,
  callback: Callback
) : BottomSheetDialog(context, R.style.bottom_sheet) {

  /**
   * Implemented by the caller to open a certificate from its path.
   */
  interface Callback {
    fun onClickCertificate(path: String)
  }

  private val binding: SpVaccinationBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context), R.layout.sp_vaccination, null, false
  )

  init {
    window?.setGravity(Gravity.CENTER)
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(true)
    setCanceledOnTouchOutside(true)
    setContentView(binding.root)

    // The dose 2 container is decided only inside the dose 1 branch. For example, if dose 1 is
    // empty and dose 2 is set, container 1 is hidden and container 2 keeps the visibility given in
    // the layout.
    if (TextUtils.isEmpty(serviceProvider.covid_dose_1)) {
      binding.vDose1Container.visibility = View.GONE
    } else {
      binding.vDose1Container.visibility = View.VISIBLE

      if (TextUtils.isEmpty(serviceProvider.covid_dose_2)) {
        binding.vDose2Container.visibility = View.GONE
      } else {
        binding.vDose2Container.visibility = View.VISIBLE
      }
    }

    // Null or empty date strings hide their date views instead of showing blank text.
    if (!TextUtils.isEmpty(serviceProvider.covid_dose_1)) {
      binding.dose1Date.text = serviceProvider.covid_dose_1
      binding.dose1Date.visibility = View.VISIBLE
    } else {
      binding.dose1Date.visibility = View.GONE
    }
    // Combining with OR adds underlining while keeping the text's existing paint flags.
    binding.vDose1Certificate.paintFlags = binding.vDose1Certificate.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.vDose1Certificate.setOnClickListener {
      callback.onClickCertificate(serviceProvider.httpPath1)
    }

    if (!TextUtils.isEmpty(serviceProvider.covid_dose_2)) {
      binding.dose2Date.text = serviceProvider.covid_dose_2
      binding.dose2Date.visibility = View.VISIBLE
    } else {
      binding.dose2Date.visibility = View.GONE
    }
    binding.vDose2Certificate.paintFlags = binding.vDose2Certificate.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    binding.vDose2Certificate.setOnClickListener {
      // httpPath2 may be null; in that case the tap does nothing and the callback is not called.
      serviceProvider.httpPath2?.also {
        callback.onClickCertificate(it)
      }
    }
  }
}
