package com.moengage.firebase

import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.MoEPushHelper
import com.moengage.pushbase.listener.TokenAvailableListener
import push.fcm.PushListenerRegistry
import push.fcm.TokenRegistrationHandler
import push.fcm.dispatchMessage
import listener.PushMessageListener

/**
 * Stand-in for MoEngage's MoEFireBaseHelper (v5.MessageHub in the decompiled code): the FCM
 * module's entry. Its listeners are kept in push.fcm.PushListenerRegistry; tokens and messages
 * handed to it go through push.fcm, which tells those listeners on the main thread.
 */
class MoEFireBaseHelper private constructor() {

    fun addNonMoEngagePushListener(listener: NonMoEngagePushListener) {
        PushListenerRegistry.getListeners().add(object : PushMessageListener {
            override fun onMessageReceived(message: RemoteMessage) = listener.onPushReceived(message)
        })
    }

    fun addTokenListener(listener: TokenAvailableListener) {
        PushListenerRegistry.getPushHandlers().add(listener)
    }

    /**
     * For the app's FirebaseMessagingService: a new FCM token.
     */
    fun passPushToken(context: Context, token: String) {
        TokenRegistrationHandler.processPushToken(context, token)
    }

    /**
     * For the app's FirebaseMessagingService: a received message's data. A MoEngage push
     * (push_from = moengage) is shown through the app's push listener; any other message goes to
     * the push listener's onNonMoEngageMessageReceived and to the non-MoEngage listeners.
     */
    fun passPushPayload(context: Context, payload: Map<String, String>) {
        val bundle = Bundle()
        payload.forEach { (key, value) -> bundle.putString(key, value) }
        if (payload["push_from"] == "moengage") {
            MoEPushHelper.getInstance().handlePush(context, bundle)
        } else {
            MoEPushHelper.getInstance().getMessageListener().onNonMoEngageMessageReceived(context, bundle)
            dispatchMessage(RemoteMessage.Builder("${context.packageName}@fcm.googleapis.com").setData(payload).build())
        }
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
