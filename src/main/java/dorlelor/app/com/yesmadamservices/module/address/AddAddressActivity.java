/*
 * Lets a user pick a location on a map and either save it as an address or, when launched to share
 * a location, send the map's centre point for an order. The work is split across five managers
 * built in onCreate, each given a callback into the activity; the callbacks reach the other
 * managers through the getters when they fire. Intent coordinates, the device location, a map drag
 * and a search result all feed AddressManager.findAddress, whose result fills the bottom sheet and
 * moves the camera. A full-screen loader covers pending lookups and requests and is hidden by the
 * result and failure callbacks.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

import org.json.JSONObject;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.AppDialog;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.module.user.User;
import dorlelor.app.com.yesmadamservices.utitlity.Dialogs;
import dorlelor.app.com.yesmadamservices.utitlity.GeoCodeUtils;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class AddAddressActivity extends BaseActivityOld {

    /**
     * Intent extra key read by isTemporaryAddress; its string differs from the constant's name, so
     * senders must use the constant itself.
     */
    public static final String TEMPORARY_ADDRESS = "IS_SEARCH_SERVICE_ON_ADDRESS";
    public static final String FETCH_LOCATION_TO_SHARE = "FETCH_LOCATION_TO_SHARE";
    public static final String ORDER_ID_WITH_LOCATION_SHARE = "ORDER_ID_WITH_LOCATION_SHARE";
    public static final String LOCATION_FROM_MAP = "LOCATION_FROM_MAP";
    /**
     * Intent extra naming an address being edited; while it is non-empty, onBack will not leave
     * the screen.
     */
    public static final String ADDRESS_ID = "addressId";
    private SearchManager mSearchManager;

    private LocationManager mLocationManager;
    private MapManager mMapManager;
    private AddressManager mAddressManager;
    private AddressSheetManager mAddressSheetManager;

    /**
     * Gives false when there is no intent or the extra was never set.
     */
    private boolean fetchLocationToShare() {
        if (getIntent() == null) return false;
        return getIntent().getBooleanExtra(FETCH_LOCATION_TO_SHARE, false);
    }

    private String getAddressId() {
        if (getIntent() == null) return null;
        return getIntent().getStringExtra(ADDRESS_ID);
    }

    /**
     * Creates the AddressManager only once; later calls keep the existing instance. Its callback
     * hides the loader on every outcome and, after a save, returns RESULT_OK and closes the
     * screen.
     */
    private void initAddressManager() {
        if (mAddressManager == null) {
            mAddressManager = new AddressManager(new AddressManager.Callback() {
                @Override
                public String getAddressId() {
                    return AddAddressActivity.this.getAddressId();
                }

                @Override
                public boolean isTemporaryAddress() {
                    return AddAddressActivity.this.isTemporaryAddress();
                }

                @Override
                public void onAddressFound(String address, LatLng latLng) {
                    loader(false);
                    AddAddressActivity.this.getAddressSheetManager().setLocation(address);
                    AddAddressActivity.this.getMapManager().moveCamera(latLng);
                }

                @Override
                public void onError(String message) {
                    loader(false);
                    Dialogs.showToast(getContext(), message);
                }

                @Override
                public void onSaveAddress() {
                    // A temporary address only marks the app as having no saved address; a
                    // permanent one marks it as saved and flags the home screen to refresh.
                    if (isTemporaryAddress())
                        App.getInstance().setSavedAddress(false);
                    else {
                        App.getInstance().setSavedAddress(true);
                        HomeFragment.setRefresh(true);
                    }
                    loader(false);
                    setResult(RESULT_OK);
                    finish();
                }
            });
        }
    }

    private void initAddressSheetManager() {
        if (mAddressSheetManager == null) {
            mAddressSheetManager = new AddressSheetManager(this, new AddressSheetManager.Callback() {
                @Override
                public boolean isFetchLocationToShare() {
                    return AddAddressActivity.this.fetchLocationToShare();
                }

                @Override
                public void onClickContinue(String address, String houseNo, String landmark) {
                    // The loader stays up until onSaveAddress or onError in the AddressManager
                    // callback hides it.
                    loader(true);
                    getAddressManager().save(address, houseNo, landmark);
                }

                @Override
                public void onClickShareLocation(String address) {
                    // The location shared is the point under the centre of the map, not the text
                    // shown in the sheet.
                    LatLng latLng = getMapManager().getLatLongFromCenterOfMap();
                    GeoCodeUtils.getInstance(new GeoCodeUtils.Callback() {
                        @Override
                        public void onReverseGeoCode(GeoCodedAddress.ResultsBean bean) {
                            loader(true);
                            HashMap<String, String> params = new HashMap<>();
                            params.put("userId", User.INSTANCE.getId() + "");
                            // The order id comes from the launching intent; every value is
                            // concatenated to a string before sending.
                            params.put("orderId", getIntent().getStringExtra(ORDER_ID_WITH_LOCATION_SHARE) + "");
                            params.put("latitude", bean.getGeometry().getLocation().getLat() + "");
                            params.put("logitude", bean.getGeometry().getLocation().getLng() + "");
                            params.put("formattedAddress", bean.getFormatted_address() + "");
                            post("order/share-current-loaction-for-order", params);
                        }
                    }).reverseGeoCode(latLng.latitude, latLng.longitude);
                }

                @Override
                public boolean isTemporaryAddress() {
                    return AddAddressActivity.this.isTemporaryAddress();
                }
            });
        }


    }

    private void initLocationManager() {
        if (mLocationManager == null) {
            mLocationManager = new LocationManager(new LocationManager.Callback() {
                @Override
                public Activity getActivity() {
                    return AddAddressActivity.this;
                }

                @Override
                public void onLocationFail() {
                    loader(false);
                }

                // A device location goes straight to address lookup, and the loader stays on until
                // AddressManager reports back.
                @Override
                public void onLocationFound(LatLng latLng) {
                    getAddressManager().findAddress(latLng);
                }
            });
        }

    }

    private void initMapManager() {
        if (mMapManager == null) {
            mMapManager = new MapManager(new MapManager.Callback() {
                @Override
                public AppCompatActivity getActivity() {
                    return AddAddressActivity.this;
                }

                @Override
                public void onMapDrag(LatLng latLng) {
                    loader(true);
                    getAddressSheetManager().collapse();
                    getAddressManager().findAddress(latLng);
                }

                @Override
                public void onMapReady() {
                    String lat = null, lng = null;

                    // Coordinates arrive as strings under the extras lat and lng; both must be
                    // non-empty to be used.
                    if (getIntent() != null) {
                        lat = getIntent().getStringExtra("lat");
                        lng = getIntent().getStringExtra("lng");
                    }

                    // use the passed-in coordinates if present, otherwise locate the device
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                        // On this path the loader is cleared here directly rather than by an
                        // address lookup callback.
                        loader(false);
                        getMapManager().setLocationOnMap(lat, lng);
                    } else {
                        getLocationManager().fetchCurrentLocation();
                    }
                }
            });
        }

    }

    private void initSearchManager() {
        if (mSearchManager == null) {
            mSearchManager = new SearchManager(this, new SearchManager.Callback() {
                @Override
                public boolean isFetchLocationToShare() {
                    return AddAddressActivity.this.fetchLocationToShare();
                }

                @Override
                public void onClickSearchedAddress(String address) {
                    // Searched text is resolved through the same AddressManager lookup used for
                    // map positions, so it ends in onAddressFound or onError.
                    getAddressManager().findAddress(address);
                }
            });
        }

    }

    private boolean isTemporaryAddress() {
        if (getIntent() == null) return false;
        return getIntent().getBooleanExtra(TEMPORARY_ADDRESS, false);
    }

    public AddressManager getAddressManager() {
        return mAddressManager;
    }

    public AddressSheetManager getAddressSheetManager() {
        return mAddressSheetManager;
    }

    public LocationManager getLocationManager() {
        return mLocationManager;
    }

    public MapManager getMapManager() {
        return mMapManager;
    }

    @Override
    public void onApiResult(String apiName, String response, String message, Object object) {
        super.onApiResult(apiName, response, message, object);
        // A null response is treated as a failure for any endpoint. The loader is hidden and a
        // toast is shown before any parsing.
        if (response == null) {
            loader(false);
            Dialogs.showToast(getContext(), "Servers may be temporarily down. Please try after some time");
            return;
        }
        // Only the location-share request is handled here. The dialog shows the server's message
        // field, or empty text if it is missing, and pressing OK finishes the activity. A parse
        // failure is only logged, since the loader is already hidden.
        if (apiName.equalsIgnoreCase("order/share-current-loaction-for-order")) {

            try {
                loader(false);
                JSONObject jsonObject = new JSONObject(response);
                String msgg = jsonObject.optString("message");
                Utility.getAppDialog(getContext(),
                        msgg)
                        .setCallback(new AppDialog.Callback() {
                            @Override
                            public void onClickOk() {
                                super.onClickOk();
                                finish();
                            }
                        }).show();
            } catch (Exception e) {
                Log.exception(e);
            }
        }
    }

    @Override
    public void onBack() {
        // Editing an existing address cannot be abandoned: back shows a dialog and the screen
        // stays. Otherwise it closes with RESULT_CANCELED.
        if (!TextUtils.isEmpty(getAddressId())) {
            Utility.getAppDialog(getContext(),
                    "Please update address to proceed").show();
        } else {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setUpActionBar(R.drawable.toolbar_back);

        // The callbacks use the getters without null checks, so each manager is created here
        // before use. The loader stays on until a location result or failure clears it.
        initAddressSheetManager();
        initLocationManager();
        initMapManager();
        initAddressManager();
        initSearchManager();

        loader(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any location updates the LocationManager requested once the screen is gone.
        getLocationManager().stopLocationUpdates();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes are forwarded to the map manager, which onCreate has already built.
        getMapManager().onWindowFocusChanged(hasFocus);
    }
}
