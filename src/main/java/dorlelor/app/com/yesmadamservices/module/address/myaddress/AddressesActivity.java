/*
 * Shows the user's saved addresses and lets them pick one as the default. onCreate underlines the
 * toolbar add link, attaches the list adapter with this activity as its Callback, and calls
 * fetchAddresses; the repository callbacks switch the loader and the empty state and pass results
 * to displayAddresses, which refills and sorts the one lazily created list that getAddresses
 * returns. Tapping an address runs setAddressAsDefault: once the server confirms, the address
 * fields are written to preferences and the address is returned under SELECTED_ADDRESS. If a new
 * address is added instead, this screen also finishes with RESULT_OK, but without that extra.
 */
package dorlelor.app.com.yesmadamservices.module.address.myaddress;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.App;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.core.ui.BaseActivityOld;
import dorlelor.app.com.yesmadamservices.misc.ItemDecorators.SpacesItemDecoration;
import dorlelor.app.com.yesmadamservices.module.address.AddAddressActivity;
import dorlelor.app.com.yesmadamservices.module.address.Address;
import dorlelor.app.com.yesmadamservices.module.address.AddressRepository;
import dorlelor.app.com.yesmadamservices.module.home.HomeFragment;
import dorlelor.app.com.yesmadamservices.utitlity.PreferenceHandler;
import dorlelor.app.com.yesmadamservices.utitlity.Utility;

