/*
 * Reads the device's pictures from the MediaStore and keeps them grouped by album in a
 * process-wide singleton. getImageBuckets loads them on the first call or when asked to refresh.
 * load first reads thumbnail paths by picture id, then walks the pictures newest first, adding
 * each to its album along with its thumbnail path. getInstance locks the class and getImageBuckets
 * locks the instance, so loads never overlap.
 */
package com.ixvoro.android.discovery.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.ixvoro.android.discovery.config.AppConfig;
import com.ixvoro.android.discovery.model.ImageBucket;
import com.ixvoro.android.discovery.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures grouped by album, read from the MediaStore, newest first.
 */
public class AlbumManager {
    private static AlbumManager instance;

    /**
     * Keyed by bucket id. Insertion order puts albums in the order their newest picture appears,
     * so the album with the most recently modified picture comes first.
     */
    private final Map<String, ImageBucket> buckets = new LinkedHashMap<>();
    /**
     * Set after any load, even one whose query returned no cursor, so an empty result is kept
     * until a refresh.
     */
    private boolean loaded;

    private AlbumManager() {
    }

    public static synchronized AlbumManager getInstance() {
        if (instance == null) {
            instance = new AlbumManager();
        }
        return instance;
    }

    /**
     * The albums, read again when refresh is true or on the first call.
     */
    public synchronized List<ImageBucket> getImageBuckets(boolean refresh) {
        if (refresh || !loaded) {
            load();
        }
        // A new list on each call, but the ImageBucket objects in it are the ones held here.
        return new ArrayList<>(buckets.values());
    }

    private void load() {
        // Cleared so that a refresh does not add each picture a second time.
        buckets.clear();
        ContentResolver resolver = AppConfig.getInstance().getContext().getContentResolver();
        Map<String, String> thumbnails = loadThumbnails(resolver);
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // Indexes follow the columns array: 0 id, 1 bucket id, 2 bucket name, 3 file
                    // path.
                    String id = cursor.getString(0);
                    String bucketId = cursor.getString(1);
                    String path = cursor.getString(3);
                    // Pictures without a file path are left out, and an album holding only such
                    // pictures is never created.
                    if (TextUtils.isEmpty(path)) {
                        continue;
                    }
                    ImageBucket bucket = buckets.get(bucketId);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketId = bucketId;
                        bucket.bucketName = cursor.getString(2);
                        buckets.put(bucketId, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imageId = id;
                    item.imagePath = path;
                    // Null when the picture has no thumbnail row.
                    item.thumbnailPath = thumbnails.get(id);
                    bucket.imageList.add(item);
                }
            } finally {
                cursor.close();
            }
        }
        loaded = true;
    }

    /** Thumbnail paths by picture id. */
    private Map<String, String> loadThumbnails(ContentResolver resolver) {
        Map<String, String> thumbnails = new HashMap<>();
        String[] columns = {MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA};
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, columns, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    // A picture with several thumbnail rows keeps the last one the cursor returns.
                    thumbnails.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        return thumbnails;
    }
}
