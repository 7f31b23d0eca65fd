package dorlelor.app.com.yesmadamservices.module.home;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the user's latest booking, for both GET /order/last-active-order (the order in
 * progress: status code, times and the start OTP) and GET /order/last-completed-order-service (the
 * last completed service, which can be booked again). The booking comes in the "object" field.
 */
public class LastBookingApi {

    private String status;
    private String message;

    @SerializedName("object")
    private Booking booking;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Booking getBooking() {
        return booking;
    }

    public static class Booking {

        // The service, for booking it again.
        private int id;
        private int cat_id;
        private int sub_cat_id;
        private String headValue;
        private String catName;
        private String name;
        private String finalTotalCost;
        private String img_path;
        private int mrp;

        // The order in progress.
        private int order_id;
        private int order_status_code;
        private String otpForStartJob;
        private String orderScheduleTime;
        private String orderStartTime;
        private String order_end_time;

        public int getId() {
            return id;
        }

        public int getCat_id() {
            return cat_id;
        }

        public int getSub_cat_id() {
            return sub_cat_id;
        }

        public String getHeadValue() {
            return headValue;
        }

        public String getCatName() {
            return catName;
        }

        public String getName() {
            return name;
        }

        public String getFinalTotalCost() {
            return finalTotalCost;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getMrp() {
            return mrp;
        }

        public int getOrder_id() {
            return order_id;
        }

        public int getOrder_status_code() {
            return order_status_code;
        }

        public String getOtpForStartJob() {
            return otpForStartJob;
        }

        public String getOrderScheduleTime() {
            return orderScheduleTime;
        }

        public String getOrderStartTime() {
            return orderStartTime;
        }

        public String getOrder_end_time() {
            return order_end_time;
        }
    }
}
