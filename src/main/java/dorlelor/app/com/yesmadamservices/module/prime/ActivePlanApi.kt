/*
 * Response holder for active plans: message, status fields and a list of PlanObject entries.
 */
package dorlelor.app.com.yesmadamservices.module.prime

data class ActivePlanApi(
    val message: String="",
    val `object`: List<PlanObject> = listOf(),
    val object2: Any= Any(),
    val status: String="",
    val status_code: Int = 0,
    val token: Any= Any()
)
