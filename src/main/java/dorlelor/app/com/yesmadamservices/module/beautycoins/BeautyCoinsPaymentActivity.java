/*
 * Checkout screen that lists products in a RecyclerView with a place-order button; placing the
 * order opens the thank-you screen.
 */
package dorlelor.app.com.yesmadamservices.module.beautycoins;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.ItemDecoration;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class BeautyCoinsPaymentActivity extends BaseActivityOld implements View.OnClickListener {
    private View vPlaceOrder;
    private BeautyCoinsPaymentProductsAdapter mProductsAdapter;

    @Override
    public void onClick(View view) {
        // Stops a double tap from opening the thank-you screen twice.
        Utility.disableDoubleClick(view);
        if (view == vPlaceOrder) {
            startActivity(new Intent(this, BeautyCoinsThankYouActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty_coins_payment);
        setUpActionBar();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.addItemDecoration(new ItemDecoration());
        // The adapter is assigned inline and also kept in mProductsAdapter.
        recyclerView.setAdapter(mProductsAdapter = new BeautyCoinsPaymentProductsAdapter());

        vPlaceOrder = findViewById(R.id.vPlaceOrder);
        vPlaceOrder.setOnClickListener(this);
    }
}
