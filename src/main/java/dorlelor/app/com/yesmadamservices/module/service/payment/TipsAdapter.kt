/*
 * Shows tip amounts as rows, each with a currency symbol and an emoji, and highlights the selected
 * tip. The adapter keeps no list of its own. The count, the row contents and clicks all read
 * callback.getTips(), so getTips must return the same objects on each call for the isSelected
 * flags to persist. A tap clears every flag, sets the tapped tip's flag, redraws the list and then
 * reports the tip.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowTipBinding
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class TipsAdapter(val callback:Callback): RecyclerView.Adapter<TipsAdapter.Holder>() {

    interface Callback {
        fun onClickTip(tip:OrderSummaryApi.ObjectBean.ExtraDetails.Tip)
        fun getTips(): List<OrderSummaryApi.ObjectBean.ExtraDetails.Tip>
    }

    /**
     * Five values passed to Utility.getEmoji and picked by row position.
     */
    private val emoji = listOf<Int>(0x1F604, 0x1F603, 0x1F60D, 0x1F929, 0x1F917)

    /**
     * Only used as scratch during binding; it holds the index chosen for the last bound row.
     */
    private var emojiIndex = 0

    override fun getItemCount(): Int {
        return callback.getTips().size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tip = callback.getTips()[position]
        holder.binding.amount.text = holder.itemView.context.resources.getString(R.string.rs_symbol) + tip.getAmount()

        try {
            // Cycle through the emoji list for rows beyond its length
            emojiIndex =position
            // For example, position 7 with five entries gives index 2.
            if (position>=emoji.size){
                emojiIndex =position%emoji.size
            }

            holder.binding.amount.text = holder.binding.amount.text.toString() + " "+Utility.getEmoji(emoji[emojiIndex])
        }catch (e:ArrayIndexOutOfBoundsException){

        }
        // mutate() gives this row its own drawable state, so setColor and setStroke do not change
        // other rows that share the same background.
        val background = holder.binding.amount.background.mutate() as GradientDrawable

        // Selected tips get a thicker maroon stroke of 3 instead of 2.
        if (tip.isSelected) {
            holder.binding.amount.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.maroon))
            background.setColor(ContextCompat.getColor(holder.itemView.context, R.color.maroon_transparent))
            background.setStroke(3, ContextCompat.getColor(holder.itemView.context, R.color.maroon))
        } else {
            holder.binding.amount.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.black))
            background.setColor(ContextCompat.getColor(holder.itemView.context, R.color.white))
            background.setStroke(2, ContextCompat.getColor(holder.itemView.context, R.color.grey_light))
        }

        // The popular badge always goes on the second row, whatever its amount.
        if (position ==1){
            holder.binding.popular.visibility = View.VISIBLE
        }else{
            holder.binding.popular.visibility =  View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            DataBindingUtil.inflate<RowTipBinding>(LayoutInflater.from(parent.context),R.layout.row_tip,parent,false)
        return Holder(binding)
    }



    inner class Holder(val binding:RowTipBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.amount.setOnClickListener {
                val tipSelect = callback.getTips().get(bindingAdapterPosition)
                // Clearing every tip first leaves only the tapped one selected. The redraw happens
                // before the callback is told.
                callback.getTips().onEach {
                    it.isSelected = false
                }
                tipSelect.isSelected = true
                notifyDataSetChanged()
                callback.onClickTip(tipSelect)
            }
        }
    }

}
