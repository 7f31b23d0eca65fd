/*
 * Carries a list of Type entries, a message and a TransportCharges object. Gson maps them from the
 * JSON keys, and the object is passed between components as a Parcelable. The parcel constructor
 * reads the list, the message and the charges in the same order writeToParcel writes them.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.services.TransportCharges;
import dorlelor.app.com.yesmadamservices.module.service.services.Type;

public class Objectrate implements Parcelable {

    @Expose
    @SerializedName("types")
    private List<Type> types = null;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("transportCharges")
    private TransportCharges transportCharges;

    protected Objectrate(Parcel in) {
        // readList fills an existing list, so an empty one is created first. A list written as
        // null reads back as this empty list, so types is not null after unparcelling.
        types = new ArrayList<>();
        in.readList(types, Type.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        // The class loader lets readValue rebuild the charges object, and it returns null if null
        // was written.
        transportCharges = (TransportCharges) in.readValue(TransportCharges.class.getClassLoader());
    }

    public Objectrate() {
    }

    public static final Creator<Objectrate> CREATOR = new Creator<Objectrate>() {
        @Override
        public Objectrate createFromParcel(Parcel in) {
            return new Objectrate(in);
        }

        @Override
        public Objectrate[] newArray(int size) {
            return new Objectrate[size];
        }
    };

    public List<Type> getTypes() {
        return types;
    }

    public void setTypes(List<Type> types) {
        this.types = types;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TransportCharges getTransportCharges() {
        return transportCharges;
    }

    public void setTransportCharges(TransportCharges transportCharges) {
        this.transportCharges = transportCharges;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order (list, message, charges) must stay the same as the read order in the
        // parcel constructor.
        dest.writeList(types);
        dest.writeValue(message);
        dest.writeValue(transportCharges);

    }
}
