/*
 * Every call here ignores its Context. Attributes and events reach a CoreController only once the
 * default instance, or the instance for the given appId, is registered; otherwise they are
 * dropped, and only the default-instance path logs a warning.
 */
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.SdkInstanceRegistry
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AppStatus
import com.moengage.core.model.UserGender

/**
 * Stand-in for MoEngage's MoEAnalyticsHelper (b4.MoEngageAnalytics and analytics.MoEAnalyticsHelper
 * in the decompiled packages): user attributes and events, kept by the instance's CoreController.
 * Before MoEngage is initialised there is no instance to keep them.
 */
object MoEAnalyticsHelper {

    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any?) {
        defaultInstance()?.let { SdkInstanceRegistry.getHandler(it).setUserAttribute(attributeName, attributeValue) }
    }

    fun setUniqueId(context: Context, uniqueId: String?) = setUserAttribute(context, "USER_ATTRIBUTE_UNIQUE_ID", uniqueId)

    fun setFirstName(context: Context, firstName: String?) = setUserAttribute(context, "USER_ATTRIBUTE_USER_FIRST_NAME", firstName)

    fun setLastName(context: Context, lastName: String?) = setUserAttribute(context, "USER_ATTRIBUTE_USER_LAST_NAME", lastName)

    fun setEmailId(context: Context, emailId: String?) = setUserAttribute(context, "USER_ATTRIBUTE_USER_EMAIL", emailId)

    fun setMobileNumber(context: Context, mobileNumber: String?) = setUserAttribute(context, "USER_ATTRIBUTE_USER_MOBILE", mobileNumber)

    fun setGender(context: Context, gender: UserGender) =
        setUserAttribute(context, "USER_ATTRIBUTE_USER_GENDER", gender.name.lowercase())

    /**
     * An install or an update is tracked as an event of that name.
     */
    fun setAppStatus(context: Context, status: AppStatus) = trackEvent(context, status.name, Properties())

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        defaultInstance()?.let { track(it, eventName, properties) }
    }

    fun trackEvent(context: Context, eventName: String, properties: Properties, appId: String) {
        SdkInstanceManager.getInstanceForAppId(appId)?.let { track(it, eventName, properties) }
    }

    private fun track(sdkInstance: SdkInstance, eventName: String, properties: Properties) {
        SdkInstanceRegistry.getHandler(sdkInstance).trackEvent(Event(eventName, properties.build()))
    }

    private fun defaultInstance(): SdkInstance? = SdkInstanceManager.defaultInstance.also {
        if (it == null) {
            Logger.print(2) { "MoEAnalyticsHelper : MoEngage is not initialised" }
        }
    }
}
