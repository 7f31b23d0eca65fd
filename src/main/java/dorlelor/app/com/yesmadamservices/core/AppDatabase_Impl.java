/*
 * Room's implementation of AppDatabase. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and validates the three tables and notifies registered callbacks.
 * createInvalidationTracker names the tables observers can watch, and clearAllTables empties them.
 * Each DAO getter builds its implementation once, locking on the database, and then returns that
 * object. The CREATE statements, the column maps in onValidateSchema and the identity hash must
 * agree, since Room checks them against the file when opening it.
 */
package dorlelor.app.com.yesmadamservices.core;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dorlelor.app.com.yesmadamservices.module.address.GoogleAddressesDao;
import dorlelor.app.com.yesmadamservices.module.address.GoogleAddressesDao_Impl;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsDao;
import dorlelor.app.com.yesmadamservices.module.notification.NotificationsDao_Impl;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesDao;
import dorlelor.app.com.yesmadamservices.module.service.services.ServicesDao_Impl;

/**
 * AppDatabase in the form Room generates for it: creates and checks the notifications, Services and
 * google_address tables (schema version 1; the identity hash is the MD5 of the three CREATE
 * statements) and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its getter first runs. volatile lets the unlocked fast path in
  // the getters see a fully constructed DAO.
  private volatile NotificationsDao _notificationsDao;

  private volatile ServicesDao _servicesDao;

  private volatile GoogleAddressesDao _googleAddressesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // Delegate version 1 must match @Database(version = 1). The two equal hashes passed at the end
    // are the identity hash and the legacy hash, which RoomOpenHelper compares with the value
    // stored in room_master_table when it opens an existing file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The column names, types and NOT NULL flags here must match each column's entry in
        // onValidateSchema. id is the TEXT primary key, so no two notifications can share an id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT, `message` TEXT, `imageUrl` TEXT, `description` TEXT, `timeStamp` INTEGER NOT NULL, `newNotification` INTEGER NOT NULL, `deeplinkCode` INTEGER, `catId` TEXT, `subCatId` TEXT, `subHeading` TEXT, `subHeadingId` INTEGER, `serviceId` TEXT, `productCategoryId` INTEGER NOT NULL, `productSubCategoryId` INTEGER NOT NULL, `productId` INTEGER NOT NULL, `mainCategoryName` TEXT, `mainCategoryId` INTEGER NOT NULL, `outboundUrl` TEXT, `remediesCategoryId` TEXT, `remediesSubCategoryId` TEXT, `remedyId` TEXT, PRIMARY KEY(`id`))");
        // Apart from id, quantity is the only NOT NULL column in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Services` (`id` TEXT NOT NULL, `categoryId` TEXT, `subCategoryId` TEXT, `mainSubCategoryId` TEXT, `quantity` INTEGER NOT NULL, `selectedQuantity` TEXT, `serviceQuantity` TEXT, `productSelectedQuantity` TEXT, `servicesAsJson` TEXT, PRIMARY KEY(`id`))");
        // Keyed by the address text itself, so each address string is stored at most once. The
        // coordinates are kept as TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `google_address` (`address` TEXT NOT NULL, `latitude` TEXT, `longitude` TEXT, PRIMARY KEY(`address`))");
        // Creates Room's bookkeeping table. The next line stores the identity hash in the fixed
        // row with id 42, which later opens read back.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9306eab588b0d877692883567a12c356')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Room runs this when it recreates the schema destructively. Callbacks are told only after
        // all three tables are gone.
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        db.execSQL("DROP TABLE IF EXISTS `Services`");
        db.execSQL("DROP TABLE IF EXISTS `google_address`");
        // Copied to a local and null-checked because mCallbacks can be null when the builder
        // registered no callbacks, and AppDatabase.getDatabase registers none.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        // Runs right after createAllTables on a new file, before onOpen.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // mDatabase and the invalidation tracker are set up on this connection before any user
        // callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Removes Room's FTS sync triggers before migrating. None of the three tables is an FTS
        // table, so with this schema there is nothing to remove.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing needs restoring after a migration, since this schema has no FTS triggers to
      // recreate.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Capacity 22 equals the notifications column count. Each Column gives the name, affinity,
        // not-null flag, primary-key position (1 for id, 0 elsewhere), default value and origin.
        // For example, timeStamp is INTEGER, not null and outside the key, matching its NOT NULL
        // in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNotificationTable = new HashMap<String, TableInfo.Column>(22);
        _columnsNotificationTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("timeStamp", new TableInfo.Column("timeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("newNotification", new TableInfo.Column("newNotification", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("deeplinkCode", new TableInfo.Column("deeplinkCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("catId", new TableInfo.Column("catId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("subCatId", new TableInfo.Column("subCatId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("subHeading", new TableInfo.Column("subHeading", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("subHeadingId", new TableInfo.Column("subHeadingId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("serviceId", new TableInfo.Column("serviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("productCategoryId", new TableInfo.Column("productCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("productSubCategoryId", new TableInfo.Column("productSubCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("productId", new TableInfo.Column("productId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("mainCategoryName", new TableInfo.Column("mainCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("mainCategoryId", new TableInfo.Column("mainCategoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("outboundUrl", new TableInfo.Column("outboundUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("remediesCategoryId", new TableInfo.Column("remediesCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("remediesSubCategoryId", new TableInfo.Column("remediesSubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationTable.put("remedyId", new TableInfo.Column("remedyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationTable = new TableInfo("notifications", _columnsNotificationTable, _foreignKeysNotificationTable, _indicesNotificationTable);
        // Reads the table as it exists on disk. equals compares columns, foreign keys and indices,
        // so an extra, missing or retyped column fails the check.
        final TableInfo _existingNotificationTable = TableInfo.read(db, "notifications");
        if (!_infoNotificationTable.equals(_existingNotificationTable)) {
          // A mismatch returns false at the first failing table, and RoomOpenHelper then throws an
          // IllegalStateException carrying this Expected/Found text.
          return new RoomOpenHelper.ValidationResult(false, "notifications(NotificationTable).\n"
                  + " Expected:\n" + _infoNotificationTable + "\n"
                  + " Found:\n" + _existingNotificationTable);
        }
        // Capacity 9 for the Services columns; the same check follows, with id again the only key
        // column.
        final HashMap<String, TableInfo.Column> _columnsServiceTable = new HashMap<String, TableInfo.Column>(9);
        _columnsServiceTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("mainSubCategoryId", new TableInfo.Column("mainSubCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("selectedQuantity", new TableInfo.Column("selectedQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("serviceQuantity", new TableInfo.Column("serviceQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("productSelectedQuantity", new TableInfo.Column("productSelectedQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceTable.put("servicesAsJson", new TableInfo.Column("servicesAsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceTable = new TableInfo("Services", _columnsServiceTable, _foreignKeysServiceTable, _indicesServiceTable);
        final TableInfo _existingServiceTable = TableInfo.read(db, "Services");
        if (!_infoServiceTable.equals(_existingServiceTable)) {
          return new RoomOpenHelper.ValidationResult(false, "Services(ServiceTable).\n"
                  + " Expected:\n" + _infoServiceTable + "\n"
                  + " Found:\n" + _existingServiceTable);
        }
        // Capacity 3, with address as the only key column.
        final HashMap<String, TableInfo.Column> _columnsGoogleAddressTable = new HashMap<String, TableInfo.Column>(3);
        _columnsGoogleAddressTable.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleAddressTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGoogleAddressTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoogleAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoogleAddressTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoogleAddressTable = new TableInfo("google_address", _columnsGoogleAddressTable, _foreignKeysGoogleAddressTable, _indicesGoogleAddressTable);
        final TableInfo _existingGoogleAddressTable = TableInfo.read(db, "google_address");
        if (!_infoGoogleAddressTable.equals(_existingGoogleAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "google_address(GoogleAddressTable).\n"
                  + " Expected:\n" + _infoGoogleAddressTable + "\n"
                  + " Found:\n" + _existingGoogleAddressTable);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9306eab588b0d877692883567a12c356", "9306eab588b0d877692883567a12c356");
    // The database name and the open-helper factory come from the builder configuration, so the
    // file is the one named in AppDatabase.getDatabase.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. Observers can watch
    // only the three table names passed after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications","Services","google_address");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, which
    // AppDatabase's builder does not.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `Services`");
      _db.execSQL("DELETE FROM `google_address`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction, a full WAL checkpoint copies the changes into the main file, and
      // VACUUM then shrinks that file. VACUUM is skipped while a caller's outer transaction is
      // still open, because SQLite rejects VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converters its implementation needs; Room checks these
    // against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServicesDao.class, ServicesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GoogleAddressesDao.class, GoogleAddressesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto migrations at schema version 1, so both
    // collections are returned empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked creation: the volatile read skips the lock once the DAO exists. Otherwise, the
  // lock on this database and a second null check make sure only one NotificationsDao_Impl is ever
  // built.
  @Override
  public NotificationsDao notificationDao() {
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }

  // Follows the same pattern as notificationDao().
  @Override
  public ServicesDao servicesDao() {
    if (_servicesDao != null) {
      return _servicesDao;
    } else {
      synchronized(this) {
        if(_servicesDao == null) {
          _servicesDao = new ServicesDao_Impl(this);
        }
        return _servicesDao;
      }
    }
  }

  // Follows the same pattern as notificationDao().
  @Override
  public GoogleAddressesDao googleAddressesDao() {
    if (_googleAddressesDao != null) {
      return _googleAddressesDao;
    } else {
      synchronized(this) {
        if(_googleAddressesDao == null) {
          _googleAddressesDao = new GoogleAddressesDao_Impl(this);
        }
        return _googleAddressesDao;
      }
    }
  }
}
