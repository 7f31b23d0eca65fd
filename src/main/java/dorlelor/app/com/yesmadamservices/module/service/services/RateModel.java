/*
 * Gson-mapped rate response that keeps status code, status and message as strings, with the
 * "object" key mapped to an Objectrate. It is also Parcelable: writeToParcel writes the four
 * fields with writeValue, and the Parcel constructor reads them back in the same order.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dorlelor.app.com.yesmadamservices.module.service.Objectrate;

public class RateModel implements Parcelable {

	@Expose
	@SerializedName("status_code")
	private String statusCode;
	@Expose
	@SerializedName("status")
	private String status;
	@Expose
	@SerializedName("message")
	private String message;
	@Expose
	@SerializedName("object")
	private Objectrate objectrate;

	public String getMessage() {
		return message;
	}

	public Objectrate getObjectrate() {
		return objectrate;
	}

	public String getStatus() {
		return status;
	}

	public String getStatusCode() {
		return statusCode;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setObjectrate(Objectrate object) {
		this.objectrate = object;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public RateModel() {
	}

	/**
	 * The read order must match the order in writeToParcel exactly. A null that was written reads
	 * back as null, so unset fields survive the round trip.
	 */
	protected RateModel(Parcel in) {
		this.statusCode = (String) in.readValue(Integer.class.getClassLoader());
		this.status = (String) in.readValue(String.class.getClassLoader());
		this.message = (String) in.readValue(Object.class.getClassLoader());
		this.objectrate = (Objectrate) in.readValue(Objectrate.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format the Parcel constructor relies on, so reordering the
		// writes, or adding a field here only, shifts every later value.
		dest.writeValue(statusCode);
		dest.writeValue(status);
		dest.writeValue(message);
		dest.writeValue(objectrate);
	}

	/**
	 * Android finds this creator by the static field name CREATOR when it rebuilds a RateModel
	 * from a Parcel, so it must keep that name.
	 */
	public static final Parcelable.Creator<RateModel> CREATOR = new Parcelable.Creator<RateModel>() {
		@Override
		public RateModel createFromParcel(Parcel source) {
			return new RateModel(source);
		}

		@Override
		public RateModel[] newArray(int size) {
			return new RateModel[size];
		}
	}

	;
}
