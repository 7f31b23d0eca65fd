package com.moengage.inapp.internal.tasks

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.CampaignState
import com.moengage.inapp.internal.model.enums.StateUpdateType
import inapp.InAppDisplayManager
import inapp.InAppInstanceProvider

/*
 * Stand-ins for MoEngage in-app's tasks (tasks.* in the decompiled code).
 */

/**
 * Syncs the instance's in-app campaigns, then lets the controller show what waited for the sync.
 */
class FetchInAppMetaTask(private val context: Context, private val sdkInstance: SdkInstance) {

    fun fetchMeta() {
        val controller = InAppInstanceProvider.getControllerForInstance(sdkInstance)
        controller.syncInApps(context)
        controller.onSyncComplete(context)
    }
}

/**
 * Shows one campaign, found by id, on the current screen.
 */
class ShowTestInAppTask(private val context: Context, private val sdkInstance: SdkInstance, private val campaignId: String) {

    fun show() {
        val cache = InAppInstanceProvider.getCacheForInstance(sdkInstance)
        val campaign = (cache.generalCampaigns + cache.triggerCampaigns.values.flatten())
            .firstOrNull { it.campaignId == campaignId }
        if (campaign == null) {
            sdkInstance.logger.log { "InApp ShowTestInAppTask show() : no campaign $campaignId" }
            return
        }
        InAppDisplayManager.getInstance().display(sdkInstance, campaign)
    }
}

/**
 * Records a change of a campaign's state: a show counts once more, at this time.
 */
class UpdateCampaignStateTask(
    private val context: Context,
    private val sdkInstance: SdkInstance,
    private val updateType: StateUpdateType,
    private val campaignId: String,
    private val isSelfHandled: Boolean
) {

    fun update() {
        when (updateType) {
            StateUpdateType.SHOWN -> InAppInstanceProvider.getCacheForInstance(sdkInstance).campaignStates
                .compute(campaignId) { _, state -> CampaignState((state?.showCount ?: 0) + 1, System.currentTimeMillis()) }
        }
    }
}
