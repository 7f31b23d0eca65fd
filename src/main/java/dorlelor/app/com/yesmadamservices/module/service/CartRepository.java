/*
 * Stores and reads the service cart through the Room DAO of the Services table. Each public method
 * only queues its DAO call on the single worker and returns at once, so a fetch queued after an
 * insert or delete sees that change. Fetched rows and the end of a delete-all reach the Callback
 * through a Handler on the main looper, where UI code can touch views. The one instance is built
 * on first use and takes its DAO from the application context.
 */
package dorlelor.app.com.yesmadamservices.module.service;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesDao;

/**
 * Keeps the service cart in the Services table. Room does not run on the main thread, so every
 * call goes to one worker thread, in the order it was made; answers come back on the main thread.
 */
public class CartRepository {

    private static CartRepository sInstance;

    private final ServicesDao dao;
    /**
     * With a single thread no two DAO calls overlap, and each one runs after every call queued
     * before it.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private CartRepository() {
        dao = AppDatabase.getDatabase(Core.getAppContext()).servicesDao();
    }

    /**
     * The method is synchronized so that two threads calling it first at the same moment cannot
     * build two repositories, each with its own executor.
     */
    public static synchronized CartRepository getInstance() {
        if (sInstance == null) {
            sInstance = new CartRepository();
        }
        return sInstance;
    }

    public void insert(final ServiceTable serviceTable) {
        executor.execute(() -> dao.insert(serviceTable));
    }

    public void delete(final ServiceTable serviceTable) {
        executor.execute(() -> dao.delete(serviceTable));
    }

    public void deleteAll(final Callback callback) {
        // The delete runs even when callback is null; only the notice on the main thread is
        // skipped.
        executor.execute(() -> {
            dao.deleteAll();
            if (callback != null) {
                // The callback is posted rather than called, so it runs on the main thread and
                // only after deleteAll has finished on the worker.
                mainHandler.post(callback::onDeleteServices);
            }
        });
    }

    public void getAllServices(final Callback callback) {
        executor.execute(() -> {
            // The rows are read on the worker, and this list is handed as it is to the posted
            // lambda on the main thread.
            final List<ServiceTable> services = dao.retrieveAll();
            if (callback != null) {
                mainHandler.post(() -> callback.onFetchServices(services));
            }
        });
    }

    public interface Callback {

        void onDeleteServices();

        void onFetchServices(List<ServiceTable> allServices);
    }
}
