package dorlelor.app.com.yesmadamservices.module.address;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved addresses (GET /userapi/address/all).
 */
public class AddressesApi {

    private String status;
    private int status_code;
    private String message;
    @SerializedName("object")
    private List<Address> addresses;

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    /**
     * The checkout screens work with MyAddress. Null entries are skipped, so a list holding only
     * null gives an empty result. address and address1 (house, street) become addressLine1 and
     * addressLine2; the map location kept in landmark goes to landmark.
     */
    public static ArrayList<MyAddress> convertToMyAddresses(ArrayList<Address> addresses) {
        ArrayList<MyAddress> myAddresses = new ArrayList<>();
        if (addresses == null) return myAddresses;
        for (Address address : addresses) {
            if (address == null) continue;
            String lat = "", lng = "", placeId = "";
            if (address.getGeoCode() != null) {
                lat = address.getGeoCode().getLat();
                lng = address.getGeoCode().getLng();
                placeId = address.getGeoCode().getPlaceId();
            }
            MyAddress myAddress = new MyAddress(String.valueOf(address.getId()), "", "", address.isIsDefault(),
                    "", address.getAddress(), address.getAddress1(), address.getCity(), address.getState(),
                    address.getPincode(), address.getLandmark(), "", address.getName(), lat, lng, placeId);
            myAddress.setAddressLine1(address.getAddress());
            myAddress.setAddressLine2(address.getAddress1());
            myAddress.setHubId(String.valueOf(address.getHub_id()));
            myAddress.setCreatedAt(address.getCreated_at());
            myAddresses.add(myAddress);
        }
        return myAddresses;
    }
}
