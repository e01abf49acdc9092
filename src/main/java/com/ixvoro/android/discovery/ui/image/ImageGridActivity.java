/*
 * Shows one album's images in a grid, built from the name and the JSON string list passed in the
 * launching Intent. The selection lives in the adapter's selectedItems map, keyed by grid
 * position, and the adapter reports count changes so the send button label stays current. Preview
 * sends that map as JSON to PreviewActivity with request code 2, and the map it returns replaces
 * the adapter's selection. Send returns the selected items as a JSON string list with RESULT_OK
 * and finishes.
 */
package com.ixvoro.android.discovery.ui.image;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ImageItem;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.DensityUtil;
import com.ixvoro.android.discovery.util.JsonMapUtils;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.util.PageTracker;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * @Desc 发现照片选择页面
 */

public class ImageGridActivity extends BaseActivity {

    String title;
    List<ImageItem> items;

    GridView gridView;

    TextView previewButton;
    TextView sendButton;

    ImageGridAdapter adapter;

    /**
     * Holds this activity for the toast calls inside anonymous listeners, where this refers to the
     * listener.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.onPageStart("发现相册详情");
        setContentView(R.layout.activity_image_grid);
        initViews();
        initAdapter();
    }

    //
    // ==== functional methods
    //

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title = getIntent().getStringExtra("name");
        DensityUtil.setTitle(this, title);

        // items is parsed here and handed to the adapter in initAdapter, so initViews must run
        // first.
        items = JsonUtil.fromJsonList(getIntent().getStringArrayListExtra("imagelist"),
            ImageItem.class);

        gridView = (GridView) findViewById(R.id.gridview);
        previewButton = (TextView) findViewById(R.id.tvPreview);
        previewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.selectedItems.size() > 0) {
                    Intent intent = new Intent(ImageGridActivity.this, PreviewActivity.class);
                    // The selection is passed as JSON, so PreviewActivity edits a copy; its
                    // changes apply only when they come back through onActivityResult.
                    intent.putExtra("selectedMap", JsonMapUtils.toJson(adapter.selectedItems));
                    startActivityForResult(intent, 2);
                } else {
                    ToastUtil.show(context, "请选择图片~");
                }
            }
        });
        sendButton = (TextView) findViewById(R.id.tvSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter.selectedItems.size() > 0) {
                    List<ImageItem> list = new ArrayList<>();
                    // Items are added in the map's key order; for the TreeMap restored from
                    // preview, that is ascending grid position.
                    for (Integer position : adapter.selectedItems.keySet()) {
                        list.add(adapter.selectedItems.get(position));
                    }
                    sendButton.setText("发送");
                    Intent intent = new Intent();
                    // This uses the same JSON string-list format as the incoming extra, so
                    // ImageBucketActivity can forward this Intent unchanged.
                    intent.putStringArrayListExtra("imagelist", JsonUtil.toJsonList(list));
                    setResult(RESULT_OK, intent);
                    ImageGridActivity.this.finish();
                } else {
                    ToastUtil.show(context, "请选择图片");
                }
            }
        });
    }

    void initAdapter() {
        // The adapter reports selection changes through this listener, which keeps the send button
        // label in step with the count.
        adapter = new ImageGridAdapter(this, items, new ImageGridAdapter.SelectListener() {
            @Override
            public void onSelectChanged(int count) {
                updateSendButton(count);
            }
        });
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click here only redraws the grid; the selection count reaches the activity
                // through SelectListener.
                adapter.notifyDataSetChanged();
            }

        });
    }

    /**
     * Given a map, this replaces the adapter's map object and sets selectedCount to its size.
     * Given null, it clears the existing map in place. Either way the grid redraws, but the send
     * button is left alone, so callers must update it themselves.
     */
    public void setSelectedItems(Map<Integer, ImageItem> selectedItems) {
        if (selectedItems != null) {
            adapter.selectedItems = selectedItems;
            adapter.selectedCount = selectedItems.size();
        } else {
            adapter.selectedItems.clear();
            adapter.selectedCount = 0;
        }
        adapter.notifyDataSetChanged();
    }

    public void updateSendButton(int selectedCount) {
        if (selectedCount == 0) {
            sendButton.setText("发送");
        } else {
            // For example, three selected images give the label "发送(3)".
            sendButton.setText("发送(" + selectedCount + ")");
        }
    }

    //
    // ==== lifecycle methods
    //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_image_grid, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_cancel) {
            // No result is set, so ImageBucketActivity receives RESULT_CANCELED and stays open.
            adapter.selectedItems.clear();
            finish();
            overridePendingTransition(R.anim.chat_stay, R.anim.chat_album_exit);
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the preview finished without returning an Intent.
        if (resultCode == RESULT_OK && requestCode == 2 && data != null) {
            // JSON object keys are strings, and the TypeReference makes Jackson turn them back
            // into Integer grid positions inside a TreeMap.
            TreeMap<Integer, ImageItem> selectedMap = (TreeMap<Integer, ImageItem>) JsonMapUtils.fromJson(
                data.getStringExtra("selectedMap"),
                new TypeReference<TreeMap<Integer, ImageItem>>() {
                });
            if (selectedMap != null) {
                setSelectedItems(selectedMap);
                // setSelectedItems does not touch the button, so the count is refreshed here. For
                // example, if one of three images is unselected in preview, the label becomes
                // "发送(2)".
                updateSendButton(selectedMap.size());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        PageTracker.onPageEnd("发现相册详情");
        // Passing null clears the adapter's current map in place rather than replacing it.
        setSelectedItems((Map<Integer, ImageItem>) null);
        super.onDestroy();
    }

}
