/*
 * Models one priced option of a package service as decoded by Gson, keeping every value, including
 * the cost and creation data, as a String. It is both Parcelable and Serializable. It can
 * therefore travel on its own through a Parcel, or inside a PackageService that is being
 * serialized. writeToParcel and the CREATOR must visit the seven fields in the same order.
 */
package dorlelor.app.com.yesmadamservices.module.service.Package;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageServiceOption implements Parcelable, Serializable {
	
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("package_id")
	@Expose
	private String packageId;
	@SerializedName("package_service_id")
	@Expose
	private String packageServiceId;
	@SerializedName("option_name")
	@Expose
	private String optionName;
	/**
	 * The cost is kept as the raw string from the JSON, so any arithmetic on it needs parsing by
	 * the caller.
	 */
	@SerializedName("cost")
	@Expose
	private String cost;
	@SerializedName("created_at")
	@Expose
	private String createdAt;
	@SerializedName("created_by")
	@Expose
	private String createdBy;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPackageId() {
		return packageId;
	}

	public void setPackageId(String packageId) {
		this.packageId = packageId;
	}

	public String getPackageServiceId() {
		return packageServiceId;
	}

	public void setPackageServiceId(String packageServiceId) {
		this.packageServiceId = packageServiceId;
	}

	public String getOptionName() {
		return optionName;
	}

	public void setOptionName(String optionName) {
		this.optionName = optionName;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The field order written here must stay in step with the reads in createFromParcel; a
		// shift of one field would put every later value into the wrong field.
		out.writeValue(id);
		out.writeValue(packageId);
		out.writeValue(packageServiceId);
		out.writeValue(optionName);
		out.writeValue(cost);
		out.writeValue(createdAt);
		out.writeValue(createdBy);
	}

	public static final Creator<PackageServiceOption> CREATOR = new Creator<PackageServiceOption>() {
		@Override
		public PackageServiceOption createFromParcel(Parcel in) {
			// Each readValue returns the type that was written, so the String casts hold and a
			// null written value comes back as null.
			PackageServiceOption packageServiceOption = new PackageServiceOption();
			packageServiceOption.id = (String) in.readValue(Integer.class.getClassLoader());
			packageServiceOption.packageId = (String) in.readValue(Integer.class.getClassLoader());
			packageServiceOption.packageServiceId = (String) in.readValue(Integer.class.getClassLoader());
			packageServiceOption.optionName = (String) in.readValue(String.class.getClassLoader());
			packageServiceOption.cost = (String) in.readValue(Integer.class.getClassLoader());
			packageServiceOption.createdAt = (String) in.readValue(Integer.class.getClassLoader());
			packageServiceOption.createdBy = (String) in.readValue(Integer.class.getClassLoader());
			return packageServiceOption;
		}

		@Override
		public PackageServiceOption[] newArray(int size) {
			// Used by the Parcelable machinery to build arrays of this type.
			return new PackageServiceOption[size];
		}
	};
}
