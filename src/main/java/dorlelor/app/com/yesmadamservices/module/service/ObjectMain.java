/*
 * Pairs a list of services with a list of header objects, which Gson maps from the "serviceObject"
 * and "headerObject" keys, and makes the pair Parcelable. There is no parcel constructor: CREATOR
 * builds an empty instance and fills its private lists directly, which it can do because it is
 * nested inside ObjectMain.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.home.HeaderObject;

public class ObjectMain implements Parcelable {

    @Expose
    @SerializedName("serviceObject")
    private List<Service> objectService = null;
    @Expose
    @SerializedName("headerObject")
    private List<HeaderObject> headerObject = null;

    public static final Creator<ObjectMain> CREATOR = new Creator<ObjectMain>() {
        @Override
        public ObjectMain createFromParcel(Parcel in) {
            ObjectMain objectproduct = new ObjectMain();
            // Each unparcel gets new lists for readList to fill. A list written as null reads back
            // empty, and the lists are read in the order they were written: services first, then
            // headers.
            objectproduct.objectService = new ArrayList<>();
            objectproduct.headerObject = new ArrayList<>();
            in.readList(objectproduct.objectService, Service.class.getClassLoader());
            in.readList(objectproduct.headerObject, HeaderObject.class.getClassLoader());
            return objectproduct;
        }

        @Override
        public ObjectMain[] newArray(int size) {
            return new ObjectMain[size];
        }
    };

    /**
     * Returns the service list mapped from "serviceObject".
     */
    public List<Service> getObjectproduct() {
        return objectService;
    }

    public void setObjectproduct(List<Service> objectService) {
        this.objectService = objectService;
    }

    public List<HeaderObject> getHeaderObject() {
        return headerObject;
    }

    public void setHeaderObject(List<HeaderObject> headerObject) {
        this.headerObject = headerObject;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // writeList writes each element with writeValue, so Service and HeaderObject must be types
        // that writeValue supports. The order here must match the reads in CREATOR.
        dest.writeList(objectService);
        dest.writeList(headerObject);
    }
}
