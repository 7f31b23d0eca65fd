package dorlelor.app.com.yesmadamservices.module.product;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The product cart, kept in memory for the app's lifetime. Products are keyed by id in the order
 * they were added; each holds its own quantity.
 */
public class Cart {

    private static Cart sInstance;

    private final LinkedHashMap<Integer, ProductsApi.Product> mProducts = new LinkedHashMap<>();

    private Cart() {
    }

    public static synchronized Cart getInstance() {
        if (sInstance == null) {
            sInstance = new Cart();
        }
        return sInstance;
    }

    public synchronized void add(ProductsApi.Product product) {
        mProducts.put(product.getId(), product);
    }

    public synchronized void remove(ProductsApi.Product product) {
        mProducts.remove(product.getId());
    }

    /**
     * Stores the given instance under its id, replacing the one held before.
     */
    public synchronized void update(ProductsApi.Product product) {
        mProducts.put(product.getId(), product);
    }

    public synchronized void clear() {
        mProducts.clear();
    }

    public synchronized boolean isEmpty() {
        return mProducts.isEmpty();
    }

    /**
     * The number of different products, whatever their quantities.
     */
    public synchronized int getSize() {
        return mProducts.size();
    }

    public synchronized int getTotalPrice() {
        int total = 0;
        for (ProductsApi.Product product : mProducts.values()) {
            total += product.getPrice_for_customer() * product.getQuantity();
        }
        return total;
    }

    /**
     * A product without an mrp counts at its price.
     */
    public synchronized int getTotalMrp() {
        int total = 0;
        for (ProductsApi.Product product : mProducts.values()) {
            int mrp = product.getMrp() > 0 ? product.getMrp() : product.getPrice_for_customer();
            total += mrp * product.getQuantity();
        }
        return total;
    }

    /**
     * A copy in cart order; changing the list does not change the cart.
     */
    public synchronized List<ProductsApi.Product> getProductsAsList() {
        return new ArrayList<>(mProducts.values());
    }
}
