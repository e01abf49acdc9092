/*
 * Callable that reads the whole HTTP response body of a rotate captcha image and decodes it into
 * one Bitmap.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.concurrent.Callable;

import okhttp3.Response;

class RotateBitmapTask implements Callable<Bitmap> {

    final CaptchaImageTask captchaImageTask;
    final Response response;

    RotateBitmapTask(CaptchaImageTask captchaImageTask, Response response) {
        this.captchaImageTask = captchaImageTask;
        this.response = response;
    }

    @Override
    public Bitmap call() throws Exception {
        return decodeBody();
    }

    public Bitmap decodeBody() throws Exception {
        // bytes() consumes the body, so it cannot be read again. BitmapFactory returns null for
        // bytes that are not an image.
        byte[] bytes = response.body().bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
