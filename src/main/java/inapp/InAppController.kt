/*
 * Coordinates in-app campaign display for one SDK instance. It tracks whether campaign metadata
 * sync has finished, and it lets a show request go ahead only after checks on orientation,
 * on-screen visibility, repository rules and sync state. The actual work goes to background tasks
 * built in InAppTasks and run through sdkInstance.taskHandler. syncInApps clears the sync flag and
 * onSyncComplete sets it again, replaying a show request that arrived in between; trigger events
 * that arrive before sync are queued in the per-instance cache. Shown and dismissed callbacks go
 * out to registered listeners on the main thread.
 */
package inapp

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.listeners.InAppLifecycleListener
import com.moengage.inapp.model.CampaignData
import com.moengage.inapp.model.InAppBaseData
import com.moengage.inapp.model.InAppData
import org.json.JSONException
import java.util.concurrent.ScheduledExecutorService

internal class InAppController(private val sdkInstance: SdkInstance) {

    private val logTag = "InApp_6.3.3_InAppController"

    /**
     * Built once per controller from the same sdkInstance, so every caller of getCampaignCache
     * shares this one cache.
     */
    private val campaignCache: InAppCampaignCache = InAppCampaignCache(sdkInstance)

    private val lifecycleTracker: InAppLifecycleTracker = InAppLifecycleTracker()

    /**
     * Whether the in-app sync has completed.
     */
    private var syncComplete = false

    /**
     * The controller never creates this executor: it only stores what setExecutorService passes in
     * and shuts it down in onAppClose2, so it stays null until someone sets it.
     */
    private var executorService: ScheduledExecutorService? = null

    fun getExecutorService(): ScheduledExecutorService? {
        return executorService
    }

    fun getCampaignCache(): InAppCampaignCache {
        return campaignCache
    }

    fun getLifecycleTracker(): InAppLifecycleTracker {
        return lifecycleTracker
    }

    internal fun isSyncComplete(): Boolean {
        return syncComplete
    }

    fun dispatchLifecycleChange(payload: CampaignPayload, lifecycleType: LifecycleType) {
        // Without a current activity the method returns early, and no listener hears about this
        // lifecycle change.
        val activity: Activity = ContainerManager.getCurrentActivity() ?: return
        // One InAppData is built and shared by every listener post below, pairing the campaign's
        // id, name and context with the account metadata.
        val uiData = InAppData(
            activity,
            InAppBaseData(
                CampaignData(payload.campaignId, payload.campaignName, payload.campaignContext),
                CoreUtils.getAccountMeta(sdkInstance)
            )
        )
        // Each listener gets its own main-thread post, so an exception in one listener is caught
        // inside notifyLifecycleListener and does not stop the others.
        InAppInstanceProvider.getCacheForInstance(sdkInstance).lifecycleListeners.forEach {
            GlobalResources.mainThread.post { notifyLifecycleListener(lifecycleType, it, uiData) }
        }
    }

    private fun notifyLifecycleListener(
        type: LifecycleType,
        listener: InAppLifecycleListener,
        data: InAppData
    ) {
        try {
            // Only DISMISS goes to onDismiss; every other LifecycleType, including SHOWN, is
            // reported through onShown.
            if (type == LifecycleType.DISMISS) {
                listener.onDismiss(data)
            } else {
                listener.onShown(data)
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$logTag notifyLifecycleChange() : "
            }
        }
    }

