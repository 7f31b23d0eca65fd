/*
 * Shows a product catalogue as one vertical list: an optional banner row, an optional
 * category-grid row, then one detail row per category with subcategory tabs and a product list.
 * Quantity changes go through addProduct, increaseProductQuantity and decreaseProductQuantity,
 * which change the product and the Cart singleton. Each row handler then calls refresh, which
 * copies cart instances back into the category tree, redraws the list and updates the checkout
 * bar. onCreate loads banners and then categories; each categories update refreshes the screen and
 * then applies any deep-link extras from the intent.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.analytics.Analytics
import dorlelor.app.com.yesmadamservices.core.deeplinking.DeepLink
import dorlelor.app.com.yesmadamservices.databinding.ActivityProductsBinding
import dorlelor.app.com.yesmadamservices.databinding.RowProductCategoryDetailBinding
import dorlelor.app.com.yesmadamservices.databinding.RowProductsContentBannersBinding
import dorlelor.app.com.yesmadamservices.databinding.RowProductsContentCategoriesBinding
import dorlelor.app.com.yesmadamservices.misc.CirclePagerIndicatorDecoration
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.CustomDividerItemDecoration
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.Banner
import dorlelor.app.com.yesmadamservices.module.product.summary.ProductSummaryActivity
import dorlelor.app.com.yesmadamservices.module.user.LoginSheet
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class ProductsActivity : BaseActivity<ActivityProductsBinding>(R.layout.activity_products) {
    /**
     * Holds the banners and categories LiveData; rows read them through the getters below each
     * time rather than keeping copies.
     */
    val viewModel by viewModels<ProductViewModel>()

    /**
     * Reached directly from the checkout button, or after OTP verification in the login sheet.
     */
    fun checkout() {
        val intent = Intent(this@ProductsActivity, ProductSummaryActivity::class.java)
        startActivity(intent)
    }

    /**
     * Falls back to an empty list while categories have not loaded, so the adapter count and the
     * loops below still work.
     */
    val categories: List<CategoriesApi.Category>
        get() = viewModel.categories.value ?: listOf()

    // Number of header rows (banners, categories) shown before the category details
    val contentTypes: Int
        get() {
            // Example: with banners and categories both present this returns 2, so the first
            // category detail row sits at adapter position 2; with no banners it returns 1.
            var contentTypes = 0
            if (viewModel.banners.value?.isNotEmpty() == true) {
                contentTypes++
            }
            if (viewModel.categories.value?.isNotEmpty() == true) {
                contentTypes++
            }
            return contentTypes
        }

    /**
     * Marks only the given category as selected, redraws, and scrolls its detail row to the top.
     * position is the index within categories, so it is offset by the header rows: index 3 with
     * both headers scrolls to adapter position 5.
     */
    fun onClickCategory(category: CategoriesApi.Category, position: Int) {
        categories.forEach {
            it.selected = false
        }
        category.selected = true
        // A full redraw is needed so the selection highlight moves in the category grid and in the
        // menu rows.
        binding.content.adapter?.notifyDataSetChanged()
        if (binding.content.adapter != null) {
            // SNAP_TO_START puts the target row at the top of the list instead of scrolling only
            // until it becomes visible.
            val smoothScroller: LinearSmoothScroller =
                object : LinearSmoothScroller(applicationContext) {
                    override fun getVerticalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            smoothScroller.targetPosition = position + contentTypes
            binding.content.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Extras equal to 0 mean "not given". The work is deferred by 1000 ms after the list is
     * rebuilt. After a successful match, productCategoryId is reset to 0 in the intent, so later
     * categories updates and resumes skip the link.
     */
    private fun processDeepLinking() {
        val productCategoryId = intent?.getIntExtra("productCategoryId", 0)
        if (productCategoryId == 0) return

        val productSubCategoryId =
            intent?.getIntExtra("productSubCategoryId", 0)

        val productId = intent?.getIntExtra("productId", 0)

        categories.forEachIndexed { index, category ->
            if (category.id != productCategoryId) return@forEachIndexed
            // Posts one delayed runnable for each category whose id matches the requested one.
            binding.root.postDelayed({
                onClickCategory(category, index)
                // With no subcategory requested, only the scroll to the category happens before
                // the link is marked as done.
                if (productSubCategoryId == 0) {
                    intent.putExtra("productCategoryId", 0)
                    return@postDelayed
                }

                category.subCategories?.forEach {
                    val subCategoryId = it.id
                    if (subCategoryId != productSubCategoryId) return@forEach
                    // Deselects the first subcategory before selecting the matched one; other
                    // subcategories keep their selected flag. The index is in range because
                    // forEach only runs when the list has items.
                    category.subCategories!![0].selected = false
                    it.selected = true
                    // With no product requested, the refresh makes the product list show the newly
                    // selected subcategory.
                    if (productId == 0) {
                        intent.putExtra("productCategoryId", 0)
                        refresh()
                        return@postDelayed
                    }

                    // The matched product goes into the cart at its minimum quantity. If the
                    // subcategory or product is not found, productCategoryId stays set and the
                    // link is tried again on the next categories update.
                    it.products?.forEach { product ->
                        val pId = product.id
                        if (pId == productId) {
                            intent.putExtra("productCategoryId", 0)
                            addProduct(product)
                            refresh()
                            return@postDelayed
                        }
                    }
                }
            }, 1000)
        }
    }

    /**
     * syncWithCart must run first so the redrawn rows show cart instances and their quantities.
     * The checkout bar is shown only when the cart total is above zero.
     */
    fun refresh() {
        syncWithCart()
        binding.content.adapter?.notifyDataSetChanged()
        binding.totalItem.text = Cart.getInstance().size.toString()
        val totalAmount = Cart.getInstance().totalPrice
        // The total is shown right after the rs_symbol string, for example that symbol followed by
        // 450.
        binding.totalAmount.text = "${getString(R.string.rs_symbol)}${totalAmount}"
        if (totalAmount > 0) {
            binding.checkoutContainer.visibility = View.VISIBLE
        } else {
            binding.checkoutContainer.visibility = View.GONE
        }
    }

    // Replaces the listed products with the cart's instances so quantities match
    private fun syncWithCart() {
        // With no cart list there is nothing to sync.
        val cart = Cart.getInstance().productsAsList ?: return
        // A cart product replaces a listed product only when its category id, subcategory id and
        // product id all match. continue@cartLoop stops after the first replacement, so each cart
        // product replaces at most one entry.
        cartLoop@ for (product in cart) {
            for (category in categories) {
                if (product.pCategoryId != category.id) continue
                for (subCategory in category.subCategories ?: continue) {
                    if (product.pSubcategoryId != subCategory.id) continue
                    val products = subCategory.products ?: continue
                    for ((index, p) in products.withIndex()) {
                        val id = p.id
                        if (id != product.id) continue
                        // After this the list entry and the cart entry are the same object, so
                        // quantity changes made from a row apply to the cart's instance.
                        subCategory.products?.set(index, product)
                        continue@cartLoop
                    }
                }
            }
        }
    }

    /**
     * Calls clearQuantity, then calls increaseQuantity minOrderProductLimit times before adding
     * the product to the cart. With a limit of 0 or less the loop does not run.
     */
    fun addProduct(product: ProductsApi.Product) {
        product.clearQuantity()
        for (i in 0 until product.minOrderProductLimit) {
            product.increaseQuantity()
        }
        Cart.getInstance().add(product)
    }

    /**
     * If the quantity drops below the minimum, the product is removed from the cart and its
     * quantity cleared instead of being updated. Example: with a minimum of 2 and a quantity of 2,
     * one decrease removes it.
     */
    fun decreaseProductQuantity(product: ProductsApi.Product) {
        product.decreaseQuantity()
        if (product.quantity < product.minOrderProductLimit) {
            Cart.getInstance().remove(product)
            return product.clearQuantity()
        }
        Cart.getInstance().update(product)
    }

    /**
     * At or above maxOrderProductLimit this shows a toast and leaves the quantity and cart
     * unchanged.
     */
    fun increaseProductQuantity(product: ProductsApi.Product) {
        if (product.quantity >= product.maxOrderProductLimit) {
            Dialogs.showToast(context, "Max order limit reached!")
            return
        }
        product.increaseQuantity()
        Cart.getInstance().update(product)
    }

    /**
     * The menu button stays hidden until the scroll listener shows it. The checkout bar stays
     * hidden until refresh finds a positive total.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.menu.visibility = View.GONE
        binding.menu.setOnClickListener {
            Utility.disableDoubleClick(it)
            // The sheet gets the current categories list, and a tap in it goes to the same
            // scroll-and-select logic as the in-list grid.
            ProductMenuSheet(this, categories, object : ProductMenuSheet.Callback {
                override fun onClickCategory(category: CategoriesApi.Category, position: Int) {
                    this@ProductsActivity.onClickCategory(category, position)
                }
            }).show()
        }
        binding.checkoutContainer.visibility = View.GONE
        binding.checkout.setOnClickListener {
            Utility.disableDoubleClick(it)
            // An empty cart stops checkout with a dialog before the login check.
            if (Cart.getInstance().isEmpty) {
                Utility.getAppDialog(
                    this,
                    "Cart is empty. Add products in cart to proceed"
                ).show()
                return@setOnClickListener
            }
            if (!User.isLoggedIn) {
                // The checkout bar is hidden while the sheet is open and shown again on close.
                // onClose sets it through runOnUiThread, and checkout runs once the OTP is
                // verified.
                LoginSheet(this, object : LoginSheet.Callback {
                    override fun onShow() {
                        binding.checkoutContainer.visibility = View.GONE
                    }

                    override fun onOtpVerified() {
                        checkout()
                    }

                    override fun onClose() {
                        runOnUiThread {
                            binding.checkoutContainer.visibility = View.VISIBLE
                        }
                    }
                }).show()
                return@setOnClickListener
            }
            checkout()
        }
        // The loader stays on and the root stays hidden until both fetches in the coroutine below
        // have returned.
        loader(true)
        binding.root.visibility = View.GONE
        binding.content.adapter = ContentAdapter()
        binding.content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The menu button appears once the first visible row index is 2 or more, that is,
                // past both header rows when both exist. This cast requires the layout to give
                // content a LinearLayoutManager.
                if ((binding.content.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 2) {
                    binding.menu.visibility = View.VISIBLE
                } else {
                    binding.menu.visibility = View.GONE
                }
            }
        })
        // Runs on every categories value: the refresh rebuilds the list first, then the deep link
        // is checked against the new data.
        viewModel.categories.observe(this) {
            refresh()
            processDeepLinking()
        }
        // getBanners and getCategories run one after the other in the lifecycle scope, which is
        // cancelled when the activity is destroyed. The screen is revealed only after both return.
        lifecycle.coroutineScope.launch {
            viewModel.getBanners()
            viewModel.getCategories()
            binding.root.visibility = View.VISIBLE
            loader(false)
        }
        val params = hashMapOf<String, Any>()
        params["Action"] = "Open"
        Analytics.getInstance().trackEvent("PRODUCT_SCREEN", params)
    }

    /**
     * Re-syncs with the Cart singleton on each resume, so cart changes made while this screen was
     * in the background show up.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * The item count is the header rows plus one row per category. Example: 5 categories with both
     * headers gives 7 rows.
     */
    inner class ContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int {
            return categories.size + contentTypes
        }

        override fun getItemViewType(position: Int): Int {
            // The first contentTypes positions are header rows. The banner row comes first only
            // when banners are present.
            if (position >= contentTypes) return TYPE_DETAILS
            return if (position == 0 && viewModel.banners.value?.isNotEmpty() == true) {
                TYPE_BANNER
            } else {
                TYPE_CATEGORIES
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any type other than the two header types gets a category detail row.
            return when (viewType) {
                TYPE_CATEGORIES -> {
                    val binding: RowProductsContentCategoriesBinding =
                        DataBindingUtil.inflate(
                            inflater,
                            R.layout.row_products_content_categories,
                            parent,
                            false
                        )
                    CategoriesHolder(binding)
                }
                TYPE_BANNER -> {
                    val binding: RowProductsContentBannersBinding = DataBindingUtil.inflate(
                        inflater,
                        R.layout.row_products_content_banners,
                        parent,
                        false
                    )
                    BannerHolder(binding)
                }
                else -> {
                    val binding: RowProductCategoryDetailBinding =
                        DataBindingUtil.inflate(
                            inflater,
                            R.layout.row_product_category_detail,
                            parent,
                            false
                        )
                    DetailsHolder(binding)
                }
            }
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // Header rows bind nothing here: their inner adapters are set once in the holder
            // constructors and read data through callbacks.
            val viewType = getItemViewType(position)
            when (viewType) {
                TYPE_DETAILS -> {
                    val detailsHolder = holder as DetailsHolder
                    // Removing the header offset gives the category index, so with 2 headers
                    // adapter position 2 shows categories[0].
                    val category = categories[position - contentTypes]
                    detailsHolder.binding.name.text = category.name
                    // The inner adapters look up their category from this holder's position at
                    // query time, so a reused holder must make them query again.
                    detailsHolder.binding.subCategories.adapter?.notifyDataSetChanged()
                    detailsHolder.binding.products.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The grid adapter reads the activity's categories live, and its taps go to onClickCategory.
     * Items are spaced 18 apart as a grid.
     */
    inner class CategoriesHolder(val binding: RowProductsContentCategoriesBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            binding.categories.adapter =
                CategoriesAdapter(object : CategoriesAdapter.Callback {
                    override fun getCategories(): List<CategoriesApi.Category> {
                        return this@ProductsActivity.categories
                    }

                    override fun onClickCategory(
                        category: CategoriesApi.Category,
                        position: Int
                    ) {
                        this@ProductsActivity.onClickCategory(category, position)
                    }
                })
            binding.categories.addItemDecoration(
                SpacesItemDecoration(18)
                    .applyAsGrid()
            )
        }
    }

    /**
     * Banner clicks are handed to DeepLink.process. The banners LiveData is read with !!; this row
     * is only created when the banner list is non-empty.
     */
    inner class BannerHolder(val binding: RowProductsContentBannersBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            val indicator = CirclePagerIndicatorDecoration()
            indicator.setOffsetFromRecycyler(32)
            // The banner count is given as a lambda, so the indicator reads it when it draws
            // rather than at creation.
            indicator.setInfinite(true) { viewModel.banners.value!!.size }
            binding.banners.addItemDecoration(indicator)
            LinearSnapHelper().attachToRecyclerView(binding.banners)
            binding.banners.adapter = BannersAdapter(object : BannersAdapter.Callback {
                override fun getBanners(): List<Banner> {
                    return viewModel.banners.value!!
                }

                override fun onClickBanner(banner: Banner) {
                    DeepLink(context).process(banner)
                }
            })
        }
    }

    /**
     * Both inner adapters find their category from bindingAdapterPosition minus contentTypes at
     * each call, so one holder can serve whichever category it is bound to. An out-of-range index
     * is caught and treated as empty. Example: position -1 with 2 headers gives index -3.
     */
    inner class DetailsHolder(val binding: RowProductCategoryDetailBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        init {
            binding.subCategories.adapter =
                SubCategoriesAdapter(object : SubCategoriesAdapter.Callback {
                    override val subCategories: List<SubCategoryApi.SubCategory> get() {
                        return try {
                            categories[bindingAdapterPosition - contentTypes].subCategories
                                ?: listOf()
                        } catch (e: IndexOutOfBoundsException) {
                            return listOf()
                        }
                    }

                    // Deselects every subcategory of this row's category, selects the tapped one,
                    // then redraws the whole outer list so the product list switches.
                    override fun onClickSubCategory(subCategory: SubCategoryApi.SubCategory) {
                        try {
                            categories[bindingAdapterPosition - contentTypes].subCategories?.forEach { it.selected = false }
                        } catch (e: IndexOutOfBoundsException) { }
                        subCategory.selected = true
                        this@ProductsActivity.binding.content.adapter?.notifyDataSetChanged()
                    }
                })
            binding.subCategories.addItemDecoration(
                SpacesItemDecoration(14)
                    .horizontal()
            )

            binding.products.adapter =
                ProductsAdapter(object : ProductsAdapter.Callback {
                    // Returns the products of the first selected subcategory that has a non-null
                    // list, or an empty list if none qualifies.
                    override val products: List<ProductsApi.Product> get() {
                        return try {
                            categories[bindingAdapterPosition - contentTypes].subCategories?.forEach {
                                if (it.selected == true) {
                                    if (it.products != null) {
                                        return it.products!!
                                    }
                                }
                            }
                            listOf()
                        } catch (e: IndexOutOfBoundsException) {
                            listOf()
                        }
                    }

                    // Each product action changes the product and cart first, then refresh syncs
                    // the tree and updates the totals.
                    override fun onClickAddProduct(product: ProductsApi.Product) {
                        addProduct(product)
                        refresh()
                    }

                    override fun onClickIncreaseProduct(product: ProductsApi.Product) {
                        increaseProductQuantity(product)
                        refresh()
                    }

                    override fun onClickDecreaseProduct(product: ProductsApi.Product) {
                        decreaseProductQuantity(product)
                        refresh()
                    }

                    // The details sheet sends its actions back to the row handlers for this
                    // product, so they update the cart and refresh just like the row buttons.
                    override fun onClickViewDetails(product: ProductsApi.Product) {
                        ProductDetailsSheet(
                            this@ProductsActivity, product,
                            object : ProductDetailsSheet.Callback {
                                override fun onClickAddToCart() {
                                    onClickAddProduct(product)
                                }

                                override fun onClickIncreaseProduct() {
                                    onClickIncreaseProduct(product)
                                }

                                override fun onClickDecreaseProduct() {
                                    onClickDecreaseProduct(product)
                                }
                            })
                            .show()
                    }
                })
            binding.products.addItemDecoration(CustomDividerItemDecoration(binding.products.context))
        }
    }

    /**
     * View types for ContentAdapter; onCreateViewHolder also treats any unknown type as
     * TYPE_DETAILS.
     */
    companion object {
        const val TYPE_BANNER = 1
        const val TYPE_CATEGORIES = 2
        const val TYPE_DETAILS = 3
    }
}
