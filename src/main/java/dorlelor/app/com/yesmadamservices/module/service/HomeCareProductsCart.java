package dorlelor.app.com.yesmadamservices.module.service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.homecare.HomeCareApi;

/**
 * The home-care products picked for the service booking, in the order they were added, keyed by
 * product id. Kept in memory only.
 */
public class HomeCareProductsCart {

    private static final HomeCareProductsCart sInstance = new HomeCareProductsCart();

    private final LinkedHashMap<String, HomeCareApi.Product> products = new LinkedHashMap<>();

    private HomeCareProductsCart() {
    }

    public static HomeCareProductsCart getInstance() {
        return sInstance;
    }

    /**
     * A quantity of 0 or less takes the product out.
     */
    public synchronized void update(HomeCareApi.Product product) {
        if (product.getQuantity() > 0) {
            products.put(product.getPid(), product);
        } else {
            products.remove(product.getPid());
        }
    }

    public synchronized int getQuantity(HomeCareApi.Product product) {
        HomeCareApi.Product item = products.get(product.getPid());
        return item == null ? 0 : item.getQuantity();
    }

    public synchronized void clear() {
        products.clear();
    }

    public synchronized List<HomeCareApi.Product> getProductsAsList() {
        return new ArrayList<>(products.values());
    }

    /**
     * Price × quantity summed over the cart.
     */
    public synchronized int getTotalPrice() {
        int total = 0;
        for (HomeCareApi.Product product : products.values()) {
            total += product.getPrice() * product.getQuantity();
        }
        return total;
    }
}
