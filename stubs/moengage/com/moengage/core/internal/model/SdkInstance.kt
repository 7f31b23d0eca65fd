package com.moengage.core.internal.model

import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import com.moengage.core.config.TrackingOptOutConfig
import com.moengage.core.internal.executor.TaskHandler
import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

/*
 * Stand-ins for MoEngage core's internal models (the decompiled packages name SdkInstance
 * core.SdkInstance, model.SdkInstance, w4.SdkInstance and w4.t_2).
 */

/**
 * Stand-in for MoEngage's SdkInstance: one initialised app id, with its configs, logger and task
 * handler.
 */
class SdkInstance(
    val instanceMeta: InstanceMeta,
    val initConfig: InitConfig,
    val remoteConfig: RemoteConfig
) {
    val logger = Logger("MoEngage_${instanceMeta.instanceId}", initConfig.logConfig)
    val taskHandler = TaskHandler(logger)
}

class InstanceMeta(val instanceId: String, val isDefaultInstance: Boolean)

/**
 * What the app configured through MoEngage.Builder.
 */
class InitConfig(
    val appId: String,
    val trackingOptOutConfig: TrackingOptOutConfig,
    val logConfig: LogConfig,
    val notificationConfig: NotificationConfig?
)

/**
 * The settings MoEngage's server would send; here its defaults.
 */
class RemoteConfig(
    val pushConfig: PushConfig = PushConfig(),
    val syncConfig: SyncConfig = SyncConfig(),
    val isInAppEnabled: Boolean = true
)

/**
 * Push settings: FCM on, and the seconds before a failed token request is retried.
 */
class PushConfig(val fcmConfig: FcmConfig = FcmConfig(true), val tokenRetryInterval: Long = 20)

class FcmConfig(val isEnabled: Boolean)

/**
 * Data sync settings: tracked data is flushed every periodicSyncInterval seconds.
 */
class SyncConfig(val isPeriodicSyncEnabled: Boolean = true, val periodicSyncInterval: Long = 60)

/**
 * A tracked event.
 */
class Event(val name: String, val attributes: JSONObject, val time: Long = System.currentTimeMillis())

/**
 * Stand-in for MoEngage's PushTokenType.
 */
enum class PushTokenType { FCM }

/**
 * A background sync job: the platform job's parameters, if any, and who hears it end.
 */
class JobParameters(val params: android.app.job.JobParameters?, val callback: OnJobCompleteListener)

fun interface OnJobCompleteListener {
    fun onJobComplete(result: SyncResult)
}

class SyncResult(val params: android.app.job.JobParameters?, val isRescheduleRequired: Boolean)
