package com.moengage.pushbase.model

import android.os.Bundle

/*
 * Stand-ins for MoEngage push's public models.
 */

/**
 * Stand-in for MoEngage's NotificationPayload (a7.PushPayload and a7.c_2 in the decompiled code):
 * a MoEngage push's data.
 */
class NotificationPayload(val payload: Bundle) {
    val title: String? get() = payload.getString("gcm_title")
    val message: String? get() = payload.getString("gcm_alert")
}

/**
 * Stand-in for MoEngage's PushService: where a push token comes from.
 */
enum class PushService { FCM }

/**
 * Stand-in for MoEngage's Token: a push token and its service.
 */
class Token(val pushToken: String, val service: PushService)
