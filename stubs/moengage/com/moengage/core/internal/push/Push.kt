package com.moengage.core.internal.push

import android.content.Context
import com.moengage.core.internal.SdkInstanceRegistry
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.TokenStoreDataSource

/*
 * Stand-ins for MoEngage core's push helpers (core.PushTokenHelper and common.PushFeatureChecker
 * in the decompiled packages).
 */

object PushTokenHelper {

    /**
     * Hands the instance's saved token of this type to the core, which sends it with the
     * device's attributes.
     */
    fun storeToken(context: Context, sdkInstance: SdkInstance, tokenType: PushTokenType) {
        val token = TokenStoreDataSource(context, sdkInstance).getPushToken(tokenType) ?: return
        SdkInstanceRegistry.getHandler(sdkInstance).setDeviceAttribute("push_token_${tokenType.name}", token)
    }
}

object PushFeatureChecker {

    /**
     * Whether Firebase Messaging is in the app.
     */
    fun isFcmAvailable(): Boolean = try {
        Class.forName("com.google.firebase.messaging.FirebaseMessaging")
        true
    } catch (e: ClassNotFoundException) {
        false
    }
}
