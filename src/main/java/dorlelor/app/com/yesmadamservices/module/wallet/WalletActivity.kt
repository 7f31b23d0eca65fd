/*
 * Shows the wallet balance and expiry date, and sends signed-out users to the login screen each
 * time the screen resumes. onCreate wires the toolbar and refer buttons and observes the view
 * model's two LiveData values. For a signed-in user, onResume hides the content, shows the loader,
 * waits for fetchWallet, then shows the content again. The views change only through those
 * observers.
 */
package dorlelor.app.com.yesmadamservices.module.wallet

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.databinding.ActivityWalletBinding
import dorlelor.app.com.yesmadamservices.module.refer.ReferActivity
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.User
import dorlelor.app.com.yesmadamservices.utitlity.Utility

class WalletActivity : BaseActivity<ActivityWalletBinding>(R.layout.activity_wallet) {
    private val viewModel by viewModels<WalletViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.title.text = "Wallet"

        binding.toolbar.back.setOnClickListener { finish() }
        binding.refer.setOnClickListener {
            Utility.disableDoubleClick(it)
            startActivity(Intent(this, ReferActivity::class.java))
        }

        // A negative balance leaves the layout's existing text untouched; 250 shows as the rs_symbol
        // string followed by "250/-".
        viewModel.balance.observe(this) {
            if (it >= 0) {
                binding.walletBalance.text = "${getString(R.string.rs_symbol)}$it/-"
            }
        }
        viewModel.expiryDate.observe(this) {
            // A null or empty expiry date keeps whatever text the layout already shows.
            if (!it.isNullOrEmpty()) {
                binding.expiryDate.text = it
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!User.isLoggedIn) {
            val intent = Intent(context!!, LoginActivity::class.java)
            // The login screen receives "Wallet" under the "screen" extra.
            intent.putExtra("screen", "Wallet")
            startActivity(intent)
        } else {
            lifecycleScope.launch {
                binding.root.visibility = View.GONE
                loader(true)
                // This suspends until the repository returns; the values it sets reach the
                // observers in onCreate before the content is made visible.
                viewModel.fetchWallet()
                binding.root.visibility = View.VISIBLE
                loader(false)
            }
        }
    }
}
