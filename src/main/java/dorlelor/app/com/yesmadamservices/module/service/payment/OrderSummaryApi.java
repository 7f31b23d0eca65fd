/*
 * Gson-mapped model of an order summary response, with an envelope of message, status and status
 * code around an ObjectBean that carries the charge breakdown. ObjectBean nests convenience-fee,
 * tax-breakup and extra-detail objects, and ExtraDetails in turn holds tips, steal-deal and
 * cashback sections. Gson fills fields by name unless @SerializedName gives another JSON key.
 * Every nested class is Serializable too, which Java serialization needs before the whole tree can
 * be written out. @Expose only takes effect when the Gson instance excludes fields without it, and
 * in that mode most fields here would keep their defaults.
 */
package dorlelor.app.com.yesmadamservices.module.service.payment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderSummaryApi implements Serializable {

    /**
     * Charges are held as ints, while the tax parts cgst, igst, sgst and taxTotal stay as strings.
     * TaxDialog prints the three tax strings as given and parses only taxTotal as a number.
     */
    public static class ObjectBean implements Serializable {
        public TaxInfo getTaxInfo() {
            return taxInfo;
        }

        /**
         * Read from the "convenienceFeeBreakUpResponse" key. finalAmount and tax are filled by
         * reflection but have no getters, so only amount and taxAmount can be read.
         */
        public static class TaxInfo implements Serializable {
            private double amount;
            private double finalAmount;
            private double tax;
            private double taxAmount;

            public double getAmount() {
                return amount;
            }

            public double getTaxAmount() {
                return taxAmount;
            }
        }

        /**
         * Read from the "convenienceFee" key of ObjectBean, while inside this object the same key
         * name fills fee, one level down.
         */
        public static class Convenience implements Serializable {
            private String displayConvenienceFee;

            // Falls back to 0 when the fee is missing or not a number
            public int getDisplayConvenienceFee() {
                // Only whole-number text parses: "49" yields 49, while "12.5" is treated as not a
                // number and yields 0.
                try {
                    return Integer.valueOf(displayConvenienceFee);
                } catch (NumberFormatException e) {
                    return 0;
                }
            }

            @Expose
            @SerializedName("isConvenienceApplicable")
            private boolean applicable;

            @Expose
            @SerializedName("convenienceFee")
            private float fee;

            @SerializedName("convenienceFeeSubscriptionActive")
            private boolean primeUser;

            /**
             * Lets the parsed fee and applicability be overwritten after deserialisation.
             */
            public void setFee(float fee) {
                this.fee = fee;
            }

            public float getFee() {
                return fee;
            }

            public boolean isApplicable() {
                return applicable;
            }

            public boolean isPrimeUser() {
                return primeUser;
            }

            public void setApplicable(boolean applicable) {
                this.applicable = applicable;
            }
        }

        /**
         * tips comes from "tipList" and stealDeal from "stealDealMap". Any nested object or list
         * whose key is absent stays null, so callers must check before using it.
         */
        public static class ExtraDetails implements Serializable {

            private int cashback;
            private boolean firstTimeCustomer;
            @SerializedName("tipList")
            private List<Tip> tips;
            @SerializedName("stealDealMap")
            private StealDeal stealDeal;
            private CashbackMap cashbackMap;
            private ConvenienceFeeCashback convenienceFeeCashback;

            public int getCashback() {
                return cashback;
            }

            public List<Tip> getTips() {
                return tips;
            }

            public StealDeal getStealDeal() {
                return stealDeal;
            }

            public CashbackMap getCashbackMap() {
                return cashbackMap;
            }

            public ConvenienceFeeCashback getConvenienceFeeCashback() {
                return convenienceFeeCashback;
            }

            public boolean isFirstTimeCustomer() {
                return firstTimeCustomer;
            }

            public static class ConvenienceFeeCashback implements Serializable {
                public int getConvenienceFee() {
                    return convenienceFee;
                }

                public boolean isConvenienceApplicable() {
                    return isConvenienceApplicable;
                }

                private int convenienceFee;
                private boolean isConvenienceApplicable;

            }

            /**
             * selected can be changed after parsing through setSelected, so one tip can be marked
             * as chosen without rebuilding the list.
             */
            public static class Tip implements Serializable {

                public int getId() {
                    return id;
                }

                public int getAmount() {
                    return amount;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                private int id;
                private int amount;
                private boolean selected;

            }

            /**
             * The enclosing object comes from "stealDealMap", but the boolean inside it keyed
             * "stealDeal" fills visible.
             */
            public static class StealDeal implements Serializable {

                public boolean isVisible() {
                    return visible;
                }

                @SerializedName("stealDeal")
                private boolean visible;

                public boolean isStealDealAutoSelect() {
                    return stealDealAutoSelect;
                }

                public int getSid() {
                    return sid;
                }

                public int getScid() {
                    return scid;
                }

                public int getCid() {
                    return cid;
                }

                private boolean stealDealAutoSelect;
                private int sid;
                private int scid;
                private int cid;

            }

            public static class CashbackMap implements Serializable {
                public boolean isCashbackActive() {
                    return cashbackActive;
                }

                private boolean cashbackActive;
            }
        }

        public String getCcode() {
            return ccode;
        }

        public String getCgst() {
            return cgst;
        }

        public Convenience getConvenience() {
            return convenience;
        }

        public String getIgst() {
            return igst;
        }

        public int getPremiumcharges() {
            return premiumcharges;
        }

        public int getPrimetimecharge() {
            return primetimecharge;
        }

        public int getProductcost() {
            return productcost;
        }

        public int getServicecharge() {
            return servicecharge;
        }

        public String getSgst() {
            return sgst;
        }

        public int getSubscriptionFee() {
            return subscriptionFee;
        }

        public int getTotal() {
            return total;
        }

        public int getTranspotationcharge() {
            return transpotationcharge;
        }

        public void setCgst(String cgst) {
            this.cgst = cgst;
        }

        public void setConvenience(Convenience convenience) {
            this.convenience = convenience;
        }

        public void setIgst(String igst) {
            this.igst = igst;
        }

        public void setPremiumcharges(int premiumcharges) {
            this.premiumcharges = premiumcharges;
        }

        public void setPrimetimecharge(int primetimecharge) {
            this.primetimecharge = primetimecharge;
        }

        public void setProductcost(int productcost) {
            this.productcost = productcost;
        }

        public void setServicecharge(int servicecharge) {
            this.servicecharge = servicecharge;
        }

        public void setSgst(String sgst) {
            this.sgst = sgst;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTranspotationcharge(int transpotationcharge) {
            this.transpotationcharge = transpotationcharge;
        }

        /**
         * The charge fields are ints, so a JSON value with a fraction, such as 12.5, makes Gson
         * fail the whole parse instead of rounding.
         */
        private int total;
        private String ccode;
        private int servicecharge;
        private int transpotationcharge;
        private int premiumcharges;
        private int primetimecharge;
        /**
         * TaxDialog passes this value to Double.parseDouble, so it must be numeric text; null or
         * text such as "NA" throws there.
         */
        private String taxTotal;
        @SerializedName("convenienceFeeBreakUpResponse")
        private TaxInfo taxInfo;
        private String cgst;
        private String igst;
        private int productcost;
        private String sgst;
        private int disposable;
        @Expose
        @SerializedName("convenienceFee")
        private Convenience convenience;
        private ExtraDetails extraDetails;
        private boolean covidSelfTest;
        private int tip;
        private int subscriptionFee;
        private boolean covidSelfTestApplicable;
        private boolean stealDealVisible;
        private int stealDealAmount;
        private int covidSelfTestAmount;

        public void setTaxInfo(TaxInfo taxInfo) {
            this.taxInfo = taxInfo;
        }

        public String getTaxTotal() {
            return taxTotal;
        }

        public void setTaxTotal(String taxTotal) {
            this.taxTotal = taxTotal;
        }

        public boolean isStealDealVisible() {
            return stealDealVisible;
        }

        public int getStealDealAmount() {
            return stealDealAmount;
        }

        public boolean isCovidSelfTestApplicable() {
            return covidSelfTestApplicable;
        }

        public int getCovidSelfTestAmount() {
            return covidSelfTestAmount;
        }

        public int getTip() {
            return tip;
        }

        public boolean isCovidSelfTest() {
            return covidSelfTest;
        }

        public ExtraDetails getExtraDetails() {
            return extraDetails;
        }

        public int getDisposable() {
            return disposable;
        }
    }

    private String message;
    private String status;
    private int status_code;


    /**
     * Null when the response has no "object" key. TaxDialog.setData dereferences it without a
     * check.
     */
    private ObjectBean object;


    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

}
