/*
 * Holds one appointment's details as Gson fills them from the @SerializedName keys, and carries
 * them between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk
 * the same fields in the same order, each written and read the same way, because a Parcel is read
 * back by position. Adding, removing or reordering a field on only one side shifts every later
 * read. ViewOrder, ExtraDetails with its PostPic list, and OrderRescheduleSpRequest each parcel
 * themselves and travel inside through writeValue and readValue.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The "object" of the appointment details reply: the order header, its services, the order-level
 * charges, whether it can still be cancelled, extra details (refer code, WhatsApp message,
 * post-service pictures) and a professional's pending delay request.
 */
public class Objectlist implements Parcelable {

    /**
     * The string and object fields are null when their key is missing from the JSON; a null passes
     * through writeValue and comes back as null from readValue.
     */
    @SerializedName("displayOrderId")
    @Expose
    private String displayOrderId;
    @SerializedName("viewOrder")
    @Expose
    private ViewOrder viewOrder;
    /**
     * Null when the JSON has no orderServices key, but createFromParcel always assigns a new list,
     * so an unparcelled instance holds a list here.
     */
    @SerializedName("orderServices")
    @Expose
    private List<OrderService> orderServices = null;
    @SerializedName("spid")
    @Expose
    private String spid;
    @SerializedName("userAddressId")
    @Expose
    private String userAddressId;
    @SerializedName("perMinCharge")
    @Expose
    private String perMinCharge;
    @SerializedName("convenienceFee")
    @Expose
    private String convenienceFee;
    @SerializedName("disposable")
    @Expose
    private String disposable;
    @SerializedName("primetimecharge")
    @Expose
    private String primetimecharge;
    /**
     * A primitive: a missing key leaves 0. writeValue boxes it to a non-null Integer.
     */
    @SerializedName("covidSelfTestAmount")
    @Expose
    private int covidSelfTestAmount;
    /**
     * The JSON key carries an "is" prefix that the field drops; a missing key leaves false.
     */
    @SerializedName("isCancellationAvailable")
    @Expose
    private boolean cancellationAvailable;
    @SerializedName("extraDetails")
    @Expose
    private ExtraDetails extraDetails;
    /**
     * Null when the reply carries no pending request from the professional.
     */
    @SerializedName("orderRescheduleSpRequest")
    @Expose
    private OrderRescheduleSpRequest orderRescheduleSpRequest;

    /**
     * Rebuilds an instance through the no-argument constructor and sets the private fields
     * directly, in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<Objectlist> CREATOR = new Parcelable.Creator<Objectlist>() {
        @SuppressWarnings({"unchecked"})
        public Objectlist createFromParcel(Parcel in) {
            Objectlist instance = new Objectlist();
            instance.displayOrderId = (String) in.readValue(String.class.getClassLoader());
            instance.viewOrder = (ViewOrder) in.readValue(ViewOrder.class.getClassLoader());
            instance.orderServices = new ArrayList<>();
            // Paired with writeList in writeToParcel; OrderService's loader is passed so its
            // elements can be recreated.
            in.readList(instance.orderServices, OrderService.class.getClassLoader());
            instance.spid = (String) in.readValue(String.class.getClassLoader());
            instance.userAddressId = (String) in.readValue(String.class.getClassLoader());
            instance.perMinCharge = (String) in.readValue(String.class.getClassLoader());
            instance.convenienceFee = (String) in.readValue(String.class.getClassLoader());
            instance.disposable = (String) in.readValue(String.class.getClassLoader());
            instance.primetimecharge = (String) in.readValue(String.class.getClassLoader());
            // writeToParcel boxes the primitive, so a non-null Integer is read here and the
            // unboxing cast succeeds; the Boolean on the next line is read the same way.
            instance.covidSelfTestAmount = (Integer) in.readValue(Integer.class.getClassLoader());
            instance.cancellationAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
            // Nested objects are read with their own class's loader so readValue can find their
            // CREATOR.
            instance.extraDetails = (ExtraDetails) in.readValue(ExtraDetails.class.getClassLoader());
            instance.orderRescheduleSpRequest = (OrderRescheduleSpRequest) in.readValue(OrderRescheduleSpRequest.class.getClassLoader());
            return instance;
        }

        public Objectlist[] newArray(int size) {
            return new Objectlist[size];
        }
    };

    public String getDisplayOrderId() {
        return displayOrderId;
    }

    public ViewOrder getViewOrder() {
        return viewOrder;
    }

    public List<OrderService> getOrderServices() {
        return orderServices;
    }

    public String getSpid() {
        return spid;
    }

    public String getUserAddressId() {
        return userAddressId;
    }

    public String getPerMinCharge() {
        return perMinCharge;
    }

    public String getConvenienceFee() {
        return convenienceFee;
    }

    public String getDisposable() {
        return disposable;
    }

    public String getPrimetimecharge() {
        return primetimecharge;
    }

    public int getCovidSelfTestAmount() {
        return covidSelfTestAmount;
    }

    public boolean isCancellationAvailable() {
        return cancellationAvailable;
    }

    public ExtraDetails getExtraDetails() {
        return extraDetails;
    }

    public OrderRescheduleSpRequest getOrderRescheduleSpRequest() {
        return orderRescheduleSpRequest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(displayOrderId);
        dest.writeValue(viewOrder);
        // Each element of the list goes through writeValue, like the other fields.
        dest.writeList(orderServices);
        dest.writeValue(spid);
        dest.writeValue(userAddressId);
        dest.writeValue(perMinCharge);
        dest.writeValue(convenienceFee);
        dest.writeValue(disposable);
        dest.writeValue(primetimecharge);
        // Position 10 of 13: must stay where createFromParcel reads covidSelfTestAmount.
        dest.writeValue(covidSelfTestAmount);
        dest.writeValue(cancellationAvailable);
        dest.writeValue(extraDetails);
        // Last field; createFromParcel reads this one last as well.
        dest.writeValue(orderRescheduleSpRequest);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The professional's refer code and the WhatsApp text to share it with, and the pictures the
     * professional took after the service.
     */
    public static class ExtraDetails implements Parcelable {

