package com.moengage.core.internal.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import core.reports.ReportsManager
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for MoEngage core's AppStateObserver: follows the app's started activities. When the
 * first starts, the app is open (data is flushed periodically); when the last stops, the app has
 * gone to the background (background sync is scheduled and the background listeners are told).
 */
object AppStateObserver : Application.ActivityLifecycleCallbacks {

    private val backgroundListeners = CopyOnWriteArrayList<(Context) -> Unit>()
    private var application: Application? = null
    private var startedActivities = 0

    /**
     * Follows the application's activities from now on.
     */
    @Synchronized
    fun register(application: Application) {
        if (this.application === application) {
            return
        }
        this.application?.unregisterActivityLifecycleCallbacks(this)
        this.application = application
        startedActivities = 0
        application.registerActivityLifecycleCallbacks(this)
    }

    fun addAppBackgroundListener(listener: (Context) -> Unit) {
        backgroundListeners.add(listener)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) {
            ReportsManager.onAppOpen(activity.applicationContext)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedActivities > 0 && --startedActivities == 0) {
            val context = activity.applicationContext
            ReportsManager.onAppClose(context)
            backgroundListeners.forEach { it(context) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
