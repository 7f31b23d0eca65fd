/*
 * Exposes the wallet balance and expiry date as LiveData. fetchWallet waits for the repository and
 * sets both values with setValue, so it must run on the main thread.
 */
package dorlelor.app.com.yesmadamservices.module.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dorlelor.app.com.yesmadamservices.module.user.UserRepository

class WalletViewModel : ViewModel() {
    val balance = MutableLiveData<Int>()
    val expiryDate = MutableLiveData<String>()
    private val repository = UserRepository()

    suspend fun fetchWallet() {
        val result = repository.fetchWallet()
        balance.value = result.wallet.balance
        expiryDate.value = result.wallet.expiryDate
    }
}
