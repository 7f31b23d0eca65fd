package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of GET /remedies/sub-categories?cid: the sub-categories of one remedy category, in
 * the "object" array, each with an optional image.
 */
public class SubCategoriesApi {

    private String status;
    private String message;

    @SerializedName("object")
    private List<SubCategory> subCategories;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<SubCategory> getSubCategories() {
        return subCategories;
    }

    public static class SubCategory {

        private int id;
        private String name;
        private String imageUrl;
        /**
         * Screen state: the sub-category whose remedies are listed.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
