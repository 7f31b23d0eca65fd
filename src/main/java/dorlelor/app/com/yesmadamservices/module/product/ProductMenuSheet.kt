/*
 * Bottom-sheet dialog that lists the given categories in a RecyclerView through CategoriesAdapter.
 * Picking a category closes the sheet and passes the category and its position to Callback, while
 * the close button, back press or a tap outside just dismiss it. The adapter reads the
 * constructor's list directly, so the sheet keeps no copy of its own.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.SheetProductMenuBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration

class ProductMenuSheet(
    context: Context,
    val categories: List<CategoriesApi.Category>,
    val callback: Callback
) : BottomSheetDialog(context, R.style.bottom_sheet) {

    private val binding = DataBindingUtil.inflate<SheetProductMenuBinding>(
        LayoutInflater.from(context), R.layout.sheet_product_menu, null, false
    )

    init {
        this.binding.also {

            window?.setGravity(Gravity.CENTER)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // The title feature has to be removed before setContentView adds content.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(this.binding.root)
            this.setCanceledOnTouchOutside(true)
            this.setCancelable(true)

            this.initCategories()

            this.binding.close.setOnClickListener {
                this.dismiss()
            }
        }
    }

    /**
     * Runs once from init; calling it again would stack a second spacing decoration, since
     * RecyclerView keeps every decoration added.
     */
    private fun initCategories() {
        this.binding.also {
            it.categories.adapter = CategoriesAdapter(object : CategoriesAdapter.Callback {
                override fun getCategories(): List<CategoriesApi.Category> = this@ProductMenuSheet.categories
                override fun onClickCategory(category: CategoriesApi.Category, pos: Int) {
                    // The sheet is dismissed before forwarding, so the callback runs with the menu
                    // already closing.
                    this@ProductMenuSheet.dismiss()
                    this@ProductMenuSheet.callback.onClickCategory(category, pos)
                }
            })
            it.categories.addItemDecoration(SpacesItemDecoration(18).applyAsGrid())
        }
    }

    interface Callback {

        fun onClickCategory(category: CategoriesApi.Category, pos: Int)
    }
}
