/*
 * Manages the app's stored notifications through the notifications DAO from AppDatabase, behind a
 * process-wide singleton, and runs every DAO call on a new background thread. Results come back
 * through one registered Callback. deleteAll and getAllNotifications capture a Handler on the
 * calling thread and post their callback to it, while insert calls onNewNotification straight from
 * its worker thread. getInstance creates the instance on first use and swaps in any non-null
 * callback, and removeCallback clears the callback only if it still matches. As a result, the
 * screen that registered most recently receives the results.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import android.os.Handler;

import java.util.Calendar;
import java.util.List;

import dorlelor.app.com.yesmadamservices.core.AppDatabase;
import dorlelor.app.com.yesmadamservices.core.Core;
import dorlelor.app.com.yesmadamservices.core.logger.Log;

public class NotificationRepository {

    private static NotificationRepository sInstance;

    private final AppDatabase db;
    private final NotificationsDao notificationsDao;
    private Callback callback;

    private NotificationRepository() {
        db = AppDatabase.getDatabase(Core.getAppContext());
        notificationsDao = db.notificationDao();
    }

    /**
     * A null callback leaves the current one in place, so callers that only need the instance can
     * pass null.
     */
    public static NotificationRepository getInstance(Callback callback) {
        if (sInstance == null) {
            sInstance = new NotificationRepository();
        }
        if (callback != null) {
            sInstance.setCallback(callback);
        }
        return sInstance;
    }

    private NotificationRepository setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Drops the callback if it is still the given one, so a screen that goes away is not kept.
     */
    public void removeCallback(Callback callback) {
        if (this.callback == callback) {
            this.callback = null;
        }
    }

    /**
     * Inserts a fixed sample row with id "2" through insert, so it also gets a timestamp, the new
     * flag and a callback.
     */
    public void addDemoNotification() {
        NotificationTable notificationTable = new NotificationTable();
        notificationTable.setId("2");
        notificationTable.setTitle("Title");
        notificationTable.setMessage("DeepLink: Faq");
        notificationTable.setImageUrl("");
        notificationTable.setDescription("catId: 5, subCatId: , subHeading: , serviceId: ");
        notificationTable.setCatId("5");
        notificationTable.setSubCatId("");
        notificationTable.setSubHeading("");
        notificationTable.setServiceId("");
        insert(notificationTable);
    }

    public void delete(final NotificationTable notificationTable) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                notificationsDao.delete(notificationTable);
            }
        }).start();
    }

    public void deleteAll() {
        try {
            // new Handler() binds to the looper of the calling thread, so this must be called from
            // a thread with a looper, normally the main thread, where the callback then runs.
            // Without a looper the constructor throws, the catch logs it, and nothing is deleted.
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    notificationsDao.deleteAll();

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback field is read when the posted runnable runs, not when
                            // the call was made, so a screen that removed itself in the meantime
                            // gets nothing.
                            if (callback != null) {
                                callback.onClearNotifications();
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    public void getAllNotifications() {
        try {
            final Handler handler = new Handler();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<NotificationTable> notificationTables = notificationsDao.retrieveAll();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onFetchNotifications(notificationTables);
                            }
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            Log.exception(e);
        }
    }

    public void insert(final NotificationTable notificationTable) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Every insert is stamped with the current time and marked new, overwriting
                    // whatever the caller set.
                    notificationTable.setTimeStamp(Calendar.getInstance().getTimeInMillis());
                    notificationTable.setNewNotification(true);
                    notificationsDao.insert(notificationTable);
                    // This call runs on the worker thread, so the receiver must move any UI work
                    // to the main thread itself.
                    if (callback != null) {
                        callback.onNewNotification();
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }).start();
    }

    /**
     * Make all the unseen notifications as seen
     */
    public void setSeen() {
        new Thread(() -> {
            try {
                // Every stored row is written back one by one, including rows that are already
                // seen.
                List<NotificationTable> tables = notificationsDao.retrieveAll();
                for (NotificationTable nt : tables) {
                    nt.setNewNotification(false);
                    notificationsDao.update(nt);
                }
            } catch (Exception e) {
                Log.exception(e);
            }
        }).start();
    }

    public void setSeen(String id) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (NotificationTable nt : notificationsDao.retrieveAll()) {
                        // Rows are matched by string id, and the scan stops at the first match; a
                        // row with a null id throws here, and the catch logs it and ends the scan.
                        if (nt.getId().equals(id)) {
                            nt.setNewNotification(false);
                            notificationsDao.update(nt);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Log.exception(e);
                }
            }
        }).start();
    }

    /**
     * onClearNotifications and onFetchNotifications arrive on the thread whose Handler was
     * captured, while onNewNotification arrives on a worker thread.
     */
    public interface Callback {
        void onClearNotifications();

        void onFetchNotifications(List<NotificationTable> notificationTables);

        void onNewNotification();
    }
}
