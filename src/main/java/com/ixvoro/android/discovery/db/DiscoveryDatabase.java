package com.ixvoro.android.discovery.db;

import androidx.room.RoomDatabase;
import androidx.room.e;

import com.ixvoro.android.discovery.core.DiscoveryApplication;

public abstract class DiscoveryDatabase extends RoomDatabase {
    private static DiscoveryDatabase instance;
    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static DiscoveryDatabase getInstance() {
        if (instance == null) {
            synchronized (DiscoveryDatabase.class) {
                if (instance == null) {
                    // The file name decides which database is opened. Renaming it opens a new,
                    // empty file.
                    instance = e.a(DiscoveryApplication.getInstance().getContext(), DiscoveryDatabase.class,
                            "discovery1.db")
                            .a()
                            .a(MIGRATION1_2, MIGRATION2_3)
                            .b()
                            .c();
                }
            }
        }
        return instance;
    }

    /**
     * Implemented in DiscoveryDatabase_Impl, which creates the DAO once and reuses it.
     */
    public abstract MenuDao menuDao();

    // Both migrations rebuild the menu table from scratch.
    private static final androidx.room.a.a MIGRATION1_2 = new androidx.room.a.a(1, 2) {
        @Override
        public void migrate(androidx.f.a.b database) {
            // Dropping the table discards every stored menu row on upgrade, so menus must be
            // inserted again afterwards.
            database.c("DROP TABLE if exists menumodel");
            // This statement must match createAllTables and the columns checked in
            // validateMigration, or opening throws IllegalStateException.
            database.c("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };

    private static final androidx.room.a.a MIGRATION2_3 = new androidx.room.a.a(2, 3) {
        @Override
        public void migrate(androidx.f.a.b database) {
            database.c("DROP TABLE if exists menumodel");
            database.c("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };
}
