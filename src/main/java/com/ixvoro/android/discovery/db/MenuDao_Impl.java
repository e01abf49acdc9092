/*
 * Runs the MenuDao operations against menumodel on the given Room database. Inserts go through one
 * insertion-adapter statement, deletes reuse one shared compiled statement, and reads build a
 * fresh query on each call. Every method wraps its work in a transaction that commits only if no
 * exception escapes. userName arguments are matched against the appId column.
 */
package com.ixvoro.android.discovery.db;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MenuDao_Impl implements MenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMenuModel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMenusByAppId;

  public MenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuModel = new EntityInsertionAdapter<MenuModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a CID of 0 into NULL, so SQLite assigns the next autoincrement key. A
        // non-zero CID, say 5, makes INSERT OR REPLACE overwrite row 5 instead of adding a row.
        return "INSERT OR REPLACE INTO `menumodel`(`CID`,`parentId`,`appId`,`id`,`name`,`type`,`data`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MenuModel value) {
        // Bind indexes 1 to 7 follow the column order in the query above, and null strings are
        // bound as SQL NULL.
        stmt.bindLong(1, value.CID);
        if (value.parentId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.parentId);
        }
        if (value.appId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.appId);
        }
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.id);
        }
        if (value.name == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.name);
        }
        stmt.bindLong(6, value.type);
        if (value.data == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.data);
        }
      }
    };
    this.__preparedStmtOfDeleteMenusByAppId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from menumodel where appId =?";
        return _query;
      }
    };
  }

  @Override
  public void insertMenuModelList(List<MenuModel> list) {
    // The whole list is written in one transaction, so a failure on any item rolls back all of
    // them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMenuModel.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMenusByAppId(String userName) {
    // The compiled statement is borrowed here and must be released in the finally block so that
    // later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMenusByAppId.acquire();
    __db.beginTransaction();
    try {
      if (userName == null) {
        // With a null userName the filter becomes appId = NULL, which matches nothing in SQL, so
        // no rows are deleted.
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, userName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMenusByAppId.release(_stmt);
    }
  }

  @Override
  public List<MenuModel> getMenuList(String userName, String parentId) {
    final String _sql = "select * from menumodel where appId =? and parentId =? order by parentId ASC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userName);
    }
    _argIndex = 2;
    // Null arguments bind as NULL and, as with the delete, make the equality filter match no rows,
    // which gives an empty list.
    if (parentId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentId);
    }
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Column indexes are looked up by name once, before the loop. A missing column throws
        // rather than letting the loop read the wrong field.
        final int _cursorIndexOfCID = _cursor.getColumnIndexOrThrow("CID");
        final int _cursorIndexOfParentId = _cursor.getColumnIndexOrThrow("parentId");
        final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("appId");
        final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
        final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
        final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
        final int _cursorIndexOfData = _cursor.getColumnIndexOrThrow("data");
        final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final MenuModel _item;
          _item = new MenuModel();
          _item.CID = _cursor.getLong(_cursorIndexOfCID);
          _item.parentId = _cursor.getString(_cursorIndexOfParentId);
          _item.appId = _cursor.getString(_cursorIndexOfAppId);
          _item.id = _cursor.getString(_cursorIndexOfId);
          _item.name = _cursor.getString(_cursorIndexOfName);
          _item.type = _cursor.getInt(_cursorIndexOfType);
          _item.data = _cursor.getString(_cursorIndexOfData);
          _result.add(_item);
        }
        // The read commits before returning. The cursor and pooled query are released in the inner
        // finally, and the transaction ends in the outer one.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
