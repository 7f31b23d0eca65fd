package com.moengage.core

import org.json.JSONObject

/**
 * Stand-in for MoEngage's Properties (a4.PropertiesBuilder and event.EventProperties in the
 * decompiled packages): the attributes of a tracked event.
 */
class Properties {

    private val attributes = LinkedHashMap<String, Any?>()

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties = apply {
        attributes[attributeName] = attributeValue
    }

    fun build(): JSONObject = JSONObject(attributes as Map<*, *>)
}
