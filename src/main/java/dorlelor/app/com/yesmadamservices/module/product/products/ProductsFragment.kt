/*
 * Shows one product category as two lists, the sub-categories and the products of the selected
 * one, and turns taps on product rows or a details sheet into Cart changes. A coroutine tied to
 * the view's lifecycle loads the sub-categories and then each one's products into subCategories,
 * which both adapters read through their callbacks. refresh swaps listed products for the Cart's
 * matching instances and redraws both lists, and every cart change passes through onTransaction.
 */
package dorlelor.app.com.yesmadamservices.module.product.products

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.logger.Log
import dorlelor.app.com.yesmadamservices.core.ui.BaseFragmentOld
import dorlelor.app.com.yesmadamservices.module.product.Cart
import dorlelor.app.com.yesmadamservices.module.product.ProductDetailsSheet
import dorlelor.app.com.yesmadamservices.module.product.ProductRepository
import dorlelor.app.com.yesmadamservices.module.product.ProductsAdapter
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi
import dorlelor.app.com.yesmadamservices.module.product.SubCategoriesAdapter
import dorlelor.app.com.yesmadamservices.module.product.SubCategoryApi
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs

/**
 * One tab of the product shop: the sub-categories of a category and the products of the selected
 * one, with add and quantity buttons that change the Cart. Every cart change is reported to the
 * parent fragment through Callback.onTransaction.
 */
class ProductsFragment : BaseFragmentOld() {

    private val repository = ProductRepository()
    /**
     * Starts empty and is replaced as a whole once loading ends; the selected flag on each item is
     * the only record of which sub-category is shown.
     */
    private var subCategories: List<SubCategoryApi.SubCategory> = listOf()
    private lateinit var vSubCategories: RecyclerView
    private lateinit var vProducts: RecyclerView

    /**
     * Falls back to 0 when the fragment has no arguments; newInstance always sets it.
     */
    private val categoryId: Int
        get() = arguments?.getInt(KEY_CATEGORY_ID) ?: 0

    /**
     * Empty when no sub-category is selected or when the selected one has a null product list.
     */
    private val selectedProducts: List<ProductsApi.Product>
        get() = subCategories.firstOrNull { it.selected }?.products ?: listOf()

    override fun getFragmentLayout() = R.layout.fragment_products

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vSubCategories = view.requireViewById(R.id.subCategories)
        vProducts = view.requireViewById(R.id.products)

        vSubCategories.adapter = SubCategoriesAdapter(object : SubCategoriesAdapter.Callback {
            override val subCategories: List<SubCategoryApi.SubCategory>
                get() = this@ProductsFragment.subCategories

            override fun onClickSubCategory(subCategory: SubCategoryApi.SubCategory) {
                // Clearing every flag before setting one keeps at most one sub-category selected,
                // which selectedProducts relies on.
                this@ProductsFragment.subCategories.forEach { it.selected = false }
                subCategory.selected = true
                refresh()
            }
        })

        vProducts.adapter = ProductsAdapter(object : ProductsAdapter.Callback {
            override val products: List<ProductsApi.Product>
                get() = selectedProducts

            override fun onClickAddProduct(product: ProductsApi.Product) {
                addProduct(product)
            }

            override fun onClickIncreaseProduct(product: ProductsApi.Product) {
                increaseProductQuantity(product)
            }

            override fun onClickDecreaseProduct(product: ProductsApi.Product) {
                decreaseProductQuantity(product)
            }

            override fun onClickViewDetails(product: ProductsApi.Product) {
                ProductDetailsSheet(requireContext(), product, object : ProductDetailsSheet.Callback {
                    override fun onClickAddToCart() {
                        addProduct(product)
                    }

                    override fun onClickIncreaseProduct() {
                        increaseProductQuantity(product)
                    }

                    override fun onClickDecreaseProduct() {
                        decreaseProductQuantity(product)
                    }
                }).show()
            }
        })

