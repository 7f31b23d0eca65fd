/*
 * Holds a service's description block as Gson reads it from the "banner_url", "is_banner" and
 * "bulletPoints" keys, and passes it between components as a Parcelable. Both parcel methods use
 * the same field order: the URL, then the flag as one byte, then the bullet points. Each bullet
 * point is written by its own writeToParcel and rebuilt with BulletPoint.CREATOR.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A service's description (the "object" of Description): an optional banner image and the titled
 * bullet points.
 */
public class Objectdes implements Parcelable {

    @Expose
    @SerializedName("banner_url")
    private String bannerUrl;
    @Expose
    @SerializedName("is_banner")
    private boolean isBanner;
    @Expose
    @SerializedName("bulletPoints")
    private List<BulletPoint> bulletPoints;

    public static final Creator<Objectdes> CREATOR = new Creator<Objectdes>() {
        @Override
        public Objectdes createFromParcel(Parcel in) {
            Objectdes instance = new Objectdes();
            instance.bannerUrl = in.readString();
            // The flag is carried as a single byte written as 1 or 0, and any non-zero byte reads
            // back as true.
            instance.isBanner = in.readByte() != 0;
            // readTypedList fills a list it is given instead of returning one, so an empty list
            // has to exist first.
            instance.bulletPoints = new ArrayList<>();
            in.readTypedList(instance.bulletPoints, BulletPoint.CREATOR);
            return instance;
        }

        @Override
        public Objectdes[] newArray(int size) {
            return new Objectdes[size];
        }
    };

    public String getBannerUrl() {
        return bannerUrl;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public List<BulletPoint> getBulletPoints() {
        return bulletPoints;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bannerUrl);
        dest.writeByte((byte) (isBanner ? 1 : 0));
        // Each BulletPoint writes itself here, and the list read on the other side uses
        // BulletPoint.CREATOR for every entry.
        dest.writeTypedList(bulletPoints);
    }
}
