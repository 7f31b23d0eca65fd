/*
 * Pairs a refer code with WhatsApp message text; both default to empty strings.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

data class ReferDetails(
    val spReferCode: String = "",
    val whatsAppMsg: String = ""
)
