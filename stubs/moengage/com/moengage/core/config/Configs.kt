package com.moengage.core.config

/*
 * Stand-ins for MoEngage core's configs, given to MoEngage.Builder.
 */

/**
 * Stand-in for MoEngage's TrackingOptOutConfig: whether carrier and device attributes are tracked,
 * and the activities not tracked.
 */
class TrackingOptOutConfig(
    val isCarrierTrackingEnabled: Boolean,
    val isDeviceAttributeTrackingEnabled: Boolean,
    val optOutActivities: Set<Class<*>>?
)

/**
 * Stand-in for MoEngage's LogConfig: the highest level logged (1 error ... 5 verbose).
 */
class LogConfig(val level: Int, val isEnabledForReleaseBuild: Boolean)

/**
 * Stand-in for MoEngage's NotificationConfig: the resources of the SDK's push notifications.
 */
class NotificationConfig(
    val smallIcon: Int,
    val largeIcon: Int,
    val notificationColor: Int,
    val isMultipleNotificationInDrawerEnabled: Boolean,
    val isBuildingBackStackEnabled: Boolean,
    val isLargeIconDisplayEnabled: Boolean
)
