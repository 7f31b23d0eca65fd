/*
 * Holds a registration response, with a message, status fields and an optional user carrying id
 * and name.
 */
package dorlelor.app.com.yesmadamservices.module.user

data class RegistrationModel(
    var message: String? = null,
    var `object`: User? = null,
    var object2: Any? = null,
    var status: String? = null,
    var status_code: Int = 0,
) {
    data class User(
        var user_id: String,
        var name: String,
    )
}
