/*
 * Gson model read by ChangeProductQuantityAdapter, which fills each combo row's drop-down from the
 * matching Replacement's products.
 */
package dorlelor.app.com.yesmadamservices.module.product.summary.ChangeProduct;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The products that may replace the products of a combo (GET
 * /product-sell-to-customer/product-replace?pid=). There is one Replacement per product of the
 * combo, named by its majorproductid.
 */
public class ChangeProductApi {

    private String status;
    private int status_code;
    private String message;
    /**
     * The JSON key "object" holds the list; it stays null when the key is absent.
     */
    @SerializedName("object")
    private List<Replacement> replacements;

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<Replacement> getReplacements() {
        return replacements;
    }

    /**
     * Serializable so these objects can go through Java serialization, for example as Intent
     * extras; the nested Product must be Serializable too, since a Replacement holds a list of
     * them.
     */
    public static class Replacement implements Serializable {
        private int majorproductid;
        private List<Product> products;

        public int getMajorproductid() {
            return majorproductid;
        }

        public List<Product> getProducts() {
            return products;
        }

        public static class Product implements Serializable {
            private int productid;
            private String productname;
            /**
             * Whole price as an int; choosing a replacement copies it into the combo product.
             */
            private int price;

            public int getProductid() {
                return productid;
            }

            public String getProductname() {
                return productname;
            }

            public int getPrice() {
                return price;
            }
        }
    }
}
