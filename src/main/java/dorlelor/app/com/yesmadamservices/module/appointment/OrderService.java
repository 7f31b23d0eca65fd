/*
 * Carries one service line of an appointment order as received from JSON and passes it between
 * Android components as a Parcelable. Gson fills the fields from the keys in @SerializedName. With
 * a Gson built to honour @Expose only, these same fields are the ones it includes. Every cost,
 * count and time stays as text exactly as received, so callers parse it themselves. writeToParcel
 * and CREATOR.createFromParcel form a pair: the writer emits nineteen values in a fixed order and
 * the reader consumes them in that same order, so the two lists must change together.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderService implements Parcelable
{

    /**
     * Held as text like every other scalar here; the setters store whatever they are given, null
     * included, with no check.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("invoice")
    @Expose
    private String invoice;
    @SerializedName("service_id")
    @Expose
    private String serviceId;
    @SerializedName("minutes")
    @Expose
    private String minutes;
    @SerializedName("service_charge")
    @Expose
    private String serviceCharge;
    @SerializedName("product_cost")
    @Expose
    private String productCost;
    @SerializedName("product_quantity")
    @Expose
    private String productQuantity;
    @SerializedName("total_product_cost")
    @Expose
    private String totalProductCost;
    @SerializedName("extra_cost")
    @Expose
    private String extraCost;
    @SerializedName("shipping_cost")
    @Expose
    private String shippingCost;
    /**
     * No value in this class is derived from another: total, totalProductCost and the per-minute
     * fields are all taken as sent, so keeping them consistent is up to the sender.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("persons")
    @Expose
    private String persons;
    @SerializedName("perMinCharge")
    @Expose
    private String perMinCharge;
    @SerializedName("ratingServiceProvider")
    @Expose
    private String ratingServiceProvider;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("service_status_code")
    @Expose
    private String serviceStatusCode;
    @SerializedName("service_status")
    @Expose
    private String serviceStatus;
    /**
     * Nested object that Gson builds from the viewServices key. It enters the parcel through
     * writeValue, so its type must be one that Parcel.writeValue accepts, or writing throws.
     */
    @SerializedName("viewServices")
    @Expose
    private ViewServices viewServices;

    /**
     * Rebuilds an instance from the no-argument constructor, then reads each value back in exactly
     * the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<OrderService> CREATOR = new Parcelable.Creator<OrderService>() {
        public OrderService createFromParcel(Parcel in) {
            OrderService r = new OrderService();
            // readValue first reads the type tag that writeValue stored before each value. A field
            // written as null therefore comes back as null instead of shifting the later reads.
            r.id = (String)in.readValue(Integer.class.getClassLoader());
            r.invoice = (String)in.readValue(Integer.class.getClassLoader());
            r.serviceId = (String)in.readValue(Integer.class.getClassLoader());
            r.minutes = (String)in.readValue(Integer.class.getClassLoader());
            r.serviceCharge = (String)in.readValue(Integer.class.getClassLoader());
            r.productCost = (String)in.readValue(Integer.class.getClassLoader());
            r.productQuantity = (String)in.readValue(Integer.class.getClassLoader());
            r.totalProductCost = (String)in.readValue(Integer.class.getClassLoader());
            r.extraCost = (String)in.readValue(Integer.class.getClassLoader());
            r.shippingCost = (String)in.readValue(Integer.class.getClassLoader());
            r.total = (String)in.readValue(Integer.class.getClassLoader());
            r.persons = (String)in.readValue(Integer.class.getClassLoader());
            r.perMinCharge = (String)in.readValue(Integer.class.getClassLoader());
            r.ratingServiceProvider = (String)in.readValue(Integer.class.getClassLoader());
            r.createdAt = (String)in.readValue(Integer.class.getClassLoader());
            r.updatedAt = (String)in.readValue(Integer.class.getClassLoader());
            r.serviceStatusCode = (String)in.readValue(Integer.class.getClassLoader());
            r.serviceStatus = (String)in.readValue(String.class.getClassLoader());
            r.viewServices = (ViewServices)in.readValue(ViewServices.class.getClassLoader());
            return r;
        }

        // Required by Parcelable.Creator for arrays of this type; every element starts null.
        public OrderService[] newArray(int size) {
            return new OrderService[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(final String invoice) {
        this.invoice = invoice;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(final String serviceId) {
        this.serviceId = serviceId;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(final String minutes) {
        this.minutes = minutes;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(final String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public String getProductCost() {
        return productCost;
    }

    public void setProductCost(final String productCost) {
        this.productCost = productCost;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public void setProductQuantity(final String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public String getTotalProductCost() {
        return totalProductCost;
    }

    public void setTotalProductCost(final String totalProductCost) {
        this.totalProductCost = totalProductCost;
    }

    public String getExtraCost() {
        return extraCost;
    }

    public void setExtraCost(final String extraCost) {
        this.extraCost = extraCost;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public void setShippingCost(final String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(final String total) {
        this.total = total;
    }

    public String getPersons() {
        return persons;
    }

    public void setPersons(final String persons) {
        this.persons = persons;
    }

    public String getPerMinCharge() {
        return perMinCharge;
    }

    public void setPerMinCharge(final String perMinCharge) {
        this.perMinCharge = perMinCharge;
    }

    public String getRatingServiceProvider() {
        return ratingServiceProvider;
    }

    public void setRatingServiceProvider(final String ratingServiceProvider) {
        this.ratingServiceProvider = ratingServiceProvider;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(final String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(final String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getServiceStatusCode() {
        return serviceStatusCode;
    }

    public void setServiceStatusCode(final String serviceStatusCode) {
        this.serviceStatusCode = serviceStatusCode;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(final String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public ViewServices getViewServices() {
        return viewServices;
    }

    public void setViewServices(final ViewServices viewServices) {
        this.viewServices = viewServices;
    }

    /**
     * Writes the nineteen fields in declaration order, each with its own type tag so nulls pass
     * through. Adding, removing or reordering a line here without the matching read in
     * createFromParcel makes every later field read the wrong value.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(invoice);
        dest.writeValue(serviceId);
        dest.writeValue(minutes);
        dest.writeValue(serviceCharge);
        dest.writeValue(productCost);
        dest.writeValue(productQuantity);
        dest.writeValue(totalProductCost);
        dest.writeValue(extraCost);
        dest.writeValue(shippingCost);
        dest.writeValue(total);
        dest.writeValue(persons);
        dest.writeValue(perMinCharge);
        dest.writeValue(ratingServiceProvider);
        dest.writeValue(createdAt);
        dest.writeValue(updatedAt);
        dest.writeValue(serviceStatusCode);
        dest.writeValue(serviceStatus);
        dest.writeValue(viewServices);
    }

    /**
     * Returning zero flags no special objects, such as file descriptors, in the parcel contents.
     */
    public int describeContents() {
        return 0;
    }

}
