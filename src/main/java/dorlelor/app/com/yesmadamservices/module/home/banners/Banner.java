/*
 * Holds one home-screen banner as parsed by Gson. SerializedName maps the JSON keys image_url,
 * outbound_url, isVoucher, isRefer and isFranchise onto fields, and the remaining fields are
 * matched by name. A banner can travel as Serializable, which covers all its instance fields, or
 * as Parcelable, which carries only id, name, image URL, outbound URL and the content image list.
 * Every other field comes back at its default after a parcel round trip. Equality and hashing use
 * id alone, and ImagesContent is the element type of the image list, parcelling all three of its
 * fields.
 */
package dorlelor.app.com.yesmadamservices.module.home.banners;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Banner implements Parcelable, Serializable {

    /**
     * Android rebuilds banners from a Parcel through this CREATOR, which calls the private Parcel
     * constructor.
     */
    public static final Creator<Banner> CREATOR = new Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel in) {
            return new Banner(in);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("outbound_url")
    private String outboundUrl;
    @SerializedName("isVoucher")
    private boolean voucher;
    /**
     * Without SerializedName, Gson fills this only from a JSON key named bannerContentImages. It
     * may stay null, which getBannerContentImages covers.
     */
    private List<ImagesContent> bannerContentImages;
    @SerializedName("isRefer")
    private boolean referToFriend;
    @SerializedName("isFranchise")
    private boolean franchise;

    private int id;

    private String name;

    private int mainCategoryId;

    private String mainCategoryName;

    private int productCategoryId;

    private String catId;

    private String subCatId;

    private String serviceId;

    private int subHeadingId;

    private String subHeading;

    private int productId;

    private int productSubCategoryId;

    private int dbColumnId;

    /**
     * Gson matches these two by field name, so the JSON keys are isClickable and isThirdParty.
     */
    private boolean isClickable;

    private boolean isThirdParty;

    private int deeplinkCode;

    /**
     * Used by Gson and by code that builds a banner through setters.
     */
    public Banner() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, name, image URL, outbound URL, then the
     * list. Changing either side alone shifts every later value into the wrong field.
     */
    private Banner(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
        outboundUrl = in.readString();
        // readArrayList needs ImagesContent's class loader to find its CREATOR. A null list
        // written by writeToParcel is read back as null.
        bannerContentImages = in.readArrayList(ImagesContent.class.getClassLoader());
    }

    public static Creator<Banner> getCreator() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Banners are equal when their ids match, whatever their other fields hold. Two banners both
     * built with the default id of 0 therefore compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Banner other = (Banner) obj;
        return id == other.id;
    }

    public List<ImagesContent> getBannerContentImages() {
        // Lazily creates an empty list so callers never get null. Items added to the returned list
        // stay on this banner.
        if (bannerContentImages == null) {
            bannerContentImages = new ArrayList<>();
        }
        return bannerContentImages;
    }

    public String getCatId() {
        return catId;
    }

    public int getDbColumnId() {
        return dbColumnId;
    }

    public int getDeeplinkCode() {
        return deeplinkCode;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getName() {
        return name;
    }

    public String getOutboundUrl() {
        return outboundUrl;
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

    public String getServiceId() {
        return serviceId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getSubHeading() {
        return subHeading;
    }

    public int getSubHeadingId() {
        return subHeadingId;
    }

    @Override
    public int hashCode() {
        // Depends only on id, matching equals; for example, id 7 gives 31 * 1 + 7 = 38.
        int prime = 31;
        int result = 1;
        result = prime * result + id;
        return result;
    }

    public boolean isClickable() {
        return isClickable;
    }

    public boolean isFranchise() {
        return franchise;
    }

    public boolean isReferToFriend() {
        return referToFriend;
    }

    public boolean isThirdParty() {
        return isThirdParty;
    }

    public boolean isVoucher() {
        return voucher;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public void setDbColumnId(int dbColumnId) {
        this.dbColumnId = dbColumnId;
    }

    public void setDeeplinkCode(int deeplinkCode) {
        this.deeplinkCode = deeplinkCode;
    }

    public void setFranchise(boolean franchise) {
        this.franchise = franchise;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOutboundUrl(String outboundUrl) {
        this.outboundUrl = outboundUrl;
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

    public void setReferToFriend(boolean referToFriend) {
        this.referToFriend = referToFriend;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setSubCatId(String subCatId) {
        this.subCatId = subCatId;
    }

    public void setSubHeading(String subHeading) {
        this.subHeading = subHeading;
    }

    public void setSubHeadingId(int subHeadingId) {
        this.subHeadingId = subHeadingId;
    }

    public void setThirdParty(boolean isThirdParty) {
        this.isThirdParty = isThirdParty;
    }

    public void setVoucher(boolean voucher) {
        this.voucher = voucher;
    }

    @Override
    public String toString() {
        // Prints only id, name and image URL.
        return "Banner [id=" + id + ", name=" + name + ", imageUrl=" + imageUrl + "]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getName());
        dest.writeString(getImageUrl());
        dest.writeString(getOutboundUrl());
        dest.writeList(bannerContentImages);
    }


    /**
     * One image attached to a banner. Its fields are final and, in the code here, are set only by
     * the Parcel constructor.
     */
    public static class ImagesContent implements Parcelable, Serializable {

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

        private final int id, banner_id;
        private final String httpath;

        /**
         * Reads id, banner_id and httpath in the same order that writeToParcel writes them below.
         */
        protected ImagesContent(Parcel in) {
            id = in.readInt();
            banner_id = in.readInt();
            httpath = in.readString();
        }

        @Override
        public int describeContents() {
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
