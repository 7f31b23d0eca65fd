/*
 * Shows a list of plans in a RecyclerView and reads that list through Callback.getPlans() on every
 * count, bind and click, so the adapter keeps no copy of its own. Each row shows the period, the
 * price, the struck-through MRP and the discount, and a tick marks any plan whose selected flag is
 * set. Tapping a row makes it the selected plan, redraws the list and reports the plan to
 * onClickPlan. Tapping the underlined details link opens a PrimeProductsDialog for that row's
 * plan.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.databinding.RowPrimePlanBinding
import dorlelor.app.com.yesmadamservices.module.service.BulletsAdapter
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class PlansAdapter(val callback: Callback) : RecyclerView.Adapter<PlansAdapter.Holder>() {

    override fun getItemCount(): Int {
        return callback.getPlans().size
    }

    override fun onBindViewHolder(holder: Holder, i: Int) {
        val plan = callback.getPlans()[i]
        val str = holder.itemView.resources.getString(R.string.rs_symbol)
        // For example, duration 3 with durationType "Months" shows "3 Months".
        holder.binding.timePeriod.text = "${plan.duration} ${plan.durationType}"
        holder.binding.price.text = str + plan.amount
        holder.binding.mrp.text = str + plan.mrp
        holder.binding.discount.text = str + plan.discount
        if (plan.selected) {
            holder.binding.tick.setImageResource(R.drawable.ic_tick_in_maroon_circle)
        } else {
            holder.binding.tick.setImageResource(R.drawable.bg_rectangle_round_stroke_grey)
        }

        // The lambda reads descriptionList each time BulletsAdapter asks for it, and the adapter
        // that setTextSize(10) returns is the one attached to the row.
        val adapter = BulletsAdapter { plan.descriptionList }
        holder.binding.bullets.adapter = adapter.setTextSize(10)

        // Only the second plan is marked as recommended
        holder.binding.recommended.visibility = if (i == 1) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): Holder {
        val binding: RowPrimePlanBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.row_prime_plan, parent, false
        )
        return Holder(binding)
    }

    inner class Holder(val binding: RowPrimePlanBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Rows start with the badge hidden, and onBindViewHolder then shows it at position 1
            // only.
            binding.recommended.visibility = View.GONE
            binding.productDetails.paintFlags =
                binding.productDetails.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.mrp.paintFlags = binding.mrp.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            binding.root.setOnClickListener { view ->
                try {
                    // bindingAdapterPosition is -1 when the holder is no longer bound, so the
                    // lookup throws IndexOutOfBoundsException and the catch drops the tap.
                    val purchasePlan = callback.getPlans()[bindingAdapterPosition]

                    for (plan in callback.getPlans()) {
                        // Selection is matched by id, so every plan that shares the tapped id is
                        // selected and all the others are cleared.
                        plan.selected = plan.id == purchasePlan.id
                    }

                    // The whole list is redrawn because the row that was ticked before must also
                    // change its image.
                    notifyDataSetChanged()
                    callback.onClickPlan(purchasePlan)
                } catch (e: IndexOutOfBoundsException) {
                }
            }

            binding.productDetails.setOnClickListener { view: View? ->
                Utility.disableDoubleClick(
                    view
                )
                try {
                    val purchasePlan = callback.getPlans()[bindingAdapterPosition]

                    PrimeProductsDialog(
                        binding.productDetails.context,
                        purchasePlan.productWorth,
                        purchasePlan.freeProducts,
                        purchasePlan.productNote
                    ).show()
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }
    }

    /**
     * The implementer owns the plan list, and getPlans() should return the same list each time,
     * because clicks set the selected flags on it.
     */
    interface Callback {
        fun getPlans(): List<Plan>

        fun onClickPlan(plan: Plan)
    }
}
