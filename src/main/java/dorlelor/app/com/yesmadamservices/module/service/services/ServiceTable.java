/*
 * Room entity for the "Services" table, keyed by a non-null id. Next to its separate columns it
 * keeps the whole Service as JSON: addService writes it with a new Gson, and getService rebuilds
 * it with another. Room reads and writes every column through the plain getters and setters.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.Gson;

import dorlelor.app.com.yesmadamservices.module.service.Service;

/**
 * A cart entry kept in the Services table, one row per service id; the whole service travels as
 * JSON in servicesAsJson.
 */
@Entity(tableName = "Services")
public class ServiceTable {

    /**
     * Non-null primary key. The empty default keeps the field non-null until setId is called, so
     * two rows left at the default would share the same key.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String categoryId;
    private String subCategoryId;
    private String mainSubCategoryId;
    private int quantity;
    /**
     * Unlike quantity, the three quantity columns below are stored as text.
     */
    private String selectedQuantity;
    private String serviceQuantity;
    private String productSelectedQuantity;
    /**
     * Null until addService or setServicesAsJson writes it.
     */
    private String servicesAsJson;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getMainSubCategoryId() {
        return mainSubCategoryId;
    }

    public void setMainSubCategoryId(String mainSubCategoryId) {
        this.mainSubCategoryId = mainSubCategoryId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSelectedQuantity() {
        return selectedQuantity;
    }

    public void setSelectedQuantity(String selectedQuantity) {
        this.selectedQuantity = selectedQuantity;
    }

    public String getServiceQuantity() {
        return serviceQuantity;
    }

    public void setServiceQuantity(String serviceQuantity) {
        this.serviceQuantity = serviceQuantity;
    }

    public String getProductSelectedQuantity() {
        return productSelectedQuantity;
    }

    public void setProductSelectedQuantity(String productSelectedQuantity) {
        this.productSelectedQuantity = productSelectedQuantity;
    }

    public String getServicesAsJson() {
        return servicesAsJson;
    }

    public void setServicesAsJson(String servicesAsJson) {
        this.servicesAsJson = servicesAsJson;
    }

    /**
     * Stores the whole service as JSON in servicesAsJson.
     */
    public void addService(Service service) {
        // Serializes the service at this moment; later changes to that object are not saved until
        // addService is called again.
        servicesAsJson = new Gson().toJson(service);
    }

    /**
     * The service stored by addService, or null when none is stored.
     */
    public Service getService() {
        // Each call parses the JSON again and returns a new object, so edits to it do not reach
        // the row unless passed back through addService.
        return new Gson().fromJson(servicesAsJson, Service.class);
    }
}
