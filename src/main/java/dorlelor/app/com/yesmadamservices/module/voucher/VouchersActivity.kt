/*
 * Lists vouchers, lets the user pick one and pays for it through PayTmPayment, with
 * VouchersViewModel holding the list, the selection and the outcome. LiveData observers drive the
 * screen: selectedVoucher shows or hides the pay bar, vouchers refreshes the list and result ends
 * the loader with a dialog. The pay path runs from the pay button through processVoucher, then an
 * address screen for type 1 vouchers, then paytm, and on success viewModel.pay. The adapter reads
 * viewModel.vouchers directly instead of keeping its own copy.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.misc.PayTmPayment
import dorlelor.app.com.yesmadamservices.databinding.ActivityVouchersBinding
import dorlelor.app.com.yesmadamservices.databinding.RowVouchersBinding
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class VouchersActivity : BaseActivity<ActivityVouchersBinding>(R.layout.activity_vouchers) {

    private val viewModel by viewModels<VouchersViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pay bar stays hidden until the selectedVoucher observer below sees a non-null
        // voucher.
        binding.payContainer.visibility = View.GONE
        binding.pay.setOnClickListener {
            Utility.disableDoubleClick(it)
            it.visibility = View.GONE
            // The button hides at once and comes back 3000 ms later, and only then does
            // processVoucher run, so a tap starts payment three seconds after it.
            it.postDelayed({ it.visibility = View.VISIBLE; processVoucher() }, 3000)
        }
        viewModel.selectedVoucher.observe(this) {
            if (it == null)
                binding.payContainer.visibility = View.GONE
            else {
                binding.payContainer.visibility = View.VISIBLE
                // A voucher with value 499 gives "Pay " plus the rupee symbol string plus "499".
                binding.pay.text = "Pay ".plus(getString(R.string.rs_symbol)).plus(it.value)
            }
        }
        viewModel.result.observe(this) {
            // Any posted result ends loading, and its message is shown in a dialog.
            loader(false)
            dialog(it.message)
        }
        binding.vouchers.adapter = VouchersAdapter()
        viewModel.vouchers.observe(this) {
            // A full rebind suffices because the adapter reads its rows straight from
            // viewModel.vouchers.
            binding.vouchers.adapter?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, including back from login or the address
        // screen, so the list reloads each time.
        binding.root.visibility = View.GONE
        loader(true)
        // getVouchers is awaited inside the coroutine, so the root becomes visible only after it
        // returns.
        lifecycle.coroutineScope.launch {
            viewModel.getVouchers()
            binding.root.visibility = View.VISIBLE
            loader(false)
        }
    }

    private fun paytm() {
        // A guest is sent to login and no payment starts, so the pay button must be tapped again
        // afterwards.
        if (!User.isLoggedIn) {
            startActivity(Intent(this@VouchersActivity, LoginActivity::class.java))
            return
        }
        viewModel.selectedVoucher.value?.let { voucher ->
            PayTmPayment(this).of(voucher.value).begin(object : PayTmPayment.Callback() {
                override fun onPayTmSuccess(orderId: String, transactionId: String, transactionDate: String, amount: Int) {
                    // loader(false) waits until the suspending pay call has finished.
                    lifecycle.coroutineScope.launch {
                        viewModel.pay(orderId, transactionId, transactionDate)
                        loader(false)
                    }
                }

                override fun onPayTmError(message: String) {
                    loader(false)
                    // The error dialog is posted 100 ms after the loader is hidden.
                    binding.pay.postDelayed({
                        dialog(message)
                    }, 100)
                }
            })
        }
    }

    fun processVoucher() {
        // With no selection nothing happens; type 1 first collects an address, and other types go
        // straight to payment.
        viewModel.selectedVoucher.value?.let { voucher ->
            if (voucher.type == 1) // voucher needs a delivery address
                addressLauncher.launch(Intent(context, VoucherAddressActivity::class.java))
            else
                paytm()
        }
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    private val addressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        when (activityResult.resultCode) {
            // Only RESULT_OK with data continues; any other result leaves the selection and starts
            // nothing.
            Activity.RESULT_OK -> {
                activityResult.data?.let { intent ->
                    viewModel.address = intent.getStringExtra("KEY_ADDRESS")
                    viewModel.locality = intent.getStringExtra("KEY_LOCALITY")
                    paytm()
                }
            }
        }
    }

//------------------------ vouchers adapter --------------------------------------

    inner class VouchersAdapter : RecyclerView.Adapter<VouchersAdapter.Holder>() {

        inner class Holder(val binding: RowVouchersBinding) : RecyclerView.ViewHolder(binding.root) {
            init {
                binding.buyNow.setOnClickListener {
                    Utility.disableDoubleClick(it)
                    // bindingAdapterPosition maps this holder to its row in the view model list.
                    val voucher = viewModel.vouchers.value!![bindingAdapterPosition]
                    viewModel.selectedVoucher.value = voucher
                    // Clears every flag, then marks the rows whose id matches, so tapping row 2
                    // after row 0 moves the highlight to row 2.
                    viewModel.vouchers.value?.forEach {
                        it.selected = false
                        if (it.id == voucher.id)
                            it.selected = true
                    }
                    notifyDataSetChanged()
                }
                binding.viewDetails.setOnClickListener {
                    Utility.disableDoubleClick(it)
                    val voucher = viewModel.vouchers.value!![bindingAdapterPosition]
                    VoucherPaymentSheet(this@VouchersActivity, voucher, object : VoucherPaymentSheet.Callback {
                        override fun onClickPay() {
                            // The click selects the sheet's voucher through the buyNow listener
                            // before processVoucher reads selectedVoucher.
                            binding.buyNow.performClick() // the sheet's voucher is the one paid for
                            processVoucher()
                        }
                    }).show()
                }
            }
        }

        override fun getItemCount() = viewModel.vouchers.value!!.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_vouchers, parent, false) as RowVouchersBinding)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val voucher = viewModel.vouchers.value!![position]
            // Recycled holders are reused, so an image is set or cleared on every bind to avoid
            // showing an earlier row's picture.
            voucher.imagePath?.let {
                Utility.setImage(it, holder.binding.image)
            }
            if (voucher.imagePath == null)
                holder.binding.image.setImageDrawable(null)

            // The selected row gets a maroon stroke, and the background is reset to null for the
            // other rows.
            holder.binding.voucherContainer.background = if (voucher.selected) getDrawable(R.drawable.rectangle_stroke_maroon_1dp) else null
        }
    }
}
