package com.moengage.core.internal

import android.content.Context
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for MoEngage core's per-instance controller: keeps what the app tells the SDK (user
 * and device attributes, events) and batches the events with the attributes for the server.
 * No MoEngage server is reached from here, so synced batches stay kept.
 */
class CoreController(private val sdkInstance: SdkInstance) {

    private val userAttributes = LinkedHashMap<String, Any?>()
    private val deviceAttributes = LinkedHashMap<String, Any?>()
    private val pendingEvents = ArrayList<Event>()
    private val batches = ArrayList<JSONObject>()

    @Synchronized
    fun setUserAttribute(name: String, value: Any?) {
        userAttributes[name] = value
    }

    @Synchronized
    fun setDeviceAttribute(name: String, value: Any?) {
        deviceAttributes[name] = value
    }

    @Synchronized
    fun trackEvent(event: Event) {
        pendingEvents.add(event)
    }

    /**
     * Moves the pending events into a batch with the user's attributes, and the device's unless
     * device attribute tracking is off.
     */
    @Synchronized
    fun batchData(context: Context) {
        if (pendingEvents.isEmpty()) {
            return
        }
        val events = JSONArray()
        pendingEvents.forEach {
            events.put(JSONObject().put("name", it.name).put("attributes", it.attributes).put("time", it.time))
        }
        val batch = JSONObject().put("events", events).put("user", JSONObject(userAttributes as Map<*, *>))
        if (sdkInstance.initConfig.trackingOptOutConfig.isDeviceAttributeTrackingEnabled) {
            batch.put("device", JSONObject(deviceAttributes as Map<*, *>))
        }
        batches.add(batch)
        pendingEvents.clear()
    }

    /**
     * There is no MoEngage server to send the batches to here: they stay kept.
     */
    @Synchronized
    fun syncData(context: Context) {
        sdkInstance.logger.log { "CoreController syncData() : no server here, ${batches.size} batches kept" }
    }

    fun batchAndSyncData(context: Context) {
        batchData(context)
        syncData(context)
    }

    /**
     * Batches what the user did, then forgets the user's attributes.
     */
    @Synchronized
    fun onLogout(context: Context) {
        batchData(context)
        userAttributes.clear()
    }
}
