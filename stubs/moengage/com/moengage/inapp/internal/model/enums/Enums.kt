package com.moengage.inapp.internal.model.enums

/*
 * Stand-ins for MoEngage in-app's internal enums.
 */

enum class LifecycleType { SHOWN, DISMISS }

enum class StateUpdateType { SHOWN }
