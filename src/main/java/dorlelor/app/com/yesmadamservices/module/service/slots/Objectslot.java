/*
 * Gson model of one professional or service type from the provider list, read through getters.
 * Only selected can be changed, through setSelected, and BeauticiansAdapter reads it to mark the
 * chosen row.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One professional (service provider) or service type offered for a booking: who it is, its rating
 * and per-minute charge, and the codes the order carries. selected is kept on the client.
 */
public class Objectslot {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("heading")
    private String heading;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("categoryNames")
    private String categoryNames;
    /**
     * Defaults to false when the reply omits isService.
     */
    @Expose
    @SerializedName("isService")
    private boolean isService;
    @Expose
    @SerializedName("serviceTypeId")
    private String serviceTypeId;
    @Expose
    @SerializedName("serviceTypeCode")
    private String serviceTypeCode;
    /**
     * A boxed Integer, so it stays null when the reply lacks perMinCharge, whereas the int rating
     * stays 0.
     */
    @Expose
    @SerializedName("perMinCharge")
    private Integer perMinCharge;
    /**
     * 0 doubles as "no rating": BeauticiansAdapter hides the rating for any value not above 0.
     */
    @Expose
    @SerializedName("rating")
    private int rating;
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("referCode")
    private String referCode;
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getHeading() {
        return heading;
    }

    public String getImage() {
        return image;
    }

    public String getCategoryNames() {
        return categoryNames;
    }

    public boolean getIsService() {
        return isService;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public String getServiceTypeCode() {
        return serviceTypeCode;
    }

    public Integer getPerMinCharge() {
        return perMinCharge;
    }

    public int getRating() {
        return rating;
    }

    public String getCode() {
        return code;
    }

    public String getReferCode() {
        return referCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
