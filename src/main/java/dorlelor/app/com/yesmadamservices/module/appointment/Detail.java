/*
 * Parcelable holder for an API response: a status code, status text, message and an Objectlist
 * payload under the JSON key object. Gson fills the fields, and the CREATOR and writeToParcel pair
 * carries an instance across components.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail implements Parcelable
{

    /**
     * Kept as a String even when the JSON value is numeric.
     */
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
    private Objectlist objectlist;
    /**
     * Reads values in exactly the order writeToParcel writes them: statusCode, status, message,
     * objectlist. Reordering either side shifts every value into the wrong field or breaks its
     * cast.
     */
    public final static Parcelable.Creator<Detail> CREATOR = new Creator<Detail>()
    {


        @SuppressWarnings({
                "unchecked"
        })
        public Detail createFromParcel(Parcel in)
        {
            Detail instance = new Detail();
            instance.statusCode = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.status = ((String) in.readValue((String.class.getClassLoader())));
            instance.message = ((String) in.readValue((String.class.getClassLoader())));
            // writeValue can marshal only supported types, so Objectlist must be one of them, such
            // as a Parcelable, for the write side to succeed.
            instance.objectlist = ((Objectlist) in.readValue((Objectlist.class.getClassLoader())));
            return instance;
        }

        public Detail[] newArray(int size)
        {
            return(new Detail[size]);
        }

    };

    /**
     * 
     * @return
     *     The statusCode
     */
    public String getStatusCode()
    {
        return statusCode;
    }

    /**
     * 
     * @param statusCode
     *     The status_code
     */
    public void setStatusCode(String statusCode)
    {
        this.statusCode = statusCode;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus()
    {
        return status;
    }

    /** 
     *
     * @param status The status
     */
    public void setStatus(String status)
    {
        this.status = status;
    }

    /**
     * 
     * @return
     *     The message
     */
    public String getMessage()
    {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(String message)
    {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The objectlist
     */
    public Objectlist getObjectlist()
    {
        return objectlist;
    }

    /** 
     *
     * @param objectlist The objectlist
     */
    public void setObjectlist(Objectlist objectlist)
    {
        this.objectlist = objectlist;
    }

    @Override
    public int describeContents()
    {
        // Zero: no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(statusCode);
        dest.writeValue(status);
        dest.writeValue(message);
        dest.writeValue(objectlist);
    }

}
