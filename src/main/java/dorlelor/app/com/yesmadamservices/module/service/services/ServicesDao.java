/*
 * Room turns each abstract method into SQL on the Services table: single and list inserts that
 * replace rows on a key conflict, update, single and full delete, lookup by id, and a full read.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the cart's Services table; ServicesDao_Impl is its generated form.
 */
@Dao
public abstract class ServicesDao {

    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(ServiceTable serviceTable);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<ServiceTable> serviceTableList);

    @Update
    abstract void update(ServiceTable serviceTable);

    @Delete
    public abstract void delete(ServiceTable serviceTable);

    @Query("DELETE FROM Services")
    public abstract void deleteAll();

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM Services WHERE id = :serviceId")
    abstract ServiceTable retrieve(String serviceId);

    @Query("SELECT * FROM Services")
    public abstract List<ServiceTable> retrieveAll();
}
