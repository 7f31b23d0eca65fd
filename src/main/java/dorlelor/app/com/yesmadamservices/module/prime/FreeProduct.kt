/*
 * Serializable record tying product_id and ym_prime_id to a full ProductsApi.Product, whose
 * product field can be reassigned.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import java.io.Serializable
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi

data class FreeProduct(
    val id: Int=0,
    val product_id: Int=0,
    val ym_prime_id: Int=0,
    var product: ProductsApi.Product
) : Serializable
