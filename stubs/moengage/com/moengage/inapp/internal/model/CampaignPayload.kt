package com.moengage.inapp.internal.model

import org.json.JSONObject

/*
 * Stand-ins for MoEngage in-app's internal campaign models (payloads.CampaignPayload in the
 * decompiled code).
 */

/**
 * An in-app campaign.
 */
class CampaignPayload(val campaignId: String, val campaignName: String, val campaignContext: JSONObject)

/**
 * How often and when a campaign was last shown.
 */
class CampaignState(val showCount: Int, val lastShowTime: Long)
