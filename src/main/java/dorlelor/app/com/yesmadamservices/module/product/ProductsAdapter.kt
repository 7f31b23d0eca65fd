/*
 * RecyclerView adapter for product rows that reads Callback.products live on each call and keeps
 * no copy of its own. The host must therefore notify the adapter after it changes that list. Taps
 * on add, increase, decrease and details pass the product at the holder's current position to the
 * matching Callback method. Each row shows one of three states: out of stock, a quantity stepper,
 * or an add button.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.graphics.Paint.STRIKE_THRU_TEXT_FLAG
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowProductBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class ProductsAdapter(val callback: Callback) : RecyclerView.Adapter<ProductsAdapter.Holder>() {
    /**
     * Listeners are attached once per holder and look up the position at tap time, so a recycled
     * holder always acts on its current row.
     */
    inner class Holder(val binding: RowProductBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.addToCart.setOnClickListener {
                // If bindingAdapterPosition is NO_POSITION (-1), or the list has shrunk, indexing
                // throws, and the tap is silently ignored.
                try {
                    callback.onClickAddProduct(callback.products[bindingAdapterPosition])
                } catch (_: IndexOutOfBoundsException) {
                }
            }
            binding.increase.setOnClickListener {
                try {
                    callback.onClickIncreaseProduct(callback.products[bindingAdapterPosition])
                } catch (_: IndexOutOfBoundsException) {
                }
            }
            binding.decrease.setOnClickListener {
                try {
                    callback.onClickDecreaseProduct(callback.products[bindingAdapterPosition])
                } catch (_: IndexOutOfBoundsException) {
                }
            }
            binding.viewDetails.setOnClickListener {
                try {
                    callback.onClickViewDetails(callback.products[bindingAdapterPosition])
                } catch (_: IndexOutOfBoundsException) {
                }
            }
        }
    }

    override fun getItemCount() = callback.products.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_product, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val product = callback.products[position]
        val rs = holder.itemView.context.resources.getString(R.string.rs_symbol)
        holder.binding.name.text = product.name.trim()
        holder.binding.price.text = rs + product.price_for_customer
        // The MRP is shown only when it is positive, and it is struck through. Both branches set
        // visibility because holders are reused between rows.
        if (product.mrp > 0) {
            holder.binding.mrp.text = " $rs${product.mrp} "
            holder.binding.mrp.paintFlags = holder.binding.mrp.paintFlags or STRIKE_THRU_TEXT_FLAG
            holder.binding.mrp.visibility = View.VISIBLE
        } else {
            holder.binding.mrp.visibility = View.GONE
        }
        // The guards skip the discount when there is no real markdown, and they avoid dividing by
        // zero. For example, MRP 500 and price 350 give 150 / 500 × 100 = 30, shown as "30% Off".
        if (product.mrp != 0 && product.price_for_customer != 0 && product.price_for_customer < product.mrp) {
            val discount = ((product.mrp - product.price_for_customer).toFloat() / product.mrp.toFloat() * 100f).roundToInt()
            holder.binding.discount.text = "$discount% Off"
            holder.binding.discount.visibility = View.VISIBLE
        } else {
            holder.binding.discount.visibility = View.GONE
        }
        // This is reset first because only the first branch below shows it, and a reused holder
        // may still show it from an earlier row.
        holder.binding.outOfStock.visibility = View.GONE
        // A minimum order limit of zero or less marks the product out of stock.
        if (product.minOrderProductLimit <= 0) {
            holder.binding.addToCart.visibility = View.GONE
            holder.binding.quantityContainer.visibility = View.GONE
            holder.binding.outOfStock.visibility = View.VISIBLE
        } else if (product.quantity >= product.minOrderProductLimit) {
            holder.binding.addToCart.visibility = View.GONE
            holder.binding.quantityContainer.visibility = View.VISIBLE
            holder.binding.quantity.text = product.quantity.toString()
        } else {
            holder.binding.addToCart.visibility = View.VISIBLE
            holder.binding.quantityContainer.visibility = View.GONE
        }
        Utility.setImage(product.httpPath, holder.binding.image)
    }

    interface Callback {
        val products: List<ProductsApi.Product>
        fun onClickAddProduct(product: ProductsApi.Product)
        fun onClickIncreaseProduct(product: ProductsApi.Product)
        fun onClickDecreaseProduct(product: ProductsApi.Product)
        fun onClickViewDetails(product: ProductsApi.Product)
    }
}
