/*
 * A Room database over three entity tables, reached through getDatabase(). getDatabase() builds
 * the database once with double-checked locking and returns that same object afterwards. The three
 * abstract DAO getters are implemented in AppDatabase_Impl.
 */
package dorlelor.app.com.yesmadamservices.core;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import dorlelor.app.com.yesmadamservices.module.address.GoogleAddressTable;
import dorlelor.app.com.yesmadamservices.module.address.GoogleAddressesDao;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationTable;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsDao;
import dorlelor.app.com.yesmadamservices.module.service.services.ServiceTable;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesDao;

/**
 * The app's local database: stored notifications, the cart's services and cached geocoded
 * addresses. One instance per process.
 */
@Database(entities = {NotificationTable.class, ServiceTable.class, GoogleAddressTable.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // volatile, so a thread that skips the lock still sees a fully built instance.
    private static volatile AppDatabase sInstance;

    public abstract NotificationsDao notificationDao();

    public abstract ServicesDao servicesDao();

    public abstract GoogleAddressesDao googleAddressesDao();

    public static AppDatabase getDatabase(Context context) {
        if (sInstance == null) {
            synchronized (AppDatabase.class) {
                if (sInstance == null) {
                    // Uses the application context so the singleton does not hold on to the
                    // caller's activity. The database file is named app_database, and later
                    // callers' contexts are ignored.
                    sInstance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_database").build();
                }
            }
        }
        return sInstance;
    }
}
