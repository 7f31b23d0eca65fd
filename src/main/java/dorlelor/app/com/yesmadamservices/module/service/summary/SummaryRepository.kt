/*
 * Each method is a suspend pass-through to one endpoint of the Api client and returns its parsed
 * response, so callers must run it in a coroutine.
 */
package dorlelor.app.com.yesmadamservices.module.service.summary

import java.util.HashMap

import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.core.BaseResponse

class SummaryRepository {
  private val api = Api.create()

  suspend fun addSp(code: String): BaseResponse {
    HashMap<String, String>().also {
      it["code"] = code
    }
    return api.addSp(code)
  }

  suspend fun fetchSpReferMessage(
    sid: String,
    hid: String,
    cid: String,
    link: String
  ): SpReferApi = api.fetchSpReferMessage(HashMap<String, Any?>().also {
    // These four keys form the request map sent to the refer-message endpoint.
    it["sid"] = sid
    it["hid"] = hid
    it["cid"] = cid
    it["link"] = link
  })

  suspend fun getSP(sid: String, hid: String, cid: String): SpCodeApi = api.getSp(sid, hid, cid)
}
