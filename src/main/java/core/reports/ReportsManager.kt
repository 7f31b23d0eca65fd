/*
 * Coordinates data syncing for every registered SDK instance across the app lifecycle. On app open
 * it starts a single-thread scheduler that flushes all instances at a fixed delay, but only when
 * periodic sync is enabled. On app close it stops that scheduler and asks PeriodicSyncHelper to
 * schedule a background sync. A background job enters through backgroundSync, which hands the work
 * to the shared executor, syncs each instance on its own pool thread, waits until all finish,
 * reschedules if the job is periodic, and then reports completion to the job callback.
 * Per-instance batch, sync and logout calls go straight to that instance's registry handler.
 */
package core.reports

import android.content.Context
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.SdkInstanceRegistry
import com.moengage.core.internal.executor.ThreadPoolProvider
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobParameters
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SyncResult
import com.moengage.core.internal.reports.SyncUtils
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import kotlin.math.max

internal object ReportsManager {

    private val periodicSyncHelper = PeriodicSyncHelper()
    /**
     * Holds the scheduler from the latest scheduling call; shutDownPeriodicFlush reads it, and it
     * stays non-null after shutdown.
     */
    private var scheduler: ScheduledExecutorService? = null

    private fun runBackgroundSync(
        context: Context,
        syncType: String,
        jobParameters: JobParameters
    ) {
        try {
            Logger.print { "Core_ReportsManager run() : " }
            syncAllInstances(context)
            // Only the periodic sync type reschedules itself; any other type runs once.
            if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC") {
                periodicSyncHelper.rescheduleBackgroundSync(context)
            }
            // Reached only when syncing and rescheduling return normally; if either throws, the
            // catch below logs and the callback is not called.
            jobParameters.callback.onJobComplete(SyncResult(jobParameters.params, false))
        } catch (e: Exception) {
            Logger.log(1, e) { "Core_ReportsManager backgroundSync() : " }
        }
    }

    private fun flushInstances(context: Context, instances: Map<String, SdkInstance>) {
        for (sdkInstance in instances.values) {
            SdkInstanceRegistry.getHandler(sdkInstance).batchAndSyncData(context)
        }
    }

    private fun schedulePeriodicFlushIfRequired(context: Context) {
        try {
            Logger.print { "Core_ReportsManager schedulePeriodicFlushIfRequired() : " }
            if (!SyncUtils.isPeriodicSyncEnabled(SdkInstanceManager.getAllInstances())) {
                return
            }
            val runnable = Runnable {
                runPeriodicFlush(context)
            }
            val timeInterval = SyncUtils.getPeriodicSyncInterval(SdkInstanceManager.getAllInstances())
            Logger.print {
                "Core_ReportsManager schedulePeriodicFlushIfRequired() : Scheduling sync, time: " + timeInterval
            }
            scheduler = Executors.newScheduledThreadPool(1).also {
                // The first flush runs one interval after scheduling, and each later one starts an
                // interval after the previous ends. With 60 seconds, a flush taking 5 seconds
                // gives runs about 65 seconds apart, so flushes never overlap.
                it.scheduleWithFixedDelay(runnable, timeInterval, timeInterval, TimeUnit.SECONDS)
            }
        } catch (e: Exception) {
            Logger.log(1, e) { "Core_ReportsManager schedulePeriodicFlushIfRequired() : " }
        }
    }

    private fun runPeriodicFlush(context: Context) {
        try {
            Logger.print { "Core_ReportsManager schedulePeriodicFlushIfRequired() : Will sync data." }
            flushInstances(context, SdkInstanceManager.getAllInstances())
        } catch (e: Exception) {
            Logger.log(1, e) { "Core_ReportsManager schedulePeriodicFlushIfRequired() : " }
        }
    }

    private fun shutDownPeriodicFlush() {
        Logger.print { "Core_ReportsManager shutDownPeriodicFlush() : " }
        // Covers a close that comes before any open scheduled a flush, and a second close after
        // shutdown.
        if (scheduler != null && !scheduler!!.isShutdown) {
            Logger.print { "Core_ReportsManager shutDownPeriodicFlush() : Shutting down scheduler." }
            scheduler?.shutdownNow()
        }
    }

    // Syncs every instance in parallel and waits until all of them are done.
    private fun syncAllInstances(context: Context) {
        val instances = SdkInstanceManager.getAllInstances()
        // The pool has at least five threads and at least one per instance, so every task can
        // start at once: 3 instances give 5 threads, 8 give 8.
        val pool = Executors.newFixedThreadPool(max(instances.size, 5))
        // The latch count equals the instance count; with no instances, await returns at once.
        val latch = CountDownLatch(instances.size)
        for (instance in instances.values) {
            pool.submit(Runnable {
                syncInstance(instance, context, latch)
            })
        }
        // Already submitted tasks still run, but no new ones are accepted, so the threads end once
        // the work is done.
        pool.shutdown()
        // Blocks the executor thread until every syncInstance has counted down.
        latch.await()
    }

    private fun syncInstance(
        instance: SdkInstance,
        context: Context,
        latch: CountDownLatch
    ) {
        InstanceSyncTask(instance).sync(context)
        // Counts down only after this instance's sync returns, releasing syncAllInstances once all
        // have.
        latch.countDown()
    }

    /**
     * Runs the background sync of all instances on the SDK executor.
     */
    fun backgroundSync(
        context: Context,
        jobParameters: JobParameters,
        syncType: String
    ) {
        Logger.print { "Core_ReportsManager backgroundSync() : " }
        val runnable = Runnable {
            runBackgroundSync(context, syncType, jobParameters)
        }
        // The sync runs off the caller's thread; runBackgroundSync catches its own exceptions.
        ThreadPoolProvider.getExecutor().submit(runnable)
    }

    fun batchAndSyncDataAsync(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.print { "Core_ReportsManager batchAndSyncDataAsync() : " }
        // This method does not switch threads itself; it calls the instance's handler directly.
        SdkInstanceRegistry.getHandler(sdkInstance).batchAndSyncData(context)
    }

    fun batchData(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.print { "Core_ReportsManager batchData() : " }
        SdkInstanceRegistry.getHandler(sdkInstance).batchData(context)
    }

    fun onAppClose(context: Context) {
        try {
            Logger.print { "Core_ReportsManager onAppClose() : " }
            // Foreground flushing stops before the work is handed over to background scheduling.
            shutDownPeriodicFlush()
            periodicSyncHelper.scheduleBackgroundSync(context)
        } catch (e: Exception) {
            Logger.log(1, e) { "Core_ReportsManager onAppClose() : " }
        }
    }

    fun onAppOpen(context: Context) {
        Logger.print { "Core_ReportsManager onAppOpen() : " }
        schedulePeriodicFlushIfRequired(context)
    }

    fun syncData(context: Context, sdkInstance: SdkInstance) {
        sdkInstance.logger.print { "Core_ReportsManager syncData() : " }
        SdkInstanceRegistry.getHandler(sdkInstance).syncData(context)
    }

    fun onLogout(context: Context, sdkInstance: SdkInstance) {
        SdkInstanceRegistry.getHandler(sdkInstance).onLogout(context)
    }
}
