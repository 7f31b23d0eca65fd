/*
 * Bottom-sheet dialog for one product: image, name, a dotted description, price with struck MRP
 * and discount, and a cart area that is out of stock, an Add to cart button or a quantity stepper.
 * Each cart button only calls the Callback and then reruns setDetails, which re-reads the same
 * product object, so any quantity change the callback makes to it shows at once. The description
 * is built once in init; setDetails rebuilds price and cart state each time.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.content.Context
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.SheetProductDetailsBinding
import dorlelor.app.com.yesmadamservices.misc.VerticalImageSpan
import dorlelor.app.com.yesmadamservices.utitlity.Utility
import kotlin.math.roundToInt

class ProductDetailsSheet(
    context: Context,
    val product: ProductsApi.Product,
    val callback: Callback
) : BottomSheetDialog(context, R.style.bottom_sheet) {

    private val binding = DataBindingUtil.inflate<SheetProductDetailsBinding>(
        LayoutInflater.from(context), R.layout.sheet_product_details, null, false
    )

    init {
        this.binding.also {

            window?.setGravity(Gravity.CENTER)
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

            // The no-title feature must be requested before setContentView, since Android refuses
            // feature requests once content is added.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(this.binding.root)

            this.binding.close.setOnClickListener {
                this.dismiss()
            }

            this.binding.addToCart.setOnClickListener {
                this.callback.onClickAddToCart()
                this.setDetails()
            }

            this.binding.increase.setOnClickListener {
                this.callback.onClickIncreaseProduct()
                this.setDetails()
            }

            this.binding.decrease.setOnClickListener {
                this.callback.onClickDecreaseProduct()
                this.setDetails()
            }

            Utility.setImage(this.product.httpPath, it.image)

            it.name.text = this.product.name

            when (TextUtils.isEmpty(this.product.shortDescription)) {
                true -> it.description.visibility = View.GONE
                else -> {

                    val builder = SpannableStringBuilder()

                    // Kotlin's Regex.split with limit 0 keeps trailing empty pieces, so a
                    // description ending in a newline gets a last dot with no text.
                    val descriptions = "\n".toRegex().split(this.product.shortDescription, 0).toTypedArray()

                    // Each line gets a leading dot image span
                    descriptions.forEach { description ->
                        builder.append(" ")
                        // For the lines A and B: the space at index 0 gets the dot, two spaces and
                        // A plus a newline bring the length to 5, so the next dot sits on the
                        // space at index 5.
                        val point = builder.length - 1
                        builder.append("  ")
                        builder.append("${description}\n")
                        builder.setSpan(VerticalImageSpan(context, R.drawable.ic_dot_black), point, point + 1, 0)
                    }

                    it.description.text = builder
                    it.description.visibility = View.VISIBLE
                }
            }

            this.setDetails()
        }
    }

    private fun setDetails() {

        val rupees = context.resources.getString(R.string.rs_symbol)

        this.binding.also {

            val price = this.product.price_for_customer
                it.price.text = rupees + price

            val mrp = this.product.mrp

            when {
                mrp > 0 -> {
                    it.mrp.text = " $rupees$mrp "
                    // The padding spaces are struck too, so the line runs past the first and last
                    // characters.
                    it.mrp.paintFlags = it.mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    it.mrp.visibility = View.VISIBLE
                }
                else -> it.mrp.visibility = View.GONE
            }

            when (mrp != 0 && price != 0 && price < mrp) {
                true -> {
                    // The Float cast avoids integer division: MRP 500 and price 400 give 100 / 500
                    // = 0.2, times 100 is 20% Off, where integer math would give 0.
                    it.discount.text = "${((mrp - price).toFloat() / mrp * 100).roundToInt()}% Off"
                    it.discount.visibility = View.VISIBLE
                }
                else -> it.discount.visibility = View.GONE
            }

            // Reset first so only the out-of-stock branch needs to turn it on.
            it.outOfStock.visibility = View.GONE

            // A limit of zero or below means out of stock; a quantity at or above the limit shows
            // the stepper; otherwise only Add to cart shows. With limit 2, quantity 1 shows the
            // button and quantity 2 shows the stepper reading 2.
            if (this.product.minOrderProductLimit <= 0) {
                it.addToCart.visibility = View.GONE
                it.quantityContainer.visibility = View.GONE
                it.outOfStock.visibility = View.VISIBLE
            } else if (this.product.quantity >= this.product.minOrderProductLimit) {
                it.addToCart.visibility = View.GONE
                it.quantityContainer.visibility = View.VISIBLE
                it.quantity.text = this.product.quantity.toString()
            } else {
                it.addToCart.visibility = View.VISIBLE
                it.quantityContainer.visibility = View.GONE
            }

        }
    }

    interface Callback {

        fun onClickAddToCart()

        fun onClickIncreaseProduct()

        fun onClickDecreaseProduct()
    }
}
