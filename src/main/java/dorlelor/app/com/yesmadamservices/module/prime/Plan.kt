/*
 * Serializable plan with pricing, duration, description and free product fields, each defaulted so
 * a Plan can be built with no arguments.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import java.io.Serializable

data class Plan(
    val amount: Int = 0,
    val description: String="",
    var descriptionList: List<String> =listOf(),
    val discount: Int = 0,
    val duration: Int = 0,
    val durationType: String = "",
    val durationTypeCode: Int=0,
    val freeProducts: List<FreeProduct> =listOf(),
    val id: Int = 0,
    val productWorth: Int = 0,
    val mrp: Int = 0,
    val name: String = "",
    val productNote: String="",
    val products: Any = Any(),
    val shortDescription: String = "",
    val status: Boolean = false,
    val recommended: Boolean = false
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode, copy and toString.
     */
    var selected = false
}
