/*
 * Models one banner as parsed by Gson: its image path, the category, service and product ids a tap
 * can route to, and its content images. outboundUrl reads the link from whichever of two JSON keys
 * is filled.
 */
package dorlelor.app.com.yesmadamservices.module

import android.text.TextUtils
import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so missing JSON keys leave ids at 0 and strings null.
 */
data class Banner(val id: Int = 0, val isClickable: Boolean = false,
                  val httppath: String? = null, val catId:Int=0, val subCatId:Int=0,
                  val subHeadingId:Int=0, val deeplinkCode: Int = 0, val subHeading: String? = null,
                  val serviceId: Int = 0, val mainCategoryName : String? = null,
                  private val outbound_url: String? = null,
                  @SerializedName("outboundUrl")
                  private val outbound_Url:String?=null,
                  val mainCategoryId:Int=0,
                  val productCategoryId:Int=0, val productSubCategoryId:Int=0,val productId:Int=0,
                  val bannerContentImages:List<ImagesContent> = arrayListOf()
                  ){
    // Falls back to the "outboundUrl" field when outbound_url is empty
    val outboundUrl : String?
        get() = if(TextUtils.isEmpty(outbound_url)) outbound_Url
        else outbound_url
}
