/*
 * Holds the header of one order as Gson fills it from the listed JSON keys, and moves it between
 * components as a Parcelable. writeToParcel writes thirty fields with writeValue, and CREATOR
 * reads them back with readValue in the same sequence. A field added, removed or reordered on only
 * one side shifts every later read and breaks the cast at that position. The nested
 * ServiceProvider and the Plan from the prime module travel inside through the same two calls,
 * each read with its own class loader. Most amounts are strings, two are ints, and several fields
 * are typed Object.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import dorlelor.app.com.yesmadamservices.module.prime.Plan;

/**
 * Header of one order in the appointment details reply: customer and address, booking slot,
 * payment mode, the bill's amounts, the assigned professional, the feedback given and the Prime
 * plan bought with the order.
 */
public class ViewOrder implements Parcelable {

    /**
     * This and the other String fields are null when their key is missing from the JSON, and a
     * null passes through writeValue and readValue unchanged.
     */
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("orderStatusCode")
    @Expose
    private String orderStatusCode;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("hubId")
    @Expose
    private String hubId;
    @SerializedName("categoryid")
    @Expose
    private String categoryid;
    /**
     * Kept as the raw string from the reply; the class doesn't interpret it.
     */
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("serviceType")
    @Expose
    private String serviceType;
    /**
     * Total duration kept as a string, like the charges that follow.
     */
    @SerializedName("totalMinutes")
    @Expose
    private String totalMinutes;
    @SerializedName("serviceCharge")
    @Expose
    private String serviceCharge;
    @SerializedName("productCost")
    @Expose
    private String productCost;
    @SerializedName("transportCharges")
    @Expose
    private String transportCharges;
    @SerializedName("walletRedeemAmount")
    @Expose
    private String walletRedeemAmount;
    @SerializedName("couponDiscount")
    @Expose
    private String couponDiscount;
    /**
     * Typed Object, so Gson fills it with whatever JSON value arrives: a number becomes a Double,
     * a string a String, and a missing key null. Readers have to check the type before using it.
     */
    @SerializedName("specialDiscount")
    @Expose
    private Object specialDiscount;
    /**
     * Primitive ints, unlike the string amounts around them: a missing key leaves 0, not null.
     */
    @SerializedName("subscriptionAmount")
    @Expose
    private int subscriptionAmount;
    @SerializedName("stealDealAmount")
    @Expose
    private int stealDealAmount;
    /**
     * The order total as a string.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("previousBeautician")
    @Expose
    private String previousBeautician;
    /**
     * The JSON key isSpFinal maps to spFinal; a missing key leaves false. rescheduleAvailable
     * below follows the same rule.
     */
    @SerializedName("isSpFinal")
    @Expose
    private boolean spFinal;
    @SerializedName("isRescheduleAvailable")
    @Expose
    private boolean rescheduleAvailable;
    /**
     * A boxed Boolean, so unlike spFinal it stays null when the JSON has no is_feedback key, and
     * that null survives the parcel round trip.
     */
    @SerializedName("is_feedback")
    @Expose
    private Boolean is_feedback;
    /**
     * rating, hygieneRating and feedback are typed Object like specialDiscount, and take whatever
     * JSON value Gson finds.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;
    @SerializedName("hygieneRating")
    @Expose
    private Object hygieneRating;
    @SerializedName("feedback")
    @Expose
    private Object feedback;
    /**
     * Null when the reply carries no Prime plan with this order.
     */
    @SerializedName("ymPrime")
    @Expose
    private Plan ymPrime;
    /**
     * Null when the key is missing from the reply.
     */
    @SerializedName("serviceProvider")
    @Expose
    private ServiceProvider serviceProvider;

