/*
 * Holds one header entry: a name and position read from JSON, plus a local id and selection flag.
 * All four fields travel across a Parcel in a fixed order.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeaderObject implements Parcelable {

    /**
     * Only name and position carry annotations, mapping the JSON keys "name" and "position";
     * subHeadingId and select are reached through setId and setSelected.
     */
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("position")
    private Integer position;
    private int subHeadingId;
    private boolean select;

    public static final Creator<HeaderObject> CREATOR = new Creator<HeaderObject>() {

        @Override
        public HeaderObject createFromParcel(Parcel in) {
            // Fields are read in the same order writeToParcel writes them, so changing one order
            // alone mixes up the values. The id and flag are unboxed here, which works because
            // their int and boolean fields are always written as non-null values.
            HeaderObject instance = new HeaderObject();
            instance.name = (String) in.readValue((String.class.getClassLoader()));
            instance.position = (Integer) in.readValue((Integer.class.getClassLoader()));
            instance.subHeadingId = (Integer) in.readValue((Integer.class.getClassLoader()));
            instance.select = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            return instance;
        }

        @Override
        public HeaderObject[] newArray(int size) {
            return (new HeaderObject[size]);
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(name);
        dest.writeValue(position);
        dest.writeValue(subHeadingId);
        dest.writeValue(select);
    }

    /**
     * getId and setId read and write subHeadingId.
     */
    public int getId() {
        return subHeadingId;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The position
     */
    public Integer getPosition() {
        return position;
    }

    /**
     * @return True or False depends on selection
     */
    public boolean isSelected() {
        return select;
    }

    public void setId(int subHeadingId) {
        this.subHeadingId = subHeadingId;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param position The position
     */
    public void setPosition(Integer position) {
        this.position = position;
    }

    public void setSelected(boolean select) {
        this.select = select;
    }

}
