package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The catalogue details of one booked service: its name, heading, category, sub-category, short
 * description and approximate time.
 */
public class ViewServices implements Parcelable {

    @SerializedName("serviceName")
    @Expose
    private String serviceName;
    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("subCategory")
    @Expose
    private String subCategory;
    @SerializedName("shortDesc")
    @Expose
    private String shortDesc;
    @SerializedName("approxTime")
    @Expose
    private String approxTime;

    public static final Parcelable.Creator<ViewServices> CREATOR = new Parcelable.Creator<ViewServices>() {
        public ViewServices createFromParcel(Parcel in) {
            ViewServices instance = new ViewServices();
            instance.serviceName = (String) in.readValue(String.class.getClassLoader());
            instance.heading = (String) in.readValue(String.class.getClassLoader());
            instance.categoryName = (String) in.readValue(String.class.getClassLoader());
            instance.subCategory = (String) in.readValue(String.class.getClassLoader());
            instance.shortDesc = (String) in.readValue(String.class.getClassLoader());
            instance.approxTime = (String) in.readValue(String.class.getClassLoader());
            return instance;
        }

        public ViewServices[] newArray(int size) {
            return new ViewServices[size];
        }
    };

    public String getServiceName() {
        return serviceName;
    }

    public String getHeading() {
        return heading;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getApproxTime() {
        return approxTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceName);
        dest.writeValue(heading);
        dest.writeValue(categoryName);
        dest.writeValue(subCategory);
        dest.writeValue(shortDesc);
        dest.writeValue(approxTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
