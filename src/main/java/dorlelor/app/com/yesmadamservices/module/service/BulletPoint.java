/*
 * Holds one titled list of points that Gson fills from the "title" and "points" keys. It travels
 * between Android components as a Parcelable. writeToParcel stores the title and then the string
 * list, and CREATOR reads them back in that same order.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A titled list of points in a service's description.
 */
public class BulletPoint implements Parcelable {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("points")
    private List<String> points;

    public static final Creator<BulletPoint> CREATOR = new Creator<BulletPoint>() {
        @Override
        public BulletPoint createFromParcel(Parcel in) {
            BulletPoint instance = new BulletPoint();
            instance.title = in.readString();
            // The points are read back as a string list, right after the title and in the order
            // writeToParcel wrote them; the two methods must stay in step.
            instance.points = in.createStringArrayList();
            return instance;
        }

        @Override
        public BulletPoint[] newArray(int size) {
            return new BulletPoint[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public List<String> getPoints() {
        return points;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The title goes first and the points second. createFromParcel reads in exactly this
        // order, so reordering one side alone would mix up the fields.
        dest.writeString(title);
        dest.writeStringList(points);
    }
}
