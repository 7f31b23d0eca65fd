package inapp

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import org.json.JSONException
import org.json.JSONObject

/**
 * One in-app controller, stats logger and repository per SDK instance. The controller's campaign
 * cache is the instance's in-app cache.
 */
internal object InAppInstanceProvider {

    private val controllers = HashMap<String, InAppController>()
    private val statsLoggers = HashMap<String, StatsLogger>()
    private val repositories = HashMap<String, InAppRepository>()

    @Synchronized
    fun getControllerForInstance(sdkInstance: SdkInstance): InAppController =
        controllers.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppController(sdkInstance) }

    fun getCacheForInstance(sdkInstance: SdkInstance): InAppCampaignCache =
        getControllerForInstance(sdkInstance).getCampaignCache()

    @Synchronized
    fun getStatsLoggerForInstance(sdkInstance: SdkInstance): StatsLogger =
        statsLoggers.getOrPut(sdkInstance.instanceMeta.instanceId) { StatsLogger(sdkInstance) }

    @Synchronized
    fun getRepositoryForInstance(context: Context, sdkInstance: SdkInstance): InAppRepository =
        repositories.getOrPut(sdkInstance.instanceMeta.instanceId) { InAppRepository(sdkInstance) }
}

/**
 * The show counts of an instance's campaigns, batched as stats for the server. No MoEngage server
 * is reached from here, so uploaded stats stay kept.
 */
internal class StatsLogger(private val sdkInstance: SdkInstance) {

    private val batches = ArrayList<JSONObject>()

    @Synchronized
    @Throws(JSONException::class)
    fun prepareForSync(context: Context) {
        val states = InAppInstanceProvider.getCacheForInstance(sdkInstance).campaignStates
        if (states.isEmpty()) {
            return
        }
        val campaigns = JSONObject()
        states.forEach { (campaignId, state) ->
            campaigns.put(campaignId, JSONObject().put("shown", state.showCount).put("last_shown", state.lastShowTime))
        }
        batches.add(JSONObject().put("campaigns", campaigns).put("time", System.currentTimeMillis()))
    }

    @Synchronized
    fun uploadStats(context: Context) {
        sdkInstance.logger.log { "InApp StatsLogger uploadStats() : no server here, ${batches.size} batches kept" }
    }
}

/**
 * An instance's in-app campaigns as the server syncs them. No MoEngage server is reached from
 * here, so a sync keeps the cached campaigns as they are.
 */
internal class InAppRepository(private val sdkInstance: SdkInstance) {

    fun syncMeta() {
        sdkInstance.logger.log { "InApp InAppRepository syncMeta() : no server here, cached campaigns kept" }
    }

    /**
     * In-apps show while the instance's remote config allows them.
     */
    fun canShowInApp(): Boolean = sdkInstance.remoteConfig.isInAppEnabled
}
