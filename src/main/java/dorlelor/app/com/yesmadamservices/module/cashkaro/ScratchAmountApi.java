package dorlelor.app.com.yesmadamservices.module.cashkaro;

/**
 * Reply of POST /cashkro/scratch-card-response: the amount won on the scratch card is
 * details.wamount.
 */
public class ScratchAmountApi {

    private String status;
    private String message;
    private Details details;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Details getDetails() {
        return details;
    }

    public static class Details {
        private int wamount;

        public int getWamount() {
            return wamount;
        }
    }
}
