/*
 * Describes one order's assignment: the order id, the assigned beautician's name and mobile, three
 * time strings, an image URL, a doid value and the customer address with its geocode, filled from
 * JSON through the @SerializedName keys. It is Parcelable, but the parcel carries only six of
 * these fields: orderId and the strings for name, start time, job start, job complete and mobile.
 * After a parcel round trip, spImageUrl, doid and customerAddress are null. Code that needs them
 * must keep the deserialized instance.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderTracker implements Parcelable
{
    @SerializedName("beauticianMobile")
    @Expose
    private String beauticianMobile;
    @SerializedName("orderId")
    @Expose
    private int orderId;
    @SerializedName("jobCompleteTime")
    @Expose
    private String jobCompleteTime;
    @SerializedName("beauticianName")
    @Expose
    private String beauticianName;
    @SerializedName("jobStartTime")
    @Expose
    private String jobStartTime;
    @SerializedName("startTime")
    @Expose
    private String startTime;

    /**
     * Maps the JSON key spImage onto a differently named field. It has only a getter and is not
     * written to the parcel.
     */
    @SerializedName("spImage")
    private String spImageUrl;

    /**
     * Has no annotation and is not written to the parcel; setDoid is the only way to change it
     * after construction.
     */
    private String doid;

    /**
     * Set only by deserialization: there is no setter, and the nested classes expose getters only.
     */
    private CustomerAddress customerAddress;

    /**
     * Reads an int and then five strings, in the exact order writeToParcel writes them. Changing
     * one side without the other shifts every later field.
     */
    public static final Parcelable.Creator<OrderTracker> CREATOR = new Parcelable.Creator<OrderTracker>() {
        public OrderTracker createFromParcel(Parcel in) {
            OrderTracker r = new OrderTracker();
            r.orderId = in.readInt();
            r.beauticianName = in.readString();
            r.startTime = in.readString();
            r.jobStartTime = in.readString();
            r.jobCompleteTime = in.readString();
            r.beauticianMobile = in.readString();
            return r;
        }

        public OrderTracker[] newArray(int size) {
            return new OrderTracker[size];
        }
    };

    public String getBeauticianMobile() {
        return beauticianMobile;
    }

    public void setBeauticianMobile(final String beauticianMobile) {
        this.beauticianMobile = beauticianMobile;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(final int orderId) {
        this.orderId = orderId;
    }

    public String getJobCompleteTime() {
        return jobCompleteTime;
    }

    public void setJobCompleteTime(final String jobCompleteTime) {
        this.jobCompleteTime = jobCompleteTime;
    }

    public String getBeauticianName() {
        return beauticianName;
    }

    public void setBeauticianName(final String beauticianName) {
        this.beauticianName = beauticianName;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(final String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(final String startTime) {
        this.startTime = startTime;
    }

    /**
     * Writes the six parceled fields. writeString and readString carry null strings, so a missing
     * name or time comes back as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeString(beauticianName);
        dest.writeString(startTime);
        dest.writeString(jobStartTime);
        dest.writeString(jobCompleteTime);
        dest.writeString(beauticianMobile);
    }

    public String getSpImageUrl() {
        return spImageUrl;
    }

    public CustomerAddress getCustomerAddress() {
        return customerAddress;
    }

    public String getDoid() {
        return doid;
    }

    public void setDoid(final String doid) {
        this.doid = doid;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The customer's saved address as a nested JSON object. id and userId are boxed Integer
     * values, so an absent key leaves them null rather than 0.
     */
    public static class CustomerAddress
    {

        @SerializedName("id")
        private Integer id;
        @SerializedName("name")
        private String name;
        @SerializedName("address")
        private String address;
        @SerializedName("landmark")
        private String landmark;
        @SerializedName("geoCode")
        private GeoCode geoCode;
        @SerializedName("address1")
        private String address1;
        @SerializedName("user_id")
        private Integer userId;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLandmark() {
            return landmark;
        }

        public GeoCode getGeoCode() {
            return geoCode;
        }

        public String getAddress1() {
            return address1;
        }

        public Integer getUserId() {
            return userId;
        }

        /**
         * Geocode of the address. lat and lng stay as strings as sent, so a consumer that parses
         * them must handle null or non-numeric text.
         */
        public static class GeoCode
        {

            @SerializedName("lat")
            private String lat;
            @SerializedName("lng")
            private String lng;
            @SerializedName("formattedAddress")
            private String formattedAddress;
            @SerializedName("placeId")
            private String placeId;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getFormattedAddress() {
                return formattedAddress;
            }

            public String getPlaceId() {
                return placeId;
            }

        }
    }

}
