/*
 * Holds the categories Gson fills from the response, with status and message alongside. Each
 * Category also has a selected flag, which stays false unless set later. writeToParcel and the
 * Parcel constructor handle id, name and selected in the same order, so a category passed through
 * a Bundle comes back with its selection.
 */
package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of GET /remedies/categories: the remedy categories, in the "object" array. A
 * Category is Parcelable because each pager page gets its category in its arguments.
 */
public class CategoriesApi {

    private String status;
    private String message;

    @SerializedName("object")
    private List<Category> categories;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public static class Category implements Parcelable {

        /**
         * Rebuilds categories from a parcel. newArray returns an array of the requested size whose
         * entries are all null.
         */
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

        private int id;
        private String name;
        /**
         * Screen state: the category whose page is showing.
         */
        private boolean selected;

        /**
         * Reads the fields in exactly the order writeToParcel writes them: int id, string name,
         * then one byte for selected. Changing one side without the other misreads every later
         * field.
         */
        protected Category(Parcel in) {
            id = in.readInt();
            name = in.readString();
            // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
            selected = in.readByte() != 0;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            // selected is stored as one byte, 1 for true and 0 for false, to match the read in the
            // constructor.
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
