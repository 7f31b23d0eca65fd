package dorlelor.app.com.yesmadamservices.module.blog;

/**
 * The envelope of the home screen's blog reply. HomeFragment parses it but reads nothing from it.
 */
public class BlogApiModel {

    private String status;
    private int status_code;
    private String message;

    public String getStatus() {
        return status;
    }

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
