package com.ixvoro.android.kit.tool.sqlite;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of the cache table: the key hash, the JSON data and the time it was stored.
 */
@Entity(tableName = "cache")
class CacheEntry {

    @PrimaryKey
    @NonNull
    String type = "";

    String data;

    Long time;
}
