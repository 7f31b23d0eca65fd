/*
 * Stores geocoded addresses as Room rows in the `google_address` table, with an address string and
 * a latitude and longitude kept as text. Each write (insert, list insert, update, delete,
 * delete-all) runs inside its own transaction and is committed only if the statement finishes
 * without throwing. Delete and update find rows by the `address` column. Reads map each row's
 * columns by name onto a new `GoogleAddressTable` object. The shared prepared statements and SQL
 * are built once in the constructor and reused for every call.
 */
package dorlelor.app.com.yesmadamservices.module.address;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleAddressesDao_Impl extends GoogleAddressesDao {
  /**
   * Database that every adapter, statement and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole row with INSERT OR REPLACE, so a uniqueness conflict replaces the old row
   * instead of failing.
   */
  private final EntityInsertionAdapter<GoogleAddressTable> __insertionAdapterOfGoogleAddressTable;

  /**
   * Deletes by the entity's address alone; latitude and longitude are never bound.
   */
  private final EntityDeletionOrUpdateAdapter<GoogleAddressTable> __deletionAdapterOfGoogleAddressTable;

  /**
   * Updates a row matched on its address; the same address value fills both the SET and the WHERE
   * slot.
   */
  private final EntityDeletionOrUpdateAdapter<GoogleAddressTable> __updateAdapterOfGoogleAddressTable;

  /**
   * One reusable DELETE statement for the whole table, taken and given back on each deleteAll
   * call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GoogleAddressesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGoogleAddressTable = new EntityInsertionAdapter<GoogleAddressTable>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `google_address` (`address`,`latitude`,`longitude`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleAddressTable value) {
        // Bind indexes are 1-based and follow the column order in the INSERT text; a null getter
        // result binds SQL NULL instead of throwing.
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
      }
    };
    this.__deletionAdapterOfGoogleAddressTable = new EntityDeletionOrUpdateAdapter<GoogleAddressTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `google_address` WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleAddressTable value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
      }
    };
    this.__updateAdapterOfGoogleAddressTable = new EntityDeletionOrUpdateAdapter<GoogleAddressTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `google_address` SET `address` = ?,`latitude` = ?,`longitude` = ? WHERE `address` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoogleAddressTable value) {
        if (value.getAddress() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAddress());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLongitude());
        }
        // Slot 4 is the WHERE key and takes the same address as slot 1. An update therefore never
        // renames a row: an object with a new address matches no stored row, and nothing changes.
        if (value.getAddress() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAddress());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name is written in upper case here; SQLite treats table names without regard
        // to case, so this reaches the same `google_address` table.
        final String _query = "DELETE FROM GOOGLE_ADDRESS";
        return _query;
      }
    };
  }

  /**
   * Every column is a plain string, so no type converters are needed and the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final GoogleAddressTable address) {
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only if setTransactionSuccessful is reached. An exception from
    // handle skips that call, and endTransaction then rolls the delete back.
    __db.beginTransaction();
    try {
      __deletionAdapterOfGoogleAddressTable.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it stays held until the delete is committed or rolled back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final GoogleAddressTable addressTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the object's address matches a stored row, the INSERT OR REPLACE replaces that row
      // rather than raising an error.
      __insertionAdapterOfGoogleAddressTable.insert(addressTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  GoogleAddressTable retrieve(final String address) {
    final String _sql = "SELECT * FROM GOOGLE_ADDRESS WHERE address = ?";
    // The 1 is the number of bind slots in the query, which matches the single `?`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (address == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, address);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so a `SELECT *` column order change does not
      // break the mapping; a missing column throws.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final GoogleAddressTable _result;
      // Only the first row is read, even if several rows share the address.
      if(_cursor.moveToFirst()) {
        _result = new GoogleAddressTable();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _result.setAddress(_tmpAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _result.setLongitude(_tmpLongitude);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released whether mapping succeeds or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GoogleAddressTable> retrieveAll() {
    final String _sql = "SELECT * FROM GOOGLE_ADDRESS";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      // The list capacity is set from the cursor's row count, so adding each row does not grow the
      // list.
      final List<GoogleAddressTable> _result = new ArrayList<GoogleAddressTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoogleAddressTable _item;
        _item = new GoogleAddressTable();
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        _item.setAddress(_tmpAddress);
        final String _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        }
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        }
        _item.setLongitude(_tmpLongitude);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  void update(final GoogleAddressTable address) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGoogleAddressTable.handle(address);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insert(final List<GoogleAddressTable> addressTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoogleAddressTable.insert(addressTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
