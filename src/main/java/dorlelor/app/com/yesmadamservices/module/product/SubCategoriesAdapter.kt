/*
 * Adapter for sub-category chips that reads Callback.subCategories live on each call. A tap on a
 * chip's name passes the sub-category at the holder's current position to onClickSubCategory. The
 * chip for a sub-category whose selected flag is set is drawn maroon with white text, and every
 * other chip is grey with black text. Changing which item is selected only shows after the host
 * notifies the adapter.
 */
package dorlelor.app.com.yesmadamservices.module.product

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowProductSubCategoryBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class SubCategoriesAdapter(val callback: Callback) : RecyclerView.Adapter<SubCategoriesAdapter.Holder>() {
    inner class Holder(val binding: RowProductSubCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.name.setOnClickListener {
                // A NO_POSITION (-1) index or a shrunk list throws here, and the tap is ignored.
                try {
                    Utility.disableDoubleClick(it)
                    callback.onClickSubCategory(callback.subCategories[bindingAdapterPosition])
                } catch (_: IndexOutOfBoundsException) {
                }
            }
        }
    }

    override fun getItemCount() = callback.subCategories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_product_sub_category, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val subCategory = callback.subCategories[position]
        holder.binding.name.text = subCategory.name
        // Unselected styling is applied first, so a reused holder that last showed a selected chip
        // is reset before the selected check.
        holder.binding.name.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_solid_grey)
        holder.binding.name.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black))
        if (subCategory.selected) {
            holder.binding.name.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_solid_maroon)
            holder.binding.name.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
        }
    }

    interface Callback {
        val subCategories: List<SubCategoryApi.SubCategory>
        fun onClickSubCategory(subCategory: SubCategoryApi.SubCategory)
    }
}
