/*
 * Plain holder for a server reply: message, two untyped payloads, status text and numeric code.
 */
package dorlelor.app.com.yesmadamservices.core

open class BaseResponse(
    var message: String = "Something went wrong! Please try after some time",
    open var `object`: Any? = null,
    var object2: Any? = null,
    var status: String = "",
    var status_code: Int = 0
)
