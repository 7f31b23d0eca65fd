/*
 * Gson model of the /homecare/products reply: a status string, a message, and the product list
 * read from the JSON key "object". Repository compares the status with "success", ignoring case,
 * then either hands the list on or reports the message as an error. In each Product, the server
 * supplies the id, name, image path and a whole-number price. The quantity is the only field with
 * a setter: HomeCareProductsActivity fills it from HomeCareProductsCart on load and changes it
 * from the stepper.
 */
package dorlelor.app.com.yesmadamservices.module.service.homecare;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of /homecare/products: the home-care products offered with a category's services.
 */
public class HomeCareApi {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("object")
    private List<Product> products;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Product> getProducts() {
        return products;
    }

    /**
     * One home-care product; quantity is how many the user put in HomeCareProductsCart.
     */
    public static class Product {

        @Expose
        @SerializedName("pid")
        private String pid;
        @Expose
        @SerializedName("name")
        private String name;
        @Expose
        @SerializedName("httppath")
        private String httppath;
        @Expose
        @SerializedName("price")
        private int price;
        @Expose
        @SerializedName("quantity")
        private int quantity;

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getHttppath() {
            return httppath;
        }

        public int getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        /**
         * Stores any value as given. The only caller shown, HomeCareProductsActivity, clamps at
         * zero first; nothing here sets an upper limit.
         */
        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
