/*
 * Hands an incoming FCM RemoteMessage to every registered PushMessageListener, each on the main
 * thread through its own posted task.
 */
package push.fcm

import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.internal.executor.ThreadPoolProvider
import com.moengage.core.internal.logger.Logger
import listener.PushMessageListener

fun dispatchMessage(message: RemoteMessage) {
    val listeners = PushListenerRegistry.getListeners()
    listeners.forEach { listener ->
        val mainHandler = ThreadPoolProvider.getMainHandler()
        mainHandler.post { notifyListener(listener, message) }
    }
}

private fun notifyListener(listener: PushMessageListener, message: RemoteMessage) {
    // An exception from one listener is logged and does not stop the other posted deliveries.
    try {
        listener.onMessageReceived(message)
    } catch (e: Exception) {
        Logger.print(1, e) { "FCM_6.1.2_NotifyHelper notifyNonMoEngagePush() : " }
    }
}
