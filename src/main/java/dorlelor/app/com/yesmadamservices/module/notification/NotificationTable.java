/*
 * Defines one Room row of the notifications table, where each private field with a getter and
 * setter becomes a column. The id is the primary key and starts as an empty string instead of null
 * because the key must not be null. A caller sets the real id before inserting, since two rows
 * left with the empty id share one key. The deep-link fields mix nullable Integer and String
 * columns with plain ints, so an absent value comes back as null for the former and 0 for the
 * latter.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A received push kept for the notifications screen: its texts, the deep-link target it opens and
 * whether the user has seen it.
 */
@Entity(tableName = "notifications")
public class NotificationTable {

    @PrimaryKey
    @NonNull
    private String id = "";
    private String title;
    private String message;
    private String imageUrl;
    private String description;
    /**
     * NotificationsAdapter compares this with System.currentTimeMillis, so it must be epoch
     * milliseconds. For example, a stamp 90 minutes old shows as one hour ago.
     */
    private long timeStamp;
    /**
     * NotificationsAdapter bolds the title while this is true, and nothing in these classes clears
     * it.
     */
    private boolean newNotification;
    /**
     * A boxed Integer, so the column can hold null as distinct from 0, unlike the primitive
     * product columns.
     */
    private Integer deeplinkCode;
    private String catId;
    private String subCatId;
    private String subHeading;
    /**
     * Nullable for the same reason as deeplinkCode, while subHeading beside it is a string.
     */
    private Integer subHeadingId;
    private String serviceId;
    /**
     * Primitive int columns are stored NOT NULL, and one never set reads back as 0. The same holds
     * for the two product fields after it and for mainCategoryId.
     */
    private int productCategoryId;
    private int productSubCategoryId;
    private int productId;
    private String mainCategoryName;
    private int mainCategoryId;
    private String outboundUrl;
    /**
     * Remedy ids are strings here, while CategoriesApi.Category and RemediesApi.Remedy use int
     * ids, so matching them needs a conversion.
     */
    private String remediesCategoryId;
    private String remediesSubCategoryId;
    private String remedyId;

    @NonNull
    public String getId() {
        return id;
    }

    /**
     * Room writes the key back through this setter when it reads rows, and the column does not
     * allow null.
     */
    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public boolean isNewNotification() {
        return newNotification;
    }

    /**
     * The notifications screen's unread bold depends on this flag, so changing it only shows once
     * the row is stored and passed to the adapter again.
     */
    public void setNewNotification(boolean newNotification) {
        this.newNotification = newNotification;
    }

    public Integer getDeeplinkCode() {
        return deeplinkCode;
    }

    public void setDeeplinkCode(Integer deeplinkCode) {
        this.deeplinkCode = deeplinkCode;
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

    public Integer getSubHeadingId() {
        return subHeadingId;
    }

    public void setSubHeadingId(Integer subHeadingId) {
        this.subHeadingId = subHeadingId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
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

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public void setMainCategoryName(String mainCategoryName) {
        this.mainCategoryName = mainCategoryName;
    }

    public int getMainCategoryId() {
        return mainCategoryId;
    }

    public void setMainCategoryId(int mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public String getOutboundUrl() {
        return outboundUrl;
    }

    public void setOutboundUrl(String outboundUrl) {
        this.outboundUrl = outboundUrl;
    }

    public String getRemediesCategoryId() {
        return remediesCategoryId;
    }

    public void setRemediesCategoryId(String remediesCategoryId) {
        this.remediesCategoryId = remediesCategoryId;
    }

    public String getRemediesSubCategoryId() {
        return remediesSubCategoryId;
    }

    public void setRemediesSubCategoryId(String remediesSubCategoryId) {
        this.remediesSubCategoryId = remediesSubCategoryId;
    }

    public String getRemedyId() {
        return remedyId;
    }

    public void setRemedyId(String remedyId) {
        // A plain setter like the others, which Room uses to fill the field when it reads a row.
        this.remedyId = remedyId;
    }
}
