/*
 * Holds the response to an order-tracking request: a message, a status text, a numeric status code
 * and the ordered list of tracking steps, each an OrderTrack. No serializer annotations appear
 * here, so any mapping by field name, such as Gson's default, has to match the keys object and
 * status_code as spelled. OrderTracksAdapter reads the list by position: the second and third
 * entries drive the call and live-location actions, so the order of steps matters.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import java.util.List;

public class OrderTrackApiModel
{

    private String message;
    /**
     * Starts null, so getTracks returns null until setObject runs or a deserializer fills it.
     * Passing that null to OrderTracksAdapter.update would throw when it calls isEmpty.
     */
    private List<OrderTrack> object = null;
    private String status;
    private int status_code;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    /**
     * Getter for the object field under a different name; setObject is its setter.
     */
    public List<OrderTrack> getTracks() {
        return object;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setObject(final List<OrderTrack> object) {
        this.object = object;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setStatus_code(final int status_code) {
        this.status_code = status_code;
    }

    /**
     * One step of the tracking timeline. The adapter draws a step with enabled set as reached, in
     * maroon with black text. For the second and third steps it also uses enabled to decide
     * whether the call and map actions are offered.
     */
    public static class OrderTrack
    {

        public OrderTrack() {
        }

        private String beauticianMobile;
        private String title;
        /**
         * Backs two pairs of accessors: getDetails/setDetails and
         * getSecondaryText/setSecondaryText all read and write this one field, so a value set
         * through either name is seen through both.
         */
        private String secondaryText;
        private int id;
        private int orderid;
        private boolean enabled;
        private boolean canceled;
        private String message;
        private String spName;
        /**
         * Handed unchanged to the location screen as the OTP extra; nothing here checks it.
         */
        private String otp;
        private String spImageUrl;
        private String customerAddress;
        /**
         * Coordinates kept as text; the adapter passes them unparsed as intent extras to the
         * location screen.
         */
        private String customerLatitude;
        private String customerLongitude;

        public String getBeauticianMobile() {
            return beauticianMobile;
        }

        public void setBeauticianMobile(final String beauticianMobile) {
            this.beauticianMobile = beauticianMobile;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(final String title) {
            this.title = title;
        }


        public String getCustomerAddress() {
            return customerAddress;
        }

        public void setCustomerAddress(final String customerAddress) {
            this.customerAddress = customerAddress;
        }

        public String getCustomerLatitude() {
            return customerLatitude;
        }

        public void setCustomerLatitude(final String customerLatitude) {
            this.customerLatitude = customerLatitude;
        }

        public String getCustomerLongitude() {
            return customerLongitude;
        }

        public void setCustomerLongitude(final String customerLongitude) {
            this.customerLongitude = customerLongitude;
        }

        public String getDetails() {
            return secondaryText;
        }

        public void setDetails(final String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public int getId() {
            return id;
        }

        public void setId(final int id) {
            this.id = id;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        public boolean isCanceled() {
            return canceled;
        }

        public void setCanceled(final boolean canceled) {
            this.canceled = canceled;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(final String message) {
            this.message = message;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(final int orderid) {
            this.orderid = orderid;
        }

        public String getSpName() {
            return spName;
        }

        public void setSpName(final String spName) {
            this.spName = spName;
        }

        public String getSpImageUrl() {
            return spImageUrl;
        }

        public void setSpImageUrl(final String spImageUrl) {
            this.spImageUrl = spImageUrl;
        }

        public String getSecondaryText() {
            return secondaryText;
        }

        public void setSecondaryText(final String secondaryText) {
            this.secondaryText = secondaryText;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(final String otp) {
            this.otp = otp;
        }
    }

}
