package com.moengage.core.internal.reports

import com.moengage.core.internal.model.SdkInstance

/**
 * Stand-in for MoEngage core's sync utils (i4.SyncUtils in the decompiled packages).
 */
object SyncUtils {

    fun isPeriodicSyncEnabled(instances: Map<String, SdkInstance>): Boolean =
        instances.values.any { it.remoteConfig.syncConfig.isPeriodicSyncEnabled }

    /**
     * The shortest interval, in seconds, of the instances that sync periodically.
     */
    fun getPeriodicSyncInterval(instances: Map<String, SdkInstance>): Long =
        instances.values.filter { it.remoteConfig.syncConfig.isPeriodicSyncEnabled }
            .minOf { it.remoteConfig.syncConfig.periodicSyncInterval }
}
