/*
 * Gson model of the provider-list reply: status and message, the list of Objectslot entries, and
 * an optional block with cashback headings and recommended services. Nothing here is checked, so
 * callers reading the getters must allow for any part being null when the reply omits it.
 */
package dorlelor.app.com.yesmadamservices.module.service.slots;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.Service;

/**
 * Answer of /userapi/serviceType and sp-refers: the professionals ("object") and, in "object2", the
 * cashback banner texts and the services recommended with them.
 */
public class ServiceProviderApi {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Null, not empty, when the reply has no "object" key, since Gson leaves absent fields unset.
     */
    @Expose
    @SerializedName("object")
    private List<Objectslot> objectslot;
    @Expose
    @SerializedName("object2")
    private AdditionalData additionalData;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Objectslot> getObjectslot() {
        return objectslot;
    }

    public AdditionalData getAdditionalData() {
        return additionalData;
    }

    /**
     * Static nested, so Gson can create it without an outer instance; exclusiveCashbackActive
     * defaults to false when absent.
     */
    public static class AdditionalData {

        @Expose
        @SerializedName("exclusiveCashbackActive")
        private boolean exclusiveCashbackActive;
        @Expose
        @SerializedName("heading1")
        private String heading1;
        @Expose
        @SerializedName("heading2")
        private String heading2;
        @Expose
        @SerializedName("recommandedServices")
        private List<Service> recommandedServices;

        public boolean isExclusiveCashbackActive() {
            return exclusiveCashbackActive;
        }

        public String getHeading1() {
            return heading1;
        }

        public String getHeading2() {
            return heading2;
        }

        public List<Service> getRecommandedServices() {
            return recommandedServices;
        }
    }
}
