/*
 * Holds a cancel-reason response: a message, a status string, a numeric status_code, and the
 * reason texts as strings in the field named object, each with a plain getter and setter.
 */
package dorlelor.app.com.yesmadamservices.module.appointment;

import java.util.List;

public class AppointmentCancelReasonsApi {
    private String message;
    /**
     * Stays null until setObject is called; no default list is created.
     */
    private List<String> object;
    private String status;
    private int status_code;

    public String getMessage() {
        return message;
    }

    public List<String> getObject() {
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

    public void setObject(List<String> object) {
        this.object = object;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }
}
