package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.os.Bundle;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;

/**
 * Confirmation shown after an order is placed on BeautyCoinsPaymentActivity.
 */
public class BeautyCoinsThankYouActivity extends BaseActivityOld {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_coins_thank_you);
        setUpActionBar();
    }
}
