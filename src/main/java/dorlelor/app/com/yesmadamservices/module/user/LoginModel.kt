/*
 * Mutable holder for a login response's message, status, code and token.
 */
package dorlelor.app.com.yesmadamservices.module.user

data class LoginModel(
    var message: String? = null,
    var `object`: Any? = null,
    var object2: Any? = null,
    var status: String? = null,
    var status_code: Int = 0,
    var token: Any? = null
)
