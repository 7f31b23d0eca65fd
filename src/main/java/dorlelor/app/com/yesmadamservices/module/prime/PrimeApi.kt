/*
 * Response body for the plans request: the JSON field "object" fills plans, next to the message,
 * the status, the code and object2.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PrimeApi(
    val message: String = "",
    @SerializedName("object")
    val plans: List<Plan> = emptyList(),
    val status: String = "",
    val status_code: Int = 0,
    val object2: Object2 = Object2()
) : Serializable
