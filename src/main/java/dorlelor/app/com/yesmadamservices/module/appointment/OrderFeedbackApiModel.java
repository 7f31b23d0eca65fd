package dorlelor.app.com.yesmadamservices.module.appointment;

/**
 * Reply telling whether the user's last completed order still waits for feedback, and for which
 * order and professional.
 */
public class OrderFeedbackApiModel {

    private String status;
    private String message;
    private ObjectBean object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private boolean isFeedbackRemaining;
        private String beauticianName;
        private int orderId;

        public boolean isIsFeedbackRemaining() {
            return isFeedbackRemaining;
        }

        public String getBeauticianName() {
            return beauticianName;
        }

        public int getOrderId() {
            return orderId;
        }
    }
}
