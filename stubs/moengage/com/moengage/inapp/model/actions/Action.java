package com.moengage.inapp.model.actions;

/**
 * Stand-in for MoEngage in-app's Action (o6.NotificationAction in the decompiled code): what a
 * click on an in-app does.
 */
public abstract class Action {
}
