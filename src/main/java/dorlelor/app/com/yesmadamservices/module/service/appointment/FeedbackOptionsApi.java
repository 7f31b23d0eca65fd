package dorlelor.app.com.yesmadamservices.module.service.appointment;

import java.util.List;

/**
 * Reply of "/userapi/implicit-feedbacks": the options a user can tick about the service. The codes
 * of the ticked ones are sent back with the feedback.
 */
public class FeedbackOptionsApi {

    private String status;
    private String message;
    private List<Option> options;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Option> getOptions() {
        return options;
    }

    public static class Option {
        private String code;
        private String title;
        private boolean selected;

        public String getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
