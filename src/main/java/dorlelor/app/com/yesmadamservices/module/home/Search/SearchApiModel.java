/*
 * Holds the matched services Gson reads from the response, with status and message alongside.
 * Service ids and category ids are strings, while the sub-heading, product and deep-link fields
 * are ints. Gson leaves an int field at 0 when the JSON lacks it.
 */
package dorlelor.app.com.yesmadamservices.module.home.Search;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model of GET services/search: the services (and products) whose names match the text, in
 * the "object" array. Ids that DeepLink reads as strings (catId, subCatId, id) are strings here.
 */
public class SearchApiModel {

    private String status;
    private String message;

    @SerializedName("object")
    private List<Service> services;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Service> getServices() {
        return services;
    }

    public static class Service {

        private String id;
        private String name;
        private String catId;
        private String subCatId;
        private String subHeading;
        /**
         * Like the other int fields below, it stays 0 when the response omits it, so a missing
         * value and a real 0 look the same.
         */
        private int subHeadingId;
        private int deeplinkCode;
        private int productCategoryId;
        private int productSubCategoryId;
        private int productId;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCatId() {
            return catId;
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

        public int getDeeplinkCode() {
            return deeplinkCode;
        }

        /**
         * The only setter in the model, so the deep-link code is the one field a caller can change
         * after parsing.
         */
        public void setDeeplinkCode(int deeplinkCode) {
            this.deeplinkCode = deeplinkCode;
        }

        public int getProductCategoryId() {
            return productCategoryId;
        }

        public int getProductSubCategoryId() {
            return productSubCategoryId;
        }

        public int getProductId() {
            return productId;
        }
    }
}
