/*
 * Keeps the delivery address on the product checkout screen, taken from the server's default
 * address. It sends the user to the add, update or choose-address screens when that address is
 * missing or incomplete. Construction reports the stored hub id, shows a loading text with pay
 * disabled, then either opens add-address or fetches the default. Each screen it opens uses one of
 * three request codes. The host must pass on onActivityResult, where RESULT_OK for any of these
 * codes fetches the default again, so every successful path ends in onFetchDefaultAddress. The
 * host Callback starts all activities, shows the loader and receives the chosen MyAddress and the
 * pay-enabled state.
 */
package dorlelor.app.com.yesmadamservices.module.product.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.address.AddressesApi;
import dorlelor.app.com.yesmadamservices.module.address.MyAddress;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class AddressManager implements View.OnClickListener {

	/**
	 * The three codes only tell apart which screen was opened; onActivityResult treats them all
	 * the same way.
	 */
	private static final int REQUEST_CHANGE_ADDRESS = 2;
	private static final int REQUEST_ADD_ADDRESS = 3;
	private static final int REQUEST_UPDATE_ADDRESS = 4;

	private final Activity activity;
	private final Callback callback;

	private final TextView vAddress;
	private final AppCompatTextView vChangeAddress;

	/**
	 * One dialog is reused, so repeated errors replace its text instead of stacking new dialogs.
	 */
	private AppDialog mAppDialog;

	private String mHubId = "";
	private final String hubIdOnAddressChange = "";

	/**
	 * Views are looked up in the host activity, so its layout must already hold vAddress and
	 * vChangeAddress. The callback must be non-null here, because onSetHubId is called on it
	 * without a check.
	 */
	private AddressManager(Activity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;

		vAddress = findViewById(R.id.vAddress);
		vChangeAddress = findViewById(R.id.vChangeAddress);
		// OR-ing keeps the existing paint flags and adds only the underline.
		vChangeAddress.setPaintFlags(vChangeAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		vChangeAddress.setOnClickListener(this);
		String hubId = PreferenceHandler.readString(getContext(), "hub_id", "");
		mHubId = hubId;
		callback.onSetHubId(hubId);

		// Pay stays disabled until a default address is set, and only then does the lookup or
		// redirect start.
		setAddressLoading();
		processTempAddress();
	}

	/**
	 * On success the loader is hidden later in onFetchDefaultAddress. On error it is hidden here
	 * and the server message is shown.
	 */
	private void fetchDefaultAddress() {
		if (callback != null) {
			callback.onLoader(true);
		}
		AddressRepository.getInstance(new AddressRepository.Callback() {
			@Override
			public void onDefaultAddress(Address defaultAddress) {
				super.onDefaultAddress(defaultAddress);
				AddressManager.this.onFetchDefaultAddress(defaultAddress);
			}

			@Override
			public void onError(String errorMessage) {
				if (callback != null) {
					callback.onLoader(false);
				}
				showAppDialog(errorMessage);
			}
		}).fetchDefault();
	}

	private Context getContext() {
		return getActivity();
	}

	public static AddressManager init(Activity activity, Callback callback) {
		return new AddressManager(activity, callback);
	}

	/**
	 * The single address is wrapped in a list so the list converter can be reused. If the
	 * conversion gives nothing, the user is sent to add an address under REQUEST_CHANGE_ADDRESS,
	 * and its OK result fetches the default again.
	 */
	private void onFetchDefaultAddress(Address defaultAddress) {
		ArrayList<Address> list = new ArrayList<>();
		list.add(defaultAddress);
		ArrayList<MyAddress> myAddresses = AddressesApi.convertToMyAddresses(list);

		if (myAddresses == null || myAddresses.isEmpty()) {
			Intent intent = new Intent(getContext(), AddAddressActivity.class);
			intent.putExtra("ADDRESS_TYPE", "2");
			intent.putExtra("SCREEN_TYPE", "stock");
			if (callback != null) {
				callback.onLoader(false);
			}
			callback.onStartActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
			return;
		}
		MyAddress defaultMyAddress = myAddresses.get(0);
		// The address is shown and pay is enabled here, before the completeness check below.
		setAddress(defaultAddress, defaultMyAddress);
		// An incomplete address has to be completed before it can be used
		if (TextUtils.isEmpty(defaultMyAddress.getAddressLine1()) || TextUtils.isEmpty(defaultMyAddress.getAddressLine2())) {
			updateAddress(defaultMyAddress);
		} else if (callback != null) {
			callback.onLoader(false);
		}
	}

	/**
	 * When the app has no saved address, the add screen is prefilled from stored location
	 * preferences. Any missing key comes through as an empty string.
	 */
	private void processTempAddress() {
		if (!App.getInstance().isSavedAddress()) {
			Intent intent = new Intent(getContext(), AddAddressActivity.class);
			String addresslatlng = PreferenceHandler.readString(getContext(), "location", "");
			intent.putExtra("SCREEN_TYPE", "CALENDER");
			String lat = PreferenceHandler.readString(getContext(), "lat", "");
			String lng = PreferenceHandler.readString(getContext(), "lng", "");
			String buildingname = PreferenceHandler.readString(getContext(), "BUILDING_NAME", "");
			String streetcly = PreferenceHandler.readString(getContext(), "STREET_COLONY", "");
			intent.putExtra("LOCATION", addresslatlng);
			intent.putExtra("lat", lat);
			intent.putExtra("lng", lng);
			intent.putExtra("BUILDING_NAME", buildingname);
			intent.putExtra("STREET_COLONY", streetcly);
			callback.onStartActivityForResult(intent, REQUEST_ADD_ADDRESS);
		} else {
			if (callback != null) {
				callback.onLoader(true);
			}
			fetchDefaultAddress();
		}
	}

	/**
	 * The display text comes from Address, while the host receives the converted MyAddress.
	 */
	private void setAddress(Address defaultAddress, MyAddress defaultMyAddress) {
		String addressLine1 = defaultAddress.getAddressToDisplay();
		vAddress.setText(addressLine1);

		callback.onSetAddress(defaultMyAddress);
		callback.onSetEnablePay(true);

		if (callback != null) {
			callback.onLoader(false);
		}

	}

	private void setAddressLoading() {
		String addressLine1 = "Loading Address...";
		vAddress.setText(addressLine1);
		callback.onSetEnablePay(false);
	}

	/**
	 * The update screen is prefilled with the current id, landmark and both address lines, and the
	 * loader is hidden before leaving.
	 */
	private void updateAddress(MyAddress addressData) {
		Intent intent = new Intent(getContext(), AddAddressActivity.class);
		intent.setAction("ACTION_UPDATE_ADDRESS");
		intent.putExtra("addressId", addressData.getSellerAddrId());
		intent.putExtra("landmark", addressData.getLandmark());
		intent.putExtra("BUILDING_NAME", addressData.getAddressLine1());
		intent.putExtra("STREET_COLONY", addressData.getAddressLine2());

		if (callback != null) {
			callback.onLoader(false);
		}
		callback.onStartActivityForResult(intent, REQUEST_UPDATE_ADDRESS);
	}

	public <T extends View> T findViewById(int id) {
		return activity.findViewById(id);
	}

	public Context getActivity() {
		return activity;
	}

	/**
	 * A cancelled screen triggers no fetch, so if no address was set yet, "Loading Address..."
	 * stays and pay remains disabled.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CHANGE_ADDRESS || requestCode == REQUEST_ADD_ADDRESS || requestCode == REQUEST_UPDATE_ADDRESS) {
			if (resultCode == Activity.RESULT_OK) {
				fetchDefaultAddress();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Stops a fast double tap from opening the address list twice.
		Utility.disableDoubleClick(v);
		if (v == vChangeAddress) {
			if (callback != null) {
				callback.onLoader(false);
			}
			Intent intent = new Intent(getContext(), AddressesActivity.class);
			callback.onStartActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
		}
	}

	/**
	 * Resets to the loading state, then asks the repository to make the address the default. On
	 * success the home screen is marked for refresh, and the same handling as a normal fetch runs.
	 */
	public void setAddressAsDefault(String addressId) {
		setAddressLoading();
		callback.onLoader(true);
		AddressRepository.getInstance(new AddressRepository.Callback() {
			@Override
			public void onDefaultAddress(Address defaultAddress) {
				super.onDefaultAddress(defaultAddress);
				HomeFragment.setRefresh(true);
				onFetchDefaultAddress(defaultAddress);
			}

			@Override
			public void onError(String errorMessage) {
				if (callback != null) {
					callback.onLoader(false);
				}
				showAppDialog(errorMessage);
			}
		}).setDefault(addressId);
	}

	/**
	 * String.valueOf turns a null message into the text "null". The dialog is shown only if it
	 * isn't already on screen.
	 */
	public void showAppDialog(String msg) {

		if (mAppDialog == null) {
			mAppDialog = Utility.getAppDialog(getActivity(), "");
		}
		mAppDialog.setMessage(String.valueOf(msg));
		if (!mAppDialog.isShowing())
			mAppDialog.show();
	}

	public interface Callback {
		void onStartActivityForResult(Intent intent, int requestCode);

		void onLoader(boolean show);

		void onSetAddress(MyAddress address);

		void onSetEnablePay(boolean enable);

		void onFinish();

		void goToHome();

		void onSetHubId(String hubId);

		String getCategoryId();
	}
}
