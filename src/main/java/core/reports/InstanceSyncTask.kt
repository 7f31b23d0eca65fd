/*
 * Asks the handler registered for one SDK instance to batch and send that instance's data. Any
 * exception is caught and logged at level 1 through the instance's logger instead of being thrown.
 */
package core.reports

import android.content.Context
import com.moengage.core.internal.SdkInstanceRegistry
import com.moengage.core.internal.model.SdkInstance

/**
 * Batches an instance's tracked data and syncs it.
 */
internal class InstanceSyncTask(private val sdkInstance: SdkInstance) {

    fun sync(context: Context) {
        try {
            SdkInstanceRegistry.getHandler(sdkInstance).batchAndSyncData(context)
        } catch (e: Exception) {
            sdkInstance.logger.log(1, e) { "Core_InstanceSyncTask sync() : " }
        }
    }
}
