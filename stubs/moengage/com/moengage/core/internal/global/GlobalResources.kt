package com.moengage.core.internal.global

import android.os.Handler
import android.os.Looper

/**
 * Stand-in for MoEngage core's GlobalResources: the main thread's handler.
 */
object GlobalResources {
    val mainThread: Handler = Handler(Looper.getMainLooper())
}
