package dorlelor.app.com.yesmadamservices.module.cashkaro;

import java.util.List;

/**
 * Reply of GET /cashkro/invite-and-earn: the user's CashKaro invites, one per order, under
 * "object".
 */
public class CashKaroReferCodesApi {

    private String status;
    private String message;
    private List<ObjectBean> object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<ObjectBean> getObject() {
        return object;
    }

    /**
     * One invite. An empty cashback_amount means the gift card is not scratched yet; once it is,
     * the code can be shared until timestamp + maxvalidity.
     */
    public static class ObjectBean {
        private String oid;
        private String code;
        private String cashback_amount;
        private String paytm_number;
        /** Validity of the code in minutes. */
        private int maxvalidity;
        /** Start of the validity, in epoch milliseconds; 0 when not started. */
        private long timestamp;

        public String getOid() {
            return oid;
        }

        public String getCode() {
            return code;
        }

        public String getCashback_amount() {
            return cashback_amount;
        }

        public String getPaytm_number() {
            return paytm_number;
        }

        public int getMaxvalidity() {
            return maxvalidity;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }
}
