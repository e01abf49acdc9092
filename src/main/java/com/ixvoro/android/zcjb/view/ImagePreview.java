package com.ixvoro.android.zcjb.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.Window;
import android.widget.ImageView;

import com.ixvoro.android.zcjb.R;

/**
 * 图片预览: shows a bitmap with "保存" and "取消". Saving is left to the caller's callback, which
 * runs after the dialog closes.
 */
public class ImagePreview extends Dialog {

    public ImagePreview(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_image_preview);
    }

    public void show(Bitmap bitmap, Runnable onSave) {
        ((ImageView) findViewById(R.id.view_image_preview_image)).setImageBitmap(bitmap);
        findViewById(R.id.view_image_preview_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.view_image_preview_save).setOnClickListener(v -> {
            dismiss();
            onSave.run();
        });
        show();
    }
}
