/*
 * Runs the background sync of every SDK instance as one delayed task on a single daemon thread.
 * Both public methods go through the synchronized schedule(). It reads all instances, cancels the
 * waiting task and schedules ReportsManager.backgroundSync after the interval, in seconds. The
 * job's completion listener only logs whether a reschedule was asked for.
 */
package core.reports

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobParameters
import com.moengage.core.internal.model.OnJobCompleteListener
import com.moengage.core.internal.reports.SyncUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Schedules the periodic background sync of all instances, one at a time: each run is scheduled
 * the periodic sync interval after the last (re)schedule, and replaces any run still waiting.
 */
internal class PeriodicSyncHelper {

    /**
     * A daemon thread, so a waiting sync never by itself keeps the process's JVM alive.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "MoEngage-BackgroundSync").apply { isDaemon = true }
    }
    private var pending: ScheduledFuture<*>? = null

    fun scheduleBackgroundSync(context: Context) {
        schedule(context)
    }

    fun rescheduleBackgroundSync(context: Context) {
        schedule(context)
    }

    @Synchronized
    private fun schedule(context: Context) {
        val instances = SdkInstanceManager.getAllInstances()
        // This return comes before the cancel below, so a task scheduled earlier still runs when
        // sync is now off.
        if (!SyncUtils.isPeriodicSyncEnabled(instances)) {
            return
        }
        // cancel(false) drops a task that is still waiting but lets one already running finish.
        pending?.cancel(false)
        val job = JobParameters(null, OnJobCompleteListener {
            Logger.print { "Core_PeriodicSyncHelper onJobComplete() : reschedule required: ${it.isRescheduleRequired}" }
        })
        pending = scheduler.schedule(
            Runnable { ReportsManager.backgroundSync(context, job, "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC") },
            SyncUtils.getPeriodicSyncInterval(instances),
            TimeUnit.SECONDS
        )
    }
}
