/*
 * Stores and reads rows of the Services table as ServiceTable objects through a Room database. The
 * constructor builds four reusable helpers on the one database passed in: an insert-or-replace
 * adapter, a delete-by-id adapter, an update-by-id adapter and a shared delete-all statement. Each
 * write method calls its helper inside a transaction that commits only if setTransactionSuccessful
 * is reached before endTransaction; an exception skips that call, so the change is rolled back.
 * The two reads run a SELECT, copy every column of each cursor row onto a new ServiceTable through
 * its setters, and close the cursor and release the query in a finally block. Every public path
 * first asserts that it is not running inside a suspending transaction.
 */
package dorlelor.app.com.yesmadamservices.module.service.services;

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

@SuppressWarnings("unchecked")
public final class ServicesDao_Impl extends ServicesDao {
  /**
   * Database that all helpers and queries are bound to; it also holds the transaction state that
   * each write method opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * Used by both insert overloads; because its SQL says INSERT OR REPLACE, a row that conflicts on
   * a unique or primary key is replaced instead of raising an error.
   */
  private final EntityInsertionAdapter<ServiceTable> __insertionAdapterOfServiceTable;

  /**
   * Deletes by matching only the id column, so the other fields of the passed object play no part
   * in which row goes.
   */
  private final EntityDeletionOrUpdateAdapter<ServiceTable> __deletionAdapterOfServiceTable;