        @SerializedName("spReferCode")
        @Expose
        private String spReferCode;
        @SerializedName("whatsAppMsg")
        @Expose
        private String whatsAppMsg;
        /**
         * Null when the JSON has no postPics key; after unparcelling it is always a list, since
         * createFromParcel assigns a new one.
         */
        @SerializedName("postPics")
        @Expose
        private List<PostPic> postPics = null;

        /**
         * Three fields, read in the order writeToParcel below writes them.
         */
        public static final Parcelable.Creator<ExtraDetails> CREATOR = new Parcelable.Creator<ExtraDetails>() {
            @SuppressWarnings({"unchecked"})
            public ExtraDetails createFromParcel(Parcel in) {
                ExtraDetails instance = new ExtraDetails();
                instance.spReferCode = (String) in.readValue(String.class.getClassLoader());
                instance.whatsAppMsg = (String) in.readValue(String.class.getClassLoader());
                instance.postPics = new ArrayList<>();
                // Paired with writeList; PostPic's loader is used to recreate each picture.
                in.readList(instance.postPics, PostPic.class.getClassLoader());
                return instance;
            }

            public ExtraDetails[] newArray(int size) {
                return new ExtraDetails[size];
            }
        };

        public String getSpReferCode() {
            return spReferCode;
        }

        public String getWhatsAppMsg() {
            return whatsAppMsg;
        }

        public List<PostPic> getPostPics() {
            return postPics;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(spReferCode);
            dest.writeValue(whatsAppMsg);
            dest.writeList(postPics);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One picture taken after the service.
         */
        public static class PostPic implements Parcelable {

            /**
             * Path of the picture, passed to Utility.setImage by PostServicePicsAdapter.
             */
            @SerializedName("httpPath")
            @Expose
            private String httpPath;

            /**
             * A single nullable string, so a null path survives the parcel round trip.
             */
            public static final Parcelable.Creator<PostPic> CREATOR = new Parcelable.Creator<PostPic>() {
                public PostPic createFromParcel(Parcel in) {
                    PostPic instance = new PostPic();
                    instance.httpPath = (String) in.readValue(String.class.getClassLoader());
                    return instance;
                }

                public PostPic[] newArray(int size) {
                    return new PostPic[size];
                }
            };

            public String getHttpPath() {
                return httpPath;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeValue(httpPath);
            }

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }

    /**
     * A professional's request to start the session later: the delay in minutes and whether the
     * user already approved it.
     */
    public static class OrderRescheduleSpRequest implements Parcelable {

        /**
         * Exposed as public fields; this class has no accessors. A missing key leaves false.
         */
        @SerializedName("rescheduleApproved")
        @Expose
        public boolean rescheduleApproved;
        /**
         * Delay in minutes; a missing key leaves 0.
         */
        @SerializedName("timeMin")
        @Expose
        public int timeMin;

        /**
         * Unlike the other classes here, this one parcels with readInt and writeInt, so no class
         * loader or boxing is involved; the two reads must follow writeToParcel's order.
         */
        public static final Parcelable.Creator<OrderRescheduleSpRequest> CREATOR = new Parcelable.Creator<OrderRescheduleSpRequest>() {
            public OrderRescheduleSpRequest createFromParcel(Parcel in) {
                OrderRescheduleSpRequest instance = new OrderRescheduleSpRequest();
                // The boolean travels as 1 for true and 0 for false.
                instance.rescheduleApproved = in.readInt() == 1;
                instance.timeMin = in.readInt();
                return instance;
            }

            public OrderRescheduleSpRequest[] newArray(int size) {
                return new OrderRescheduleSpRequest[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rescheduleApproved ? 1 : 0);
            dest.writeInt(timeMin);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
