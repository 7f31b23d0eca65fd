/*
 * Builder fields keep their defaults until configured, and initialiseDefaultInstance copies them
 * into an InitConfig; it must run before the analytics and in-app helpers, which find nothing
 * until it registers the default instance.
 */
package com.moengage.core

import android.app.Application
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.lifecycle.AppStateObserver
import com.moengage.core.internal.model.InitConfig
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.RemoteConfig
import com.moengage.core.internal.model.SdkInstance
import push.fcm.FcmModuleManager
import push.fcm.TokenRegistrationHandler

/**
 * Stand-in for MoEngage's MoEngage: the app's configuration, and the initialisation of the
 * default SDK instance.
 */
class MoEngage private constructor(private val builder: Builder) {

    class Builder(internal val application: Application, internal val appId: String) {
        internal var trackingOptOutConfig = TrackingOptOutConfig(true, true, null)
        internal var logConfig = LogConfig(3, false)
        internal var notificationConfig: NotificationConfig? = null

        fun configureTrackingOptOut(config: TrackingOptOutConfig): Builder = apply { trackingOptOutConfig = config }

        fun configureLogs(config: LogConfig): Builder = apply { logConfig = config }

        fun configureNotificationMetaData(config: NotificationConfig): Builder = apply { notificationConfig = config }

        fun build(): MoEngage = MoEngage(this)
    }

    companion object {

        /**
         * Creates the default SDK instance, follows the app's activities, and sets up the FCM
         * module, which asks Firebase for a push token.
         */
        @JvmStatic
        fun initialiseDefaultInstance(moEngage: MoEngage) {
            val builder = moEngage.builder
            val initConfig = InitConfig(
                builder.appId, builder.trackingOptOutConfig, builder.logConfig, builder.notificationConfig
            )
            SdkInstanceManager.addInstance(SdkInstance(InstanceMeta(builder.appId, true), initConfig, RemoteConfig()))
            AppStateObserver.register(builder.application)
            FcmModuleManager.initialise()
            TokenRegistrationHandler.registerForPush(builder.application)
        }
    }
}
