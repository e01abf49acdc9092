/*
 * Shows one image full screen, loaded from a string extra, with a close button that finishes the
 * activity. The window is set to no title and full screen before the layout is inflated, and the
 * image is loaded into a PhotoView only when the extra is present.
 */
package com.ixvoro.android.zcjb.activity.goodsApply

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import com.ixvoro.android.zcjb.R
import com.ixvoro.android.zcjb.application.BaseApplication
import com.ixvoro.android.zcjb.util.DebouncedClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import uk.co.senab.photoview.PhotoView

/**
 * 展示大图
 */
class ShowBigPictureActivity : Activity() {
    @SuppressLint("CutPasteId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView; Android throws if a window feature
        // is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)//隐藏标题
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        ) //设置全屏
        setContentView(R.layout.activity_show_big_picture)
        findViewById<ImageView>(R.id.iv_show_big_picture_close).setOnClickListener(object : DebouncedClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }

        })
        // Without the extra the view keeps whatever the layout defines and no load is started.
        if (intent.hasExtra(EXTRA_SHOW_BIG_PICTURE)) {
            val imageView = findViewById<PhotoView>(R.id.iv_show_big_picture)
            // Glide is given the application context, so the load follows the application's
            // lifecycle rather than this activity's, and the same drawable serves as both
            // placeholder and error image.
            Glide.with(BaseApplication.getAppContext())
                    .load(intent.getStringExtra(EXTRA_SHOW_BIG_PICTURE))
                    .apply(RequestOptions()
                            .placeholder(R.drawable.ic_default_load_img)
                            .error(R.drawable.ic_default_load_img))
                    .into(imageView)
        }
    }

    companion object {
        /**Extra-展示的图片**/
        const val EXTRA_SHOW_BIG_PICTURE: String = "show_big_picture"
    }
}
