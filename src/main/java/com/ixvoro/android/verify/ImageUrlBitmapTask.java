/*
 * Callable that loads bytes for a string through BaseKit's loader and decodes them into a Bitmap,
 * run through the kit's execute.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixvoro.android.kit.core.BaseKit;

import java.util.concurrent.Callable;

class ImageUrlBitmapTask implements Callable<Bitmap> {

    final CaptchaImageTask captchaImageTask;
    final String url;

    ImageUrlBitmapTask(CaptchaImageTask captchaImageTask, String url) {
        this.captchaImageTask = captchaImageTask;
        this.url = url;
    }

    @Override
    public Bitmap call() throws Exception {
        return decodeUrl();
    }

    public Bitmap decodeUrl() {
        byte[] bytes = BaseKit.getInstance().loader().load(url);
        // BitmapFactory returns null for bytes it cannot decode, so the result may be null.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
