/*
 * Wraps each background in-app operation in a named Task. Its runnable creates a fresh worker
 * object and calls one method on it. Each create function builds the task through a private helper
 * function; only scheduleRerenderOnOrientationChange and scheduleTestInApp also queue it on
 * sdkInstance.taskHandler. The Boolean second argument is the isSynchronous flag, as the named
 * call in createCheckAndShowTriggerBasedTask shows. It is true for the meta fetch, show, test show
 * and stats upload tasks, and false for the rerender, trigger check and state update tasks.
 */
package inapp

import android.app.Activity
import android.content.Context
import com.moengage.core.internal.executor.Task
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.enums.StateUpdateType
import com.moengage.inapp.internal.tasks.FetchInAppMetaTask
import com.moengage.inapp.internal.tasks.ShowTestInAppTask
import com.moengage.inapp.internal.tasks.UpdateCampaignStateTask
import com.moengage.inapp.model.enums.NudgePosition

// Creates the in-app tasks to be executed.

internal fun createFetchInAppMetaTask(context: Context, sdkInstance: SdkInstance): Task {
    return Task("FETCH_IN_APP_META_TASK", true) {
        fetchInAppMeta(context, sdkInstance)
    }
}

private fun fetchInAppMeta(context: Context, sdkInstance: SdkInstance) {
    // Each run builds a new FetchInAppMetaTask, so no fetch state is kept between runs.
    FetchInAppMetaTask(context, sdkInstance).fetchMeta()
}

internal fun createRerenderOnOrientationChangeTask(
    activity: Activity,
    sdkInstance: SdkInstance
): Task {
    return Task("RE_RENDER_INAPP_ON_ORIENTATION_CHANGE", false) {
        rerenderOnOrientationChange(activity, sdkInstance)
    }
}

private fun rerenderOnOrientationChange(activity: Activity, sdkInstance: SdkInstance) {
    // Rerendering goes through the shared InAppDisplayManager singleton, with the activity
    // captured when the task was created.
    InAppDisplayManager.getInstance().reRenderInApp(activity, sdkInstance)
}

internal fun createInAppShowTask(context: Context, sdkInstance: SdkInstance): Task {
    return Task("INAPP_SHOW_TASK", true) {
        showInApp(context, sdkInstance)
    }
}

private fun showInApp(context: Context, sdkInstance: SdkInstance) {
    // Each show task uses a fresh InAppShowHandler bound to the captured context and instance.
    InAppShowHandler(context, sdkInstance).showInApp()
}

internal fun createShowTestInAppTask(
    context: Context,
    sdkInstance: SdkInstance,
    campaignId: String
): Task {
    return Task("INAPP_SHOW_TEST_INAPP_TASK", true) {
        showTestInApp(context, sdkInstance, campaignId)
    }
}

private fun showTestInApp(context: Context, sdkInstance: SdkInstance, campaignId: String) {
    // The campaign id is captured when the task is created, so each test task shows exactly the
    // campaign it was built for.
    ShowTestInAppTask(context, sdkInstance, campaignId).show()
}

internal fun createCheckAndShowTriggerBasedTask(
    context: Context,
    sdkInstance: SdkInstance,
    event: Event,
    nudgePosition: NudgePosition?
): Task {
    return Task(
        taskId = "INAPP_CHECK_AND_SHOW_TRIGGER_BASED_TASK",
        isSynchronous = false,
        runnable = Runnable {
            checkAndShowTriggerBased(context, sdkInstance, event, nudgePosition)
        }
    )
}

private fun checkAndShowTriggerBased(
    context: Context,
    sdkInstance: SdkInstance,
    event: Event,
    nudgePosition: NudgePosition?
) {

    // The controller always passes a null nudgePosition for event-triggered checks.
    InAppShowHandler(context, sdkInstance).showTriggerInApp(event, nudgePosition)
}

internal fun createUpdateCampaignStateTask(
    context: Context,
    sdkInstance: SdkInstance,
    updateType: StateUpdateType,
    campaignId: String
): Task {
    return Task("INAPP_UPDATE_CAMPAIGN_STATE_TASK", false) {
        updateCampaignState(context, sdkInstance, updateType, campaignId)
    }
}

private fun updateCampaignState(
    context: Context,
    sdkInstance: SdkInstance,
    updateType: StateUpdateType,
    campaignId: String
) {
    // Each run builds a new UpdateCampaignStateTask for the given update type and campaign id.
    UpdateCampaignStateTask(context, sdkInstance, updateType, campaignId, false).update()
}

internal fun createUploadStatsTask(
    context: Context,
    sdkInstance: SdkInstance
): Task {
    return Task("INAPP_UPLOAD_STATS_TASK", true) {
        uploadStats(sdkInstance, context)
    }
}

private fun uploadStats(
    sdkInstance: SdkInstance,
    context: Context
) {
    // This uses the same per-instance stats logger that syncInApps prepares, so uploads and sync
    // share the logged data.
    InAppInstanceProvider.getStatsLoggerForInstance(sdkInstance).uploadStats(context)
}

/**
 * Schedule a rerender in app on orientation change task.
 */
internal fun scheduleRerenderOnOrientationChange(
    activity: Activity,
    sdkInstance: SdkInstance
) {
    // The activity is captured in the task and used when the task runs, not when it is scheduled.
    sdkInstance.taskHandler.execute(
        createRerenderOnOrientationChangeTask(
            activity = activity,
            sdkInstance = sdkInstance
        )
    )
}

internal fun scheduleTestInApp(context: Context, sdkInstance: SdkInstance, campaignId: String) {
    // The test task is queued on the same task handler as the other in-app tasks.
    sdkInstance.taskHandler.execute(
        createShowTestInAppTask(context = context, sdkInstance = sdkInstance, campaignId)
    )
}
