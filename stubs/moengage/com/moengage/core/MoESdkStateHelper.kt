@file:JvmName("MoESdkStateHelper")

package com.moengage.core

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.SdkInstanceRegistry
import com.moengage.core.internal.logger.Logger

/*
 * Stand-in for MoEngage's MoESdkStateHelper (a4.TrackingHelper in the decompiled code): logging
 * and which device ids the default instance tracks, kept with its device attributes.
 */

fun disableAllLogs() {
    Logger.isEnabled = false
}

fun enableAdIdTracking(context: Context) = setIdTracking("AD_ID_TRACKING", true)

fun disableAdIdTracking(context: Context) = setIdTracking("AD_ID_TRACKING", false)

fun enableAndroidIdTracking(context: Context) = setIdTracking("ANDROID_ID_TRACKING", true)

fun disableAndroidIdTracking(context: Context) = setIdTracking("ANDROID_ID_TRACKING", false)

fun enableDeviceIdTracking(context: Context) = setIdTracking("DEVICE_ID_TRACKING", true)

fun disableDeviceIdTracking(context: Context) = setIdTracking("DEVICE_ID_TRACKING", false)

private fun setIdTracking(name: String, isEnabled: Boolean) {
    val sdkInstance = SdkInstanceManager.defaultInstance ?: return
    SdkInstanceRegistry.getHandler(sdkInstance).setDeviceAttribute(name, isEnabled)
}
