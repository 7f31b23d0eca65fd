package inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.model.CampaignData
import com.moengage.inapp.model.enums.NudgePosition

/**
 * Picks the campaign to show: the first one not shown yet, of the general campaigns or of those
 * of a trigger event.
 */
internal class InAppShowHandler(private val context: Context, private val sdkInstance: SdkInstance) {

    private val cache = InAppInstanceProvider.getCacheForInstance(sdkInstance)

    fun showInApp() = show(cache.generalCampaigns)

    fun showTriggerInApp(event: Event, nudgePosition: NudgePosition?) = show(cache.triggerCampaigns[event.name].orEmpty())

    private fun show(campaigns: List<CampaignPayload>) {
        val campaign = campaigns.firstOrNull { cache.campaignStates[it.campaignId] == null }
        if (campaign == null) {
            sdkInstance.logger.log { "InApp InAppShowHandler show() : no campaign to show" }
            return
        }
        InAppDisplayManager.getInstance().display(sdkInstance, campaign)
    }
}

/**
 * Shows campaigns on the current screen and keeps the one shown last.
 */
internal class InAppDisplayManager private constructor() {

    @Volatile
    private var shown: CampaignPayload? = null

    /**
     * Shows the campaign on the current screen, on the main thread.
     */
    fun display(sdkInstance: SdkInstance, payload: CampaignPayload) {
        GlobalResources.mainThread.post {
            val activity = ContainerManager.getCurrentActivity()
            if (activity == null) {
                sdkInstance.logger.log { "InApp InAppDisplayManager display() : no screen to show on" }
            } else {
                InAppInstanceProvider.getControllerForInstance(sdkInstance).showInApp2(activity, payload)
            }
        }
    }

    fun onInAppShown(payload: CampaignPayload, sdkInstance: SdkInstance) {
        shown = payload
        ContainerManager.getCurrentActivity()?.let { ContainerManager.onInAppShown(it) }
    }

    /**
     * After a rotation the visible in-app shows on the new activity: its listeners hear it shown.
     */
    fun reRenderInApp(activity: Activity, sdkInstance: SdkInstance) {
        val payload = shown ?: return
        if (ContainerManager.isInAppVisible()) {
            InAppInstanceProvider.getControllerForInstance(sdkInstance).dispatchLifecycleChange(payload, LifecycleType.SHOWN)
        }
    }

    companion object {
        private val instance = InAppDisplayManager()

        fun getInstance(): InAppDisplayManager = instance
    }
}

/**
 * Tracks in-app events as the instance's events.
 */
internal object InAppEventTracker {

    fun trackInAppShown(context: Context, sdkInstance: SdkInstance, campaignData: CampaignData) {
        val properties = Properties()
            .addAttribute("campaign_id", campaignData.campaignId)
            .addAttribute("campaign_name", campaignData.campaignName)
        MoEAnalyticsHelper.trackEvent(context, "MOE_IN_APP_SHOWN", properties, sdkInstance.instanceMeta.instanceId)
    }
}

/**
 * Shows the in-app campaign a push names (moe_inapp_cid).
 */
internal class PushInAppShower(private val sdkInstance: SdkInstance) {

    fun showInApp(context: Context, pushPayload: Bundle) {
        val campaignId = pushPayload.getString("moe_inapp_cid") ?: return
        scheduleTestInApp(context, sdkInstance, campaignId)
    }
}

/**
 * A show request passes on a new screen, or on the same screen in the orientation of its first
 * request there.
 */
internal class OrientationValidator(private val sdkInstance: SdkInstance) {

    fun canShowInApp(state: ShowOrientationState?, currentActivityName: String?, currentOrientation: Int): Boolean =
        state == null || state.activityName != currentActivityName || state.orientation == currentOrientation
}

internal object InAppUtils {

    /**
     * The configuration's ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE.
     */
    fun getCurrentOrientation(context: Context): Int = context.resources.configuration.orientation
}

/**
 * The screen and orientation of the first show request on that screen.
 */
data class ShowOrientationState(val activityName: String?, val orientation: Int)

/**
 * Runs the trigger events that arrived while the campaigns were syncing, once the sync is done.
 */
internal class InAppLifecycleTracker {

    fun notifySyncComplete(sdkInstance: SdkInstance) {
        val context = ContainerManager.getCurrentActivity() ?: return
        val cache = InAppInstanceProvider.getCacheForInstance(sdkInstance)
        val events = synchronized(cache.pendingTriggerEvents) {
            cache.pendingTriggerEvents.toList().also { cache.pendingTriggerEvents.clear() }
        }
        val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
        events.forEach { controller.onTriggerEvent(context, it) }
    }
}
