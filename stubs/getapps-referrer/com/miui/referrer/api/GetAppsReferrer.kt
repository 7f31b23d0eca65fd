// Stand-in for Xiaomi's GetApps install-referrer library (not served by Maven Central), which AppsFlyer
// uses when it is present. There is no GetApps store here: a connection always finishes with
// FEATURE_NOT_SUPPORTED, and no referrer is ever available.
package com.miui.referrer.api

import android.content.Context
import android.os.Bundle
import android.os.RemoteException

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}

/** The details of how the app was installed, read from the bundle the store's service answers with. */
class GetAppsReferrerDetails(private val details: Bundle) {
    fun getInstallReferrer(): String? = details.getString("install_referrer")

    fun getInstallVersion(): String? = details.getString("install_version")

    fun getReferrerClickTimestampSeconds(): Long = details.getLong("referrer_click_timestamp_seconds")

    fun getInstallBeginTimestampSeconds(): Long = details.getLong("install_begin_timestamp_seconds")

    fun getReferrerClickTimestampServerSeconds(): Long = details.getLong("referrer_click_timestamp_server_seconds")

    fun getInstallBeginTimestampServerSeconds(): Long = details.getLong("install_begin_timestamp_server_seconds")
}

abstract class GetAppsReferrerClient {
    abstract fun isReady(): Boolean

    abstract fun startConnection(listener: GetAppsReferrerStateListener)

    abstract fun endConnection()

    @Throws(RemoteException::class)
    abstract fun getInstallReferrer(): GetAppsReferrerDetails

    class Builder {
        fun build(): GetAppsReferrerClient = NoStoreClient()
    }

    private class NoStoreClient : GetAppsReferrerClient() {
        override fun isReady() = false

        override fun startConnection(listener: GetAppsReferrerStateListener) {
            listener.onGetAppsReferrerSetupFinished(FEATURE_NOT_SUPPORTED)
        }

        override fun endConnection() {}

        override fun getInstallReferrer(): GetAppsReferrerDetails =
            throw RemoteException("No GetApps install referrer service here")
    }

    companion object {
        const val OK = 0
        const val FEATURE_NOT_SUPPORTED = 2

        fun newBuilder(context: Context): Builder = Builder()
    }
}
