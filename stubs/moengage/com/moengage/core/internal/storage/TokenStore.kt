package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance

/*
 * Stand-ins for MoEngage's push token storage (storage.TokenStore and
 * storage.TokenStoreDataSource in the decompiled packages).
 */

/**
 * An instance's push tokens and push state, in its SharedPreferences.
 */
class TokenStoreDataSource(context: Context, sdkInstance: SdkInstance) {

    private val preferences = context.getSharedPreferences(
        "moe_push_${sdkInstance.instanceMeta.instanceId}", Context.MODE_PRIVATE
    )

    fun getPushToken(type: PushTokenType): String? = preferences.getString("token_${type.name}", null)

    fun savePushToken(type: PushTokenType, token: String) {
        preferences.edit().putString("token_${type.name}", token).apply()
    }

    /**
     * Push stays enabled unless the user refused the notification permission.
     */
    fun isPushEnabled(): Boolean = preferences.getBoolean("push_enabled", true)

    fun setPushEnabled(isEnabled: Boolean) {
        preferences.edit().putBoolean("push_enabled", isEnabled).apply()
    }
}

/**
 * The FCM token of an instance.
 */
class TokenStore(private val dataSource: TokenStoreDataSource) {

    fun isPushEnabled(): Boolean = dataSource.isPushEnabled()

    fun getToken(): String? = dataSource.getPushToken(PushTokenType.FCM)

    fun saveToken(token: String) = dataSource.savePushToken(PushTokenType.FCM, token)
}
