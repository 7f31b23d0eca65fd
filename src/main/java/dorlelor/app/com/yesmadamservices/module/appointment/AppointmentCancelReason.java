package dorlelor.app.com.yesmadamservices.module.appointment;

/**
 * One cancellation reason offered on the cancel screen, with whether the user ticked it.
 */
public class AppointmentCancelReason {

    private final String reason;
    private boolean checked;

    public AppointmentCancelReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
