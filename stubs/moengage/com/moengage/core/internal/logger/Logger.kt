package com.moengage.core.internal.logger

import android.util.Log
import com.moengage.core.config.LogConfig

/**
 * Stand-in for MoEngage core's internal Logger (v4.Logger and logger.Logger in the decompiled
 * packages): writes the SDK's messages to Android's log at levels 1 (error) to 5 (verbose). An
 * instance's logger writes up to its LogConfig level; the shared one (Logger.print/log) writes
 * every level. disableAllLogs() silences both.
 */
class Logger(private val tag: String, private val config: LogConfig) {

    fun log(logLevel: Int = LEVEL_INFO, throwable: Throwable? = null, message: () -> String) {
        if (logLevel <= config.level) {
            write(tag, logLevel, throwable, message)
        }
    }

    fun print(message: () -> String) = log(message = message)

    companion object {
        private const val TAG = "MoEngage"
        private const val LEVEL_INFO = 3

        @Volatile
        internal var isEnabled = true

        fun print(logLevel: Int = LEVEL_INFO, throwable: Throwable? = null, message: () -> String) =
            write(TAG, logLevel, throwable, message)

        fun log(logLevel: Int, throwable: Throwable?, message: () -> String) =
            write(TAG, logLevel, throwable, message)

        private fun write(tag: String, level: Int, throwable: Throwable?, message: () -> String) {
            if (!isEnabled) {
                return
            }
            val text = message()
            when (level) {
                1 -> Log.e(tag, text, throwable)
                2 -> Log.w(tag, text, throwable)
                3 -> Log.i(tag, text, throwable)
                4 -> Log.d(tag, text, throwable)
                else -> Log.v(tag, text, throwable)
            }
        }
    }
}
