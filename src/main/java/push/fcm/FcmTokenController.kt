/*
 * Applies a new FCM push token to one SDK instance. updateToken drops the token when the
 * instance's token store reports push disabled. processToken then compares it with the stored
 * token and, only on a change, saves it, hands it to PushTokenHelper and tracks a TOKEN_EVENT.
 */
package push.fcm

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.push.PushTokenHelper
import com.moengage.core.internal.model.SdkInstance

class FcmTokenController(private val sdkInstance: SdkInstance) {
    private val tag = "FCM_6.1.2_FcmController"
    private val lock = Any()
    fun updateToken(
        context: Context,
        token: String,
        registeredBy: String
    ) {
        val tokenStore = FcmControllerRegistry.getTokenStore(context, sdkInstance)
        if (!tokenStore.isPushEnabled()) {
            return
        }
        processToken(context, token, registeredBy)
    }
    private fun processToken(
        context: Context,
        token: String,
        registeredBy: String
    ) {
        // Blank tokens are ignored before any store access or logging.
        if (token.isBlank()) {
            return
        }
        sdkInstance.logger.log(message = {
            "$tag processToken() : Will try to process push token. Token:$token registered by: $registeredBy"
        })
        try {
            // Serialises compare-and-save for this controller; since the registry hands out one
            // controller per instance id, two threads cannot both see the old token and both track
            // an event.
            synchronized(lock) {
                val tokenStore = FcmControllerRegistry.getTokenStore(context, sdkInstance)
                val oldId = tokenStore.getToken()
                // Example: stored token "a" and incoming "a" gives updating false, so nothing is
                // saved or tracked and only the log line runs.
                val updating = token != oldId
                if (updating) {
                    tokenStore.saveToken(token)
                    PushTokenHelper.storeToken(
                        context,
                        sdkInstance,
                        PushTokenType.FCM
                    )
                    trackTokenEvent(registeredBy, context)
                }
                sdkInstance.logger.log(message = {
                    "$tag processToken() oldId: = $oldId token = $token--updating[true/false]: $updating"
                })
            }
        } catch (e: Exception) {
            // Failures inside the locked block are logged and not rethrown to updateToken's
            // caller.
            sdkInstance.logger.log(1, e) {
                "$tag processToken() : "
            }
        }
    }
    private fun trackTokenEvent(
        registeredBy: String,
        context: Context
    ) {
        val properties = Properties()
        // The registered_by attribute carries the caller's label, for example "MoE" from
        // TokenRegistrationHandler.
        properties.addAttribute("registered_by", registeredBy)
        properties.build()
        MoEAnalyticsHelper.trackEvent(
            context, "TOKEN_EVENT", properties, sdkInstance.instanceMeta.instanceId
        )
    }
}
