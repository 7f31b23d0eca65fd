/*
 * Holds a parsed subcategory response: the JSON list under the key "object" becomes subCategories,
 * and each entry also carries its selection state and attached products.
 */
package dorlelor.app.com.yesmadamservices.module.product

import com.google.gson.annotations.SerializedName

data class SubCategoryApi(
    val status_code: Int = 0,
    val status: String? = "",
    val message: String? = "",
    @SerializedName("object")
    var subCategories: List<SubCategory> = listOf()
) {
    data class SubCategory(
        val id: Int = 0,
        val catid: Int = 0,
        val name: String? = null,
        val isStatus: Boolean = false,
        val isVisible_to_customer: Boolean = false
    ) {
        /**
         * Selection flag set by callers, starting false.
         */
        var selected: Boolean = false

        // Falls back to an empty list when the parsed value is missing
        var products: ArrayList<ProductsApi.Product>? = ArrayList()
            get() {
                return field ?: ArrayList()
            }
    }
}