public class AddressesActivity extends BaseActivityOld implements
        AddressesAdapter.Callback, View.OnClickListener {

    /**
     * Key under which the chosen Address is put in the result Intent; its string value differs
     * from the constant's name, so callers should read it through this constant.
     */
    public static final String SELECTED_ADDRESS = "CLICKED_ADDRESS";

    /**
     * Matched in onActivityResult to recognise the result coming back from the add-address screen.
     */
    private static final int REQUEST_ADD_ADDRESS = 1;

    private AppCompatTextView vAdd;

    /**
     * Created lazily in getAddresses and refilled in place by displayAddresses, so once created
     * the same list instance is kept.
     */
    private ArrayList<Address> mAddresses;

    private AddressesAdapter mAddressesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresses);

        setUpActionBar(R.drawable.toolbar_back);

        Toolbar toolbar = findViewById(R.id.toolbar);
        vAdd = toolbar.findViewById(R.id.vAdd);
        // OR-ing in the underline flag keeps whatever paint flags the view already had.
        vAdd.setPaintFlags(vAdd.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        vAdd.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.vAddresses);
        recyclerView.addItemDecoration(new SpacesItemDecoration(12).applySpaceOnStart());
        // The adapter gets this activity as its Callback, so taps on a row come back through
        // onClickAddress.
        recyclerView.setAdapter(mAddressesAdapter = new AddressesAdapter(this));

        fetchAddresses();
    }

    private void fetchAddresses() {
        // The loader is switched on before the request, and each of the three callbacks below
        // switches it off again.
        loader(true);
        AddressRepository.getInstance(new AddressRepository.Callback() {

            @Override
            public void onAddressNotFound() {
                super.onAddressNotFound();
                noDataFound(true);
                loader(false);
            }

            @Override
            public void onError(String message) {
                noDataFound(true);
                loader(false);
                dialog(message);
            }

            @Override
            public void onGetAddresses(List<Address> addresses) {
                super.onGetAddresses(addresses);
                // This is only a first setting: displayAddresses switches the empty state back on
                // if the list is null or empty.
                noDataFound(false);
                displayAddresses(addresses);
                loader(false);
            }
        }).getAddresses();
    }

    private void goToAddAddress() {
        // Copying the incoming Intent passes its extras on to AddAddressActivity, and setClass
        // then points the copy at that screen.
        Intent addAddress = new Intent(getIntent());
        addAddress.setClass(getContext(), AddAddressActivity.class);
        startActivityForResult(addAddress, REQUEST_ADD_ADDRESS);
    }

    private void displayAddresses(List<Address> addresses) {
        // On null or empty input the earlier list contents are left in place and only the empty
        // state is shown.
        if (addresses == null || addresses.isEmpty()) {
            noDataFound(true);
            return;
        }
        noDataFound(false);
        getAddresses().clear();
        getAddresses().addAll(addresses);

        // Default address first, the rest by address text
        Collections.sort(getAddresses(), (a1, a2) -> {
            // For example, a default "Zeta" and a non-default "Alpha" compare as -1, so "Zeta"
            // comes first; two non-defaults fall back to comparing their address text. If the
            // comparison throws, for instance on a null address text, that pair counts as equal.
            try {
                if (a1.isIsDefault() != a2.isIsDefault()) return a1.isIsDefault() ? -1 : 1;
                return a1.getAddress().compareTo(a2.getAddress());
            } catch (Exception ignore) {

            }
            return 0;
        });

        mAddressesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as a cancelled add, leaves this list open.
        if (requestCode == REQUEST_ADD_ADDRESS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public List<Address> getAddresses() {
        // Creating the list here means callers get an empty list, not null, before any addresses
        // have loaded.
        if (mAddresses == null) {
            mAddresses = new ArrayList<>();
        }
        return mAddresses;
    }

    @Override
    public void onClickAddress(Address address) {
        // The home refresh flag is set as soon as an address is tapped, and set again once the
        // server confirms the default.
        HomeFragment.setRefresh(true);

        setAddressAsDefault(address);
    }

    @Override
    public void onClick(View v) {
        Utility.disableDoubleClick(v);
        if (v == vAdd) {
            goToAddAddress();
        }
    }

    public void setAddressAsDefault(Address address) {
        // A null address is ignored and no loader is shown.
        if (address == null)
            return;
        loader(true);
        AddressRepository.getInstance(new AddressRepository.Callback() {
            @Override
            public void onDefaultAddress(Address address) {
                super.onDefaultAddress(address);
                HomeFragment.setRefresh(true);
                loader(false);
                // If any step throws, for example on a missing geo code, the error is logged. The
                // geo code is read before any key is written, and the screen stays open without
                // returning the address.
                try {
                    String lat = address.getGeoCode().getLat();
                    String lng = address.getGeoCode().getLng();
                    App.getInstance().setSavedAddress(true);
                    PreferenceHandler.writeString(getContext(), "BUILDING_NAME", address.getAddress());
                    PreferenceHandler.writeString(getContext(), "STREET_COLONY", address.getAddress1());
                    PreferenceHandler.writeString(getContext(), "city", address.getCity());
                    PreferenceHandler.writeString(getContext(), "loc_city", address.getCity());
                    PreferenceHandler.writeString(getContext(), "state", address.getState());
                    PreferenceHandler.writeString(getContext(), "loc_state", address.getState());
                    PreferenceHandler.writeString(getContext(), "pincode", address.getPincode());
                    PreferenceHandler.writeString(getContext(), "postalcode", address.getPincode());

                    // The "address" key holds the landmark, not the address text; "location" and
                    // "landmark" hold the same value.
                    PreferenceHandler.writeString(getContext(), "address", address.getLandmark());

                    PreferenceHandler.writeString(getContext(), "addressId", String.valueOf(address.getId()));
                    PreferenceHandler.writeString(getContext(), "lat", lat);
                    PreferenceHandler.writeString(getContext(), "lng", lng);
                    PreferenceHandler.writeString(getContext(), "location", address.getLandmark());
                    PreferenceHandler.writeString(getContext(), "landmark", address.getLandmark());
                    // The stored place id is reset to an empty string whenever a saved address is
                    // chosen.
                    PreferenceHandler.writeString(getContext(), "PLACE_ID", "");
                    App.getInstance().setHubId(String.valueOf(address.getHub_id()));
                } catch (Exception e) {
                    Log.exception(e);
                    return;
                }
                // Reached only when every preference write above has completed.
                Intent selectedData = new Intent();
                selectedData.putExtra(SELECTED_ADDRESS, address);
                setResult(Activity.RESULT_OK, selectedData);
                finish();
            }

            @Override
            public void onError(String message) {
                // On failure the loader stops and the message is shown, and the screen stays open
                // so another address can be tried.
                loader(false);
                dialog(message);
            }
        }).setDefault(String.valueOf(address.getId()));
    }
}
