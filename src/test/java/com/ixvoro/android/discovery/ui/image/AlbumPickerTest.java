/*
 * Writes three PNG files to the test device and registers them in an in-memory media provider. It
 * then walks the album picker from the bucket list to the image grid. It checks that selecting one
 * picture and pressing send returns that picture's path. The @Before method fills
 * FakeMediaProvider through the content resolver, so both activities read the same rows. paths
 * keeps the files' absolute paths in insertion order for the final check.
 */
package com.ixvoro.android.discovery.ui.image;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlbumPickerTest {

    /** The device's media store for the test: keeps inserted rows, answers queries with them. */
    public static class FakeMediaProvider extends ContentProvider {
        /**
         * Rows are kept in insertion order, and a row's _ID is its position plus one, so the three
         * pictures get IDs 1, 2 and 3.
         */
        private final List<ContentValues> images = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only the external images URI is stored; any other URI gets null and nothing is kept.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                return null;
            }
            // Copies the caller's values, so later changes to that object do not reach the stored
            // row.
            ContentValues row = new ContentValues(values);
            row.put(MediaStore.Images.Media._ID, images.size() + 1);
            images.add(row);
            // The returned URI ends with the new row's ID; for example, the first insert yields
            // the images URI followed by /1.
            return ContentUris.withAppendedId(uri, images.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor has exactly the requested columns, and a column absent from a row comes
            // back as null from ContentValues.get.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Other URIs get an empty cursor with the same columns rather than null.
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                for (ContentValues row : images) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        values[i] = row.get(projection[i]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every URI reports the same type, since only images are stored.
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final List<String> paths = new ArrayList<>();

    @Before
    public void putPicturesOnDevice() throws Exception {
        // Registers the provider under the authority "media", the one MediaStore URIs use, so
        // resolver calls on EXTERNAL_CONTENT_URI reach this class.
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        // Each entry is a bucket id, a bucket name and a file name: two pictures in bucket 1 and
        // one in bucket 2.
        String[][] pictures = {{"1", "Camera", "IMG_1.png"}, {"1", "Camera", "IMG_2.png"}, {"2", "Screenshots", "S_1.png"}};
        for (String[] p : pictures) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), p[2]);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a real 8x8 PNG, so each stored DATA path points at a readable image file.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.BUCKET_ID, p[0]);
            values.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, p[1]);
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            RuntimeEnvironment.getApplication().getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // paths.get(1) is IMG_2.png, the second Camera picture, which the grid check selects
            // later.
            paths.add(file.getAbsolutePath());
        }
    }

    /**
     * Builds and sets up the activity with the given intent, then idles the main looper so posted
     * work has run before any assertion.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void albumsListDevicePicturesAndGridSendsTheSelection() {
        ImageBucketActivity buckets = start(ImageBucketActivity.class, new Intent());
        ListView list = buckets.findViewById(R.id.list);
        // Three pictures in two buckets give two rows: Camera holding two pictures and Screenshots
        // holding one.
        assertEquals(2, list.getAdapter().getCount());
        View camera = list.getAdapter().getView(0, null, list);
        assertEquals("Camera", ((TextView) camera.findViewById(R.id.bucket_name)).getText().toString());
        assertEquals("2", ((TextView) camera.findViewById(R.id.bucket_count)).getText().toString());

        // Robolectric only records the started activity, so its intent is taken and reused below
        // to start the grid directly.
        list.performItemClick(camera, 0, 0);
        ShadowActivity.IntentForResult forGrid = shadowOf(buckets).getNextStartedActivityForResult();
        assertEquals("Camera", forGrid.intent.getStringExtra("name"));

        ImageGridActivity grid = start(ImageGridActivity.class, forGrid.intent);
        GridView gridView = grid.findViewById(R.id.gridview);
        assertEquals(2, gridView.getAdapter().getCount());
        // Selects the picture at position 1, the second Camera picture, by clicking its select
        // control.
        gridView.getAdapter().getView(1, null, gridView).findViewById(R.id.grid_select).performClick();
        TextView send = grid.findViewById(R.id.tvSend);
        // The send label carries the selection count in parentheses.
        assertEquals("发送(1)", send.getText().toString());

        send.performClick();
        Intent result = shadowOf(grid).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(grid).getResultCode());
        assertEquals(1, result.getStringArrayListExtra("imagelist").size());
        // Uses contains rather than equals, so the returned entry only has to include the selected
        // file's path.
        assertEquals(true, result.getStringArrayListExtra("imagelist").get(0).contains(paths.get(1)));
    }
}
