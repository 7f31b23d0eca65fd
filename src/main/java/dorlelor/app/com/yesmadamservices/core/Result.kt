/*
 * Immutable flags for loading, success and error, plus a message and numeric code.
 */
package dorlelor.app.com.yesmadamservices.core

data class Result(
    val loading: Boolean = false,
    val success: Boolean = false,
    val error: Boolean = false,
    val message: String = "",
    val code: Int = 0
)