    /**
     * Rebuilds an instance through the no-argument constructor, reading the thirty fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<ViewOrder> CREATOR = new Parcelable.Creator<ViewOrder>() {
        public ViewOrder createFromParcel(Parcel in) {
            ViewOrder instance = new ViewOrder();
            instance.orderId = (String) in.readValue(String.class.getClassLoader());
            instance.orderStatusCode = (String) in.readValue(String.class.getClassLoader());
            instance.name = (String) in.readValue(String.class.getClassLoader());
            instance.address = (String) in.readValue(String.class.getClassLoader());
            instance.landmark = (String) in.readValue(String.class.getClassLoader());
            instance.hubId = (String) in.readValue(String.class.getClassLoader());
            instance.categoryid = (String) in.readValue(String.class.getClassLoader());
            instance.paymentMode = (String) in.readValue(String.class.getClassLoader());
            instance.bookingDate = (String) in.readValue(String.class.getClassLoader());
            instance.bookingTime = (String) in.readValue(String.class.getClassLoader());
            instance.serviceType = (String) in.readValue(String.class.getClassLoader());
            instance.totalMinutes = (String) in.readValue(String.class.getClassLoader());
            instance.serviceCharge = (String) in.readValue(String.class.getClassLoader());
            instance.productCost = (String) in.readValue(String.class.getClassLoader());
            instance.transportCharges = (String) in.readValue(String.class.getClassLoader());
            instance.walletRedeemAmount = (String) in.readValue(String.class.getClassLoader());
            instance.couponDiscount = (String) in.readValue(String.class.getClassLoader());
            // The Object fields are read with Object's loader; readValue still recreates each
            // value from the type it stored when writing.
            instance.specialDiscount = in.readValue(Object.class.getClassLoader());
            // writeToParcel boxes these primitives, so a non-null Integer is read and the unboxing
            // cast succeeds.
            instance.subscriptionAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.stealDealAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.total = (String) in.readValue(String.class.getClassLoader());
            instance.previousBeautician = (String) in.readValue(String.class.getClassLoader());
            // spFinal and rescheduleAvailable were written from primitives, so a non-null Boolean
            // is read back for each.
            instance.spFinal = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.rescheduleAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Assigned without unboxing, so a null written for is_feedback comes back as null.
            instance.is_feedback = (Boolean) in.readValue(Boolean.class.getClassLoader());
            instance.rating = in.readValue(Object.class.getClassLoader());
            instance.hygieneRating = in.readValue(Object.class.getClassLoader());
            instance.feedback = in.readValue(Object.class.getClassLoader());
            // Nested objects need their own class's loader so readValue can find their CREATOR.
            instance.ymPrime = (Plan) in.readValue(Plan.class.getClassLoader());
            instance.serviceProvider = (ServiceProvider) in.readValue(ServiceProvider.class.getClassLoader());
            return instance;
        }

        public ViewOrder[] newArray(int size) {
            return new ViewOrder[size];
        }
    };

    public String getOrderId() {
        return orderId;
    }

    public String getOrderStatusCode() {
        return orderStatusCode;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getHubId() {
        return hubId;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getTotalMinutes() {
        return totalMinutes;
    }

    public String getServiceCharge() {
        return serviceCharge;
    }

    public String getProductCost() {
        return productCost;
    }

    public String getTransportCharges() {
        return transportCharges;
    }

    public String getWalletRedeemAmount() {
        return walletRedeemAmount;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public Object getSpecialDiscount() {
        return specialDiscount;
    }

    public int getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public int getStealDealAmount() {
        return stealDealAmount;
    }

    public String getTotal() {
        return total;
    }

    public String getPreviousBeautician() {
        return previousBeautician;
    }

    public boolean isSpFinal() {
        return spFinal;
    }

    public boolean isRescheduleAvailable() {
        return rescheduleAvailable;
    }

    public Boolean getIs_feedback() {
        return is_feedback;
    }

    public Object getRating() {
        return rating;
    }

    public Object getHygieneRating() {
        return hygieneRating;
    }

    public Object getFeedback() {
        return feedback;
    }

    public Plan getYmPrime() {
        return ymPrime;
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    /**
     * This sequence is the contract with createFromParcel: the same thirty fields, in the same
     * order, each through writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(orderId);
        dest.writeValue(orderStatusCode);
        dest.writeValue(name);
        dest.writeValue(address);
        dest.writeValue(landmark);
        dest.writeValue(hubId);
        dest.writeValue(categoryid);
        dest.writeValue(paymentMode);
        dest.writeValue(bookingDate);
        dest.writeValue(bookingTime);
        dest.writeValue(serviceType);
        dest.writeValue(totalMinutes);
        dest.writeValue(serviceCharge);
        dest.writeValue(productCost);
        dest.writeValue(transportCharges);
        dest.writeValue(walletRedeemAmount);
        dest.writeValue(couponDiscount);
        // Written as whatever runtime type Gson gave it, or as null.
        dest.writeValue(specialDiscount);
        // Primitives are boxed here, which is why createFromParcel can unbox them with a plain
        // cast.
        dest.writeValue(subscriptionAmount);
        dest.writeValue(stealDealAmount);
        dest.writeValue(total);
        dest.writeValue(previousBeautician);
        dest.writeValue(spFinal);
        dest.writeValue(rescheduleAvailable);
        // May write null, which createFromParcel reads back into the boxed field.
        dest.writeValue(is_feedback);
        dest.writeValue(rating);
        dest.writeValue(hygieneRating);
        dest.writeValue(feedback);
        dest.writeValue(ymPrime);
        // Last field; createFromParcel reads this one last.
        dest.writeValue(serviceProvider);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The professional assigned to the order: photo, rating, phone number, and the dates and
     * certificate files of two vaccination doses.
     */
    public static class ServiceProvider implements Parcelable {

