/*
 * Holds one saved address as mutable fields and can be sent between Android components as a
 * Parcelable. Most string fields start as empty strings, except addressType, hubId and the two
 * address lines, which start as null. compareTo sorts default addresses first, then by createdAt
 * from newest to oldest. Only the fields written in writeToParcel survive a parcel round trip;
 * hubId, addressLine1 and addressLine2 are not written and come back null.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.os.Parcel;
import android.os.Parcelable;

public class MyAddress implements Parcelable, Comparable<MyAddress> {
    public static final Creator<MyAddress> CREATOR = new Creator<MyAddress>() {
        @Override
        public MyAddress createFromParcel(Parcel source) {
            return new MyAddress(source);
        }

        @Override
        public MyAddress[] newArray(int size) {
            return new MyAddress[size];
        }
    };
    /**
     * Used as the second sort key in compareTo. The public constructor leaves it at 0 unless
     * setCreatedAt is called.
     */
    private long createdAt;
    String hubId;
    String zip = "";
    String addressType;
    private String addr_type_id = "";
    private String sellerAddrId = "";
    boolean is_default = false;
    private String landmark = "";
    private String district = "";
    private String contact_person = "";
    /**
     * These fields have package access, so classes in this package can read and write them without
     * the accessors.
     */
    String mobile = "", whAddress1 = "", whAddress2 = "", whCity = "", whState = "";
    private String addressLine1;
    private String addressLine2;
    private String latitude = "";
    private String longitude = "";
    private String placeId = "";

    /**
     * Sets every field it receives as given, including nulls, which replace the empty-string
     * defaults. It does not set createdAt, hubId, addressLine1 or addressLine2.
     */
    public MyAddress(String sellerAddrId, String addr_type_id, String addressType, boolean is_default, String mobile, String whAddress1, String whAddress2, String whCity, String whState, String zip, String landmark, String district, String contact_person, String latitude, String longitude, String placeId) {

        this.landmark = landmark;
        this.district = district;
        this.contact_person = contact_person;
        this.sellerAddrId = sellerAddrId;
        this.addr_type_id = addr_type_id;
        this.is_default = is_default;
        this.mobile = mobile;
        this.whAddress1 = whAddress1;
        this.whAddress2 = whAddress2;
        this.whCity = whCity;
        this.whState = whState;
        this.zip = zip;
        this.addressType = addressType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.placeId = placeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddr_type_id() {
        return addr_type_id;
    }

    public void setAddr_type_id(String addr_type_id) {
        this.addr_type_id = addr_type_id;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getContactPerson() {
        return contact_person;
    }

    public void setContactPerson(String contactPerson) {
        this.contact_person = contactPerson;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHubId() {
        return hubId;
    }

    public void setHubId(String hubId) {
        this.hubId = hubId;
    }

    public boolean getIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public String getLandmark() {
        return landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlaceId() {
        return placeId;
    }

    public void setPlaceId(String placeId) {
        this.placeId = placeId;
    }

    public String getSellerAddrId() {
        return sellerAddrId;
    }

    public void setSellerAddrId(String sellerAddrId) {
        this.sellerAddrId = sellerAddrId;
    }

    public String getWhAddress1() {
        return whAddress1;
    }

    public void setWhAddress1(String whAddress1) {
        this.whAddress1 = whAddress1;
    }

    public String getWhAddress2() {
        return whAddress2;
    }

    public void setWhAddress2(String whAddress2) {
        this.whAddress2 = whAddress2;
    }

    public String getWhCity() {
        return whCity;
    }

    public void setWhCity(String whCity) {
        this.whCity = whCity;
    }

    public String getWhState() {
        return whState;
    }

    public void setWhState(String whState) {
        this.whState = whState;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.sellerAddrId);
        dest.writeString(this.addr_type_id);
        dest.writeString(this.addressType);
        dest.writeString(this.mobile);
        dest.writeString(this.whAddress1);
        dest.writeString(this.whAddress2);
        dest.writeString(this.whCity);
        dest.writeString(this.whState);
        dest.writeString(this.zip);
        dest.writeString(this.landmark);
        dest.writeString(this.district);
        dest.writeString(this.contact_person);
        // A boolean is written as one byte, 1 or 0, and the parcel constructor reads any non-zero
        // byte back as true.
        dest.writeByte(this.is_default ? (byte) 1 : (byte) 0);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        dest.writeString(this.placeId);
        // The write order here must match the read order in MyAddress(Parcel) field for field.
        // Swapping two writes would load values into the wrong fields without any error.
        dest.writeLong(this.createdAt);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; the CREATOR calls this
     * constructor to rebuild an instance.
     */
    private MyAddress(Parcel in) {
        this.sellerAddrId = in.readString();
        this.addr_type_id = in.readString();
        this.addressType = in.readString();
        this.mobile = in.readString();
        this.whAddress1 = in.readString();
        this.whAddress2 = in.readString();
        this.whCity = in.readString();
        this.whState = in.readString();
        this.zip = in.readString();
        this.landmark = in.readString();
        this.district = in.readString();
        this.contact_person = in.readString();
        this.is_default = in.readByte() != 0;
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.placeId = in.readString();
        this.createdAt = in.readLong();
    }

    @Override
    public int compareTo(MyAddress o) {
        try {
            // A default address always sorts ahead of a non-default one, whatever their dates. For
            // example, with this default and o not default, the method returns -1.
            if (this.getIs_default() != o.getIs_default()) return this.getIs_default() ? -1 : 1;
            // For two addresses of the same default status, the newer one comes first. For
            // example, this.createdAt 200 and o.createdAt 100 gives 100 - 200 = -100, so this
            // sorts ahead of o.
            return (int) (o.getCreatedAt() - this.getCreatedAt());
        } catch (Exception e) {
            return 0;
        }
    }
}
