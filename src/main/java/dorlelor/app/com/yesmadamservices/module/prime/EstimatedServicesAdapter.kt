/*
 * Shows a fixed row of six numbers, 2 to 12 in steps of two, with 10 selected at the start.
 * Tapping a row marks only that number as selected, sends it through Callback and then rebinds
 * every row. A selected row draws a solid black circle with white text, and the others draw a grey
 * outlined circle with black text. The list and the click handler share state through each item's
 * mutable selected flag.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowEstimatedServiceBinding

class EstimatedServicesAdapter(val callback: Callback) :
    RecyclerView.Adapter<EstimatedServicesAdapter.Holder>() {

    /**
     * Built once per adapter and changed only through selected, so it always holds six items.
     */
    private val estimatedServices: List<EstimatedService> = listOf(2, 4, 6, 8, 10, 12).map {
        EstimatedService(number = it, selected = it == 10)
    }

    interface Callback {
        fun onClickNumber(number: Int)
    }

    data class EstimatedService(
        val number: Int,
        var selected: Boolean,
    )

    override fun getItemCount() = estimatedServices.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val estimatedService = estimatedServices[position]
        holder.binding.number.text = estimatedService.number.toString()
        holder.binding.number.setBackgroundResource(
            if (estimatedService.selected) R.drawable.circle_solid_black
            else R.drawable.circle_stroke_grey
        )
        holder.binding.number.setTextColor(
            if (estimatedService.selected) ContextCompat.getColor(
                holder.itemView.context,
                R.color.white
            )
            else ContextCompat.getColor(holder.itemView.context, R.color.black)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = DataBindingUtil.inflate<RowEstimatedServiceBinding>(
            LayoutInflater.from(parent.context),
            R.layout.row_estimated_service,
            parent,
            false
        )
        return Holder(binding)
    }

    inner class Holder(val binding: RowEstimatedServiceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                // NO_POSITION means the holder is not bound to an item, so the click is dropped
                // instead of indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val estimatedService = estimatedServices[position]
                // Matches by number, so exactly one item stays selected; for example, tapping 4
                // clears 10.
                estimatedServices.forEach { it.selected = estimatedService.number == it.number }
                callback.onClickNumber(estimatedService.number)
                // A full refresh is used because both the old and the new selected rows must be
                // redrawn.
                notifyDataSetChanged()
            }
        }
    }
}
