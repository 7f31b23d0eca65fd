package com.moengage.inapp

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.lifecycle.AppStateObserver
import com.moengage.core.internal.logger.Logger
import com.moengage.inapp.listeners.OnClickActionListener
import inapp.ContainerManager
import inapp.InAppInstanceProvider

/**
 * Stand-in for MoEngage's MoEInAppHelper (z5.InAppManager, z5.a_2 and helper.InAppHelper in the
 * decompiled code): shows in-apps through the instance's inapp.InAppController. On an instance's
 * first request its campaigns are synced, and its in-app data is flushed when the app goes to the
 * background.
 */
class MoEInAppHelper private constructor() {

    @Volatile
    private var clickActionListener: OnClickActionListener? = null
    private val initialisedInstances = HashSet<String>()

    fun setClickActionListener(listener: OnClickActionListener) {
        clickActionListener = listener
    }

    /**
     * Shows an in-app of the default instance on this screen, if one can be shown.
     */
    fun showInApp(context: Context) {
        val sdkInstance = SdkInstanceManager.defaultInstance
        if (sdkInstance == null) {
            Logger.print(2) { "MoEInAppHelper showInApp() : MoEngage is not initialised" }
            return
        }
        showInApp(context, sdkInstance.instanceMeta.instanceId)
    }

    fun showInApp(context: Context, appId: String) {
        val sdkInstance = SdkInstanceManager.getInstanceForAppId(appId) ?: return
        ContainerManager.register(context)
        val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
        if (synchronized(initialisedInstances) { initialisedInstances.add(appId) }) {
            AppStateObserver.addAppBackgroundListener { controller.onAppClose2(it) }
            controller.fetchInAppMetadata(context.applicationContext)
        }
        controller.showInAppIfPossible2(context)
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance(): MoEInAppHelper = instance
    }
}
