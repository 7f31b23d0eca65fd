package com.moengage.pushbase

import android.content.Context
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.storage.TokenStoreDataSource
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.push.PushMessageListener

/**
 * Stand-in for MoEngage's MoEPushHelper (q6.PushManager in the decompiled code): the app's push
 * listener, the user's push permission, and the showing of MoEngage pushes.
 */
class MoEPushHelper private constructor() {

    @Volatile
    private var messageListener: PushMessageListener? = null

    fun registerMessageListener(listener: PushMessageListener) {
        messageListener = listener
    }

    /**
     * The app's listener, or the default one.
     */
    fun getMessageListener(): PushMessageListener = messageListener ?: PushMessageListener()

    /**
     * Keeps the user's answer for every instance: push tokens are taken only while push is allowed.
     */
    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        SdkInstanceManager.getAllInstances().values.forEach { TokenStoreDataSource(context, it).setPushEnabled(isGranted) }
    }

    /**
     * Shows a MoEngage push unless the listener declines it, then tells the listener it arrived.
     * With multiple notifications off, each push replaces the last one.
     */
    internal fun handlePush(context: Context, payload: Bundle) {
        val listener = getMessageListener()
        if (!listener.isNotificationRequired(context, payload)) {
            return
        }
        val builder = listener.onCreateNotification(context, NotificationPayload(payload)) ?: return
        val config = SdkInstanceManager.defaultInstance?.initConfig?.notificationConfig
        val id = if (config?.isMultipleNotificationInDrawerEnabled != false) System.currentTimeMillis().toInt() else NOTIFICATION_ID
        try {
            NotificationManagerCompat.from(context).notify(id, builder.build())
        } catch (e: SecurityException) {
            Logger.print(1, e) { "MoEPushHelper handlePush() : no permission to notify" }
        }
        listener.onNotificationReceived(context, payload)
    }

    companion object {
        private const val NOTIFICATION_ID = 17987
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
