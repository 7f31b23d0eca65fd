/*
 * Models one service from the list endpoint, with Gson mapping each JSON key to a field, plus
 * fields that the client sets. Serializable lets the whole object, product lists included, be
 * passed on as one piece. getPerMinCharge prefers a charge set on the client over the server's
 * perMinCharge. selectedProducts holds a list of product lists: addDuplicateServiceProduct appends
 * one, removeFromSelectedProductList drops the last, and removeAllSelectedProductList empties it.
 * getSelectedProducts never returns null.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import dorlelor.app.com.yesmadamservices.module.service.services.ServiceProduct;

/**
 * One service of a sub-category's list, and the same object as a cart entry. The JSON fields come
 * from the service list; quantity, selection and the per-unit product lists are kept on the client
 * and travel with the service into the cart table and between screens (Serializable).
 */
public class Service implements Serializable {

    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("catId")
    private String catId;
    @Expose
    @SerializedName("subCatId")
    private String subCatId;
    @Expose
    @SerializedName("mainSubCategoryId")
    private String mainSubCategoryId;
    @Expose
    @SerializedName("shortDesc")
    private String shortDesc;
    @Expose
    @SerializedName("headValue")
    private String headValue;
    @Expose
    @SerializedName("isHeading")
    private boolean isHeading;
    @Expose
    @SerializedName("isChild")
    private boolean child;
    @Expose
    @SerializedName("parentids")
    private List<String> parentids;
    @Expose
    @SerializedName("childids")
    private List<String> childids;
    @Expose
    @SerializedName("approxTime")
    private String approxTime;
    @Expose
    @SerializedName("mrp")
    private String mrp;
    @Expose
    @SerializedName("discountPercentage")
    private int discountPercentage;
    @Expose
    @SerializedName("perMinCharge")
    private String perMinCharge;
    @Expose
    @SerializedName("premiumPrice")
    private String premiumPrice;
    @Expose
    @SerializedName("productsAmount")
    private String productsAmount;
    @Expose
    @SerializedName("marketing_tag")
    private String marketing_tag;
    @Expose
    @SerializedName("isProductChange")
    private boolean productChange;
    @Expose
    @SerializedName("is_product_count_change")
    public boolean is_product_count_change;
    @Expose
    @SerializedName("serviceProducts")
    private List<ServiceProduct> serviceProducts;

    // Kept on the client
    @SerializedName("quantity")
    private int quantity;
    @SerializedName("selected")
    private boolean selected;
    /**
     * The per-minute charge of the chosen professional; once set it replaces perMinCharge.
     */
    @SerializedName("manipulatedPerMinuteCharge")
    private String manipulatedPerMinuteCharge;
    /**
     * One product list per unit of quantity.
     */
    @SerializedName("selectedProducts")
    private List<List<ServiceProduct>> selectedProducts = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCatId() {
        return catId;
    }

    public String getSubCatId() {
        return subCatId;
    }

    public String getMainSubCategoryId() {
        return mainSubCategoryId;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public String getHeadValue() {
        return headValue;
    }

    public boolean getIsHeading() {
        return isHeading;
    }

    public boolean isChild() {
        return child;
    }

    public List<String> getParentids() {
        return parentids;
    }

    public List<String> getChildids() {
        return childids;
    }

    public String getApproxTime() {
        return approxTime;
    }

    public String getMrp() {
        return mrp;
    }

    public int getDiscountPercentage() {
        return discountPercentage;
    }

    public String getPerMinCharge() {
        // TextUtils.isEmpty treats null and "" alike, so the server's value is returned until a
        // non-empty charge is set. For example, perMinCharge "10" with a set charge "12" returns
        // "12"; setting null or "" brings back "10".
        return TextUtils.isEmpty(manipulatedPerMinuteCharge) ? perMinCharge : manipulatedPerMinuteCharge;
    }

    public void setManipulatedPerMinuteCharge(String manipulatedPerMinuteCharge) {
        this.manipulatedPerMinuteCharge = manipulatedPerMinuteCharge;
    }

    public String getPremiumPrice() {
        return premiumPrice;
    }

    public String getProductsAmount() {
        return productsAmount;
    }

    public String getMarketing_tag() {
        return marketing_tag;
    }

    public boolean isProductChange() {
        return productChange;
    }

    public List<ServiceProduct> getServiceProducts() {
        return serviceProducts;
    }

    /**
     * setQuantity leaves selectedProducts untouched. One list per unit holds only if the add and
     * remove methods below are called alongside each quantity change.
     */
    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<List<ServiceProduct>> getSelectedProducts() {
        // Recreates the list when it is null, for example after input data set it to null. Every
        // method below goes through here, so none of them has to check for null.
        if (selectedProducts == null) {
            selectedProducts = new ArrayList<>();
        }
        return selectedProducts;
    }

    /**
     * Adds one more unit's product list, a copy of the service's own products.
     */
    public void addDuplicateServiceProduct() {
        // Each unit gets a new list, so adding or removing entries in one unit's list leaves other
        // units and serviceProducts unchanged. The ServiceProduct objects inside are the same
        // instances, not copies.
        List<ServiceProduct> products = new ArrayList<>();
        // With no serviceProducts the unit still gets an entry, an empty list, so every call adds
        // exactly one list.
        if (serviceProducts != null) {
            products.addAll(serviceProducts);
        }
        getSelectedProducts().add(products);
    }

    /**
     * Drops the last unit's product list.
     */
    public void removeFromSelectedProductList() {
        // An empty list is left alone, so an extra remove does not throw.
        if (!getSelectedProducts().isEmpty()) {
            getSelectedProducts().remove(getSelectedProducts().size() - 1);
        }
    }

    public void removeAllSelectedProductList() {
        // clear empties the same list object rather than replacing it, so any reference a caller
        // holds sees the list become empty.
        getSelectedProducts().clear();
    }
}
