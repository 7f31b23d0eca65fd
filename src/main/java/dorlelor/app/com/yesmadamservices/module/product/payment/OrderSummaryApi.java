package dorlelor.app.com.yesmadamservices.module.product.payment;

import com.google.gson.annotations.SerializedName;

/**
 * The bill for the product cart (POST /product-sell-to-customer/order-summary).
 */
public class OrderSummaryApi {

    private String status;
    private int status_code;
    private String message;
    @SerializedName("object")
    private Summary summary;

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public Summary getSummary() {
        return summary;
    }

    /**
     * total is the products' cost including tax; taxTotal is the tax within it, split into igst,
     * cgst and sgst. payable adds the delivery charges.
     */
    public static class Summary {
        private float total;
        private Double taxTotal;
        private String igst;
        private String cgst;
        private String sgst;
        private int delivery_charges;
        private int payable;

        public float getTotal() {
            return total;
        }

        public Double getTaxTotal() {
            return taxTotal;
        }

        public String getIgst() {
            return igst;
        }

        public String getCgst() {
            return cgst;
        }

        public String getSgst() {
            return sgst;
        }

        public int getDelivery_charges() {
            return delivery_charges;
        }

        public int getPayable() {
            return payable;
        }
    }
}
