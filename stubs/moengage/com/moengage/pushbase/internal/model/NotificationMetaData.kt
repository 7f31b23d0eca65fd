package com.moengage.pushbase.internal.model

import com.moengage.pushbase.model.NotificationPayload

/**
 * Stand-in for MoEngage push's NotificationMetaData (u6.b_2 in the decompiled code): the push a
 * notification is built from.
 */
class NotificationMetaData(val payload: NotificationPayload)
