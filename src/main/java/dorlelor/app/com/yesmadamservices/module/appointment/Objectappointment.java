/*
 * Model of one appointment as returned by the server. Gson fills the fields from JSON, and the
 * class is Parcelable so an instance can travel in an Intent or Bundle. writeToParcel and the
 * CREATOR move a fixed subset of the fields in one shared order, and the remaining fields come
 * back as defaults after a round trip. getOrderTracker ties the tracker to the display order id
 * each time it is read. The nested Meeting class holds the meeting details mapped from the order.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Objectappointment implements Parcelable {

    /**
     * Has no annotation. A default Gson maps it from a key named categoryId; a Gson limited to
     * exposed fields leaves it at 0.
     */
    private int categoryId;
    @SerializedName("orderId")
    @Expose
    private String orderId;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("orderDate")
    @Expose
    private String orderDate;
    @SerializedName("paymentMode")
    @Expose
    private String paymentMode;
    @SerializedName("bookingDate")
    @Expose
    private String bookingDate;
    @SerializedName("bookingTime")
    @Expose
    private String bookingTime;
    @SerializedName("serviceProviderRating")
    @Expose
    private String serviceProviderRating;
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("totalMinutes")
    @Expose
    private String totalMinutes;
    @SerializedName("productTotal")
    @Expose
    private String productTotal;
    @SerializedName("products")
    @Expose
    private String products;
    @SerializedName("orderStatusCode")
    @Expose
    private String orderStatusCode;
    @SerializedName("orderStatus")
    @Expose
    private String orderStatus;
    @SerializedName("feedback")
    @Expose
    private String feedback;
    /**
     * Typed as Object so any JSON value fits. Gson's default mapping turns a number such as 4 into
     * the Double 4.0, keeps a string as a String and turns a nested object into a map, so callers
     * must check the type before using it.
     */
    @SerializedName("rating")
    @Expose
    private Object rating;
    /**
     * Uses the same Object mapping as rating.
     */
    @Expose
    @SerializedName("hygiene_rating")
    private Object hygieneRating;
    /**
     * A boxed Boolean, so it is null when the key is absent, and unboxing it then throws.
     */
    @SerializedName("is_feedback")
    @Expose
    private Boolean is_feedback;

    /**
     * These four fields, showFeedback and visible have no annotations and rely on Gson's
     * name-based mapping.
     */
    private List<Integer> serviceIds;
    private List<Integer> subCategoryIds;
    private String spReferCode;
    private boolean showFeedback;

    /**
     * Nothing in this class sets the flag, so it holds whatever Gson put there, or false.
     */
    public boolean showFeedback() {
        return showFeedback;
    }

    @SerializedName("otpForStartJob")
    @Expose
    private String otp;


    @SerializedName("consult")
    private boolean consultation;

    @SerializedName("zoomResponseDb")
    private Meeting meetingDetails;

    public boolean isConsultation() {
        return consultation;
    }

    public Meeting getMeetingDetails() {
        return meetingDetails;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Read through isVisible; there is no setter.
     */
    private boolean visible;

    public String getOtp() {
        return otp;
    }

    public List<Integer> getServiceIds() {
        return serviceIds;
    }

    public List<Integer> getSubCategoryIds() {
        return subCategoryIds;
    }

    public String getSpReferCode() {
        return spReferCode;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Written with writeParcelable, so OrderTracker must be Parcelable.
     */
    @SerializedName("orderTrackResponse")
    @Expose
    private OrderTracker orderTracker;

    @SerializedName("freeProduct")
    @Expose
    private String freeProduct;

    /**
     * Mapped from the key doid. getOrderTracker copies it into the tracker on each read.
     */
    @SerializedName("doid")
    @Expose
    private String disPlayOrderId;



    /**
     * Reads in the exact order writeToParcel writes: orderId through is_feedback with readValue,
     * then the tracker with readParcelable, then freeProduct and disPlayOrderId. A new field must
     * go at the same position on both sides, or every later value lands in the wrong field or
     * fails its cast.
     */
    public final static Parcelable.Creator<Objectappointment> CREATOR = new Creator<Objectappointment>()
    {
        public Objectappointment createFromParcel(Parcel in)
        {
            Objectappointment instance = new Objectappointment();
            instance.orderId = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.userId = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.orderDate = ((String) in.readValue((String.class.getClassLoader())));
            instance.paymentMode = ((String) in.readValue((String.class.getClassLoader())));
            instance.bookingDate = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.bookingTime = ((String) in.readValue((String.class.getClassLoader())));
            instance.serviceProviderRating = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.total = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.totalMinutes = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.productTotal = ((String) in.readValue((Integer.class.getClassLoader())));
            instance.products = ((String) in.readValue((String.class.getClassLoader())));
            instance.orderStatusCode = ((String) in.readValue((String.class.getClassLoader())));
            instance.orderStatus = ((String) in.readValue((String.class.getClassLoader())));
            instance.feedback = ((String) in.readValue((String.class.getClassLoader())));
            // hygieneRating is not read here, matching the write side, which skips it too.
            instance.rating = ((Object) in.readValue((Object.class.getClassLoader())));
            instance.is_feedback = (Boolean) in.readValue((Boolean.class.getClassLoader()));
            // readParcelable matches the writeParcelable call on the write side; readValue would
            // expect a type tag and misread the stream.
            instance.orderTracker = in.readParcelable(OrderTracker.class.getClassLoader());
            instance.freeProduct = (String) in.readValue((String.class.getClassLoader()));
            instance.disPlayOrderId = (String) in.readValue((String.class.getClassLoader()));
            return instance;
        }

        public Objectappointment[] newArray(int size)
        {
            return(new Objectappointment[size]);
        }

    };

    /**
     * 
     * @return
     *     The orderId
     */
    public String getOrderId()
    {
        return orderId;
    }

    /** 
     *
     * @param orderId The orderId
     */
    public void setOrderId(String orderId)
    {
        this.orderId = orderId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public String getUserId()
    {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The userId
     */
    public void setUserId(String userId)
    {
        this.userId = userId;
    }

    /**
     * 
     * @return
     *     The orderDate
     */
    public String getOrderDate()
    {
        return orderDate;
    }

    /** 
     *
     * @param orderDate The orderDate
     */
    public void setOrderDate(String orderDate)
    {
        this.orderDate = orderDate;
    }

    /**
     * 
     * @return
     *     The paymentMode
     */
    public String getPaymentMode()
    {
        return paymentMode;
    }

    /**
     * 
     * @param paymentMode
     *     The paymentMode
     */
    public void setPaymentMode(String paymentMode)
    {
        this.paymentMode = paymentMode;
    }

    /**
     * 
     * @return
     *     The bookingDate
     */
    public String getBookingDate()
    {
        return bookingDate;
    }

    /**
     * 
     * @param bookingDate
     *     The bookingDate
     */
    public void setBookingDate(String bookingDate)
    {
        this.bookingDate = bookingDate;
    }

    /**
     * 
     * @return
     *     The bookingTime
     */
    public String getBookingTime()
    {
        return bookingTime;
    }

    /**
     * 
     * @param bookingTime
     *     The bookingTime
     */
    public void setBookingTime(String bookingTime)
    {
        this.bookingTime = bookingTime;
    }

    /**
     * 
     * @return
     *     The serviceProviderRating
     */
    public String getServiceProviderRating()
    {
        return serviceProviderRating;
    }

    /** 
     *
     * @param serviceProviderRating The serviceProviderRating
     */
    public void setServiceProviderRating(String serviceProviderRating)
    {
        this.serviceProviderRating = serviceProviderRating;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal()
    {
        return total;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total)
    {
        this.total = total;
    }

    /**
     * 
     * @return
     *     The totalMinutes
     */
    public String getTotalMinutes()
    {
        return totalMinutes;
    }

    /**
     * 
     * @param totalMinutes
     *     The totalMinutes
     */
    public void setTotalMinutes(String totalMinutes)
    {
        this.totalMinutes = totalMinutes;
    }

    /**
     * 
     * @return
     *     The productTotal
     */
    public String getProductTotal()
    {
        return productTotal;
    }

    /** 
     *
     * @param productTotal The productTotal
     */
    public void setProductTotal(String productTotal)
    {
        this.productTotal = productTotal;
    }

    /**
     * 
     * @return
     *     The products
     */
    public String getProducts()
    {
        return products;
    }

    /** 
     *
     * @param products The products
     */
    public void setProducts(String products)
    {
        this.products = products;
    }

    /**
     * 
     * @return
     *     The orderStatusCode
     */
    public String getOrderStatusCode()
    {
        return orderStatusCode;
    }

    /**
     * 
     * @param orderStatusCode
     *     The orderStatusCode
     */
    public void setOrderStatusCode(String orderStatusCode)
    {
        this.orderStatusCode = orderStatusCode;
    }

    /**
     * 
     * @return
     *     The orderStatus
     */
    public String getOrderStatus()
    {
        return orderStatus;
    }

    /** 
     *
     * @param orderStatus The orderStatus
     */
    public void setOrderStatus(String orderStatus)
    {
        this.orderStatus = orderStatus;
    }

    /**
     * 
     * @return
     *     The feedback
     */
    public String getFeedback()
    {
        return feedback;
    }

    /**
     * 
     * @param feedback
     *     The feedback
     */
    public void setFeedback(String feedback)
    {
        this.feedback = feedback;
    }

    /**
     * 
     * @return
     *     The rating
     */
    public Object getRating()
    {
        return rating;
    }

    /**
     * 
     * @param rating
     *     The rating
     */
    public void setRating(Object rating)
    {
        this.rating = rating;
    }

    public Object getHygieneRating() {
        return hygieneRating;
    }

    public void setHygieneRating(Object hygieneRating) {
        this.hygieneRating = hygieneRating;
    }

    /**
     * 
     * @return
     *     The is_feedback
     */
    public Boolean getIs_feedback()
    {
        return is_feedback;
    }


    /** 
     *
     * @param is_feedback The is_feedback
     */
    public void setIs_feedback(Boolean is_feedback)
    {
        this.is_feedback = is_feedback;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }


    /**
     * Copies the display order id into the tracker on every call, so the tracker always carries
     * the current doid. Returns null when orderTracker is null.
     */
    public OrderTracker getOrderTracker() {
        if (orderTracker == null) {
            return null;
        }
        orderTracker.setDoid(getDisPlayOrderId());
        return orderTracker;
    }

    public void setOrderTracker(OrderTracker orderTracker) {
        this.orderTracker = orderTracker;
    }

    /**
     * Writes fields in the order the CREATOR reads them. categoryId, hygieneRating, serviceIds,
     * subCategoryIds, spReferCode, showFeedback, otp, consultation, meetingDetails and visible are
     * not written, so after a round trip they hold 0, false or null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeValue(orderId);
        dest.writeValue(userId);
        dest.writeValue(orderDate);
        dest.writeValue(paymentMode);
        dest.writeValue(bookingDate);
        dest.writeValue(bookingTime);
        dest.writeValue(serviceProviderRating);
        dest.writeValue(total);
        dest.writeValue(totalMinutes);
        dest.writeValue(productTotal);
        dest.writeValue(products);
        dest.writeValue(orderStatusCode);
        dest.writeValue(orderStatus);
        dest.writeValue(feedback);
        dest.writeValue(rating);
        dest.writeValue(is_feedback);
        // A null orderTracker is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(orderTracker, flags);
        dest.writeValue(freeProduct);
        dest.writeValue(disPlayOrderId);
    }

    public String getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(String freeProduct) {
        this.freeProduct = freeProduct;
    }

    public String getDisPlayOrderId() {
        return disPlayOrderId;
    }

    public void setDisPlayOrderId(String disPlayOrderId) {
        this.disPlayOrderId = disPlayOrderId;
    }

    /**
     * Meeting details from the order's zoomResponseDb key. The field names match the JSON keys, so
     * Gson maps them without annotations. The class has getters only.
     */
    public static class Meeting{

        private String alternative_hosts;
        private int approval_type;
        /**
         * Declared long, so values beyond int range fit. A non-numeric JSON value here makes Gson
         * fail the parse.
         */
        private long created_at;
        private boolean enable;
        private int duration;
        private String host_id;
        private boolean host_video;
        private long id;
        /**
         * Object-typed fields take any JSON value under the same mapping as rating. Primitive
         * fields default to 0 or false when their key is missing.
         */
        private Object name;
        /**
         * An int here, while the outer class keeps orderId as a String.
         */
        private int oid;
        private int type;
        private Object start_time;
        private Object number;
        private Object start_url;
        private Object timezone;
        private boolean use_pmi;
        private Object uuid;
        private Object country_name;
        private Object city;
        private Object country;
        private boolean registrants_email_notification;
        private boolean join_before_host;
        private boolean in_meeting;
        private Object status;
        private String audio;
        private boolean participant_video;
        private String join_url;
        private String enforce_login_domains;
        private boolean cn_meeting;
        private Object topic;
        private String auto_recording;
        private boolean mute_upon_entry;
        private boolean enforce_login;
        private boolean waiting_room;
        private boolean watermark;
        private boolean close_registration;
        private boolean registrants_confirmation_email;

        public String getAlternative_hosts() {
            return alternative_hosts;
        }

        public int getApproval_type() {
            return approval_type;
        }

        public long getCreated_at() {
            return created_at;
        }

        public boolean isEnable() {
            return enable;
        }

        public int getDuration() {
            return duration;
        }

        public String getHost_id() {
            return host_id;
        }

        public boolean isHost_video() {
            return host_video;
        }

        public long getId() {
            return id;
        }

        public Object getName() {
            return name;
        }

        public int getOid() {
            return oid;
        }

        public int getType() {
            return type;
        }

        public Object getStart_time() {
            return start_time;
        }

        public Object getNumber() {
            return number;
        }

        public Object getStart_url() {
            return start_url;
        }

        public Object getTimezone() {
            return timezone;
        }

        public boolean isUse_pmi() {
            return use_pmi;
        }

        public Object getUuid() {
            return uuid;
        }

        public Object getCountry_name() {
            return country_name;
        }

        public Object getCity() {
            return city;
        }

        public Object getCountry() {
            return country;
        }

        public boolean isRegistrants_email_notification() {
            return registrants_email_notification;
        }

        public boolean isJoin_before_host() {
            return join_before_host;
        }

        public boolean isIn_meeting() {
            return in_meeting;
        }

        public Object getStatus() {
            return status;
        }

        public String getAudio() {
            return audio;
        }

        public boolean isParticipant_video() {
            return participant_video;
        }

        public String getJoin_url() {
            return join_url;
        }

        public String getEnforce_login_domains() {
            return enforce_login_domains;
        }

        public boolean isCn_meeting() {
            return cn_meeting;
        }

        public Object getTopic() {
            return topic;
        }

        public String getAuto_recording() {
            return auto_recording;
        }

        public boolean isMute_upon_entry() {
            return mute_upon_entry;
        }

        public boolean isEnforce_login() {
            return enforce_login;
        }

        public boolean isWaiting_room() {
            return waiting_room;
        }

        public boolean isWatermark() {
            return watermark;
        }

        public boolean isClose_registration() {
            return close_registration;
        }

        public boolean isRegistrants_confirmation_email() {
            return registrants_confirmation_email;
        }
    }


}
