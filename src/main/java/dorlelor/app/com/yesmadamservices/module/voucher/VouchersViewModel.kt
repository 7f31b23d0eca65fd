/*
 * Keeps the voucher screen's state in LiveData and runs repository calls from suspend functions
 * that the caller must launch. getVouchers posts the fetched list, and pay sends the selected
 * voucher with the stored address and locality, then posts a Result message.
 */
package dorlelor.app.com.yesmadamservices.module.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dorlelor.app.com.yesmadamservices.core.Result

class VouchersViewModel: ViewModel() {

    private val repository = VouchersRepository()

    val vouchers: MutableLiveData<List<VouchersApi.Voucher>> = MutableLiveData()
    val selectedVoucher: MutableLiveData<VouchersApi.Voucher> = MutableLiveData()

    val result = MutableLiveData<Result>()

    var address:String?=null
    var locality:String?=null

    init {
        // Starts with an empty list, so observers get a non-null value before any fetch.
        vouchers.value = listOf()
    }

    suspend fun pay(
            paymentSourceId: String?,
            paymentSourceTxnId: String?,
            paymentSourceTxnDate: String?
    ) {
        // selectedVoucher must be set before pay is called, or the !! throws.
        val response = repository.pay(
                paymentSourceId,
                paymentSourceTxnId,
                paymentSourceTxnDate,
                selectedVoucher.value!!.id,
                address,
                locality
                )
        if(response == null) {
            result.postValue(Result(message = "Something went wrong!"))
            return
        }
        result.postValue(Result(message = response.message))
    }

    suspend fun getVouchers() {
        val response = repository.getVouchers()
        // A null list leaves the current value unchanged.
        response.vouchers?.let {
            vouchers.postValue(it)
        }
    }

}
