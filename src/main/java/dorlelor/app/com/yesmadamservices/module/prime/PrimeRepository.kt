/*
 * Wraps the network API object for the prime plan screens: each suspend call makes one request and
 * returns the parsed response unchanged.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.core.App
import dorlelor.app.com.yesmadamservices.core.BaseResponse
import dorlelor.app.com.yesmadamservices.module.BannersApi

class PrimeRepository{

    private val api = Api.create()

    suspend fun fetchPrimeBanners() : BannersApi{
          return api.fetchPrimeBanners()
    }

    suspend  fun fetchPrimePlans() : PrimeApi{
        // The plan list is requested for the hub id held by the App singleton.
        return api.fetchPrimePlans(App.getInstance().hubId)
    }

    suspend fun getActivePlan() : ActivePlanApi {
        return api.getActivePlan()
    }

    suspend fun getPlanDetails(id : Int) : BaseResponse {
        return api.getPlanDetails(id)
    }

    suspend fun paidForPlan(planId: Int, paymentSourceId: String, paymentSourceTxnId : String, paymentSourceTxnDate : String) : BaseResponse {

        // The request body puts the plan id under the subscriptionId key and the three payment
        // fields under snake_case keys alongside it.
        val params = HashMap<String,Any?>()

        params["subscriptionId"] = planId
        params["payment_source_id"] = paymentSourceId
        params["payment_source_txnid"] = paymentSourceTxnId
        params["payment_source_txndate"] = paymentSourceTxnDate

        return api.paidForPrimePlan(params)
    }
}
