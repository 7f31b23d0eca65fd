/*
 * Shows a centred dialog for one order that sends the user's approve or reject answer to the
 * reschedule-response endpoint. Each button press goes to callDelayApi. That method builds the
 * request body, picks the endpoint, shows the host activity's loader and posts the request. When
 * the callback returns, it hides the loader and closes the dialog. It then shows a toast if the
 * response is empty, or the server's message in an app dialog.
 */
package dorlelor.app.com.yesmadamservices.module.appointment

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil

import org.json.JSONObject

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.Core
import dorlelor.app.com.yesmadamservices.core.api.Api
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld
import dorlelor.app.com.yesmadamservices.databinding.DialogAppointmentDelayBinding
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

/**
 * Non-cancellable dialog (back press and outside touches are ignored) that sends the user's
 * approve or reject answer for orderId, and closes once the request has completed.
 */
class AppointmentDelayDialog(
  context: Context,
  val orderId: String,
  val delayTime: String
) : Dialog(context, R.style.dialog) {

  private val binding: DialogAppointmentDelayBinding = DataBindingUtil.inflate(
    LayoutInflater.from(context), R.layout.dialog_appointment_delay, null, false
  )
  private val repository = AppointmentRepository()

  init {
    window?.setGravity(Gravity.CENTER)
    window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    requestWindowFeature(Window.FEATURE_NO_TITLE)
    setCancelable(false)
    setCanceledOnTouchOutside(false)
    setContentView(binding.root)

    binding.content.approve.setOnClickListener {
      Utility.disableDoubleClick(it)
      callDelayApi(true)
    }
    binding.content.reject.setOnClickListener {
      Utility.disableDoubleClick(it)
      callDelayApi(false)
    }
  }

  /**
   * approveFlag becomes the approveFlg field, next to the order id sent as oid. The staging
   * endpoint is used only when both conditions hold: the build is not production and the app's
   * base URL contains the staging base string. In every other case, production included, the v2
   * endpoint is used. The whole endpoint is passed as the base URL and the path given to post is
   * empty.
   */
  private fun callDelayApi(approveFlag: Boolean) {
    showLoader(true)
    val params = HashMap<String, Any>()
    params["oid"] = orderId
    params["approveFlg"] = approveFlag

    // Non-production builds pointing at the staging base URL use the staging endpoint
    val url = if (!Core.isProduction()) {
      val host = App.getInstance().baseUrl
      if (host.contains(context.getString(R.string.BASE_URL_STAGING))) {
        "http://api-stage.service.example/empapi/job/reschedule-user-response"
      } else {
        "https://empapi.service.example/v2/job/reschedule-user-response"
      }
    } else {
      "https://empapi.service.example/v2/job/reschedule-user-response"
    }

    Api()
      .setContext(context)
      .setBaseUrl(url)
      .post("", params) { responseCode, response, error, cs ->
        showLoader(false)
        // The dialog is dismissed before the response is inspected, so it closes on failure too
        // and the user cannot answer again from this instance.
        dismiss()
        // TextUtils.isEmpty treats both null and "" as an empty response.
        if (TextUtils.isEmpty(response)) {
          Dialogs.showToast(context, "Servers may be temporarily down. Please try after some time")
        } else {
          // A body that does not parse as a JSON object is ignored, and nothing is shown. A parsed
          // object without a non-empty message also shows nothing.
          try {
            val resJson = JSONObject(response)
            val message = resJson.optString("message")
            if (!TextUtils.isEmpty(message)) {
              Dialogs.appDialog(context, message).show()
            }
          } catch (ex: Exception) {
          }
        }
      }
  }

  /**
   * The loader belongs to the hosting activity. If the context is not a BaseActivityOld, the cast
   * exception is swallowed and no loader appears.
   */
  private fun showLoader(show: Boolean) {
    try {
      (context as BaseActivityOld).loader(show)
    } catch (ex: Exception) {
    }
  }
}
