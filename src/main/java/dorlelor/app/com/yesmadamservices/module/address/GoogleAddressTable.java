/*
 * Each row holds one searched text as its primary key and its coordinates as decimal strings.
 * AddressManager.findAddress(String) writes a row after a Geocoder match and reads it back through
 * convertToLatLng.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A geocoded address cached locally with its coordinates; the address text is the key.
 */
@Entity(tableName = "google_address")
public class GoogleAddressTable {

    /**
     * Starts as empty so the non-null key holds before setAddress is called.
     */
    @PrimaryKey
    @NonNull
    private String address = "";
    private String latitude;
    private String longitude;

    @NonNull
    public String getAddress() {
        return address;
    }

    public void setAddress(@NonNull String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
