/*
 * Resolves and shows the service address for a booking screen, and checks that the address can be
 * served before the flow goes on. When it is built, it reads the stored hub id and then either
 * loads the saved default address or opens the add-address screen. Every screen it opens goes
 * through the host's Callback with one of two request codes. Their results come back through
 * onActivityResult, which sends each one to an eligibility check, a reload, or closing the
 * activity. A successful eligibility check makes the address the default and stores its hub,
 * address id and landmark in App. It then either reloads the address or asks the user to go home
 * with a cleared cart.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.address.AddressesApi;
import dorlelor.app.com.yesmadamservices.module.address.MyAddress;
import dorlelor.app.com.yesmadamservices.module.address.myaddress.AddressesActivity;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.module.service.Cart;
import dorlelor.app.com.yesmadamservices.module.service.HomeCareProductsCart;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

/**
 * Serves as its own click listener, and the constructor registers it only on the change-address
 * link.
 */
public class AddressManager implements View.OnClickListener {

    /**
     * Request code for picking or adding an address. An OK result for it starts
     * checkAddressEligibility.
     */
    private static final int REQUEST_CHANGE_ADDRESS = 2;
    /**
     * Request code for completing an address that lacks a line. Any result other than OK for it
     * closes the host activity.
     */
    private static final int REQUEST_UPDATE_ADDRESS = 4;
    private final Activity activity;
    private final Callback callback;
    private final View vAddressContainer;
    private final TextView vAddress;
    private final AppCompatTextView vChangeAddress;
    /**
     * Hub id read from preferences during construction and passed to the host. It is an empty
     * string when none is stored.
     */
    private String mHubId = "";
    /**
     * Created on first use and reused by showAppDialog, so repeated errors update one dialog
     * instead of stacking new ones.
     */
    private AppDialog mAppDialog;
    /**
     * A separate reused dialog, kept only for the cart-clearing warning in
     * showAddressChangedPopup.
     */
    private AppDialog dialog;
    /**
     * Read from object2 of the eligibility response. It decides whether making the address the
     * default ends with the go-home popup or with reloading the address.
     */
    private boolean moveToHome;

    /**
     * The host layout must already contain vAddressContainer, vAddress and vChangeAddress, and
     * callback must be non-null, because both are used here without checks.
     */
    private AddressManager(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
        vAddressContainer = findViewById(R.id.vAddressContainer);
        // The container stays hidden until setAddress receives a non-empty display address.
        vAddressContainer.setVisibility(View.GONE);
        vAddress = findViewById(R.id.vAddress);
        vAddress.setText("");
        vChangeAddress = findViewById(R.id.vChangeAddress);
        vChangeAddress.setPaintFlags(vChangeAddress.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vChangeAddress.setOnClickListener(this);
        // Assigns the field and passes the same value to the host in one expression.
        callback.onSetHubId(mHubId = PreferenceHandler.readString(getContext(), "hub_id", ""));
        // Runs last so that the views and the listener are ready before any address is shown or
        // any screen is launched.
        processTempAddress();
    }

    /**
     * Sends the address stored in preferences, with the host's category id, to the repository's
     * eligibility check. On success the loader stays on, and the default-address steps that follow
     * turn it off.
     */
    private void checkAddressEligibility() {
        try {
            if (callback != null) {
                callback.onLoader(true);
            }
            // The login state is sent to the server as the text "true" or "false".
            String isLogin;
            if (User.INSTANCE.isLoggedIn()) {
                isLogin = "true";
            } else {
                isLogin = "false";
            }
            String landmark = PreferenceHandler.readString(getContext(), "landmark", "");
            String lat = PreferenceHandler.readString(getContext(), "lat", "");
            String lng = PreferenceHandler.readString(getContext(), "lng", "");
            String googleplaceid = PreferenceHandler.readString(getContext(), "PLACE_ID", "");
            String address = PreferenceHandler.readString(getContext(), "address", "");
            // The address id is read here for the request and read again from preferences after
            // success, when it is made the default.
            final String addressId = PreferenceHandler.readString(getContext(), "addressId", "");

            AddressRepository repository = AddressRepository.getInstance(new AddressRepository.Callback() {
                @Override
                public void onEligibility(String whStatus, JSONObject jsonObject) {
                    super.onEligibility(whStatus, jsonObject);
                    try {
                        // If the response lacks object or object2, optJSONObject returns null and
                        // the next optString or optBoolean throws. The catch below then shows the
                        // invalid-address dialog.
                        if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                            JSONObject jsonObject1 = jsonObject.optJSONObject("object");
                            String hubId = jsonObject1.optString("hubid");
                            // Makes the checked address the default. That call's own callback
                            // reads moveToHome to choose the next step.
                            setAddressAsDefault(PreferenceHandler.readString(getContext(), "addressId", ""));
                            JSONObject jsonObject2 = jsonObject.optJSONObject("object2");
                            moveToHome = jsonObject2.optBoolean("moveToHome");

                        } else {
                            showInvalidAddress();
                        }

                    } catch (Exception e) {
                        Log.exception(e);
                        if (callback != null) {
                            callback.onLoader(false);
                        }
                        showInvalidAddress();
                    }
                }

                @Override
                public void onError(String message) {
                    // When the request fails, the user sees only the message, and confirming it
                    // asks the host to finish.
                    callback.onLoader(false);
                    Utility.getAppDialog(getContext(), message)
                            .setCallback(new AppDialog.Callback() {
                                @Override
                                public void onClickOk() {
                                    super.onClickOk();
                                    callback.onFinish();
                                }
                            }).show();
                }
            });
            repository.isEligible(address, callback.getCategoryId(), addressId, landmark, lat, lng, googleplaceid, isLogin);

        } catch (Exception e) {
            Log.exception(e);
        }
    }