        fetchProducts()
    }

    override fun onResume() {
        super.onResume()
        // Re-syncs with the Cart on every resume, so quantities changed on other screens show
        // here; before loading ends the list is empty, and only the redraw happens.
        refresh()
    }

    /**
     * Loads the sub-categories of the category, then the products of each, and selects the first
     * sub-category.
     */
    private fun fetchProducts() {
        loader(true)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The requests run one after another: one for the sub-categories, then one per
                // sub-category, so three sub-categories take four requests.
                val subCategories = repository.getSubCategories(categoryId).subCategories
                subCategories.forEach {
                    val products = repository.getProducts(categoryId, it.id).products ?: listOf()
                    // The fetched products are copied into the sub-category's own list; when that
                    // list is null, nothing is stored and the sub-category shows no products.
                    it.products?.clear()
                    it.products?.addAll(products)
                }
                if (subCategories.isNotEmpty()) subCategories[0].selected = true
                // Assigned only after every product request has finished, so the adapters never
                // see a partly loaded list.
                this@ProductsFragment.subCategories = subCategories
                noDataFound(subCategories.isEmpty())
                refresh()
            } catch (e: Exception) {
                Log.exception(e)
                noDataFound(true)
            }
            loader(false)
        }
    }

    private fun refresh() {
        syncWithCart()
        vSubCategories.adapter?.notifyDataSetChanged()
        vProducts.adapter?.notifyDataSetChanged()
    }

    // Listed products that are in the cart are replaced by the cart's instances, so they show its
    // quantities.
    private fun syncWithCart() {
        val cart = Cart.getInstance().productsAsList
        subCategories.forEach { subCategory ->
            val products = subCategory.products ?: return@forEach
            // The lists must be mutable, since matched items are replaced in place. A product with
            // id 7 that the Cart holds at quantity 3 is swapped for the Cart's instance and shows
            // 3, while products not in the Cart keep their own instance.
            products.forEachIndexed { index, product ->
                cart.firstOrNull { it.id == product.id }?.let { products[index] = it }
            }
        }
    }

    /**
     * The parent hears of the change only if it implements Callback; otherwise only this tab is
     * redrawn.
     */
    private fun onTransaction() {
        refresh()
        (parentFragment as? Callback)?.onTransaction()
    }

    // The product goes into the cart at its minimum order quantity.
    private fun addProduct(product: ProductsApi.Product) {
        product.clearQuantity()
        // With a minimum of 2 the product enters the Cart at quantity 2; a minimum of 0 skips the
        // loop and adds it with the cleared quantity.
        for (i in 0 until product.minOrderProductLimit) {
            product.increaseQuantity()
        }
        Cart.getInstance().add(product)
        onTransaction()
    }

    private fun increaseProductQuantity(product: ProductsApi.Product) {
        // With a maximum of 5, a tap at quantity 5 only shows the toast and changes nothing.
        if (product.quantity >= product.maxOrderProductLimit) {
            Dialogs.showToast(context, "Max order limit reached!")
            return
        }
        product.increaseQuantity()
        Cart.getInstance().update(product)
        onTransaction()
    }

    // Below the minimum order quantity the product leaves the cart.
    private fun decreaseProductQuantity(product: ProductsApi.Product) {
        product.decreaseQuantity()
        // With a minimum of 2, decreasing from 2 gives 1, so the product is removed and its
        // quantity cleared; from 3 it drops to 2 and stays in the Cart.
        if (product.quantity < product.minOrderProductLimit) {
            Cart.getInstance().remove(product)
            product.clearQuantity()
        } else {
            Cart.getInstance().update(product)
        }
        onTransaction()
    }

    interface Callback {
        fun onTransaction()
    }

    companion object {
        private const val KEY_CATEGORY_ID = "productCategoryId"

        @JvmStatic
        fun newInstance(categoryId: Int): Fragment {
            val fragment = ProductsFragment()
            fragment.arguments = Bundle().apply { putInt(KEY_CATEGORY_ID, categoryId) }
            return fragment
        }
    }
}
