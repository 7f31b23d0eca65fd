/*
 * Wraps the API calls for the payment screen. applyCoupon adds the coupon code, category id and
 * amount to ApiHelper's basic params and sends them. The wallet policy call passes straight
 * through, and both must run inside a coroutine.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.core.BaseResponse
import dorlelor.app.com.yesmadamservices.core.api.ApiHelper

class PaymentRepository {
    private val api = Api.create()
    suspend fun applyCoupon(
        couponCode: String,
        catId: String,
        amount: Int
    ): BaseResponse {
        val param = ApiHelper.getBasicParams()
        param.put("couponCode",couponCode)
        param.put("cat_id",catId)
        param.put("amount",amount)
        return api.applyCoupon(param)
    }

    suspend fun fetchWalletRedemptionPolicy() =
        api.fetchWalletRedemptionPolicy()
}
