/*
 * Maps a home-screen metadata response to Kotlin data classes read with Gson: the payload under
 * the JSON key "object" becomes MetaData, which nests an ExtensionBanner and its hub entries.
 * Every constructor parameter has a default, so JSON fields that are absent become empty strings,
 * false, zero or empty lists.
 */
package dorlelor.app.com.yesmadamservices.module.home

import com.google.gson.annotations.SerializedName

data class MetaDataApi(
    val message: Any = Any(),
    @SerializedName("object") val metaData: MetaData = MetaData(),
    val object2: Any = Any(),
    val status: String = "",
    val status_code: Int = 0,
    val token: Any = Any(),
) {
    data class MetaData(
        val available: Boolean = false,
        val extensionBanner: ExtensionBanner = ExtensionBanner(),
        val offerSliderHomeBanners: List<HorizontalBannersApi.Banner> = emptyList(),
        val showHistory: Boolean = false,
        val subscriptionActive: Boolean = false,
        val videoURL: String = "",
        val ymPrimeActive: Boolean = false
    ) {
        data class ExtensionBanner(
            val deskTopBanner: String = "",
            val desktopFile: Any = Any(),
            val extensionBannerHubs: List<ExtensionBannerHub> = emptyList(),
            val file: Any = Any(),
            val hubIds: Any = Any(),
            val hubs: Any = Any(),
            val id: Int = 0,
            val mobileBanner: String = "",
            val outboundUrl: String = "",
            val sort: Any = Any(),
            val status: Boolean = false
        )

        /**
         * One element of extensionBannerHubs, with property names that match the JSON keys as
         * written.
         */
        data class ExtensionBannerHub(
            val hub_id: Int = 0,
            val id: Int = 0,
            val mid: Int = 0
        )
    }
}