        /**
         * A primitive int: a missing key leaves 0, and writeValue boxes it to a non-null Integer
         * for the cast in createFromParcel.
         */
        @SerializedName("b_rating")
        @Expose
        private int b_rating;
        /**
         * The string fields below are null when their key is missing, and the null survives
         * parcelling.
         */
        @SerializedName("httpPath")
        @Expose
        private String httpPath;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("covid_dose_1")
        @Expose
        private String covid_dose_1;
        @SerializedName("covid_dose_2")
        @Expose
        private String covid_dose_2;
        @SerializedName("httpPath1")
        @Expose
        private String httpPath1;
        @SerializedName("httpPath2")
        @Expose
        private String httpPath2;

        /**
         * Same scheme as the outer class: seven fields read in the order writeToParcel writes
         * them.
         */
        public static final Parcelable.Creator<ServiceProvider> CREATOR = new Parcelable.Creator<ServiceProvider>() {
            public ServiceProvider createFromParcel(Parcel in) {
                ServiceProvider instance = new ServiceProvider();
                // Unboxing cast; writeToParcel wrote this from a primitive, so the value read is
                // never null.
                instance.b_rating = (Integer) in.readValue(Integer.class.getClassLoader());
                instance.httpPath = (String) in.readValue(String.class.getClassLoader());
                instance.mobile = (String) in.readValue(String.class.getClassLoader());
                instance.covid_dose_1 = (String) in.readValue(String.class.getClassLoader());
                instance.covid_dose_2 = (String) in.readValue(String.class.getClassLoader());
                instance.httpPath1 = (String) in.readValue(String.class.getClassLoader());
                instance.httpPath2 = (String) in.readValue(String.class.getClassLoader());
                return instance;
            }

            public ServiceProvider[] newArray(int size) {
                return new ServiceProvider[size];
            }
        };

        public int getB_rating() {
            return b_rating;
        }

        public String getHttpPath() {
            return httpPath;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCovid_dose_1() {
            return covid_dose_1;
        }

        public String getCovid_dose_2() {
            return covid_dose_2;
        }

        public String getHttpPath1() {
            return httpPath1;
        }

        public String getHttpPath2() {
            return httpPath2;
        }

        /**
         * Order must match createFromParcel above: b_rating first, httpPath2 last.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(b_rating);
            dest.writeValue(httpPath);
            dest.writeValue(mobile);
            dest.writeValue(covid_dose_1);
            dest.writeValue(covid_dose_2);
            dest.writeValue(httpPath1);
            dest.writeValue(httpPath2);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
