/*
 * Data classes for a result with status, code, token and message fields plus a nested payload
 * pairing a service with its description, banner and product flags and titled bullet lists; every
 * property has a default, so each class can be built with no arguments.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import dorlelor.app.com.yesmadamservices.module.service.Service

data class HiddenServiceApi(
    val message: Any = Any(),
    val `object`: Object = Object(),
    val object2: Any = Any(),
    val status: String = "",
    val status_code: Int = 0,
    val token: Any = Any()
) {
    data class Object(
        val description: Description = Description(),
        var services: Service = Service()
    )

    data class Description(
        val banner_url: String = "",
        val bulletPoints: List<BulletPoint> = emptyList(),
        val id: Int = 0,
        val is_banner: Boolean = false,
        val is_product: Boolean = false,
        val product_url: String = "",
        val service_id: Int = 0
    )

    data class BulletPoint(
        val points: List<String> = emptyList(),
        val title: String = ""
    )

    data class DeductAmountOnService(
        val deduct_amount: Double = 0.0,
        val id: Int = 0,
        val productRelationForServices: List<Any> = emptyList(),
        val product_id: Int = 0,
        val status: Boolean = false
    )

    data class ServiceProduct(
        val heading: String = "",
        val id: Int = 0,
        val price: Int = 0,
        val productid: Int = 0,
        val productname: String = "",
        val serviceid: Int = 0,
        val status: Any = Any()
    )
}
