/*
 * Screen that shows PrimeHistoryFragment inside fragment_container, below the action bar that
 * setUpActionBar prepares.
 */
package dorlelor.app.com.yesmadamservices.module.prime

import android.os.Bundle
import dorlelor.app.com.yesmadamservices.R
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld

class PrimeHistoryActivity : BaseActivityOld() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prime_history)
        setUpActionBar()
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, PrimeHistoryFragment())
                .commit()
        }
    }
}