    /**
     * Loads the user's default address and then either shows it or sends the user to add one. Both
     * branches turn the loader off before continuing.
     */
    private void fetchDefaultAddress() {
        AddressRepository.Callback repositoryCallback = new AddressRepository.Callback() {
            @Override
            public void onDefaultAddress(final Address address) {
                super.onDefaultAddress(address);
                ArrayList<Address> addresses = new ArrayList<>();
                addresses.add(address);
                // The single address is wrapped in a list for the converter, so the first result
                // is the same address as a MyAddress.
                ArrayList<MyAddress> myaddresses = AddressesApi.convertToMyAddresses(addresses);
                // If no address could be converted, the add-address screen opens, and its result
                // comes back as REQUEST_CHANGE_ADDRESS.
                if (myaddresses == null || myaddresses.isEmpty()) {
                    Intent intent = new Intent(getContext(), AddAddressActivity.class);
                    intent.putExtra("ADDRESS_TYPE", "2");
                    intent.putExtra("SCREEN_TYPE", "stock");
                    if (callback != null) {
                        callback.onLoader(false);
                    }
                    callback.onStartActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
                } else {
                    MyAddress myAddress = myaddresses.get(0);
                    if (callback != null) {
                        callback.onLoader(false);
                    }
                    setAddress(address, myAddress);

                    // An address with an empty building line or an empty street line is shown and
                    // is also sent for completion. Any result other than OK from that screen
                    // closes the activity in onActivityResult.
                    if (TextUtils.isEmpty(myAddress.getAddressLine1()) || TextUtils.isEmpty(myAddress.getAddressLine2())) {
                        updateAddress(myAddress);
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (callback != null) {
                    callback.onLoader(false);
                }
                showAppDialog(message);
            }
        };
        AddressRepository repository = AddressRepository.getInstance(repositoryCallback);
        repository.fetchDefault();
    }

    private Context getContext() {
        return getActivity();
    }

    /**
     * The only way to create the manager. It starts the address flow at once, so it has to be
     * called after the layout is set.
     */
    public static AddressManager init(Activity activity, Callback callback) {
        return new AddressManager(activity, callback);
    }

    /**
     * Starting point of the address flow, also run again after some OK screen results. Without a
     * saved address, it opens the add-address screen prefilled with the location, coordinates and
     * address lines kept in preferences.
     */
    private void processTempAddress() {
        if (App.getInstance().isSavedAddress()) {
            if (callback != null) {
                callback.onLoader(true);
            }

            fetchDefaultAddress();
        } else {
            Intent intent = new Intent(getContext(), AddAddressActivity.class);
            String location = PreferenceHandler.readString(getContext(), "location", "");
            intent.putExtra("SCREEN_TYPE", "CALENDER");
            String lat = PreferenceHandler.readString(getContext(), "lat", "");
            String lng = PreferenceHandler.readString(getContext(), "lng", "");
            String buildingName = PreferenceHandler.readString(getContext(), "BUILDING_NAME", "");
            String streetColony = PreferenceHandler.readString(getContext(), "STREET_COLONY", "");
            intent.putExtra("LOCATION", location);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);
            intent.putExtra("BUILDING_NAME", buildingName);
            intent.putExtra("STREET_COLONY", streetColony);
            callback.onStartActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
        }
    }

    /**
     * Shows the display text, hides the container when that text is empty, and passes the
     * structured address to the host.
     */
    private void setAddress(Address address, MyAddress myAddress) {
        if (!TextUtils.isEmpty(address.getAddressToDisplay())) {
            vAddressContainer.setVisibility(View.VISIBLE);
        } else {
            vAddressContainer.setVisibility(View.GONE);
        }
        vAddress.setText(address.getAddressToDisplay());
        callback.onSetAddress(myAddress);
    }

    /**
     * Warns that the cart may be cleared. The dialog cannot be dismissed without confirming, and
     * confirming empties both Cart and HomeCareProductsCart before going home. If building or
     * showing the dialog throws, the user goes home with no warning and the carts are not cleared.
     */
    private void showAddressChangedPopup() {
        try {
            if (callback != null) {
                callback.onLoader(false);
            }
            if (dialog == null) {
                dialog = Utility.getAppDialog(getContext(), "It may clear your cart depending on the services available at your location");
            }
            dialog.setMessage("It may clear your cart depending on the services available at your location");
            dialog.setCancelable(false);
            dialog.setCallback(new AppDialog.Callback() {
                @Override
                public void onClickOk() {
                    super.onClickOk();
                    Cart.clearAll();
                    HomeCareProductsCart.getInstance().clear();
                    callback.goToHome();
                }
            });
            // Keeps the reused dialog from being shown twice when the popup is requested again
            // while it is open.
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            if (callback != null) {
                callback.goToHome();
            }
        }
    }

    /**
     * Builds a new non-cancelable dialog on each call, and its only way out is going home.
     */
    private void showInvalidAddress() {
        AppDialog dialog = Utility.getAppDialog(getActivity(), getContext().getString(R.string.inavlid_address));
        dialog.setCancelable(false);
        dialog.setCallback(new AppDialog.Callback() {
            @Override
            public void onClickOk() {
                super.onClickOk();
                callback.goToHome();
            }
        }).show();
    }

    /**
     * Opens the add-address screen in update mode for the given saved address. The landmark fills
     * both the landmark and the LOCATION extras.
     */
    private void updateAddress(MyAddress address) {
        Intent intent = new Intent(getContext(), AddAddressActivity.class);
        intent.setAction("ACTION_UPDATE_ADDRESS");
        intent.putExtra("addressId", address.getSellerAddrId());
        intent.putExtra("landmark", address.getLandmark());
        intent.putExtra("LOCATION", address.getLandmark());
        intent.putExtra("lat", address.getLatitude());
        intent.putExtra("lng", address.getLongitude());
        intent.putExtra("BUILDING_NAME", address.getAddressLine1());
        intent.putExtra("STREET_COLONY", address.getAddressLine2());

        if (callback != null) {
            callback.onLoader(false);
        }

        callback.onStartActivityForResult(intent, REQUEST_UPDATE_ADDRESS);
    }

    public <T extends View> T findViewById(int id) {
        return activity.findViewById(id);
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Results are checked in this order. An accepted address change runs the eligibility check,
     * and an update without OK closes the activity. After that, any other OK result, such as a
     * completed update, runs processTempAddress again. A cancelled change keeps the current
     * address when one is saved and closes the activity when none is.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CHANGE_ADDRESS && resultCode == Activity.RESULT_OK) {
            checkAddressEligibility();
        } else if (requestCode == REQUEST_UPDATE_ADDRESS && resultCode != Activity.RESULT_OK) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (App.getInstance().isSavedAddress() || resultCode == Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_OK) {
                processTempAddress();
            }
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The change-address link opens the saved-address list. An OK result comes back as
        // REQUEST_CHANGE_ADDRESS and is checked for eligibility.
        Utility.disableDoubleClick(v);
        if (v == vChangeAddress) {
            Intent intent = new Intent(getContext(), AddressesActivity.class);
            callback.onStartActivityForResult(intent, REQUEST_CHANGE_ADDRESS);
        }
    }

