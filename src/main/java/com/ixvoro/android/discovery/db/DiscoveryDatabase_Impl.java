/*
 * Connects DiscoveryDatabase to SQLite through Room's open helper. On a new file it creates
 * menumodel plus the identity table; on an upgrade it checks the migrated menumodel against the
 * expected columns; on every open it starts invalidation tracking. Room compares the stored
 * identity hash with the hashes passed to the helper to tell whether the schema changed. menuDao
 * builds one MenuDao_Impl on demand and reuses it, and clearAllTables empties menumodel and
 * compacts the file.
 */
package com.ixvoro.android.discovery.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DiscoveryDatabase_Impl extends DiscoveryDatabase {
  private volatile MenuDao _menuDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the highest migration target, so that upgrades from 1 and 2 end at this
    // schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10809bae28886c2ef99b66e798f5c35b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `menumodel`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of menumodel. CID is the only primary-key column (position 1),
        // CID and type are NOT NULL, and the rest are nullable TEXT, with no foreign keys or
        // indices. Any difference from the table on disk throws, which aborts the open.
        final HashMap<String, TableInfo.Column> _columnsMenumodel = new HashMap<String, TableInfo.Column>(7);
        _columnsMenumodel.put("CID", new TableInfo.Column("CID", "INTEGER", true, 1));
        _columnsMenumodel.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0));
        _columnsMenumodel.put("appId", new TableInfo.Column("appId", "TEXT", false, 0));
        _columnsMenumodel.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsMenumodel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMenumodel.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsMenumodel.put("data", new TableInfo.Column("data", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenumodel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenumodel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenumodel = new TableInfo("menumodel", _columnsMenumodel, _foreignKeysMenumodel, _indicesMenumodel);
        final TableInfo _existingMenumodel = TableInfo.read(_db, "menumodel");
        if (! _infoMenumodel.equals(_existingMenumodel)) {
          throw new IllegalStateException("Migration didn't properly handle menumodel(com.ixvoro.android.discovery.db.MenuModel).\n"
                  + " Expected:\n" + _infoMenumodel + "\n"
                  + " Found:\n" + _existingMenumodel);
        }
      }
    }, "10809bae28886c2ef99b66e798f5c35b", "243e4db39a39196b4c33a80f51d746df");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only menumodel is watched, so observers learn of writes to that table alone.
    return new InvalidationTracker(this, "menumodel");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check runs before the writable database is touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `menumodel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends. The FULL checkpoint moves WAL
      // pages into the main file, and VACUUM then shrinks it. VACUUM runs only when no outer
      // transaction is still open, because SQLite refuses VACUUM inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MenuDao menuDao() {
    // The fast path reads the volatile field without locking. The synchronized re-check makes two
    // racing threads share one MenuDao_Impl.
    if (_menuDao != null) {
      return _menuDao;
    } else {
      synchronized(this) {
        if(_menuDao == null) {
          _menuDao = new MenuDao_Impl(this);
        }
        return _menuDao;
      }
    }
  }
}
