/*
 * Splash screen that gates entry to the app: on first start it shows a consent dialog, then
 * records install or update status, asks for location and, on Android 13 and later, notification
 * permission, and finally routes to home, welcome or login after a two-second delay. Control moves
 * as a chain of callbacks: askForPermissions, the system reply in onRequestPermissionsResult,
 * proceedAfterPermissions, checkForPushPermission and then proceed. Denials loop back through a
 * shared permission dialog or the app settings screen, and returning from settings re-enters the
 * chain via onActivityResult.
 */
package dorlelor.app.com.yesmadamservices.module.user

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.AppDialog
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.Core
import dorlelor.app.com.yesmadamservices.core.analytics.moengage.MoEngageTracker
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.databinding.ActivitySplashBinding
import dorlelor.app.com.yesmadamservices.module.home.HomeActivity
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class SplashActivity : BaseActivity<ActivitySplashBinding>(R.layout.activity_splash) {
    /**
     * Reused across denials so only one permission dialog exists; askForPermissions and
     * showPermissionDialog dismiss it before acting again.
     */
    private var mPermissionDialog: AppDialog? = null


    /**
     * Requests both location permissions unless both are already granted; when they are, it skips
     * the system prompt and continues the chain directly.
     */
    private fun askForPermissions() {
        if (mPermissionDialog != null && mPermissionDialog!!.isShowing) {
            mPermissionDialog!!.dismiss()
        }

        // The OR means one missing permission is enough to trigger the request, for example fine
        // denied while coarse is granted.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
        } else {
            proceedAfterPermissions()
        }
    }

    /**
     * Last permission step; each branch that does not prompt for notifications records the launch
     * intent and then calls proceed.
     */
    private fun checkForPushPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf<String?>(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_PUSH_PERMISSIONS
                )
            } else {
                // Reached only when notification permission is already granted on Android 13 or
                // later.
                MoEngageTracker.getInstance().updatePushPermission()
                run {
                    Core.setAppLaunchIntent(getIntent())
                    proceed()
                }
            }
        } else {
            // Below Android 13 notifications need no runtime permission, so the flow goes straight
            // to routing.
            Core.setAppLaunchIntent(getIntent())
            proceed()
        }
    }

    /**
     * Opens this app's system details page after 300 ms; on return, onActivityResult runs the
     * permission check again.
     */
    fun goToSettings() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            val i = Intent()
            i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri: Uri = Uri.fromParts("package", packageName, null)
            i.setData(uri)
            startActivityForResult(i, REQUEST_PERMISSION_SETTING)
        }, 300)
    }

    /**
     * Routes after a 2000 ms delay: logged-in users go to HomeActivity, others go to
     * WelcomeActivity until the welcome screen has been shown, then to LoginActivity.
     */
    private fun proceed() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    if (User.isLoggedIn) {
                        val homeIntent = Intent(this@SplashActivity, HomeActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK removes the activities below, so Back
                        // from home does not return here.
                        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(homeIntent)
                    } else {
                        if (!App.getInstance().getWelcomeScreenShown()) {
                            startActivity(
                                Intent(
                                    this@SplashActivity,
                                    WelcomeActivity::class.java
                                )
                            )
                        } else {
                            val intent = Intent(this@SplashActivity, LoginActivity::class.java)
                            startActivity(intent)
                        }
                    }
                    // Runs after each of the three routes so the splash does not stay on the back
                    // stack.
                    finish()
                } catch (e: Exception) {
                    Log.exception(e)
                }
            }, 2000)
        } catch (e: Exception) {
            Log.exception(e)
        }
    }

    /**
     * Unlike askForPermissions, this re-requests only when both fine and coarse are denied, so
     * holding either one is enough to move on to the notification check.
     */
    private fun proceedAfterPermissions() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_PERMISSIONS)
        } else {
            // Also reached after notification permission is granted; the recheck then finds it
            // granted and proceeds.
            checkForPushPermission()
        }
    }

    /**
     * Compares the stored version code with the running one: a stored 0 marks a fresh install, and
     * a smaller stored value, such as 41 against 42, marks an update; both cases save the current
     * code, while equal values change nothing.
     */
    private fun processAppUpdate() {
        if (App.getInstance().getSavedVersionCode() == 0L) {
            App.getInstance().setVersionCode(App.getInstance().getVersionCode())
            MoEngageTracker.getInstance().setFreshInstall()
        } else if (App.getInstance().getSavedVersionCode() < App.getInstance()
                .getVersionCode()
        ) {
            App.getInstance().setVersionCode(App.getInstance().getVersionCode())
            MoEngageTracker.getInstance().setAppUpdated()
        }
    }

    /**
     * isNeverAskAgain picks the positive action: open app settings when the system will not prompt
     * again, otherwise request again. Negative and OK both close the activity.
     */
    private fun showPermissionDialog(isNeverAskAgain: Boolean) {
        if (mPermissionDialog == null) {
            mPermissionDialog =
                Utility.getAppDialog(this, "You must grant all permissions to proceed!")
        } else if (mPermissionDialog!!.isShowing) {
            mPermissionDialog!!.dismiss()
        }

        // Buttons and callback are set again on every call, so a reused dialog acts on the current
        // isNeverAskAgain value.
        mPermissionDialog!!.setNoOfBtn(2)
        mPermissionDialog!!.setTextBtnPositive("Proceed")
        mPermissionDialog!!.setTextBtnNegative("Dismiss")
        mPermissionDialog!!.setCallback(object : AppDialog.Callback() {
                override fun onClickNegative() {
                    super.onClickNegative()
                    finish()
                }

                override fun onClickOk() {
                    super.onClickOk()
                    finish()
                }

                override fun onClickPositive() {
                    super.onClickPositive()
                    if (mPermissionDialog!!.isShowing) {
                        mPermissionDialog!!.dismiss()
                    }
                    if (isNeverAskAgain) {
                        goToSettings()
                    } else {
                        askForPermissions()
                    }
                }
            })
            .show()
    }

    /**
     * Update tracking and the permission chain wait until the consent dialog is dismissed, however
     * it is closed.
     */
    private fun takeUserConsent() {
        val dialog: Dialog = UserConsentDialog(this@SplashActivity)
        dialog.setOnDismissListener(DialogInterface.OnDismissListener {
            processAppUpdate()
            askForPermissions()
        })
        dialog.show()
    }

    /**
     * Fires on return from the settings screen opened by goToSettings and rechecks permissions
     * instead of reading the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PERMISSION_SETTING) {
            askForPermissions()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears both category selections so each launch starts without a previous choice.
        PreferenceHandler.writeString(context, "SELECTED_MAIN_CATEGORY", "");
        PreferenceHandler.writeString(context, "SELECTED_SERVICE_CATEGORY", "");
        // The consent dialog is skipped once consent was given or the dialog has already been
        // shown.
        if (App.getInstance().getUserConsent() || App.getInstance().getUserConsentShown()) {
            processAppUpdate()
            askForPermissions()
        } else {
            takeUserConsent()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent current, so Core.setAppLaunchIntent records the latest launch intent
        // rather than the one that created the activity.
        setIntent(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == REQUEST_PERMISSIONS) {
            // An empty result, as from a cancelled request, counts as a denial.
            val allGranted =
                (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
            if (allGranted) {
                proceedAfterPermissions()
            } else {
                var isNeverAskAgain = false
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    for ((i, s) in permissions.withIndex()) {
                        // A denied permission with no rationale to show means the system will not
                        // prompt again; getOrNull treats a missing result as denied.
                        if (grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(s!!)) {
                            isNeverAskAgain = true
                            break
                        }
                    }
                }
                showPermissionDialog(isNeverAskAgain)
            }
        } else if (requestCode == REQUEST_PUSH_PERMISSIONS) {
            try {
                // An empty grantResults, such as a cancelled request, counts as not granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    proceedAfterPermissions()
                } else {
                    var isNeverAskAgain = false
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        for (s in permissions) {
                            // Checks every requested permission without looking at its grant
                            // result.
                            if (!shouldShowRequestPermissionRationale(s!!)) {
                                isNeverAskAgain = true
                                break
                            }
                        }
                    }
                    val appDialog = Dialogs.appDialog(
                        this,
                        "Notifications Permission Required: \n\nPlease allow us to show notifications for the functioning of this application."
                    )
                    val finalIsNeverAskAgain: Boolean = isNeverAskAgain
                    appDialog.setCallback(object : AppDialog.Callback() {
                        // Unless the system will no longer prompt, OK continues to routing without
                        // notification permission.
                        override fun onClickOk() {
                            if (finalIsNeverAskAgain) {
                                goToSettings()
                            } else {
                                Core.setAppLaunchIntent(getIntent())
                                proceed()
                            }
                        }
                    })
                    appDialog.show()
                }
            } catch (ignored: Exception) {
            }
        }
    }

    companion object {
        private const val REQUEST_PERMISSIONS = 1
        private const val REQUEST_PERMISSION_SETTING = 2
        private const val REQUEST_PUSH_PERMISSIONS = 2
        /**
         * The location pair requested together by askForPermissions and proceedAfterPermissions.
         */
        private val PERMISSIONS = arrayOf<String?>(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
