/*
 * Shows the payment options as RecyclerView rows, two to pay after the service and three to pay
 * online, and highlights the one the user has chosen. setMode rebuilds the list and greys out any
 * group that is not allowed. It then selects the first enabled mode and reports it to the callback
 * before redrawing. A row tap reselects by name, reports the tapped mode and redraws. The selected
 * and disabled flags live on the Mode objects in the shared modes list, which onBindViewHolder
 * reads.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowPaymentModeBinding

class PaymentModesAdapter(val callback: Callback) :
    RecyclerView.Adapter<PaymentModesAdapter.Holder>() {
    /**
     * This list is rebuilt from scratch by setMode, and its Mode objects hold the only selection
     * state.
     */
    private val modes = arrayListOf<Mode>()

    interface Callback {
        fun onClickMode(mode:Mode)
    }

    init {
        // This runs during construction, so callback.onClickMode already receives Cash After
        // Service before the constructor returns.
        setMode(true, true)
    }

    private fun getCodModes(): ArrayList<Mode> {
        val list = arrayListOf<Mode>()
        // Arguments follow Mode's order: divider, stroke and background colours, then code, source
        // and mode. Each call creates new objects, so their flags start false, and the colour
        // strings must be valid for Color.parseColor.
        list.add(Mode("Cash After Service", R.drawable.ic_cod,"#b9ddad","#006738","#deedd9","1","0","cod", ModeType.COD))
        list.add(Mode("Paytm After Service", R.drawable.ic_paytm,"#b9d0f7","#06306f","#e9f1ff","3","0","paylater", ModeType.COD))
        return list
    }

    private fun getOnlineModes(): ArrayList<Mode> {
        val list = arrayListOf<Mode>()
        list.add(Mode("Pay Using UPI", R.drawable.ic_upi,"#ffd7b7","#c67132","#fff1e6","4","1","upi", ModeType.ONLINE))
        list.add(Mode("Pay Using Paytm", R.drawable.ic_paytm,"#b9d0f7","#06306f","#e9f1ff","2","1","paytm", ModeType.ONLINE))
        list.add(Mode("Credit/Debit Card", R.drawable.ic_card,"#e3c0fc","#916dad","#f6e9ff","0","1","paytm", ModeType.ONLINE))
        return list
    }

    override fun getItemCount(): Int {
        return modes.size
    }

    /**
     * Both groups are always added, after-service modes first. A group that is not allowed stays
     * visible but disabled. For example, setMode(false, true) gives five rows, with the three
     * online ones disabled and Cash After Service selected.
     */
    fun setMode(isOnline: Boolean, isCod: Boolean) {
        modes.clear()
        if(isCod){
            getCodModes().also { modes.addAll(it) }
        }else{
            getCodModes().onEach { it.disabled = true }.also { modes.addAll(it) }
        }
        if(isOnline){
            getOnlineModes().also { modes.addAll(it) }
        }else{
            getOnlineModes().onEach { it.disabled = true }.also { modes.addAll(it) }
        }
        // Only the first enabled mode is selected and reported. If both flags are false, nothing
        // is selected and the callback is not called.
        for(mode in modes){
            if(!mode.disabled){
                mode.selected = true
                callback.onClickMode(mode)
                break;
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val mode = modes[position]
        holder.binding.name.text = mode.name
        holder.binding.icon.setImageResource(mode.icon)
        val background = holder.binding.container.background as GradientDrawable
        if(mode.disabled){
            background.setColor(ContextCompat.getColor(holder.itemView.context,R.color.disable_grey))
            // Selection is cleared on disabled rows while binding, so they never show the stroke
            // or the tick.
            mode.selected = false
            holder.itemView.isEnabled = false
            holder.binding.divider.background = ColorDrawable(holder.itemView.context.resources.getColor(R.color.grey))
        }else{
            background.setColor(Color.parseColor(mode.backgroundColor))
            holder.itemView.isEnabled = true
            holder.binding.divider.background = ColorDrawable(Color.parseColor(mode.dividerColor))
        }

        if (mode.selected) {
            // A stroke width of 1 marks the selected row, and a width of 0 hides the outline while
            // keeping its colour.
            background.setStroke(1, Color.parseColor(mode.strokeColor))
        } else {
            background.setStroke(0, Color.parseColor(mode.strokeColor))
        }
        holder.binding.tick.visibility = if(mode.selected) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            DataBindingUtil.inflate<RowPaymentModeBinding>(LayoutInflater.from(parent.context),R.layout.row_payment_mode,parent,false)
        return Holder(binding)
    }

    inner class Holder(val binding:RowPaymentModeBinding): RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                try {
                    // bindingAdapterPosition is -1 when the row has no adapter position. The
                    // lookup then throws, the catch below swallows it, and the tap is ignored.
                    val mode = modes[bindingAdapterPosition]
                    modes.onEach {
                        // Matching by name relies on each mode name being unique in the list.
                        it.selected = it.name == mode.name
                    }
                    callback.onClickMode(mode)
                    notifyDataSetChanged()
                }catch (e:IndexOutOfBoundsException){

                }
            }
        }
    }
    /**
     * selected and disabled are mutable and are shared by setMode, binding and the click handler.
     * Being a data class, equality also includes these flags.
     */
    data class Mode(val name:String,val icon:Int,val dividerColor:String,val strokeColor:String,val backgroundColor:String,val code:String,val source:String,val mode:String,val type: ModeType, var selected:Boolean = false,var disabled:Boolean = false)
    enum class ModeType{
        ONLINE,COD
    }
}
