package com.moengage.core.internal

import com.moengage.core.internal.model.SdkInstance

/**
 * Stand-in for MoEngage core's SdkInstanceManager (also named core.SdkInstanceRegistry and
 * d4.SdkInstanceManager in the decompiled packages): the initialised SDK instances by app id.
 */
object SdkInstanceManager {

    private val instances = LinkedHashMap<String, SdkInstance>()

    @Volatile
    var defaultInstance: SdkInstance? = null
        private set

    @Synchronized
    fun addInstance(sdkInstance: SdkInstance) {
        instances[sdkInstance.instanceMeta.instanceId] = sdkInstance
        if (sdkInstance.instanceMeta.isDefaultInstance) {
            defaultInstance = sdkInstance
        }
    }

    @Synchronized
    fun getAllInstances(): Map<String, SdkInstance> = LinkedHashMap(instances)

    @Synchronized
    fun getInstanceForAppId(appId: String): SdkInstance? = instances[appId]
}

/**
 * Stand-in for MoEngage core's registry of instance handlers (d4.SdkInstanceRegistry in the
 * decompiled packages): one CoreController per instance.
 */
object SdkInstanceRegistry {

    private val handlers = HashMap<String, CoreController>()

    @Synchronized
    fun getHandler(sdkInstance: SdkInstance): CoreController =
        handlers.getOrPut(sdkInstance.instanceMeta.instanceId) { CoreController(sdkInstance) }
}
