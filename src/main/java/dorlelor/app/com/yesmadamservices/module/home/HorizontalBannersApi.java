/*
 * Defines the Gson model for a banner-list reply: a status envelope whose "object" array becomes
 * Banner entries. Each Banner holds the targeting and link fields for one banner and may carry a
 * list of ImagesContent entries. Getters hand back the parsed values, with two exceptions: the
 * image list is created empty on first access, and the outbound link falls back to a second
 * spelling of the key. ImagesContent can be written to a Parcel, and Banner can be serialized, so
 * both can travel in Android bundles and intents.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HorizontalBannersApi {

    /**
     * The reply's "object" array is read into this list.
     */
    @SerializedName("object")
    private List<Banner> banners;

    private String message;

    private String status;

    private int status_code;

    /**
     * Typed as Object, so whatever JSON value arrives is kept in Gson's generic form.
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

    /**
     * Serializable so a banner can be put in an Intent or Bundle as a whole; its nested image list
     * type is Serializable too.
     */
    public static class Banner implements Serializable {

        private int catId;
        private String bannerFor;
        private String subHeading;
        /**
         * Gson under default settings reads this from a JSON key named exactly "isClickable".
         */
        private boolean isClickable;
        private boolean status;
        private int created_by;
        private long created_at;
        private int sort;
        private int id;
        private String httppath;
        private String gender;
        private int deeplinkCode;
        private String mainCategoryName;
        private boolean isRefer;
        /**
         * Both outbound_url and outboundUrl are kept because replies may use either key;
         * getOutbound_url merges them.
         */
        private String outbound_url;
        private int productId;
        private int serviceId;
        private int productCategoryId;
        private String outboundUrl;
        private String filepath;
        private int mainCategoryId;
        private int subCatId;
        private int subHeadingId;
        /**
         * Left as Object, so Gson keeps it as generic JSON data: a map, a list, a primitive or
         * null.
         */
        private Object footerBannerHubs;
        private int hub_id;
        private List<ImagesContent> bannerContentImages;
        private int productSubCategoryId;

        /**
         * Replaces a missing list with an empty one and keeps it in the field, so callers never
         * get null and items they add stay on this banner.
         */
        public List<ImagesContent> getBannerContentImages() {
            if (bannerContentImages == null) {
                bannerContentImages = new ArrayList<>();
            }
            return bannerContentImages;
        }

        public String getBannerFor() {
            return bannerFor;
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

        public Object getFooterBannerHubs() {
            return footerBannerHubs;
        }

        public String getGender() {
            return gender;
        }

        public String getHttppath() {
            return httppath;
        }

        public int getHub_id() {
            return hub_id;
        }

        public int getId() {
            return id;
        }

        public boolean getIsRefer() {
            return isRefer;
        }

        public int getMainCategoryId() {
            return mainCategoryId;
        }

        public String getMainCategoryName() {
            return mainCategoryName;
        }

        /**
         * Falls back to outboundUrl when outbound_url is null or empty, and stores the fallback so
         * later calls return it at once. For example, outbound_url null and outboundUrl "x" gives
         * "x"; if both are empty, the original outbound_url value, null or empty, is returned.
         */
        public String getOutbound_url() {
            if (TextUtils.isEmpty(outbound_url)) {
                if (!TextUtils.isEmpty(outboundUrl)) {
                    outbound_url = outboundUrl;
                }
            }
            return outbound_url;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public int getProductId() {
            return productId;
        }

        public int getProductSubCategoryId() {
            return productSubCategoryId;
        }

        public int getServiceId() {
            return serviceId;
        }

        public int getSort() {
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

        public boolean isStatus() {
            return status;
        }

        public void setBannerFor(String bannerFor) {
            this.bannerFor = bannerFor;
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

        public void setFooterBannerHubs(Object footerBannerHubs) {
            this.footerBannerHubs = footerBannerHubs;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHttppath(String httppath) {
            this.httppath = httppath;
        }

        public void setHub_id(int hub_id) {
            this.hub_id = hub_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsRefer(boolean isRefer) {
            this.isRefer = isRefer;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductSubCategoryId(int productSubCategoryId) {
            this.productSubCategoryId = productSubCategoryId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        public void setSort(int sort) {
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

        /**
         * Parcelable for fast passing between Android components, and Serializable so it can sit
         * inside a serialized Banner.
         */
        public static class ImagesContent implements Parcelable, Serializable {

            /**
             * The Android parcel machinery uses this creator to rebuild instances and arrays.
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
            /**
             * The final fields are set in the shown code only by the Parcel constructor.
             */
            private final int banner_id;
            private final String httpath;
            private final int id;

            /**
             * Reads in the same order writeToParcel writes: id, then banner_id, then httpath.
             * Changing one side without the other would mix up the values.
             */
            protected ImagesContent(Parcel in) {
                id = in.readInt();
                banner_id = in.readInt();
                httpath = in.readString();
            }

            @Override
            public int describeContents() {
                // 0 means the parcel holds no file descriptors.
                return 0;
            }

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
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(banner_id);
                dest.writeString(httpath);
            }
        }
    }
}
