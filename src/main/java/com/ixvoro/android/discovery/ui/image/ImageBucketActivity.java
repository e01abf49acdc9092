/*
 * Lists the photo albums returned by AlbumManager, and tapping an album opens that album's image
 * grid with request code 1. When the grid comes back with RESULT_OK for that request, this screen
 * passes the same result Intent on to its own caller and closes. The picked images therefore pass
 * straight through it. The cancel menu item also finishes with RESULT_OK, but attaches no data.
 */
package com.ixvoro.android.discovery.ui.image;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ImageBucket;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.AlbumManager;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.util.PageTracker;

import java.util.List;

/**
 * @desc:相册列表界面
 */
public class ImageBucketActivity extends BaseActivity {

    List<ImageBucket> buckets = null;

    ListView listView = null;
    ImageBucketAdapter adapter = null;
    AlbumManager loader = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.onPageStart("发现相册列表");
        setContentView(R.layout.activity_pick_photo);
        // loadBuckets must run before initViews, because the adapter and the click listener both
        // read buckets.
        loadBuckets();
        initViews();
    }

    @Override
    protected void onDestroy() {
        PageTracker.onPageEnd("发现相册列表");
        super.onDestroy();
    }

    void loadBuckets() {
        loader = AlbumManager.getInstance();
        // buckets is fetched once and shared by the adapter and the click listener, so a clicked
        // position indexes the same list the user sees.
        buckets = loader.getImageBuckets(true);
    }

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        listView = (ListView) findViewById(R.id.list);
        adapter = new ImageBucketAdapter(this, buckets);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ImageBucketActivity.this, ImageGridActivity.class);
                // The album's images travel as a list of JSON strings, which the grid turns back
                // into ImageItem objects with JsonUtil.fromJsonList.
                intent.putStringArrayListExtra("imagelist", JsonUtil.toJsonList(buckets.get(
                    position).imageList));
                intent.putExtra("name", buckets.get(position).bucketName);
                // Request code 1 is the one that onActivityResult matches.
                startActivityForResult(intent, 1);
            }
        });
    }

    //
    // ==== lifecycle methods
    //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pick_photo, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_cancel) {
            // Cancel reports success without an Intent, so the caller receives RESULT_OK with null
            // data.
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.chat_stay, R.anim.chat_album_exit);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as the grid finishing without setting one, leaves this list open
        // for another pick.
        if (resultCode == RESULT_OK && requestCode == 1) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

}
