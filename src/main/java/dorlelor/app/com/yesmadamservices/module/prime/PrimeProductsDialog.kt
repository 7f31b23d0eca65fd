/*
 * Shows a centred, dismissible dialog that lists free products with a struck-through MRP and a
 * savings line. The constructor inflates the layout, applies the window settings, fills in the
 * note and savings text, and attaches the inner adapter. The adapter uses the same freeProducts
 * list for its item count and for each row.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.DialogPrimeProductsBinding
import dorlelor.app.com.yesmadamservices.databinding.RowPrimeProductsBinding
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration
import dorlelor.app.com.yesmadamservices.module.product.ProductsApi
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class PrimeProductsDialog(context: Context,
                          val totalAmount: Int,
                          val freeProducts: List<FreeProduct>,
                          val note: String
) : Dialog(context, R.style.dialog) {

    private val binding = DataBindingUtil
            .inflate<DialogPrimeProductsBinding>(LayoutInflater.from(context),
                    R.layout.dialog_prime_products, null, false)

    init {
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(binding.root)

        with(binding){
            // The qualified receiver is needed because, inside with(binding), a bare note would
            // resolve to the binding's note view.
            note.text = this@PrimeProductsDialog.note

            // A total below 1, such as 0 or a negative amount, hides the savings line, though its
            // text is still filled in below.
            if( totalAmount < 1){
               totalSavings.visibility = View.GONE
            }

            // The total is formatted into the string resource, and the result is parsed as HTML so
            // its markup renders as styled text.
            totalSavings.text = Html.fromHtml(
                    context.resources.getString(R.string.prime_products_savings).format(this@PrimeProductsDialog.totalAmount))

            products.adapter = ProductsAdapter()
            val maxSpace = (8)
            products.addItemDecoration(SpacesItemDecoration(maxSpace))
        }
    }

    inner class ProductsAdapter : RecyclerView.Adapter<ProductsAdapter.Holder>() {
        override fun getItemCount() = freeProducts.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val freeProduct = freeProducts[position]
            val product: ProductsApi.Product = freeProduct.product
            val rs = holder.itemView.resources.getString(R.string.rs_symbol)

            with(holder.binding) {

                name.text = product.name.toString()
                // The rupee-symbol string fills the %1s slot and the MRP is appended after it, so
                // an MRP of 499 shows as the symbol followed by 499.
                mrp.text = "%1s${product.mrp}".format(rs)
                Utility.setImage(product.httpPath, image)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding = DataBindingUtil.inflate<RowPrimeProductsBinding>(LayoutInflater.from(parent.context), R.layout.row_prime_products, parent, false)

            return Holder(binding)
        }

        inner class Holder(val binding: RowPrimeProductsBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                with(binding) {
                    // The flag is OR-ed in once per holder rather than in onBindViewHolder, so a
                    // recycled row keeps the strike-through across later binds.
                    mrp.paintFlags = mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            }
        }
    }
}
