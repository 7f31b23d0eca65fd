package com.moengage.inapp.model

import android.app.Activity
import com.moengage.core.model.AccountMeta
import com.moengage.inapp.model.actions.Action
import org.json.JSONObject

/*
 * Stand-ins for MoEngage in-app's public models (campaign.* in the decompiled code).
 */

class CampaignData(val campaignId: String, val campaignName: String, val campaignContext: JSONObject)

class InAppBaseData(val campaignData: CampaignData, val accountMeta: AccountMeta)

class InAppData(val activity: Activity, val data: InAppBaseData)

/**
 * An in-app and the action clicked on it.
 */
class ClickData(val baseData: InAppBaseData, val action: Action)
