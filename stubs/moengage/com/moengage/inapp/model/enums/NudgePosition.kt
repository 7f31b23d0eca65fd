package com.moengage.inapp.model.enums

/**
 * Stand-in for MoEngage's NudgePosition (api.NudgePosition in the decompiled code): where a nudge
 * shows on the screen.
 */
enum class NudgePosition { TOP, BOTTOM }
