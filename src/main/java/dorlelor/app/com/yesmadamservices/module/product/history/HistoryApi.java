/*
 * Gson model of the reply that lists the customer's product orders; ProductsHistoryAdapter shows
 * one Order per row.
 */
package dorlelor.app.com.yesmadamservices.module.product.history;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The customer's product orders (GET /product-sell-to-customer/my-order).
 */
public class HistoryApi {

    private String status;
    private int status_code;
    private String message;
    /**
     * The reply's list sits under the JSON key "object" and is read as orders; it stays null when
     * the key is absent.
     */
    @SerializedName("object")
    private List<Order> orders;

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * One order. created_at is a date text that java.util.Date can parse, e.g.
     * "Sat, 12 Aug 2023 13:30:00 GMT".
     */
    public static class Order {
        private String oid;
        private String created_at;
        /**
         * Whole amount as an int; the history rows print it after the currency symbol, so 499
         * shows as the symbol followed by 499.
         */
        private int payable;
        private String status;

        public String getOid() {
            return oid;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getPayable() {
            return payable;
        }

        public String getStatus() {
            return status;
        }
    }
}
