/*
 * Wraps the client from Api.create() in two suspend calls: one fetches the voucher list and one
 * reports a voucher purchase. The purchase call adds the voucher, address, user and payment fields
 * to ApiHelper's basic params and posts the resulting map.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.core.BaseResponse
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper
import dorlelor.app.com.yesmadamservices.module.user.User

class VouchersRepository {

    private val api = Api.create()

    suspend fun getVouchers(): VouchersApi {
        return api.fetchVouchers()
    }

    suspend fun pay(
            paymentSourceId: String?,
            paymentSourceTxnId: String?,
            paymentSourceTxnDate: String?,
            voucherId: Int,
            address: String?,
            locality: String?
    ): BaseResponse? {
        val params = ApiHelper.getBasicParams()
        params.apply {
            put("voucherId", voucherId)
            // The landmark field reuses the address, and a null address or locality is sent as an
            // empty string.
            put("address", address ?: "")
            put("landmark", address ?: "")
            put("locality", locality ?: "")
            // City, state and pincode are always sent empty.
            put("city", "")
            put("state", "")
            put("pincode", "")
            put("mobile", User.mobile)
            put("name", User.name)
            put("paymentSourceId", paymentSourceId)
            put("paymentSourceTxndate", paymentSourceTxnDate)
            put("paymentSourceTxnid", paymentSourceTxnId)
        }
        return api.boughtVoucher(params)
    }

}
