/*
 * Holds one subscription record: its ids, start and end times, counts and the Plan it covers. Only
 * status can change after construction.
 */
package dorlelor.app.com.yesmadamservices.module.prime

data class PlanObject(
    val customerId: Int = 0,
    val endAt: Long = 0,
    val id: Int = 0,
    val startAt: Long = 0,
    var status: Boolean = false,
    val subscriptionId: Int = 0,
    val subscriptionTypeCode: Int = 0,
    val daysLeft: Int = 0,
    val totalSaving: Int = 0,
    val totalService: Int = 0,
    val totalMonth: Int = 0,
    val ymPrime: Plan = Plan()
)
