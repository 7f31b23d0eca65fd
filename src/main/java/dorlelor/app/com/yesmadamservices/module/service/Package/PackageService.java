/*
 * Describes one service inside a package, as filled by Gson from a package's packageServices
 * array, together with the options that can be picked for it. It implements Serializable rather
 * than Parcelable, so when a PackageList is parcelled each service is stored through Java
 * serialization along with its whole option list.
 */
package dorlelor.app.com.yesmadamservices.module.service.Package;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PackageService implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("package_id")
    @Expose
    private String packageId;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("service_name")
    @Expose
    private String serviceName;
    /**
     * Stays null when the JSON omits the key. When present, each option is itself Serializable, so
     * the list serializes together with this service.
     */
    @SerializedName("packageServiceOptions")
    @Expose
    private List<PackageServiceOption> packageServiceOptions = null;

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

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public List<PackageServiceOption> getPackageServiceOptions() {
        return packageServiceOptions;
    }

    public void setPackageServiceOptions(List<PackageServiceOption> packageServiceOptions) {
        this.packageServiceOptions = packageServiceOptions;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(id);
        parcel.writeValue(packageId);
        parcel.writeValue(serviceId);
        parcel.writeValue(serviceName);
        parcel.writeList(packageServiceOptions);
    }
}
