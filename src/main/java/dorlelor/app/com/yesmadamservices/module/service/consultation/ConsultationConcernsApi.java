package dorlelor.app.com.yesmadamservices.module.service.consultation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of userapi/concerns: the concerns a consultation can be booked for.
 */
public class ConsultationConcernsApi {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("object")
    private List<Concern> object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Concern> getObject() {
        return object;
    }

    /**
     * One concern: its id and the text shown and sent with the order. selected is kept on the
     * client.
     */
    public static class Concern {

        @Expose
        @SerializedName("id")
        private int id;
        @Expose
        @SerializedName("concern_form")
        private String concern_form;
        private boolean selected;

        public int getId() {
            return id;
        }

        public String getConcern_form() {
            return concern_form;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
