/*
 * Shows the image messages from ImageUtil.getImageMessages in a swipeable pager, one PhotoView per
 * message in reverse list order. The pager opens at the message whose id came in the "data" extra.
 * Long-pressing an image opens an action sheet to save it, decode a QR code from the visible area,
 * or cancel, and the save menu item performs the same save. Every lookup from page to message uses
 * the index size - position - 1 to undo the reversal. A page counter is added only when there is
 * more than one image.
 */
package com.ixvoro.android.discovery.ui.image;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.model.ImageMessage;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.ui.chat.WebActivity;
import com.ixvoro.android.discovery.util.BitmapUtils;
import com.ixvoro.android.discovery.util.FileUtil;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.ixvoro.android.discovery.util.PageTracker;
import com.ixvoro.android.discovery.util.QrCodeDecoder;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.ixvoro.android.discovery.widget.HackyViewPager;
import com.ixvoro.android.discovery.widget.customPopup.ActionSheet;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.NotFoundException;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class DisplayImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    HackyViewPager viewPager;
    TextView indexText;
    /**
     * Filled once in loadImages. The pager adapter hands these same views to the pager, so page
     * position i maps to photoViews[i].
     */
    PhotoView[] photoViews;
    ViewGroup container;
    String messageId;
    ArrayList<ImageMessage> messages = null;
    /**
     * Stays -1 when no message id matches, in which case the pager keeps its first page.
     */
    int currentIndex = -1;

    /**
     * The position in this array is the index the action sheet passes to onClick: 0 saves, 1
     * decodes a QR code and 2 does nothing.
     */
    private static String[] menuItems = new String[]{"保存图片", "识别二维码", "取消"};


    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            showActionMenu();
            return true;
        }
    };

    /**
     * Each page's key object is its PhotoView itself. That is why isViewFromObject is an identity
     * test and destroyItem can cast the key back to a View.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return photoViews.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return (view == o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(photoViews[position]);
            return photoViews[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageTracker.track("发现图片展示");
        setContentView(AppResources.LayoutResources.activity_preview);
        initViews();
        loadImages();
    }

    void initViews() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        viewPager = (HackyViewPager) findViewById(AppResources.IdResources.viewPager); // gallery
        container = (ViewGroup) findViewById(AppResources.IdResources.viewGroup);
    }

    void loadImages() {
        messages = ImageUtil.getImageMessages();
        messageId = getIntent().getStringExtra("data"); // message id

        photoViews = new PhotoView[messages.size()];

        int size = messages.size();

        // Only two or more images get a counter label, added to the container with 5 px side
        // margins.
        if (size > 1) {
            indexText = new TextView(this);
            indexText.setTextColor(Color.GRAY);
            indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            indexText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            params.leftMargin = 5;
            params.rightMargin = 5;
            container.addView(indexText, params);
        }

        if (messages != null) {
            for (int i = 0; i < size; i++) {
                // Page i shows the message counted from the end, so with 3 messages page 0 shows
                // index 2 and page 2 shows index 0.
                ImageMessage m = messages.get(size - i - 1);
                PhotoView img = new PhotoView(this);
                photoViews[i] = img;
                // A null message still gets an empty PhotoView so page positions stay aligned, but
                // that view has no image and no long-click menu.
                if (m != null) {

                    String path = m.imgPath;
                    String url;

                    // Preference for the remote source is largeUrl, then imgUrl, then thumbUrl;
                    // each step applies only when the previous one is null or empty.
                    if (TextUtils.isEmpty(m.largeUrl)) {
                        url = m.imgUrl;
                    } else {
                        url = m.largeUrl;
                    }

                    if (TextUtils.isEmpty(url)) {
                        url = m.thumbUrl;
                    }

                    // A local file at imgPath wins over every URL, but only if it still exists on
                    // disk. Otherwise the URL is loaded, or the placeholder is shown when all URLs
                    // are empty.
                    if (!TextUtils.isEmpty(path) && FileUtil.exists(path)) {
                        Glide.with(this).load(path)
                                .placeholder(AppResources.DrawableResources.chat_default_album_grid_image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img);

                    } else {
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(this).load(url)
                                    .placeholder(AppResources.DrawableResources.chat_default_album_grid_image).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(img);
                        } else {
                            img.setImageResource(AppResources.DrawableResources.chat_default_album_grid_image);
                        }
                    }

                    m.getMsgId();
                    // TextUtils.equals treats two nulls as equal, and if ids repeat, the last
                    // matching page wins.
                    if (TextUtils.equals(messageId, m.getMsgId())) {
                        currentIndex = i;
                    }
                    img.setOnLongClickListener(longClickListener);
                }
            }
        }
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);
        // setCurrentItem runs after the adapter and listener are set, so a move to another page
        // triggers onPageSelected.
        if (currentIndex >= 0) {
            viewPager.setCurrentItem(currentIndex);
        }
        if (indexText != null) {
            // When the pager stays on page 0 no selection event fires, so the counter is filled in
            // directly; with 4 images it shows "1/4".
            onPageSelected(viewPager.getCurrentItem());
        }
    }

    void showActionMenu() {
        new ActionSheet(this, menuItems).setOnItemClickListener(new ActionSheet.OnItemClickListener() {
            @Override
            public void onClick(int index) {
                // The pager's current page, not the long-pressed view, decides which image the
                // chosen action uses.
                int position = viewPager.getCurrentItem();
                switch (index) {
                    case 0:
                        messages.get(messages.size() - position - 1).save(DisplayImageActivity.this);
                        break;
                    case 1:
                        PhotoView photoView = photoViews[position];
                        // Only what is visible in the PhotoView is decoded, so a zoomed-in image
                        // gives the decoder a cropped bitmap.
                        Bitmap bitmap = photoView.getVisibleRectangleBitmap();
                        try {
                            String text = QrCodeDecoder.decode(bitmap).getText();
                            //判断是否为网址并打开web页面
                            boolean isHyperLink = false;
                            String[] prefixs = new String[]{"http://", "https://"};
                            for (String s : prefixs) {
                                if (text.regionMatches(true, 0, s, 0, s.length())) {
                                    isHyperLink = true;
                                    break;
                                }
                            }
                            if (isHyperLink && BitmapUtils.isUrl(text)) {
                                String name = getResources().getString(AppResources.StringResources.app_name);
                                // The app name from resources serves as the title and is also
                                // placed inside the second text argument.
                                WebActivity.start(DisplayImageActivity.this,
                                        name, "来自" + name + "的一条分享", null, text, "");
                            } else {
                                ToastUtil.show(DisplayImageActivity.this, "无法识别此二维码");
                            }
                        } catch (NotFoundException e) {
                            ToastUtil.show(DisplayImageActivity.this, "无法识别此二维码");
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        break;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(AppResources.MenuResources.menu_display_image, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else if (item.getItemId() == AppResources.IdResources.menu_save) {
            int position = viewPager.getCurrentItem();
            // Uses the same reversed mapping as the long-press save.
            ImageMessage m = messages.get(messages.size() - position - 1);
            m.save(this);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // Shows the current page index
    @Override
    public void onPageSelected(int position) {
        // Pages count from 1 in the label, so position 2 of 5 reads "3/5".
        String text = (position + 1) + "/" + messages.size();
        indexText.setText(text);
    }
}
