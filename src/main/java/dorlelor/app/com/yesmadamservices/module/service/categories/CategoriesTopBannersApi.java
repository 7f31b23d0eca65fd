/*
 * Gson model for the top-banners response of a service category. The banner list is read from the
 * JSON key "object", and the message, status, status code and token come from keys with the same
 * names as the fields. Each Banner describes one banner image and what it links to. ImagesContent
 * can also be passed between Android components as a Parcelable.
 */
package dorlelor.app.com.yesmadamservices.module.service.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoriesTopBannersApi {

    /**
     * Stays null if the response has no "object" key; Repository's handler replaces a null list
     * with an empty one.
     */
    @SerializedName("object")
    private List<Banner> banners;
    private String message;
    private String status;
    private int status_code;
    /**
     * Kept as Object, so it holds whatever JSON type Gson produces for it.
     */
    private Object token;

    public List<Banner> getBanners() {
        return banners;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public Object getToken() {
        return token;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public void setToken(Object token) {
        this.token = token;
    }

    public static class Banner {

        /**
         * Most fields match JSON keys by name; only franchise and outboundUrl are renamed with
         * SerializedName.
         */
        private int catId;
        private long created_at;
        private int created_by;
        private int deeplinkCode;
        private String filepath;
        @SerializedName("isFranchise")
        private boolean franchise;
        private String httppath;
        private int id;
        @SerializedName("outbound_url")
        private String outboundUrl;
        /**
         * With no SerializedName annotation, these four fields match the JSON keys isRefer,
         * isThirdParty, isVoucher and isClickable as written.
         */
        private boolean isRefer;
        private boolean isThirdParty;
        private boolean isVoucher;
        /**
         * There is no setter for this field, so only the JSON can set it.
         */
        private boolean isClickable;
        private String serviceId;
        /**
         * Kept as Object, so it holds whatever JSON type the server sends.
         */
        private Object sort;
        /**
         * A boolean here, unlike the String status on the outer response.
         */
        private boolean status;
        private int subCatId;
        private String subHeading;
        private int subHeadingId;
        /**
         * mainCategoryId, mainCategoryName and bannerContentImages have getters but no setters.
         */
        private int mainCategoryId;
        private String mainCategoryName;
        private List<ImagesContent> bannerContentImages;

        public List<ImagesContent> getBannerContentImages() {
            // Creates an empty list on first access when the JSON had none, so callers never get
            // null and can add to the result.
            if (bannerContentImages == null) bannerContentImages = new ArrayList<>();
            return bannerContentImages;
        }

        public int getCatId() {
            return catId;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public int getDeeplinkCode() {
            return deeplinkCode;
        }

        public String getFilepath() {
            return filepath;
        }

        public String getHttppath() {
            return httppath;
        }

        public int getId() {
            return id;
        }

        public int getMainCategoryId() {
            return mainCategoryId;
        }

        public String getMainCategoryName() {
            return mainCategoryName;
        }

        public String getOutboundUrl() {
            return outboundUrl;
        }

        public String getServiceId() {
            return serviceId;
        }

        public Object getSort() {
            return sort;
        }

        public int getSubCatId() {
            return subCatId;
        }

        public String getSubHeading() {
            return subHeading;
        }

        public int getSubHeadingId() {
            return subHeadingId;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public boolean isFranchise() {
            return franchise;
        }

        public boolean isRefer() {
            return isRefer;
        }

        public boolean isStatus() {
            return status;
        }

        public boolean isThirdParty() {
            return isThirdParty;
        }

        public boolean isVoucher() {
            return isVoucher;
        }

        public void setCatId(int catId) {
            this.catId = catId;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public void setDeeplinkCode(int deeplinkCode) {
            this.deeplinkCode = deeplinkCode;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public void setFranchise(boolean franchise) {
            this.franchise = franchise;
        }

        public void setHttppath(String httppath) {
            this.httppath = httppath;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setOutboundUrl(String outboundUrl) {
            this.outboundUrl = outboundUrl;
        }

        public void setRefer(boolean refer) {
            isRefer = refer;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setSort(Object sort) {
            this.sort = sort;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public void setSubCatId(int subCatId) {
            this.subCatId = subCatId;
        }

        public void setSubHeading(String subHeading) {
            this.subHeading = subHeading;
        }

        public void setSubHeadingId(int subHeadingId) {
            this.subHeadingId = subHeadingId;
        }

        public void setThirdParty(boolean thirdParty) {
            isThirdParty = thirdParty;
        }

        public void setVoucher(boolean voucher) {
            isVoucher = voucher;
        }

        /**
         * One extra image attached to a banner; its fields are final and are set from a Parcel or
         * by Gson.
         */
        public static class ImagesContent implements Parcelable {

            private final int id;
            private final int banner_id;
            private final String httpath;

            /**
             * Reads id, banner_id and httpath in that order. It must stay in step with
             * writeToParcel, or the values land in the wrong fields.
             */
            protected ImagesContent(Parcel in) {
                id = in.readInt();
                banner_id = in.readInt();
                httpath = in.readString();
            }

            /**
             * Android uses this static field to rebuild instances and arrays from a Parcel.
             */
            public static final Creator<ImagesContent> CREATOR = new Creator<ImagesContent>() {
                @Override
                public ImagesContent createFromParcel(Parcel in) {
                    return new ImagesContent(in);
                }

                @Override
                public ImagesContent[] newArray(int size) {
                    return new ImagesContent[size];
                }
            };

            public int getBanner_id() {
                return banner_id;
            }

            public String getHttpath() {
                return httpath;
            }

            public int getId() {
                return id;
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes the fields in the same order the Parcel constructor reads them.
                dest.writeInt(id);
                dest.writeInt(banner_id);
                dest.writeString(httpath);
            }
        }
    }
}
