/*
 * Shows each category from Callback.getCategories as an image and a name, colouring the name
 * maroon when its selected flag is set. The list is read again on every count, bind and click, so
 * the caller changes the highlight by flipping selected and rebinding. A tap returns both the
 * category and its adapter position.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowProductCategoriesBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class CategoriesAdapter(
    val callback: Callback
) : RecyclerView.Adapter<CategoriesAdapter.Holder>() {

    override fun getItemCount(): Int = callback.getCategories().count()

    override fun onBindViewHolder(holder: Holder, pos: Int) {
        val category = callback.getCategories()[pos]
        holder.binding.also {
            Utility.setImage(category.httppath, holder.binding.image)
            holder.binding.name.text = category.name
            // Both branches set a colour because holders are recycled; without the else, a row
            // reused from a selected category would stay maroon.
            if (category.selected)
                holder.binding.name.setTextColor(ContextCompat.getColor(holder.binding.name.context, R.color.maroon))
            else holder.binding.name.setTextColor(Color.parseColor("#606060"))
        }
    }

    /**
     * The second parameter is RecyclerView's view type, not a position, and it is unused here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): Holder =
        Holder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.row_product_categories,
                parent, false
            )
        )

    inner class Holder(val binding: RowProductCategoriesBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.also {
                // Position is read at tap time, and an out-of-range one such as -1 during removal
                // throws and the tap is ignored.
                it.categoryContainer.setOnClickListener {
                    try {
                        callback.onClickCategory(callback.getCategories()[bindingAdapterPosition], bindingAdapterPosition)
                    } catch (e: IndexOutOfBoundsException) {}
                }
            }
        }
    }

    interface Callback {
        fun getCategories(): List<CategoriesApi.Category>
        fun onClickCategory(category: CategoriesApi.Category, pos: Int)
    }
}
