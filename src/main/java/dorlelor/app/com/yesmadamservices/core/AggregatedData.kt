/*
 * Groups one user with comment and suggested-friend lists; data class equality compares all three.
 */
package dorlelor.app.com.yesmadamservices.core

data class AggregatedData(val user: UserEntity, val comments: List<CommentEntity>, val suggestedFriends: List<FriendEntity>)
