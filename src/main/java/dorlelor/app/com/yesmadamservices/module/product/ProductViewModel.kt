/*
 * Loads banners and a full category tree from ProductRepository and publishes them through two
 * LiveData fields. getCategories fetches the categories, then each category's sub-categories, then
 * each sub-category's products, one after another. One call therefore makes 1 + C + S repository
 * requests, for C categories and S sub-categories in total. The first category and the first
 * sub-category under each are marked selected before the list is posted.
 */
package dorlelor.app.com.yesmadamservices.module.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dorlelor.app.com.yesmadamservices.module.Banner

class ProductViewModel : ViewModel() {
    private val repository = ProductRepository()
    val banners = MutableLiveData<List<Banner>>()
    val categories = MutableLiveData<List<CategoriesApi.Category>>()

    /**
     * Both lists start empty so that the first value observers receive is an empty list, not null.
     */
    init {
        banners.value = emptyList()
        categories.value = emptyList()
    }

    /**
     * A null product list from the repository becomes an empty list.
     */
    private suspend fun getProducts(category: CategoriesApi.Category, subCategory: SubCategoryApi.SubCategory) = repository.getProducts(category.id, subCategory.id).products ?: emptyList()

    private suspend fun getSubCategories(category: CategoriesApi.Category): List<SubCategoryApi.SubCategory> {
        val subCategories = repository.getSubCategories(category.id).subCategories ?: return emptyList()
        subCategories.forEach {
            val products = getProducts(category, it)
            // If a sub-category's products list is null, the `?.` calls skip it, and the fetched
            // products are not attached.
            it.products?.clear()
            it.products?.addAll(products)
        }
        if (subCategories.isNotEmpty()) {
            subCategories[0].selected = true
        }
        return subCategories
    }

    suspend fun getBanners() {
        banners.postValue(repository.getBanners().`object`)
    }

    suspend fun getCategories() {
        val categories = repository.getCategories().categories ?: return
        categories.forEach { category ->
            val subCategories = getSubCategories(category)
            category.subCategories = subCategories
            if (!subCategories.isNullOrEmpty()) {
                subCategories[0].selected = true
            }
        }
        if (categories.isNotEmpty()) {
            categories[0].selected = true
        }
        // postValue is used, so this suspend function can finish on a background thread.
        this.categories.postValue(categories)
    }
}
