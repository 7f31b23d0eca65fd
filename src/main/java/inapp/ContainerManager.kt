package inapp

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the app's current (resumed) activity, the screen in-apps show on, and the screen an
 * in-app shows on.
 */
object ContainerManager : Application.ActivityLifecycleCallbacks {

    @Volatile
    private var currentActivity: WeakReference<Activity>? = null

    @Volatile
    private var inAppScreen: String? = null

    private var application: Application? = null

    /**
     * Follows the app's activities from now on; an activity given is the current one until
     * another resumes.
     */
    @Synchronized
    fun register(context: Context) {
        val app = context.applicationContext as? Application
        if (app != null && app !== application) {
            application?.unregisterActivityLifecycleCallbacks(this)
            application = app
            app.registerActivityLifecycleCallbacks(this)
        }
        if (context is Activity) {
            currentActivity = WeakReference(context)
        }
    }

    fun getCurrentActivity(): Activity? = currentActivity?.get()

    fun getCurrentActivityName(): String? = getCurrentActivity()?.javaClass?.name

    /**
     * An in-app is visible while the screen it was shown on is the current one.
     */
    fun isInAppVisible(): Boolean = inAppScreen != null && inAppScreen == getCurrentActivityName()

    internal fun onInAppShown(activity: Activity) {
        inAppScreen = activity.javaClass.name
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (getCurrentActivity() === activity) {
            currentActivity = null
        }
    }

    /**
     * The in-app goes with its screen, unless the screen is only being recreated (rotation).
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (!activity.isChangingConfigurations && inAppScreen == activity.javaClass.name) {
            inAppScreen = null
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
