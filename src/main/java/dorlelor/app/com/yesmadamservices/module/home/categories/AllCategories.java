/*
 * Models a server response envelope that Gson fills from JSON: a numeric status code, status text,
 * a message and a CategoryObject payload, each mapped by @SerializedName and marked @Expose. It is
 * also Parcelable, so the whole envelope can be passed between Android components. The Parcel
 * constructor reads the four fields in exactly the order writeToParcel writes them, so the two
 * methods must always change together.
 */
package dorlelor.app.com.yesmadamservices.module.home.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dorlelor.app.com.yesmadamservices.module.service.CategoryObject;

public class AllCategories implements Parcelable {


    @Expose
    @SerializedName("status_code")
    private Integer statusCode;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("object")
    private CategoryObject categoryObject;

    public AllCategories() {
    }



    /**
     * Each readValue reads back the type tag that writeValue stored, so a null field survives the
     * round trip as null. The order statusCode, status, message, categoryObject must match
     * writeToParcel.
     */
    protected AllCategories(Parcel in) {
        statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (String) in.readValue(String.class.getClassLoader());
        message = (String) in.readValue(String.class.getClassLoader());
        categoryObject = (CategoryObject) in.readValue(CategoryObject.class.getClassLoader());
    }

    public static final Creator<AllCategories> CREATOR = new Creator<AllCategories>() {
        @Override
        public AllCategories createFromParcel(Parcel in) {
            return new AllCategories(in);
        }

        @Override
        public AllCategories[] newArray(int size) {
            return new AllCategories[size];
        }
    };

    public CategoryObject getCategoryObject() {
        return categoryObject;
    }

    public void setCategoryObject(CategoryObject categoryObject) {
        this.categoryObject = categoryObject;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(statusCode);
        dest.writeValue(status);
        dest.writeValue(message);
        // Written last to match the constructor, which reads this field back using
        // CategoryObject's class loader.
        dest.writeValue(categoryObject);
    }
}
