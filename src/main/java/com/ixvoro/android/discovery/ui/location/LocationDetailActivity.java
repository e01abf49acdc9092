/*
 * Shows one location message's place and offers to open it in a map app. The "data" extra is
 * parsed into a TIMLocationElem; if that gives nothing, a toast is shown and the screen closes.
 * Otherwise the name and address are split out of the description and the coordinates are shown,
 * and the map button hands a geo URI to whichever app handles it.
 */
package com.ixvoro.android.discovery.ui.location;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.JsonUtil;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.tencent.TIMLocationElem;

import java.util.Locale;

/**
 * Shows a location message's place (extra "data", the location element as JSON): its name,
 * address and coordinates, and opens it in a map app.
 */
public class LocationDetailActivity extends BaseActivity {
    /**
     * Set once in onCreate. openMap can rely on it because the screen finishes when it is null.
     */
    private TIMLocationElem location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_detail);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("位置");
        }
        String data = getIntent().getStringExtra("data");
        // An empty extra skips parsing. Any input that leaves the value null ends the screen
        // below.
        location = TextUtils.isEmpty(data) ? null : JsonUtil.fromJson(data, TIMLocationElem.class);
        if (location == null) {
            ToastUtil.show(this, "数据错误");
            finish();
            return;
        }
        // the description is "title|address", as LocationMessage writes it
        String desc = location.getDesc() == null ? "" : location.getDesc();
        // The pipe is escaped because split takes a regular expression. "Park|1 Main St" gives
        // title "Park" and address "1 Main St". "Home" or an empty description has one part, so
        // the placeholder title is shown with the whole description as the address. A third part
        // would not be shown.
        String[] parts = desc.split("\\|");
        ((TextView) findViewById(R.id.location_title)).setText(parts.length > 1 ? parts[0] : "[位置]");
        ((TextView) findViewById(R.id.location_address)).setText(parts.length > 1 ? parts[1] : desc);
        ((TextView) findViewById(R.id.location_coordinate)).setText(String.format(Locale.US, "%.6f, %.6f",
                location.getLatitude(), location.getLongitude()));
        findViewById(R.id.location_open_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMap();
            }
        });
    }

    void openMap() {
        // The same coordinates appear as the URI's point and as its q value. Locale.US again keeps
        // the dots that the URI needs.
        Uri uri = Uri.parse(String.format(Locale.US, "geo:%f,%f?q=%f,%f", location.getLatitude(),
                location.getLongitude(), location.getLatitude(), location.getLongitude()));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(this, "未找到地图应用");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow in the action bar acts like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
