package com.ixvoro.android.discovery.db;

import androidx.room.a_2;
import androidx.room.d;
import androidx.room.g;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class DiscoveryDatabase_Impl extends DiscoveryDatabase {
  private volatile MenuDao _menuDao;

  @Override
  protected androidx.f.a.c createOpenHelper(a_2 configuration) {
    // Version 3 must equal the target of the last migration, MIGRATION2_3.
    final g _openCallback = new g(configuration, new g.a(3) {
      @Override
      public void createAllTables(androidx.f.a.b _db) {
        _db.c("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same string passed as the first hash argument below. The
        // two must stay equal.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"10809bae28886c2ef99b66e798f5c35b\")");
      }

      @Override
      public void dropAllTables(androidx.f.a.b _db) {
        _db.c("DROP TABLE IF EXISTS `menumodel`");
      }

      @Override
      protected void onCreate(androidx.f.a.b _db) {
        // Runs the registered callbacks only when the file is first created, not on each open.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).a(_db);
          }
        }
      }

      @Override
      public void onOpen(androidx.f.a.b _db) {
        // The database is stored before the invalidation tracker is set up and before the open
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).b(_db);
          }
        }
      }

      @Override
      protected void validateMigration(androidx.f.a.b _db) {
        // The flags and numbers mirror the CREATE statement: true for the NOT NULL columns CID and
        // type, and 1 only for the CID primary key.
        final HashMap<String, androidx.room.b.a.a_2> _columnsMenumodel = new HashMap<String, androidx.room.b.a.a_2>(7);
        _columnsMenumodel.put("CID", new androidx.room.b.a.a_2("CID", "INTEGER", true, 1));
        _columnsMenumodel.put("parentId", new androidx.room.b.a.a_2("parentId", "TEXT", false, 0));
        _columnsMenumodel.put("appId", new androidx.room.b.a.a_2("appId", "TEXT", false, 0));
        _columnsMenumodel.put("id", new androidx.room.b.a.a_2("id", "TEXT", false, 0));
        _columnsMenumodel.put("name", new androidx.room.b.a.a_2("name", "TEXT", false, 0));
        _columnsMenumodel.put("type", new androidx.room.b.a.a_2("type", "INTEGER", true, 0));
        _columnsMenumodel.put("data", new androidx.room.b.a.a_2("data", "TEXT", false, 0));
        final HashSet<androidx.room.b.a.b> _foreignKeysMenumodel = new HashSet<androidx.room.b.a.b>(0);
        final HashSet<androidx.room.b.a.d> _indicesMenumodel = new HashSet<androidx.room.b.a.d>(0);
        final androidx.room.b.a _infoMenumodel = new androidx.room.b.a("menumodel", _columnsMenumodel, _foreignKeysMenumodel, _indicesMenumodel);
        final androidx.room.b.a _existingMenumodel = androidx.room.b.a.a(_db, "menumodel");
        // Any column change without a matching migration and updated lists here makes every open
        // fail.
        if (! _infoMenumodel.equals(_existingMenumodel)) {
          throw new IllegalStateException("Migration didn't properly handle menumodel(com.ixvoro.android.discovery.db.MenuModel).\n"
                  + " Expected:\n" + _infoMenumodel + "\n"
                  + " Found:\n" + _existingMenumodel);
        }
      }
    }, "10809bae28886c2ef99b66e798f5c35b", "243e4db39a39196b4c33a80f51d746df");
    final androidx.f.a.c.b _sqliteConfig = androidx.f.a.c.b.a(configuration.b)
        .a(configuration.c)
        .a(_openCallback)
        .a();
    final androidx.f.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected d createInvalidationTracker() {
    // Only menumodel is listed, so only changes to that table are tracked.
    return new d(this, "menumodel");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs file and disk work, so calls from the main thread are refused.
    super.assertNotMainThread();
    final androidx.f.a.b _db = super.getOpenHelper().a();
    try {
      super.beginTransaction();
      // Deletes the rows but keeps the table and its schema.
      _db.c("DELETE FROM `menumodel`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after endTransaction because VACUUM cannot run inside a
      // transaction.
      _db.b("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.d()) {
        _db.c("VACUUM");
      }
    }
  }

  @Override
  public MenuDao menuDao() {
    // _menuDao is volatile, so this unlocked read sees an instance that another thread built in
    // full.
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
