/*
 * Holds three suspend lookups: the current user, comments by string key and suggested friends by
 * string key. Each result has a nullable slot and a Job beside it. Closing cancels whichever of
 * the three jobs are set, each with a CancellationException carrying the message "closed".
 */
package dorlelor.app.com.yesmadamservices.core

import java.io.Closeable
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job

class UserData(
    private val resolveCurrentUser: suspend () -> UserEntity?,
    private val fetchUserComments: suspend (String) -> List<CommentEntity>,
    private val fetchSuggestedFriends: suspend (String) -> List<FriendEntity>
) : Closeable {

    private var userEntity: UserEntity ?=null
    private var userScope: Job ? =null

    private var userComments : List<CommentEntity> ? = null
    private var commentsScope : Job ? =null

    private var userFriends : List<FriendEntity> ? = null
    private var friendsScope: Job ? =null

    // Never assigned, so reading it always fails.
    private var aggregatedData: Nothing? = null

    suspend fun aggregateDataForCurrentUser(): AggregatedData {
        return aggregatedData!!
    }


    override fun close() {
        // A null job is skipped, so close can run before any job exists.
        userScope?.cancel(CancellationException("closed"))
        commentsScope?.cancel(CancellationException("closed"))
        friendsScope?.cancel(CancellationException("closed"))
    }
}
