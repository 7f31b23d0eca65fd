/*
 * Maps a server response that carries a status code, a status, a message and a list of appointment
 * items under the "object" key, using Gson annotations. It is also Parcelable, so it can be passed
 * in an Intent or Bundle. writeToParcel writes the three strings and then the list, and CREATOR
 * reads them back in that same order, which has to stay in step for each field to receive its own
 * value.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Appointment implements Parcelable {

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
    private List<Objectappointment> objectappointment = null;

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

    public List<Objectappointment> getObjectappointment() {
        return objectappointment;
    }

    public void setObjectappointment(List<Objectappointment> objectappointment) {
        this.objectappointment = objectappointment;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag with each value, so a null string round-trips as null.
        dest.writeValue(this.statusCode);
        dest.writeValue(this.status);
        dest.writeValue(this.message);
        // writeList stores each element with writeValue, so every element must be of a type that
        // Parcel can write.
        dest.writeList(this.objectappointment);
    }

    /**
     * The no-argument constructor is used both by Gson and by CREATOR below.
     */
    public Appointment() {
    }

    public static final Parcelable.Creator<Appointment> CREATOR = new Parcelable.Creator<Appointment>() {
        @Override
        public Appointment createFromParcel(Parcel source) {
            Appointment appointment = new Appointment();
            appointment.statusCode = (String) source.readValue(Integer.class.getClassLoader());
            appointment.status = (String) source.readValue(String.class.getClassLoader());
            appointment.message = (String) source.readValue(String.class.getClassLoader());
            // A new list is always created here, so a list that was null when written comes back
            // empty: writeList records a size of -1 for null, and readList then adds no elements.
            appointment.objectappointment = new ArrayList<Objectappointment>();
            source.readList(appointment.objectappointment, Objectappointment.class.getClassLoader());
            return appointment;
        }

        @Override
        public Appointment[] newArray(int size) {
            // Required by Parcelable.Creator for creating typed arrays; the slots start out null.
            return new Appointment[size];
        }
    };
}
