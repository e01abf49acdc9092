/*
 * Pages through the selected images, which arrive as a JSON map from grid position to ImageItem,
 * with one prebuilt PhotoView per entry in ascending key order. itemIds turns a pager position
 * into a map key, and currentItemId holds the key of the page on screen. A menu toggle moves that
 * page's item between selectedItems and deselectedItems, so it can be restored while its page
 * still shows. Back returns the remaining selectedItems as JSON with RESULT_OK. initIndicators
 * must run before loadPhotos, which uses the indicator drawables and container.
 */
package com.ixvoro.android.discovery.ui.image;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.model.ImageItem;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.JsonMapUtils;
import com.ixvoro.android.discovery.util.PageTracker;
import com.ixvoro.android.discovery.widget.HackyViewPager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import uk.co.senab.photoview.PhotoView;

/**
 * @Desc 发现预览界面
 */

public class PreviewActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    HackyViewPager pager;
    ViewGroup indicatorContainer;
    ImageView[] indicators;

    LayerDrawable selectedIndicator;
    LayerDrawable unselectedIndicator;

    PhotoView[] photoViews;

    /**
     * This empty map is replaced by the parsed extra in loadPhotos.
     */
    Map<Integer, ImageItem> selectedItems = new TreeMap<Integer, ImageItem>();
    /**
     * Holds items unselected during this preview so the toggle can restore them; their pages stay
     * in the pager.
     */
    Map<Integer, ImageItem> deselectedItems = new TreeMap<Integer, ImageItem>();
    /**
     * itemIds.get(position) is the map key for a pager position.
     */
    List<Integer> itemIds = new ArrayList<Integer>();
    int currentItemId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.onPageStart("发现图片预览");
        setContentView(R.layout.activity_preview);
        initIndicators();
        loadPhotos();
    }

    //
    // ---- functional methods
    //

    void initIndicators() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        pager = (HackyViewPager) findViewById(R.id.viewPager);
        indicatorContainer = (ViewGroup) findViewById(R.id.viewGroup);

        // Sizes go through dpToPx so they scale with screen density; at density 2.0, for example,
        // 8dp becomes 16px.
        int padding = dpToPx(4f);
        int size = dpToPx(8);
        int count = 2;
        int insetSelected = dpToPx(5f);
        int insetUnselected = dpToPx(4.5f);

        Drawable[] selectedDrawables = new Drawable[count];
        // Each indicator is two stacked circles: a translucent dark one under a white one. The
        // unselected version uses lower alpha on both.
        selectedDrawables[0] = new CircleDrawable(0x55222222, size);
        selectedDrawables[1] = new CircleDrawable(0xffffffff, size);
        selectedIndicator = new LayerDrawable(selectedDrawables);
        // Both layers are pushed down by padding and trimmed on the right and bottom. The top
        // layer is trimmed by 5dp against 4.5dp, so the dark layer shows half a dp past it on
        // those sides.
        selectedIndicator.setLayerInset(0, 0, padding, insetUnselected, insetUnselected);
        selectedIndicator.setLayerInset(1, 0, padding, insetSelected, insetSelected);

        Drawable[] unselectedDrawables = new Drawable[count];
        unselectedDrawables[0] = new CircleDrawable(0x22222222, size);
        unselectedDrawables[1] = new CircleDrawable(0x22ffffff, size);
        unselectedIndicator = new LayerDrawable(unselectedDrawables);
        unselectedIndicator.setLayerInset(0, 0, padding, insetUnselected, insetUnselected);
        unselectedIndicator.setLayerInset(1, 0, padding, insetSelected, insetSelected);
    }

    void loadPhotos() {
        // Parsing into a TreeMap with Integer keys makes the entries iterate in ascending grid
        // position.
        selectedItems = (Map<Integer, ImageItem>) JsonMapUtils.fromJson(
            getIntent().getStringExtra("selectedMap"),
            new TypeReference<TreeMap<Integer, ImageItem>>() {
            });
        // A missing or unparsable extra closes the screen before any page is built.
        if (selectedItems == null) {
            finish();
            return;
        }

        photoViews = new PhotoView[selectedItems.size()];

        // With a single image no indicators are made, and indicators stays null.
        if (selectedItems.size() > 1) {
            indicators = new ImageView[photoViews.length];
            for (int i = 0; i < indicators.length; i++) {
                indicators[i] = new ImageView(this);
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(10, 10);
                indicators[i].setLayoutParams(layoutParams);
                // All indicator views share the same two drawables. The first starts selected to
                // match setCurrentItem(0).
                indicators[i].setImageDrawable((i == 0 ? selectedIndicator : unselectedIndicator));
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                lp.leftMargin = 5;
                lp.rightMargin = 5;
                indicatorContainer.addView(indicators[i], lp);
            }
        }

        Iterator<Map.Entry<Integer, ImageItem>> entryItr = selectedItems.entrySet().iterator();
        itemIds.clear();
        int index = -1;
        while (entryItr.hasNext()) {
            // index and itemIds grow together, so photoViews[i] and itemIds.get(i) describe the
            // same entry.
            int itemId = entryItr.next().getKey();
            ImageItem item = selectedItems.get(itemId);
            PhotoView photoView = new PhotoView(this);
            photoViews[++index] = photoView;
            String thumb = item.thumbnailPath;
            String image = item.imagePath;

            itemIds.add(itemId);

            // The full image is preferred, then the thumbnail, then the default placeholder.
            if (!TextUtils.isEmpty(image)) {
                Glide.with(this).load(image).placeholder(R.drawable.chat_default_album_grid_image).diskCacheStrategy(
                    DiskCacheStrategy.ALL).dontAnimate().into(photoView);
            } else if (!TextUtils.isEmpty(thumb)) {
                Glide.with(this).load(thumb).placeholder(R.drawable.chat_default_album_grid_image).diskCacheStrategy(
                    DiskCacheStrategy.ALL).dontAnimate().into(photoView);
            } else {
                photoView.setImageResource(R.drawable.chat_default_album_grid_image);
            }

            // The first, and smallest, key matches pager page 0.
            if (index == 0) {
                currentItemId = itemId;
            }
        }
        // The adapter is attached only after photoViews is filled, because getCount reads its
        // length.
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        pager.setCurrentItem(0);
    }

    //
    // ---- lifecycle methods
    //

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        MenuItem menuItem = menu.findItem(R.id.menu_select);
        // The icon shows whether the current page's item is still selected; invalidateOptionsMenu
        // in onPageSelected reruns this for each new page.
        if (selectedItems.containsKey(currentItemId)) {
            menuItem.setIcon(R.drawable.chat_album_img_selected);
        } else {
            menuItem.setIcon(R.drawable.chat_album_img_select_nor);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == R.id.menu_select) {
            // For keys {3, 7}, tapping on page 7 moves item 7 into deselectedItems, and tapping
            // again moves it back. A key found in neither map is left unchanged.
            if (selectedItems.containsKey(currentItemId)) {
                ImageItem ii = selectedItems.remove(currentItemId);
                deselectedItems.put(currentItemId, ii);
                item.setIcon(R.drawable.chat_album_img_select_nor);
            } else if (deselectedItems.containsKey(currentItemId)) {
                ImageItem ii = deselectedItems.remove(currentItemId);
                selectedItems.put(currentItemId, ii);
                item.setIcon(R.drawable.chat_album_img_selected);
            }
        } else {
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // Only items still selected go back, and ImageGridActivity swaps its adapter's map for
        // this one. The up arrow also ends here, through onBackPressed.
        intent.putExtra("selectedMap", JsonMapUtils.toJson(selectedItems));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // selectedItems is null when loadPhotos closed the screen because the extra was missing.
        if (selectedItems != null) {
            selectedItems.clear();
        }
        deselectedItems.clear();
        itemIds.clear();
        PageTracker.onPageEnd("发现图片预览");
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager position becomes a map key, and the menu is rebuilt so the select icon matches
        // the new page.
        currentItemId = itemIds.get(position);
        invalidateOptionsMenu();
        for (int i = 0; i < indicators.length; i++) {
            indicators[i].setImageDrawable((i == position ? selectedIndicator : unselectedIndicator));
        }
    }

    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // The page count stays at the number of images passed in; deselecting an item does not
            // remove its page.
            return photoViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Pages are prebuilt, so this only attaches the stored PhotoView and returns it as the
            // key that isViewFromObject compares.
            container.addView(photoViews[position]);
            return photoViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view stays in photoViews, so the same instance is attached again when the page
            // comes back.
            container.removeView((View) object);
        }
    };

    /**
     * A filled oval in one colour whose intrinsic size and bounds are both size by size pixels.
     */
    private class CircleDrawable extends ShapeDrawable {

        CircleDrawable(int color, int size) {
            super(new OvalShape());
            setIntrinsicWidth(size);
            setIntrinsicHeight(size);
            setBounds(0, 0, size, size);
            getPaint().setColor(color);
        }
    }

    /**
     * The int cast drops the fraction; 4.5dp at density 1.5 gives 6.75, which becomes 6.
     */
    int dpToPx(float dp) {
        return (int) TypedValue
            .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
