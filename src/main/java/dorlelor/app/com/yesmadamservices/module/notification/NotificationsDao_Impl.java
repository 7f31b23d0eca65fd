/*
 * Implements NotificationsDao over one RoomDatabase by mapping NotificationTable objects to and
 * from the 22 columns of the notifications table. The constructor builds one reusable helper per
 * kind of write: an insertion adapter, a delete adapter, an update adapter and a shared delete-all
 * statement. Each write method opens a transaction, runs its helper and marks success before
 * ending it, so an exception thrown during the write rolls it back. retrieveAll looks up every
 * column position by name once, then builds one NotificationTable per cursor row.
 */
package dorlelor.app.com.yesmadamservices.module.notification;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over the notifications table, in the form Room generates for NotificationsDao. Every write
 * runs in its own transaction; reads close their cursor and release their statement on every path.
 */
@SuppressWarnings("unchecked")
public final class NotificationsDao_Impl extends NotificationsDao {
  /**
   * The database that every adapter, shared statement and query in this class is built on.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert. Its bind fills all 22 columns in the order of the
   * INSERT column list.
   */
  private final EntityInsertionAdapter<NotificationTable> __insertionAdapterOfNotificationTable;

  /**
   * Deletes by id alone; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationTable> __deletionAdapterOfNotificationTable;

  /**
   * Rewrites every column of the row whose id matches the object's id.
   */
  private final EntityDeletionOrUpdateAdapter<NotificationTable> __updateAdapterOfNotificationTable;

