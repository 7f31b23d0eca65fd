/*
 * Immutable user record pairing a string id with a name.
 */
package dorlelor.app.com.yesmadamservices.core

data class UserEntity(
    val id: String,
    val name: String
)
