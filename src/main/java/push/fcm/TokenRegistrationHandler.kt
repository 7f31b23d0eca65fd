/*
 * Obtains the FCM token from FirebaseMessaging and distributes it to SDK instances.
 * registerForPush starts only if some instance has FCM enabled. The async result passes through
 * processTokenResult, which schedules a delayed retry on failure or a blank token and otherwise
 * calls processPushToken. processPushToken notifies token handlers and then updates the controller
 * of each FCM-enabled instance. Retries run on a single-thread scheduled executor and loop back
 * into registerForPush; when the app goes to the background, that executor is shut down and
 * pending retries are dropped.
 */
package push.fcm

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.push.PushFeatureChecker
import com.moengage.pushbase.internal.getTokenRetryInterval
import com.moengage.pushbase.internal.notifyTokenAvailable
import com.moengage.pushbase.model.PushService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

internal object TokenRegistrationHandler {

    /**
     * Created lazily by scheduleTokenRegistrationRetry and recreated after onAppBackground shuts
     * it down.
     */
    private var retryExecutor: ScheduledExecutorService? = null

    fun registerForPush(context: Context) {
        try {
            Logger.print { "FCM_6.1.2_TokenRegistrationHandler registerForPush() : Will try to register for push" }
            val map = SdkInstanceManager.getAllInstances()
            if (!isAnyPushEnabled(map)) {
                return
            }
            val token = FirebaseMessaging.getInstance()
            // The listener runs when the task finishes, successfully or not; the result is handled
            // in onTokenTaskComplete.
            token.token.addOnCompleteListener {
                onTokenTaskComplete(context,it)
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "FCM_6.1.2_TokenRegistrationHandler registerForPush() : " }
        }
    }

    private fun onTokenTaskComplete(context: Context, task: Task<String>){
        try {
            processTokenResult(task, context)
        } catch (e: Exception) {
            Logger.print(1, e) { "FCM_6.1.2_TokenRegistrationHandler registerForPush() : " }
            // Any exception while handling the result, including one from processPushToken, also
            // leads to a retry.
            scheduleTokenRegistrationRetry(context)
        }
    }

    private fun processTokenResult(
        task: Task<String>,
        context: Context
    ) {
        if (!task.isSuccessful) {
            Logger.print(1, task.exception) { "FCM_6.1.2_TokenRegistrationHandler processTokenRegistrationResult() : Task<InstanceIdResult> failed. " }
            scheduleTokenRegistrationRetry(context)
            return
        }

        val result = task.result
        // A null or blank token is treated like a failed task.
        if (result.isNullOrBlank()) {
            scheduleTokenRegistrationRetry(context)
            return
        }
        processPushToken(context, result)
    }

    fun processPushToken(
        context: Context,
        pushToken: String
    ) {
        Logger.print { "FCM_6.1.2_TokenRegistrationHandler processPushToken() : Token: $pushToken" }
        var pushToken = pushToken
        pushToken = stripIdPrefix(pushToken)
        // Handlers are told before any instance's stored token is updated.
        notifyTokenAvailable(pushToken, PushService.FCM, PushListenerRegistry.getPushHandlers())
        val map = SdkInstanceManager.getAllInstances()
        map.values.forEach { instance ->
            if (instance.remoteConfig.pushConfig.fcmConfig.isEnabled) {
                FcmControllerRegistry.getController(instance).updateToken(
                    context, pushToken, "MoE"
                )
            }
        }
    }

    private fun stripIdPrefix(token: String): String {
        var token = token
        // Only tokens beginning with "|ID|" are changed: their first seven characters are removed,
        // and other tokens are returned as given.
        if (!token.isNullOrBlank() && token.startsWith("|ID|")) {
            token = token.substring(startIndex = 7)
        }
        return token
    }

    private fun scheduleTokenRegistrationRetry(
        context: Context
    ) {
        // No retry is scheduled when PushFeatureChecker.isFcmAvailable returns false.
        if (!PushFeatureChecker.isFcmAvailable()) {
            return
        }
        Logger.print { "FCM_6.1.2_TokenRegistrationHandler scheduleTokenRegistrationRetry() : " }
        // A shut-down executor cannot accept tasks, so a fresh one-thread pool replaces it.
        if (retryExecutor == null || retryExecutor!!.isShutdown) {
            retryExecutor = Executors.newScheduledThreadPool(1)
        }
        val runnable = Runnable { retryRegistration(context) }
        // The delay, in seconds, is the shortest token retry interval of the current instances.
        retryExecutor?.schedule(
            runnable,
            getTokenRetryInterval(SdkInstanceManager.getAllInstances()),
            TimeUnit.SECONDS
        )
    }

    private fun retryRegistration(context: Context) {
        Logger.print { "FCM_6.1.2_TokenRegistrationHandler run() : Will attempt to register for token" }
        registerForPush(context)
    }

    fun onAppBackground(context: Context) {
        try {
            Logger.print { "FCM_6.1.2_TokenRegistrationHandler onAppBackground() : " }
            // shutdownNow cancels retries still waiting on their delay; the next retry request
            // creates a new executor.
            if (retryExecutor != null && !retryExecutor!!.isShutdown) {
                retryExecutor?.shutdownNow()
            }
        } catch (e: Exception) {
            Logger.print(1, e) { "FCM_6.1.2_TokenRegistrationHandler onAppBackground() : " }
        }
    }

    private fun isAnyPushEnabled(map: Map<String, SdkInstance>): Boolean {
        // Returns true at the first FCM-enabled instance; an empty map gives false.
        map.values.forEach { instance ->
            if (instance.remoteConfig.pushConfig.fcmConfig.isEnabled) {
                return true
            }
        }
        return false
    }
}
