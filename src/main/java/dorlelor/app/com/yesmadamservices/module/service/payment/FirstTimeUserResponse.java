package dorlelor.app.com.yesmadamservices.module.service.payment;

/**
 * Reply of "/is-first-time-user": whether the user has not booked before.
 */
public class FirstTimeUserResponse {

    private String status;
    private String message;
    private boolean isFirstTimeUser;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public boolean isFirstTimeUser() {
        return isFirstTimeUser;
    }
}
