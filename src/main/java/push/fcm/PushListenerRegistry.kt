package push.fcm

import handler.PushHandler
import listener.PushMessageListener

/**
 * Shared process-wide; both getters return the live mutable sets, not copies.
 */
object PushListenerRegistry {

    private val listeners = mutableSetOf<PushMessageListener>()

    private val pushHandlers = mutableSetOf<PushHandler>()

    fun getListeners() = listeners

    fun getPushHandlers() = pushHandlers
}
