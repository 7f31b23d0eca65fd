/*
 * Gson response model for the voucher list: status fields, plus a vouchers list whose items carry
 * a selected flag that defaults to false.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import com.google.gson.annotations.SerializedName

data class VouchersApi(
    val status_code: Int = 0,
    val status: String?=null,
    val message: Any?=null,
    @SerializedName("object") val vouchers: List<Voucher>?=null
){
    data class Voucher(
        var id:Int=0,
        var name:String?=null,
        var value:Int=0,
        var shortDesc:String?=null,
        var imagePath:String?=null,
        var type:Int=0,
        var selected:Boolean=false
    )
}
