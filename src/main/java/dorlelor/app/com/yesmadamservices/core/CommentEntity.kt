/*
 * Immutable pair of a comment's id and its text content.
 */
package dorlelor.app.com.yesmadamservices.core

data class CommentEntity(
    val id: String,
    val content: String
)
