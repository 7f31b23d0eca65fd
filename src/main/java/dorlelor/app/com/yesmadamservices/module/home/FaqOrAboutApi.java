package dorlelor.app.com.yesmadamservices.module.home;

import java.util.List;

/**
 * Gson model of the FAQ and About-us texts (R.string.faq_json, R.string.about_us_json): a list of
 * categories, each a title with its details. expended is screen state only: which category is
 * open.
 */
public class FaqOrAboutApi {

    private List<Faq> categories;

    public List<Faq> getCategories() {
        return categories;
    }

    public static class Faq {

        private String category;
        private String details;
        private boolean expended;

        public String getCategory() {
            return category;
        }

        public String getDetails() {
            return details;
        }

        public boolean isExpended() {
            return expended;
        }

        public void setExpended(boolean expended) {
            this.expended = expended;
        }
    }
}
