/*
 * Holds one service category parsed from JSON by Gson, plus client-side state: a selection flag, a
 * database row id and two consultation flags. It is Parcelable so it can travel between Android
 * components. The Parcel constructor and writeToParcel must list the same twelve fields in the
 * same order. Boxed fields go through readValue/writeValue, which keep nulls, and primitives go as
 * ints or single bytes.
 */
package dorlelor.app.com.yesmadamservices.module.home.categories;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category implements Parcelable {

    /**
     * Has no JSON annotation; it is changed through setSelected and kept across parcelling as one
     * byte.
     */
    private boolean selected;
    @SerializedName("checkout_minute")
    private int minCheckoutMin;
    private int dbColumnId;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("created_at")
    private Long createdAt;

    @Expose
    @SerializedName("created_by")
    private Integer createdBy;

    @Expose
    @SerializedName("status")
    private Boolean status;

    @Expose
    @SerializedName("sort")
    private Integer sort;

    /**
     * Neither consultation flag has an annotation or a setter. In this class they are assigned
     * only by the Parcel constructor; otherwise they come from reflection-based parsing.
     */
    private boolean onlyConsultancy;

    private boolean consultation_required;

    public Category() {
    }

    /**
     * The seven boxed fields come first, in the same order writeToParcel uses, and then the
     * primitives.
     */
    protected Category(Parcel in) {
        id = (String) in.readValue(Integer.class.getClassLoader());
        category = (String) in.readValue(String.class.getClassLoader());
        image = (String) in.readValue(String.class.getClassLoader());
        createdAt = (Long) in.readValue(Integer.class.getClassLoader());
        createdBy = (Integer) in.readValue(Integer.class.getClassLoader());
        status = (Boolean) in.readValue(Boolean.class.getClassLoader());
        sort = (Integer) in.readValue(Integer.class.getClassLoader());
        // A boolean comes back from one byte, where any nonzero value means true.
        selected = in.readByte() != 0;
        // Each int read here must stay in step with writeInt in writeToParcel; swapping
        // minCheckoutMin and dbColumnId on one side would exchange their values.
        minCheckoutMin = in.readInt();
        dbColumnId = in.readInt();
        onlyConsultancy = in.readByte() != 0;
        consultation_required = in.readByte() != 0;
    }

    public static final Creator<Category> CREATOR = new Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getDbColumnId() {
        return dbColumnId;
    }

    public void setDbColumnId(int dbColumnId) {
        this.dbColumnId = dbColumnId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(Integer createdBy) {
        this.createdBy = createdBy;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMinCheckoutMin() {
        return minCheckoutMin;
    }

    public void setMinCheckoutMin(int minCheckoutMin) {
        this.minCheckoutMin = minCheckoutMin;
    }

    /**
     * Read-only accessors; nothing in this class sets these two flags after construction.
     */
    public boolean isOnlyConsultancy() {
        return onlyConsultancy;
    }

    public boolean isConsultation_required() {
        return consultation_required;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor field for field. Adding a field means inserting it at the
        // same position on both sides.
        dest.writeValue(id);
        dest.writeValue(category);
        dest.writeValue(image);
        dest.writeValue(createdAt);
        dest.writeValue(createdBy);
        dest.writeValue(status);
        dest.writeValue(sort);
        // Each boolean is written as one byte, 1 or 0, matching the readByte() != 0 checks in the
        // constructor.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeInt(minCheckoutMin);
        dest.writeInt(dbColumnId);
        dest.writeByte((byte) (onlyConsultancy ? 1 : 0));
        dest.writeByte((byte) (consultation_required ? 1 : 0));
    }
}
