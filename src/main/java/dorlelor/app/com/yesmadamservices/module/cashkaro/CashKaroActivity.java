/*
 * Hosts CashKaroInviteAndEarnFragment in fragment_container.
 */
package dorlelor.app.com.yesmadamservices.module.cashkaro;

import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;

/**
 * CashKaro invite and earn screen, opened from a deep link; the content is
 * CashKaroInviteAndEarnFragment.
 */
public class CashKaroActivity extends BaseActivityOld {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_karo);
        setUpActionBar();
        // The fragment is added only on a fresh start. After recreation, the fragment manager
        // restores the fragment it already holds, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, CashKaroInviteAndEarnFragment.newInstance())
                    .commit();
        }
    }
}
