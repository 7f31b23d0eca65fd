/*
 * Models a status response: a numeric code, status text, a message and a nested Objectdes. Gson
 * maps them from the JSON keys, and the object travels between components as a Parcelable. The
 * four fields are written with writeValue and read with readValue in the same order, so changing
 * one side without the other would misalign the parcel.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Description implements Parcelable {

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
     private Objectdes objectdes;

     protected Description(Parcel in) {
          // readValue returns boxed values, so a status code that was written as null comes back
          // as null, not 0.
          statusCode = (Integer) in.readValue(Integer.class.getClassLoader());
          status = (String) in.readValue(String.class.getClassLoader());
          message = (String) in.readValue(Object.class.getClassLoader());
          // The class loader lets readValue find the Objectdes class. Parcel accepts the nested
          // object only if it is a kind writeValue supports, such as Parcelable or Serializable.
          objectdes = (Objectdes) in.readValue(Objectdes.class.getClassLoader());
     }

     public Description() {
     }

     public static final Creator<Description> CREATOR = new Creator<Description>() {
          @Override
          public Description createFromParcel(Parcel in) {
               return new Description(in);
          }

          @Override
          public Description[] newArray(int size) {
               return new Description[size];
          }
     };

     public Integer getStatusCode() {
          return statusCode;
     }

     public void setStatusCode(Integer statusCode) {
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

     public Objectdes getObjectdes() {
          return objectdes;
     }

     public void setObjectdes(Objectdes objectdes) {
          this.objectdes = objectdes;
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
          dest.writeValue(objectdes);
     }
}
