/*
 * Hosts the refer-and-rewards screen. Logged-out users are sent to login and the screen closes;
 * otherwise ReferAndRewardsFragment is loaded into the container. Back navigation depends on the
 * launch intent's action.
 */
package dorlelor.app.com.yesmadamservices.module.refer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.BaseActivity
import dorlelor.app.com.yesmadamservices.core.Utils
import dorlelor.app.com.yesmadamservices.databinding.ActivityReferBinding
import dorlelor.app.com.yesmadamservices.module.user.LoginActivity
import dorlelor.app.com.yesmadamservices.module.user.User

class ReferActivity : BaseActivity<ActivityReferBinding>(R.layout.activity_refer),
    ReferAndRewardsFragment.Callback {

    /**
     * Answers the fragment's Callback with true, so the fragment's toolbar shows its back button.
     */
    override fun showBack(): Boolean {
        return true
    }

    override fun onBack() {
        // A launch that carries the action GO_TO_HOME returns to home instead of only closing this
        // screen.
        if (intent != null && !TextUtils.isEmpty(intent.action) && intent.action == "GO_TO_HOME") {
            Utils.goHome(this)
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning right after finish skips the fragment transaction for logged-out users.
        if (!User.isLoggedIn) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, ReferAndRewardsFragment())
            .commit()
    }
}
