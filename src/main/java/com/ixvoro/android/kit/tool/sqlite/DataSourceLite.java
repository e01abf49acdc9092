/*
 * Declares the Room database over CacheEntry rows, schema version 1, without exporting its schema.
 */
package com.ixvoro.android.kit.tool.sqlite;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {CacheEntry.class}, version = 1, exportSchema = false)
abstract class DataSourceLite extends RoomDatabase {
}
