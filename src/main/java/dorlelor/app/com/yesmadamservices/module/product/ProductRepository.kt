/*
 * Data source for the product screens: each suspend function forwards to one call on the Api
 * client built with the repository. Callers need a coroutine, and any exception from a call
 * reaches them, since nothing here catches it.
 */
package dorlelor.app.com.yesmadamservices.module.product

import dorlelor.app.com.yesmadamservices.core.Api
import dorlelor.app.com.yesmadamservices.module.BannersApi

class ProductRepository {

    private val api = Api.create()

    suspend fun getBanners(): BannersApi = this.api.fetchProductBanners()

    suspend fun getCategories(): CategoriesApi = this.api.fetchProductCategories()

    suspend fun getSubCategories(categoryId: Int): SubCategoryApi = this.api.fetchProductSubCategories(categoryId)

    suspend fun getFooterBanners(): BannersApi = this.api.fetchProductFooterBanners()

    suspend fun getProducts(subCategoryId: Int, productId: Int): ProductsApi = this.api.fetchProducts(subCategoryId, productId)
}
