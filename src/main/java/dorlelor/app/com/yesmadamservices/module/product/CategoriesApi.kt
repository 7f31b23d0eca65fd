/*
 * Gson model for the category response; the JSON key object fills categories. selected and
 * subCategories sit in the class body, so they stay out of equals, hashCode and copy.
 */
package dorlelor.app.com.yesmadamservices.module.product

import com.google.gson.annotations.SerializedName

data class CategoriesApi(
    val message: String = "",
    @SerializedName("object")
    var categories: List<Category>? = null,
    val status: String = "",
    val status_code: Int = 0
) {

    data class Category(
        val id: Int = 0,
        val name: String = "",
        val status: Boolean = false,
        val visible_to_customer: Boolean = false,
        val httppath: String = ""
    ) {
        var selected: Boolean = false
        var subCategories: List<SubCategoryApi.SubCategory>? = null
    }
}
