/*
 * Stateless companion helpers that format service durations and dates, and treat blank or literal
 * "null" strings as empty. They also detect mp4 URLs, restart the app at the home screen, and open
 * the privacy policy in a custom tab.
 */
package dorlelor.app.com.yesmadamservices.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.ChromeCustomTabs

class Utils {

    companion object {

        @JvmStatic
        fun getFormattedServiceTime(approxTimeMin: String): String {
            // Input is parsed with toLong, so non-numeric text throws NumberFormatException.
            // Negative values produce an empty string.
            if (isEmpty(approxTimeMin) || approxTimeMin == "0")
                return "0 min"

            var totalTime = approxTimeMin.toLong()
            var hours = 0L
            var mins: Long
            if (totalTime >= 60) {
                // For example, "61" gives 1 hour with 1 minute left, producing "1 hr 1 min". "120"
                // gives "2 hrs " with a trailing space, because zero minutes are dropped.
                hours = TimeUnit.MINUTES.toHours(totalTime)
                mins = totalTime - TimeUnit.HOURS.toMinutes(hours)
            } else {
                mins = totalTime
            }

            // The singular form is used only for exactly 1.
            val minStr = if (mins > 1) " mins" else " min"
            val hourStr = if (hours > 1) " hrs " else " hr "
            return (if (hours >= 1) "$hours$hourStr" else "") + (if (mins >= 1) "$mins$minStr" else "")
        }

        fun getFormattedDate(timeMillis: Long): String {
            val date = Date(timeMillis)
            // Formats in the device's default locale and time zone.
            val format = SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
            return format.format(date)
        }

        fun goHome(activity: Activity) {
            val intent = Intent(activity, HomeActivity::class.java)
            // Clearing the task and finishing the caller leaves home as the only screen, so Back
            // cannot return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        }

        @JvmStatic
        fun isEmpty(s: String?): Boolean {
            if (s == null)
                return true
            // The text "null" in any letter case also counts as empty.
            return if ("null".equals(s, ignoreCase = true)) true else TextUtils.isEmpty(s)
        }

        @JvmStatic
        fun isVideo(url: String): Boolean {
            return url.endsWith(".mp4")
        }

        fun openPrivacyPolicy(context: Context?) {
            if (context == null)
                return
            ChromeCustomTabs.openTab(context, "https://www.beauty-app.example/privacy-policy")
        }
    }
}
