/*
 * Caches values by string key in two layers: a small in-memory LRU map of recent writes and a
 * SQLite table that stores each value as JSON with its write time. Keys are hashed before use in
 * either layer, and reads can require an entry no older than a given age. A write replaces any
 * earlier row for the same hash. When the database file grows beyond the size limit, the write
 * also removes the oldest row other than the one just written. The open helper is built in the
 * constructor from getContext(), so init must have run before the first getCache().
 */
package com.ixvoro.android.kit.core;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;
import androidx.collection.LruCache;
import androidx.core.util.Pair;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CacheKit extends BaseKit {

    /**
     * Holds up to 16 entries, since LruCache counts entries unless sizeOf is overridden. Each
     * value is paired with its write time in milliseconds.
     */
    private final LruCache<String, Pair<Long, Object>> memoryCache = new LruCache<>(16);

    // 10 MB
    private int maxSizeBytes = 10 * 1024 * 1024;

    /**
     * Compared against the size of the database file on disk after every write.
     */
    private long sizeLimitBytes = maxSizeBytes;

    private CacheOpenHelper dbHelper;

    CacheKit() {

        try {
            // If this fails, the error is logged and dbHelper stays null. Later reads and writes
            // then fail inside their own try blocks and are logged there too.
            dbHelper = new CacheOpenHelper(getContext(), "kit_cache.db", 1);
        } catch (Throwable t) {
            logError(t);
        }
    }

    private SQLiteDatabase getWritableDb() {
        return dbHelper.getWritableDatabase();
    }

    static CacheKit getCache2() {

        return CacheKitHolder.instance;
    }

    public boolean put(final String key, final Object value) {

        return putAt(key, value, System.currentTimeMillis());
    }

    private boolean putAt(final String key, final Object value, final long time) {

        try {
            final SQLiteDatabase writableDb = getWritableDb();
            final String keyHash = getHash().hash(key);
            // The type column is the primary key, so INSERT OR REPLACE keeps one row per key hash;
            // the value is stored as JSON text.
            writableDb.execSQL("INSERT OR REPLACE INTO cache (type,data,time) VALUES (?,?,?)", new Object[]{
                    keyHash,
                    getJson().toJson(value),
                    time
            });
            final String path = writableDb.getPath();
            if (getFile().sizeOf(path) > sizeLimitBytes) {
                // Removes at most one row per write. The new key is passed as skipHash so the
                // entry just stored is never the one evicted.
                evictOldest(writableDb, keyHash, 1);
            }
            // The memory copy is updated only after the SQL steps succeed; an exception earlier
            // skips it.
            memoryCache.put(keyHash, Pair.create(time, value));
        } catch (Throwable t) {
            logError(t, key, value);
        }
        return true;
    }

    private void evictOldest(final SQLiteDatabase database, final String skipHash, final int minCount) {

        Cursor cursor = null;
        final List<String> hashesList = new ArrayList<>();
        try {
            database.beginTransaction();

            // With minCount 1, if the oldest row is skipHash the list ends up empty and nothing is
            // deleted.
            cursor = database.rawQuery("SELECT type FROM cache ORDER BY time ASC LIMIT ?", new String[]{String.valueOf(minCount)});
            final int typeColumn = cursor.getColumnIndexOrThrow("type");

            String hashItem;
            while (cursor.moveToNext()) {
                hashItem = cursor.getString(typeColumn);
                if (!isEqual(skipHash, hashItem)) {
                    hashesList.add(hashItem);
                }
            }

            if (isNotEmpty(hashesList)) {
                final StringBuilder stringBuilder = new StringBuilder();
                final int hashesSize = hashesList.size();
                // Builds one placeholder per hash; for example, three hashes give DELETE FROM
                // cache WHERE type IN (?,?,?).
                stringBuilder.append("DELETE FROM cache WHERE type IN (");
                for (int i = 0; i < hashesSize; i++) {
                    stringBuilder.append("?");
                    if (i < hashesSize - 1) {
                        stringBuilder.append(",");
                    }
                }
                stringBuilder.append(")");
                database.execSQL(stringBuilder.toString(), hashesList.toArray(new Object[]{}));
            }

            database.setTransactionSuccessful();
        } catch (Throwable t) {
            logError(t);
        } finally {
            getIo().closeQuietly(cursor);
            // If setTransactionSuccessful has not run, endTransaction rolls back any delete.
            database.endTransaction();
        }
    }

    public <T> T get(final String key, final Type type) {

        // Long.MAX_VALUE makes minTime clamp to 0, so any stored entry not dated after now
        // qualifies.
        return getIfFresh(key, type, Long.MAX_VALUE);
    }

    public <T> T getIfFresh(final String key, final Type type, final long maxAge) {

        if (maxAge <= 0) {
            return null;
        }

        T result = null;

        try {
            final String keyHash = getHash().hash(key);
            // A memory hit decides the result on its own: a stale entry returns null without the
            // database being consulted.
            final Pair<Long, T> pairFromMemory = (Pair<Long, T>) memoryCache.get(keyHash);

            if (pairFromMemory != null && pairFromMemory.first != null && pairFromMemory.second != null) {

                final long now = System.currentTimeMillis();
                // Clamped at 0 so a huge maxAge cannot make it negative. With now at 10000 and
                // maxAge at 3000, minTime is 7000, and the memory entry needs a time strictly
                // above 7000.
                final long minTime = Math.max(now - maxAge, 0);

                if (pairFromMemory.first.compareTo(minTime) > 0) {
                    result = pairFromMemory.second;
                }
                return result;
            }
        } catch (Throwable t) {
            logError(t, key);
        }

        Cursor cursor = null;

        try {
            final SQLiteDatabase writableDb = getWritableDb();
            final String keyHash = getHash().hash(key);

            final long now = System.currentTimeMillis();
            final long minTime = Math.max(now - maxAge, 0);

            // Unlike the memory check, both bounds are inclusive here, and rows timed after now
            // are excluded. A database hit is not copied back into memory.
            cursor = writableDb.rawQuery("SELECT data FROM cache WHERE type=? AND time>=? AND time<=? LIMIT 1", new String[]{
                    keyHash,
                    String.valueOf(minTime),
                    String.valueOf(now)
            });

            int dataColumn = cursor.getColumnIndexOrThrow("data");
            if (cursor.moveToFirst()) {
                String resultStr = cursor.getString(dataColumn);
                result = getJson().fromJson(resultStr, type);
            }
        } catch (Throwable t) {
            logError(t, key);
        } finally {
            getIo().closeQuietly(cursor);
        }

        return result;
    }

    private static class CacheKitHolder {

        private static final CacheKit instance = new CacheKit();
    }

    private static class CacheOpenHelper extends SQLiteOpenHelper {

        CacheOpenHelper(@Nullable Context context, @Nullable String name, int version) {

            super(context, name, null, version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            // onUpgrade calls this too, so any version change drops the whole cache table and
            // starts it empty.
            db.execSQL("DROP TABLE IF EXISTS `cache`");
            db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`type` TEXT PRIMARY KEY NOT NULL,`data` TEXT, `time` INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

            onCreate(db);
        }
    }
}
