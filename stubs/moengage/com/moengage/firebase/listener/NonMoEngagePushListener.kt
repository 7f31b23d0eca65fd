package com.moengage.firebase.listener

import com.google.firebase.messaging.RemoteMessage

/**
 * Stand-in for MoEngage's NonMoEngagePushListener: told of FCM messages that did not come from
 * MoEngage.
 */
fun interface NonMoEngagePushListener {
    fun onPushReceived(remoteMessage: RemoteMessage)
}
