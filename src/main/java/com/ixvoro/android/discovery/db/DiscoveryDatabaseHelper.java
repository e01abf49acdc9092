/*
 * Opens the SQLite database discovery.db through ORMLite and shares it as a singleton, which
 * DiscoveryDaoHelper asks for DAOs. On a fresh install it creates the table for MenuModel. When
 * upgrading from a version below 2, it drops two tables.
 */
package com.ixvoro.android.discovery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvoro.android.discovery.config.AppConfig;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DiscoveryDatabaseHelper extends OrmLiteSqliteOpenHelper {
    public static final String DATABASE_NAME = "discovery.db";
    public static final int DATABASE_VERSION = 2;
    static DiscoveryDatabaseHelper _Instance = null;
    private static final String tag = "DiscoveryDatabaseHelper";

    /**
     * The context is used only on the first call, and later calls return the existing helper
     * whatever context is passed.
     */
    public static DiscoveryDatabaseHelper getInstance(Context context) {
        if (_Instance == null) {
            _Instance = new DiscoveryDatabaseHelper(context);

        }
        return _Instance;
    }


    /**
     * This variant takes no context and uses the one from AppConfig when no helper exists yet.
     */
    public static DiscoveryDatabaseHelper getInstance() {
        if (_Instance == null) {
            _Instance = new DiscoveryDatabaseHelper(AppConfig.getInstance().getContext());

        }
        return _Instance;
    }

    public DiscoveryDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, MenuModel.class);
        } catch (SQLException e) {
            // The exception is rethrown unchecked because onCreate cannot declare SQLException, so
            // a failed table creation escapes as a RuntimeException.
            throw new RuntimeException(e);
        }

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Applies to any database older than version 2. Both statements use if exists, so a table
        // that is already gone raises no error.
        if (oldVersion < 2) {
            try {
                sqLiteDatabase.execSQL("drop table if exists messagedbmodel");
                sqLiteDatabase.execSQL("drop table if exists publicaccount");

            } catch (android.database.SQLException e) {
                e.printStackTrace();
            }
        }
    }


}
