/*
 * Describes the JSON body of a user API call so that Gson can map it onto Kotlin objects. It holds
 * an outer envelope with message, status, a numeric status code and a token, and nests the user
 * record under the key "object". Every constructor parameter has a default, so Kotlin emits a
 * no-argument constructor. Gson calls that constructor first and then overwrites only the keys
 * present in the JSON, so absent keys keep their defaults. Properties without @SerializedName are
 * matched by their exact Kotlin name. Gson's reflection still writes a JSON null into these
 * non-null properties, so using such a field can throw later.
 */
package dorlelor.app.com.yesmadamservices.module.user

import com.google.gson.annotations.SerializedName

/**
 * message defaults to a user-facing error text, so a response missing that key still yields
 * something to display. status_code stays 0 when absent. object2 and token are typed Any, so Gson
 * fills them with its generic form of the JSON: a LinkedTreeMap for objects, a List for arrays, a
 * Double for numbers and a String for text.
 */
data class UserApi(
        var message: String = "Something went wrong! Please try after some time.",
        @SerializedName("object")
        var user: User = User(),
        var object2: Any = Any(),
        @SerializedName("status")
        var status: String = "",
        @SerializedName("status_code")
        var status_code: Int = 0,
        @SerializedName("token")
        var token: Any = Any()
) {
    /**
     * Profile of one user. Fields typed Any stay a bare Any() placeholder when missing and
     * otherwise hold Gson's generic value, so callers must check and cast them. For example, a
     * numeric installedDays of 3 arrives as the Double 3.0. gender falls back to "Female" when the
     * key is absent. whatsAppOptIn is a val, so code cannot reassign it, though Gson still sets it
     * by reflection. Timestamps such as created_at and expireAt are plain Longs whose unit the
     * model does not fix.
     */
    data class User(
            @SerializedName("advertisingId")
            var advertisingId: Any = Any(),
            var advertising_id_facebook: String = "",
            var advertising_id_google: String = "",
            @SerializedName("anniversaryDate")
            var anniversaryDate: String = "",
            @SerializedName("anniversaryDateString")
            var anniversaryDateString: Any = Any(),
            @SerializedName("appInstalledTime")
            var appInstalledTime: Any = Any(),
            @SerializedName("appUninstalledTime")
            var appUninstalledTime: Any = Any(),
            @SerializedName("appsFlyerId")
            var appsFlyerId: String = "",
            @SerializedName("campaign")
            var campaign: Any = Any(),
            @SerializedName("city")
            var city: Any = Any(),
            @SerializedName("countryCode")
            var countryCode: Any = Any(),
            @SerializedName("created_at")
            var created_at: Long = 0,
            @SerializedName("deviceType")
            var deviceType: Any = Any(),
            @SerializedName("dob")
            var dob: String = "",
            @SerializedName("dobString")
            var dobString: Any = Any(),
            @SerializedName("email")
            var email: String = "",
            @SerializedName("expireAt")
            var expireAt: Long = 0,
            @SerializedName("filePath")
            var filePath: String = "",
            @SerializedName("firstTimeRegistered")
            var firstTimeRegistered: Boolean = false,
            @SerializedName("gender")
            var gender: String = "Female",
            @SerializedName("httpPath")
            var httpPath: String = "",
            @SerializedName("idfa")
            var idfa: Any = Any(),
            @SerializedName("install_source")
            var install_source: Any = Any(),
            @SerializedName("installedDays")
            var installedDays: Any = Any(),
            var installedMin: Any = Any(),
            @SerializedName("isBlock")
            var isBlock: Boolean = false,
            var isMessageBlock: Boolean = false,
            @SerializedName("know_about_us")
            var know_about_us: String = "",
            @SerializedName("lastNotificationReceived")
            var lastNotificationReceived: Long = 0,
            @SerializedName("matrimonyStatus")
            var matrimonyStatus: String = "",
            @SerializedName("mediaSource")
            var mediaSource: String = "",
            @SerializedName("message")
            var message: String = "",
            @SerializedName("mobile")
            var mobile: Long = 0,
            @SerializedName("name")
            var name: String = "",
            @SerializedName("password")
            var password: Any = Any(),
            @SerializedName("platform")
            var platform: Any = Any(),
            @SerializedName("postalCode")
            var postalCode: Any = Any(),
            @SerializedName("reference_id")
            var reference_id: String = "",
            @SerializedName("source")
            var source: String = "",
            @SerializedName("source_id")
            var source_id: String = "",
            @SerializedName("spReferCode")
            var spReferCode: Any = Any(),
            @SerializedName("state")
            var state: Any = Any(),
            @SerializedName("status")
            var status: Boolean = false,
            @SerializedName("subscription")
            var subscription: Any = Any(),
            @SerializedName("updated_at")
            var updated_at: Long = 0,
            @SerializedName("uploadAt")
            var uploadAt: Long = 0,
            @SerializedName("user_id")
            var user_id: Int = 0,
            @SerializedName("username")
            var username: Any = Any(),
            @SerializedName("verified")
            var verified: Boolean = false,
            @SerializedName("walletMin")
            var walletMin: Int = 0,
            @SerializedName("whatsAppOptIn")
            val whatsAppOptIn: Boolean = false
    )
}
