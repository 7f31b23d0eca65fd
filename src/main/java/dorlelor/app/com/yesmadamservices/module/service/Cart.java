/*
 * Keeps the cart of chosen services in one static map, keyed by service id in insertion order and
 * shared by every caller. Each add and remove is copied into the CartRepository table, and sync()
 * refills the map from the stored rows. Queries filter the map by category id, and "15" also pulls
 * in the services of category "5". An add-on (child) service is accepted only while one of its
 * parents is in the cart, and removing a parent also drops the children that list it. Some methods
 * are synchronized on the singleton while others are static or unsynchronized, so they do not all
 * share one lock.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dorlelor.app.com.yesmadamservices.R;
import dorlelor.app.com.yesmadamservices.core.logger.Log;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable;

public class Cart {

    public static final int MAX_SERVICE_LIMIT = 5;
    /**
     * Callers can change this value; isValidCheckout compares against it. At 0 a category with
     * zero minutes still passes.
     */
    public static int MINIMUM_SERVICE_MINUTES = 0;
    private static final Cart sInstance = new Cart();


    /**
     * All cart state lives here, not in the instance. Putting a service whose id is already
     * present replaces the value and keeps the entry's original position.
     */
    private static final LinkedHashMap<String, Service> services = new LinkedHashMap<>();

    private Cart() {
    }

    private static void addServiceInDb(Service service) {
        CartRepository.getInstance().insert(generateServiceDbModel(service));
    }

    public static void clear(final String catId) {
        if (TextUtils.isEmpty(catId)) return;
        // The iterator's own remove lets entries be dropped during the loop. Each removed service
        // is also deleted from the database.
        for (Iterator<Map.Entry<String, Service>> it = services.entrySet().iterator(); it.hasNext(); ) {
            final Service service = it.next().getValue();
            if (service.getCatId().equals(catId)) {
                it.remove();
                removeServiceFromDb(service);
            }
        }
    }

    public static void clearAll() {
        services.clear();
        // The callback does nothing, so clearAll does not wait for the database deletion or react
        // to it.
        clearServicesFromDb(new CartRepository.Callback() {
            @Override
            public void onDeleteServices() {
            }

            @Override
            public void onFetchServices(List<ServiceTable> allServices) {
            }
        });
    }

    public static void clearServicesFromDb(CartRepository.Callback callback) {
        CartRepository.getInstance().deleteAll(callback);
    }

    private static ServiceTable generateServiceDbModel(Service service) {
        ServiceTable serviceTable = new ServiceTable();
        serviceTable.setId(service.getId());
        serviceTable.setCategoryId(service.getCatId());
        serviceTable.setSubCategoryId(service.getSubCatId());
        serviceTable.setMainSubCategoryId(service.getMainSubCategoryId());
        serviceTable.setQuantity(service.getQuantity());
        // Stores the number of selected products as text: three selected products become "3".
        serviceTable.setProductSelectedQuantity(String.valueOf(service.getSelectedProducts().size()));
        serviceTable.addService(service);


        return serviceTable;
    }

    public static List<Service> getBeautyCart() {
        return getServicesAsList(getBeautyCategoryId());
    }

    public static String getBeautyCategoryId() {
        // getServices("15") also includes the services of this category.
        return "5";
    }

    public static synchronized Cart getInstance() {
        return sInstance;
    }

    public static LinkedHashMap<String, Service> getServices(String catId) {
        LinkedHashMap<String, Service> result = new LinkedHashMap<>();
        // A null id gives an empty map. A service whose category id is null throws an NPE that is
        // logged, and the loop moves on to the next entry.
        if (null == catId) return result;
        Set<Map.Entry<String, Service>> set = services.entrySet();
        for (Map.Entry<String, Service> entry : set) {
            Service service = entry.getValue();
            try {
                if (service.getCatId().equals(catId)) {
                    result.put(service.getId(), service);
                }
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }
        // category "15" also includes the services of category "5"
        if (catId.equals("15")) {
            for (Map.Entry<String, Service> entry : set) {
                Service service = entry.getValue();
                if ("5".equals(service.getCatId())) {
                    result.put(service.getId(), service);
                }
            }
        }
        return result;
    }

    public static synchronized List<Service> getServicesAsList(String catId) {
        final List<Service> serviceList = new ArrayList<>(getServices(catId).values());
        return serviceList;
    }

    public static void getServicesFromDb(CartRepository.Callback callback) {
        CartRepository.getInstance().getAllServices(callback);

    }

    /**
     * Sets every service in the category to the text form of the charge: 12 becomes "12", and a
     * null Integer becomes "null".
     */
    public static void setPerMinCharge(Integer perMinCharge, String catId) {
        Collection<Service> values = getServices(catId).values();
        for (Service value : values) {
            value.setManipulatedPerMinuteCharge(String.valueOf(perMinCharge));
        }
    }

    public static void sync() {
        getServicesFromDb(new CartRepository.Callback() {
            @Override
            public void onDeleteServices() {

            }

            @Override
            public void onFetchServices(List<ServiceTable> allServices) {
                // Passing a null context means a child whose parent has not been added yet is
                // skipped without a message. Rows are replayed in the order the repository returns
                // them, and each one is inserted into the database again.
                if (null == allServices || allServices.isEmpty()) return;
                for (ServiceTable table : allServices) {
                    getInstance().addService(null, table.getService());
                }
            }
        });
    }

    /**
     * Has no effect when the removed service is itself a child. Otherwise it removes every child
     * whose parent ids contain this id, from both the map and the database, even if that child
     * lists another parent that is still in the cart.
     */
    private void processIfUpgradeRemainingFor(Service service) {
        if (service.isChild()) return;
        for (Iterator<Map.Entry<String, Service>> it = services.entrySet().iterator(); it.hasNext(); ) {
            Service item = it.next().getValue();
            if (item.isChild()) {
                try {
                    if (item.getParentids().contains(service.getId())) {
                        it.remove();
                        removeServiceFromDb(item);
                    }
                } catch (NullPointerException e) {
                    Log.exception(e);
                }
            }
        }
    }

    private static void removeServiceFromDb(Service service) {
        CartRepository.getInstance().delete(generateServiceDbModel(service));
    }


    public synchronized void addService(Context context, final Service service) {
        boolean isParentExist = service.isChild() && isParentExist(service);
        if (service.isChild() && !isParentExist) {
            // Without a context the refusal is silent, and the service is neither cached nor
            // stored.
            if (null != context)
                Toast.makeText(context, context.getResources().getString(R.string.add_on_can_not_be_added), Toast.LENGTH_LONG).show();
        } else {
            // A service with an id already in the cart replaces the old entry, and its row is
            // inserted again.
            services.put(service.getId(), service);
            addServiceInDb(service);
        }

    }

    public boolean contains(Service service) {
        return services.containsKey(service.getId());
    }

    public synchronized List<Service> getAllServicesAsList() {
        List<Service> allTable = new ArrayList<>();
        allTable.addAll(services.values());
        return allTable;
    }

    public List<Service> getChildServices(Service service) {
        List<Service> list = new ArrayList<>();
        // Headings and child services return an empty list. For a parent, only services of the
        // same category whose ids are in its child ids are returned.
        if (!service.getIsHeading()) {
            if (service.isChild()) return list;
            for (Service s : getServices(service.getCatId()).values()) {
                if (service.getChildids().contains(s.getId())) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public List<Service> getParentServices(Service service) {
        List<Service> list = new ArrayList<>();
        if (!service.getIsHeading()) {
            if (!service.isChild()) return list;
            for (Service s : getServices(service.getCatId()).values()) {
                if (service.getParentids().contains(s.getId())) {
                    list.add(s);
                }
            }
        }
        return list;
    }

    public int getServiceMinutes(String catId) {
        int serviceTime = 0;
        try {
            Collection<Service> serviceCollection = getServices(catId).values();
            for (Service service : serviceCollection) {
                // Multiplies each service's minutes by its quantity and adds them up: "30" ×2 plus
                // "45" ×1 gives 105. A single approx time that cannot be parsed makes the whole
                // result 0.
                serviceTime += Integer.parseInt(service.getApproxTime()) * service.getQuantity();
            }
        } catch (Exception e) {
            Log.exception(e);
            return 0;
        }
        return serviceTime;
    }

    public int getSize() {
        return services.size();
    }

    public int getTotalServiceTime(final String catId) {
        int totalTime = 0;
        for (Service service : getServicesAsList(catId)) {
            try {
                // Unlike getServiceMinutes, this skips only the service that cannot be parsed:
                // "30" ×2 plus "abc" ×1 gives 60 here, where getServiceMinutes gives 0.
                totalTime += service.getQuantity() * Integer.parseInt(service.getApproxTime());
            } catch (Exception e) {

            }


        }
        return totalTime;
    }

    public synchronized boolean isEmpty() {
        return services.isEmpty();
    }

    public boolean isEmpty(String catId) {
        // A null or empty id is reported as not empty.
        if (TextUtils.isEmpty(catId)) return false;
        return getServices(catId).isEmpty();
    }


    public boolean isParentExist(Service service) {
        // Returns true as soon as any cart service's id is among the parent ids. If the list of
        // parent ids is null, the error is logged and the result is false.
        if (!isEmpty()) {
            try {
                List<String> ids = service.getParentids();
                List<Service> services = getAllServicesAsList();
                for (Service allTable : services) {
                    if (ids.contains(allTable.getId())) {

                        return true;
                    }
                }
            } catch (NullPointerException e) {
                Log.exception(e);
            }
        }
        return false;
    }

    public boolean isValidCheckout(final String catId) {
        if (TextUtils.isEmpty(catId)) return false;
        int serviceTime = getServiceMinutes(catId);
        // The same as serviceTime >= MINIMUM_SERVICE_MINUTES. getServiceMinutes gives 0 when a
        // time cannot be parsed, so such a cart passes only while the minimum is 0 or less.
        return !(serviceTime < MINIMUM_SERVICE_MINUTES);
    }


    public synchronized void removeService(Service service) {
        // Dependent children are removed first, so their rows are also deleted from the database
        // along with the parent's.
        processIfUpgradeRemainingFor(service);
        services.remove(service.getId());
        removeServiceFromDb(service);
    }


}
