/*
 * Holds the envelope of a products API reply: a status code, status text, a message and an
 * ObjectMain payload. Gson fills these through the SerializedName keys, and the object travels
 * between components as a Parcelable. writeToParcel writes the four fields with writeValue and
 * CREATOR reads them back with readValue in the same order, so the two lists must always change
 * together.
 */
package dorlelor.app.com.yesmadamservices.module.home.products;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dorlelor.app.com.yesmadamservices.module.service.ObjectMain;

public class Products implements Parcelable {

    @SerializedName("status_code")
    @Expose
    private Integer statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("object")
    @Expose
    private ObjectMain objectMain;

    public static final Creator<Products> CREATOR = new Creator<Products>() {
        @Override
        public Products createFromParcel(Parcel in) {
            Products products = new Products();
            // Fields are read in the order writeToParcel wrote them. readValue returns null where
            // writeValue stored a null, so unset fields survive the round trip.
            products.statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
            products.status = (String) in.readValue(String.class.getClassLoader());
            products.message = (String) in.readValue(String.class.getClassLoader());
            // This works only if ObjectMain is a type Parcel.writeValue supports, such as a
            // Parcelable; otherwise writing throws a RuntimeException.
            products.objectMain = (ObjectMain) in.readValue(ObjectMain.class.getClassLoader());
            return products;
        }

        @Override
        public Products[] newArray(int i) {
            return new Products[i];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel contents hold no file descriptors.
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public ObjectMain getObjectMain() {
        return objectMain;
    }

    public String getStatus() {
        return status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObjectMain(ObjectMain objectMain) {
        this.objectMain = objectMain;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(statusCode);
        parcel.writeValue(status);
        parcel.writeValue(message);
        parcel.writeValue(objectMain);
    }
}
