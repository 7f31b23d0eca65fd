package dorlelor.app.com.yesmadamservices.module.product

import com.google.gson.annotations.SerializedName
import dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct.ChangeProductApi
import java.io.Serializable

/**
 * Products of one category and sub-category (product-sell-to-customer/products?cid&scid).
 */
data class ProductsApi(
    val status_code: Int = 0,
    val status: String? = "",
    val message: String? = "",
    @SerializedName("object")
    var products: List<Product>? = null
) {

    /**
     * A product as listed and as held in the cart. quantity is the count the user picked; it is not
     * sent by the server. A combo product is made of the products in comboProductsMap, grouped by
     * the server's group key.
     */
    class Product(
        val id: Int = 0,
        val name: String = "",
        val mrp: Int = 0,
        val price_for_customer: Int = 0,
        val totalPrice_for_customer: Int = 0,
        val httpPath: String? = null,
        val shortDescription: String = "",
        val minOrderProductLimit: Int = 0,
        val maxOrderProductLimit: Int = 0,
        val pCategoryId: Int = 0,
        val pSubcategoryId: Int = 0,
        val isProductCombo: Boolean = false,
        var comboProductsMap: Map<String, List<ComboProduct>> = emptyMap()
    ) : Cloneable, Serializable {

        var quantity: Int = 0

        fun increaseQuantity() {
            quantity++
        }

        fun decreaseQuantity() {
            quantity--
        }

        fun clearQuantity() {
            quantity = 0
        }

        /**
         * The combo products are copied too, so changing them on the copy leaves this product as
         * it was.
         */
        @Throws(CloneNotSupportedException::class)
        public override fun clone(): Product {
            val copy = super.clone() as Product
            copy.comboProductsMap = comboProductsMap.mapValues { entry -> entry.value.map { it.clone() } }
            return copy
        }

        /**
         * One product of a combo. majorproductid names the product it stands for, so its
         * replacements are the ones with the same majorproductid.
         */
        class ComboProduct(
            var productid: Int = 0,
            val majorproductid: Int = 0,
            var productname: String? = null,
            var price: Int = 0
        ) : Cloneable, Serializable {

            var replacements: List<ChangeProductApi.Replacement>? = null

            @Throws(CloneNotSupportedException::class)
            public override fun clone(): ComboProduct = super.clone() as ComboProduct
        }
    }
}