  /**
   * Rewrites every column of the row whose id equals the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<ServiceTable> __updateAdapterOfServiceTable;

  /**
   * One compiled statement reused by deleteAll; each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServicesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServiceTable = new EntityInsertionAdapter<ServiceTable>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind slots below: 1 id, 2 categoryId, 3 subCategoryId, 4
        // mainSubCategoryId, 5 quantity, 6 selectedQuantity, 7 serviceQuantity, 8
        // productSelectedQuantity, 9 servicesAsJson; changing one side without the other puts
        // values in the wrong columns.
        return "INSERT OR REPLACE INTO `Services` (`id`,`categoryId`,`subCategoryId`,`mainSubCategoryId`,`quantity`,`selectedQuantity`,`serviceQuantity`,`productSelectedQuantity`,`servicesAsJson`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTable value) {
        // Each String field is checked for null so that it is written as SQL NULL instead of being
        // passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getMainSubCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainSubCategoryId());
        }
        // Quantity is the only numeric column and gets no null check; the read paths take it back
        // with getInt.
        stmt.bindLong(5, value.getQuantity());
        if (value.getSelectedQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedQuantity());
        }
        if (value.getServiceQuantity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceQuantity());
        }
        if (value.getProductSelectedQuantity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductSelectedQuantity());
        }
        if (value.getServicesAsJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServicesAsJson());
        }
      }
    };
    this.__deletionAdapterOfServiceTable = new EntityDeletionOrUpdateAdapter<ServiceTable>(__db) {
      @Override
      public String createQuery() {
        // With a null id the statement binds NULL, and `id = NULL` is never true in SQL, so no row
        // is deleted.
        return "DELETE FROM `Services` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfServiceTable = new EntityDeletionOrUpdateAdapter<ServiceTable>(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders: the first nine set every column, including id, and the tenth is the
        // WHERE id. Both ids come from the same object, so this cannot change a row's id, and when
        // no row has that id zero rows change and no row is inserted.
        return "UPDATE OR ABORT `Services` SET `id` = ?,`categoryId` = ?,`subCategoryId` = ?,`mainSubCategoryId` = ?,`quantity` = ?,`selectedQuantity` = ?,`serviceQuantity` = ?,`productSelectedQuantity` = ?,`servicesAsJson` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ServiceTable value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCategoryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCategoryId());
        }
        if (value.getSubCategoryId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubCategoryId());
        }
        if (value.getMainSubCategoryId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMainSubCategoryId());
        }
        stmt.bindLong(5, value.getQuantity());
        if (value.getSelectedQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSelectedQuantity());
        }
        if (value.getServiceQuantity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getServiceQuantity());
        }
        if (value.getProductSelectedQuantity() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProductSelectedQuantity());
        }
        if (value.getServicesAsJson() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getServicesAsJson());
        }
        // Slot 10 is the WHERE key and repeats slot 1; a null id here matches no row.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    // Holds no bound arguments, so the same compiled statement can be handed out again on each
    // deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Services";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps directly to a String or int field and needs no type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final ServiceTable serviceTable) {
    // The single-row delete runs in its own transaction; if handle throws, endTransaction rolls it
    // back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfServiceTable.handle(serviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in the finally block after
    // endTransaction, so the shared statement is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it simply affects zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insert(final ServiceTable serviceTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the adapter uses INSERT OR REPLACE, calling this with an existing key overwrites
      // the stored row, so the same method works as an upsert.
      __insertionAdapterOfServiceTable.insert(serviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  ServiceTable retrieve(final String serviceId) {
    final String _sql = "SELECT * FROM Services WHERE id = ?";
    // Takes a query object with one argument slot for the id; release in the finally block hands
    // it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null serviceId binds NULL, which matches no row, so the method returns null.
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the row loop; a missing column throws
      // here instead of giving misread values.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfMainSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSubCategoryId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSelectedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedQuantity");
      final int _cursorIndexOfServiceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceQuantity");
      final int _cursorIndexOfProductSelectedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productSelectedQuantity");
      final int _cursorIndexOfServicesAsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesAsJson");
      final ServiceTable _result;
      // Only the first row is read. An empty result returns null, so callers must check for null;
      // if several rows shared the id, the rest would be ignored.
      if(_cursor.moveToFirst()) {
        _result = new ServiceTable();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _result.setCategoryId(_tmpCategoryId);
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        _result.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpMainSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfMainSubCategoryId)) {
          _tmpMainSubCategoryId = null;
        } else {
          _tmpMainSubCategoryId = _cursor.getString(_cursorIndexOfMainSubCategoryId);
        }
        _result.setMainSubCategoryId(_tmpMainSubCategoryId);
        final int _tmpQuantity;
        // Quantity is read straight into an int without the null check used for the String
        // columns.
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _result.setQuantity(_tmpQuantity);
        final String _tmpSelectedQuantity;
        if (_cursor.isNull(_cursorIndexOfSelectedQuantity)) {
          _tmpSelectedQuantity = null;
        } else {
          _tmpSelectedQuantity = _cursor.getString(_cursorIndexOfSelectedQuantity);
        }
        _result.setSelectedQuantity(_tmpSelectedQuantity);
        final String _tmpServiceQuantity;
        if (_cursor.isNull(_cursorIndexOfServiceQuantity)) {
          _tmpServiceQuantity = null;
        } else {
          _tmpServiceQuantity = _cursor.getString(_cursorIndexOfServiceQuantity);
        }
        _result.setServiceQuantity(_tmpServiceQuantity);
        final String _tmpProductSelectedQuantity;
        if (_cursor.isNull(_cursorIndexOfProductSelectedQuantity)) {
          _tmpProductSelectedQuantity = null;
        } else {
          _tmpProductSelectedQuantity = _cursor.getString(_cursorIndexOfProductSelectedQuantity);
        }
        _result.setProductSelectedQuantity(_tmpProductSelectedQuantity);
        final String _tmpServicesAsJson;
        if (_cursor.isNull(_cursorIndexOfServicesAsJson)) {
          _tmpServicesAsJson = null;
        } else {
          _tmpServicesAsJson = _cursor.getString(_cursorIndexOfServicesAsJson);
        }
        _result.setServicesAsJson(_tmpServicesAsJson);
      } else {
        _result = null;
      }
      // The cursor is closed and the query released in finally even when a lookup or getter
      // throws.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ServiceTable> retrieveAll() {
    // No WHERE clause and no ORDER BY, so the list holds every row in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM Services";
    // Zero argument slots, since this query binds nothing.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfMainSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSubCategoryId");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfSelectedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedQuantity");
      final int _cursorIndexOfServiceQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceQuantity");
      final int _cursorIndexOfProductSelectedQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "productSelectedQuantity");
      final int _cursorIndexOfServicesAsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "servicesAsJson");
      // Sized to the cursor's row count so the list does not have to grow while rows are added; an
      // empty table gives an empty list, never null.
      final List<ServiceTable> _result = new ArrayList<ServiceTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and stops the loop
      // once rows run out; each pass builds one new ServiceTable.
      while(_cursor.moveToNext()) {
        final ServiceTable _item;
        _item = new ServiceTable();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        _item.setSubCategoryId(_tmpSubCategoryId);
        final String _tmpMainSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfMainSubCategoryId)) {
          _tmpMainSubCategoryId = null;
        } else {
          _tmpMainSubCategoryId = _cursor.getString(_cursorIndexOfMainSubCategoryId);
        }
        _item.setMainSubCategoryId(_tmpMainSubCategoryId);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpSelectedQuantity;
        if (_cursor.isNull(_cursorIndexOfSelectedQuantity)) {
          _tmpSelectedQuantity = null;
        } else {
          _tmpSelectedQuantity = _cursor.getString(_cursorIndexOfSelectedQuantity);
        }
        _item.setSelectedQuantity(_tmpSelectedQuantity);
        final String _tmpServiceQuantity;
        if (_cursor.isNull(_cursorIndexOfServiceQuantity)) {
          _tmpServiceQuantity = null;
        } else {
          _tmpServiceQuantity = _cursor.getString(_cursorIndexOfServiceQuantity);
        }
        _item.setServiceQuantity(_tmpServiceQuantity);
        final String _tmpProductSelectedQuantity;
        if (_cursor.isNull(_cursorIndexOfProductSelectedQuantity)) {
          _tmpProductSelectedQuantity = null;
        } else {
          _tmpProductSelectedQuantity = _cursor.getString(_cursorIndexOfProductSelectedQuantity);
        }
        _item.setProductSelectedQuantity(_tmpProductSelectedQuantity);
        final String _tmpServicesAsJson;
        if (_cursor.isNull(_cursorIndexOfServicesAsJson)) {
          _tmpServicesAsJson = null;
        } else {
          _tmpServicesAsJson = _cursor.getString(_cursorIndexOfServicesAsJson);
        }
        _item.setServicesAsJson(_tmpServicesAsJson);
        // Rows are added in cursor order, one object per row.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released only after the cursor is closed, matching the order used in retrieve.
      _statement.release();
    }
  }

  @Override
  void update(final ServiceTable serviceTable) {
    // A missing row leaves the table unchanged and creates nothing, unlike insert, which replaces
    // or adds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object into the update adapter and runs it, matching on the object's
      // current id.
      __updateAdapterOfServiceTable.handle(serviceTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void insert(final List<ServiceTable> serviceTableList) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes through a single transaction: if any row throws,
    // setTransactionSuccessful is skipped and every row of the batch is rolled back. An empty list
    // inserts nothing and commits.
    __db.beginTransaction();
    try {
      // Each element still goes through INSERT OR REPLACE, so if two entries in the list share a
      // key, the later one is the row that stays.
      __insertionAdapterOfServiceTable.insert(serviceTableList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
