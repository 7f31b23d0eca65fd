package com.moengage.core

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import core.reports.ReportsManager

/**
 * Stand-in for MoEngage's MoECoreHelper (a4.SessionManager in the decompiled code).
 */
object MoECoreHelper {

    /**
     * Logs the user out of the default instance: what the user did is batched, then the user is
     * forgotten.
     */
    fun logoutUser(context: Context) {
        val sdkInstance = SdkInstanceManager.defaultInstance ?: return
        ReportsManager.onLogout(context, sdkInstance)
    }
}
