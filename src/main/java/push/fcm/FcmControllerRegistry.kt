/*
 * Keeps one FcmTokenController and one TokenStore per SDK instance id, created on first request
 * and reused afterwards. Both getters do a lock-free map read, then read again and create under a
 * lock on the registry class, so concurrent first calls for the same id end up sharing one object.
 */
package push.fcm

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.TokenStore
import com.moengage.core.internal.storage.TokenStoreDataSource
import java.util.concurrent.ConcurrentHashMap

object FcmControllerRegistry {

    /**
     * Keyed by instanceMeta.instanceId; nothing in this object removes entries.
     */
    private val controllers = ConcurrentHashMap<String, FcmTokenController>()

    private val tokenStores = ConcurrentHashMap<String, TokenStore>()

    fun getController(sdkInstance: SdkInstance): FcmTokenController {
        val instanceId = sdkInstance.instanceMeta.instanceId
        var tokenController = controllers[instanceId]
        if (tokenController == null) {
            synchronized(FcmControllerRegistry::class.java) {
                tokenController = controllers[instanceId]
                if (tokenController == null) {
                    tokenController = FcmTokenController(sdkInstance)
                }

                // Runs whether or not the second read found an entry, so an existing controller is
                // simply written back unchanged.
                controllers[instanceId] = tokenController!!
            }
        }

        return tokenController!!
    }

    fun getTokenStore(context: Context, sdkInstance: SdkInstance): TokenStore {
        val instanceId = sdkInstance.instanceMeta.instanceId
        var tokenStore = tokenStores[instanceId]
        if (tokenStore == null) {
            synchronized(FcmControllerRegistry::class.java) {
                tokenStore = tokenStores[instanceId]
                if (tokenStore == null) {
                    tokenStore = TokenStore(TokenStoreDataSource(context, sdkInstance))
                }

                tokenStores[instanceId] = tokenStore!!
            }
        }

        return tokenStore!!
    }
}
