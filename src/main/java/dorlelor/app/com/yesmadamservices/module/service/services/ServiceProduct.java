package dorlelor.app.com.yesmadamservices.module.service.services;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product used in a service (one element of a service's serviceProducts). It travels with its
 * Service, so it is Serializable too.
 */
public class ServiceProduct implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("serviceid")
    private String serviceid;
    @Expose
    @SerializedName("productid")
    private String productid;
    @Expose
    @SerializedName("productname")
    private String productname;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("price")
    private String price;

    public String getProductid() {
        return productid;
    }
}
