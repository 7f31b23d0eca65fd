package com.moengage.pushbase.internal

import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.PushConfig
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.PushService
import com.moengage.pushbase.model.Token

/*
 * Stand-in for MoEngage push's internal utils (pushbase.internal.n_2 in the decompiled code).
 */

/**
 * Tells each token listener of the new token, on the main thread.
 */
fun notifyTokenAvailable(pushToken: String, service: PushService, listeners: Set<TokenAvailableListener>) {
    val token = Token(pushToken, service)
    listeners.toList().forEach { listener ->
        GlobalResources.mainThread.post {
            try {
                listener.onTokenAvailable(token)
            } catch (e: Exception) {
                Logger.print(1, e) { "PushBase notifyTokenAvailable() : " }
            }
        }
    }
}

/**
 * Seconds to wait before asking for a push token again: the shortest of the instances' retry
 * intervals.
 */
fun getTokenRetryInterval(instances: Map<String, SdkInstance>): Long =
    instances.values.minOfOrNull { it.remoteConfig.pushConfig.tokenRetryInterval } ?: PushConfig().tokenRetryInterval
