/*
 * Models the footer banner response that Gson parses: an envelope with message, status and
 * status_code, a list of ObjectBean banners under "object", and object2 holding slider banners
 * typed by HorizontalBannersApi. Each ObjectBean carries one banner's media path and the ids and
 * flags that describe its target (category, subcategory, service, product, deeplink code, outbound
 * URL), plus a nested list of ImagesContent. ObjectBean and ImagesContent are Parcelable, and each
 * parcel constructor reads fields in the exact order its writeToParcel writes them.
 */
package dorlelor.app.com.yesmadamservices.module.home.footerbanners;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.home.HorizontalBannersApi;

public class FooterBannersApi {

    private String message;
    /**
     * The banner list filled from the "object" key and returned as is by getObject, so it is null
     * when the key is absent.
     */
    private List<ObjectBean> object;
    /**
     * Has no setter here; only parsing fills it.
     */
    private Object2 object2;
    private String status;
    /**
     * A primitive int, so a missing status_code reads as 0 rather than null.
     */
    private int status_code;

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    public Object2 getObject2() {
        return object2;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(List<ObjectBean> object) {
        this.object = object;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public static class ObjectBean implements Parcelable {

        private boolean isClickable;
        private int dbColumnId;
        private int id;
        private String filepath;
        private String httppath;
        private long created_at;
        private int created_by;
        private boolean status;
        private int sort;
        private boolean isRefer;
        /**
         * Unlike the other ids, which are ints, catId, subCatId and serviceId are strings.
         */
        private String catId;
        private String subCatId;
        private String subHeading;
        private int subHeadingId;

        private String serviceId;
        private boolean isThirdParty;
        private boolean isVoucher;

        /**
         * Mapped from "outbound_url".
         */
        @SerializedName("outbound_url")
        private String outboundUrl;
        /**
         * Mapped from "isFranchise" and read by isFranchise().
         */
        @SerializedName("isFranchise")
        private boolean franchise;

        private int productCategoryId;
        private int productSubCategoryId;
        private int productId;
        private int deeplinkCode;
        /**
         * Mapped from "bannerContentImage"; it can be null after parsing, and getImagesContent
         * covers that case.
         */
        @SerializedName("bannerContentImage")
        private List<ImagesContent> imagesContent;
        private int mainCategoryId;
        private String mainCategoryName;





        /**
         * Reads 23 values in write order: ints, strings and one long for ids, paths and
         * timestamps, one byte per boolean, and finally the typed ImagesContent list.
         */
        protected ObjectBean(Parcel in) {
            dbColumnId = in.readInt();
            id = in.readInt();
            filepath = in.readString();
            httppath = in.readString();
            created_at = in.readLong();
            created_by = in.readInt();
            status = in.readByte() != 0;
            sort = in.readInt();
            isRefer = in.readByte() != 0;
            catId = in.readString();
            subCatId = in.readString();
            subHeading = in.readString();
            subHeadingId = in.readInt();
            serviceId = in.readString();
            isThirdParty = in.readByte() != 0;
            isVoucher = in.readByte() != 0;
            outboundUrl = in.readString();
            franchise = in.readByte() != 0;
            productCategoryId = in.readInt();
            productSubCategoryId = in.readInt();
            productId = in.readInt();
            deeplinkCode = in.readInt();
            // createTypedArrayList returns null when writeTypedList was given null, so a bean
            // without content images stays null after unparcelling.
            imagesContent = in.createTypedArrayList(ImagesContent.CREATOR);
        }

        public static final Creator<ObjectBean> CREATOR = new Creator<ObjectBean>() {
            @Override
            public ObjectBean createFromParcel(Parcel in) {
                return new ObjectBean(in);
            }

            @Override
            public ObjectBean[] newArray(int size) {
                return new ObjectBean[size];
            }
        };

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        public String getOutboundUrl() {
            return outboundUrl;
        }

        public void setOutboundUrl(String outboundUrl) {
            this.outboundUrl = outboundUrl;
        }

        public boolean isFranchise() {
            return franchise;
        }

        public void setFranchise(boolean franchise) {
            this.franchise = franchise;
        }

        public int getDbColumnId() {
            return dbColumnId;
        }

        public void setDbColumnId(int dbColumnId) {
            this.dbColumnId = dbColumnId;
        }

        /**
         * Lazily replaces null with an empty list and stores it, so callers can iterate without a
         * null check and items they add stay on this bean.
         */
        public List<ImagesContent> getImagesContent() {
            if (imagesContent == null) {
                imagesContent = new ArrayList<>();
            }
            return imagesContent;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        /**
         * The media URL that FooterBannersAdapter shows as an image and, when Utils reports a
         * video, also plays.
         */
        public String getHttppath() {
            return httppath;
        }

        public void setHttppath(String httppath) {
            this.httppath = httppath;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public boolean isRefer() {
            return isRefer;
        }

        public void setRefer(boolean refer) {
            isRefer = refer;
        }

        public String getCatId() {
            return catId;
        }

        public void setCatId(String catId) {
            this.catId = catId;
        }

        public String getSubCatId() {
            return subCatId;
        }

        public void setSubCatId(String subCatId) {
            this.subCatId = subCatId;
        }

        public String getSubHeading() {
            return subHeading;
        }

        public void setSubHeading(String subHeading) {
            this.subHeading = subHeading;
        }

        public int getSubHeadingId() {
            return subHeadingId;
        }

        public void setSubHeadingId(int subHeadingId) {
            this.subHeadingId = subHeadingId;
        }

        public String getServiceId() {
            return serviceId;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public boolean isThirdParty() {
            return isThirdParty;
        }

        public void setThirdParty(boolean thirdParty) {
            isThirdParty = thirdParty;
        }

        public boolean isVoucher() {
            return isVoucher;
        }

        public void setVoucher(boolean voucher) {
            isVoucher = voucher;
        }

        public int getDeeplinkCode() {
            return deeplinkCode;
        }

        public void setDeeplinkCode(int deeplinkCode) {
            this.deeplinkCode = deeplinkCode;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public void setProductCategoryId(int productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public int getProductSubCategoryId() {
            return productSubCategoryId;
        }

        public void setProductSubCategoryId(int productSubCategoryId) {
            this.productSubCategoryId = productSubCategoryId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public boolean isClickable() {
            return isClickable;
        }

        public int getMainCategoryId() {
            return mainCategoryId;
        }

        public String getMainCategoryName() {
            return mainCategoryName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Must mirror the Parcel constructor exactly. Moving writeString(catId) after subCatId,
         * for example, would swap the two ids on the reading side.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dbColumnId);
            dest.writeInt(id);
            dest.writeString(filepath);
            dest.writeString(httppath);
            dest.writeLong(created_at);
            dest.writeInt(created_by);
            // Each boolean becomes one byte, 1 or 0, which the constructor turns back with
            // readByte() != 0.
            dest.writeByte((byte) (status ? 1 : 0));
            dest.writeInt(sort);
            dest.writeByte((byte) (isRefer ? 1 : 0));
            dest.writeString(catId);
            dest.writeString(subCatId);
            dest.writeString(subHeading);
            dest.writeInt(subHeadingId);
            dest.writeString(serviceId);
            dest.writeByte((byte) (isThirdParty ? 1 : 0));
            dest.writeByte((byte) (isVoucher ? 1 : 0));
            dest.writeString(outboundUrl);
            dest.writeByte((byte) (franchise ? 1 : 0));
            dest.writeInt(productCategoryId);
            dest.writeInt(productSubCategoryId);
            dest.writeInt(productId);
            dest.writeInt(deeplinkCode);
            // Writes the list's length and then each item through its own writeToParcel; a null
            // list is written as a marker that reads back as null.
            dest.writeTypedList(imagesContent);
        }

        /**
         * One extra image of a banner, holding an id, an image path and the owning banner's id.
         * Its fields are final, and it has only the protected Parcel constructor.
         */
        public static class ImagesContent implements Parcelable {

            private final int id;
            private final String httpath;
            private final int banner_id;

            /**
             * Reads id, banner_id and then httpath, the order writeToParcel uses, which differs
             * from the field declaration order.
             */
            protected ImagesContent(Parcel in) {
                id = in.readInt();
                banner_id = in.readInt();
                httpath = in.readString();
            }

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

            public int getId() {
                return id;
            }

            public int getBanner_id() {
                return banner_id;
            }

            public String getHttpath() {
                return httpath;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(id);
                dest.writeInt(banner_id);
                dest.writeString(httpath);
            }
        }
    }

    /**
     * Second payload of the response. sliderBanners has no setter and is filled only by parsing,
     * so it stays null when the JSON lacks it.
     */
    public static class Object2 {
        private List<HorizontalBannersApi.Banner> sliderBanners;

        public List<HorizontalBannersApi.Banner> getSliderBanners() {
            return sliderBanners;
        }
    }

}
