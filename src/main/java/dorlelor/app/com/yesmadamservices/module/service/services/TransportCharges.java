package dorlelor.app.com.yesmadamservices.module.service.services;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Part of the rate card (Objectrate), which reads and writes it through a Parcel. No field of it
 * is read by the app.
 */
public class TransportCharges implements Parcelable {

    public static final Creator<TransportCharges> CREATOR = new Creator<TransportCharges>() {
        @Override
        public TransportCharges createFromParcel(Parcel in) {
            return new TransportCharges();
        }

        @Override
        public TransportCharges[] newArray(int size) {
            return new TransportCharges[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
