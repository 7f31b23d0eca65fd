package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle
import com.moengage.pushbase.MoEPushHelper

/**
 * Stand-in for MoEngage's PushTracker: opened by a tapped MoEngage notification, it hands the
 * push to the app's PushMessageListener.onNotificationClick and closes.
 */
class PushTracker : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MoEPushHelper.getInstance().getMessageListener().onNotificationClick(this, intent.extras ?: Bundle())
        finish()
    }
}
