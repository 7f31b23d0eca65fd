/*
 * Both inserts replace any row whose address key already exists, so caching the same text again
 * overwrites its coordinates. retrieve returns the row whose address equals the given text, or
 * null when there is none.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * Room access to the google_address cache; GoogleAddressesDao_Impl is its generated form.
 */
@Dao
public abstract class GoogleAddressesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(GoogleAddressTable addressTable);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract void insert(List<GoogleAddressTable> addressTable);

    @Update
    abstract void update(GoogleAddressTable address);

    @Delete
    public abstract void delete(GoogleAddressTable address);

    @Query("DELETE FROM GOOGLE_ADDRESS")
    public abstract void deleteAll();

    @Query("SELECT * FROM GOOGLE_ADDRESS WHERE address = :address")
    abstract GoogleAddressTable retrieve(String address);

    @Query("SELECT * FROM GOOGLE_ADDRESS")
    public abstract List<GoogleAddressTable> retrieveAll();
}
