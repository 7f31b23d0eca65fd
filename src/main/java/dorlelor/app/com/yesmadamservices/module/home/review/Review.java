/*
 * Holds what Gson reads from the reviews response: status, message and the list in the object
 * field, which ReviewsAdapter turns into rows.
 */
package dorlelor.app.com.yesmadamservices.module.home.review;

import java.util.List;

/**
 * Gson model of GET customer-reviews: the customers' reviews shown on the home screen, in the
 * "object" array.
 */
public class Review {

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

    public static class ObjectBean {

        private String name;
        private String review;
        /**
         * A float, so a fractional rating such as 4.5 survives parsing and reaches the rating bar
         * unchanged. A missing rating stays 0.
         */
        private float rating;
        private String image;

        public String getName() {
            return name;
        }

        public String getReview() {
            return review;
        }

        public float getRating() {
            return rating;
        }

        public String getImage() {
            return image;
        }
    }
}
