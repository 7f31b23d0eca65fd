/*
 * Gson response model for the wallet call: the JSON key "object2" maps to wallet, whose "expireAt"
 * and "value" keys map to expiryDate and balance.
 */
package dorlelor.app.com.yesmadamservices.module.wallet

import com.google.gson.annotations.SerializedName

data class WalletApi(
    val message: String = "",
    val `object`: Int = 0,
    @SerializedName("object2")
    val wallet: Wallet = Wallet(),
    val status: String = "",
    val status_code: Int = 0,
    val token: Any = Any()
) {
    data class Wallet(
        @SerializedName("expireAt")
        val expiryDate: String = "",
        @SerializedName("value")
        val balance: Int = 0
    )
}
