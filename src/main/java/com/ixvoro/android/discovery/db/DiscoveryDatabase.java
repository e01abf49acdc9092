/*
 * Holds one process-wide Room database over the menumodel table. It is built lazily on the first
 * getInstance call and hands out MenuDao for access. Upgrades from versions 1 and 2 go through the
 * two migrations below. Any other version path without a migration wipes the database and
 * recreates it. Queries are allowed on the main thread.
 */
package com.ixvoro.android.discovery.db;

import androidx.room.RoomDatabase;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvoro.android.discovery.core.DiscoveryApplication;

public abstract class DiscoveryDatabase extends RoomDatabase {
    private static DiscoveryDatabase instance;
    public static DiscoveryDatabase getInstance() {
        if (instance == null) {
            synchronized (DiscoveryDatabase.class) {
                if (instance == null) {
                    // DiscoveryApplication must already be set up, since the builder takes its
                    // context. Room reopens the file named discovery1.db on later launches.
                    instance = Room.databaseBuilder(DiscoveryApplication.getInstance().getContext(), DiscoveryDatabase.class,
                            "discovery1.db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION1_2, MIGRATION2_3)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract MenuDao menuDao();

    // Both migrations rebuild the menu table from scratch.
    private static final Migration MIGRATION1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Because the table is dropped before it is created, every existing menu row is lost
            // on upgrade. The CREATE text must match the schema Room checks after migrating, or
            // opening fails.
            database.execSQL("DROP TABLE if exists menumodel");
            database.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };

    private static final Migration MIGRATION2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE if exists menumodel");
            database.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };
}
