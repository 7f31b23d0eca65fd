/*
 * Fetches a wallet redemption policy and shows it in a centred, cancelable dialog whose content
 * stays hidden until the fetch succeeds. The request starts in the constructor, in a coroutine
 * bound to the activity's lifecycle, while the activity's loader is shown. A successful response
 * with at least one booking amount fills the heading, the subheading and the list, then reveals
 * the content. Any other outcome shows a generic error dialog and dismisses this one.
 * AmountsAdapter renders the shared amounts field, which must be set before the adapter is
 * attached.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld
import dorlelor.app.com.yesmadamservices.databinding.DialogWalletRedemptionPolicyBinding
import dorlelor.app.com.yesmadamservices.databinding.RowWalletRedemptionPolicyAmountBinding

class WalletRedemptionPolicyDialog(val activity: BaseActivityOld): Dialog(activity, R.style.dialog) {

    private val binding = DataBindingUtil.inflate<DialogWalletRedemptionPolicyBinding>(
        LayoutInflater.from(activity),
        R.layout.dialog_wallet_redemption_policy,
        null,
        false
    )

    private var amounts: List<Amount> = emptyList()

    init {
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setGravity(Gravity.CENTER)
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setCancelable(true)
        setCanceledOnTouchOutside(true)

        setContentView(binding.root)

        // Hidden so the user never sees an empty heading and list while the request is running.
        binding.root.visibility = View.GONE

        // Launched at construction, so the fetch starts even if show() is never called.
        activity.lifecycle.coroutineScope.launch {

            activity.loader(true)

            val response = try {
                PaymentRepository().fetchWalletRedemptionPolicy()
            } catch (e: CancellationException) {
                // Rethrown so that cancelling the lifecycle scope stops the coroutine instead of
                // taking the error path.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes null and takes the error branch below.
                null
            }

            // All four checks must pass; a "success" status with an empty bookingAmounts list
            // still goes to the error branch.
            if (null != response && "success" == response.status && null != response.`object`.bookingAmounts && response.`object`.bookingAmounts.isNotEmpty()) {

                binding.heading.setText(response.`object`.heading)
                // "_" in the texts is a placeholder for the currency symbol
                binding.subHeading.setText(response.`object`.subheading.replace("_", activity.getString(R.string.rs_symbol)))
                // Must be assigned before the adapter is attached, because getItemCount and
                // onBindViewHolder read this list.
                amounts = response.`object`.bookingAmounts

                binding.amounts.adapter = AmountsAdapter()
                binding.root.visibility = View.VISIBLE

                activity.loader(false)

            } else {

                activity.loader(false)
                activity.dialog(activity.getString(R.string.something_went_wrong))
                dismiss()
            }
        }
    }

    inner class AmountsAdapter: RecyclerView.Adapter<AmountsAdapter.Holder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {

            val binding = DataBindingUtil.inflate<RowWalletRedemptionPolicyAmountBinding>(
                LayoutInflater.from(parent.getContext()),
                R.layout.row_wallet_redemption_policy_amount,
                parent,
                false
            )

            return Holder(binding)
        }

        override fun getItemCount(): Int {
            return amounts.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {

            val amount = amounts.get(position)
            // Each underscore becomes the currency symbol, so "_500" shows as that symbol followed
            // by 500.
            holder.binding.bookingAmount.setText(amount.key.replace("_", activity.getString(R.string.rs_symbol)))
            holder.binding.walletAmount.setText(amount.value.replace("_", activity.getString(R.string.rs_symbol)))
        }

        inner class Holder: RecyclerView.ViewHolder {

            val binding: RowWalletRedemptionPolicyAmountBinding

            constructor(binding: RowWalletRedemptionPolicyAmountBinding): super(binding.root) {
                this.binding = binding
            }

        }
    }

    /**
     * Every field has a default, so an instance can be built with no arguments.
     */
    data class PolicyApi(
        val message: Any = Any(),
        val `object`: Details = Details(),
        val object2: Any = Any(),
        val status: String = "",
        val status_code: Int = 0,
        val token: Any = Any()
    )

    data class Details(
        val bookingAmounts: List<Amount> = listOf(),
        val heading: String = "",
        val subheading: String = ""
    )

    data class Amount(
        val key: String = "",
        val value: String = ""
    )
}
