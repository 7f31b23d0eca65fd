package dorlelor.app.com.yesmadamservices.module.home.Remedies;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson model of GET /remedies?cid&scid: the remedies of one sub-category, in the "object" array.
 * A Remedy is Serializable because it travels to RemedyDetailsActivity as an intent extra.
 */
public class RemediesApi {

    private String status;
    private String message;

    @SerializedName("object")
    private List<Remedy> remedies;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Remedy> getRemedies() {
        return remedies;
    }

    public static class Remedy implements Serializable {

        private int id;
        private String name;
        private String httpPath;
        private List<BulletPoint> bulletPoints;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHttpPath() {
            return httpPath;
        }

        public List<BulletPoint> getBulletPoints() {
            return bulletPoints;
        }

        /**
         * One line of the remedy's description.
         */
        public static class BulletPoint implements Serializable {

            private String text;

            public String getText() {
                return text;
            }
        }
    }
}
