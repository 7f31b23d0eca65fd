package dorlelor.app.com.yesmadamservices.module.address;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * The bottom sheet of the map screen: the location found, and for a stored address the house
 * number and landmark fields (filled from the BUILDING_NAME and STREET_COLONY extras when an
 * address is updated). Its button saves the address, or shares the location of an order.
 */
public class AddressSheetManager implements View.OnClickListener {

    private final AddAddressActivity mActivity;
    private final Callback mCallback;
    private final BottomSheetBehavior<View> mBehavior;
    private final TextView vLocation;
    private final EditText vHouseNo;
    private final EditText vLandmark;
    private final TextView vContinue;

    public AddressSheetManager(AddAddressActivity activity, Callback callback) {
        mActivity = activity;
        mCallback = callback;

        mBehavior = BottomSheetBehavior.from(activity.findViewById(R.id.vAddressSheet));
        vLocation = activity.findViewById(R.id.vLocation);
        vHouseNo = activity.findViewById(R.id.vHouseNo);
        vLandmark = activity.findViewById(R.id.vLandmark);
        vContinue = activity.findViewById(R.id.vContinue);
        vContinue.setOnClickListener(this);

        if (activity.getIntent() != null) {
            vHouseNo.setText(activity.getIntent().getStringExtra("BUILDING_NAME"));
            vLandmark.setText(activity.getIntent().getStringExtra("STREET_COLONY"));
        }

        // Sharing a location or choosing one for the search needs only the point on the map.
        if (callback.isFetchLocationToShare() || callback.isTemporaryAddress()) {
            vHouseNo.setVisibility(View.GONE);
            vLandmark.setVisibility(View.GONE);
        }
        if (callback.isFetchLocationToShare()) {
            vContinue.setText("Share location");
        } else if (callback.isTemporaryAddress()) {
            vContinue.setText("Confirm location");
        } else {
            vContinue.setText("Save address");
        }
    }

    public void setLocation(String address) {
        vLocation.setText(address);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void collapse() {
        mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        String address = vLocation.getText().toString();
        if (TextUtils.isEmpty(address)) {
            Dialogs.showToast(mActivity, "Please pick your location on the map");
            return;
        }
        if (mCallback.isFetchLocationToShare()) {
            mCallback.onClickShareLocation(address);
            return;
        }
        String houseNo = vHouseNo.getText().toString().trim();
        String landmark = vLandmark.getText().toString().trim();
        // A stored address needs both lines; the checkout screens send an address without them
        // back here to be completed.
        if (!mCallback.isTemporaryAddress() && (TextUtils.isEmpty(houseNo) || TextUtils.isEmpty(landmark))) {
            Dialogs.showToast(mActivity, "Please enter the house number and a landmark");
            return;
        }
        mCallback.onClickContinue(address, houseNo, landmark);
    }

    public interface Callback {
        boolean isFetchLocationToShare();

        boolean isTemporaryAddress();

        void onClickContinue(String address, String houseNo, String landmark);

        void onClickShareLocation(String address);
    }
}
