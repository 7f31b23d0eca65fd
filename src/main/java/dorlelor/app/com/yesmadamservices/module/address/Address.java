/*
 * Holds one user address with its hub, distance and optional geocode, and carries it between
 * components as a Parcelable. Parceling writes and reads the fields in one fixed order, so
 * writeToParcel and CREATOR must change together. getAddressToDisplay joins the street lines and
 * landmark into one string, and compareTo orders lists so the default address comes first.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.os.Parcel;
import android.os.Parcelable;

import dorlelor.app.com.yesmadamservices.core.logger.Log;

public class Address implements Parcelable, Comparable<Address> {

    /**
     * Rebuilds an Address by reading fields in exactly the order writeToParcel writes them; any
     * mismatch shifts every later field. The two booleans come back through readValue as Boolean
     * objects and are unboxed into the primitive fields.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            Address address = new Address();
            address.id = in.readInt();
            address.user_id = in.readInt();
            address.name = in.readString();
            address.address = in.readString();
            address.address1 = in.readString();
            address.landmark = in.readString();
            address.pincode = in.readString();
            address.city = in.readString();
            address.state = in.readString();
            address.country = in.readString();
            address.created_at = in.readLong();
            address.updated_at = in.readLong();
            address.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
            address.isDefault = (Boolean) in.readValue(Boolean.class.getClassLoader());
            address.hub_id = in.readInt();
            address.distance = in.readInt();
            // geoCode was written with writeValue, which records its type and contents, so a null
            // geoCode reads back as null and a set one is rebuilt through GeoCodeBean.CREATOR.
            address.geoCode = (GeoCodeBean) in.readValue(GeoCodeBean.class.getClassLoader());
            address.hub = in.readString();
            return address;
        }

        @Override
        public Address[] newArray(int size) {
            return new Address[size];
        }
    };

    private int id;
    private int user_id;
    private String name;
    private String address;
    private String address1;
    private String landmark;
    private String pincode;
    private String city;
    private String state;
    private String country;
    private long created_at;
    private long updated_at;
    private boolean status;
    /**
     * Drives the sort order in compareTo, ahead of the address text.
     */
    private boolean isDefault;
    private int hub_id;
    private int distance;
    private GeoCodeBean geoCode;
    private String hub;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAddress() {
        return address;
    }

    public String getAddress1() {
        return address1;
    }

    /**
     * Joins address, address1 and landmark, with ", " after each of the first two. For example,
     * "12 Park Rd", "Block B" and "Near Mall" give "12 Park Rd, Block B, Near Mall".
     */
    public String getAddressToDisplay() {
        String result = null;
        try {
            String f1 = getAddress(), f2 = getAddress1(), f3 = getLandmark();
            StringBuilder builder = new StringBuilder();

            // missing parts are skipped
            try {
                // A null field throws on length() inside its own try, and that is how it gets
                // passed over without stopping the remaining fields.
                if (f1.length() > 0) {
                    builder.append(f1);
                    builder.append(", ");
                }
            } catch (Exception ignored) {
            }
            try {
                if (f2.length() > 0) {
                    builder.append(f2);
                    builder.append(", ");
                }
            } catch (Exception ignored) {
            }
            try {
                if (f3.length() > 0) {
                    builder.append(f3);
                }
            } catch (Exception ignored) {
            }
            // An empty string results when all three parts are null or empty.
            result = builder.toString();
        } catch (Exception e) {
            Log.exception(e);
        }

        return result;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public long getCreated_at() {
        return created_at;
    }

    public int getDistance() {
        return distance;
    }

    public GeoCodeBean getGeoCode() {
        return geoCode;
    }

    public String getHub() {
        return hub;
    }

    public int getHub_id() {
        return hub_id;
    }

    public int getId() {
        return id;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getName() {
        return name;
    }

    public String getPincode() {
        return pincode;
    }

    public String getState() {
        return state;
    }

    public long getUpdated_at() {
        return updated_at;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public boolean isStatus() {
        return status;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setGeoCode(GeoCodeBean geoCode) {
        this.geoCode = geoCode;
    }

    public void setHub(String hub) {
        this.hub = hub;
    }

    public void setHub_id(int hub_id) {
        this.hub_id = hub_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setLandmark(String landmark) {
        this.landmark = landmark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setUpdated_at(long updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * The field order here is the format CREATOR reads back. The booleans are boxed by writeValue,
     * which is why CREATOR casts them from readValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(user_id);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(address1);
        dest.writeString(landmark);
        dest.writeString(pincode);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(country);
        dest.writeLong(created_at);
        dest.writeLong(updated_at);
        dest.writeValue(status);
        dest.writeValue(isDefault);
        dest.writeInt(hub_id);
        dest.writeInt(distance);
        dest.writeValue(geoCode);
        dest.writeString(hub);
    }

    @Override
    public int compareTo(Address o) {
        // A default address sorts before a non-default one without comparing text. Otherwise order
        // is by the case-sensitive address text. A null address or a null o falls into the catch
        // and compares as equal.
        try {
            if (isDefault != o.isDefault)
                return isDefault ? -1 : 1;

            return address.compareTo(o.address);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Geocoding details, with latitude and longitude kept as strings, parceled in the order
     * formattedAddress, lat, lng, placeId.
     */
    public static class GeoCodeBean implements Parcelable {

        private String formattedAddress;
        private String lat;
        private String lng;
        private String placeId;

        @Override
        public int describeContents() {
            return 0;
        }

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getPlaceId() {
            return placeId;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setPlaceId(String placeId) {
            this.placeId = placeId;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.formattedAddress);
            dest.writeString(this.lat);
            dest.writeString(this.lng);
            dest.writeString(this.placeId);
        }

        /**
         * Reads the four strings back in the same order writeToParcel wrote them; a null string
         * written there comes back as null.
         */
        public static final Creator<GeoCodeBean> CREATOR = new Creator<GeoCodeBean>() {
            @Override
            public GeoCodeBean createFromParcel(Parcel source) {
                GeoCodeBean bean = new GeoCodeBean();
                bean.formattedAddress = source.readString();
                bean.lat = source.readString();
                bean.lng = source.readString();
                bean.placeId = source.readString();
                return bean;
            }

            @Override
            public GeoCodeBean[] newArray(int size) {
                return new GeoCodeBean[size];
            }
        };

    }
}
