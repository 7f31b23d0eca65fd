package com.moengage.pushbase.model.action;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for MoEngage push's NavigationAction: where a tapped push leads, a URL or extras.
 */
public class NavigationAction implements Parcelable {

    public final String url;
    public final Bundle extras;

    public NavigationAction(String url, Bundle extras) {
        this.url = url;
        this.extras = extras;
    }

    protected NavigationAction(Parcel in) {
        url = in.readString();
        extras = in.readBundle(NavigationAction.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeBundle(extras);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NavigationAction> CREATOR = new Creator<NavigationAction>() {
        @Override
        public NavigationAction createFromParcel(Parcel in) {
            return new NavigationAction(in);
        }

        @Override
        public NavigationAction[] newArray(int size) {
            return new NavigationAction[size];
        }
    };
}
