/*
 * Holds one service package decoded from JSON by Gson and lets it pass between Android components
 * as a Parcelable. Its nested services are PackageService objects, and each of those carries its
 * own list of PackageServiceOption objects. A Parcel is read back by position and stores no field
 * names. writeToParcel and the CREATOR must therefore handle the thirteen fields in exactly the
 * same order, and adding a field means inserting it at the same position in both.
 */
package dorlelor.app.com.yesmadamservices.module.service.Package;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public class PackageList implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("approx_time")
    @Expose
    private String approxTime;
    /**
     * This key is camelCase while most keys around it are snake_case, so the annotation has to
     * match the server's spelling exactly or Gson leaves the field null.
     */
    @SerializedName("finalTotalCost")
    @Expose
    private String finalTotalCost;
    @SerializedName("short_desc")
    @Expose
    private String shortDesc;
    @SerializedName("desc")
    @Expose
    private String desc;
    /**
     * This is a Boolean wrapper, so a key missing from the JSON leaves it null rather than false,
     * and callers that unbox it must allow for that.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("is_product_cost")
    @Expose
    private Boolean isProductCost;
    @SerializedName("is_description")
    @Expose
    private Boolean is_description;
    /**
     * Stays null when the JSON has no packageServices key; when the key is present, Gson fills it
     * with PackageService objects.
     */
    @SerializedName("packageServices")
    @Expose
    private List<PackageService> packageServices = null;
    /**
     * Gson fills this from a JSON array of strings; it stays null when the key is absent.
     */
    @SerializedName("shortDescList")
    @Expose
    private String[] shortDescList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatId() {
        return catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApproxTime() {
        return approxTime;
    }

    public void setApproxTime(String approxTime) {
        this.approxTime = approxTime;
    }

    public String getFinalTotalCost() {
        return finalTotalCost;
    }

    public void setFinalTotalCost(String finalTotalCost) {
        this.finalTotalCost = finalTotalCost;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public void setShortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getProductCost() {
        return productCost;
    }

    public void setProductCost(String productCost) {
        this.productCost = productCost;
    }

    public Boolean getIsProductCost() {
        return isProductCost;
    }

    public void setIsProductCost(Boolean isProductCost) {
        this.isProductCost = isProductCost;
    }

    public Boolean getIs_description() {
        return is_description;
    }

    public void setIs_description(Boolean is_description) {
        this.is_description = is_description;
    }

    public List<PackageService> getPackageServices() {
        return packageServices;
    }

    public void setPackageServices(List<PackageService> packageServices) {
        this.packageServices = packageServices;
    }

    public String[] getShortDescList() {
        return shortDescList;
    }

    public void setShortDescList(String[] shortDescList) {
        this.shortDescList = shortDescList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here is the read order in createFromParcel below, one value per field.
        out.writeValue(id);
        out.writeValue(catId);
        out.writeValue(name);
        out.writeValue(approxTime);
        out.writeValue(finalTotalCost);
        out.writeValue(shortDesc);
        out.writeValue(desc);
        out.writeValue(status);
        out.writeValue(productCost);
        out.writeValue(isProductCost);
        out.writeValue(is_description);
        // writeList writes each element through writeValue. PackageService is Serializable, not
        // Parcelable, so each service and its option list travel by Java serialization.
        out.writeList(packageServices);
        // writeArray writes the length and then each element; a null array is written as a
        // negative length, and readArray turns that back into null.
        out.writeArray(shortDescList);
    }

    public static final Creator<PackageList> CREATOR = new Creator<PackageList>() {
        @Override
        public PackageList createFromParcel(Parcel in) {
            PackageList packageList = new PackageList();
            // readValue returns whatever type writeValue recorded, so the String cast holds. The
            // class loader passed in only matters for Parcelable or Serializable values, not for
            // strings or booleans.
            packageList.id = (String) in.readValue(Integer.class.getClassLoader());
            packageList.catId = (String) in.readValue(Integer.class.getClassLoader());
            packageList.name = (String) in.readValue(String.class.getClassLoader());
            packageList.approxTime = (String) in.readValue(Object.class.getClassLoader());
            packageList.finalTotalCost = (String) in.readValue(Object.class.getClassLoader());
            packageList.shortDesc = (String) in.readValue(String.class.getClassLoader());
            packageList.desc = (String) in.readValue(Object.class.getClassLoader());
            packageList.status = (Boolean) in.readValue(Boolean.class.getClassLoader());
            packageList.productCost = (String) in.readValue(Integer.class.getClassLoader());
            packageList.isProductCost = (Boolean) in.readValue(Boolean.class.getClassLoader());
            packageList.is_description = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Reads back the list written by writeList as a new ArrayList, or null when the
            // original list was null; services come back through deserialization.
            packageList.packageServices = in.readArrayList(PackageService.class.getClassLoader());
            // readArray always returns an Object array, so it cannot be assigned to a String array
            // directly.
            Object[] shortDescs = in.readArray(PackageList.class.getClassLoader());
            // Copies into a real String array, so two read strings become a String array of length
            // two; a null read keeps shortDescList null, matching what was written.
            packageList.shortDescList = shortDescs == null ? null
                    : Arrays.copyOf(shortDescs, shortDescs.length, String[].class);

            return packageList;
        }

        @Override
        public PackageList[] newArray(int size) {
            // Used by the Parcelable machinery to build arrays of this type.
            return new PackageList[size];
        }
    };
}
