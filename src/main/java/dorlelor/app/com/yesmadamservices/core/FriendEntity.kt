/*
 * Immutable pair of a friend's id and display name.
 */
package dorlelor.app.com.yesmadamservices.core

data class FriendEntity(
    val id: String,
    val name: String
)
