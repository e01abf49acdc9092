/*
 * Shows one avatar image full screen from the "faceUrl" intent extra, falling back to a default
 * portrait when that extra is absent or empty. The save menu item downloads the same URL through
 * Glide, copies the downloaded file into the public downloads directory, then asks the gallery to
 * index it.
 */
package com.ixvoro.android.discovery.ui.image;

import android.os.Bundle;
import android.os.Environment;
import androidx.appcompat.app.ActionBar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.ixvoro.android.discovery.AppResources;
import com.ixvoro.android.discovery.ui.base.BaseActivity;
import com.ixvoro.android.discovery.util.FileUtil;
import com.ixvoro.android.discovery.util.ImageUtil;
import com.ixvoro.android.discovery.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;

import uk.co.senab.photoview.PhotoView;

public class AvatarActivity extends BaseActivity {
    /**
     * Starts as an empty string, but getStringExtra may replace it with null. Both onCreate and
     * the save action test it with TextUtils.isEmpty, which treats null and empty alike.
     */
    String faceUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.activity_avatar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        PhotoView aiv = (PhotoView) findViewById(AppResources.IdResources.image);
        if (getIntent() != null) {
            faceUrl = getIntent().getStringExtra("faceUrl");
        }
        if (!TextUtils.isEmpty(faceUrl)) {
            // The default portrait shows until the load finishes, and dontAnimate drops the
            // crossfade, so the image appears without a transition.
            Glide.with(this).load(faceUrl).placeholder(AppResources.DrawableResources.chat_default_user_portrait_corner).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate().into(aiv);
        } else {
            aiv.setImageResource(AppResources.DrawableResources.chat_default_user_portrait_corner);
        }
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
            if (!TextUtils.isEmpty(faceUrl)) {
                // downloadOnly yields the image as a File instead of a decoded bitmap, so it can
                // be copied byte for byte.
                Glide.with(this)
                        .downloadOnly()
                        .load(faceUrl)
                        .into(new SimpleTarget<File>() {

                            public void onResourceReady(File resource,
                                                        Transition<? super File> glideAnimation) {
                                saveAvatar(resource, glideAnimation);
                            }

                            public void saveAvatar(File resource, Transition<? super File> glideAnimation) {
                                // The file name is the current time in milliseconds plus ".jpg",
                                // so a time of 123456 gives "123456.jpg" in the downloads
                                // directory.
                                String path = FileUtil.getFilePath(System.currentTimeMillis() + ".jpg", Environment.DIRECTORY_DOWNLOADS);
                                int b = FileUtil.copyFile(resource.getAbsolutePath(), path);
                                // copyFile returning 0 is taken as success; only then is the
                                // gallery notified and the full path shown. Any other value shows
                                // the failure toast.
                                if (b == 0) {
                                    ImageUtil.notifyGallery(AvatarActivity.this, path);
                                    Toast.makeText(AvatarActivity.this, "成功保存到" + path, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(AvatarActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            } else {
                // With no avatar URL nothing is downloaded and a toast is shown instead.
                ToastUtil.show(this, "尚未设置头像");
            }
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Home and save both count as handled; any other item goes to the superclass.
        return true;
    }
}
