/*
 * Data classes for a rewards response: a status code and message wrap a total and a list of
 * referral reward entries, with Gson mapping the JSON keys "object" and "orderRefEntries" onto the
 * data and rewards properties.
 */
package dorlelor.app.com.yesmadamservices.module.refer

import com.google.gson.annotations.SerializedName

data class RewardsApi(

val status_code: Int = 0,
val status: String = "",
val message: String = "",

@SerializedName("object")
var data: Data = Data()

){

    data class Data(

            val total: Int = 0,

            @SerializedName("orderRefEntries")
            var rewards: List<Reward> = emptyList()

    ){
        /**
         * One reward entry; every property has a default, so a Reward built with no arguments
         * holds zeros and empty strings.
         */
        data class Reward(
                val id: Int = 0,
                val order_id: Int = 0,
                val order_user_id: Int = 0,
                val user_ref_id: Int = 0,
                val created_at: Long = 0,
                val status_code: Int = 0,
                val amount: Int = 0,
                val status: String = "",
                val refCodeProvider: String = "",
                val refCodeConsumer: String = "",
                val title: String = "",

                )
    }
}
