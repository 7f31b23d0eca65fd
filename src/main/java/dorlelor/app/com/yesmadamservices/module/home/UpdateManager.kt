/*
 * Offers app updates in two ways: the Play in-app update flow, and a forced-update dialog driven
 * by a version string from the server. Construction first checks a stored timestamp. If no
 * timestamp is stored, or at least three whole days have passed, proceed creates the
 * AppUpdateManager, registers an install listener and asks for update info, so the user gets a
 * snack bar offering the update. The hosting activity must forward onResume, onActivityResult and
 * onDestroy, which check progress and unregister the listener. processForceAppUpdate works on its
 * own, and blocks the app with a dialog when the server version is newer.
 */
package dorlelor.app.com.yesmadamservices.module.home

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.IntentSender
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import java.util.Date
import java.util.concurrent.TimeUnit

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.databinding.SnackUpdateBinding
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class UpdateManager(val activity: Activity) {
    /**
     * Stays null unless proceed ran, so every ?. use of it does nothing when the snack bar was
     * throttled at construction.
     */
    private var appUpdateManager: AppUpdateManager? = null
    private var updateListener: InstallStateUpdatedListener? = null

    companion object {
        /**
         * Passed to startUpdateFlowForResult and matched again in onActivityResult to recognise
         * the update flow's result.
         */
        private const val REQUEST_UPDATE_APP: Int = 10107
        private const val DAYS_NOT_SHOW_UPDATE: Int = 3
    }

    init {
        // When showUpdateSnack returns true it also stores the current time, so the next three
        // days of constructions skip the whole in-app flow.
        if (showUpdateSnack()) {
            proceed()
        }
    }

    /**
     * Checks the state of a pending update; called from [onResume].
     *
     * Shows the install snack bar once the update is downloaded, and
     * resumes an update flow that is already in progress.
     * */
    private fun checkUpdateDownloadStatus() {
        appUpdateManager?.apply {
            // appUpdateInfo is an asynchronous task, so the status check runs later in the success
            // listener and not during onResume itself.
            appUpdateInfo?.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    popupSnackBarToInstallUpdate()
                } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    // When resuming a flow already in progress, immediate is preferred, while
                    // proceed prefers flexible when first offering the update.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE))
                        downloadUpdate(appUpdateInfo, AppUpdateType.IMMEDIATE)
                    else
                        downloadUpdate(appUpdateInfo, AppUpdateType.FLEXIBLE)
                }
            }
        }
    }

    /**
     * Starts the update flow for the given update type,
     * [AppUpdateType.FLEXIBLE] or [AppUpdateType.IMMEDIATE]. Returns false when it failed to start.
     * */
    private fun downloadUpdate(appUpdateInfo: AppUpdateInfo, updateType: Int): Boolean {
        activity ?: return false
        // A SendIntentException is logged, so a flow that fails to start leaves a log entry.
        try {
            // Returns true when the call completes without SendIntentException, even if
            // appUpdateManager is null and nothing was started.
            appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    updateType,
                    activity,
                    REQUEST_UPDATE_APP
            )
        } catch (e: IntentSender.SendIntentException) {
            Log.exception(e)
            return false
        }
        return true
    }

    private fun forceUpdate() {
        activity ?: return
        try {
            val dialog = Dialog(activity, R.style.dialog)
            // Together with the next line, this leaves the dialog with no way out except its two
            // buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            dialog.window!!.setGravity(Gravity.CENTER)
            // Window features must be requested before setContentView, so this order is required.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_update)

            val updateButton = dialog.findViewById<TextView>(R.id.updateButton)!!
            val closeButton = dialog.findViewById<TextView>(R.id.closeButton)!!
            // Closing the dialog also finishes the activity, so the user cannot keep using this
            // screen without updating.
            closeButton.setOnClickListener { v: View? ->
                dialog.dismiss()
                activity.finish()
            }
            // Opens the store page but leaves the dialog showing, so it is still there if the user
            // comes back without updating.
            updateButton.setOnClickListener { v: View? -> Utility.goToPlayStore(activity) }
            dialog.show()
        } catch (e: Exception) {
            Log.exception(e)
        }
    }

    /**
     * At the end of the update install, you need to call
     * [AppUpdateManager.completeUpdate] to complete the update.
     *
     * This snack bar allows you to do this.
     * */
    private fun popupSnackBarToInstallUpdate() {
        activity ?: return
        // The snack bar gets empty text and a transparent background because the inflated
        // snack_update layout, added at index 0 below, supplies everything that is visible.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content)!!, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        val dataBinding: SnackUpdateBinding = DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.snack_update, null, false)
        dataBinding.apply {
            message.text = "An update has been downloaded."
            action.paintFlags = action.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            action.text = "INSTALL UPDATE"
            action.setOnClickListener {
                snackbar.dismiss()
                // Completes the install of the downloaded update.
                appUpdateManager?.completeUpdate()
            }
            close.setOnClickListener {
                snackbar.dismiss()
            }
        }
        snackbarView.addView(dataBinding.root, 0)
        snackbar.show()
    }

    private fun popupSnackBarToShowUpdateAvailable(appUpdateInfo: AppUpdateInfo, updateType: Int) {
        activity ?: return
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content)!!, "", Snackbar.LENGTH_INDEFINITE)
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        snackbarView.setBackgroundColor(Color.TRANSPARENT)
        val dataBinding: SnackUpdateBinding = DataBindingUtil.inflate(
                activity.layoutInflater, R.layout.snack_update, null, false)
        dataBinding.apply {
            message.text = "An update is available."
            action.text = "UPDATE"
            action.paintFlags = action.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            action.setOnClickListener {
                snackbar.dismiss()
                // The "Downloading" confirmation appears only when downloadUpdate reports that the
                // flow started without an exception.
                if (downloadUpdate(appUpdateInfo, updateType)) {
                    Dialogs.showSnack(it, "Downloading update in background.")
                }
            }
            close.setOnClickListener {
                snackbar.dismiss()
            }
        }
        snackbarView.addView(dataBinding.root, 0)
        snackbar.show()
    }

    private fun proceed() {
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        // Reacts to install progress while the app is open; a finished download raises the same
        // install snack bar that checkUpdateDownloadStatus raises on resume.
        updateListener = InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADING) {
                val bytesDownloaded = installState.bytesDownloaded()
                val totalBytesToDownload = installState.totalBytesToDownload()
            } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                popupSnackBarToInstallUpdate()
            }
        }
        // Registered before the update info is requested, so the listener is in place before any
        // flow can start.
        appUpdateManager!!.registerListener(updateListener!!)
        val appUpdateInfo = appUpdateManager!!.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { appUpdateInfo1: AppUpdateInfo? ->
            if (appUpdateInfo1!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Flexible is preferred, so immediate is offered only when flexible is not
                // allowed.
                if (appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    popupSnackBarToShowUpdateAvailable(appUpdateInfo1, AppUpdateType.FLEXIBLE)
                } else if (appUpdateInfo1.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    popupSnackBarToShowUpdateAvailable(appUpdateInfo1, AppUpdateType.IMMEDIATE)
                }
            }
        }
    }

    private fun processAppUpdate(versionData: String?) {
        activity ?: return
        try {
            var versionServer = ""
            if (versionData != null) {
                // Only the first pipe-separated field is used; for example, "105|text" gives
                // "105", and with a versionCode of 104 the check 104 < 105 shows the forced
                // dialog. A first field that is not numeric makes toInt throw, which is logged
                // below.
                val splitStrings: Array<String> = versionData.split("""\|""".toRegex()).toTypedArray()
                versionServer = splitStrings[0]
            }
            val pInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
            val currentversion = pInfo.versionCode
            if (currentversion < versionServer.toInt()) {
                forceUpdate()
            }
        } catch (e: Exception) {
            Log.exception(e)
        }
    }

    private fun showUpdateSnack(): Boolean {
        val date = Date()
        // -1L marks that no time has been stored yet, so the first run always shows the snack bar.
        val previousDateLong = App.getInstance()!!.updateSnackDate
        if (previousDateLong == -1L) {
            App.getInstance()!!.updateSnackDate = date.time
            return true
        }
        val previousDate = Date(previousDateLong)
        // DAYS.convert truncates. For example, 71 hours gives 2, which is below 3, so nothing
        // shows; 72 hours gives 3, which shows it and resets the stored time.
        if (TimeUnit.DAYS.convert(date.time - previousDate.time, TimeUnit.MILLISECONDS) >= DAYS_NOT_SHOW_UPDATE) {
            App.getInstance()!!.updateSnackDate = date.time
            return true
        }
        return false
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_UPDATE_APP) {
            // The listener is dropped only when the user did not accept the flow; on RESULT_OK it
            // stays registered so a finished download can still raise the install snack bar.
            if (resultCode != Activity.RESULT_OK && updateListener != null && appUpdateManager != null) {
                appUpdateManager!!.unregisterListener(updateListener!!)
            }
        }
    }

    fun onDestroy() {
        // Both fields are null when proceed never ran, so this guard is what makes onDestroy
        // harmless in that case.
        if (updateListener != null && appUpdateManager != null) {
            appUpdateManager!!.unregisterListener(updateListener!!)
        }
    }

    fun onResume() {
        checkUpdateDownloadStatus()
    }

    fun processForceAppUpdate(s: String?) {
        // The fetched version string arrives through onFetchAppUpdate and is passed to
        // processAppUpdate.
        Repository(object : Repository.Callback() {
            override fun onFetchAppUpdate(appVersionMessage: String) {
                super.onFetchAppUpdate(appVersionMessage)
                processAppUpdate(appVersionMessage)
            }
        })
                .apply {
                    // Runs on the Repository right after it is built with the callback, passing
                    // along the caller's string.
                    validateAppUpdate(s)
                }
    }
}
