package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;

/**
 * Redeem screen of beauty coins, opened from BeautyCoinsActivity. No products are offered yet.
 */
public class BeautyCoinsProductsActivity extends BaseActivityOld {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_coins_products);
        setUpActionBar();
    }
}
