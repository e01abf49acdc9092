/*
 * Exercises CacheKit's two levels: an in-memory cache per instance and a SQLite table that all
 * instances share. Values written by one instance are read back by a fresh one, getIfFresh drops
 * entries older than a maximum age in milliseconds, and plain get ignores age. The third test
 * changes the stored time column directly in the database file.
 */
package com.ixvoro.android.kit.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class CacheKitTest {

    /**
     * Mixes a string, an int and a Date so the JSON round trip covers each kind; the Date ends in
     * 123 ms to show that millisecond precision survives.
     */
    static class Entry {
        String siteName;
        int count;
        Date updated;
    }

    @Test
    public void putValueIsReadBackFromTheTableByAnotherInstance() {
        Entry entry = new Entry();
        entry.siteName = "东区站";
        entry.count = 3;
        entry.updated = new Date(1600000000123L);
        new CacheKit().put("site", entry);

        // a fresh instance has an empty memory cache: the value comes from SQLite as JSON
        Entry back = new CacheKit().get("site", Entry.class);

        assertEquals("东区站", back.siteName);
        assertEquals(3, back.count);
        assertEquals(entry.updated, back.updated);
    }

    @Test
    public void entriesOlderThanMaxAgeAreNotReturned() throws Exception {
        CacheKit writer = new CacheKit();
        writer.put("token", "abc");
        // Sleeping 30 ms makes the entry older than the 10 ms limit used next.
        Thread.sleep(30);

        assertNull(writer.getIfFresh("token", String.class, 10));
        assertNull(new CacheKit().getIfFresh("token", String.class, 10));
        // A maximum age of 0 returns nothing, even from the writer's own memory.
        assertNull(writer.getIfFresh("token", String.class, 0));
        // A 60000 ms limit covers the entry's roughly 30 ms age, so the value comes back from
        // SQLite.
        assertEquals("abc", new CacheKit().getIfFresh("token", String.class, 60000));
    }

    @Test
    public void getReturnsAnEntryStoredAMonthAgo() {
        new CacheKit().put("user", "张三");
        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("kit_cache.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // Moves every row's time back 30 days; the 30L keeps the product in long arithmetic,
        // because 2,592,000,000 ms exceeds the int range.
        db.execSQL("UPDATE cache SET time = ?", new Object[]{System.currentTimeMillis() - 30L * 24 * 3600 * 1000});
        db.close();

        assertEquals("张三", new CacheKit().get("user", String.class));
    }
}
