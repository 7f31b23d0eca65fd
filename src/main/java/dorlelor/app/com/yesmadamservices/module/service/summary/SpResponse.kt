/*
 * Holds an error flag, its message and an optional Objectslot, each with a default.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

import dorlelor.app.com.yesmadamservices.module.service.slots.Objectslot

data class SpResponse(
  val errorMsg: String = "",
  val error: Boolean = false,
  val serviceTypeResponse: Objectslot? = null
)
