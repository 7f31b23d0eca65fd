/*
 * Performs one-time FCM module setup: the first initialise call registers a listener that forwards
 * app-background events to TokenRegistrationHandler, which stops pending token retries.
 */
package push.fcm

import android.content.Context
import com.moengage.core.internal.lifecycle.AppStateObserver
import com.moengage.core.internal.logger.Logger

object FcmModuleManager {

    private val lock = Any()

    private var initialised = false

    fun initialise() {
        // Fast path; the flag is checked again under the lock so only one caller registers the
        // listener.
        if (initialised) {
            return
        }

        synchronized(lock) {
            if (!initialised) {
                Logger.print { "FCM_6.1.2_FcmModuleManager initialiseModule() : Initialising FCM module" }
                AppStateObserver.addAppBackgroundListener(::handleAppBackground)
                initialised = true
            }
        }
    }

    private fun handleAppBackground(context: Context) {
        Logger.print { "FCM_6.1.2_FcmModuleManager onAppBackground() : " }
        TokenRegistrationHandler.onAppBackground(context)
    }
}
