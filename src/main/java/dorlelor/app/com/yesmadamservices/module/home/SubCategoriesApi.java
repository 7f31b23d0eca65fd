/*
 * Gson model for a sub-category response: status code, status, message, and the SubCategory list
 * under the JSON key "object". It is also Parcelable, so it can be passed through an Intent or
 * Bundle. writeToParcel and CREATOR write and read the same four values in the same order.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.services.SubCategory;

public class SubCategoriesApi implements Parcelable {

    @SerializedName("status_code")
    @Expose
    private String statusCode;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("object")
    @Expose
    private List<SubCategory> objecttab = null;
    /**
     * The values must be read in exactly the order writeToParcel writes them (statusCode, status,
     * message, list); reordering either side shifts every value that follows.
     */
    public final static Parcelable.Creator<SubCategoriesApi> CREATOR = new Creator<SubCategoriesApi>() {

        public SubCategoriesApi createFromParcel(Parcel in) {
            SubCategoriesApi instance = new SubCategoriesApi();
            instance.statusCode = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            // A fresh list is created before readList fills it, so an unparceled instance always
            // has a non-null objecttab, even though a Gson-built one can have null.
            instance.objecttab = new ArrayList<SubCategory>();
            in.readList(instance.objecttab, (SubCategory.class.getClassLoader()));
            return instance;
        }

        public SubCategoriesApi[] newArray(int size) {
            return (new SubCategoriesApi[size]);
        }

    };

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<SubCategory> getObjecttab() {
        return objecttab;
    }

    public void setObjecttab(List<SubCategory> objecttab) {
        this.objecttab = objecttab;
    }

    /**
     * Returns 0 because the parceled values contain no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * writeValue tags each value with its type, so null strings round-trip as null.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeList(objecttab);
    }
}