    /**
     * Asks the repository to make the given address the default. When that succeeds, it stores the
     * hub id, address id and landmark in App and marks the home screen for refresh. If moveToHome
     * is set, the cart-clearing popup follows; otherwise the default address is fetched again to
     * update the display.
     */
    public void setAddressAsDefault(String id) {
        AddressRepository repo = AddressRepository.getInstance(new AddressRepository.Callback() {
            @Override
            public void onDefaultAddress(Address address) {
                super.onDefaultAddress(address);
                // String.valueOf turns the numeric id fields into text before they are stored in
                // App.
                String hubId = String.valueOf(address.getHub_id());
                String addrId = String.valueOf(address.getId());
                String landmark = address.getLandmark();
                App.getInstance().setHubId(hubId);
                App.getInstance().setAddressId(addrId);
                App.getInstance().setLandmark(landmark);
                HomeFragment.setRefresh(true);
                if (moveToHome) {
                    if (callback != null) {
                        callback.onLoader(false);
                    }
                    showAddressChangedPopup();
                } else {
                    fetchDefaultAddress();
                }
            }

            @Override
            public void onError(String message) {
                callback.onLoader(false);
                showAppDialog(message);
            }
        });
        repo.setDefault(id);
    }

    /**
     * Uses one dialog for every error message. String.valueOf shows a null message as the text
     * "null".
     */
    public void showAppDialog(String errorMesg) {
        if (mAppDialog == null) {
            mAppDialog = Utility.getAppDialog(getActivity(), "");
        }
        mAppDialog.setMessage(String.valueOf(errorMesg));
        if (!mAppDialog.isShowing())
            mAppDialog.show();
    }

    /**
     * Implemented by the host screen, which owns the loader, starts activities, and must pass
     * their results back to onActivityResult. It also receives the resolved address, the hub id,
     * and requests to finish or go home.
     */
    public interface Callback {

        String getCategoryId();

        void onLoader(boolean isVisible);

        void onStartActivityForResult(Intent intent, int requestCode);

        void onSetAddress(MyAddress address);

        void onFinish();

        void onSetHubId(String hubid);

        void goToHome();
    }
}
