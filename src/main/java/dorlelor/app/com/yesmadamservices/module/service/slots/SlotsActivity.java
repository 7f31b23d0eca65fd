package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.databinding.ActivitySlotsBinding;
import dorlelor.app.com.yesmadamservices.module.address.MyAddress;
import dorlelor.app.com.yesmadamservices.module.appointment.AppointmentDate;
import dorlelor.app.com.yesmadamservices.module.prime.PrimePlansActivity;
import dorlelor.app.com.yesmadamservices.module.service.payment.PaymentActivity;

/**
 * Booking step after the cart summary: the address (AddressManager), then the date and time
 * (SlotsManager), then the order check (CheckoutManager), then payment, through the Prime offer
 * when the user may join Prime. Extras: CATID/catId, MAIN_CATEGORY_ID, subHeadingId and the
 * consultation keys, all handed on to payment.
 */
public class SlotsActivity extends BaseActivityOld implements SlotsManager.Callback, CheckoutManager.Callback, AddressManager.Callback {

    public ActivitySlotsBinding binding;
    private SlotsManager slotsManager;
    private CheckoutManager checkoutManager;
    private AddressManager addressManager;
    private String mHubId = "";
    private String mAddressId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_slots);
        setUpActionBar(R.drawable.toolbar_back);

        slotsManager = SlotsManager.init(this, this);
        checkoutManager = CheckoutManager.init(this, this);
        // Last: it starts loading the address at once, and the address starts the dates.
        addressManager = AddressManager.init(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        addressManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getCategoryId() {
        String catId = getIntent().getStringExtra("catId");
        return TextUtils.isEmpty(catId) ? getIntent().getStringExtra("CATID") : catId;
    }

    @Override
    public String getMainCategoryId() {
        return getIntent().getStringExtra("MAIN_CATEGORY_ID");
    }

    @Override
    public String getHubId() {
        return mHubId;
    }

    @Override
    public String getAddressId() {
        return mAddressId;
    }

    @Override
    public String getSubHeadingId() {
        return getIntent().getStringExtra("subHeadingId");
    }

    @Override
    public void onLoader(boolean is) {
        loader(is);
    }

    @Override
    public void onSelectSlot(AppointmentDate appointmentDate, SlotTimingApi.Slot.SlotTime time) {
        checkoutManager.setSlot(appointmentDate, time);
    }

    @Override
    public void onClickCheckout() {
        // Prices the slot first; onProcessSlotCheckout follows once the transport charge is agreed.
        slotsManager.processCheckout();
    }

    @Override
    public void onProcessSlotCheckout() {
        checkoutManager.processCheckout();
    }

    @Override
    public void onCheckout(boolean status) {
        Intent intent;
        if (status) {
            // Prime is offered first; it goes on to payment with these extras.
            intent = new Intent(getContext(), PrimePlansActivity.class);
            intent.putExtra(PrimePlansActivity.SKIP, true);
        } else {
            intent = new Intent(getContext(), PaymentActivity.class);
        }
        intent.putExtras(getIntent());
        intent.putExtra("catId", getCategoryId());
        intent.putExtra("BOOKING_DATE_AND_TIME", checkoutManager.getBookingDateAndTime());
        startActivity(intent);
    }

    @Override
    public void onStartActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSetAddress(MyAddress address) {
        mAddressId = address.getSellerAddrId();
        if (!TextUtils.isEmpty(address.getHubId())) {
            mHubId = address.getHubId();
        }
        slotsManager.fetchDates();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void onSetHubId(String hubid) {
        mHubId = hubid;
    }

    @Override
    public void goToHome() {
        goHome();
    }
}
