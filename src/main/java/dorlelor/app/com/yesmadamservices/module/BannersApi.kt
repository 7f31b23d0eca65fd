/*
 * Response body for a banner request; the banners arrive in the object field.
 */
package dorlelor.app.com.yesmadamservices.module

data class BannersApi(
    var message: String = "Something went wrong! Please try after some time",
    var `object`: List<Banner> = listOf(), var status: String = "",
    var status_code: Int = 0
)
