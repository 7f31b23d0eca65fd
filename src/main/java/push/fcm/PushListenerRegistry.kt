/*
 * Holds the process-wide sets of message listeners and token handlers, returned to callers as the
 * mutable sets themselves.
 */
package push.fcm

import com.moengage.pushbase.listener.TokenAvailableListener
import listener.PushMessageListener

object PushListenerRegistry {

    private val listeners = mutableSetOf<PushMessageListener>()

    private val pushHandlers = mutableSetOf<TokenAvailableListener>()

    fun getListeners() = listeners

    fun getPushHandlers() = pushHandlers
}
