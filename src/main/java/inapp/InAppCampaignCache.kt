package inapp

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.CampaignState
import com.moengage.inapp.listeners.InAppLifecycleListener
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * An instance's in-app campaigns (general ones, and those shown on a trigger event by event
 * name), their show states, and what showing them depends on.
 */
class InAppCampaignCache(sdkInstance: SdkInstance) {

    val lifecycleListeners: MutableSet<InAppLifecycleListener> = CopyOnWriteArraySet()

    /**
     * Trigger events that arrived while the campaigns were syncing.
     */
    val pendingTriggerEvents: MutableSet<Event> = Collections.synchronizedSet(LinkedHashSet())

    @Volatile
    var lastShowOrientationState: ShowOrientationState? = null

    val generalCampaigns: MutableList<CampaignPayload> = CopyOnWriteArrayList()

    val triggerCampaigns: MutableMap<String, List<CampaignPayload>> = ConcurrentHashMap()

    val triggerEvents: Set<String>
        get() = triggerCampaigns.keys

    val campaignStates: MutableMap<String, CampaignState> = ConcurrentHashMap()
}
