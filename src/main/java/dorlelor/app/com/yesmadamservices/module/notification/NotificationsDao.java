/*
 * Declares the operations on the notifications table as abstract Room methods. Callers hold this
 * type, while NotificationsDao_Impl supplies the SQL and the row mapping for each method.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the stored notifications; NotificationsDao_Impl is its generated form.
 */
@Dao
public abstract class NotificationsDao {

    /**
     * An insert whose id is already stored replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(NotificationTable notificationTable);

    /**
     * The row is matched by its id. An object whose id is not stored changes nothing.
     */
    @Update
    public abstract void update(NotificationTable notificationTable);

    @Delete
    public abstract void delete(NotificationTable notificationTable);

    @Query("DELETE FROM notifications")
    public abstract void deleteAll();

    /**
     * Newest first.
     */
    @Query("SELECT * FROM notifications ORDER BY timeStamp DESC")
    public abstract List<NotificationTable> retrieveAll();
}
