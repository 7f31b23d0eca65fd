package dorlelor.app.com.yesmadamservices.module.home.products;

/**
 * Gson model of GET /product-image/all: whether the product shop is on, and its banner image.
 */
public class ProductsStatusApi {

    private String status;
    private String message;
    private ObjectBean object;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public static class ObjectBean {

        private boolean status;
        private String httppath;

        public boolean isStatus() {
            return status;
        }

        public String getHttppath() {
            return httppath;
        }
    }
}
