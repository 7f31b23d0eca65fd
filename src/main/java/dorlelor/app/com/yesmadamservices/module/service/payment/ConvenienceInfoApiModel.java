package dorlelor.app.com.yesmadamservices.module.service.payment;

/**
 * Reply of "order/convenience-fee-break-up": the convenience fee before tax, the tax rate and
 * amount, and the final fee.
 */
public class ConvenienceInfoApiModel {

    private String status;
    private String message;
    private ObjectBean object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {
        private double amount;
        private double tax;
        private double taxAmount;
        private double finalAmount;

        public double getAmount() {
            return amount;
        }

        public double getTax() {
            return tax;
        }

        public double getTaxAmount() {
            return taxAmount;
        }

        public double getFinalAmount() {
            return finalAmount;
        }
    }

    /**
     * One line of the fee breakdown: its label and amount.
     */
    public static class Info {
        private String text;
        private double price;

        public void setText(String text) {
            this.text = text;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