  /**
   * One DELETE statement, handed out by acquire and taken back by release inside deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Here the adapters only define their query text and binding; the database is first used when a
   * DAO method runs.
   */
  public NotificationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL and the binding, and the base adapter compiles the
    // statement and runs it for each object passed to insert.
    this.__insertionAdapterOfNotificationTable = new EntityInsertionAdapter<NotificationTable>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means an insert whose id already exists removes the old row and writes the
        // new one, matching the REPLACE strategy declared on insert. The nth placeholder takes the
        // nth column named, so bind must keep this order.
        return "INSERT OR REPLACE INTO `notifications` (`id`,`title`,`message`,`imageUrl`,`description`,`timeStamp`,`newNotification`,`deeplinkCode`,`catId`,`subCatId`,`subHeading`,`subHeadingId`,`serviceId`,`productCategoryId`,`productSubCategoryId`,`productId`,`mainCategoryName`,`mainCategoryId`,`outboundUrl`,`remediesCategoryId`,`remediesSubCategoryId`,`remedyId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each inserted object before the statement runs. Positions are 1-based and
      // follow the column list above.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTable value) {
        // id has no bindNull branch, unlike the nullable text columns, so every object written
        // must carry a non-null id.
        stmt.bindString(1, value.getId());
        // A nullable field binds SQL NULL when absent, so retrieveAll, which checks isNull first,
        // reads it back as null.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        // timeStamp is a primitive long and is always bound. retrieveAll sorts on it, newest
        // first.
        stmt.bindLong(6, value.getTimeStamp());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        final int _tmpNewNotification = value.isNewNotification() ? 1 : 0;
        stmt.bindLong(7, _tmpNewNotification);
        // deeplinkCode is a nullable Integer, bound as a long when present. For example, a code of
        // 3 is stored as the integer 3, and a missing code as NULL.
        if (value.getDeeplinkCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeeplinkCode());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCatId());
        }
        if (value.getSubCatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCatId());
        }
        if (value.getSubHeading() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubHeading());
        }
        if (value.getSubHeadingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSubHeadingId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServiceId());
        }
        // The three product ids, and mainCategoryId further down, are primitive ints, so they are
        // bound with no null check.
        stmt.bindLong(14, value.getProductCategoryId());
        stmt.bindLong(15, value.getProductSubCategoryId());
        stmt.bindLong(16, value.getProductId());
        if (value.getMainCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMainCategoryName());
        }
        stmt.bindLong(18, value.getMainCategoryId());
        if (value.getOutboundUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOutboundUrl());
        }
        if (value.getRemediesCategoryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemediesCategoryId());
        }
        if (value.getRemediesSubCategoryId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemediesSubCategoryId());
        }
        if (value.getRemedyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemedyId());
        }
      }
    };
    // Only the id is bound, so any object carrying that id deletes the row, whatever its other
    // fields hold.
    this.__deletionAdapterOfNotificationTable = new EntityDeletionOrUpdateAdapter<NotificationTable>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `notifications` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTable value) {
        // Position 1 is the single placeholder in the WHERE clause.
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfNotificationTable = new EntityDeletionOrUpdateAdapter<NotificationTable>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement, and the exception then leaves
        // update without committing. The WHERE clause adds a 23rd placeholder after the 22 SET
        // values.
        return "UPDATE OR ABORT `notifications` SET `id` = ?,`title` = ?,`message` = ?,`imageUrl` = ?,`description` = ?,`timeStamp` = ?,`newNotification` = ?,`deeplinkCode` = ?,`catId` = ?,`subCatId` = ?,`subHeading` = ?,`subHeadingId` = ?,`serviceId` = ?,`productCategoryId` = ?,`productSubCategoryId` = ?,`productId` = ?,`mainCategoryName` = ?,`mainCategoryId` = ?,`outboundUrl` = ?,`remediesCategoryId` = ?,`remediesSubCategoryId` = ?,`remedyId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationTable value) {
        // Positions 1 to 22 follow the SET list, in the same order and with the same null handling
        // as the insert bind.
        stmt.bindString(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getImageUrl());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        stmt.bindLong(6, value.getTimeStamp());
        // Uses the same 1-or-0 encoding as the insert, so both writes store the flag alike.
        final int _tmpNewNotification = value.isNewNotification() ? 1 : 0;
        stmt.bindLong(7, _tmpNewNotification);
        if (value.getDeeplinkCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getDeeplinkCode());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCatId());
        }
        if (value.getSubCatId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubCatId());
        }
        if (value.getSubHeading() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSubHeading());
        }
        if (value.getSubHeadingId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSubHeadingId());
        }
        if (value.getServiceId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getServiceId());
        }
        stmt.bindLong(14, value.getProductCategoryId());
        stmt.bindLong(15, value.getProductSubCategoryId());
        stmt.bindLong(16, value.getProductId());
        if (value.getMainCategoryName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMainCategoryName());
        }
        stmt.bindLong(18, value.getMainCategoryId());
        if (value.getOutboundUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getOutboundUrl());
        }
        if (value.getRemediesCategoryId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getRemediesCategoryId());
        }
        if (value.getRemediesSubCategoryId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemediesSubCategoryId());
        }
        if (value.getRemedyId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getRemedyId());
        }
        // The id is bound a second time, for the WHERE clause. Both values come from the same
        // getter, so an update finds the row by its id and never changes that id.
        stmt.bindString(23, value.getId());
      }
    };
    // The same compiled DELETE is reused on every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notifications";
        return _query;
      }
    };
  }

  /**
   * The entity needs no type converters, because every field maps directly to a text or integer
   * column.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final NotificationTable notificationTable) {
    // Fails at once when called from inside a suspending Room transaction, which this blocking
    // call cannot join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotificationTable.insert(notificationTable);
      // Marked successful only after the insert returns, so endTransaction commits. If the insert
      // throws, this line is skipped and the transaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on every path, so a failed write never leaves the transaction open.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final NotificationTable notificationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the object and runs the UPDATE. If no row has the id, zero rows change and no error
      // is raised.
      __updateAdapterOfNotificationTable.handle(notificationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final NotificationTable notificationTable) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id is not stored deletes nothing and raises no error.
      __deletionAdapterOfNotificationTable.handle(notificationTable);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction opens and released in the finally, so the shared statement
    // goes back for reuse whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one statement; on an empty table it changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is not handed out again while its
      // transaction is still open.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<NotificationTable> retrieveAll() {
    // The same SQL as the query declared on NotificationsDao. It has no placeholders, hence the
    // argument count of 0 below.
    final String _sql = "SELECT * FROM notifications ORDER BY timeStamp DESC";
    // Taken from Room's pool of query objects and handed back by release in the finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is used directly rather than copied, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found once, by name, before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfNewNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "newNotification");
      final int _cursorIndexOfDeeplinkCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplinkCode");
      final int _cursorIndexOfCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "catId");
      final int _cursorIndexOfSubCatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCatId");
      final int _cursorIndexOfSubHeading = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeading");
      final int _cursorIndexOfSubHeadingId = CursorUtil.getColumnIndexOrThrow(_cursor, "subHeadingId");
      final int _cursorIndexOfServiceId = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
      final int _cursorIndexOfProductCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productCategoryId");
      final int _cursorIndexOfProductSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "productSubCategoryId");
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfMainCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCategoryName");
      final int _cursorIndexOfMainCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "mainCategoryId");
      final int _cursorIndexOfOutboundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "outboundUrl");
      final int _cursorIndexOfRemediesCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "remediesCategoryId");
      final int _cursorIndexOfRemediesSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "remediesSubCategoryId");
      final int _cursorIndexOfRemedyId = CursorUtil.getColumnIndexOrThrow(_cursor, "remedyId");
      // Sized from the row count up front. An empty table gives an empty list, never null.
      final List<NotificationTable> _result = new ArrayList<NotificationTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NotificationTable _item;
        // A fresh object is filled through setters for each row, so no two list entries share an
        // instance.
        _item = new NotificationTable();
        final String _tmpId;
        // id is read without an isNull check, matching the insert side, which never binds NULL for
        // it.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTitle;
        // Nullable columns are checked with isNull first, so a stored NULL comes back as null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        _item.setMessage(_tmpMessage);
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmpDescription);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final boolean _tmpNewNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNewNotification);
        // Any nonzero stored value counts as true. For example, 1 reads back as true and 0 as
        // false.
        _tmpNewNotification = _tmp != 0;
        _item.setNewNotification(_tmpNewNotification);
        final Integer _tmpDeeplinkCode;
        if (_cursor.isNull(_cursorIndexOfDeeplinkCode)) {
          _tmpDeeplinkCode = null;
        } else {
          // A stored code reads back boxed as an Integer, and a NULL as null.
          _tmpDeeplinkCode = _cursor.getInt(_cursorIndexOfDeeplinkCode);
        }
        _item.setDeeplinkCode(_tmpDeeplinkCode);
        final String _tmpCatId;
        if (_cursor.isNull(_cursorIndexOfCatId)) {
          _tmpCatId = null;
        } else {
          _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        }
        _item.setCatId(_tmpCatId);
        final String _tmpSubCatId;
        if (_cursor.isNull(_cursorIndexOfSubCatId)) {
          _tmpSubCatId = null;
        } else {
          _tmpSubCatId = _cursor.getString(_cursorIndexOfSubCatId);
        }
        _item.setSubCatId(_tmpSubCatId);
        final String _tmpSubHeading;
        if (_cursor.isNull(_cursorIndexOfSubHeading)) {
          _tmpSubHeading = null;
        } else {
          _tmpSubHeading = _cursor.getString(_cursorIndexOfSubHeading);
        }
        _item.setSubHeading(_tmpSubHeading);
        final Integer _tmpSubHeadingId;
        if (_cursor.isNull(_cursorIndexOfSubHeadingId)) {
          _tmpSubHeadingId = null;
        } else {
          _tmpSubHeadingId = _cursor.getInt(_cursorIndexOfSubHeadingId);
        }
        _item.setSubHeadingId(_tmpSubHeadingId);
        final String _tmpServiceId;
        if (_cursor.isNull(_cursorIndexOfServiceId)) {
          _tmpServiceId = null;
        } else {
          _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
        }
        _item.setServiceId(_tmpServiceId);
        final int _tmpProductCategoryId;
        // Primitive columns are read without an isNull check, mirroring the bind, which always
        // writes them.
        _tmpProductCategoryId = _cursor.getInt(_cursorIndexOfProductCategoryId);
        _item.setProductCategoryId(_tmpProductCategoryId);
        final int _tmpProductSubCategoryId;
        _tmpProductSubCategoryId = _cursor.getInt(_cursorIndexOfProductSubCategoryId);
        _item.setProductSubCategoryId(_tmpProductSubCategoryId);
        final int _tmpProductId;
        _tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpMainCategoryName;
        if (_cursor.isNull(_cursorIndexOfMainCategoryName)) {
          _tmpMainCategoryName = null;
        } else {
          _tmpMainCategoryName = _cursor.getString(_cursorIndexOfMainCategoryName);
        }
        _item.setMainCategoryName(_tmpMainCategoryName);
        final int _tmpMainCategoryId;
        _tmpMainCategoryId = _cursor.getInt(_cursorIndexOfMainCategoryId);
        _item.setMainCategoryId(_tmpMainCategoryId);
        final String _tmpOutboundUrl;
        if (_cursor.isNull(_cursorIndexOfOutboundUrl)) {
          _tmpOutboundUrl = null;
        } else {
          _tmpOutboundUrl = _cursor.getString(_cursorIndexOfOutboundUrl);
        }
        _item.setOutboundUrl(_tmpOutboundUrl);
        final String _tmpRemediesCategoryId;
        if (_cursor.isNull(_cursorIndexOfRemediesCategoryId)) {
          _tmpRemediesCategoryId = null;
        } else {
          _tmpRemediesCategoryId = _cursor.getString(_cursorIndexOfRemediesCategoryId);
        }
        _item.setRemediesCategoryId(_tmpRemediesCategoryId);
        final String _tmpRemediesSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfRemediesSubCategoryId)) {
          _tmpRemediesSubCategoryId = null;
        } else {
          _tmpRemediesSubCategoryId = _cursor.getString(_cursorIndexOfRemediesSubCategoryId);
        }
        _item.setRemediesSubCategoryId(_tmpRemediesSubCategoryId);
        final String _tmpRemedyId;
        if (_cursor.isNull(_cursorIndexOfRemedyId)) {
          _tmpRemedyId = null;
        } else {
          _tmpRemedyId = _cursor.getString(_cursorIndexOfRemedyId);
        }
        _item.setRemedyId(_tmpRemedyId);
        _result.add(_item);
      }
      // Rows come back in ORDER BY timeStamp DESC order. For example, stamps 100, 300 and 200 are
      // returned as 300, 200, 100.
      return _result;
    } finally {
      // Closing the cursor and releasing the query object both run even if a column lookup or a
      // read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
