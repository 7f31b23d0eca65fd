/*
 * Holds one sub-category: Gson fills id, name and image path from the keys "id", "subCat" and
 * "httppath", and selected records the user's pick. Its Parcel form writes the four fields in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A sub-category of a service category, with its name and image. selected is kept on the client.
 */
public class SubCategory implements Parcelable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("subCat")
    private String subCat;
    @Expose
    @SerializedName("httppath")
    private String httppath;
    /**
     * Has no JSON annotations; it is set through setSelected and is carried only through the
     * Parcel.
     */
    private boolean selected;

    /**
     * Reads in exactly the order writeToParcel writes, so a new field must go into both at the
     * same spot.
     */
    public static final Creator<SubCategory> CREATOR = new Creator<SubCategory>() {
        @Override
        public SubCategory createFromParcel(Parcel in) {
            SubCategory instance = new SubCategory();
            instance.id = in.readString();
            instance.subCat = in.readString();
            instance.httppath = in.readString();
            // The boolean travels as a byte; any nonzero value reads back as true.
            instance.selected = in.readByte() != 0;
            return instance;
        }

        @Override
        public SubCategory[] newArray(int size) {
            return new SubCategory[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getSubCat() {
        return subCat;
    }

    public String getHttppath() {
        return httppath;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(subCat);
        dest.writeString(httppath);
        // Written as 1 or 0, which CREATOR turns back into the boolean.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
