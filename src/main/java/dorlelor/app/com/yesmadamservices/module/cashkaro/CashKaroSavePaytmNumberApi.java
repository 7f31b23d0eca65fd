package dorlelor.app.com.yesmadamservices.module.cashkaro;

/**
 * Reply of POST /cashkro/add-paytm-number: only the status and its message are read.
 */
public class CashKaroSavePaytmNumberApi {

    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
