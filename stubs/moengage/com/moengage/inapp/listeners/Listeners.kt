package com.moengage.inapp.listeners

import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.InAppData

/*
 * Stand-ins for MoEngage in-app's listeners.
 */

/**
 * Stand-in for MoEngage's OnClickActionListener: told of a click on an in-app's action; true
 * when the app handled it.
 */
fun interface OnClickActionListener {
    fun onClick(clickData: ClickData): Boolean
}

/**
 * Stand-in for MoEngage's in-app lifecycle listener (api.InAppLifecycleListener in the decompiled
 * code): told when an in-app shows and goes.
 */
interface InAppLifecycleListener {
    fun onShown(inAppData: InAppData)

    fun onDismiss(inAppData: InAppData)
}
