/*
 * Defines the Gson model for the main-category list reply: a status envelope whose "object" array
 * is read into MainCategory entries. Each entry carries the category's name, images, outbound
 * link, product flag and sort order, with plain getters and setters over the parsed values.
 * Several fields are typed as Object, so Gson keeps whatever JSON value arrives for them in
 * generic form.
 */
package dorlelor.app.com.yesmadamservices.module.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainCategoryApi {


    /**
     * Maps the reply's "object" array to this list; if the key is missing, the list is null.
     */
    @SerializedName("object")
    private List<MainCategory> mainCategories;

    private String message;

    private String status;

    private int status_code;

    public List<MainCategory> getMainCategories() {
        return mainCategories;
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

    public void setMainCategories(List<MainCategory> mainCategories) {
        this.mainCategories = mainCategories;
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

    /**
     * One entry of the category list. A boolean or number field missing from the JSON keeps its
     * Java default of false or 0.
     */
    public static class MainCategory {

        /**
         * The Object-typed fields keep whatever JSON value arrives, such as a string, number, map
         * or null, so callers must check the type before using them.
         */
        private Object confirmation_body;
        private Object confirmation_title;
        private String category;
        private String image;
        private boolean all_over_india;
        private String outboundUrl;
        /**
         * Read from the JSON key "isProduct"; its accessor pair is isProduct and setProduct.
         */
        private boolean isProduct;
        private Object start_gap;
        private Object is_confirmation_required;
        private String m_image;
        private long created_at;
        private int created_by;
        private boolean status;
        /**
         * Holds the ordering value sent by the server; nothing shown here sorts the list by it.
         */
        private int sort;
        private int id;

        public String getCategory() {
            return category;
        }

        public Object getConfirmation_body() {
            return confirmation_body;
        }

        public Object getConfirmation_title() {
            return confirmation_title;
        }

        public long getCreated_at() {
            return created_at;
        }

        public int getCreated_by() {
            return created_by;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public Object getIs_confirmation_required() {
            return is_confirmation_required;
        }

        public String getM_image() {
            return m_image;
        }

        public String getOutboundUrl() {
            return outboundUrl;
        }

        public int getSort() {
            return sort;
        }

        public Object getStart_gap() {
            return start_gap;
        }

        public boolean isAll_over_india() {
            return all_over_india;
        }

        public boolean isProduct() {
            return isProduct;
        }

        public boolean isStatus() {
            return status;
        }

        public void setAll_over_india(boolean all_over_india) {
            this.all_over_india = all_over_india;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setConfirmation_body(Object confirmation_body) {
            this.confirmation_body = confirmation_body;
        }

        public void setConfirmation_title(Object confirmation_title) {
            this.confirmation_title = confirmation_title;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setCreated_by(int created_by) {
            this.created_by = created_by;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIs_confirmation_required(Object is_confirmation_required) {
            this.is_confirmation_required = is_confirmation_required;
        }

        public void setM_image(String m_image) {
            this.m_image = m_image;
        }

        /**
         * Named setProduct rather than setIsProduct, but it writes the isProduct field.
         */
        public void setProduct(boolean product) {
            isProduct = product;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStart_gap(Object start_gap) {
            this.start_gap = start_gap;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