    /**
     * Called on app close to clear temporary data and upload stats.
     */
    fun onAppClose2(context: Context) {
        try {

            // Trigger events queued while sync was pending are discarded on close rather than kept
            // for the next session.
            InAppInstanceProvider.getCacheForInstance(sdkInstance).pendingTriggerEvents.clear()

            // The safe call skips shutdown when no executor was ever set.
            executorService?.shutdown()

            // The stats upload is queued after the local cleanup, so a failure in either earlier
            // step is caught below and the upload is not scheduled.
            sdkInstance.taskHandler.execute(createUploadStatsTask(context, sdkInstance))
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$logTag onAppClose() : "
            }
        }
    }

    fun fetchInAppMetadata(context: Context) {
        // Only schedules the fetch and leaves syncComplete untouched; the sync flag changes only
        // through syncInApps and onSyncComplete.
        sdkInstance.taskHandler.execute(
            createFetchInAppMetaTask(
                context,
                sdkInstance
            )
        )
    }

    fun showInApp2(activity: Activity, payload: CampaignPayload) {
        val applicationContext = activity.applicationContext

        // The steps run in a fixed order: the display manager records the show, the shown stat is
        // tracked, a SHOWN state update for the campaign is submitted, and last the listeners are
        // notified.
        InAppDisplayManager.getInstance().onInAppShown(payload, sdkInstance)
        InAppEventTracker.trackInAppShown(
            applicationContext,
            sdkInstance,
            CampaignData(payload.campaignId, payload.campaignName, payload.campaignContext)
        )
        sdkInstance.taskHandler.submit(
            createUpdateCampaignStateTask(
                applicationContext,
                sdkInstance, StateUpdateType.SHOWN, payload.campaignId
            )
        )

        dispatchLifecycleChange(payload, LifecycleType.SHOWN)
    }

    @Throws(JSONException::class)
    fun syncInApps(context: Context) {
        // The flag is cleared before the sync starts, so any show request or trigger event during
        // the sync is deferred. If syncMeta throws JSONException, the flag stays false until
        // onSyncComplete runs.
        syncComplete = false
        // The stats logger is prepared before the repository begins syncing metadata.
        InAppInstanceProvider.getStatsLoggerForInstance(sdkInstance).prepareForSync(context)
        InAppInstanceProvider.getRepositoryForInstance(context, sdkInstance).syncMeta()
    }

    /**
     * Called once in-app sync is complete. Shows an in-app if one was requested while syncing.
     */
    fun onSyncComplete(context: Context) {
        // The flag is set before the replay below, so the replayed show request passes the sync
        // check instead of marking itself pending again.
        syncComplete = true

        if (syncPending) {
            syncPending = false
            // syncPending is a single boolean, so three show requests during one sync still
            // produce only one replayed show here.
            MoEInAppHelper.getInstance().showInApp(context, sdkInstance.instanceMeta.instanceId)
        }

        lifecycleTracker.notifySyncComplete(sdkInstance)
    }

    fun setExecutorService(executorService: ScheduledExecutorService?) {
        this.executorService = executorService
    }

    /**
     * Shows the in-app campaign referenced in a push payload.
     */
    fun showInAppFromPush2(context: Context, pushPayload: Bundle) {
        try {
            sdkInstance.logger.log {
                "$logTag showInAppFromPush() : "
            }
            // A new PushInAppShower is created for each push, and any exception it throws is
            // logged instead of reaching the caller.
            PushInAppShower(sdkInstance).showInApp(context, pushPayload)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$logTag showInAppFromPush() : "
            }
        }
    }


    /**
     * Set when an in-app show was requested before sync completed, so the show is retried once
     * sync completes.
     */
    private var syncPending = false

    /**
     * Call from all your activities to show in-app on your screen.
     * InApp might not show if,
     * 1. InApps are still syncing.
     * 2. The orientation differs from the one when show was first called on the current screen.
     *
     * @param context Reference to your Activity.
     */
    fun showInAppIfPossible2(context: Context) {
        try {
            sdkInstance.logger.log {
                "$logTag showInAppIfPossible() : "
            }

            val orientationValidator = OrientationValidator(sdkInstance)
            val showOrientationState =
                InAppInstanceProvider.getCacheForInstance(sdkInstance).lastShowOrientationState
            val currentOrientation = InAppUtils.getCurrentOrientation(context)

            // The stored state holds the activity name and orientation from the first show call on
            // the current screen. A call from that screen in a different orientation is rejected
            // here.
            if (!orientationValidator.canShowInApp(
                    showOrientationState,
                    ContainerManager.getCurrentActivityName(),
                    currentOrientation
                )
            ) {
                sdkInstance.logger.log {
                    "$logTag showInAppIfPossible() :  showInApp() cannot processed, will be processed only when the current orientation is same as the orientation when the in-app show method was called for the first time on the current screen."
                }
                return
            }

            // The state is recorded after the orientation check passes but before the visibility,
            // repository and sync checks. It is therefore updated even when this call ends up
            // showing nothing.
            InAppInstanceProvider.getCacheForInstance(sdkInstance).lastShowOrientationState =
                ShowOrientationState(
                    ContainerManager.getCurrentActivityName(),
                    InAppUtils.getCurrentOrientation(context)
                )

            val containerManager = ContainerManager

            // These early returns leave syncPending unchanged, so a request dropped here is not
            // replayed when sync completes.
            if (containerManager.isInAppVisible() || !InAppInstanceProvider.getRepositoryForInstance(
                    context, sdkInstance
                ).canShowInApp()
            ) {
                return
            }

            if (!syncComplete) {
                sdkInstance.logger.log {
                    "$logTag showInAppIfPossible() : InApp sync pending."
                }
                // Marks the request for a single retry from onSyncComplete instead of showing it
                // now.
                syncPending = true
                return
            }

            // The campaign is chosen and shown inside the task on the task handler, not on the
            // caller's thread.
            sdkInstance.taskHandler.execute(
                createInAppShowTask(
                    context,
                    sdkInstance
                )
            )
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) {
                "$logTag showInAppIfPossible() : "
            }
        }
    }

    /**
     * Called when the event trigger is marked -  only for trigger based InApp.
     *
     * @param context
     * @param event   event that is triggered.
     */
    fun onTriggerEvent(context: Context, event: Event) {
        // Before sync completes, the event is only queued in the cache and not checked against any
        // trigger names.
        if (!syncComplete) {
            InAppInstanceProvider.getCacheForInstance(sdkInstance).pendingTriggerEvents.add(event)
            return
        }

        val eventNames =
            InAppInstanceProvider.getCacheForInstance(sdkInstance).triggerEvents

        // Only events whose name appears in the cached trigger event names schedule a check. The
        // nudge position is passed as null.
        if (eventNames.contains(event.name)) {
            InAppInstanceProvider.getCacheForInstance(sdkInstance).triggerCampaigns
            sdkInstance.taskHandler.execute(
                createCheckAndShowTriggerBasedTask(
                    context,
                    sdkInstance,
                    event, null
                )
            )
        }
    }
}
