package com.moengage.pushbase.listener

import com.moengage.pushbase.model.Token

/**
 * Stand-in for MoEngage's TokenAvailableListener (handler.PushHandler in the decompiled code):
 * told of each new push token.
 */
fun interface TokenAvailableListener {
    fun onTokenAvailable(token: Token)
}
