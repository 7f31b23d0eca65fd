/*
 * Holds the prime screen state as LiveData and fills it from PrimeRepository in suspend calls,
 * using postValue so the calls can run off the main thread.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import androidx.lifecycle.MutableLiveData
import dorlelor.app.com.yesmadamservices.core.BaseResponse
import dorlelor.app.com.yesmadamservices.core.BaseViewModel
import dorlelor.app.com.yesmadamservices.module.home.FaqOrAboutApi

class PrimeViewModel : BaseViewModel() {

    private val repository = PrimeRepository()

    val plans = MutableLiveData<List<Plan>>()
    val activePlans = MutableLiveData<List<PlanObject>>()

    val selectedPlan = MutableLiveData<Plan>()
    val faq = MutableLiveData<List<FaqOrAboutApi.Faq>>()

    init {
        // Starts as an empty list so observers see a non-null value before fetchPlans posts the
        // FAQ from the server.
        faq.value = listOf()
    }

    suspend fun fetchPlans() {
        val api = repository.fetchPrimePlans()
        val plansList = api.plans
        // On a null or empty plan list nothing is posted, so plans and selectedPlan keep their
        // earlier values; otherwise the first plan is marked selected and also posted as
        // selectedPlan.
        if (!plansList.isNullOrEmpty()) {
            plansList[0].selected = true

            selectedPlan.postValue(plansList[0])
            plans.postValue(plansList)
        }

        val planObject = api.object2
        if (planObject != null) {
            planObject.faq?.apply {
                faq.postValue(this)
            }
        }
    }

    suspend fun getActivePlan() {
        val api = repository.getActivePlan()

        // Active plans are posted only when the status is exactly success; any other status leaves
        // the previous value in place.
        if (api.status == "success") {
            activePlans.postValue(api.`object`)
        }
    }

    suspend fun getPlanDetails(id: Int) {
        repository.getPlanDetails(id)
    }

    suspend fun paidForPlan(planId: Int, paymentSourceId: String, paymentSourceTxnId: String, paymentSourceTxnDate: String) : BaseResponse {
        return repository.paidForPlan(planId, paymentSourceId, paymentSourceTxnId, paymentSourceTxnDate)
    }
}
